/*
 * Static entry point that connects an app to several services: Adjust attribution and event
 * tracking, IronSource rewarded, interstitial and offerwall ads, the Tapjoy offerwall, AnyThink
 * GDPR consent, Google Play Billing, and the SDK's own HTTP endpoints at sdk_domain.
 * onLanvotecInit must run first. It fills the config from manifest meta-data and starts Adjust and
 * Tapjoy, then a background loop waits for an attribution and a current activity before it starts
 * the ad SDKs and hands the filled LanvotecData to the caller. Every event goes through
 * EventActive, which sends it to Adjust and, once attribution has set the network, to the server.
 * One-shot listeners live in static fields and are cleared when their callback fires. Purchases
 * are matched to orders kept as a JSON list under the "order" key, guarded by one shared lock.
 */
package com.lanvotec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.anythink.core.api.ATGDPRAuthCallback;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;
import com.lanvotec.sdk.ui.COActivity;
import com.lanvotec.sdk.ui.COConfirmActivity;
import com.lanvotec.sdk.ui.DebugActivity;
import com.lanvotec.sdk.utils.DataUtils;
import com.lanvotec.sdk.utils.HTTPSUtils;
import com.lanvotec.sdk.utils.ThreadUtils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * All state is static, so every caller in the process shares one set of listeners, cached data and
 * clients; there is no instance to create.
 */
public class LanvotecApplication {
    private static String TAG = "Lanvotec";
    private static Application app;

    //判断用户的gdpr授权状态的链接
    public static String gdpr_url = "https://sdk.vendor.example/gdpr.html";
    /**
     * Host used to build every server URL in GetDataUrl, AymEvent, CheckEntry and AddOrder.
     */
    private static String sdk_domain = "sdk.vendor.example";

    /**
     * Filled from the Adjust attribution on the UI thread at the end of initialisation. Until then
     * network is null, which makes AymEvent skip its request, and adid is null, which makes
     * AddOrder return without calling back.
     */
    private static LanvotecData lanvotecData = new LanvotecData();
    /**
     * Values assigned here before onLanvotecInit are kept; only empty fields are filled from the
     * manifest meta-data.
     */
    protected static LanvotecConfig config = new LanvotecConfig();

    /**
     * Called once when initialisation finishes and then set to null.
     */
    private static OnLanvotecInitedListener mlistener = null;

    /**
     * Latest IronSource impression, replaced on every impression; its revenue is what
     * onRewardedVideoAdRewarded passes to the reward listener.
     */
    public static String impDataStr = null;
    private static ImpressionData impData = null;
    private static boolean isInitIronSource = false;

    /**
     * One-shot listeners: each is replaced by the latest Show call and set to null after its
     * callback fires.
     */
    private static OnRewardListener mRewardListener = null;
    private static OnInterstitialListener mInterstitialListener = null;
    public static OnLanvotecCashoutListener mCashoutListener = null;
    /**
     * Cash-out table from the server, cached after the first successful fetch; null means it has
     * not been fetched yet.
     */
    private static List<CashOutData> listCashOutData = null;

    /**
     * Credit listeners set by GetOfferwall; each is cleared after the next handled balance
     * response, whether or not new credits were found.
     */
    private static OnGetOfferwallCallback mGetOfferwallIronSourceListener = null;
    private static OnGetOfferwallCallback mGetOfferwallTapjoyListener = null;
    /**
     * Close listeners set by ShowOfferwall and cleared when the matching offerwall closes.
     */
    private static OnOfferwallCallback mOfferwallIronSourceListener = null;
    private static OnOfferwallCallback mOfferwallTapjoyListener = null;

    /**
     * Tapjoy balance listener shared by the first baseline request and by GetOfferwall. It turns
     * the absolute balance that Tapjoy reports into the amount earned since the last check.
     */
    private static TJGetCurrencyBalanceListener currencyListener = new TJGetCurrencyBalanceListener() {
        @Override
        public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
            // Runs only when a caller is waiting or no baseline is stored yet. On the first
            // response the baseline is set to the reported balance, so the difference is zero and
            // nothing is reported. Later, with 120 stored and 150 reported, 30 is reported and 150
            // becomes the new baseline.
            if (mGetOfferwallTapjoyListener != null || DataUtils.getData("Tagjoy_Balance") == null) {
                String str_balance = DataUtils.getData("Tagjoy_Balance");
                if (str_balance == null) {
                    str_balance = String.valueOf(balance);
                    DataUtils.saveData("Tagjoy_Balance", String.valueOf(balance));
                }
                int balance_new = balance - DataUtils.convertToInt(str_balance);
                DataUtils.saveData("Tagjoy_Balance", String.valueOf(balance));

                // Only a rise is reported; a lower balance just moves the stored baseline down.
                if (balance_new > 0) {
                    // The earned amount goes into both value and am of the OW event.
                    EventActive("type=" + EventType.OW.name() + "&name=tapjoy&value=" + String.valueOf(balance_new) + "&am=" + String.valueOf(balance_new));
                    Log.i(TAG, "cur_get " + currencyName + ":" + balance_new);
                    if (mGetOfferwallTapjoyListener != null) {
                        mGetOfferwallTapjoyListener.onCredited(balance_new);
                    }
                }
                // Cleared after every handled response, so each GetOfferwall call gets at most one
                // onCredited.
                mGetOfferwallTapjoyListener = null;
            }
        }

