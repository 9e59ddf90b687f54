/*
 * Shows the home recommendation grid as a two-column staggered list with a header holding
 * turntable and followed-anchors shortcuts. Pull-to-refresh resets to page 1, and load-more moves
 * to the next page. Both go through getNetAnchorDataBika, whose callback uses the shared refresh
 * flag to clear or append and to roll back pageNO on failure. A LiveEventBus key removes
 * blacklisted anchors from the adapter as uids arrive.
 */
package com.zentetec.bika.live.tab1.recommend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.databinding.FragmentRecommendTab1BikaBinding;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab1.FollowAnchorListBikaActivity;
import com.zentetec.bika.live.turntable.TurntableBikaActivity;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecommendTab1BikaFragment  extends BaseBikaFragment {

    public  FragmentRecommendTab1BikaBinding binding;
    public String region;
    /**
     * 1-based page index sent as pageNo. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    public int pageNO = 1;
    public int pageSize = 15;
    /**
     * True for the first load and pull-to-refresh, false for load-more. The callbacks use it to
     * decide whether to clear old items and whether to roll back pageNO.
     */
    public boolean refresh = true;
    public HomeRecommendBikaAdapter homeRecommendBikaAdapter;
    public  View headView;

    @Override
    public int setLayoutResId() {
      return R.layout.e6;
    }

    public static RecommendTab1BikaFragment newInstance() {
        return new RecommendTab1BikaFragment();
    }
    @Override
    public void initView() {
        binding = (FragmentRecommendTab1BikaBinding) mViewBinding;
        // Inflated without a parent and attached as the adapter header, so it scrolls with the
        // grid.
        headView = LayoutInflater.from(mContext).inflate(R.layout.g6,null,false);
        ImageView iv_turntable = headView.findViewById(R.id.sb);
        ImageView iv_followed = headView.findViewById(R.id.sa);
        iv_turntable.setOnClickListener(v -> startActivity(new Intent(mActivity,TurntableBikaActivity.class)));
        iv_followed.setOnClickListener(v -> startActivity(new Intent(mActivity, FollowAnchorListBikaActivity.class)));
        homeRecommendBikaAdapter = new HomeRecommendBikaAdapter(new ArrayList<>());
        homeRecommendBikaAdapter.setHeaderView(headView);
        binding.reRefreshLayout.setHeaderHeight(40);
        binding.reRl.setAdapter(homeRecommendBikaAdapter);
        StaggeredGridLayoutManager mRecyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        mRecyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.reRl.setLayoutManager(mRecyclerViewLayoutManager);
        initListener();
    }

    /**
     * Turns on automatic load-more near the end of the list, but not while the current items don't
     * fill a page. Each trigger switches to append mode and requests pageNO + 1.
     */
    public final void initLoadMore() {
        homeRecommendBikaAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refresh = false;
                pageNO++;
                getNetAnchorDataBika();
            }
        });
        homeRecommendBikaAdapter.getLoadMoreModule().setAutoLoadMore(true);
        homeRecommendBikaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void initData() {
        // region must be set before the request, because getNetAnchorDataBika reads it to build
        // the query.
        region = ConstantBika.getUserRegion();
        getNetAnchorDataBika();
    }
    public final void getNetAnchorDataBika() {
        // Shows the loading dialog only when the grid is empty, so refreshes and load-more over
        // existing items stay silent.
        if(homeRecommendBikaAdapter.getData().size() == 0){
            mActivity.showLoading();
        }
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/user-anchor"))
                .addParams("pageSize", pageSize + "")
                .addParams("pageNo", pageNO + "");
        // Any region value containing "id" is sent as exactly "id"; other values are passed
        // through unchanged.
        if (region.contains("id")) {
            getBuilder.addParams("region", "id");
        } else {
            getBuilder.addParams("region", region);
        }
        getBuilder.build()
                .execute(new DecryptBikaCallBack() {
                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        mActivity.dismissDialog();
                        // Rolls back a failed load-more. For example, if page 3 fails, pageNO
                        // returns to 2, so the next trigger asks for page 3 again.
                        if (!refresh) {
                            pageNO--;
                        }
                        homeRecommendBikaAdapter.getLoadMoreModule().loadMoreFail();
                        binding.reRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccessBika(String response , int id ) {
                        mActivity.dismissDialog();
                        RecommendBeanBika recommendBeanBi = JsonBikaUtil.parseJsonToBean(response, RecommendBeanBika.class);
                        if (null != recommendBeanBi) {
                            // Results are filtered through the blacklist before display, so a page
                            // can arrive non-empty but show nothing.
                            List<RecommendBeanBika.UserShowsDTO> userShowsDTOList = FiltrationBlackListDataBika.getInstance().getFiltrationRecommendUserShowBika(recommendBeanBi.getUserShows());
                            if(userShowsDTOList.size() > 0){
                                if (refresh) {
                                    homeRecommendBikaAdapter.clearData();
                                }
                                homeRecommendBikaAdapter.addData(userShowsDTOList);
                                binding.flNoData.setVisibility(View.GONE);
                            }else{
                                // Shows the empty view only if nothing is displayed yet. A refresh
                                // that returns no entries keeps the current items, because
                                // clearData is called only when the filtered page is non-empty.
                                if(0 ==  homeRecommendBikaAdapter.getData().size()){
                                    binding.flNoData.setVisibility(View.VISIBLE);
                                }else{
                                    binding.flNoData.setVisibility(View.GONE);
                                }
                                homeRecommendBikaAdapter.addData(userShowsDTOList);
                            }
                            // Releases the load-more state so the next page can be requested, or
                            // ends load-more when a following page comes back empty.
                            if (!CommonBikaUtil.isEmpty(recommendBeanBi.getUserShows()) || refresh) {
                                homeRecommendBikaAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                homeRecommendBikaAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            // An unparseable response completes load-more without changing pageNO
                            // back.
                            homeRecommendBikaAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Stops the pull-to-refresh header.
                        binding.reRefreshLayout.finishRefresh();
                    }
                });
    }

    public final void initListener(){

        binding.reRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page in replace mode, so the success callback clears old
                // items before adding the new ones.
                pageNO = 1;
                refresh = true;
                getNetAnchorDataBika();
            }
        });

        initLoadMore();

        // Observed with this fragment as lifecycle owner. Each value posted on this key is cast to
        // String and treated as a uid to remove from the grid.
        LiveEventBus.get("bika_black_list_data").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String uid = (String)o;
                homeRecommendBikaAdapter.upDataRecommendBika(uid);
            }
        });
    }

}
