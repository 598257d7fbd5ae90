// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (Adjust is not served): records what the app hands it
// (the config of onCreate, the resumed state, every tracked ad revenue) instead of sending it anywhere.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<AdjustAdRevenue> trackedAdRevenues = Collections.synchronizedList(new ArrayList<>());
    private static volatile AdjustConfig config;
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /**
     * Adjust's trackAdRevenue sends the revenue to Adjust's servers. This stub only appends it to
     * a list, which getTrackedAdRevenues copies.
     */
    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        trackedAdRevenues.add(adRevenue);
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static List<AdjustAdRevenue> getTrackedAdRevenues() {
        synchronized (trackedAdRevenues) {
            return new ArrayList<>(trackedAdRevenues);
        }
    }
}