        @Override
        public void onGetCurrencyBalanceResponseFailure(String error) {
            Log.i("Tapjoy", "getCurrencyBalance error: " + error);
        }
    };
    /**
     * Created once Tapjoy connects. It stays null before that, and showTJOfferwall then does
     * nothing.
     */
    private static TJPlacement offerwallPlacement = null;

    /**
     * Built lazily by getBillingClient and reused for all later billing calls.
     */
    private static BillingClient billingClient = null;
    /**
     * Lock object for every read-modify-write of the stored order list.
     */
    private static String purchsyn = "";
    /**
     * Callback of the most recent Pay call; purchase updates from Google Play are routed to it.
     */
    private static PayCallback mPayCallback=null;
    public static GDPRAuthCallback  mGDPRAuthCallback=null;

    /**
     * Sends the string as the eventdata callback parameter of the ad-click Adjust event. Unlike
     * EventActive, it does not reach the server endpoint.
     */
    public static void EventAdvClick(String eventData) {
        AdjustEvent adjustEvent = new AdjustEvent(config.event_adv_token);
        adjustEvent.addCallbackParameter("eventdata", eventData);
        Adjust.trackEvent(adjustEvent);
    }

    // Reports an ad event; with impression data it also carries the network details and revenue
    protected static void AdEvent(String Adtype, String action_type, EventValue event, ImpressionData impData) {
        // With impression data, the country, network, revenue and instance name go into the event
        // string. Without it those keys are sent empty, so the server always receives the same set
        // of keys.
        if (impData != null) {
            String country_name = impData.getCountry();
            String adNetworkName = impData.getAdNetwork();
            double revenue = impData.getRevenue();
            String zoneId = impData.getInstanceName();
            // Only an impression (ENTER) adds an Adjust revenue event in USD. The fresh random
            // order id makes every impression a separate transaction for Adjust.
            if (event == EventValue.ENTER) {
                AdjustEvent adjustEvent = new AdjustEvent(config.event_active_token);
                adjustEvent.setRevenue(revenue, "USD");
                adjustEvent.setOrderId(getRandomIdByUUId());
                Adjust.trackEvent(adjustEvent);
            }
            EventActive("type=" + EventType.AD.name() + "&name=" + Adtype + "&adt=" + action_type + "&value=" + event.name() + "&cn=" + country_name + "&srcnetwork=" + adNetworkName + "&am=" + String.valueOf(revenue) + "&zone=" + zoneId);
        } else {
            EventActive("type=" + EventType.AD.name() + "&name=" + Adtype + "&adt=" + action_type + "&value=" + event.name() + "&cn=&srcnetwork=&am=&zone=");
        }
    }

    /**
     * The EventValue name becomes the value; for example, name "3" with PASS gives
     * type=LEVEL&name=3&value=PASS.
     */
    public static void LevelEvent(String name, EventValue event) {
        Event(EventType.LEVEL.name(), name, event.name());

    }

    public static void CustomEvent(String name, String data) {
        Event(EventType.CUSTOM.name(), name, data);
    }

    /**
     * Values are joined without encoding here; AymEvent URL-encodes the whole string as one
     * parameter later.
     */
    protected static void Event(String type, String name, String data) {
        EventActive("type=" + type + "&name=" + name + "&value=" + data);

    }

    /**
     * Every tracked event ends here. It is sent as an Adjust event under the active token with the
     * string as callback parameter, and the same string goes to the server with activity_kind
     * "event".
     */
    public static void EventActive(String eventData) {
        AdjustEvent event = new AdjustEvent(config.event_active_token);
        event.addCallbackParameter("eventdata",eventData);
        Adjust.trackEvent(event);

        AymEvent("event", eventData);
    }

    /**
     * Reads a string from the application's manifest meta-data. An unknown package gives "", and a
     * missing key gives the null that Bundle.getString returns for it.
     */
    public static String get_meta_data(Application application, String name) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG,"AndroidMainfest的缺少"+name);
            return "";
        }
    }

    public static void onLanvotecInit(OnLanvotecInitedListener listener) {
        mlistener = listener;
        app = OkApplication.get();

        // Each setting keeps a value assigned to config before this call and otherwise falls back
        // to the meta-data entry of the same name.
        if (TextUtils.isEmpty(config.adjust_token)) {
            config.adjust_token = get_meta_data(app, "adjust_token");
        }

        if (TextUtils.isEmpty(config.event_adv_token)) {
            config.event_adv_token = get_meta_data(app, "event_adv_token");
        }

        if (TextUtils.isEmpty(config.event_active_token)) {
            config.event_active_token = get_meta_data(app, "event_active_token");
        }

        if (TextUtils.isEmpty(config.appkey)) {
            config.appkey = get_meta_data(app, "appkey");
        }

        if (TextUtils.isEmpty(config.rewordvideo)) {
            config.rewordvideo = get_meta_data(app, "rewordvideo");
        }


        if (TextUtils.isEmpty(config.interstitial)) {
            config.interstitial = get_meta_data(app, "interstitial");
        }

        if (TextUtils.isEmpty(config.tapjoy_sdkkey)) {
            config.tapjoy_sdkkey = get_meta_data(app, "tapjoy_sdkkey");
        }

        if (TextUtils.isEmpty(config.tapjoy_offerwall)) {
            config.tapjoy_offerwall = get_meta_data(app, "tapjoy_offerwall");
        }

        // Adjust runs in the production environment with verbose logging; the callbacks below only
        // log.
        AdjustConfig adjustConfig = new AdjustConfig(app, config.adjust_token, "production");

        // set log level to verbose
        adjustConfig.setLogLevel(LogLevel.VERBOSE);

//              set attribution changed listener
        adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
            }
        });

//              set event tracking succeeded listener
        adjustConfig.setOnEventTrackingSucceededListener(response -> Log.d(TAG,"eventSuccessResponseData"));

//              set event tracking failed listener
        adjustConfig.setOnEventTrackingFailedListener(response -> Log.d(TAG,"eventFailureResponseData"));

//              set session tracking succeeded listener
        adjustConfig.setOnSessionTrackingSucceededListener(response -> Log.d(TAG,"sessionSuccessResponseData"));

