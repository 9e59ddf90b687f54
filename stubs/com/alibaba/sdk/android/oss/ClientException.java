// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): a failure on this side (file, network, credentials).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
