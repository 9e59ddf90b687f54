/*
 * Holds process-wide network setup: the channel source string that the interceptor sends, URL
 * building against ApiBikaService.hostBika, one-time OkHttp client configuration, and the debug
 * check that decides which host hostBika resolves to when no bika.host property is set.
 */
package com.zentetec.bika.live.networkbika;

import android.content.pm.ApplicationInfo;

import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 该工具类用于初始化项目中所需要使用有网络请求
 */
public class NetWorkApplication {
    //记录APP下载的渠道来源
    public volatile static String sourceBika = "unknown";

    /**
     * 获取拼装好的完整链接地址
     */
    public static String getFullUrlBika(String url) {
        // Plain concatenation, so paths must start with a slash: /pixiu/bika/logout is appended
        // directly after the host.
        return ApiBikaService.hostBika + url;
    }

    public static void initOkHttpBika() {
        //初始化OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Requests sent through OkHttpUtils after this call get the common headers. The timeouts
        // are 25 s to connect, 40 s to read and 60 s to write.
        builder.addInterceptor(new InterceptorBika());
        builder.connectTimeout(25000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(40000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);

        OkHttpClient okHttpClient = builder.build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 判断当前apk是否是debug版本
     */
    public static boolean isApkInDebugBika() {
        try {
            ApplicationInfo info = BasicCommonBika.getAppContext().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any exception, for example no app context yet, counts as a release build, which
            // selects the live host.
            return false;
        }
    }
}
