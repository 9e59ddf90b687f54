/*
 * Shows the screen after a call with an anchor ends. It reads the anchor JSON, the call duration
 * and a resource URL from the launching intent, binds the anchor to the layout and loads its
 * portrait as the background. onCreate runs the init steps in a fixed order because initViewBika
 * assigns the lateinit anchorBikaEntity that the listeners and the follow check read. The follow
 * button's visibility comes from two network callbacks: the state lookup and the follow action. On
 * pause, the video player keyed by resUrl is removed.
 */
package com.zentetec.bika.live.callbika

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity
import com.zentetec.bika.live.databinding.ActivityCallVirtualOverBikaBinding
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils
import com.zentetec.bika.live.tab4.BuyDiamondBikaAdapter
import com.zentetec.bika.live.utilsbika.CommonBikaUtil
import com.zentetec.bika.live.utilsbika.GlideBikaUtils
import com.zentetec.bika.live.utilsbika.JsonBikaUtil
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils

class CallVirtualOverBikaActivity: BaseBikaActivity<ViewDataBinding>()  {
    lateinit var callVirtualOverBikaBinding: ActivityCallVirtualOverBikaBinding
    var buyDiamondBikaAdapter:BuyDiamondBikaAdapter? =null
    var resUrl: String?=null
    override fun getLayoutId(): Int {
        return R.layout.aa
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every other method reads callVirtualOverBikaBinding, so this cast must come before them.
        callVirtualOverBikaBinding = mViewBinding as ActivityCallVirtualOverBikaBinding
        // Must run before initListenerBika and initFollowState, since reading anchorBikaEntity
        // before it is assigned throws UninitializedPropertyAccessException.
        initViewBika()
        initDiamondDataBika()
        initListenerBika()
        initFollowState()
        changeDisturbBika()

    }

    override fun onPause() {
        super.onPause()
        // resUrl comes from the intent in initViewBika and is null when the "resUrl" extra was
        // absent; it is passed on as is.
        GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(resUrl)
    }

    fun changeDisturbBika(){
        NetRequestBikaUtils.getInstance().changeDisturbBika(false,"0")
    }


    fun initFollowState(){
        // The callback's Boolean goes straight to setFollowState, so true hides the follow button.
        CallNetBikaUtils.getInstance().getFollowStateBika(anchorBikaEntity.anchorId.toString()) {
            setFollowState(it)
        }
    }

    fun initListenerBika() {
        callVirtualOverBikaBinding.ivReportTop.setOnClickListener {
            BlackListAddBikaUtils.showReportAnchorBottomSheet(
                this,
                anchorBikaEntity.anchorId.toString(), 1)

        }
        callVirtualOverBikaBinding.ivBackCall.setOnClickListener {
            finish()
        }
        callVirtualOverBikaBinding.llBuyEnd.setOnClickListener {
            finish()
        }
        callVirtualOverBikaBinding.btnFollowAnchor.setOnClickListener {
            // The result is applied the same way as in initFollowState, so the button disappears
            // when the callback reports true.
            CallNetBikaUtils.getInstance().setAttentionBika(anchorBikaEntity.anchorId.toString(),0) {
                setFollowState(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    fun initDiamondDataBika(){
        val quickDiamondBika = BaseDataBikaUtil.getInstance().getQuickDiamondBika()
        // The list is only wired up when it is non-empty and has at least three entries; with two
        // entries the RecyclerView is left without an adapter or layout manager.
        if (!CommonBikaUtil.isEmpty(quickDiamondBika)&&quickDiamondBika.size>=3){
            buyDiamondBikaAdapter = BuyDiamondBikaAdapter(this,quickDiamondBika,R.layout.ea)
            callVirtualOverBikaBinding.inDiamondCallEndBottom.rlEndCallBottom.adapter = buyDiamondBikaAdapter
            callVirtualOverBikaBinding.inDiamondCallEndBottom.rlEndCallBottom.layoutManager = LinearLayoutManager(this)
        }
    }
    /**
     * Assigned in initViewBika from the "anchor" extra.
     */
    lateinit var anchorBikaEntity: AnchorBikaEntity

    /**
     * true sets GONE and false sets VISIBLE, so a user who already follows sees no follow button.
     */
    fun setFollowState(isFollow:Boolean) {
        if (isFollow) {
            callVirtualOverBikaBinding.btnFollowAnchor.visibility = View.GONE
        } else {
            callVirtualOverBikaBinding.btnFollowAnchor.visibility = View.VISIBLE
        }
    }


    fun initViewBika() {
        setTransparencyStatusBarBika()
        StatusBarBikaUtil.setLightStatusBar(this, false, true)
        // If the parse yields null, the non-null cast throws, so the "anchor" extra must hold JSON
        // for this type.
        anchorBikaEntity = JsonBikaUtil.parseJsonToBean(
            intent.getStringExtra("anchor"), AnchorBikaEntity::class.java
        ) as AnchorBikaEntity
        callVirtualOverBikaBinding.end = anchorBikaEntity
        // The duration is shown exactly as the caller formatted it.
        callVirtualOverBikaBinding.tvTimeEndTop.text = intent.getStringExtra("callDuration")
        val ivBgCall = callVirtualOverBikaBinding.ivBgCall
        GlideBikaUtils.loadImageBika(this, ivBgCall, anchorBikaEntity.portrait)
        resUrl = intent.getStringExtra("resUrl")
    }
}
