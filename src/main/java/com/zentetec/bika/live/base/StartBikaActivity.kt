/*
 * Launch screen that routes the user by whether a login token was saved. loadBaseData copies the
 * saved token into ConstantBika.LOGIN_TOKEN_BIKA and sends the user to login when it is empty.
 * Otherwise getNetBasicData fetches the app's basic data, parses it into AppConfigBeanBika and
 * hands it to BaseDataBikaUtil, whose callback opens the main screen. A failed request or an
 * unparseable response shows a hint dialog offering a restart instead.
 */
package com.zentetec.bika.live.base

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.zentetec.bika.live.R
import com.zentetec.bika.live.bean.AppConfigBeanBika
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.commionbika.ConstantBika
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils
import com.zentetec.bika.live.loginbika.LoginBikaActivity
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack
import com.zentetec.bika.live.networkbika.NetWorkApplication
import com.zentetec.bika.live.utilsbika.JsonBikaUtil
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class StartBikaActivity : BaseBikaActivity<ViewDataBinding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparencyStatusBarBika()
        StatusBarBikaUtil.setLightStatusBar(this, false, true)
        loadBaseData()
    }

    override fun getLayoutId(): Int = R.layout.an
    private var waitTime: Long = 0

    private fun getNetBasicData() {
        // Stamped just before the request is sent and passed to cacheBasicData, so it marks when
        // the fetch began.
        waitTime = System.currentTimeMillis()
        OkHttpUtils.get()
            .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/basic-data"))
            .addParams("lang", ConstantBika.LANG)
            .build().execute(object : DecryptBikaCallBack() {
                override fun onFailureBika(call: Call, e: Exception, id: Int) {
                    HintDialogBikaUtils().noDataHintReStartBika(this@StartBikaActivity)
                }

                override fun onSuccessBika(response: String, id: Int) {
                    val basic = JsonBikaUtil.parseJsonToBean(
                        response,
                        AppConfigBeanBika::class.java
                    ) ?: run {
                        HintDialogBikaUtils.getInstance().noDataHintReStartBika(this@StartBikaActivity)
                        return
                    }
                    BaseDataBikaUtil.getInstance().cacheBasicData(basic, waitTime) {
                        PageStartInstanceBika.getInstance().startMainBika(this@StartBikaActivity)
                        return@cacheBasicData
                    }
                }
            })
    }

    private fun loadBaseData() {
        // The token is stored in the shared constant before the check. A missing preference yields
        // the empty default and therefore takes the login route.
        ConstantBika.LOGIN_TOKEN_BIKA =
            SPBikaUtils.get(this, ConstantBika.TOKEN, "") as String
        if (TextUtils.isEmpty(ConstantBika.LOGIN_TOKEN_BIKA)) {
            LoginBikaActivity.launch()
        } else {
            getNetBasicData()
        }
    }
}
