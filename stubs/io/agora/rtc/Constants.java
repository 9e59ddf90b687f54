// Stand-in for Agora RTC 3.x (served 3.4.0 lacks the app's BeautyOptions form; needs a media server): the constants the app uses.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int AUDIO_PROFILE_DEFAULT = 0;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
}
