/*
 * Runs a turntable betting screen by polling the server for the current round and redrawing the
 * board for each phase. loadBettingInfoBika fetches the round, and initPageViewData copies its
 * duration into wagerTime and its status into turntableStatue. setTurntableStatue then shows one
 * of three phases: betting (0), spinning (1) or the result (2). A TurntableTimerBikaHelper calls
 * onSchedule with the seconds left; at zero the timer is dropped and the round is fetched again,
 * which starts the next cycle. During the spin, an animation helper moves a highlight around the
 * eight item views until it reaches the winning item, and then the round result dialog opens. The
 * item views place bets through the IWagerCallBack methods, which give them the chosen amount id
 * and free count and receive success or failure back.
 */
package com.zentetec.bika.live.turntable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.BettingInfoBikaBean;
import com.zentetec.bika.live.bean.BettingResultBikaBean;
import com.zentetec.bika.live.bean.BettingRoundResultBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.dialogbika.TurntableFreeDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.TurntableHelpBikaDialog;
import com.zentetec.bika.live.dialogbika.TurntableRankingDialogBika;
import com.zentetec.bika.live.dialogbika.TurntableResultBikaDialog;
import com.zentetec.bika.live.dialogbika.TurntableRoundResultDialogBika;
import com.zentetec.bika.live.inter.IWagerCallBack;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntableBg;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntablePlay;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerTurntableResult;
import com.zentetec.bika.live.utilsbika.timer.TurntableAnimaTimerBikaHelper;
import com.zentetec.bika.live.utilsbika.timer.TurntableTimerBikaHelper;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.viewsbika.TurntableItemBikaView;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Receives countdown ticks through onSchedule and bet outcomes through the IWagerCallBack methods;
 * all of the shared state below is read and written on the UI thread, or posted to it.
 */
public class TurntableBikaActivity extends BaseBikaActivity implements TurntableTimerBikaHelper.OnTimerListener, IWagerCallBack {
    private ImageView ivFinish;
    private ImageView ivRule;
    private ImageView ivRanking;
    private RecyclerView rlResultToDay;
    private RecyclerView rlWager;
    private LottieAnimationView wagerGui;

    private View viewLight;
    private View viewLight2;

    private TextView tvWaitTextView;
    private TextView tvPeriodTime;
    private TextView tvRound;
    private TextView tvToDayWinnerDiamond;
    private TextView tvUserDiamond;

    private View clResult;
    private ConstraintLayout clRecords;
    private TurntableItemBikaView itemView1;
    private TurntableItemBikaView itemView2;
    private TurntableItemBikaView itemView3;
    private TurntableItemBikaView itemView4;
    private TurntableItemBikaView itemView5;
    private TurntableItemBikaView itemView6;
    private TurntableItemBikaView itemView7;
    private TurntableItemBikaView itemView8;

    private List<BettingResultBikaBean.ResultsDTO> resultList;


    private TurntableRoundResultDialogBika resultDialogBika;

    /**
     * Round phase copied from the server status in initPageViewData; 0, 1 and 2 each have a branch
     * in setTurntableStatue, and any other value changes nothing there.
     */
    private int turntableStatue;


    private TurntableWagerBikaAdapter wagerBikaAdapter;

    private TurntableResultBikaAdapter resultBikaAdapter;

    /**
     * Filled from the first response that finds it empty; later responses leave it unchanged, so
     * its order stays the same as the chip row in wagerBikaAdapter.
     */
    private List<String> betAmountIdList = new ArrayList<>();

    /**
     * Amount id chosen in the chip row and read by the item views through getCurrentAmountId; it
     * starts as null, so the first response selects the first id.
     */
    private String currentAmountId;

    /**
     * Result of the round now on screen; while it is non-null, later status-2 responses return
     * early, so the result dialog opens only once per round.
     */
    private BettingRoundResultBikaBean bettingRoundResultBikaBean;

