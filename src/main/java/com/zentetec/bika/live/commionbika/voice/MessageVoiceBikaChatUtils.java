/*
 * Wires a chat voice-message view so each tap toggles playback of the audio at proxyUrl through
 * AudioPlayerMgrBika.getInstance(). A one-element boolean array records whether this message is
 * playing. The click handler reads it to choose stop or start, and the player callbacks update it.
 * During playback the remaining seconds go to tvDuration and a Lottie animation is loaded into the
 * icon. Stop or completion restores the static icon and the total length. The context must be an
 * Activity, since the callbacks cast it to post text updates to the UI thread.
 */
package com.zentetec.bika.live.commionbika.voice;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

public class MessageVoiceBikaChatUtils {

    public static void setVoiceBikaOnClick(View view, String proxyUrl, Context context, TextView tvDuration, LottieAnimationView voiceImage) {
        // An array rather than a local boolean, so the click listener and the player callbacks can
        // both change the same flag.
        final boolean[] isPlay = {false};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL only shows a toast; nothing is played or stopped.
                if (TextUtils.isEmpty(proxyUrl)) {
                    ToastUtils.show(R.string.i7);
                    return;
                }
                if (isPlay[0]) {
                    AudioPlayerMgrBika.getInstance().stopPlay();
                    isPlay[0] = false;
                    voiceImage.setImageResource(R.mipmap.fh);
                } else {
                    playBikaVoice(isPlay);
                }
            }

            private void playBikaVoice(boolean[] isPlay) {
                //开始播放语音
                AudioPlayerMgrBika.getInstance().startPlay(context, Uri.parse(proxyUrl), new AudioPlayerBikaListener() {
                    // Starts at 1 so isPlay() reports true before the first progress callback sets
                    // the real remaining time.
                    int time = 1;
                    int duration = 0;

                    @Override
                    public boolean isPlay() {
                        return time > 0;
                    }

                    @Override
                    public void onProgress(Uri uri, int totalDuration, int duration) {
                        // The parameter duration shadows this field: the field keeps the total
                        // length in whole seconds, while time becomes the remaining seconds. For
                        // totalDuration 12500 and position 4000, the field becomes 12 and time
                        // becomes (12500 - 4000) / 1000 = 8. isPlay() turns false once less than a
                        // second remains.
                        this.duration = totalDuration / 1000;
                        time = (totalDuration - duration) / 1000;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonBikaUtil.getDurationBika(time) + "''"));
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        voiceImage.setImageResource(R.mipmap.fh);
                        isPlay[0] = false;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonBikaUtil.getDurationBika(duration) + "''"));
                    }

                    @Override
                    public void onStop(Uri uri) {
                        voiceImage.setImageResource(R.mipmap.fh);
                        isPlay[0] = false;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonBikaUtil.getDurationBika(duration) + "''"));
                    }

                    @Override
                    public void onStart(Uri uri) {
                        isPlay[0] = true;
                        // Arabic uses the mirrored animation file; every other language gets the
                        // default one.
                        if (TextUtils.equals("ar", ConstantBika.LANG)) {
                            LoadWebPBika.loadLottieJsonYo(voiceImage, "js_voice_left_ar_bika.json");
                        } else {
                            LoadWebPBika.loadLottieJsonYo(voiceImage, "js_voice_left_bika.json");
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

        });
    }

}
