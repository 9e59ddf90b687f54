/*
 * Hosts the app's main screen, with a five-tab bottom bar that swaps between fragments and a
 * new-user top-up entry that has a daily countdown label. onCreate builds the views and fragments
 * first, then starts the SDKs, a repeating timer, the sound preloading, the notification
 * permission request and a background task thread, in that order. The repeating timer drives a
 * heartbeat and a pending-order report through onSchedule while the app is in the foreground.
 * LiveEventBus events connect billing, user-info refresh, notifications and the unread badge to
 * this activity. onPause and onResume stop and restart the timers and save the countdown, and
 * onDestroy releases the SDKs, sound players and worker thread.
 */
package com.zentetec.bika.live.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.NewUserTopUpBikaBean;
import com.zentetec.bika.live.callbika.AgoraRTCBikaInstanceUtils;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.commionbika.AIBMockCalTaskBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BikaAIHelper;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.GooglePaymentOrderBikaEntity;
import com.zentetec.bika.live.commionbika.notification.NotificationLocalBikaUtils;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils;
import com.zentetec.bika.live.dialogbika.NewUserGiveDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.NewUserTopUpDialogBikaUtils;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.paybika.GooglePayBikaUtil;
import com.zentetec.bika.live.tab1.recommend.RecommendTab1BikaFragment;
import com.zentetec.bika.live.tab2.MapBikaFragment;
import com.zentetec.bika.live.tab2.MatchBikaFragment;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.MessageBikaFragment;
import com.zentetec.bika.live.tab4.user.UserBikaFragment;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerMapClick;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerMatch;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntableBg;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntablePlay;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntableResult;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.viewsbika.CustomTabBikaView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * 主页
 */
public class MainBikaActivity extends BaseBikaActivity implements CustomTabBikaView.OnTabCheckListener, TimerTaskBikaHelper.OnTimerListener, PurchasesUpdatedListener {
    /**
     * Set to false by onSchedule when the app leaves the foreground; onResume uses it to restart
     * or reset the repeating timer once the app is back.
     */
    public boolean appOnForeground = true;
    public CustomTabBikaView mCustomTabBikaView;
    public RecommendTab1BikaFragment homeAnchorFragment;
    public MatchBikaFragment matchBikaFragment;
    public MessageBikaFragment messageTabBikaFragment;
    public UserBikaFragment userBikaFragment;
    /**
     * The fragment showFragment last made visible; used to skip a redundant show and to know
     * whether the match tab is current.
     */
    public Fragment showFragment;
    /**
     * Each sound disposable holds a retry loop started by bikaSetSoundPlayer, and the loop
     * disposes itself once that player reports success.
     */
    public Disposable soundBikaDisposable;
    public Disposable soundMapBikaDisposable;
    public Disposable soundDisposablePlay;
    public Disposable soundDisposableResult;
    public Disposable soundDisposableBg;
    public Disposable soundMatchBikaDisposable;
    public ConstraintLayout rlNewUserTopUp;
    public Thread threadAib;
    /**
     * Fragments the manager already holds; showFragment hides every entry except the target.
     * Entries come from a saved-state restore or from addFragment.
     */
    public List<Fragment> fragmentList = new ArrayList<Fragment>();
    public MapBikaFragment mapBikaFragment;
    public FragmentManager supportFragmentManager;
    public PermissionBuilder permissionBuilder;
    public AIBMockCalTaskBika aibMockCalTaskBika;
    /**
     * Repeating timer whose ticks go to onSchedule.
     */
    public TimerTaskBikaHelper timerTaskBikaHelper;//定时任务
    /**
     * Countdown timer for tvTimeDiamond, rebuilt in each onResume and cancelled in onPause.
     */
    public TimerTaskBikaHelper countDownTaskHelper;//定时任务

    public TextView tvTimeDiamond;
    /**
     * Starting seconds for the countdown, either saved earlier today or a fresh 3600.
     */
    public int downTotalTime;
    /**
     * Seconds left, worked out as downTotalTime minus the tick value; onPause saves it so the next
     * resume on the same day carries on from here.
     */
    public int showTime;

