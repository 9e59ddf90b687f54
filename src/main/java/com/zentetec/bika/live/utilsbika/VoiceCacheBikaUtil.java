/*
 * Holds an HTTP proxy cache server that streams remote media through a local disk cache, created
 * on first request.
 */
package com.zentetec.bika.live.utilsbika;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zentetec.bika.live.utilsbika.file.FileNameBikaGenerator;

public class VoiceCacheBikaUtil {

    public HttpProxyCacheServer proxy;

    public HttpProxyCacheServer getProxy(Context context) {
        // The first call builds the proxy; later calls on the same instance return it and ignore
        // the context.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    public HttpProxyCacheServer newProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        // The cache is capped at 1024 × 1024 × 1024 bytes, which is 1 GiB.
        builder.maxCacheSize(1024 * 1024 * 1024);
        builder.fileNameGenerator(new FileNameBikaGenerator());
        return builder.build();
    }
}
