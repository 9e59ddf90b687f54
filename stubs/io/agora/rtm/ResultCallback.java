// Stand-in for Agora RTM (not served; needs Agora's servers): the outcome of one request.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
