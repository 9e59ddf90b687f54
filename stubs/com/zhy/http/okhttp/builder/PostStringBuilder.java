// Stand-in for okhttputils (com.zhy, not served): a POST whose body is the given text.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) throw new IllegalArgumentException("url can not be null");
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        // A null content becomes an empty body in this stub, while the library rejects it with
        // IllegalArgumentException.
        RequestBody body = RequestBody.create(content == null ? "" : content, type);
        return new RequestCall(new Request.Builder().url(url).tag(tag).post(body).build());
    }
}
