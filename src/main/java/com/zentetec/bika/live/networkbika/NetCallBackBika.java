/*
 * Applies the same code dispatch as the decrypting callback. On success, however, the full
 * undecoded response string goes to onSuccessBika, so subclasses read the JSON envelope
 * themselves, for example its data field. A null parse result returns with no callback, and code
 * 5001 starts login without calling onFailureBika.
 */
package com.zentetec.bika.live.networkbika;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.bean.ResultBikaBean;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.TipsBika;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 无aes解密的net请求回调接口
 */

public abstract class NetCallBackBika extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailureBika(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        ResultBikaBean netBean = JsonBikaUtil.parseJsonToBean(response, ResultBikaBean.class);
        if (netBean == null) {
            return;
        }
        if (netBean.getCode() == 0) {
            onSuccessBika(response, id);
        } else if (5001 == netBean.getCode()) {
            BasicCommonBika.iStartLogin();
        } else if (5404 == netBean.getCode()) {
            onFailureBika(null, null, 0);
            TipsBika.showLoginFailToast();
        } else {
            // Unlike the 5404 branch, which passes 0, the generic failure passes the request id
            // through.
            onFailureBika(null, null, id);
            ToastUtils.show(netBean.getMsg());
        }
    }

    public abstract void onSuccessBika(String response, int id);

    public abstract void onFailureBika(Call call, Exception e, int id);


}
