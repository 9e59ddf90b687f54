/*
 * Handles responses whose payload is encrypted. The body is parsed into ResultBikaBean, and its
 * code picks a branch. Subclasses implement onSuccessBika and onFailureBika. Transport errors and
 * non-zero codes other than 5001 reach onFailureBika, while code 5001 only starts the login flow
 * and calls neither method.
 */
package com.zentetec.bika.live.networkbika;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.bean.ResultBikaBean;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.DecodeBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.TipsBika;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 带aes解密的net请求回调接口
 */

public abstract class DecryptBikaCallBack extends StringCallback {
   @Override
   public void onError(Call call, Exception e, int id) {
       onFailureBika(call, e, id);
   }

   @Override
   public void onResponse(String response, int id) {
       // A body that does not parse yields null, and then neither callback runs.
       ResultBikaBean netBean = JsonBikaUtil.parseJsonToBean(response, ResultBikaBean.class);
       if (netBean != null) {
           if (netBean.getCode() == 0) {
               if (netBean.getData() != null) {
                   // With code 0, the data's string form is decrypted before it reaches
                   // onSuccessBika. Absent data arrives as an empty string instead.
                   onSuccessBika(DecodeBikaUtils.doAESDecrypt(netBean.getData().toString()), id);
               } else {
                   onSuccessBika("", id);
               }
           } else if (5001 == netBean.getCode()) {
               BasicCommonBika.iStartLogin();
           } else if (5404 == netBean.getCode()) {
               // Failures raised from a response carry no call, no exception and id 0 rather than
               // the request id.
               onFailureBika(null, null, 0);
               TipsBika.showLoginFailToast();
           } else {
               onFailureBika(null, null, 0);
               ToastUtils.show(netBean.getMsg());
           }
       }

   }

   public abstract void onSuccessBika(String response, int id);

   public abstract void onFailureBika(Call call, Exception e, int id);
}
