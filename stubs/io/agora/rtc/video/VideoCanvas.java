// Stand-in for Agora RTC 3.x (served 3.4.0 lacks the app's BeautyOptions form; needs a media server): where a user's video would be drawn.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
