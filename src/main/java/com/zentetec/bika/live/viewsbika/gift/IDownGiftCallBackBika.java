package com.zentetec.bika.live.viewsbika.gift;

/**
 * 礼物文件下载结果回调
 */
public interface IDownGiftCallBackBika {
    /**
     * @param state 1 = the file is downloaded
     */
    void downSvgCallBack(int position, String giftId, int state);
}
