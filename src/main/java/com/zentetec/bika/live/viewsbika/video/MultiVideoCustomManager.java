/*
 * Keeps one player manager per key in a static map. getCustomManager creates a manager on first
 * request, releaseAllVideos stops its media player but keeps the entry, and removeManager stops it
 * and drops the entry. All three are synchronized on the class, so concurrent lookups cannot
 * create two managers for one key.
 */
package com.zentetec.bika.live.viewsbika.video;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 多个视频同时播放时，每个播放器(key)各用一个管理器，静音和释放互不影响
 */
public class MultiVideoCustomManager extends GSYVideoBaseManager {

    public static final Map<String, MultiVideoCustomManager> sManagerMap = new HashMap<>();

    public static synchronized MultiVideoCustomManager getCustomManager(String key) {
        MultiVideoCustomManager manager = sManagerMap.get(key);
        if (manager == null) {
            manager = new MultiVideoCustomManager();
            sManagerMap.put(key, manager);
        }
        return manager;
    }

    public static synchronized void releaseAllVideos(String key) {
        MultiVideoCustomManager manager = sManagerMap.get(key);
        if (manager != null) manager.releaseMediaPlayer();
    }

    public static synchronized void removeManager(String key) {
        MultiVideoCustomManager manager = sManagerMap.remove(key);
        if (manager != null) manager.releaseMediaPlayer();
    }
}
