/*
 * Boots the SDK the way a game would and gives the tests a shared start-up. startGame starts the
 * vendor server, writes the SDK keys into the Application's meta-data, hands the Application to
 * OkApplication, shows an activity, then pumps the main looper until onLanvotecInit reports the
 * attribution. waitFor is the common pump that every test waiting on an asynchronous SDK answer
 * goes through. The static game controller lets other test classes reach the activity that
 * startGame built.
 */
package com.lanvotec.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import vendor.VendorServer;

// The example: a game's part, under Robolectric as the Android host, with the stand-ins of stubs/ and the
// vendor server's replacement. Run: mvn -B -q test -Dtest=ExampleGame
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Replaced on every startGame call; tests call game.get() to get the activity that the SDK
     * opens its screens from.
     */
    public static ActivityController<Activity> game;

    // What a game does at its start: hands over its Application, whose manifest carries the SDK's meta-data,
    // shows its activity and starts the SDK
    public static LanvotecData startGame() throws Exception {
        // Started first, so the requests the SDK sends during start-up find the server running.
        VendorServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("adjust_token", "adjusttoken01");
        metaData.putString("event_adv_token", "advtoken");
        metaData.putString("event_active_token", "activetoken");
        metaData.putString("appkey", "ironsourceappkey");
        metaData.putString("rewordvideo", "DefaultRewardedVideo");
        metaData.putString("interstitial", "DefaultInterstitial");
        metaData.putString("tapjoy_sdkkey", "tapjoysdkkey");
        metaData.putString("tapjoy_offerwall", "Offerwall");
        // Set before anything of the SDK starts; each key name matches a LanvotecConfig field.
        app.getApplicationInfo().metaData = metaData;
        OkApplication.init(app);
        // Built after init, so the registered lifecycle callbacks see it resume and OkApplication
        // records it as the current activity.
        game = Robolectric.buildActivity(Activity.class).setup();

        AtomicReference<LanvotecData> inited = new AtomicReference<>();
        LanvotecApplication.onLanvotecInit(inited::set);
        // If no answer comes within the 10 s bound, waitFor returns anyway and startGame returns
        // null.
        waitFor(() -> inited.get() != null);
        return inited.get();
    }

    // Start-up and the SDK's requests go on other threads and post to the main looper: idle it until done, 10 s at most
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds with a 25 ms sleep each, about 10 s; done is checked before each
        // round, so a condition that is already true costs no round at all.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void play() throws Exception {
        LanvotecData data = startGame();
        System.out.println("onLanvotecInited: network=" + data.network + " adid=" + data.adid + " adgroup=" + data.adgroup
                + " creative=" + data.creative + " is_organic=" + data.is_organic);

        AtomicReference<List<CashOutData>> tiers = new AtomicReference<>();
        // The tiers arrive asynchronously, so the wait below pumps the looper until the list is
        // set.
        LanvotecApplication.GetGoldCashOut(tiers::set);
        waitFor(() -> tiers.get() != null);
        for (CashOutData tier : tiers.get()) {
            System.out.println("cash-out tier: gold=" + tier.gold + " days=" + tier.days + " watch=" + tier.watch);
        }
    }
}
