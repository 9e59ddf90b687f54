/*
 * Loads the user's blacklist from the server into a RecyclerView and lets the user remove entries
 * from it. onCreate binds the views and calls initDataBika, which builds the adapter, requests the
 * list and installs pull-to-refresh; each response goes through setPageInfo into the adapter. A
 * delete tap in a row reaches IOnClickListener, which sends an update request and, on success,
 * drops the row from the adapter and from the local filter data. deleteLoading lets only one
 * update request run at a time.
 */
package com.zentetec.bika.live.tab4;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.BlackListBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.databinding.ActivityBlackListBikaBinding;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：黑名单页面
 */
public class BlackListBikaActivity extends BaseBikaActivity implements IOnClickBikaListener {

    public ActivityBlackListBikaBinding binding;
    public BlackListBikaAdapter mAdapter;
    public List<BlackListBeanBika.DataDTO.BlacklistsDTO> mData;
    /**
     * Set while an update request is in flight and cleared by both callbacks, so further delete
     * taps in that time are ignored.
     */
    public boolean deleteLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBlackListBikaBinding) mViewBinding;
        setTransparencyStatusBarBika();
        setStatusConstraintLayoutBika(this, binding.viewReStatusBar);
        initDataBika();
        binding.ivBackBlank.setOnClickListener(view -> finish());
    }

    @Override
    public void IOnClickListener(View.OnClickListener onClickListener, OnClickBeanBika clickBeanBika) {
        if (deleteLoading) {
            return;
        }
        deleteLoading = true;
        GetBuilder getBuilder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/app/update-black-list"));
        // The adapter fills the click bean's name with the row's blackUid as a string, so this
        // sends that user's id.
        getBuilder.addParams("targetUid", clickBeanBika.getName());
        getBuilder.addParams("type", "1");
        getBuilder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
                // The position is the row's layout position at tap time; removeItem ignores any
                // position outside the current list.
                mAdapter.removeItem(clickBeanBika.getPosition());
                deleteLoading = false;
                // The differ computes a non-empty new list in the background, so the size read
                // here may still count the removed row; "<= 1" shows the empty view whether or not
                // the removal has landed yet.
                if (mAdapter.getDataSize() <= 1) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(R.string.kv);
                // Long.parseLong throws if the name is not numeric; here it is the string form of
                // getBlackUid.
                FiltrationBlackListDataBika.deleteLocalBlackBika(Long.parseLong(clickBeanBika.getName()));
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // A failure only releases the guard, so the row stays and the user can tap again.
                deleteLoading = false;
            }
        });
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener onLongClick, OnClickBeanBika clickBeanBika) {

    }

    public final void getNetDataBika() {
        // The loading dialog appears only for an empty list, so a refresh over rows already shown
        // runs without it.
        if (mAdapter.getDataSize() == 0) {
            showLoading();
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/app/load-black-list"));
        getBuilder.build().execute(new NetCallBackBika() {
            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                dismissDialog();
                // The empty view is shown on failure even if rows are already on screen.
                binding.flNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessBika(String response, int id) {
                dismissDialog();
                BlackListBeanBika callRecordsBean = parseData(response, BlackListBeanBika.class, false);
                setPageInfo(callRecordsBean);
            }
        });
    }

    public final void initDataBika() {
        mData = new ArrayList<>();
        // setRecycler must run before getNetDataBika, which reads mAdapter.getDataSize().
        setRecycler();
        getNetDataBika();
        setBlackListRefreshListener();
    }

    public final void setRecycler() {
        mAdapter = new BlackListBikaAdapter(this, this);
        binding.rlBlank.setLayoutManager(new LinearLayoutManager(this));
        binding.rlBlank.setAdapter(mAdapter);
        binding.attRefreshLayout.setHeaderHeight(40);
    }

    public final void setBlackListRefreshListener() {
        binding.attRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mData.clear();
            getNetDataBika();
            // The refresh header is closed right away, not when the request finishes.
            binding.attRefreshLayout.finishRefresh();
        });
    }

    public final void setPageInfo(BlackListBeanBika callRecordsBean) {
        // A non-empty response replaces the whole adapter list through setDataList.
        if (callRecordsBean != null && callRecordsBean.getData().getBlacklists() != null && callRecordsBean.getData().getBlacklists().size() > 0) {
            mAdapter.setDataList(callRecordsBean.getData().getBlacklists());
            binding.flNoData.setVisibility(View.GONE);
        } else {
            // An empty response keeps the rows already shown and only reveals the empty view when
            // there are none.
            if (mAdapter.getDataSize() == 0) {
                binding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
