/*
 * Shows the user settings screen: it takes the generated binding from the base activity, extends
 * the layout under a transparent status bar and shows the app version. Each settings row then gets
 * a click handler that opens a web page, another activity or a dialog. setViewClickListener must
 * run after the binding is assigned, because every handler reads it through !!.
 */
package com.zentetec.bika.live.tab4.user

import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.base.WebBikaActivity
import com.zentetec.bika.live.databinding.ActivitySettingBikaBinding
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils
import com.zentetec.bika.live.networkbika.ApiBikaService
import com.zentetec.bika.live.tab4.BlackListBikaActivity
import com.zentetec.bika.live.utilsbika.CommonBikaUtil
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils

class UserSettingBikaActivity : BaseBikaActivity<ViewDataBinding>() {
    @JvmField
    var activitySettingBikaBinding : ActivitySettingBikaBinding ?= null

    override fun getLayoutId(): Int {
        return R.layout.am
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the base binding is of another type; every later
        // !! depends on this assignment.
        activitySettingBikaBinding = mViewBinding as ActivitySettingBikaBinding
        setTransparencyStatusBarBika()
        setStatusLinearLayoutBika(this@UserSettingBikaActivity, activitySettingBikaBinding!!.viewTopStatusBar)

        setViewClickListener()
        // The label is the string resource, a space, then the installed version name.
        activitySettingBikaBinding!!.tvVersion.text = getString(R.string.nj) + " " + AppBikaUtils.getVersionName(this@UserSettingBikaActivity)
    }

    fun setViewClickListener() {
        activitySettingBikaBinding!!.clUpdatesSetting.setOnClickListener {
            CommonBikaUtil.updateVersion(this@UserSettingBikaActivity, true)
        }
        //后退
        activitySettingBikaBinding!!.ivBackSetting.setOnClickListener { finish() }
        //隐私条款
        activitySettingBikaBinding!!.clPolicySetting.setOnClickListener{
            // The web page title is the policy row's own label text, so the title follows that
            // text.
            WebBikaActivity.webLaunchBika(
                getViewString(activitySettingBikaBinding!!.tvPolicy),
                ApiBikaService.URL_PRIVACY_POLICY
            )
        }

        // Account disabling is left entirely to the shared dialog helper.
        activitySettingBikaBinding!!.clDisableSetting.setOnClickListener { HintDialogBikaUtils.getInstance().disableAccountDialogBika(this@UserSettingBikaActivity) }
        activitySettingBikaBinding!!.clBlackSetting.setOnClickListener { startActivity(Intent(this@UserSettingBikaActivity, BlackListBikaActivity::class.java)) }
        //条款
        activitySettingBikaBinding!!.clServiceSetting.setOnClickListener {
            // The terms row works like the policy row, using its own label as the page title.
            WebBikaActivity.webLaunchBika(
                getViewString(activitySettingBikaBinding!!.tv2Service),
                ApiBikaService.URL_TERM_SERVICE
            )
        }
        // The shared hint dialog is shown with the argument 1; its behaviour is set inside the
        // helper.
        activitySettingBikaBinding!!.clOutSetting.setOnClickListener { HintDialogBikaUtils.getInstance().hintTextDialogBika(this@UserSettingBikaActivity, 1) }
    }
}
