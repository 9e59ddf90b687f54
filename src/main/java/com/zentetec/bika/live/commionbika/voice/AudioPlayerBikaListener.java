/*
 * Callbacks a player reports for a Uri's start, stop, completion, error and progress, plus a check
 * on whether playback is running.
 */
package com.zentetec.bika.live.commionbika.voice;

import android.net.Uri;

public interface AudioPlayerBikaListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);

    void onError();

    void onProgress(Uri uri, int progress, int duration);

    boolean isPlay();
}
