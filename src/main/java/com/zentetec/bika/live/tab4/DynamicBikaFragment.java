/*
 * Shows one anchor's feed entries as a paged list that loads more as the user scrolls. initData
 * reads the anchor id that newInstance stored in the arguments and requests the first page. Each
 * later load-more request sends pageId, which holds the id of the last entry shown. setDynamicBika
 * appends each parsed response to mDynamicData, the same list the adapter was built on, then tells
 * the adapter and its load-more module what changed. The list and adapter are created in initView,
 * and every response relies on them already existing.
 */
package com.zentetec.bika.live.tab4;

import android.os.Bundle;
import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.databinding.FragmentDynamicAnchorBikaBinding;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.viewsbika.MyLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DynamicBikaFragment extends BaseBikaFragment {

    public FragmentDynamicAnchorBikaBinding dynamicBikaBinding;
    public DynamicBikaAdapter mAdapter;
    /**
     * Same list instance the adapter displays, so it is changed in place and never replaced.
     */
    public List<DynamicBikaBean.FeedsDTO> mDynamicData;
    /**
     * Paging cursor sent with each request: 0 before any page has arrived, afterwards the id of
     * the last entry in mDynamicData.
     */
    public int pageId = 0;
    public String anchorId;


    /**
     * Merges one response into the list. Example: 50 entries shown and a new page of 50 whose
     * first id differs gives dataSize 50, a list of 100, notifyItemRangeInserted(50, 50), and
     * pageId set to the 100th entry's id. The bean itself is dereferenced without a null check.
     */
    public final void setDynamicBika(DynamicBikaBean dynamicBean) {
        List<DynamicBikaBean.FeedsDTO> feeds = dynamicBean.getFeeds();
        int dataSize = 0;
        if (feeds != null && feeds.size() > 0) {
            //用于RecyclerView的刷新
            dataSize = mDynamicData.size();
            // A page that starts with the same id as the list head and has as many entries as the
            // list is treated as a repeat of what is shown. Nothing is appended, and load-more is
            // ended.
            if (dataSize > 0 && feeds.get(0).getId() == mDynamicData.get(0).getId() && dataSize == feeds.size()) { //证明没有更多数据了
                pageId = mDynamicData.get(mDynamicData.size() - 1).getId();
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }

            //证明是首次加载数据或者pageId=0时，需要清空集合对象再进行添加操作
            if (pageId == 0) {
                mDynamicData.clear();
                //每次刷新数据后，均要重新从0开始计算
                dataSize = 0;
            }

            mDynamicData.addAll(feeds);
            if (mDynamicData.size() > 0) {
                // Move the cursor to the new last entry so the next request continues after it.
                pageId = mDynamicData.get(mDynamicData.size() - 1).getId();
            }

            // Once there is data the empty-state overlay is hidden; it is shown only when both the
            // response and the list are empty.
            dynamicBikaBinding.flNoData.setVisibility(View.GONE);
        } else if (mDynamicData.size() == 0) {
            dynamicBikaBinding.flNoData.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            // dataSize is the list length before the append, so the range begins at the first
            // newly added item. A first page redraws the whole list.
            if (dataSize == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(dataSize, feeds.size());
            }
        }

        // An empty page ends load-more so no further automatic requests fire; a non-empty page
        // marks this load complete so the next scroll can trigger another one.
        if (feeds == null || feeds.isEmpty()) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 获取此类的实例
     */
    public static DynamicBikaFragment newInstance(String uid) {
        DynamicBikaFragment eventFragment = new DynamicBikaFragment();
        Bundle args = new Bundle();
        // Stored under "anchorId", the key initData reads back.
        args.putString("anchorId", uid);
        eventFragment.setArguments(args);
        return eventFragment;
    }

    @Override
    public void initView() {
        dynamicBikaBinding = (FragmentDynamicAnchorBikaBinding) mViewBinding;
        // Must exist before setDynamicView, because the adapter is given this list.
        mDynamicData = new ArrayList<>();
        setDynamicView();
        setListenerBika();

    }

    public final void setListenerBika() {
        initLoadMoreBika();
    }

    public final void setDynamicView() {
        mAdapter = new DynamicBikaAdapter(mDynamicData, 1);
        dynamicBikaBinding.rlDynamicBika.setLayoutManager(new MyLinearLayoutManager(mActivity));
        dynamicBikaBinding.rlDynamicBika.setAdapter(mAdapter);
    }

    public final void initLoadMoreBika() {
        //加载更多时请求下一页
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getAnchorDynamicBika);
        //设置是否自动加载下一页（第一页不会）
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //第一页不满屏时不触发加载下一页
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Requests up to 50 entries for anchorId after pageId. On success the body is parsed and
     * merged; on failure only the dialog is dismissed and the list is left as it was.
     */
    public final void getAnchorDynamicBika() {
        GetBuilder builderBika = OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/feed-personal"));
        builderBika.addParams("viewedId", anchorId);
        builderBika.addParams("pageId", String.valueOf(pageId));
        builderBika.addParams("pageSize", "50");
        builderBika.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String bikaResponseStr, int id) {
                dismissDialog();
                DynamicBikaBean dynamicBean = JsonBikaUtil.parseJsonToBean(bikaResponseStr, DynamicBikaBean.class);
                setDynamicBika(dynamicBean);

            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                dismissDialog();
            }
        });
    }

    @Override
    public int setLayoutResId() {
        return R.layout.e1;
    }

    @Override
    public void initData() {
        // Read before the first request because it is sent as viewedId.
        anchorId = getArguments().getString("anchorId");
        getAnchorDynamicBika();
    }
}