    @Override
    public int getLayoutId() {
        return R.layout.ai;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout here is the same one getLayoutId returns.
        this.setContentView(R.layout.ai);
        setTransparencyStatusBarBika();
        // Must run before showDialogBika, because showGiveDiamondBika posts on mCustomTabBikaView,
        // and that view is assigned in initBottomTab, called from initViewBika.
        initViewBika(savedInstanceState);
        showDialogBika();
        initLiveEventBika();
        initSdkBika();
        setTimeTask();
        bikaSetSoundPlayer();
        setNotificationPermissionsBika();
        startAibTaskBika();
        // onSchedule returns early while doNotDisturb is true, so resetting it here re-enables the
        // heartbeat for this screen.
        ConstantBika.doNotDisturb = false;//清除免打扰
    }

    /**
     * Builds the repeating timer with a listener that forwards each tick to this activity's
     * onSchedule. The field is stored before startTiming, so onResume and onDestroy can reach the
     * running helper.
     */
    public final void setTimeTask() {
        TimerTaskBikaHelper timerTaskBikaHelper = new TimerTaskBikaHelper();
        timerTaskBikaHelper.setOnTimerListener(new TimerTaskBikaHelper.OnTimerListener() {
            @Override
            public void onSchedule(int i) {
                MainBikaActivity.this.onSchedule(i);
            }
        });
        this.timerTaskBikaHelper = timerTaskBikaHelper;
        timerTaskBikaHelper.startTiming();
    }

    /**
     * Fades the tab bar and the top-up entry out, both with the same 400 argument.
     */
    public void matchAnimaStart() {
        AnimaBikaUtils.alphaTo0fAnimator(mCustomTabBikaView, true, 400, false, 0);
        AnimaBikaUtils.alphaTo0fAnimator(rlNewUserTopUp, true, 400, false, 0);
    }

    /**
     * Makes both views visible before fading them in, because the fade-out may have left them
     * hidden or transparent.
     */
    public void matchAnimaEnd() {
        mCustomTabBikaView.setVisibility(View.VISIBLE);
        rlNewUserTopUp.setVisibility(View.VISIBLE);
        AnimaBikaUtils.alphaTo1fAnimator(mCustomTabBikaView, 400);
        AnimaBikaUtils.alphaTo1fAnimator(rlNewUserTopUp, 400);
    }

    /**
     * The first-login flag defaults to true and is cleared before the hint dialog opens, so the
     * hint is shown once per install; the free-diamond check then runs from the dialog's callback
     * instead of right away. Version checking runs on every call either way.
     */
    public final void showDialogBika() {
        boolean isFirstLogin = (boolean) SPBikaUtils.get(this,ConstantBika.FIRST_LOGIN_BIKA,true);
        if (isFirstLogin){
            SPBikaUtils.put(this,ConstantBika.FIRST_LOGIN_BIKA,false);
            HintDialogBikaUtils.getInstance().showSexyHintBika(this, () -> showGiveDiamondBika());
        }else {
            showGiveDiamondBika();
        }
        CommonBikaUtil.updateVersion(this,false);

    }

    /**
     * Order matters here: the billing client connects with this activity as its
     * PurchasesUpdatedListener, and the RongYun client is created, initialised with the app key,
     * then connected, before the Agora RTM login.
     */
    public final void initSdkBika() {
        BikaAIHelper.getInstance().initAiHelp(BaseDataBikaUtil.getInstance().getBasicInfoBika().getAiHelpInfo());
        GooglePayBikaUtil.getInstance().initAndConnectBika(this,this);
        RongYunClientBikaUtils.getInstance(this);
        RongYunClientBikaUtils.initRongyun(getBaseContext(), ConstantChatBika.getRongAppKey());
        RongYunClientBikaUtils.getInstance(this).connectRYBika();
        AgoraRTMBikaInstanceUtils.getInstance().loginRtm(this);
    }

