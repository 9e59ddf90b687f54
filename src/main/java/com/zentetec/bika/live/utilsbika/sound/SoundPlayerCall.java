/*
 * Singleton holding one SoundPool of up to 5 streams that loops a loaded call tone. loadSoundBika
 * sets mSoundId, playSoundBika loops it at the music-stream volume, stopSoundBika pauses it, and
 * destroy releases the pool.
 */
package com.zentetec.bika.live.utilsbika.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * 通话提示音
 */
public final class SoundPlayerCall {

    public SoundPool mSoundPool;

    public int mSoundId = 0;

    public static SoundPlayerCall getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final SoundPlayerCall INSTANCE = new SoundPlayerCall();
    }

    private SoundPlayerCall() {
        initBikaSound();
    }

    public void loadSoundBika(Context context, int resId) {
        // Replaces any earlier id; loading is asynchronous, so playing at once may find the sample
        // not ready.
        mSoundId = mSoundPool.load(context, resId, 1);
    }

    //初始化
    public void initBikaSound() {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes
                .USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        mSoundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(5).build();
    }

    //开始
    public void playSoundBika(Context context) {
        if (mSoundPool == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float streamCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Current over maximum music volume, e.g. 6 of 15 gives 0.4 on both channels; loop -1
        // repeats until paused.
        float ratio = streamCurrent / streamMax;
        //播放
        mSoundPool.play(mSoundId, ratio, ratio, 1, -1, 1.0f);
    }
    //停止
    public void stopSoundBika(){
        if(mSoundPool == null) return;
        mSoundPool.autoPause();
    }
    //检测初始化
    public boolean soundInitSuccess(){
        if(mSoundPool == null){
            return false;
        }else {
            return true;
        }
    }
    /** 内存管理*/
    public void destroy() {
        if(mSoundPool == null) return;
        mSoundPool.autoPause();
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
        // With the pool null, soundInitSuccess turns false and play or stop do nothing;
        // initBikaSound must rebuild the pool before loadSoundBika is called again.
        mSoundPool = null;
    }
}