//              set session tracking failed listener
        adjustConfig.setOnSessionTrackingFailedListener(response -> Log.d(TAG,"sessionFailureResponseData"));

        // Lets Adjust keep sending queued events while the app is in the background.
        adjustConfig.setSendInBackground(true);

        Adjust.onCreate(adjustConfig);

        // Tapjoy connects asynchronously; the scheduler set up later polls Tapjoy.isConnected
        // before using it.
        Tapjoy.connect(app, config.tapjoy_sdkkey);

        // Registration only reports activities resumed later. onActivityResumed is therefore
        // called by hand so the Adjust session and the active-time clock start now; null is
        // accepted because that callback never reads its argument.
        AdjustLifecycleCallbacks callbacks = new AdjustLifecycleCallbacks();
        app.registerActivityLifecycleCallbacks(callbacks);
        callbacks.onActivityResumed(null);

        // Waits for the Adjust attribution and a current activity before setting up the ad SDKs
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {

                // in_Succ marks that the one-time setup has run. cur_time gains 500 on that same
                // pass and at once passes the limit of 100, so the loop ends right after the first
                // pass that sees both an attribution and an activity.
                boolean isLoop = true;
                boolean in_Succ = false;
                long cur_time = 0;
                while (isLoop) {
                    // getAttribution returns null until Adjust has an attribution; the loop sleeps
                    // 500 ms per try for that, and also while no activity is current.
                    AdjustAttribution attribution = Adjust.getAttribution();
                    if (attribution != null) {
                        Activity cur_act = OkApplication.getCurrentActivity();
                        if (!in_Succ && cur_act != null) {
                            in_Succ = true;

                            // DataUtils gets this activity as context before any listener below
                            // reads or writes the stored balances.
                            DataUtils.setContext(cur_act);

                            // Set here, before IronSource.init runs in the UI step, so the first
                            // offerwall callbacks are caught.
                            IronSource.setOfferwallListener(new OfferwallListener() {
                                @Override
                                public void onOfferwallAvailable(boolean available) {
                                    Log.d(TAG, "ironsource_onOfferwallAvailable: " + String.valueOf(available));

                                    // With no stored baseline, asking for credits makes
                                    // onOfferwallAdCredited store the current total; once a
                                    // baseline exists, availability changes do nothing.
                                    String balance_str = DataUtils.getData("Ironsource_Balance");
                                    if (balance_str == null) {
                                        IronSource.setUserId(getUserId(attribution.adid));
                                        IronSource.getOfferwallCredits();
                                    }
                                }

                                @Override
                                public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                                    // Uses the same baseline-difference scheme as the Tapjoy
                                    // listener, but on totalCredits. With 40 stored and
                                    // totalCredits 55, 15 is reported and 55 is stored.
                                    if (mGetOfferwallIronSourceListener != null || DataUtils.getData("Ironsource_Balance") == null) {
                                        String str_balance = DataUtils.getData("Ironsource_Balance");
                                        if (str_balance == null ) {
                                            str_balance = String.valueOf(totalCredits);
                                            DataUtils.saveData("Ironsource_Balance", str_balance);
                                        }
                                        int balance_new = totalCredits - DataUtils.convertToInt(str_balance);
                                        DataUtils.saveData("Ironsource_Balance", String.valueOf(totalCredits));
                                        if (balance_new >0){
                                            LanvotecApplication.EventActive("type=" + EventType.OW.name() + "&name=ironsource&value=" + String.valueOf(balance_new)+"&am="+String.valueOf(balance_new));
                                            if (mGetOfferwallIronSourceListener!=null){
                                                mGetOfferwallIronSourceListener.onCredited(balance_new);
                                            }
                                        }
                                        mGetOfferwallIronSourceListener = null;
                                    }
                                    Log.i(TAG, "cur_get ironsource_offerwallCredited:" + credits);
                                    // Returning true tells IronSource the credits were handled.
                                    return true;
                                }

                                @Override
                                public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                                    Log.i(TAG, ironSourceError.toString());
                                }

                                @Override
                                public void onOfferwallOpened() {

                                }

                                @Override
                                public void onOfferwallShowFailed(IronSourceError ironSourceError) {

                                }

                                @Override
                                public void onOfferwallClosed() {
                                    if (mOfferwallIronSourceListener != null) {
                                        mOfferwallIronSourceListener.onClosed();
                                        mOfferwallIronSourceListener = null;
                                    }
                                    Log.d(TAG, "ironsource_offerwallClosed");
                                }
                            });
                            // The user id is the adid with the package name appended, so offerwall
                            // credits are kept per app and device.
                            IronSource.setUserId(getUserId(attribution.adid));
                            SupersonicConfig.getConfigObj().setClientSideCallbacks(true); // tells SDK to report reward


                        }
                        if (in_Succ) cur_time += 500;
                        if (cur_time >= 100) {
                            isLoop = false;

                            // Copying the attribution, checking consent and starting the ads all
                            // run on the UI thread.
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {

                                    // adgroup, creative and network default to "0", so URLEncoder
                                    // in AymEvent and AddOrder never receives null; adid is copied
                                    // as it is and may stay null.
                                    lanvotecData.adgroup = attribution.adgroup;
                                    if (lanvotecData.adgroup == null) lanvotecData.adgroup = "0";
                                    lanvotecData.creative = attribution.creative;
                                    if (lanvotecData.creative == null) lanvotecData.creative = "0";
                                    lanvotecData.network = attribution.network;
                                    if (lanvotecData.network == null) lanvotecData.network = "0";
                                    lanvotecData.adid = attribution.adid;

                                    // Only the exact network name "Organic" counts as organic.
                                    if (lanvotecData.network.equals("Organic")) {
                                        lanvotecData.is_organic = true;
                                    } else {
                                        lanvotecData.is_organic = false;
                                    }


                                    // From Android P, each process that uses WebView needs its own
                                    // data directory, so processes other than the main one get
                                    // their process name as a suffix.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                        String processName = Application.getProcessName();
                                        if (!app.getPackageName().equals(processName)) {
                                            WebView.setDataDirectorySuffix(processName);
                                        }
                                    }


                                    // GDPR
                                    ATSDK.checkIsEuTraffic(app, new NetTrafficeCallback() {
                                        @Override
                                        public void onResultCallback(boolean isEuTraffic) {
                                            if (app != null) {
                                                if (isEuTraffic) {
                                                    // "1" means personalised consent; any other
                                                    // non-empty value means refusal.
                                                    String isagree = DataUtils.getData("isAgree");
                                                    if (!TextUtils.isEmpty(isagree)) {
                                                        if (isagree.equals("1")) {
                                                            IronSource.setConsent(true);
                                                        } else {
                                                            IronSource.setConsent(false);
                                                        }
                                                    } else {
                                                        if (ATSDK.getGDPRDataLevel(app) == ATSDK.UNKNOWN) {
                                                            ATSDK.showGdprAuth(app, new ATGDPRAuthCallback() {
                                                                @Override
                                                                public void onAuthResult(int result) {
                                                                    if (result == ATSDK.PERSONALIZED) {
                                                                        DataUtils.saveData("isAgree", "1");
                                                                        IronSource.setConsent(true);
                                                                    } else {
                                                                        DataUtils.saveData("isAgree", "0");
                                                                        IronSource.setConsent(false);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onPageLoadFail() {
                                                                    Log.d(TAG, "GDPR page load fail");
                                                                    IronSource.setConsent(true);
                                                                }
                                                            });
                                                        } else {
                                                            if (ATSDK.getGDPRDataLevel(app) == ATSDK.PERSONALIZED) {
                                                                DataUtils.saveData("isAgree", "1");
                                                                IronSource.setConsent(true);
                                                            } else {
                                                                DataUtils.saveData("isAgree", "0");
                                                                IronSource.setConsent(false);
                                                            }
                                                        }
                                                    }

                                                }
                                                Log.d(TAG, "checkIsEuTraffic_onResultCallback:" + isEuTraffic);
                                            }

                                        }

                                        @Override
                                        public void onErrorCallback(String error) {
                                            Log.d(TAG, "checkIsEuTraffic_onErrorCallback:" + error);
                                        }
                                    });


                                    // The listeners are in place before IronSource.init. The first
                                    // interstitial is requested right after init, so one can be
                                    // ready before ShowInterstitialAd is called.
                                    RewardVideoAdInit();
                                    InterstitialAdInit();

                                    IronSource.setAdaptersDebug(false);

                                    IronSource.init(cur_act, config.appkey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

                                    IronSource.loadInterstitial();

                                    IntegrationHelper.validateIntegration(cur_act);


                                    // The caller gets LanvotecData once the attribution fields are
                                    // filled and the ads are started. Consent may still be
                                    // pending, because checkIsEuTraffic answers asynchronously.
                                    if (mlistener != null) {
                                        mlistener.onLanvotecInited(lanvotecData);
                                        mlistener = null;
                                    }

                                    // Polls every 500 ms for the Tapjoy connection, giving up after 15 s
                                    ThreadUtils.Scheduler(new ThreadUtils.SchedulerCallback() {
                                        @Override
                                        public void run(Timer tm, int count) {
                                            // With 500 ms ticks, the count*500 >= 15000 test stops
                                            // polling after 30 ticks without a connection.
                                            if (Tapjoy.isConnected()) {
                                                Log.d(TAG, "Tagjoy_onConnectSuccess");
                                                Tapjoy.setUserID(getUserId(attribution.adid));
                                                // Asks for the balance only when no baseline is
                                                // stored, so that response only records it.
                                                if (DataUtils.getData("Tagjoy_Balance") == null) {
                                                    Tapjoy.getCurrencyBalance(currencyListener);
                                                }
                                                Tapjoy.setActivity(cur_act);
                                                // The placement name falls back to
                                                // "Tapjoy_Offerwall" when config has none.
                                                String name = config.tapjoy_offerwall;
                                                if (TextUtils.isEmpty(name)) {
                                                    name = "Tapjoy_Offerwall";
                                                }
                                                offerwallPlacement = Tapjoy.getPlacement(name, new TJPlacementListener() {
                                                    @Override
                                                    public void onRequestSuccess(TJPlacement placement) {
                                                        Log.d(TAG, "Tapjoy onRequestSuccess for placement " + placement.getName());
                                                        if (!placement.isContentAvailable()) {
                                                            Log.d(TAG, "Tapjoy No Offerwall content available");
                                                        }

                                                    }

                                                    @Override
                                                    public void onRequestFailure(TJPlacement placement, TJError error) {
                                                        Log.d(TAG,"Tapjoy Offerwall onRequestFailure: "+error.message);
                                                    }

                                                    @Override
                                                    public void onContentReady(TJPlacement placement) {
                                                        Log.d(TAG,"Tapjoy Offerwall onContentReady");
                                                    }

                                                    @Override
                                                    public void onContentShow(TJPlacement placement) {

                                                    }

                                                    @Override
                                                    public void onContentDismiss(TJPlacement placement) {
                                                        if (mOfferwallTapjoyListener != null) {
                                                            mOfferwallTapjoyListener.onClosed();
                                                            mOfferwallTapjoyListener = null;
                                                        }


                                                        // Requests fresh content after each dismiss, so the
                                                        // next ShowOfferwall can find content ready.
                                                        placement.requestContent();

                                                        Log.d(TAG,"Tagjoy offerwall closed " + placement.getName());
                                                    }

                                                    @Override
                                                    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

                                                    }

                                                    @Override
                                                    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

                                                        Log.d(TAG,"onRewardRequest: itemid " + itemId);
                                                    }

                                                    @Override
                                                    public void onClick(TJPlacement placement) {
                                                        Log.d(TAG,"onClick for placement " + placement.getName());
                                                    }
                                                });
                                                // Starts the first content request; showTJOfferwall
                                                // later checks isContentReady before showing. The
                                                // timer is cancelled because the connection is now
                                                // in use.
                                                offerwallPlacement.requestContent();
                                                tm.cancel();
                                            } else if (count * 500 >= 15000) {
                                                tm.cancel();
                                            }
                                        }
                                    }, 500, 500);

                                }
                            });

                        } else {
                            SystemClock.sleep(500);
                        }
                    } else {
                        SystemClock.sleep(500);
                    }

                }
            }
        });


    }

    private static void RewardVideoAdInit() {
        // Stores each impression and reports it as ENTER, with the ad unit as name and the
        // placement as action type; this is where the Adjust revenue events come from.
        IronSource.addImpressionDataListener(new ImpressionDataListener() {
            @Override
            public void onImpressionSuccess(ImpressionData impressionData) {
                LanvotecApplication.impData = impressionData;
                LanvotecApplication.impDataStr = impressionData.toString();
                LanvotecApplication.AdEvent(impressionData.getAdUnit(), impressionData.getPlacement(), EventValue.ENTER, impressionData);
            }
        });

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                if (available) {
                    Log.d(TAG, "onRewardedVideoAdLoaded");
                } else {
                    Log.d(TAG, "onRewardedVideoAdFailed");
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {
                // Video end, show failure and click are reported without impression data, so their
                // event strings carry empty name, network and revenue fields.
                LanvotecApplication.AdEvent("", "", EventValue.PASS,null);
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(TAG, "onReward:\n");
                // The revenue passed on is that of the most recent impression of any ad unit, or 0
                // if no impression has arrived yet.
                double revenue = 0;
                if (impData != null) {
                    revenue = impData.getRevenue();
                }
                if (mRewardListener != null) {
                    mRewardListener.onReward(revenue);
                    // Cleared so that each ShowRewardVideoAd call is rewarded at most once.
                    mRewardListener = null;
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                LanvotecApplication.AdEvent("", "", EventValue.FAIL,null);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                LanvotecApplication.AdEvent("", "", EventValue.CLICK,null);
            }
        });

    }

    /**
     * The listener is stored even when no video is available. In that case nothing is shown, and
     * it stays set until a later reward arrives.
     */
    public static void ShowRewardVideoAd(Activity activity, OnRewardListener listener) {
        mRewardListener = listener;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public static boolean RewardAdIsReady() {
        if (IronSource.isRewardedVideoAvailable()) return true;
        else return false;
    }

    public static boolean InterstitialIsReady() {
        if (IronSource.isInterstitialReady()) return true;
        else return false;
    }

    /**
     * Interstitial callbacks only log, reload and report PASS and CLICK events; the close callback
     * is the only one that reaches the caller.
     */
    private static void InterstitialAdInit() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

                Log.d(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                Log.d(TAG, "onInterstitialAdLoadFail:" + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

                Log.d(TAG, "onInterstitialAdClose");
                // Reloads on every close, so an ad can be ready for the next ShowInterstitialAd.
                IronSource.loadInterstitial();
                if (mInterstitialListener != null) {
                    mInterstitialListener.onClosed();
                    mInterstitialListener = null;
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

                Log.d(TAG, "onInterstitialAdVideoEnd");
                // PASS is reported as soon as the ad is shown, not when it is closed.
                LanvotecApplication.AdEvent("", "", EventValue.PASS,null);

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                Log.d(TAG,"onInterstitialAdVideoError:"+ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked() {

                LanvotecApplication.AdEvent("", "", EventValue.CLICK,null);
            }
        });

    }

    /**
     * When no ad is ready this only starts a load. Nothing is shown, and the listener then fires
     * on a later close.
     */
    public static void ShowInterstitialAd(Activity activity, OnInterstitialListener listner) {
        mInterstitialListener = listner;
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }

    }

    //--------------------------------------------------------------------------------Cash-out

    public static void CashOut(Activity activity, double amount) {
        // Opens the cash-out screen with only the amount; no listener is stored.
        Intent i = new Intent(activity, COActivity.class);
        i.putExtra("amount", amount);
        activity.startActivity(i);
    }

    private static void CashOut(Activity activity, double amount, OnLanvotecCashoutListener listener) {
        // Only one cash-out listener at a time: while mCashoutListener is set, further requests
        // are ignored, and nothing in this class sets it back to null.
        if (mCashoutListener == null) {
            mCashoutListener = listener;
            Intent i = new Intent(activity, COActivity.class);
            i.putExtra("amount", amount);
            activity.startActivity(i);
        }
    }

    public static void CashOut(Activity activity, CashOutData cash, int gold, int days, int watchsum, double amount, OnLanvotecCashoutListener listener) {
        // Requirements are checked in the order coins, login days, watched videos, and the first
        // one not met opens the confirm screen with btntype 1 and a message. For example, gold 80
        // against cash.gold 100 shows "You need 100 coins to cash out".
        if (gold < cash.gold) {
            Intent i = new Intent(activity, COConfirmActivity.class);
            i.putExtra("btntype",1);
            i.putExtra("title","cash-out failure");
            i.putExtra("content","You need "+cash.gold+" coins to cash out");
            activity.startActivity(i);
        } else {
            if (days < cash.days) {
                Intent i = new Intent(activity, COConfirmActivity.class);
                i.putExtra("btntype",1);
                i.putExtra("title","cash-out failure");
                i.putExtra("content","You need to login "+cash.days+" days to cashout");
                activity.startActivity(i);
            } else {
                if (watchsum < cash.watch) {
                    Intent i = new Intent(activity, COConfirmActivity.class);
                    i.putExtra("btntype",1);
                    i.putExtra("title","cash-out failure");
                    i.putExtra("content","You need to watch "+watchsum+"/"+cash.watch+" double rewards video to cashout");
                    activity.startActivity(i);
                } else {
                    // Only after all three checks pass is COActivity opened with the amount and
                    // the user's counts, and only when no cash-out listener is pending.
                    if (mCashoutListener == null) {
                        mCashoutListener = listener;
                        Intent i = new Intent(activity, COActivity.class);
                        i.putExtra("amount", amount);
                        i.putExtra("gold", gold);
                        i.putExtra("days", days);
                        i.putExtra("watch", watchsum);
                        activity.startActivity(i);
                    }
                }
            }
        }
    }


    //---------------------------------------getdata

    protected static String GetDataUrl() {
        // The server's currency table is chosen by the app's package name.
        String pack = OkApplication.getPackageName();
        return "https://" + sdk_domain + "/getdata.html?act=currency&package=" + pack;
    }

    public static void GetGoldCashOut(OnGetGoldCashOutListener listner) {
        // Fetched at most once. A successful reply is parsed with fastjson and cached, and a null
        // parse result becomes an empty list. On failure an empty list goes to the listener but
        // nothing is cached, so the next call tries again.
        if (listCashOutData == null) {
            HTTPSUtils.HttpGet(GetDataUrl(), new HTTPSUtils.OnResponseListener() {
                @Override
                public void OnResponse(boolean success, String response) {
                    if (success) {
                        List<CashOutData> list = JSON.parseArray(response, CashOutData.class);
                        if (list == null) list = new ArrayList<>();
                        listCashOutData = list;
                        if (listner != null) {
                            listner.onGetGoldCashOut(list);
                        }
                    } else {
                        List<CashOutData> list = new ArrayList<>();
                        if (listner != null) {
                            listner.onGetGoldCashOut(list);
                        }
                    }
                }
            });
        } else {
            if (listner != null) {
                listner.onGetGoldCashOut(listCashOutData);
            }
        }
    }

    /**
     * Builds a 16-character numeric id from one random digit and the absolute UUID hash padded
     * with zeros to 15 digits; digit 7 and hash 123456 give "7000000000123456". It serves as the
     * request nonce, the Adjust order id and the devOrderCode of orders created for unknown
     * purchases.
     */
    public static String getRandomIdByUUId() {
        //生成0~9的随机数
        int digit = (int) (Math.random() * 10);
        //生成uuid的hashcode值
        int hash = UUID.randomUUID().toString().hashCode();
        //有可能是负数
        if (hash < 0) {
            hash = -hash;
        }
        //int最大值是10位的
        return String.valueOf(digit) + String.format("%015d", hash);

    }

    /**
     * Sends the event together with the attribution fields to the server's event endpoint. It
     * returns early until initialisation has set the network, so events before that reach Adjust
     * only.
     */
    private static void AymEvent(String event, String data) {
        if (lanvotecData.network == null) return;
        String random_id = getRandomIdByUUId();
        String pack = OkApplication.getPackageName();

        HTTPSUtils.HttpGet(new StringBuffer()
                .append("https://" + sdk_domain + "/api/event.php?act=event")
                .append("&app_name=" + pack)
                .append("&adid=" + lanvotecData.adid)
                .append("&network_name=" + URLEncoder.encode(lanvotecData.network))
                .append("&adgroup_name=" + URLEncoder.encode(lanvotecData.adgroup))
                .append("&creative_name=" + URLEncoder.encode(lanvotecData.creative))
                .append("&activity_kind=" + event)
                .append("&eventdata=" + URLEncoder.encode(data))
                .append("&random=" + random_id)
                .toString(), new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean success, String response) {
                if (success) {
                    Log.d(TAG, "AymEvent_Success");
                } else {
                    Log.d(TAG, "AymEvent_Faile");
                }
            }
        });
    }

    /**
     * Sends the raw attribution to the entry-check endpoint. Without an adid it returns and the
     * callback is never called; otherwise the callback gets the success flag and the raw response
     * in both cases.
     */
    private static void CheckEntry(AdjustAttribution attribution, CheckStateCallback callback) {
        if (attribution.adid == null) return;
        String random_id = getRandomIdByUUId();
        String pack = OkApplication.getPackageName();

        HTTPSUtils.HttpGet(new StringBuffer()
                .append("https://" + sdk_domain + "/api/check.php?act=entry")
                .append("&app=" + pack)
                .append("&adid=" + attribution.adid)
                .append("&network_name=" + URLEncoder.encode(attribution.network))
                .append("&adgroup_name=" + URLEncoder.encode(attribution.adgroup))
                .append("&creative_name=" + URLEncoder.encode(attribution.creative))
                .append("&random=" + random_id)
                .toString(), new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean success, String response) {
                if (success) {
                    if (callback != null) {
                        callback.onResult(success, response);
                    }
                    Log.d(TAG, "CheckEntry_Success");
                } else {
                    if (callback != null) {
                        callback.onResult(success, response);
                    }
                    Log.d(TAG, "CheckEntry_Faile");
                }
            }
        });
    }

    /**
     * Registers a paid order with the server; the consume field of the parsed OrderResult tells
     * QueryAllPurchases whether to consume. Without an adid it returns without calling back, so
     * that purchase is neither consumed nor reported.
     */
    private static void AddOrder(Order order, AddOrderCallback callback) {
        if (lanvotecData.adid == null) return;
        String random_id = getRandomIdByUUId();
        String pack = OkApplication.getPackageName();

        HTTPSUtils.HttpGet(new StringBuffer()
                .append("https://" + sdk_domain + "/api/ggorder.php?act=add")
                .append("&app=" + pack)
                .append("&adid=" + lanvotecData.adid)
                .append("&pid=" + order.productId)
                .append("&token=" + order.token)
                .append("&network_name=" + URLEncoder.encode(lanvotecData.network))
                .append("&adgroup_name=" + URLEncoder.encode(lanvotecData.adgroup))
                .append("&creative_name=" + URLEncoder.encode(lanvotecData.creative))
                .append("&devOrderCode=" + order.devOrderCode)
                .append("&serverName=" + order.serverName)
                .append("&uid=" + order.user)
                .append("&devParams=" + URLEncoder.encode(order.devParams))
                .append("&random=" + random_id)
                .toString(), new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean success, String response) {
                if (success) {
                    OrderResult result = JSON.parseObject(response, OrderResult.class);
                    if (callback != null) {
                        callback.onResult(success, result);
                    }
                    Log.d(TAG, "AddOrder_Success");
                } else {
                    if (callback != null) {
                        callback.onResult(success, null);
                    }
                    Log.d(TAG, "AddOrder_Faile");
                }
            }
        });
    }

    public static void Vibrator(long[] patter) {
        Vibrator vibrator = (Vibrator) OkApplication.get().getSystemService(Context.VIBRATOR_SERVICE);//获得系统震动服务
        vibrator.vibrate(patter, -1); //-1 不重复 非-1为从一个下标值开始重复
    }