    /**
     * Each non-target fragment in fragmentList is hidden in its own transaction, and the target is
     * shown only when it differs from the current one. commitAllowingStateLoss lets tab switches
     * after state is saved go through without throwing.
     */
    public final void showFragment(Fragment fragment) {
        for (Fragment fragmentShow : fragmentList) {
             if (fragmentShow != fragment){
                 FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                 beginTransaction.hide(fragmentShow);
                 beginTransaction.commitAllowingStateLoss();
             }
        }
        if (showFragment != fragment){
            FragmentTransaction beginTransaction1 = supportFragmentManager.beginTransaction();
            beginTransaction1.show(fragment);
            beginTransaction1.commitAllowingStateLoss();
        }
        // The match tab alone gets false as the first status-bar flag and its own tab-bar
        // background colour; every other tab uses the other pair.
        if (fragment instanceof MatchBikaFragment){
            StatusBarBikaUtil.setLightStatusBar(this,false,true);
            mCustomTabBikaView.setBackgroundResource(R.color.b6);
        }else {
            StatusBarBikaUtil.setLightStatusBar(this,true,true);
            mCustomTabBikaView.setBackgroundResource(R.color.re);

        }
        // The top-up entry is hidden on the user, map and message tabs and shown on the home and
        // match tabs.
        if ((fragment instanceof UserBikaFragment)
                ||(fragment instanceof MapBikaFragment)
                || (fragment instanceof MessageBikaFragment)){
            rlNewUserTopUp.setVisibility(View.GONE);
        }else {
            rlNewUserTopUp.setVisibility(View.VISIBLE);
        }

        showFragment = fragment;
    }

    /**
     * Runs on every create to fetch the fragment manager. When the activity is recreated, it reads
     * back each fragment saved in onSaveInstanceState under the same keys, so a key changed in one
     * method must be changed in the other too.
     */
    public final void initFragment(Bundle savedInstanceState) {
        supportFragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null){
            matchBikaFragment = (MatchBikaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "matchRecommendFragment");
            homeAnchorFragment = (RecommendTab1BikaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "RecommendTab1BikaFragment");
            mapBikaFragment = (MapBikaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MapBikaFragment");
            messageTabBikaFragment = (MessageBikaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "messageCallRecordFragment");
            userBikaFragment = (UserBikaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "userFragment");
            // addToList skips fragments that were never created before the save, so fragmentList
            // holds only real instances.
            addToList(matchBikaFragment);
            addToList(mapBikaFragment);
            addToList(homeAnchorFragment);
            addToList(messageTabBikaFragment);
            addToList(userBikaFragment);

        }
    }

