/*
 * Singleton that plays the turntable result tone once through a SoundPool of up to 5 streams.
 * loadSoundBika sets the id, playSoundBika plays it when the pool exists and the activity is
 * running, and stopSoundBika pauses any stream still sounding.
 */
package com.zentetec.bika.live.utilsbika.sound;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

/**
 * 转盘结果提示音
 */
public final class SoundPlayerTurntableResult {
    public SoundPool mSoundPool;

    public int mSoundId = 0;

    public static SoundPlayerTurntableResult getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created lazily when this holder class initializes on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final SoundPlayerTurntableResult INSTANCE = new SoundPlayerTurntableResult();
    }

    private SoundPlayerTurntableResult() {
        initBikaSound();
    }

    public void loadSoundBika(Context context, int resId) {
        // SoundPool loads in the background, so a play right after this may be silent.
        mSoundId = mSoundPool.load(context, resId, 1);
    }

    //初始化
    public void initBikaSound() {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes
                .USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(5).build();
    }

    //检测初始化
    public boolean soundInitSuccess(){
        if(mSoundPool == null){
            return false;
        }else {
            return true;
        }
    }

    //开始
    public void playSoundBika(Activity context) {
        if (mSoundPool == null ) return;
        // A false result from JudeBikaUtils.isActivityRunning ends the call without sound.
        if(!JudeBikaUtils.isActivityRunning(context)){
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float streamCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // E.g. 5 of 15 gives about 0.33 on both channels; loop 0 plays the tone a single time.
        float ratio = streamCurrent / streamMax;
        //播放
        mSoundPool.play(mSoundId, ratio, ratio, 1, 0, 1.0f);
    }
    //停止音乐播放
    public void stopSoundBika(){
        if(mSoundPool == null) return;
        mSoundPool.autoPause();
    }

}
