/*
 * Shows a page of anchor entries as MapAnchorBikaView children of one of four randomly picked
 * containers, laid over an endlessly scrolling background list. The first load comes from
 * firstRequestMapAnchor, either right away or after a timed guide scroll. After that, every
 * finished drag or refresh tap hides the shown entries, shows the page cached in mapAnchorList,
 * and fetches the next page into that cache in the background. vShield is made clickable while a
 * request or entry animation runs and released afterwards. Scroll state (translateRecordTime,
 * mSlipping, isGuiScroll) is shared between the scroll listener, the refresh button and the guide
 * code, all on the main thread.
 */
package com.zentetec.bika.live.tab2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.bean.MapAnchorListBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.MapAnchorBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.dialogbika.MapAnchorBikaDialog;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.viewsbika.MapAnchorBikaView;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class MapBikaFragment extends BaseBikaFragment implements MapAnchorBikaDialog.IMapAnchorCallBack {
    public ImageView ivRefresh;
    public ViewGroup clMapAnchors1;
    public ViewGroup clMapAnchors2;
    public ViewGroup clMapAnchors3;
    public ViewGroup clMapAnchors4;
    public List<MapAnchorBikaEntity> mapAnchorList = new ArrayList<>();
    /**
     * Sent as the pageSize query parameter; it matches the seven entries of delayMillisList.
     */
    public int pageSize = 7;
    public List<Integer> delayMillisList = new ArrayList<>();
    public List<ViewGroup> mapAnchorParentList = new ArrayList<>();
    /**
     * The container whose children hold the entries now on screen; reassigned at random on each
     * show.
     */
    public ViewGroup currentMapParent;
    /**
     * True from the start of a drag until the cached page is shown again; while true, refresh taps
     * are ignored.
     */
    public boolean mSlipping;
    public boolean isGuiScroll = false;
    public ConstraintLayout clGui;
    public RecyclerView rlBgMap;
    /**
     * Set by the guide timer once it has started the first load, so a later tap on the guide does
     * not load again or add a second scroll listener.
     */
    public boolean firstRequestMapAnchor;
    /**
     * True until the first background fetch succeeds; while true, each show ends by prefetching a
     * page without displaying it.
     */
    public boolean firstCacheMapAnchor = true;
    public View vShield;
    /**
     * True while the first load has not yet returned a non-empty page; requestMapAnchor then
     * retries the first load instead of using the cache.
     */
    public boolean pageFirstRequestMapAnchor;
    /**
     * Largest entry delay used so far; it is never reset, so it keeps the largest delay seen
     * across all shows.
     */
    public int maxDelayAnimaDuration;
    public TextView tvMapFree;
    public TextView tvMapFreeHint;
    /**
     * Pending guide timer, disposed when the user taps the guide before it fires.
     */
    public Disposable mSubscribe;
    /**
     * 录入滑动时间
     */
    public long translateRecordTime;

    public static MapBikaFragment newInstance() {
        return new MapBikaFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * @param cache 是否需要显示缓存的数据
     */
    public final void requestMapAnchor(boolean cache) {
        // Nothing has been shown yet, so there is no cache to show; fall back to the full first
        // load, which also displays its result.
        if (pageFirstRequestMapAnchor) {
            firstRequestMapAnchor();
            return;
        }
        if (cache) {
            // The cached page is copied before filtering, and this show uses that copy.
            ArrayList<MapAnchorBikaEntity> cloneMapAnchorList = new ArrayList<>(mapAnchorList);
            showMapAnchorBika(FiltrationBlackListDataBika.getInstance().getFiltrationMapBika(cloneMapAnchorList));
        }
        // The response is stored only as the cache for the next show; this call never displays it,
        // and a failure leaves the old cache in place.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/anchor-multi-media"))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("videoOnly", "true")
                .build().execute(new DecryptBikaCallBack() {

            @Override
            public void onFailureBika(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccessBika(String response, int id) {
                MapAnchorListBikaBean mapAnchorListBikaBean = JsonBikaUtil.parseJsonToBean(response, MapAnchorListBikaBean.class);
                if (null != mapAnchorListBikaBean && !CommonBikaUtil.isEmpty(mapAnchorListBikaBean.getMediaList())) {
                    // Replaces the cache with the blacklist-filtered page.
                    mapAnchorList = FiltrationBlackListDataBika.getInstance().getFiltrationMapBika(mapAnchorListBikaBean.getMediaList());
                    LogBikaUtils.d("8ju8-请求数量", mapAnchorListBikaBean.getMediaList().size());
                    if (firstCacheMapAnchor) {
                        firstCacheMapAnchor = false;
                    }
                }
            }
        });
    }

    public final void firstRequestMapAnchor() {
        // Blocks taps until the page arrives or the request fails.
        vShield.setClickable(true);
        pageFirstRequestMapAnchor = true;
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/anchor-multi-media"))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("videoOnly", "true")
                .build().execute(new DecryptBikaCallBack() {

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                vShield.setClickable(false);
                ToastUtils.show(ApplicationBika.contextBika.getString(R.string.kk));
            }

            @Override
            public void onSuccessBika(String response, int id) {
                MapAnchorListBikaBean mapAnchorListBikaBean = JsonBikaUtil.parseJsonToBean(response, MapAnchorListBikaBean.class);
                if (null != mapAnchorListBikaBean && !CommonBikaUtil.isEmpty(mapAnchorListBikaBean.getMediaList())) {
                    // Cleared only on a non-empty page, so an empty page or a failure makes the
                    // next requestMapAnchor call try the first load again.
                    pageFirstRequestMapAnchor = false;
                    mapAnchorList = FiltrationBlackListDataBika.getInstance().getFiltrationMapBika(mapAnchorListBikaBean.getMediaList());
                    LogBikaUtils.d("8ju8-请求数量-one", mapAnchorList.size());
                    showMapAnchorBika(mapAnchorList);
                } else {
                    vShield.setClickable(false);
                    ToastUtils.show(ApplicationBika.contextBika.getString(R.string.kk));
                }
            }
        });
    }

    public final void setFreeCount() {
        // VIP members never see the free counter; for others it shows the locally stored count.
        if (JudeBikaUtils.isActivityRunning(mActivity) && !BaseDataBikaUtil.getInstance().isVipMemberBika()) {
            if (tvMapFree.getVisibility() == View.GONE) {
                tvMapFree.setVisibility(View.VISIBLE);
                tvMapFreeHint.setVisibility(View.VISIBLE);
            }
            tvMapFree.setText(String.valueOf(LocalPDataBikaUtils.getMapCountBika()));
        }

    }

    @Override
    public int setLayoutResId() {
        // The content view is inflated by onCreateView below.
        return 0;
    }

    @Override
    public void initView() {
        // Seven start delays in milliseconds, one per entry of a page of seven; they are shuffled
        // on each show so entries appear in a different order each time.
        delayMillisList.add(0);
        delayMillisList.add(150);
        delayMillisList.add(260);
        delayMillisList.add(450);
        delayMillisList.add(600);
        delayMillisList.add(750);
        delayMillisList.add(900);
    }

    public final ViewGroup getCurrentMapParent() {
        // Maps the random number to an index 0 to 3; a draw of 37, for example, gives 37 % 4 = 1,
        // the second container.
        int rand = CommonBikaUtil.getRandomNumber(40) % 4;
        return mapAnchorParentList.get(rand);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.e3, null, false);
        ivRefresh = contentView.findViewById(R.id.sx);
        clMapAnchors1 = contentView.findViewById(R.id.iu);
        clMapAnchors2 = contentView.findViewById(R.id.iv);
        clMapAnchors3 = contentView.findViewById(R.id.iw);
        clMapAnchors4 = contentView.findViewById(R.id.ix);
        clGui = contentView.findViewById(R.id.iy);
        vShield = contentView.findViewById(R.id.aaz);
        tvMapFree = contentView.findViewById(R.id.a8_);
        tvMapFreeHint = contentView.findViewById(R.id.a7n);
        rlBgMap = contentView.findViewById(R.id.a1s);
        // The adapter's endless item count lets this background strip be dragged continuously.
        rlBgMap.setAdapter(new MapBikaAdapter());
        rlBgMap.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        mapAnchorParentList.clear();
        mapAnchorParentList.add(clMapAnchors1);
        mapAnchorParentList.add(clMapAnchors2);
        mapAnchorParentList.add(clMapAnchors3);
        mapAnchorParentList.add(clMapAnchors4);


        // Default container until the first show picks one at random.
        currentMapParent = clMapAnchors1;
        // If the stored flag asks for the guide, the first load is delayed until the guide timer
        // fires or the guide is tapped; otherwise it starts now.
        isGuiScroll = LocalPDataBikaUtils.getMapGuiViewVisibility();
        if (isGuiScroll) {
            clGui.setVisibility(View.VISIBLE);
            mapScrollGui();
        } else {
            firstRequestMapAnchor();
            setScrollListener();
        }

        initListener();
        setFreeCount();
        return contentView;
    }

    public final void setScrollListener() {
        rlBgMap.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events caused by the guide animation must not hide or reload entries.
                if (isGuiScroll)
                    return;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {  //开始拖动
                    translateRecordTime = TimeBikaUtils.getCurrentTimeInLong();
                    mSlipping = true;
                    hideMapAnchorBika();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //停止滑动

                    // Blocks taps on entries until showMapAnchorBika releases the shield after its
                    // animations.
                    vShield.setClickable(true);

                    // A zero time means the scroll reached idle without a recorded drag start, so
                    // hiding starts now and the wait below comes to the full 400 ms.
                    if (0 == translateRecordTime) {
                        translateRecordTime = TimeBikaUtils.getCurrentTimeInLong();
                        mSlipping = true;
                        hideMapAnchorBika();
                        LogBikaUtils.d("8ju8-未走方法1");
                    }


                    final long scrollTime = TimeBikaUtils.getCurrentTimeInLong() - translateRecordTime;
                    // Reset so the next idle without a drag is caught by the check above.
                    translateRecordTime = 0;

                    // At least 400 ms separate hiding from showing, leaving room for the 280 ms
                    // fade-out; a drag that lasted 150 ms, for example, waits another 250 ms.
                    if (scrollTime > 400) {
                        requestMapAnchor(true);
                        mSlipping = false;
                    } else {
                        rlBgMap.postDelayed(() -> {
                            LogBikaUtils.d("8ju8-延迟展示", 400 - scrollTime);
                            requestMapAnchor(true);
                            mSlipping = false;
                        }, 400 - scrollTime);
                    }


                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    public final void initListener() {

        ivRefresh.setOnClickListener(v -> {
            // A drag is already hiding and reloading entries.
            if (mSlipping)
                return;
            if (JudeBikaUtils.enableClick()) {

                hideMapAnchorBika();

                // 300 ms lets the 280 ms fade-out finish before the cached page is shown and the
                // next one is fetched.
                ivRefresh.postDelayed(() -> {
                    mActivity.runOnUiThread(() -> {
                        requestMapAnchor(true);
                    });
                }, 300);

                AnimaBikaUtils.rotateAnimator(ivRefresh, 500, 0, 180);
            }
        });

        // Observed with this fragment as lifecycle owner; the payload is cast to UserBikaEntity,
        // and becoming VIP hides the free counter.
        LiveEventBus.get("bika_user_info_changes").observe(this, object -> {
            UserBikaEntity userBikaEntity = (UserBikaEntity) object;
            if (userBikaEntity.isVipMember()) {
                tvMapFree.setVisibility(View.GONE);
                tvMapFreeHint.setVisibility(View.GONE);
            }
        });

        // Tapping the guide ends it early: the pending timer is dropped, guide scrolling stops,
        // and the tap is counted.
        clGui.setOnClickListener(v -> {
            if (null != mSubscribe)
                mSubscribe.dispose();
            isGuiScroll = false;
            clGui.setVisibility(View.GONE);
            LocalPDataBikaUtils.addMapGuiCount();
            if (!firstRequestMapAnchor) {
                rlBgMap.stopScroll();
                firstRequestMapAnchor();
                setScrollListener();
            }
        });

    }

    public final void mapScrollGui() {

        // For Arabic the scroll goes the other way, matching a right-to-left layout.
        final int dx = TextUtils.equals(ConstantBika.LANG, "ar") ? -300 : 300;
        // Timeline: wait 1500 ms, scroll out for 1200 ms, then scroll back for 1200 ms, ending at
        // 1500 + 1200 + 1200 = 3900 ms, when the timer below fires.
        rlBgMap.postDelayed(() -> {
            // Each step checks isGuiScroll so a tap on the guide stops the remaining scrolls.
            if (!isGuiScroll)
                return;

            rlBgMap.smoothScrollBy(dx, 0, new LinearInterpolator(), 1200);

            rlBgMap.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGuiScroll)
                        return;

                    rlBgMap.smoothScrollBy(-dx, 0, new LinearInterpolator(), 1200);
                }
            }, 1200);
        }, 1500);

        // Fires once the back-scroll ends and starts the first load and the scroll listener.
        mSubscribe = Observable.timer(3900, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> {
                            firstRequestMapAnchor = true;
                            firstRequestMapAnchor();
                            setScrollListener();
                        });

    }


    public final void hideMapAnchorBika() {
        for (int i = 0; i < mapAnchorParentList.size(); i++) {
            for (int j = 0; j < mapAnchorParentList.get(i).getChildCount(); j++) {
                // Every child of all four containers is cast, so each must be a MapAnchorBikaView.
                MapAnchorBikaView childAt = (MapAnchorBikaView) mapAnchorParentList.get(i).getChildAt(j);
                if (childAt.getVisibility() != View.GONE) {
                    // Cancels the entry's own listener before it fades out and is set to GONE over
                    // 280 ms.
                    childAt.cancelListener();
                    AnimaBikaUtils.alphaTo0fGoneAnimator(childAt, true, 280);
                }
            }
        }
    }

    /**
     * @param list 进行分配控件数据的主播信息
     */
    public final void showMapAnchorBika(List<MapAnchorBikaEntity> list) {
        // 假如都为空，则不展示
        if (CommonBikaUtil.isEmpty(list)) {
            // An empty or null page releases the shield and shows a toast instead of entries.
            vShield.setClickable(false);
            ToastUtils.show(ApplicationBika.contextBika.getString(R.string.kk));
            return;
        }
        vShield.setClickable(true);

        currentMapParent = getCurrentMapParent();

        Collections.shuffle(delayMillisList);
        // Only the first list.size() children get data; any others keep the state the last hide
        // left them in.
        for (int i = 0; i < currentMapParent.getChildCount(); i++) {
            MapAnchorBikaView child = (MapAnchorBikaView) (currentMapParent.getChildAt(i));
            if (i < list.size()) {
                int delayMillis = delayMillisList.get(i);
                child.setVisibility(View.VISIBLE);
                child.setMapAnchorData(mActivity, list.get(i), delayMillis, this);
                if (delayMillis > maxDelayAnimaDuration) {
                    maxDelayAnimaDuration = delayMillis;
                }
            }
        }

        // Releases taps once the slowest entry has started and 1200 ms more have passed; with a
        // largest delay of 900 ms that is 2100 ms.
        vShield.postDelayed(() -> {
            vShield.setClickable(false);
            // Before the first background fetch succeeds, this prefetches a page into the cache
            // without showing it.
            if (firstCacheMapAnchor)
                requestMapAnchor(false);

        }, maxDelayAnimaDuration + 1200);

    }


    @Override
    public void upDateMapCount() {
        // Free uses are counted only for users who are not VIP members.
        if (!BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
            LocalPDataBikaUtils.addMapCountBika();
        }
    }

    @Override
    public void closeMapDialog() {
        setFreeCount();
        Window window = mActivity.getWindow();
        // Clearing FLAG_SECURE lets the window be captured in screenshots again after the dialog
        // closes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
