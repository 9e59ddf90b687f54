// Stand-in for Adjust (attribution needs its servers): records tracked events in memory and sends nothing.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** Enabled once onCreate has been given a config with an app token, as the SDK is. */
public class Adjust {

    private static AdjustConfig config;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized boolean isEnabled() {
        return config != null && config.getAppToken() != null && !config.getAppToken().isEmpty();
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (isEnabled() && event != null) trackedEvents.add(event);
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
