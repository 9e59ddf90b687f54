package com.zentetec.bika.live.inter;

import com.zentetec.bika.live.bean.QueryAnchorBikaBean;

/**
 * Receives the anchor info looked up by uid.
 */
public interface IAnchorInfoCallBack {
    void acceptAnchorInfoBika(QueryAnchorBikaBean anchorBean);
}
