/*
 * Fetches a URL with a GET on a shared background pool, reads the whole body, then tells the
 * listener the fetch succeeded. downResourceBika wraps the work in a task and hands it to
 * executeBikaAsync, which creates the pool on first use. The listener runs on the pool thread, not
 * the caller's, and failures are only logged.
 */
package com.zentetec.bika.live.commionbika.voice;

import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpCacheToolBika {


    public static ExecutorService mExecutorService;

    public static void downResourceBika(final String url, final IDownLoadListener listener) {
        executeBikaAsync(() -> {
            HttpURLConnection connection = null;
            BufferedInputStream in = null;

            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Charset", "utf-8");
                connection.setConnectTimeout(5000);
                connection.setDoInput(true);
                connection.connect();

                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    in = new BufferedInputStream(inputStream);

                    // Drain the response body; the bytes themselves are not kept
                    byte[] cache = new byte[1024 * 8];
                    //noinspection StatementWithEmptyBody
                    while (in.read(cache) != -1) {
                    }
                    // Closing here and again in finally does no harm, since closing an already
                    // closed BufferedInputStream has no effect.
                    in.close();
                }
                // Called only for a 200 response. An exception skips the listener.
                if (listener != null && connection.getResponseCode() == 200) {
                    listener.onDownLoadSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogBikaUtils.d("voice-", e.getMessage());
            } finally {
                // Closes the stream when an exception is thrown between opening it and the close
                // above.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogBikaUtils.d("voice-2", e.getMessage());
                    }
                }

                // Releases the connection whether or not the request succeeded.
                if (connection != null) {
                    connection.disconnect();
                    LogBikaUtils.d("voice-", "disconnect");
                }
            }
        });
    }

    public static void executeBikaAsync(Runnable task) {
        // Lazily creates a cached thread pool, which starts threads as tasks arrive and reuses
        // idle ones, so several downloads can run at the same time.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.execute(task);
    }

    public interface IDownLoadListener {
        void onDownLoadSuccess();
    }
}
