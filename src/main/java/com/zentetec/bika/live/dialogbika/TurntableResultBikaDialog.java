/*
 * Shows a dialog anchored at the bottom with two pages of betting results: the first is filled
 * with type 0 and the second with type 1. Both pages come from the same layout, and TabLayout tabs
 * with custom views are tied to them, restyled on selection. setBettingResult resets one type's
 * cursor, list and adapter, fetches the first page through loadData, and registers load-more. Each
 * later page uses the pageId of the last loaded item as its cursor, through getPageId. Because
 * adapters, lists and cursors live on the singleton, a second dialog replaces the state the first
 * one was using.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.binaryfork.spanny.Spanny;
import com.google.android.material.tabs.TabLayout;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingResultBikaBean;
import com.zentetec.bika.live.commionbika.ViewPagerViewBikaAdapter;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.turntable.TurntableResultAllBikaAdapter;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.viewsbika.FakeBoldSpanBika;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Singleton whose adapters, page cursors and data lists are shared across calls. Every
 * showResultDialog call replaces and reloads both lists.
 */
public class TurntableResultBikaDialog {
    public static TurntableResultBikaDialog turntableResultBikaDialog = new TurntableResultBikaDialog();
    public TurntableResultAllBikaAdapter userBikaAdapter;
    public TurntableResultAllBikaAdapter allBikaAdapter;
    /**
     * Sent as the page size with every request, for both types.
     */
    public int pageSize = 50;
    /**
     * Set to 0 in setBettingResult and overwritten by getPageId each time it computes a cursor
     * from the last loaded item.
     */
    public int pageIdAll, pageIdUser;
    /**
     * getPageId reads the last element of these lists to get the next cursor; setBettingResult
     * replaces them with new empty lists.
     */
    public List<BettingResultBikaBean.ResultsDTO> mUserData = new ArrayList<>();
    public List<BettingResultBikaBean.ResultsDTO> mAllData = new ArrayList<>();

    public static TurntableResultBikaDialog getInstance() {
        return turntableResultBikaDialog;
    }

