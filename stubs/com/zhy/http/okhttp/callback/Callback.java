// Stand-in for okhttputils (com.zhy, not served): the result callback that RequestCall drives.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the main thread while a body is read; only FileCallBack reports it. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
