// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): a running request.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {

    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    /** Blocks until the request and its callback are done, whatever the outcome. */
    public void waitUntilFinished() {
        try {
            future.get();
        } catch (ExecutionException ignored) {
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
