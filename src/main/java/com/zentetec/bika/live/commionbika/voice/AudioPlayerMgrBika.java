package com.zentetec.bika.live.commionbika.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice message at a time. Starting a new one stops the current one first, which then
 * gets onStop. onStart, onStop, onComplete and onError come on the main thread.
 */
public class AudioPlayerMgrBika {

    public static AudioPlayerMgrBika instance;

    public MediaPlayer mediaPlayer;
    public Uri playingUri;
    public AudioPlayerBikaListener playerListener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reports progress every 500 ms while the listener still says it is playing. The listener reads
     * the first number as the total length and the second as the position, both in ms.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && playerListener != null && playerListener.isPlay()) {
                playerListener.onProgress(playingUri, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    public static synchronized AudioPlayerMgrBika getInstance() {
        if (instance == null) {
            instance = new AudioPlayerMgrBika();
        }
        return instance;
    }

    public void startPlay(Context context, Uri uri, AudioPlayerBikaListener listener) {
        stopPlay();
        playingUri = uri;
        playerListener = listener;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            listener.onStart(uri);
            handler.post(progressRunnable);
        });
        player.setOnCompletionListener(mp -> {
            releasePlayer();
            listener.onComplete(uri);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            listener.onError();
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            listener.onError();
        }
    }

    /**
     * Does nothing when nothing is playing.
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        AudioPlayerBikaListener listener = playerListener;
        Uri uri = playingUri;
        releasePlayer();
        if (listener != null) {
            listener.onStop(uri);
        }
    }

    public final void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            // release() is allowed in every player state, including while still preparing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playerListener = null;
        playingUri = null;
    }
}
