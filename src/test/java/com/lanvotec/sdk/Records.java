/*
 * Lookups the tests share for checking what the SDK sent out.
 */
package com.lanvotec.sdk;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import vendor.VendorServer;

// What reached attribution (the Adjust stand-in) and the vendor server's replacement
final class Records {
    static AdjustEvent tracked(String eventdata) {
        for (AdjustEvent event : Adjust.events) {
            // Matches the eventdata callback parameter exactly; the first match wins, and no match
            // gives null.
            if (eventdata.equals(event.callbackParameters.get("eventdata"))) return event;
        }
        return null;
    }

    static boolean atVendor(String fragment) {
        for (String line : VendorServer.record) {
            // A substring match, so a fragment can pick out any part of a recorded request line.
            if (line.contains(fragment)) return true;
        }
        return false;
    }
}
