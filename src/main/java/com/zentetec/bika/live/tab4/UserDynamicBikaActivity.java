/*
 * Full-screen, paged list of one user's feed entries with pull-to-refresh, load-more and a publish
 * button. launchDynamic passes uid, avatar and sourceType as extras. onCreate builds the list and
 * adapter in initDatabika, which also requests the first page, and then wires load-more, refresh
 * and the publish button. Each request sends the uid as viewedId and pageId as the cursor;
 * setDynamicBika appends the page and moves pageId to the last entry's id. Pull-to-refresh and a
 * publish-screen result that carries data both clear the list, reset pageId to 0 and reload. A
 * "bika_dynamic_delete" event shows the no-data overlay.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.databinding.ActivityUserDynamicBikaBinding;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserDynamicBikaActivity extends BaseBikaActivity {

    public ActivityUserDynamicBikaBinding userDynamicBikaBinding;
    public int pageId = 0;
    public List<DynamicBikaBean.FeedsDTO> mUserDynamicData;
    public DynamicBikaAdapter mAdapter;

    /**
     * sourceType 1 switches the title text, and the value is also handed to the adapter.
     */
    public static void launchDynamic(Activity activity, String uid, String imgUrl, int sourceType) {
        Intent intent = new Intent(activity, UserDynamicBikaActivity.class);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("uid", uid);
        intent.putExtra("avatar", imgUrl);
        activity.startActivity(intent);
    }

    public final void setRefreshListener() {
        userDynamicBikaBinding.reRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and the adapter notified before the new request, so stale rows
            // are not shown beside the reloaded page.
            mUserDynamicData.clear();
            mAdapter.notifyDataSetChanged();
            pageId = 0;
            getDynamicbikaData();
            // Called right after the request is sent, not when the response arrives.
            userDynamicBikaBinding.reRefreshLayout.finishRefresh();
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        userDynamicBikaBinding = (ActivityUserDynamicBikaBinding) mViewBinding;
        setStatusConstraintLayoutBika(this, userDynamicBikaBinding.viewTopStatusBar);
        // Must come first, because initLoadMorebika and setRefreshListener use the adapter and
        // list it creates.
        initDatabika();
        initLoadMorebika();
        setRefreshListener();
        initViewListener();

        //动态被删除后显示无数据
        LiveEventBus
                .get("bika_dynamic_delete")
                .observe(this, o -> userDynamicBikaBinding.flNoData.setVisibility(View.VISIBLE));

    }

    /**
     * Appends one page without a duplicate check or clearing; callers that reload clear the list
     * first. Example: 50 rows held and a page of 20 gives notifyItemRangeInserted(50, 20) and
     * pageId set to the 70th entry's id. An empty or null page inserts a range of 0 and ends
     * load-more.
     */
    public final void setDynamicBika(DynamicBikaBean dynamicBean) {
        int dataSize = 0;
        if (null != dynamicBean && null != dynamicBean.getFeeds() && dynamicBean.getFeeds().size() > 0) {
            //用于RecyclerView的刷新
            dataSize = mUserDynamicData.size();
            mUserDynamicData.addAll(dynamicBean.getFeeds());
            if (mUserDynamicData.size() > 0) {
                pageId = mUserDynamicData.get(mUserDynamicData.size() - 1).getId();
            }

            userDynamicBikaBinding.flNoData.setVisibility(View.GONE);
        } else if (mUserDynamicData.size() == 0) {
            userDynamicBikaBinding.flNoData.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(dataSize,
                    null != dynamicBean && null != dynamicBean.getFeeds() ? dynamicBean.getFeeds().size() : 0);
        }

        if (null != dynamicBean && null != dynamicBean.getFeeds() && dynamicBean.getFeeds().size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void initViewListener() {
        //关闭页面
        userDynamicBikaBinding.ivBackDynamic.setOnClickListener(view -> finish());

        // The same key is observed just below to open the publish screen.
        userDynamicBikaBinding.rlPublishDynamicBika.setClickBika(true, "BIKA_PUBLISH_DYNAMIC");

        LiveEventBus
                .get("BIKA_PUBLISH_DYNAMIC")
                .observe(this, o -> {
                    if (!JudeBikaUtils.enableClick()) {
                        return;
                    }
                    // Request code 601 is the one onActivityResult matches to reload.
                    startActivityForResult(new Intent(UserDynamicBikaActivity.this, PublishDynamicBikaActivity.class), 601);
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any 601 result with non-null data triggers a reload; resultCode is not checked.
        if (requestCode == 601 && data != null) {
            mUserDynamicData.clear();
            mAdapter.notifyDataSetChanged();
            pageId = 0;
            getDynamicbikaData();
        }
    }

    public final void getDynamicbikaData() {
        // Shown for every request, including load-more; both callbacks dismiss it.
        showLoading();
        GetBuilder builderBika = OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/feed-personal"));

        builderBika.addParams("viewedId", String.valueOf(getIntent().getStringExtra("uid")));
        builderBika.addParams("pageId", String.valueOf(pageId));
        builderBika.addParams("pageSize", "50");
        builderBika.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String bikaResponseStr, int id) {
                dismissDialog();
                DynamicBikaBean dynamicBean = parseData(bikaResponseStr, DynamicBikaBean.class, false);
                //获取用户动态的数据
                setDynamicBika(dynamicBean);

            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                dismissDialog();
                // Failure marks the load-more attempt as failed rather than ended, so paging is
                // not closed off.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void initLoadMorebika() {
        //加载更多时请求下一页
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDynamicbikaData);
        //设置是否自动加载下一页（第一页不会）
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //第一页不满屏时不触发加载下一页
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void initDatabika() {
        // Defaults to 0 when the extra is missing, which keeps the default title.
        int sourceType = getIntent().getIntExtra("sourceType", 0);

        if (sourceType == 1) {
            userDynamicBikaBinding.tvTitleDynamic.setText(getString(R.string.fr));
        }


        mUserDynamicData = new ArrayList<>();
        mAdapter = new DynamicBikaAdapter(mUserDynamicData, sourceType);
        userDynamicBikaBinding.rlDynamicUserBika.setLayoutManager(new LinearLayoutManager(this));
        userDynamicBikaBinding.rlDynamicUserBika.setAdapter(mAdapter);

        // The first page is requested only after the adapter is attached.
        getDynamicbikaData();

    }


    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

}