    public final void addToList(Fragment fragmentShow) {
        if (fragmentShow != null){
            fragmentList.add(fragmentShow);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only false after onSchedule saw the app in the background. In that case the
        // timer is rebuilt if missing, or reset with setSchedule(0), and the flag is set back to
        // true.
        if (!this.appOnForeground) {
            if (this.timerTaskBikaHelper == null) {
                setTimeTask();
            } else {
                this.timerTaskBikaHelper.setSchedule(0);
            }
            this.appOnForeground = true;
        }
        // Pending purchases are queried on every resume, and the message list is refreshed only
        // when the RongYun client reports a connection.
        GooglePayBikaUtil.getInstance().queryBikaPurchases();
        RongYunClientBikaUtils.getInstance(this);
        if (RongYunClientBikaUtils.isConnect) {
            RongYunClientBikaUtils.getInstance(this).getMsgListBika();
        }

        // Resumes the match sound only on the match tab; onPause posts BIKA_STOP_SOUND_MATCH to
        // stop it again.
        if (showFragment instanceof MatchBikaFragment){
            SoundPlayerMatch.getInstance().playSoundBika(this);
        }

        // The saved remaining time counts only if it was stored today by the date check. Example:
        // paused today with 1200 left, resume starts at 1200; on a later day it starts at 3600.
        // The default of 0 for the timestamp and 60*60 for the seconds cover the first run.
        boolean isCountDown = TimeBikaUtils.isToday((Long) SPBikaUtils.get(this,"IS_COUNT_DOWN",0L));
        if (isCountDown){
            downTotalTime = (int) SPBikaUtils.get(this,"COUNT_DOWN_DIAMOND",60*60);
        }else {
            downTotalTime = 60*60;//1h
        }
        // With a saved value of 0 or less no countdown is started, so the label keeps its last
        // visibility.
        if (downTotalTime > 0){
            TimerTaskBikaHelper timerTaskBikaHelper = new TimerTaskBikaHelper();
            // A new helper is built on every resume; onPause cancels the old one first. The tick
            // value is subtracted from the starting seconds, and the view update is moved onto the
            // UI thread.
            timerTaskBikaHelper.setOnTimerListener(i -> {
                showTime = downTotalTime - i;
                runOnUiThread(() -> {
                    // Example with downTotalTime 5: tick 5 gives showTime 0, which is still shown;
                    // tick 6 gives -1, which cancels this helper through countDownTaskHelper and
                    // hides the label.
                    if (showTime > -1){
                        if (View.GONE == tvTimeDiamond.getVisibility()){
                            tvTimeDiamond.setVisibility(View.VISIBLE);
                        }
                        tvTimeDiamond.setText(CommonBikaUtil.getDurationBika(showTime));
                    }else {
                        countDownTaskHelper.onTimerCancel();
                        tvTimeDiamond.setVisibility(View.GONE);
                    }
                });

            });
            // Seeded before any tick, so an onPause that comes before the first tick still saves
            // the full starting value.
            showTime = downTotalTime;
            this.countDownTaskHelper = timerTaskBikaHelper;
            timerTaskBikaHelper.startTiming();
        }

    }

    @Override
    public void onSchedule(int second) {
        // When appOnForeground() reports false, the field is cleared and no work is done. The
        // repeating timer itself is not stopped here, and onResume picks up the cleared flag
        // later.
        if (!appOnForeground()) {
            this.appOnForeground = false;
            return;
        }
        if (ConstantBika.doNotDisturb) {
            return;
        }
        // Fires on second 1 and on every multiple of 60, such as 60 and 120 but not 59 (0 also
        // qualifies). It posts the order-report event handled in initLiveEventBika and sends a
        // heartbeat.
        if (1 == second || second % 60 == 0) {
            LiveEventBus.get("bika_google_order_reported").post("report google order");
            NetRequestBikaUtils.getInstance().reportHeartbeatBika();
        }
    }

    /**
     * Requests POST_NOTIFICATIONS through PermissionX only when the basic-info flag is false and
     * notifications are currently disabled. A denial shows the explain dialog, and a permanent
     * denial shows the go-to-settings dialog. The result callback does nothing.
     */
    public final void setNotificationPermissionsBika() {
        if (!BaseDataBikaUtil.getInstance().getBasicInfoBika().isHelpInfoGo888() && !NotificationLocalBikaUtils.enabledNotifications(this)) {
            PermissionBuilder mBuilder = PermissionX.init(this)
                    .permissions("android.permission.POST_NOTIFICATIONS");
            mBuilder.onExplainRequestReason((scope,deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.kp), getString(R.string.hj), getString(R.string.hi)) );
            mBuilder.onForwardToSettings((scope,deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.kp), getString(R.string.kn)) );
            // Kept in a field so that onPause can cancel the request through
            // AppBikaUtils.cancelRequest.
            permissionBuilder = mBuilder;
            permissionBuilder.request((allGranted, grantedList, deniedList) -> {

            });
        }
    }

    /**
     * Tabs are added in the order onTabSelected indexes them: 0 home, 1 map, 2 match, 3 message, 4
     * user. The listener is attached before setCurrentItem(0), and the unread-badge observer is
     * registered last, once mCustomTabBikaView is assigned.
     */
    public final void initBottomTab() {
        mCustomTabBikaView = findViewById(R.id.l1);
        CustomTabBikaView.Tab tab = new CustomTabBikaView.Tab();
        tab.setNormalIcon(R.mipmap.eq);
        tab.setPressedIcon(R.mipmap.er);
        mCustomTabBikaView.addTab(tab);
        CustomTabBikaView.Tab tab3 = new CustomTabBikaView.Tab();
        tab3.setNormalIcon(R.mipmap.es);
        tab3.setPressedIcon(R.mipmap.et);
        mCustomTabBikaView.addTab(tab3);
        CustomTabBikaView.Tab tab6 = new CustomTabBikaView.Tab();
        tab6.setNormalIcon(R.mipmap.eu);
        tab6.setPressedIcon(R.mipmap.ev);
        mCustomTabBikaView.addTab(tab6);
        CustomTabBikaView.Tab tab9 = new CustomTabBikaView.Tab();
        tab9.setNormalIcon(R.mipmap.ew);
        tab9.setPressedIcon(R.mipmap.ex);
        mCustomTabBikaView.addTab(tab9);
        CustomTabBikaView.Tab tab12 = new CustomTabBikaView.Tab();
        tab12.setNormalIcon(R.mipmap.ez);
        tab12.setPressedIcon(R.mipmap.f0);
        mCustomTabBikaView.addTab(tab12);
        this.mCustomTabBikaView.setOnTabCheckListener(this);
        this.mCustomTabBikaView.setCurrentItem(0);
        setUnreadMessageCountListener();
    }

    /**
     * Runs the task on its own thread. onDestroy stops it through the mStopRunnableBika flag and
     * an interrupt.
     */
    public final void startAibTaskBika() {
        this.aibMockCalTaskBika = new AIBMockCalTaskBika(this);
        this.threadAib = new Thread(this.aibMockCalTaskBika);
        this.threadAib.start();
    }

    /**
     * Each case creates its fragment on first use, adds it to the container under a tag through
     * addFragment, and then makes it the only visible one through showFragment.
     */
    @Override
    public void onTabSelected(View view, int i) {
        switch (i) {
            case 0:
                if (homeAnchorFragment == null) {
                    homeAnchorFragment = RecommendTab1BikaFragment.newInstance();
                }
                addFragment(homeAnchorFragment,"messageCallRecordFragment");
                showFragment(homeAnchorFragment);
                break;
            case 1:
                if (mapBikaFragment ==null) {
                    mapBikaFragment = MapBikaFragment.newInstance();
                }
                addFragment(mapBikaFragment,"MapBikaFragment");
                showFragment(mapBikaFragment);
                break;
            case 2:
                if (matchBikaFragment == null) {
                matchBikaFragment = new MatchBikaFragment();
                Bundle bundle2 = new Bundle();
                matchBikaFragment.setArguments(bundle2);
            }
            addFragment(matchBikaFragment,"matchRecommendFragment");
            showFragment(matchBikaFragment);
                break;
            case 3:
                if (messageTabBikaFragment == null) {
                    messageTabBikaFragment = new MessageBikaFragment();
                    Bundle bundle2 = new Bundle();
                    messageTabBikaFragment.setArguments(bundle2);
                }
                addFragment(messageTabBikaFragment,"RecommendTab1BikaFragment");
                showFragment(messageTabBikaFragment);
                break;
            case 4:
                if (userBikaFragment == null) {
                    userBikaFragment = new UserBikaFragment();
                }
                addFragment(userBikaFragment,"userFragment");
                showFragment(userBikaFragment);
                break;
        }
    }

    /**
     * Only applies to users with a total cost of 0. With a balance of at least 60, the dialog
     * opens 500 ms later by posting on the tab view. Otherwise a 16-second timer, kept in
     * mSubscribe, refreshes the user info and opens the dialog from that request's callback.
     */
    public final void showGiveDiamondBika() {
        if (this.getUserInfo().getTotalCost() == 0) {
            if (this.getUserInfo().getBalance() >= 60) {
                mCustomTabBikaView.postDelayed(() -> NewUserGiveDiamondBikaDialog.getInstance().showGiveDiamondBika(MainBikaActivity.this), 500);
            } else {
                mSubscribe = Observable.timer(16, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong -> {
                    NetRequestBikaUtils.getInstance().upNetDateUserInfoBika(z -> NewUserGiveDiamondBikaDialog.getInstance().showGiveDiamondBika(MainBikaActivity.this));
                }));

            }
        }
    }

    /**
     * Skips the fragment when it is already added or when another fragment holds the tag, so
     * repeated tab taps add it once. Removing before adding in the same transaction keeps a single
     * instance in the container.
     */
    public final void addFragment(Fragment fragment,String tag) {
        //检查Fragment是否已经被添加，避免重复添加
        if (!fragment.isAdded() && supportFragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.remove(fragment);
            beginTransaction.add(R.id.ne, fragment,tag);
            beginTransaction.commitAllowingStateLoss();
            // The fragment joins fragmentList only when it is actually added, which keeps the hide
            // loop in showFragment free of duplicates.
            fragmentList.add(fragment);
        }
    }

    /**
     * Each of the six sound players gets the same treatment. If initialised, its raw sound is
     * loaded now. Otherwise it polls every 2 seconds, starting after 2 seconds, for at most 5
     * ticks (at 2, 4, 6, 8 and 10 s). Each tick either loads and disposes the loop, or retries
     * initBikaSound. If all 5 ticks fail, that sound is never loaded.
     */
    public final void bikaSetSoundPlayer() {
        if (SoundPlayerCall.getInstance().soundInitSuccess()) {
            SoundPlayerCall.getInstance().loadSoundBika(this, R.raw.d);
        } else {
            this.soundBikaDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerCall.getInstance().soundInitSuccess()) {
                            SoundPlayerCall.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.d);
                            soundBikaDisposable.dispose();
                        } else {
                            SoundPlayerCall.getInstance().initBikaSound();
                        }
                    });
        }

        if (SoundPlayerMatch.getInstance().soundInitSuccess()) {
            SoundPlayerMatch.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.f);
        } else {
            this.soundMatchBikaDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerMatch.getInstance().soundInitSuccess()) {
                            SoundPlayerMatch.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.f);
                            soundMatchBikaDisposable.dispose();
                        } else {
                            SoundPlayerMatch.getInstance().initBikaSound();
                        }
                    });
        }


        if (SoundPlayerTurntablePlay.getInstance().soundInitSuccess()) {
            SoundPlayerTurntablePlay.getInstance().loadSoundBika(this, R.raw.b);
        } else {
            this.soundDisposablePlay = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerTurntablePlay.getInstance().soundInitSuccess()) {
                            SoundPlayerTurntablePlay.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.b);
                            soundDisposablePlay.dispose();
                        } else {
                            SoundPlayerTurntablePlay.getInstance().initBikaSound();
                        }
                    });
        }
        if (SoundPlayerMapClick.getInstance().soundInitSuccess()) {
            SoundPlayerMapClick.getInstance().loadSoundBika(this, R.raw.e);
        } else {
            this.soundMapBikaDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerMapClick.getInstance().soundInitSuccess()) {
                            SoundPlayerMapClick.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.e);
                            soundMapBikaDisposable.dispose();
                        } else {
                            SoundPlayerMapClick.getInstance().initBikaSound();
                        }
                    });
        }

        if (SoundPlayerTurntableResult.getInstance().soundInitSuccess()) {
            SoundPlayerTurntableResult.getInstance().loadSoundBika(this, R.raw.c);
        } else {
            this.soundDisposableResult = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerTurntableResult.getInstance().soundInitSuccess()) {
                            SoundPlayerTurntableResult.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.c);
                            soundDisposableResult.dispose();
                        } else {
                            SoundPlayerTurntableResult.getInstance().initBikaSound();
                        }
                    });
        }

        if (SoundPlayerTurntableBg.getInstance().soundInitSuccess()) {
            SoundPlayerTurntableBg.getInstance().loadSoundBika(this, R.raw.a);
        } else {
            this.soundDisposableBg = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (SoundPlayerTurntableBg.getInstance().soundInitSuccess()) {
                            SoundPlayerTurntableBg.getInstance().loadSoundBika(MainBikaActivity.this, R.raw.a);
                            soundDisposableBg.dispose();
                        } else {
                            SoundPlayerTurntableBg.getInstance().initBikaSound();
                        }
                    });
        }
    }

    /**
     * Only an OK result is handled. A null or empty purchase list is ignored, and each purchase in
     * the list is passed to the async consume call.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && purchases.size() != 0) {
                for (Purchase purchase : purchases) {
                    GooglePayBikaUtil.getInstance().consumeBikaAsync(purchase);
                }
            }
        }
    }

    /**
     * Each observer is bound to this activity as lifecycle owner, so events are delivered only
     * while the activity is active.
     */
    public final void initLiveEventBika() {
        LiveEventBus.get("bika_user_info_request")
                .observe(this, object -> {
                    NetRequestBikaUtils.getInstance().upNetDateUserInfoBika(null);
                });

        // Runs on each heartbeat tick and does nothing when no stored order exists. Otherwise it
        // schedules the consume-success event 2300 ms later, which sends the payment to the
        // server.
        LiveEventBus.get("bika_google_order_reported")
                .observe(this, object -> {
                    List<GooglePaymentOrderBikaEntity> list = ObjectBoxBika.queryAllGooglePaymentOrderBika();
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    LiveEventBus.get("bika_consume_success").postDelay("report consume success", 2300);
                    for (GooglePaymentOrderBikaEntity orderEntity : list) {
                        // Orders already reported are kept until they are more than 30 minutes
                        // (1,800,000 ms) past their created time and are then deleted. Unreported
                        // orders are reported again on every pass.
                        if (orderEntity.getReported() > 0) {
                            if (System.currentTimeMillis() - orderEntity.getCreatedTime() > 1000 * 60 * 30) {
                                ObjectBoxBika.deleteGooglePaymentOrderBika(orderEntity);
                            }
                            continue;
                        }
                        GooglePayBikaUtil.getInstance().reportGoogleOrderBika(orderEntity);
                    }
                });

        LiveEventBus.get("bika_gplay_reconnect_msg")
                .observe(this, object -> {
                    GooglePayBikaUtil.getInstance().initAndConnectBika(MainBikaActivity.this,this);
                });

        LiveEventBus.get("bika_consume_success")
                .observe(this, object -> {
                    GooglePayBikaUtil.getInstance().sendGooglePaymentToServer();
                });

        LiveEventBus.get("bika_notification_change")
                .observe(this, object -> {
                    // The event payload is cast to boolean, so posting any other type to this key
                    // fails here.
                    if ((boolean)object){
                        NotificationLocalBikaUtils.startNotificationBika();
                    }else {
                        NotificationLocalBikaUtils.stopNotificationBika();
                    }
                });
    }

    /**
     * 新用户首充弹窗
     */
    public final void newUserTopUpBika() {
        // The loading dialog is dismissed on both success and failure. If the response does not
        // parse, the quick-buy dialog opens instead of the first-top-up dialog.
        showLoading();
        NetRequestBikaUtils.getInstance().requestNewUserActivity(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String data, int code) {
                MainBikaActivity.this.dismissDialog();
                NewUserTopUpBikaBean newUserTopUpInfo = JsonBikaUtil.parseJsonToBean(data, NewUserTopUpBikaBean.class);
                if (newUserTopUpInfo == null) {
                    BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(MainBikaActivity.this, 2,false);
                    return;
                }
                NewUserTopUpDialogBikaUtils.getInstance().firstTopUpBika(MainBikaActivity.this,newUserTopUpInfo);
            }

            @Override
            public void onFailureBika(Call call, Exception exception, int errorCode) {
                MainBikaActivity.this.dismissDialog();
            }
        });
    }

    /**
     * Binds the countdown label and the top-up entry. Clicks pass the enableClick throttle, then
     * go to the new-user offer when the total cost is 0 or to quick-buy otherwise.
     */
    public final void initViewBika(Bundle savedInstanceState) {
        tvTimeDiamond = findViewById(R.id.a_4);
        rlNewUserTopUp = findViewById(R.id.a21);

        rlNewUserTopUp.setOnClickListener(v -> {
            if (!JudeBikaUtils.enableClick()){
                return;
            }
            if (getUserInfo().getTotalCost() == 0){
                newUserTopUpBika();
                return;
            }
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 2,false);
        });

        // initFragment assigns supportFragmentManager, which addFragment and showFragment need, so
        // it must run before initBottomTab selects its first tab.
        initFragment(savedInstanceState);
        initBottomTab();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves each created fragment under the keys initFragment reads back. putFragment needs
        // the fragment to be attached to this manager.
        if (homeAnchorFragment!=null) {
            getSupportFragmentManager().putFragment(outState, "RecommendTab1BikaFragment", homeAnchorFragment);
        }
        if (matchBikaFragment!=null) {
            getSupportFragmentManager().putFragment(outState, "matchRecommendFragment", matchBikaFragment);
        }
        if (mapBikaFragment!=null) {
            getSupportFragmentManager().putFragment(outState, "MapBikaFragment", mapBikaFragment);
        }
        if (messageTabBikaFragment!=null) {
            getSupportFragmentManager().putFragment(outState, "messageCallRecordFragment", messageTabBikaFragment);
        }
        if (userBikaFragment!=null) {
            getSupportFragmentManager().putFragment(outState, "userFragment", userBikaFragment);
        }


        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent calls below read the new intent rather than the one
        // that first launched the activity. A missing startIndex selects tab 0.
        setIntent(intent);
        int startIndex = getIntent().getIntExtra("startIndex", 0);
        getIntent().getIntExtra("openType", -1);
        mCustomTabBikaView.setCurrentItem(startIndex);
    }

    public void setUnreadMessageCountListener() {
        // The count is shown as is up to 99, and anything larger shows "99+"; for example 5 shows
        // "5" and 150 shows "99+". A count of 0 or less hides the badge.
        LiveEventBus.get("bika_msg_unread_count").observe(this, o -> {
            int count = (int) o;
            TextView msgView = mCustomTabBikaView.getMesCountView();
            if (count > 0) {
                msgView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    msgView.setText("99+");
                } else {
                    msgView.setText(String.valueOf(count));
                }
            } else {
                msgView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases what onCreate started: the repeating timer, RongYun session, billing client,
        // both Agora instances, two of the sound players and local notifications. The stop flag is
        // set before the interrupt, which also breaks a blocking sleep or wait in the task thread.
        super.onDestroy();
        timerTaskBikaHelper.onTimerCancel();
        RongYunClientBikaUtils.getInstance(this).logout();
        GooglePayBikaUtil.getInstance().destroy();
        AgoraRTCBikaInstanceUtils.getInstance().destroyBika();
        AgoraRTMBikaInstanceUtils.getInstance().destroyBika();
        SoundPlayerCall.getInstance().destroy();
        SoundPlayerMatch.getInstance().destroy();
        NotificationLocalBikaUtils.cancelAllNotification();
        this.aibMockCalTaskBika.mStopRunnableBika = true;
        this.threadAib.interrupt();
        CallLineCalculateDiamondBika.getInstance().resetDiamond();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0.
     */
    public long firstTime = 0;

    /**
     * Two presses within 2000 ms are needed to leave. Example: a press at 10000 with firstTime 0
     * shows the toast and stores 10000. A press at 11500 is only 1500 later, so it finishes
     * through super.onBackPressed.
     */
    public final void exitAppBika() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            Toast.makeText(MainBikaActivity.this, R.string.i4, Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the match sound that onResume may have started.
        LiveEventBus.get("BIKA_STOP_SOUND_MATCH").post("");
        // Saves the remaining seconds and today's timestamp, which onResume uses to carry the
        // countdown on within the same day.
        if (countDownTaskHelper != null){
            countDownTaskHelper.onTimerCancel();
            SPBikaUtils.put(this,"COUNT_DOWN_DIAMOND",showTime);
            SPBikaUtils.put(this,"IS_COUNT_DOWN", TimeBikaUtils.getCurrentTimeInLong());
        }
        AppBikaUtils.cancelRequest(permissionBuilder);
    }

    @Override
    public void onBackPressed() {
        // Routed through exitAppBika, so a single back press only shows a toast.
        exitAppBika();
    }

}
