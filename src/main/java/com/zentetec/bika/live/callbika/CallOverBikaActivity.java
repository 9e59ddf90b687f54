/*
 * Shows the summary after a video call. It reads call-end data and the invitation from Intent
 * JSON, fills in duration, diamond and balance figures (or shows tvBusyCallHint when there is no
 * data), and may offer an evaluation. It loads recommended anchors from a network endpoint into a
 * list filtered through FiltrationBlackListDataBika. The follow state is kept in attentionType, so
 * the follow button hides once the user follows. initViewBika wires the listeners first, then
 * fills the data, then builds the recommendation list.
 */
package com.zentetec.bika.live.callbika;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.CallEndInfoBikaBean;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.RecommendAnchorsBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.databinding.ActivityCallOverBikaBinding;
import com.zentetec.bika.live.dialogbika.CallEvaluateBikaDialog;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class CallOverBikaActivity extends BaseBikaActivity implements View.OnClickListener {

    public ActivityCallOverBikaBinding endBinding;
    public String anchorId;
    public CallOverRecommendAnchorBikaAdapter recommendBikaAdapter;
    /**
     * Set only by setFollowState: 1 means followed and 0 means not followed. onClick ignores
     * follow taps unless the value is 0.
     */
    public int attentionType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    /**
     * The adapter must exist before getRecommendAnchorsBika runs, because its success callback
     * adds rows to it.
     */
    public final void setRecommendAnchorBika() {
        endBinding.llAnchor.setVisibility(View.VISIBLE);
        endBinding.inAnchorCallEndBottom.rlEndCallBottom.setLayoutManager(new LinearLayoutManager(this));
        recommendBikaAdapter = new CallOverRecommendAnchorBikaAdapter(new ArrayList<>());
        endBinding.inAnchorCallEndBottom.rlEndCallBottom.setAdapter(recommendBikaAdapter);
        getRecommendAnchorsBika();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewBinding is read only after super.onCreate; every later step uses endBinding.
        endBinding = (ActivityCallOverBikaBinding) mViewBinding;
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        initViewBika();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Two different views both close the screen.
            case R.id.vy:
            case R.id.pu:
                finish();
                break;
            case R.id.tk:
                BlackListAddBikaUtils.showReportAnchorBottomSheet(this, anchorId, 0);
                break;
            case R.id.gw:
                // Blocks repeated follow requests once setFollowState has recorded a follow.
                if (attentionType != 0) return;
                CallNetBikaUtils.getInstance().setAttentionBika(anchorId, attentionType, this::setFollowState);
                break;
            default:
                break;
        }
    }

    /**
     * 获取推荐主播
     */
    public void getRecommendAnchorsBika() {
        // On success the JSON is parsed, the anchors are filtered, and the rows are appended and
        // redrawn. A failure does nothing, so the list stays empty.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/recommend-anchors")).build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String result, int code) {
                RecommendAnchorsBikaBean recommendAnchorsBikaBean = JsonBikaUtil.parseJsonToBean(result, RecommendAnchorsBikaBean.class);
                recommendBikaAdapter.addData(FiltrationBlackListDataBika.getInstance().getFiltrationCallAnchorBika(recommendAnchorsBikaBean.getAnchors()));
                recommendBikaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailureBika(Call call, Exception e, int code) {

            }
        });
    }

    /**
     * Called with the result of both the initial lookup and a follow request. The button is hidden
     * and attentionType becomes 1 only when the state is true.
     */
    public final void setFollowState(boolean followState) {
        if (followState) {
            attentionType = 1;
            endBinding.inTop.btnFollowAnchor.setVisibility(View.GONE);
        } else {
            attentionType = 0;
            endBinding.inTop.btnFollowAnchor.setVisibility(View.VISIBLE);
        }

    }


    public final void initViewBika() {
        setViewListener();
        initDataBika();
        setRecommendAnchorBika();
    }

    public final void setViewListener() {
        endBinding.ivReportTop.setOnClickListener(this);
        endBinding.ivBackCall.setOnClickListener(this);
        endBinding.inTop.btnFollowAnchor.setOnClickListener(this);
        endBinding.llConfirmEnd.setOnClickListener(this);
    }

    public final void initDataBika() {
        CallEndInfoBikaBean callEndInfo = JsonBikaUtil.parseJsonToBean(getIntent().getStringExtra("callEndInfo"),
                CallEndInfoBikaBean.class);
        // With no end data, the figures block is hidden and a hint is shown; the balance update
        // and the evaluation prompt are skipped.
        if (callEndInfo == null || callEndInfo.getData() == null) {
            endBinding.inTop.clConParent.setVisibility(View.GONE);
            endBinding.inTop.tvBusyCallHint.setVisibility(View.VISIBLE);
        } else {
            CallEndInfoBikaBean.DataDTO endInfo = callEndInfo.getData();
            //显示
            endBinding.inTop.clConParent.setVisibility(View.VISIBLE);
            endBinding.inTop.tvBusyCallHint.setVisibility(View.GONE);
            //同步页面对应的通话数据
            endBinding.inTop.tvTimeEndTop.setText(endInfo.getDuration());
            endBinding.inTop.tvConsumeEndTop.setText(endInfo.getCallDiamond());
            endBinding.inTop.tvGifEndTop.setText(endInfo.getGiftDiamond());
            endBinding.inTop.tvSurplusEndTop.setText(String.valueOf(endInfo.getBalance()));
            // The balance from the server response is copied into the shared user data so other
            // screens show it.
            BaseDataBikaUtil.getInstance().upUserBalance(endInfo.getBalance());
            setEvaluateBika(callEndInfo);

        }
        // The invitation is parsed separately from the end data and bound to the layout even when
        // it is null; anchorId is set only when it is present.
        CallInvitationBikaInfo invitationInfo = JsonBikaUtil.parseJsonToBean(getIntent().getStringExtra("invitationInfo"), CallInvitationBikaInfo.class);
        endBinding.setCallInfo(invitationInfo);
        if (invitationInfo!=null) {
            anchorId = invitationInfo.getCallId();
            GlideBikaUtils.loadImageBika(this, endBinding.ivBgCall, invitationInfo.getAvatar());
        }
        CallNetBikaUtils.getInstance().getFollowStateBika(anchorId, follow -> setFollowState(follow));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly without calling super.
        finish();
    }

    public final void setEvaluateBika(CallEndInfoBikaBean callEndInfo) {
        // Three conditions must all hold: isShowEvaluate returns true, the "startCode" extra is 0
        // or absent, and the duration is greater than 50 (51 qualifies, 50 does not).
        boolean showEvaluate = CommonBikaUtil.isShowEvaluate(this);
        if (showEvaluate && getIntent().getIntExtra("startCode", 0) == 0
                && callEndInfo.getData().duration > 50) {
            //通话时长超过50时弹出评价
            endBinding.ivBgCall.postDelayed(() -> runOnUiThread(() -> CallEvaluateBikaDialog.getInstance().firstEvaluateBika(this)), 800);
        }
    }
}
