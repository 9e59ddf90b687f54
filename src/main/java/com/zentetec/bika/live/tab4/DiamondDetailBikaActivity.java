/*
 * Shows the user's diamond flow records as a paged list. initDataBika requests the first page and
 * sets up the adapter and load-more; every response reaches setDetailsBika, which appends the
 * records and moves the pageId cursor to the last record's pageId. Load-more requests the next
 * page from that cursor, and pull-to-refresh clears the list and resets the cursor to 0. A page
 * with no records ends load-more, and a failed request marks load-more as failed.
 */
package com.zentetec.bika.live.tab4;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.DiamondDetailsBikaBean;
import com.zentetec.bika.live.databinding.ActivityDiamondDetailBikaBinding;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：Coin Detail 页面
 */
public class DiamondDetailBikaActivity extends BaseBikaActivity {

    public ActivityDiamondDetailBikaBinding coinDetailBinding;
    public List<DiamondDetailsBikaBean.FlowsDTO> mCoinDetailsData;
    public DiamondDetailsBikaAdapter mAdapter;
    /**
     * Paging cursor sent as pageId: 0 for the first page, then the pageId of the last record
     * loaded.
     */
    public int pageId;
    /**
     * Number of records requested per page, sent as pageSize.
     */
    public int pageNum = 30;

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        coinDetailBinding = (ActivityDiamondDetailBikaBinding) mViewBinding;
        setStatusLinearLayoutBika(this, coinDetailBinding.viewTopStatusBar);
        initDataBika();
        coinDetailBinding.ivBackDiamond.setOnClickListener(view -> finish());
        initRefreshBika();
    }

    public final void setDetailsBika(DiamondDetailsBikaBean coinDetailsBika) {
        if (coinDetailsBika != null && coinDetailsBika.getFlows() != null && coinDetailsBika.getFlows().size() > 0) {
            // Pages are appended, so earlier records stay in the list.
            mCoinDetailsData.addAll(coinDetailsBika.getFlows());
            if (mCoinDetailsData.size() > 0) {
                // If the last loaded record has pageId 87, the next request sends pageId=87.
                pageId = mCoinDetailsData.get(mCoinDetailsData.size() - 1).getPageId();
            }
            coinDetailBinding.flNoData.setVisibility(View.GONE);
        } else {
            if (mCoinDetailsData.size() == 0) {
                coinDetailBinding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter != null) {
            // The adapter shares mCoinDetailsData, so appending only needs this notify to redraw.
            mAdapter.notifyDataSetChanged();
        }
        // Lets the load-more footer accept the next request; an empty page marks the end of the
        // list.
        if (coinDetailsBika != null && coinDetailsBika.getFlows() != null && coinDetailsBika.getFlows().size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void initLoadMoreBika() {
        // Each load-more request uses the current pageId cursor.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getNetDataBika());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not start on its own when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void initDataBika() {
        mCoinDetailsData = new ArrayList<>();
        // The request goes out before mAdapter exists; its callbacks, which use mAdapter, arrive
        // later on the main thread after this method has finished.
        getNetDataBika();
        // The adapter is given the same list instance, so changes to mCoinDetailsData change its
        // rows.
        mAdapter = new DiamondDetailsBikaAdapter(R.layout.en, mCoinDetailsData);
        coinDetailBinding.rlDiamond.setLayoutManager(new LinearLayoutManager(this));
        coinDetailBinding.rlDiamond.setAdapter(mAdapter);
        coinDetailBinding.coinRefreshLayout.setHeaderHeight(40);
        initLoadMoreBika();
    }

    public final void initRefreshBika() {
        coinDetailBinding.coinRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mCoinDetailsData.clear();
            // Notifying right after clear keeps the adapter in step with the emptied shared list
            // before the reload.
            mAdapter.notifyDataSetChanged();
            // Resetting the cursor makes the reload start from the first page.
            pageId = 0;
            getNetDataBika();
            coinDetailBinding.coinRefreshLayout.finishRefresh();
        });
    }

    public final void getNetDataBika() {
        // The loading dialog appears for every request, including load-more pages.
        showLoading();
        GetBuilder getBuilder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/user-flow"));
        getBuilder.addParams("pageId", String.valueOf(pageId));
        getBuilder.addParams("pageSize", String.valueOf(pageNum));
        getBuilder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                dismissDialog();
                // Marks the load-more footer as failed so the page can be requested again.
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mCoinDetailsData.size() == 0) {
                    coinDetailBinding.flNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccessBika(String response, int id) {
                dismissDialog();
                DiamondDetailsBikaBean bikaBean = parseData(response, DiamondDetailsBikaBean.class, false);
                setDetailsBika(bikaBean);
            }
        });
    }

}
