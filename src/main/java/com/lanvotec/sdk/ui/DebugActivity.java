/*
 * Reads LanvotecApplication.impDataStr once, in onCreate, into a padded TextView; an impression
 * that arrives later shows only when the screen is opened again.
 */
package com.lanvotec.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvotec.sdk.LanvotecApplication;

// Shows the last ad impression the SDK heard of
public class DebugActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        String impression = LanvotecApplication.impDataStr;
        text.setText(impression != null ? impression : "No ad impression yet");
        setContentView(text);
    }
}
