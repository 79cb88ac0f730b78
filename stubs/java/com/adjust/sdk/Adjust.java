package com.adjust.sdk;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Adjust attribution SDK: no network; it attributes the install at start and keeps the events
// it tracks where a test can read them.
public class Adjust {
    public static AdjustAttribution attribution;
    public static final List<AdjustEvent> events = new CopyOnWriteArrayList<>();

    /**
     * Attribution is set at once here; Adjust gets it later from its servers.
     */
    public static void onCreate(AdjustConfig config) {
        if (attribution == null) {
            attribution = new AdjustAttribution();
            attribution.network = "Organic";
            attribution.adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void onResume() {
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }
}
