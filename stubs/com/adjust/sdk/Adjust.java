// Stand-in for Adjust (attribution needs its servers): never started, since the app does not call onCreate; sends nothing.
package com.adjust.sdk;

public class Adjust {

    public static boolean isEnabled() {
        return false;
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
