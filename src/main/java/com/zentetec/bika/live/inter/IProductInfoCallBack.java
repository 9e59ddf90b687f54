package com.zentetec.bika.live.inter;

import com.zentetec.bika.live.bean.BikaProductInfo;

/**
 * Receives the product picked in a store list and its position.
 */
public interface IProductInfoCallBack {
    void getProductInfo(int position, BikaProductInfo productInfo);
}