    /**
     * tab picks which page is visible first: 0 for the first page, 1 for the second. ViewPager
     * clamps other values into that range.
     */
    public void showResultDialog(Activity activity, int tab) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.du, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.a31);
        // Together with the a31 animation, the dialog opens at the bottom of the window.
        customDialog.getWindow().setGravity(Gravity.BOTTOM);

        View view = customDialog.getDialogView();

        TabLayout mTab = view.findViewById(R.id.a10);
        ViewPager mViewPager = view.findViewById(R.id.abt);

        LayoutInflater lf = LayoutInflater.from(activity);
        List<View> viewList = new ArrayList<>();
        // The layout is inflated twice because each page needs its own View instance; one View
        // cannot belong to two parents.
        viewList.add(lf.inflate(R.layout.fc, null));
        viewList.add(lf.inflate(R.layout.fc, null));
        List<String> titleList = new ArrayList<>();
        titleList.add(activity.getResources().getString(R.string.mb));
        titleList.add(activity.getResources().getString(R.string.mc));
        String[] items = new String[titleList.size()];
        titleList.toArray(items);

        ViewPagerViewBikaAdapter myAdapter = new ViewPagerViewBikaAdapter(viewList, items, activity);
        mTab.clearOnTabSelectedListeners();
        mViewPager.setAdapter(myAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab views
        // below must be set after this call.
        mTab.setupWithViewPager(mViewPager);
        try {
            // Keep every tab page loaded
            mViewPager.setOffscreenPageLimit(mTab.getTabCount());
        } catch (Exception e) {
        }
        // Tab 0 is always styled as selected here, whatever tab is; setCurrentItem below corrects
        // this through the listener.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            tabAt.setCustomView(myAdapter.getTabView(i));
            View customView = tabAt.getCustomView();
            TextView textView = customView.findViewById(R.id.a_0);
            View tabLine = customView.findViewById(R.id.aal);
            if (i == 0) {
                textView.setTextSize(21);
                textView.setAlpha(1.0f);
                Spanny spanny = new Spanny();
                // Spanny wraps the whole title in FakeBoldSpanBika, so the selected title is drawn
                // bold.
                spanny.append(textView.getText().toString(), new FakeBoldSpanBika());
                textView.setText(spanny);
                tabLine.setVisibility(View.VISIBLE);
            } else {
                textView.setTextSize(17);
                textView.setAlpha(0.6f);
                tabLine.setVisibility(View.INVISIBLE);
            }
        }

        // A selected tab gets 21sp text, full alpha, a bold span and a visible underline; an
        // unselected tab gets 17sp text, 0.6 alpha and a hidden underline.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.a_0);
                View tabLine = customView.findViewById(R.id.aal);
                textView.setTextSize(21);
                textView.setAlpha(1.0f);
                Spanny spanny = new Spanny();
                spanny.append(textView.getText().toString(), new FakeBoldSpanBika());
                textView.setText(spanny);
                tabLine.setVisibility(View.VISIBLE);
            }

            @SuppressLint("NewApi")
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.a_0);
                View tabLine = customView.findViewById(R.id.aal);
                textView.setTextSize(17);
                textView.setAlpha(0.6f);
                tabLine.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With tab = 1, moving from page 0 fires onTabUnselected for tab 0 and onTabSelected for
        // tab 1, which moves the styling set in the loop above. With tab = 0 no change happens and
        // the loop's styling stays.
        mViewPager.setCurrentItem(tab);
        // Both pages load at once rather than on first view: the first page gets type 0 and the
        // second gets type 1.
        setBettingResult(activity, 0, viewList.get(0));
        setBettingResult(activity, 1, viewList.get(1));

        view.findViewById(R.id.r6).setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });

        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    @SuppressLint("StringFormatMatches")
    public final void setBettingResult(Activity activity, int type, View view) {
        RecyclerView rlResult = view.findViewById(R.id.a0x);
        View lLNoData = view.findViewById(R.id.nf);
        TextView tvTimeTipsFirst = view.findViewById(R.id.a9i);
        // getString fills the placeholder with an empty string, and then every ':' is removed from
        // the result.
        tvTimeTipsFirst.setText(String.format(activity.getString(R.string.me, "")).replace(":", ""));
        if (type == 0) {
            pageIdAll = 0;
            mAllData = new ArrayList<>();
            // Type 0 rows use layout fa and the other type uses fb; apart from that the branches
            // differ only in the second text view set below.
            allBikaAdapter = new TurntableResultAllBikaAdapter(mAllData, R.layout.fa);
            rlResult.setAdapter(allBikaAdapter);

            loadData(0, lLNoData, allBikaAdapter, getPageId(0));
            initLoadMore(0, allBikaAdapter, lLNoData);
        } else {
            pageIdUser = 0;
            mUserData = new ArrayList<>();
            userBikaAdapter =
                    new TurntableResultAllBikaAdapter(mUserData, R.layout.fb);
            rlResult.setAdapter(userBikaAdapter);
            TextView tvTimeTipsSecond = view.findViewById(R.id.aa5);
            tvTimeTipsSecond.setText(activity.getString(R.string.m8));
            loadData(1, lLNoData, userBikaAdapter, getPageId(1));
            initLoadMore(1, userBikaAdapter, lLNoData);
        }


        // The layout manager is set after the adapter and the first request; the response arrives
        // later through the callback.
        rlResult.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * With auto load-more on, the listener fires when the list scrolls to its end. Turning off
     * load-more on a non-full page stops it firing when the first page does not fill the screen.
     */
    public final void initLoadMore(int type, TurntableResultAllBikaAdapter adapterBase, View lLNoData) {
        adapterBase.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The cursor is worked out again on each trigger, so it always follows the item that
            // was appended last.
            loadData(type, lLNoData, adapterBase, getPageId(type));
        });
        adapterBase.getLoadMoreModule().setAutoLoadMore(true);
        adapterBase.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * An empty list gives 0. Otherwise the method returns the last item's pageId and also stores
     * it in the type's cursor field: if the last loaded item has pageId 120, the next request
     * sends 120.
     */
    public final int getPageId(int type) {
        if (type == 0) {
            if (CommonBikaUtil.isEmpty(mAllData)) return 0;
            pageIdAll = mAllData.get(mAllData.size() - 1).getPageId();
            return pageIdAll;
        } else {
            if (CommonBikaUtil.isEmpty(mUserData)) return 0;
            pageIdUser = mUserData.get(mUserData.size() - 1).getPageId();
            return pageIdUser;
        }
    }

    public final void loadData(int type, View lLNoData, TurntableResultAllBikaAdapter resultListAdapter,
                          int pageId) {
        // Fetches one page of the given type through NetRequestBikaUtils, using the shared
        // pageSize.
        NetRequestBikaUtils.getInstance().loadBettingResult(type, pageId, pageSize, new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String info, int id) {
                BettingResultBikaBean resultListBean =
                        JsonBikaUtil.parseJsonToBean(info, BettingResultBikaBean.class);
                // Non-empty results are appended to the adapter and hide the no-data view. An
                // empty page shows the no-data view only when the adapter has no rows at all, so
                // an empty later page leaves a filled list in view.
                if (resultListBean != null && !CommonBikaUtil.isEmpty(resultListBean.getResults())) {
                    lLNoData.setVisibility(View.GONE);
                    resultListAdapter.addDataList(resultListBean.getResults());
                } else {
                    if (CommonBikaUtil.isEmpty(resultListAdapter.getData())) {
                        lLNoData.setVisibility(View.VISIBLE);
                    }
                }
                // The load-more module leaves its loading state on both success and failure; an
                // empty page marks the end of the list.
                if (resultListBean == null || CommonBikaUtil.isEmpty(resultListBean.getResults())) {
                    resultListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    resultListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // A failure does not change the no-data view and does not mark the end of the
                // list, so the next scroll to the end can request the same cursor again.
                resultListAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
