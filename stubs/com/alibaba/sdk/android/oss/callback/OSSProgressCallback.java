// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): bytes sent so far.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
