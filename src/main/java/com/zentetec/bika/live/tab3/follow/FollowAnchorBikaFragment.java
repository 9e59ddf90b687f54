/*
 * Shows the anchors the user follows as a paged list with pull-to-refresh and load-more. initView
 * builds the adapter over mData, wires refresh, load-more and a blacklist event, then fetches the
 * first page. initData adds a second event that restarts from the first page. Every fetch goes
 * through getFollowBikaData, and setFollowViewBika applies its result. pageId is the shared
 * cursor, with "0" meaning the first page. loadEnable blocks load-more until the first response
 * arrives, whether after start or after the restart event.
 */
package com.zentetec.bika.live.tab3.follow;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.bean.FollowBeanBika;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.databinding.FragmentFollowBikaBinding;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的follow
 */
public class FollowAnchorBikaFragment extends BaseBikaFragment{

    public FragmentFollowBikaBinding binding;
    public List<RecommendBeanBika.UserShowsDTO> mData;
    public FollowListBikaAdapter followListBikaAdapter;
    /**
     * Sent as pageSize on every request; the next cursor is taken from the items the server
     * returns, not worked out from this count.
     */
    public int pageSize = 20;
    /**
     * Cursor sent as pageId; "0" asks for the first page and also tells setFollowViewBika to clear
     * the rows before adding.
     */
    public String pageId = "0";
    /**
     * False until a response arrives, so a load-more fired before then makes no request; the
     * restart event sets it back to false.
     */
    public boolean loadEnable = false;

    public final void initLoadMore(){
        followListBikaAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if(loadEnable) {
                getFollowBikaData();
            }
        });
        // With auto load-more on, reaching the end of the list calls the listener above; a page
        // too short to fill the screen does not trigger it.
        followListBikaAdapter.getLoadMoreModule().setAutoLoadMore(true);
        followListBikaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void setOnRefreshListener(){
        binding.attRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageId = "0";
            getFollowBikaData();
            // Closes the refresh header at once, without waiting for the response.
            binding.attRefreshLayout.finishRefresh();
        });
    }

    @Override
    public void initData() {
        LiveEventBus.get("BIKA_REFRESH_FOLLOW_ANCHOR").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                pageId = "0";
                // Dropping loadEnable stops load-more from asking for a later page while this
                // first-page request is still out.
                loadEnable = false;
                getFollowBikaData();
            }
        });
    }

    @Override
    public void initView() {
        binding = (FragmentFollowBikaBinding) mViewBinding;
        mData = new ArrayList<>();
        setRecyclerView();
        setOnRefreshListener();
        initLoadMore();
        // When the blacklist changes, the adapter drops the row of the anchor last tapped, if that
        // anchor is still listed.
        LiveEventBus.get("bika_black_list_data").observe(this, (data) -> {
            followListBikaAdapter.upDataBika();
        });
        getFollowBikaData();
    }

    /**
     * Requests one page of followed anchors starting at pageId, where "0" asks for the first page.
     * Both outcomes turn load-more back on, except an empty page, which ends it.
     */
    public final void getFollowBikaData(){
        GetBuilder followBikaBuilder = OkHttpUtils.get();
        followBikaBuilder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/user-follow"));
        followBikaBuilder.addParams("pageId", pageId);
        followBikaBuilder.addParams("pageSize", String.valueOf(pageSize));
        RequestCall requestCall = followBikaBuilder.build();
        requestCall.execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String data, int id) {
                loadEnable = true;
                FollowBeanBika followBean = JsonBikaUtil.parseJsonToBean(data, FollowBeanBika.class);
                setFollowViewBika(followBean);
                if (followBean == null || followBean.getUserShows() == null || followBean.getUserShows().size() <= 0) {
                    followListBikaAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    followListBikaAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                loadEnable = true;
                // On failure the no-data view shows only when nothing is listed yet; rows already
                // loaded stay visible.
                if(followListBikaAdapter.getData().size() == 0) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
                followListBikaAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void setFollowViewBika(FollowBeanBika followBean){
        if(followBean == null || followBean.getUserShows() == null || followBean.getUserShows().size() <= 0) {
            // A null page or a null list changes nothing; only an empty list on the first page
            // clears the rows and shows the no-data view.
            if(followBean != null && followBean.getUserShows() != null
                    && followBean.getUserShows().size() == 0 && TextUtils.equals("0" , pageId)) {
                followListBikaAdapter.clearData();
                binding.flNoData.setVisibility(View.VISIBLE);
            }
        }else {
            // Blacklisted anchors are removed first; if that leaves nothing, the no-data view
            // shows only when the list is still empty.
            List<RecommendBeanBika.UserShowsDTO> mData = FiltrationBlackListDataBika.getInstance().getFiltrationFollowBika(followBean.getUserShows()); //移除在黑名单的内容
            if(mData.size() == 0) {
                if(followListBikaAdapter.getData().size() == 0) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
            }else {
                // This first-page check has to run before pageId is replaced on the next line,
                // because afterwards it no longer reads "0".
                if(TextUtils.equals("0" , pageId)) {
                    followListBikaAdapter.clearData();
                }
                pageId = getPageId(followBean);
                // Adds the server list filtered the same way as above.
                followListBikaAdapter.addData(FiltrationBlackListDataBika.getInstance().getFiltrationFollowBika(followBean.getUserShows()));
                binding.flNoData.setVisibility(View.GONE);
            }
        }
    }

    public final void setRecyclerView(){
        // The adapter is given mData, so initView must create that list before calling this.
        followListBikaAdapter = new FollowListBikaAdapter(R.layout.eq , mData);
        binding.attRl.setAdapter(followListBikaAdapter);
        binding.attRl.setLayoutManager(new LinearLayoutManager(mContext));
        binding.attRefreshLayout.setHeaderHeight(40);
    }

    /**
     * Returns the smallest item page id on the page as the next cursor, starting from the last
     * item. For example, ids 57, 53, 55 start at 55, then 53 replaces it, giving "53". The list
     * must not be empty; setFollowViewBika calls this only in its non-empty branch.
     */
    public final String getPageId(FollowBeanBika followBean){
        int pageId = followBean.getUserShows().get(followBean.getUserShows().size() - 1).getIntPageId();
        for (int i = 0; i < followBean.getUserShows().size() ; i++) {
            if(pageId > followBean.getUserShows().get(i).getIntPageId()) {
                pageId = followBean.getUserShows().get(i).getIntPageId();
            }
        }
        return String.valueOf(pageId);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.e2;
    }
}
