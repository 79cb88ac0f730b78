/*
 * One public string per SDK key, named exactly like the meta-data keys that startGame writes, such
 * as adjust_token and appkey.
 */
package com.lanvotec.sdk;

// The SDK's keys; onLanvotecInit fills the empty ones from the app's meta-data
public class LanvotecConfig {
    public String adjust_token;
    public String event_adv_token;
    public String event_active_token;
    public String appkey;
    public String rewordvideo;
    public String interstitial;
    public String tapjoy_sdkkey;
    public String tapjoy_offerwall;
}
