// Stand-in for Agora RTC 3.x (served 3.4.0 lacks this 5-argument form; needs a media server): beauty filter settings, which nothing here draws.
package io.agora.rtc.video;

public class BeautyOptions {

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness, float sharpness) {
    }
}