    /**
     * Seconds for the current phase, taken from the server duration; the 20 only applies before
     * the first response arrives.
     */
    int wagerTime = 20;

    private List<TurntableItemBikaView> turntableItemBikaViewList = new ArrayList<>();

    /**
     * Duration reported with the result phase; the spin listener uses it to set the result
     * countdown, capped at 6 seconds.
     */
    private int resultDialogDuration = 6;

    private String wonBetItemId;

    /**
     * Odds per item, indexed like turntableItemBikaViewList, so it must hold at least eight
     * entries; it is set once and kept for the life of the activity.
     */
    private List<String> betItemOddList;

    private String roundId;

    private TurntableAnimaTimerBikaHelper animaTimerBikaHelper;
    private TurntableTimerBikaHelper timerTaskBikaHelper;

    /**
     * True while the spin highlight is moving; it blocks showTurntableResult and repeat spin
     * starts until the highlight stops on the winner or is cancelled.
     */
    private boolean isPlayAnimationIng;

    /**
     * Counts failed info requests; starting at 1 with a limit of 3 allows at most two retries.
     */
    int requestsCount = 1;

    private Timer timerLight;
    private TimerTask timerTaskLight;

    private int freeTimes;
    /**
     * Makes the free-diamond dialog appear at most once per activity instance.
     */
    private boolean isShowGiveDiamond = true;


