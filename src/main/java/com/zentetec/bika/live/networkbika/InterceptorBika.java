/*
 * Adds a fixed set of headers to every request that passes through the OkHttp client it is
 * installed in, then forwards the rebuilt request down the chain. The values come from shared app
 * state: channel source, device id, country, region, language, version and login token. They are
 * read at the time of each request, so a changed token or region is sent from the next request on.
 * header() replaces any header of the same name that the caller already set.
 */
package com.zentetec.bika.live.networkbika;

import android.content.Context;
import android.os.Build;

import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 扩展的拦截器，做些统一公共处理
 */
public class InterceptorBika implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        // The context is used only to read the app version name.
        Context context = BasicCommonBika.getAppContext();
        String brand = Build.BRAND;
        Request.Builder requestBuilder = chain.request().newBuilder();

        //渠道来源
        requestBuilder.header("X-Source", NetWorkApplication.sourceBika);
        //设备id
        requestBuilder.header("X-DeviceId", AppBikaUtils.getDeviceIdBika());
        //国家
        requestBuilder.header("X-Country", ConstantBika.getUserCountry());
        //区域id
        requestBuilder.header("X-Region", ConstantBika.getUserRegion());
        //平台
        requestBuilder.header("X-Platform", ConstantBika.PLATFORM_BIKA);
        //内容类型
        requestBuilder.header("Content-Type", "application/json; charset=UTF-8");
        //角色
        requestBuilder.header("X-Role", "1");
        //应用版本
        requestBuilder.header("X-Version", AppBikaUtils.getVersionName(context));
        //系统语言
        requestBuilder.header("X-Lang", ConstantBika.LANG);
        //获取token值
        requestBuilder.header("X-Access-Token", ConstantBika.getLoginToken());
        //手机品牌
        requestBuilder.header("X-Brand", brand);

        return chain.proceed(requestBuilder.build());
    }
}