//--------------------------------------------------------------------------------Offerwall
    public static void GetOfferwall(OfferwallType type, OnGetOfferwallCallback listener){
        // For IronSource, the user id is set again and the answer arrives in
        // onOfferwallAdCredited. For Tapjoy, the answer arrives in currencyListener. Any other
        // type does nothing.
        if (type == OfferwallType.IRONSOURCE){
            mGetOfferwallIronSourceListener = listener;
            IronSource.setUserId(getUserId(lanvotecData.adid));
            IronSource.getOfferwallCredits();
        }else if (type == OfferwallType.TAPJOY){
            mGetOfferwallTapjoyListener = listener;
            Tapjoy.getCurrencyBalance(currencyListener);
        }
    }

    /**
     * Joins the two without a separator; adid "abc" and package "com.game" give "abccom.game".
     */
    private static String getUserId(String adid) {
        String package_raw = OkApplication.get().getPackageName();
        return adid + package_raw;
    }


    /**
     * IronSource shows a toast when no offerwall is available but keeps the listener. Tapjoy shows
     * only when content is ready and otherwise does nothing, also keeping the listener.
     */
    public static void ShowOfferwall(OfferwallType type, OnOfferwallCallback listener){
        if (type == OfferwallType.IRONSOURCE){
            mOfferwallIronSourceListener = listener;
            if (IronSource.isOfferwallAvailable()) {
                IronSource.showOfferwall();
            } else {
                Toast.makeText( OkApplication.getCurrentActivity().getApplicationContext(),"Fail to load offerwall, please relaunch the game.", Toast.LENGTH_LONG).show();
            }
        }else if (type == OfferwallType.TAPJOY){
            mOfferwallTapjoyListener = listener;
            showTJOfferwall();
        }
    }

    private static void showTJOfferwall(){
        if (offerwallPlacement != null && offerwallPlacement.isContentReady()){
            offerwallPlacement.showContent();
        }
    }

    /**
     * Play in-app review: requestReviewFlow must succeed before launchReviewFlow. A failed request
     * is ignored, and the flow's completion does not say whether a review was written.
     */
    public static void GGAppReview() {

        Activity context = OkApplication.getCurrentActivity();
        ReviewManager manager = ReviewManagerFactory.create(context);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(context, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Nothing to do once the review flow has finished.
                        }
                    });
                }
            }
        });
    }