    @Override
    public int getLayoutId() {
        // The layout is set directly with setContentView in onCreate instead of through this id.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ao);
        setTransparencyStatusBarBika();
        setStatusConstraintLayoutBika(this, findViewById(R.id.abi));
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        // Must run before the listeners below because they are attached to the views it looks up.
        initView();
        ivFinish.setOnClickListener(v -> {
            finish();
        });

        ivRanking.setOnClickListener(v -> {
            TurntableRankingDialogBika.getInstance().showRankingList(TurntableBikaActivity.this);
        });
        findViewById(R.id.ab6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TurntableBikaActivity.this, DiamondStoreBikaActivity.class));
            }
        });
        ivRule.setOnClickListener(v -> {
            TurntableHelpBikaDialog.getInstance().showTurntableHelp(TurntableBikaActivity.this);
        });

        // When the result dialog is dismissed, the winning item is added to the results row,
        // unless the first entry already belongs to roundId, so one round is not added twice.
        LiveEventBus.get("BIKA_DIALOG_DISMISS_TURNTABLE").observe(this, o -> {
            //弹窗关闭时刷新结果列表
            if (TextUtils.isEmpty(wonBetItemId)) return;
            // An empty row has no entry whose round id can be compared, so the winner is added
            // directly.
            if (CommonBikaUtil.isEmpty(resultBikaAdapter.getData())) {
                //添加到第一个
                resultBikaAdapter.addItemData(new BettingResultBikaBean.ResultsDTO(wonBetItemId));
            } else {
                if (!TextUtils.equals(resultBikaAdapter.getData().get(0).getRoundId(), roundId)) {
                    resultBikaAdapter.addItemData(new BettingResultBikaBean.ResultsDTO(wonBetItemId));
                }
            }
        });
        LiveEventBus.get("bika_user_info_changes").observe(this, o -> {
            // Rebinds the chips after user data changes, because taps on them depend on the cached
            // user's total cost.
            wagerBikaAdapter.notifyDataSetChanged();
        });
        LiveEventBus.get("BIKA_STOP_SOUND_GAME").observe(this, o -> {
            stopSoundBika();
        });
    }

    /**
     * Picks the mirrored guide animation when the app language is Arabic, so the pointer faces the
     * right way in a right-to-left layout; onSchedule calls this on every guide move.
     */
    private void setTurntableGui() {
        if (TextUtils.equals("ar", ConstantBika.LANG)) {
            LoadWebPBika.loadLottieJsonYo(wagerGui, "js_turntable_gui_left_bika.json");
        } else {
            LoadWebPBika.loadLottieJsonYo(wagerGui, "js_turntable_gui_right_bika.json");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the false call in onPause, so the setting only holds while this screen is in
        // the foreground.
        NetRequestBikaUtils.getInstance().changeDisturbBika(true, "1");
        // Cleared so the first status response after resuming is not ignored as if a spin were
        // still running.
        isPlayAnimationIng = false;
        initData();
        // A new Timer is made on every resume because onPause cancels the old one, and a cancelled
        // java.util.Timer cannot schedule again.
        timerLight = new Timer();
        timerTaskLight = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view changes are posted to the
                // UI thread.
                runOnUiThread(() -> {
                    if (viewLight.getVisibility() == View.VISIBLE) {
                        viewLight.setVisibility(View.GONE);
                        viewLight2.setVisibility(View.VISIBLE);
                    } else {
                        viewLight2.setVisibility(View.GONE);
                        viewLight.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        // Starts after 500 ms and repeats every 500 ms, swapping which of the two light views is
        // shown, so each light is on for half of every second.
        timerLight.schedule(timerTaskLight, 500, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetRequestBikaUtils.getInstance().changeDisturbBika(false, "1");
        stopSoundBika();
        // Copies the field so the null check and the close call use the same reference.
        TurntableRoundResultDialogBika dialogBika = resultDialogBika;
        if (dialogBika != null) {
            dialogBika.closeDialog(TurntableBikaActivity.this);
            // Clearing the round result lets the next status-2 response open the dialog again
            // after resume.
            bettingRoundResultBikaBean = null;
        }
        if (animaTimerBikaHelper != null) {
            animaTimerBikaHelper.onTimerCancel();
            animaTimerBikaHelper = null;
        }
        isPlayAnimationIng = false;
        // Puts the items back in the tappable state so the board is not left frozen halfway
        // through a spin.
        setTurntableItemStatus(true);
        if (timerTaskBikaHelper != null) {
            timerTaskBikaHelper.onTimerCancel();
            // Nulling the helper lets setWagerTime create a fresh countdown on the next response.
            timerTaskBikaHelper = null;
        }
        timerLight.cancel();
        timerTaskLight.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks listeners on the event bus to reload user info, because bets placed here changed
        // the balance.
        LiveEventBus.get("bika_user_info_request").post("");
    }

    private void initView() {
        // The order these views are added sets the item indexes 0 to 7 that betItemOddList, the
        // spin highlight and the betting guide all use.
        itemView1 = findViewById(R.id.tq);
        itemView2 = findViewById(R.id.tr);
        itemView3 = findViewById(R.id.ts);
        itemView4 = findViewById(R.id.tt);
        itemView5 = findViewById(R.id.tu);
        itemView6 = findViewById(R.id.tv);
        itemView7 = findViewById(R.id.tw);
        itemView8 = findViewById(R.id.tx);
        //填充item的集合
        turntableItemBikaViewList.add(itemView1);
        turntableItemBikaViewList.add(itemView2);
        turntableItemBikaViewList.add(itemView3);
        turntableItemBikaViewList.add(itemView4);
        turntableItemBikaViewList.add(itemView5);
        turntableItemBikaViewList.add(itemView6);
        turntableItemBikaViewList.add(itemView7);
        turntableItemBikaViewList.add(itemView8);

        ivFinish = findViewById(R.id.tc);
        ivRule = findViewById(R.id.te);
        ivRanking = findViewById(R.id.td);
        rlResultToDay = findViewById(R.id.a20);
        rlWager = findViewById(R.id.a26);
        viewLight = findViewById(R.id.qh);
        viewLight2 = findViewById(R.id.qg);
        tvWaitTextView = findViewById(R.id.aa0);
        tvPeriodTime = findViewById(R.id.a_8);
        tvRound = findViewById(R.id.a9m);
        clRecords = findViewById(R.id.jr);
        tvToDayWinnerDiamond = findViewById(R.id.a_k);
        tvUserDiamond = findViewById(R.id.a_q);
        clResult = findViewById(R.id.i3);
        wagerGui = findViewById(R.id.ue);
        // Shows the cached balance until the first response replaces it.
        tvUserDiamond.setText(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getBalance()));
        ((TextView) findViewById(R.id.a66)).setText(getString(R.string.hx).replace(":", ""));
    }

    private void initData() {
        // Both requests are asynchronous; their responses fill the adapters set up below.
        loadBettingInfoBika();

        loadResultData();


        // The chip adapter is built once and keeps its selection across resumes.
        if (wagerBikaAdapter == null) {
            wagerBikaAdapter = new TurntableWagerBikaAdapter(betAmountIdList);
            rlWager.setAdapter(wagerBikaAdapter);
            rlWager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            wagerBikaAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores chip taps while the cached user's total cost is 0.
                if (BaseDataBikaUtil.getInstance().getUserInfo().getTotalCost() == 0) {
                    return;
                }
                // Stores the chosen id and highlights that chip; the next bet placed on an item
                // uses it.
                currentAmountId = betAmountIdList.get(position);
                wagerBikaAdapter.upBGBika(position);
            });
        }

        // A new result adapter on every resume empties the results row until loadResultData's
        // response fills it again.
        resultBikaAdapter = new TurntableResultBikaAdapter(new ArrayList<>());
        rlResultToDay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlResultToDay.setAdapter(resultBikaAdapter);
    }


    /**
     * Fetches the current round and drives the phase change; it is called on resume, at the end of
     * each countdown, and again after failures or a duration below 1.
     */
    private void loadBettingInfoBika() {

        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/load-betting-info"));
        getBuilder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String respose, int id) {
                BettingInfoBikaBean bettingInfoBean = JsonBikaUtil.parseJsonToBean(respose, BettingInfoBikaBean.class);
                // Drops the response if parsing failed or the activity is no longer running.
                if (bettingInfoBean == null || !JudeBikaUtils.isActivityRunning(TurntableBikaActivity.this)) {
                    return;
                }
                //投注信息
                initPageViewData(bettingInfoBean);
                // A duration below 1 second leaves no time to count down, so the request is
                // repeated one second later without starting a timer or changing the phase.
                if (wagerTime < 1) {
                    tvPeriodTime.postDelayed(() -> {
                        loadBettingInfoBika();
                    }, 1000);
                    return;
                }
                //开启定时
                setWagerTime();
                //状态和结果
                setTurntableStatue(bettingInfoBean);
                //赠送时判断
                freeTimes = bettingInfoBean.getFreeTimes();
                // Shows the free-diamond dialog once, when the server reports 2 free tries and the
                // cached user's total cost is 0.
                if (isShowGiveDiamond && freeTimes == 2 && BaseDataBikaUtil.getInstance().getUserInfo().getTotalCost() == 0) {
                    isShowGiveDiamond = false;
                    TurntableFreeDiamondBikaDialog.getInstance().showGiveDiamondGameDialog(TurntableBikaActivity.this);
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // With requestsCount starting at 1, the request is retried after the first and
                // second failures; after the third failure it stops.
                if (requestsCount < 3) {
                    requestsCount++;
                    loadBettingInfoBika();
                    stopSoundBika();
                }
            }
        });
    }


    /**
     * Applies the phase in turntableStatue. Status 0 resets the board for betting, status 1 starts
     * the spin, and status 2 records the round result and shows it, either at once or when the
     * spin reaches the winner.
     */
    private void setTurntableStatue(BettingInfoBikaBean bettingInfoBean) {
        switch (turntableStatue) {
            case 0:
                // A result dialog left over from the last round is closed, and its data cleared,
                // so the next status-2 response can show a new one.
                if (resultDialogBika != null) {
                    resultDialogBika.closeDialog(TurntableBikaActivity.this);
                    bettingRoundResultBikaBean = null;
                }
                // Stops a spin still running from the last round and clears its flag and sound.
                if (animaTimerBikaHelper != null) {
                    animaTimerBikaHelper.onTimerCancel();
                    animaTimerBikaHelper = null;
                    isPlayAnimationIng = false;
                    SoundPlayerTurntablePlay.getInstance().stopSoundBika();
                }
                setCenterTimeVisibility(true);
                clRecords.setOnClickListener(v -> {
                    TurntableResultBikaDialog.getInstance().showResultDialog(TurntableBikaActivity.this, 1);

                });
                clResult.setOnClickListener(v -> {
                    TurntableResultBikaDialog.getInstance().showResultDialog(TurntableBikaActivity.this, 0);
                });
                setTurntableItemStatus(true);

                // Shows the full duration right away, before the first timer tick.
                tvPeriodTime.setText(wagerTime + "S");

                // The background track is stopped and started again on every betting-phase
                // response.
                SoundPlayerTurntableBg.getInstance().stopSoundBika();
                SoundPlayerTurntableBg.getInstance().playSoundBika(TurntableBikaActivity.this);
                break;
            case 1:
                if (wagerGui.getVisibility() == View.VISIBLE) {
                    wagerGui.setVisibility(View.GONE);
                }
                // A repeat status-1 response while the highlight is already moving changes nothing
                // else.
                if (isPlayAnimationIng) {
                    return;
                }
                // The winner is stored now so the spin listener can stop the highlight on it once
                // status 2 arrives.
                wonBetItemId = bettingInfoBean.getWonBetItemId();
                tvWaitTextView.setText(getString(R.string.mk));

                setCenterTimeVisibility(false);
                clRecords.setOnClickListener(null);
                clResult.setOnClickListener(null);
                // Removes the bet listeners and starts the highlight animation.
                setTurntableItemStatus(false);
                SoundPlayerTurntableBg.getInstance().stopSoundBika();
                SoundPlayerTurntablePlay.getInstance().playSoundBika(TurntableBikaActivity.this);

                break;
            case 2:
                // The record and result panels become tappable again in the result phase.
                clRecords.setOnClickListener(v -> {
                    TurntableResultBikaDialog.getInstance().showResultDialog(TurntableBikaActivity.this, 1);

                });
                clResult.setOnClickListener(v -> {
                    TurntableResultBikaDialog.getInstance().showResultDialog(TurntableBikaActivity.this, 0);
                });
                if (wagerGui.getVisibility() == View.VISIBLE) {
                    wagerGui.setVisibility(View.GONE);
                }
                // The result for this round was already handled by an earlier response.
                if (bettingRoundResultBikaBean != null) {
                    return;
                }
                //开始展示结果
                //展示结果后的时间
                resultDialogDuration = bettingInfoBean.getDuration();
                //开赛后中奖的id
                wonBetItemId = bettingInfoBean.getWonBetItemId();
                //这一期的所有输赢结果
                bettingRoundResultBikaBean = bettingInfoBean.getBettingRoundResult();
                //本期期号
                roundId = bettingInfoBean.getRoundId();
                // Does nothing while the spin is still moving; in that case the spin listener
                // shows the result when the highlight reaches wonBetItemId.
                showTurntableResult(0);
                SoundPlayerTurntableBg.getInstance().stopSoundBika();

                // If no spin is running, for example after resuming straight into the result
                // phase, the winning item is lit directly and every item stops taking bets.
                if (!isPlayAnimationIng) {
                    for (int i = 0; i < turntableItemBikaViewList.size(); i++) {
                        TurntableItemBikaView itemBikaView = turntableItemBikaViewList.get(i);
                        String itemId = itemBikaView.getItemId();
                        if (TextUtils.equals(wonBetItemId, itemId)) {
                            itemBikaView.setOptional(true, betItemOddList.get(i));
                        } else {
                            itemBikaView.setOptional(false, betItemOddList.get(i));
                        }
                        itemBikaView.cancelWagerListener(TurntableBikaActivity.this);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * With true, the items take bets again, showing their odds with diamond flags hidden. With
     * false, bets are turned off and a highlight spin starts. Nothing happens before the odds are
     * loaded.
     */
    private void setTurntableItemStatus(boolean isOption) {
        if (betItemOddList == null) {
            return;
        }

        if (isOption) {
            //可以点击状态该各个图标为可点击状态
            for (int i = 0; i < betItemOddList.size(); i++) {
                // Caps the loop at the number of item views in case more odds arrive than there
                // are items.
                if (i < turntableItemBikaViewList.size()) {
                    TurntableItemBikaView itemBikaView = turntableItemBikaViewList.get(i);
                    itemBikaView.setOptional(true, betItemOddList.get(i));
                    itemBikaView.hideDiamondFlag();
                    itemBikaView.setWagerListener(TurntableBikaActivity.this, TurntableBikaActivity.this);
                }
            }
        } else {
            //不可以点击，准备转盘后，各个输赢都得展示
            for (int i = 0; i < turntableItemBikaViewList.size(); i++) {
                TurntableItemBikaView itemBikaView = turntableItemBikaViewList.get(i);
                // Reads the odds by the view index, so this needs at least eight odds entries.
                itemBikaView.setOptional(false, betItemOddList.get(i));
                itemBikaView.cancelWagerListener(TurntableBikaActivity.this);
            }
            animaTimerBikaHelper = new TurntableAnimaTimerBikaHelper();
            animaTimerBikaHelper.startTiming();
            // Each tick lights switchPosition and unlights the item before it, wrapping around:
            // position 3 unlights index 2, and position 0 unlights index 7.
            animaTimerBikaHelper.setOnTimerListener((switchPosition, timeRemaining) -> {
                if (!isPlayAnimationIng) {
                    isPlayAnimationIng = true;
                }
                TurntableItemBikaView itemView;
                String itemOdd;
                if (switchPosition > 0) {
                    itemView = turntableItemBikaViewList.get(switchPosition - 1);
                    itemOdd = betItemOddList.get(switchPosition - 1);
                } else {
                    itemView = turntableItemBikaViewList.get(7);
                    itemOdd = betItemOddList.get(7);
                }
                itemView.setOptional(false, itemOdd);
                TurntableItemBikaView turntableItemBikaView = turntableItemBikaViewList.get(switchPosition);
                String itemOddSelect = betItemOddList.get(switchPosition);
                turntableItemBikaView.setOptional(true, itemOddSelect);
                // The highlight stops only on the winning item, only while more than 1 unit of
                // time remains, and only once the result phase (2) has arrived; otherwise it keeps
                // circling.
                if (TextUtils.equals(wonBetItemId, turntableItemBikaView.getItemId()) && timeRemaining > 1) {
                    if (2 == turntableStatue) {
                        if (animaTimerBikaHelper != null) {
                            animaTimerBikaHelper.onTimerCancel();
                            animaTimerBikaHelper = null;
                        }
                        // Cleared before showTurntableResult, which returns early while this flag
                        // is true.
                        isPlayAnimationIng = false;
                        // Gives the result dialog the result duration plus one, capped at 6: a
                        // duration of 4 gives 5, and a duration of 10 gives 6.
                        showTurntableResult(Math.min(6, resultDialogDuration + 1));
                    }
                }
            });
        }
    }


    /**
     * Stops the result, spin and background players together.
     */
    private void stopSoundBika() {
        SoundPlayerTurntableResult.getInstance().stopSoundBika();
        SoundPlayerTurntablePlay.getInstance().stopSoundBika();
        SoundPlayerTurntableBg.getInstance().stopSoundBika();
    }


    //展示结果
    private void showTurntableResult(int wagerTime) {
        // Opens the round result dialog, unless there is no result yet or the spin is still
        // moving. A non-zero argument replaces the remaining countdown, while 0 keeps the running
        // timer and wagerTime as they are.
        if (bettingRoundResultBikaBean == null || isPlayAnimationIng) {
            return;
        }
        if (wagerTime != 0 && timerTaskBikaHelper != null) {
            timerTaskBikaHelper.setSchedule(wagerTime);
            this.wagerTime = wagerTime;
        }
        // Swaps the countdown label for the waiting text that names the result phase.
        if (tvPeriodTime.getVisibility() == View.VISIBLE) {
            tvPeriodTime.setVisibility(View.GONE);
        }
        if (tvWaitTextView.getVisibility() == View.GONE) {
            tvWaitTextView.setVisibility(View.VISIBLE);
        }
        tvWaitTextView.setText(getString(R.string.mi));
        // Keeps the dialog in a field so onPause and the betting phase can close it and onSchedule
        // can update its countdown.
        resultDialogBika = TurntableRoundResultDialogBika.getInstance();
        resultDialogBika.showRoundResult(TurntableBikaActivity.this, bettingRoundResultBikaBean, roundId);
        // Uses the field, which is either the server duration or the override set just above.
        resultDialogBika.setViewTime(this.wagerTime);
        SoundPlayerTurntablePlay.getInstance().stopSoundBika();
    }


    //显示中间和图片
    private void setCenterTimeVisibility(boolean isShowTime) {
        // Exactly one of the countdown and the waiting text is visible at any time.
        tvPeriodTime.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
        tvWaitTextView.setVisibility(isShowTime ? View.GONE : View.VISIBLE);
    }


    /**
     * Copies one response into the page: round label, today's winnings, balance, and the one-time
     * odds and amount lists. It also sets wagerTime and turntableStatue, which every later step
     * reads.
     */
    private void initPageViewData(BettingInfoBikaBean bettingInfoBean) {

        tvRound.setText(String.format(getString(R.string.me), bettingInfoBean.getRoundId()));

        tvToDayWinnerDiamond.setText(String.valueOf(bettingInfoBean.getTodayWonDiamonds()));
        // The balance label is left unchanged during the spin phase, though the cached balance
        // below is still updated.
        if (bettingInfoBean.getStatus() != 1) {
            tvUserDiamond.setText(String.valueOf(bettingInfoBean.getBalance()));
        }
        UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
        userInfo.setBalance(bettingInfoBean.getBalance());
        BaseDataBikaUtil.getInstance().upUserInfo(userInfo);
        // Odds are taken only from the first response and reused for the rest of the activity's
        // life.
        if (betItemOddList == null) {
            betItemOddList = bettingInfoBean.getBetItemOdds();
        }
        // Amount ids are taken only while the list is empty, and the chip adapter is pointed at
        // the new list.
        if (CommonBikaUtil.isEmpty(betAmountIdList)) {
            betAmountIdList = bettingInfoBean.getBetAmountIds();
            wagerBikaAdapter.setDataList(betAmountIdList);
            if (!CommonBikaUtil.isEmpty(betAmountIdList)) {
                if (!TextUtils.equals("", currentAmountId)) {
                    //初始化
                    currentAmountId = betAmountIdList.get(0);
                }
            }
        }
        //这里是总时间
        wagerTime = bettingInfoBean.getDuration();
        turntableStatue = bettingInfoBean.getStatus();
    }

    /**
     * A single countdown runs at a time. It is nulled when it reaches zero in onSchedule or on
     * pause, so each countdown starts from the wagerTime of the response that created it.
     */
    private void setWagerTime() {
        if (timerTaskBikaHelper == null) {
            timerTaskBikaHelper = new TurntableTimerBikaHelper();
            timerTaskBikaHelper.setOnTimerListener(this);
            timerTaskBikaHelper.startTiming(wagerTime);
        }

    }


    /**
     * Loads today's past results into the row; an empty list or a failed request leaves the row as
     * it was.
     */
    private void loadResultData() {
        NetRequestBikaUtils.getInstance().loadBettingResult(0, 0, 6, new DecryptBikaCallBack() {

            @Override
            public void onSuccessBika(String respose, int id) {
                BettingResultBikaBean resultBean = JsonBikaUtil.parseJsonToBean(respose, BettingResultBikaBean.class);
                if (resultBean == null) {
                    return;
                }
                if (!CommonBikaUtil.isEmpty(resultBean.getResults())) {
                    resultList = resultBean.getResults();
                    resultBikaAdapter.setDataList(resultList);
                }

            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Called by the countdown timer with the seconds left, clamped at 0. In the betting phase it
     * moves the guide and updates the label, and in the result phase it forwards the time to the
     * dialog. At zero it ends the timer and fetches the next round.
     */
    @Override
    public void onSchedule(int time) {
        int wagerTime = Math.max(0, time);
        switch (turntableStatue) {
            case 0:
                //等待投注
                if (time % 2 == 0) {
                    if (LocalPDataBikaUtils.getWagerGuiViewVisibility()) {
                        //转动转盘效果
                        int i = Math.abs(time / 2) % 8;
                        TurntableItemBikaView bikaView = turntableItemBikaViewList.get(7 - i);
                        if (wagerGui.getVisibility() == View.GONE) {
                            wagerGui.setVisibility(View.VISIBLE);
                            AnimaBikaUtils.alphaTo1fAnimator(wagerGui, 500);
                        }
                        setTurntableGui();
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) wagerGui.getLayoutParams();
                        layoutParams.startToStart = bikaView.getId();
                        layoutParams.topToTop = bikaView.getId();
                        wagerGui.setLayoutParams(layoutParams);
                    } else {
                        // When the guide should not be shown, it fades out instead.
                        AnimaBikaUtils.alphaTo0fAnimator(wagerGui, true, 500, false, 0);
                    }

                }
                tvPeriodTime.setText(wagerTime + "S");
                break;
            case 2:
                // Keeps the result dialog's countdown in step with the main timer.
                if (resultDialogBika != null) {
                    resultDialogBika.setViewTime(time);
                }
                break;
            default:
                break;
        }
        //请求接口
        if (wagerTime == 0) {
            if (timerTaskBikaHelper != null) {
                timerTaskBikaHelper.onTimerCancel();
                timerTaskBikaHelper = null;
            }
            loadBettingInfoBika();
        }
    }
    //投注成功后自动执行

    @Override
    public void wagerSuccess(long diamond) {

        // diamond is the new balance after the bet; the label and the cached user are both updated
        // from it.
        tvUserDiamond.setText(String.valueOf(diamond));

        UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
        userInfo.setBalance(diamond);
        BaseDataBikaUtil.getInstance().upUserInfo(userInfo);
        CallLineCalculateDiamondBika.getInstance().resetDiamond();
        TurntableHelpBikaDialog.getInstance().showWagerSuccess(TurntableBikaActivity.this);
        // Increments the stored bet count through LocalPDataBikaUtils, the same helper onSchedule
        // asks whether to show the betting guide.
        LocalPDataBikaUtils.addWagerGuiCount();

    }


    @Override
    public String getCurrentAmountId() {
        return currentAmountId;
    }

    @Override
    public void wagerFailure(int code) {
        switch (code) {
            case 1004:
                TurntableHelpBikaDialog.getInstance().showFreeDiamondFailure(TurntableBikaActivity.this);
                break;
            case 1002:
                TurntableHelpBikaDialog.getInstance().showWagerFailure(TurntableBikaActivity.this, getString(R.string.ms));
                break;
            case 1003:
                TurntableHelpBikaDialog.getInstance().showWagerFailure(TurntableBikaActivity.this, getString(R.string.mt));
                break;
            default:
                TurntableHelpBikaDialog.getInstance().showWagerFailure(TurntableBikaActivity.this, getString(R.string.mu));
                break;
        }

    }

    @Override
    public int getFreeTimes() {
        return freeTimes;
    }
}
