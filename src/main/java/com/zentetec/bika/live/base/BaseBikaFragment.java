package com.zentetec.bika.live.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab and list fragments. A non-zero setLayoutResId() is inflated through data binding
 * into mViewBinding; with 0 the subclass builds its own view in onCreateView. initView() and then
 * initData() run once the view exists.
 */
public abstract class BaseBikaFragment<VB extends ViewDataBinding> extends Fragment {

    protected VB mViewBinding;
    protected BaseBikaActivity mActivity;
    protected Context mContext;

    public abstract int setLayoutResId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (BaseBikaActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (setLayoutResId() != 0) {
            mViewBinding = DataBindingUtil.inflate(inflater, setLayoutResId(), container, false);
            return mViewBinding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void showLoading() {
        mActivity.showLoading();
    }

    public void dismissDialog() {
        mActivity.dismissDialog();
    }
}