/**
 * Stores or updates one order in the JSON list under "order": expired orders for the same product
 * are dropped first, then a devOrderCode collision is resolved.
 */
private static void AddLocalOrder(Order order) {
    synchronized (purchsyn) {
        List<Order> orders = JSON.parseArray(DataUtils.getData("order"), Order.class);
        if (orders == null) orders = new ArrayList<>();

        boolean isadd = true;

        //移除超过超时时间的订单
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order data = orders.get(i);
            if (data.productId.equals(order.productId)) {
                if (data.token.equals("")) {
                    // Pending orders (empty token) expire after one hour and paid ones after 48
                    // hours (172,800,000 ms); only orders for this order's product are pruned.
                    if (System.currentTimeMillis() - data.addtime >= 60 * 60 * 1000) {
                        orders.remove(i);
                    }
                } else {
                    if (System.currentTimeMillis() - data.addtime >= 60 * 60 * 1000 * 48) {
                        orders.remove(i);
                    }
                }
            }
        }

        for (int i = 0; i < orders.size(); i++) {
            Order data = orders.get(i);

            // With the same devOrderCode, a stored pending entry is replaced by the new one, while
            // a stored entry that already has a token is kept and the new one is dropped.
            // QueryAllPurchases relies on this to add a token to a pending order by adding it
            // again.
            if (data.devOrderCode.equals(order.devOrderCode)) {
                if (data.token.equals("")) {
                    orders.remove(i);
                    isadd = true;
                    break;
                } else {
                    isadd = false;
                    break;
                }
            }

        }

        if (isadd) {
            // addtime is set only once, so an order added again with its token keeps its original
            // time and its 48-hour limit counts from creation.
            if (order.addtime == 0) order.addtime = System.currentTimeMillis();
            orders.add(order);
            DataUtils.saveData("order", JSON.toJSONString(orders));
        }
    }
}

    /**
     * Removes the first order with this token and saves the list even when none matched; it
     * returns the removed order or null.
     */
    private static Order RemoveLocalOrder(String token) {
        Order find = null;
        synchronized (purchsyn) {
            List<Order> orders = JSON.parseArray(DataUtils.getData("order"), Order.class);
            if (orders == null) orders = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {

                Order data = orders.get(i);
                if (data.token.equals(token)) {
                    orders.remove(i);
                    find = data;
                    break;
                }

            }
            DataUtils.saveData("order", JSON.toJSONString(orders));
        }
        return find;
    }

    /**
     * Returns the first pending order for the product; QueryAllPurchases uses it to tie a new
     * purchase to the order that Pay stored.
     */
    private static Order GetLocalOrderByPid(String pid) {
        synchronized (purchsyn) {
            List<Order> orders = JSON.parseArray(DataUtils.getData("order"), Order.class);
            if (orders == null) orders = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                Order data = orders.get(i);
                if ((data.productId.equals(pid)) && (data.token.equals(""))) {
                    return data;
                }
            }
            return null;
        }
    }

    private static Order GetLocalOrderByToken(String token) {
        synchronized (purchsyn) {
            List<Order> orders = JSON.parseArray(DataUtils.getData("order"), Order.class);
            if (orders == null) orders = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                Order data = orders.get(i);
                if (data.token.equals(token)) {
                    return data;
                }
            }
            return null;
        }
    }

    /**
     * Builds the client once, with the application context and pending purchases enabled. The
     * ready callback fires at once if connected, or after a successful setup; after a failed setup
     * or a disconnect it never fires. The client is returned right away and may not be connected
     * yet.
     */
    private static BillingClient getBillingClient(BillingReadyCallback readyCallback){
        if (billingClient == null) {
            Activity cur_act = OkApplication.getCurrentActivity();
            billingClient = BillingClient.newBuilder(cur_act.getApplicationContext())
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                            int responseCode = billingResult.getResponseCode();
                            // Both OK and ITEM_ALREADY_OWNED rescan all owned purchases through
                            // QueryAllPurchases with the latest Pay callback, instead of using the
                            // purchases list passed in, so an owned item that was never consumed
                            // is finished there too.
                            if (responseCode == BillingResponseCode.OK || responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                                Log.d(TAG,"\u8d2d\u4e70\u6210\u529f/\u5df2\u8d2d\u4e70");
                                Log.d(TAG,"purchase:$purchase");
                                LanvotecApplication.QueryAllPurchases(mPayCallback);
                            } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
                                // Handle an error caused by a user cancelling the purchase flow.
                                Log.d(TAG,"用户取消购买");
                                // Cancellation reaches the caller as onError with the response
                                // code and "cancel"; other failures pass the debug message.
                                if (mPayCallback!=null){
                                    mPayCallback.onError(billingResult.getResponseCode(),"cancel");
                                }
                            } else {
                                Log.d(TAG,"onPurchasesUpdated :${billingResult.responseCode}");
                                Log.d(TAG,"onPurchasesUpdated :${billingResult.debugMessage}");
                                if (mPayCallback!=null){
                                    mPayCallback.onError(billingResult.getResponseCode(),billingResult.getDebugMessage());
                                }
                            }
                        }
                    })
                    .build();

        }

        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {

                        if (readyCallback!=null){
                            readyCallback.onReady();
                        }
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }else{
            if (readyCallback!=null){
                readyCallback.onReady();
            }
        }

        return billingClient;
    }

    //----------------------------------------------------------Pay---------------------------------
    public static void Pay(Order order, PayCallback callback){
        // The order is stored before the billing flow starts. When the purchase comes back,
        // QueryAllPurchases can then find it by product id and carry its devOrderCode through to
        // onPayed.
        mPayCallback = callback;
        AddLocalOrder(order);

        Activity cur_act = OkApplication.getCurrentActivity();
        billingClient = getBillingClient(new BillingReadyCallback() {
            @Override
            public void onReady() {

                String skuId = order.productId;
                List<String> skuList = new ArrayList<>();
                skuList.add(skuId);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                // Looks up the single in-app product and launches the flow for the entry whose sku
                // matches. If the lookup fails or nothing matches, no flow starts and the callback
                // is never called.
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                if (skuId.equals(skuDetails.getSku())) {
                                    Log.d(TAG,"商品信息:$skuDetails");
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    billingClient.launchBillingFlow(cur_act, billingFlowParams);
                                    Log.d(TAG,"launchBilling:${responseCode.responseCode}");
                                    Log.d(TAG,"launchBilling:${responseCode.debugMessage}");
                                    break;
                                }
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Walks all owned in-app purchases, including ones left from earlier sessions. Only PURCHASED
     * ones are handled; pending ones wait for a later call.
     */
    public static void QueryAllPurchases(PayCallback callback) {
        getBillingClient(new BillingReadyCallback() {
            @Override
            public void onReady() {
                for (Purchase purchase : billingClient.queryPurchases("inapp").getPurchasesList()) {
                    Log.d(TAG,purchase.toString());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Matching tries the token first, then the pending order for the product,
                        // which gains the token, and otherwise creates a new order with a random
                        // devOrderCode. Example: a pending order {gem100, A1, ""} and purchase
                        // token T for gem100. The token lookup misses, the product lookup finds A1
                        // and stores it again with token T, and after the server reply
                        // onPayed("A1","gem100") follows.
                        Order order = GetLocalOrderByToken(purchase.getPurchaseToken());
                        if (order == null) {
                            order = GetLocalOrderByPid(purchase.getSku());
                            if (order != null) {
                                order.token = purchase.getPurchaseToken();
                                AddLocalOrder(order);
                            } else {
                                order = new Order();
                                order.token = purchase.getPurchaseToken();
                                order.productId = purchase.getSku();
                                order.devOrderCode = getRandomIdByUUId();
                                AddLocalOrder(order);
                            }
                        }


                        Order finalOrder = order;
                        AddOrder(order, new AddOrderCallback() {
                            @Override
                            public void onResult(boolean iscallback, OrderResult result) {
                                if (iscallback) {

                                    // consume 0 means the purchase is consumed with Google Play
                                    // first and reported only after that succeeds; any other value
                                    // reports at once without consuming.
                                    if (result.consume == 0) {
                                        ConsumeParams params = ConsumeParams.newBuilder()
                                                .setPurchaseToken(finalOrder.token)
                                                .build();

                                        ConsumeResponseListener listener = new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                                Log.d(TAG,"consumeAsync:${result.debugMessage}");
                                                Log.d(TAG,"consumeAsync:${result.responseCode}");
                                                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                                                    // The order is looked up and removed by token, and
                                                    // onPayed fires only when the removal returns it, so
                                                    // a later pass over the same token finds nothing to
                                                    // report.
                                                    Order local_order = GetLocalOrderByToken(finalOrder.token);
                                                    if (local_order != null) {
                                                        Order re_data = RemoveLocalOrder(local_order.token);
                                                        if (callback!=null&&re_data!=null){
                                                            callback.onPayed(re_data.devOrderCode,re_data.productId);
                                                        }
                                                    }
                                                }

                                            }
                                        };
                                        billingClient.consumeAsync(params, listener);
                                    }else{
                                        Order local_order = GetLocalOrderByToken(finalOrder.token);
                                        if (local_order != null) {
                                            Order re_data = RemoveLocalOrder(local_order.token);
                                            if (callback!=null&&re_data!=null){
                                                callback.onPayed(re_data.devOrderCode,re_data.productId);
                                            }
                                        }
                                    }

                                }
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * Opens DebugActivity on top of the current activity.
     */
    public static void ShowDebugger() {
        Activity currentActivity = OkApplication.getCurrentActivity();
        currentActivity.startActivity(new Intent(currentActivity, DebugActivity.class));
    }

    private interface CheckStateCallback {
        void onResult(boolean callback, String response);
    }

    private interface AddOrderCallback {
        void onResult(boolean callback, OrderResult result);
    }

    public interface OnGetGoldCashOutListener {
        void onGetGoldCashOut(List<CashOutData> list);
    }

    /**
     * onReward receives the revenue of the latest impression, not a configured reward amount.
     */
    public interface OnRewardListener {
        void onReward(double servicevalue);
    }


    public interface OnInterstitialListener {
        void onClosed();
    }

    /**
     * The names are sent as the value text of ad and level events.
     */
    public enum EventValue {
        ENTER, PASS, FAIL, CLICK
    }

    /**
     * The names become the type field of the event strings.
     */
    public enum EventType {
        AD, CUSTOM, LEVEL, OW
    }

    public interface GDPRAuthCallback {
        void onAuthResult(boolean isAuth);
    }

    public interface OnLanvotecCashoutListener {
        void onLanvotecCashout(boolean isreward);
    }

    public enum OfferwallType{
        IRONSOURCE,TAPJOY
    }

    public interface OnOfferwallCallback {
        void onClosed();
    }

    public interface OnGetOfferwallCallback{
    void onCredited(int amount);
}

    public interface PayCallback {
        void onPayed(String devOrderCode, String productId);
        void onError(int responseCode, String msg);
    }
    public interface BillingReadyCallback {
        void onReady();
    }

/**
 * Restarts Adjust's session on every activity resume and reports how long each activity stayed
 * resumed.
 */
private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private long start_time = 0;
    public AdjustLifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
        // Kept in whole seconds.
        start_time = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long cur_time = System.currentTimeMillis() / 1000;
        // Resumed at 1000 s and paused at 1042 s gives "active=42"; a pause within the same second
        // gives 0, and nothing is sent.
        long duration = cur_time - start_time;
        start_time = 0;
        Log.d(TAG, "onActivityPaused: " + duration);
        if (duration > 0) {
            EventActive("active=" + duration);

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
}
