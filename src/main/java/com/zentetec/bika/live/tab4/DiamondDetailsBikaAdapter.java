/*
 * Shows one diamond-flow record per list row through data binding, with load-more support from the
 * adapter library.
 */
package com.zentetec.bika.live.tab4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.bean.DiamondDetailsBikaBean;
import com.zentetec.bika.live.databinding.ItemDiamondDetailsBikaBinding;

import java.util.List;

public class DiamondDetailsBikaAdapter extends BaseQuickAdapter<DiamondDetailsBikaBean.FlowsDTO, BaseDataBindingHolder<ItemDiamondDetailsBikaBinding>> implements LoadMoreModule {
    public DiamondDetailsBikaAdapter(int layoutResId, List<DiamondDetailsBikaBean.FlowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDiamondDetailsBikaBinding> holder, DiamondDetailsBikaBean.FlowsDTO item) {
        ItemDiamondDetailsBikaBinding dataBinding = holder.getDataBinding();
        // A null binding leaves the row untouched; executePendingBindings applies the item at once
        // so a recycled row never briefly shows its old record.
        if (null != dataBinding) {
            dataBinding.setDetails(item);
            dataBinding.executePendingBindings();
        }
    }
}
