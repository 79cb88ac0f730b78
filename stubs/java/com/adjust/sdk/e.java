package com.adjust.sdk;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Adjust attribution SDK (obfuscated name of its Adjust class): no network; it attributes
// the install at start and keeps the events it tracks where a test can read them.
public class e {
    public static f attribution;
    public static final List<h> events = new CopyOnWriteArrayList<>();

    public static void a(g config) {
        if (attribution == null) {
            attribution = new f();
            attribution.c = "Organic";
            attribution.h = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void b() {
    }

    public static f c() {
        return attribution;
    }

    public static void a(h event) {
        events.add(event);
    }
}
