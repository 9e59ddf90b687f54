/*
 * Runs the card-match screen: tapping the card area fades the match group out, shows a Lottie
 * matching animation and requests one recommended anchor from the server, then shows the result in
 * a dialog and fades the group back in. The request, the timer and the completion step share
 * `animaPlayStartTime`, `matchAnchorBeanBika` and the `matchAnimaPlaying` flag. The result dialog
 * is never shown before `animaPlayTime` has passed since the request began. The fragment also
 * starts and stops the match sound as it is shown or hidden, and keeps the remaining-count label
 * current.
 */
package com.zentetec.bika.live.tab2;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.bean.MatchAnchorBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.dialogbika.MatchAnchorBikaDialog;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerMatch;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MatchBikaFragment extends BaseBikaFragment implements MatchAnchorBikaDialog.ICardAnchorCallBack {
    public View viewReStatusBar;
    public View bgOpenPaper;
    public TextView tvOpenPaperBika;
    public View pageView;
    public LottieAnimationView lMatchingView;
    /**
     * True from the moment a request is sent until `matchComplete` runs, so repeated taps replay
     * the fade but never send a second request.
     */
    public boolean matchAnimaPlaying;
    public LottieAnimationView ivMatchGui;
    public MatchAnchorBeanBika matchAnchorBeanBika;
    /**
     * Minimum time in milliseconds the matching animation is shown before the result dialog
     * appears.
     */
    public long animaPlayTime = 3800;
    public Group gMatch;
    public long animaPlayStartTime = 0;// 匹配动画开始时间戳

    @Override
    public int setLayoutResId() {
        // No resource id is given here because `onCreateView` inflates the layout itself.
        return 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the sound and clears the shared `MATCH_START_BIKA` flag; showing the
        // fragment again restarts the sound.
        if (hidden){
            SoundPlayerMatch.getInstance().stopSoundBika();
            ConstantBika.MATCH_START_BIKA=false;
        }else {
            SoundPlayerMatch.getInstance().playSoundBika(mContext);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in `pageView` because `initView` looks up every child through it, so
        // `initView` must run after this method.
        pageView = LayoutInflater.from(mContext).inflate(R.layout.e4, null, false);
        return pageView;
    }


    @Override
    public void initView() {
        viewReStatusBar = pageView.findViewById(R.id.abi);
        bgOpenPaper = pageView.findViewById(R.id.gc);
        tvOpenPaperBika = pageView.findViewById(R.id.a8z);
        lMatchingView = pageView.findViewById(R.id.t1);
        ivMatchGui = pageView.findViewById(R.id.sy);
        gMatch = pageView.findViewById(R.id.ny);
        // Runs only after the lookups above, because it uses the status bar spacer, the label and
        // the guide view.
        initViewBika();
        bgOpenPaper.setOnClickListener(v -> {
            // 判断是否开启卡片匹配-开
            if (!LocalPDataBikaUtils.getCardMatchEnabledBika(mActivity)) return;
            if (!JudeBikaUtils.enableClick()) return;
            // Each tap while the guide is showing adds to the slide count; once the stored
            // visibility turns false, the guide fades out over 400 ms.
            if (ivMatchGui.getVisibility() == View.VISIBLE) {
                LocalPDataBikaUtils.addSlideGuiCount();
                if (!LocalPDataBikaUtils.getSlideGuiViewVisibility()) {
                    AnimaBikaUtils.alphaTo0fAnimator(ivMatchGui, true, 400, false, 0);
                }
            }
            matchStart();
        });
        LiveEventBus.get("bika_user_info_changes").observe(this, object -> {
            // Only a change to VIP refreshes the label; other user changes leave the old text.
            if (((UserBikaEntity) object).isVipMember()) {
                tvOpenPaperBika.setText(getOpenPaperStrCount());
            }
        });
        LiveEventBus.get("BIKA_STOP_SOUND_MATCH").observe(this, o ->  SoundPlayerMatch.getInstance().stopSoundBika());
        SoundPlayerMatch.getInstance().playSoundBika(mContext);
    }
    
    /**
     * 匹配开始动画
     */
    public final void matchStart() {
        // The matching view is made visible at once, but the match group fades out over 400 ms
        // first and the matching view fades in only when that ends.
        lMatchingView.setVisibility(View.VISIBLE);
        ((MainBikaActivity) mActivity).matchAnimaStart();
        gMatch.animate().alpha(0f).setDuration(400).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimaBikaUtils.alphaTo1fAnimator(lMatchingView, 400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        if (!matchAnimaPlaying) {
            matchAnimaPlaying = true;
            getCardAnchorInfo();
        }
    }

    /**
     * 获取卡片主播信息
     */
    public final void getCardAnchorInfo() {
        // The old result is cleared so that a failed request passes null to the dialog rather than
        // the previous anchor.
        matchAnchorBeanBika = null;
        // Taken before the request so that `stopMatchAnimator` can measure how long the animation
        // has already run.
        animaPlayStartTime = TimeBikaUtils.getCurrentTimeInLong();
        // 开启勿扰模式
        NetRequestBikaUtils.getInstance().changeDisturbBika(true, "1");
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/recommend/video"))
                .addParams("needOnline", "false")
                .addParams("thumbVideo", "false")
                .build()
                .execute(new DecryptBikaCallBack() {
                    @Override
                    public void onSuccessBika(String response, int id) {
                        // Both success and failure go through `stopMatchAnimator`, so the dialog
                        // opens either way.
                        matchAnchorBeanBika = JsonBikaUtil.parseJsonToBean(response, MatchAnchorBeanBika.class);
                        stopMatchAnimator();
                    }

                    @Override
                    public void onFailureBika(Call call, Exception error, int id) {
                        stopMatchAnimator();
                    }
                });
    }

    public final void stopMatchAnimator() {
        // Example: a reply after 1200 ms gives 1200, which is not above 3800, so completion is
        // posted 2600 ms later; a reply after 4000 ms completes at once. At exactly 3800 the delay
        // is zero.
        long result = TimeBikaUtils.getCurrentTimeInLong() - animaPlayStartTime;
        if (result > animaPlayTime) {
            matchComplete();//播放完成
        } else {
            //定时SDK返回数据时间还是在当前定时播放动画时间，动画播放结束后调去匹配结束动画
            viewReStatusBar.postDelayed(() -> matchComplete(), animaPlayTime - result);
        }
    }

    /**
     * 匹配完成
     */
    public final void matchComplete() {
        // Cleared first so that a new match started from the dialog can send its request.
        matchAnimaPlaying = false;
        ((MainBikaActivity) mActivity).matchAnimaEnd();
        // The dialog receives this fragment as its callback, and the bean may be null after a
        // failure.
        MatchAnchorBikaDialog.getInstance().showAnchorInfoBika(mActivity, matchAnchorBeanBika, this);
        // Mirrors `matchStart`: the matching view fades out over 600 ms, then the group fades back
        // in over 400 ms. The matching view stays VISIBLE at zero alpha.
        lMatchingView.animate().alpha(0f).setDuration(600).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimaBikaUtils.alphaTo1fAnimator(gMatch, 400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 更新卡片匹配主播数据
     */
    @Override
    public void upDateCardAnchorInfo() {
        // A rematch is asked for from the dialog, but it only runs while card matching is still
        // enabled.
        if (LocalPDataBikaUtils.getCardMatchEnabledBika(mActivity)) matchStart();
    }

    /**
     * 更新明星卡匹配剩余次数
     */
    @Override
    public void upDateMatchCount() {
        tvOpenPaperBika.setText(getOpenPaperStrCount());
    }

    /**
     * 关闭更多卡片
     */
    @Override
    public void closeCardDialog() {
        // 取消禁止截屏
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 初始化状态栏
     */
    public final void initStatus() {
        // Sizes the spacer view to the status bar height so that content below it starts under the
        // bar.
        int statusBarHeight = StatusBarBikaUtil.getStatusBarHeight(getActivity());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewReStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewReStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 获取明星卡匹配剩余次数
     */

    public final String getOpenPaperStrCount() {
        // Returns an empty string when the activity is not running, because `getString` needs a
        // live context.
        if (!JudeBikaUtils.isActivityRunning(mActivity)) return "";
        if (BaseDataBikaUtil.getInstance().isVipMemberBika()) {
            // VIP users get the template with an empty suffix, so no count is shown.
            return String.format(getString(R.string.nx), "");
        }
        // Non-VIP users see their remaining cards; for example, a count of 3 fills the template
        // with "(3)".
        return String.format(getString(R.string.nx), "(" + LocalPDataBikaUtils.getLuckCardCountBika() + ")");
    }


    public final void initViewBika() {
        initStatus();
        tvOpenPaperBika.setText(getOpenPaperStrCount());
        // The guide shows only while the stored flag allows it; for Arabic the "left" animation
        // file is loaded, and for every other language the "right" one.
        if (LocalPDataBikaUtils.getSlideGuiViewVisibility()) {
            ivMatchGui.setVisibility(View.VISIBLE);
            if (TextUtils.equals("ar", ConstantBika.LANG)) {
                LoadWebPBika.loadLottieJsonYo(ivMatchGui, "js_match_gui_left_bika.json");
            } else {
                LoadWebPBika.loadLottieJsonYo(ivMatchGui, "js_match_gui_right_bika.json");
            }
        }
    }
}
