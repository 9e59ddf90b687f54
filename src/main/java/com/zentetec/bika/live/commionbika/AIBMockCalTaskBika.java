/*
 * Runs as a background loop. After each randomized wait it fetches an anchor from the mock-call
 * endpoint and, if the conditions hold, opens AIBMockCallBikaActivity with that anchor's details.
 * Each pass sleeps, checks that the app is in the foreground and that a launch is allowed, then
 * calls getMockCallAnchorBika, whose callback leads to mockCallBika. The loop continues until
 * another thread sets mStopRunnableBika.
 */
package com.zentetec.bika.live.commionbika;

import android.app.Activity;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AIBVideoBikaBean;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.callbika.AIBMockCallBikaActivity;
import com.zentetec.bika.live.callbika.AgoraRTCBikaInstanceUtils;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AIBMockCalTaskBika implements Runnable {

    public int waitTime = 30;
    /**
     * Volatile so a stop set on another thread is seen by both the loop and the network callback.
     */
    public volatile boolean mStopRunnableBika = false;
    public Activity activity;
    public BaseBikaActivity baseBikaActivity;

    /**
     * The activity must be a BaseBikaActivity, otherwise the cast throws.
     */
    public AIBMockCalTaskBika(Activity activity) {
        this.activity = activity;
        this.baseBikaActivity = (BaseBikaActivity) activity;
    }

    public int getWaitTimeBika() {
        // Grows by 30 seconds for each AIB_WAIT_COUNT, on top of a base of 45 plus a random 0 to
        // 14. For example, a count of 2 and a random value of 0.5 give 60 + 7 + 45 = 112 seconds.
        waitTime = ConstantCallBika.AIB_WAIT_COUNT * 30 + (int) (15 * Math.random()) + 45;
        return waitTime;
    }


    @Override
    public void run() {
        while (!mStopRunnableBika) {
            try {
                // An interrupted sleep is only logged, so the loop goes straight on to the check.
                TimeUnit.SECONDS.sleep(getWaitTimeBika());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Errors here are logged and swallowed, so one failed attempt does not end the loop.
            try {
                if (baseBikaActivity.appOnForeground() && JudeBikaUtils.isStartLaunchAIBBika()) {
                    getMockCallAnchorBika();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void getMockCallAnchorBika() {
        OkHttpRequestBuilder okHttpRequestBuilder = OkHttpUtils
                .get();
        okHttpRequestBuilder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/mock-call/anchor"));
        ((GetBuilder) okHttpRequestBuilder).build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String result, int id) {
                AIBVideoBikaBean aibVideoBikaBean = JsonBikaUtil.parseJsonToBean(result, AIBVideoBikaBean.class);
                // Only showType 0 leads to a call. The stop flag is checked again because the loop
                // may have been stopped while the request was pending.
                if (aibVideoBikaBean != null && aibVideoBikaBean.getShowType() == 0 && !mStopRunnableBika) {
                    mockCallBika(aibVideoBikaBean);
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }

        });
    }

    public void mockCallBika(AIBVideoBikaBean aibVideoBikaBean) {
        // Both call clients must report a successful init; otherwise a toast is shown and nothing
        // starts.
        if (!AgoraRTMBikaInstanceUtils.getInstance().bikaInitSuccess() || !AgoraRTCBikaInstanceUtils.getInstance().rtcInitSuccess()) {
            ToastUtils.show(R.string.gc);
            return;
        }
        // Checked again because the conditions may have changed between the request and its
        // response.
        if (JudeBikaUtils.isStartLaunchAIBBika()) {
            //主动摇人前缓存一份主播的基本信息到本地
            AnchorInfoBikaUtils.cacheUpAnchorInfoBika(aibVideoBikaBean.getUid(), aibVideoBikaBean.getNickName(),
                    aibVideoBikaBean.getAvatar(), aibVideoBikaBean.getAge());
            Intent intent = new Intent(activity, AIBMockCallBikaActivity.class);
            AnchorwomanBikaBean aiAnchorBean = new AnchorwomanBikaBean(String.valueOf(aibVideoBikaBean.getUid()), aibVideoBikaBean.getNickName(), aibVideoBikaBean.getAge(), aibVideoBikaBean.getAvatar(), aibVideoBikaBean.getChargePerMin());
            intent.putExtra("anchorData", aiAnchorBean);
            activity.startActivity(intent);
        }
    }

}
