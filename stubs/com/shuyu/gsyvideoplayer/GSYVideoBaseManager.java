// Stand-in for GSYVideoPlayer (not served; needs native decoders): a manager holds the mute flag and the players it runs.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public abstract class GSYVideoBaseManager {

    private final List<StandardGSYVideoPlayer> players = new ArrayList<>();
    private boolean needMute;

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Called by a player when it starts or stops under this manager. */
    public synchronized void attachPlayer(StandardGSYVideoPlayer player, boolean attach) {
        players.remove(player);
        if (attach) players.add(player);
    }

    /** Releases every player this manager runs. */
    public void releaseMediaPlayer() {
        List<StandardGSYVideoPlayer> copy;
        synchronized (this) {
            copy = new ArrayList<>(players);
        }
        for (StandardGSYVideoPlayer player : copy) {
            player.release();
        }
    }
}
