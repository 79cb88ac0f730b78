package com.lanvotec.sdk;

import com.adjust.sdk.e;
import com.adjust.sdk.h;

import vendor.VendorServer;

// What reached attribution (the Adjust stand-in) and the vendor server's replacement
final class Records {
    static h tracked(String eventdata) {
        for (h event : e.events) {
            if (eventdata.equals(event.parameters.get("eventdata"))) return event;
        }
        return null;
    }

    static boolean atVendor(String fragment) {
        for (String line : VendorServer.record) {
            if (line.contains(fragment)) return true;
        }
        return false;
    }
}
