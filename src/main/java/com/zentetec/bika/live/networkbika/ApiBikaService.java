package com.zentetec.bika.live.networkbika;

/**
 * API接口进行统一管理
 */
public interface ApiBikaService {

    /**
     * 服务器地址
     */
    String hostBika = getUrl();

    /**
     *阿里云上传token地址
     */
    String aliOssBika = hostBika + "/pixiu/bika/common/aliyun-oss/token";

    String URL_PRIVACY_POLICY = hostBika + "/chat/privacy-policy";
    String URL_TERM_SERVICE = hostBika + "/chat/terms-conditions";

    /**
     * 根据是否为debug包区分测试环境还是线上环境
     */
    static String getUrl() {
        // The setting "bika.host" points the app at another server (the local backend stand-in).
        if (System.getProperty("bika.host") != null) return System.getProperty("bika.host");
        // Interface fields are set once when the class loads, so the host is fixed for the
        // process. If the app context is missing then, the debug check returns false and the live
        // host is used.
        if (NetWorkApplication.isApkInDebugBika()) {
            //测试环境域名
           return "http://test.service.example";
        } else {
            //线上环境域名
            return "https://live.service.example";
        }
    }
}
