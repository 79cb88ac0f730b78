/*
 * Drives the ad, offerwall and debugger paths of LanvotecApplication after a full startGame, then
 * checks what reached Adjust through Records.tracked and what the static fields of IronSource and
 * Tapjoy hold. Every test starts from a fresh start-up with the Adjust event list cleared, so
 * tracked finds only that test's events. The ad calls answer before they return, so most
 * assertions follow the call directly; Tapjoy's work needs waiting.
 */
package com.lanvotec.sdk;

import static com.lanvotec.sdk.Records.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ironsource.mediationsdk.IronSource;
import com.lanvotec.sdk.LanvotecApplication.OfferwallType;
import com.lanvotec.sdk.ui.DebugActivity;
import com.lanvotec.sdk.utils.DataUtils;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity game;

    @Before
    public void startUp() throws Exception {
        ExampleGame.startGame();
        game = ExampleGame.game.get();
        // Cleared after startGame, so events from start-up itself never match an assertion.
        Adjust.events.clear();
    }

    @Test
    public void rewardedVideoRewardsTheRevenueOfItsImpression() {
        assertTrue(LanvotecApplication.RewardAdIsReady());
        // -1 marks "not called", so a reward of 0 can still be told apart from no call.
        double[] reward = {-1};
        LanvotecApplication.ShowRewardVideoAd(game, revenue -> reward[0] = revenue);

        // The revenue passed to the callback equals the impression's revenue.
        assertEquals(IronSource.REVENUE, reward[0], 0);
        assertTrue(Adjust.events.stream().anyMatch(event -> event.revenue == IronSource.REVENUE && "USD".equals(event.currency)));
        // The impression's eventdata: type, ad unit, placement, ENTER, country, network, revenue
        // and zone, written as key=value pairs joined with &, and sent with the active token.
        AdjustEvent enter = tracked("type=AD&name=rewarded_video&adt=DefaultPlacement&value=ENTER&cn=US&srcnetwork=ironSource&am="
                + IronSource.REVENUE + "&zone=Bidding");
        assertEquals("activetoken", enter.eventToken);
        // A PASS event with every other field empty is expected as well.
        assertNotNull(tracked("type=AD&name=&adt=&value=PASS&cn=&srcnetwork=&am=&zone="));
    }

    @Test
    public void interstitialClosesAndTheNextOneLoads() {
        boolean[] closed = {false};
        assertTrue(LanvotecApplication.InterstitialIsReady());
        LanvotecApplication.ShowInterstitialAd(game, () -> closed[0] = true);
        assertTrue(closed[0]);
        // Still ready after a close, so the game can show the next ad without asking for a load.
        assertTrue(LanvotecApplication.InterstitialIsReady());

        // With no ad ready, a show must not call onClose, and afterwards the SDK reports ready
        // again.
        IronSource.interstitialReady = false;
        closed[0] = false;
        LanvotecApplication.ShowInterstitialAd(game, () -> closed[0] = true);
        assertFalse(closed[0]);
        assertTrue(LanvotecApplication.InterstitialIsReady());
    }

    @Test
    public void offerwallCreditsAreTheRiseOverTheBalanceStoredAtStartUp() throws Exception {
        int[] credited = {0};
        IronSource.totalCredits += 30;
        // The credit is totalCredits minus the balance stored at start-up, 30 here, and it is
        // reported as value=30&am=30.
        LanvotecApplication.GetOfferwall(OfferwallType.IRONSOURCE, amount -> credited[0] = amount);
        assertEquals(30, credited[0]);
        assertNotNull(tracked("type=OW&name=ironsource&value=30&am=30"));
        // There is no further rise, so the listener is not called; if it were, credited would drop
        // to 0.
        LanvotecApplication.GetOfferwall(OfferwallType.IRONSOURCE, amount -> credited[0] = 0);
        assertEquals(30, credited[0]);

        // start-up asks Tapjoy 500 ms after it and stores the balance answered; a later rise is credited
        Thread.sleep(1000);
        assertNotNull(DataUtils.getData("Tagjoy_Balance"));
        Tapjoy.balance += 20;
        // The balance rises by 20 over the stored one, so 20 is credited.
        LanvotecApplication.GetOfferwall(OfferwallType.TAPJOY, amount -> credited[0] = amount);
        assertEquals(20, credited[0]);
        assertNotNull(tracked("type=OW&name=tapjoy&value=20&am=20"));
    }

    @Test
    public void offerwallsShowAndClose() throws Exception {
        boolean[] closed = {false, false};
        LanvotecApplication.ShowOfferwall(OfferwallType.IRONSOURCE, () -> closed[0] = true);
        assertTrue(closed[0]);
        // the Tapjoy placement is requested once Tapjoy is connected, after start-up
        ExampleGame.waitFor(() -> {
            LanvotecApplication.ShowOfferwall(OfferwallType.TAPJOY, () -> closed[1] = true);
            return closed[1];
        });
        assertTrue(closed[1]);

        IronSource.offerwallAvailable = false;
        // An offerwall that is not available does not call onClose, so closed[0] stays true, and a
        // toast asks the player to relaunch.
        LanvotecApplication.ShowOfferwall(OfferwallType.IRONSOURCE, () -> closed[0] = false);
        assertTrue(closed[0]);
        assertEquals("Fail to load offerwall, please relaunch the game.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debuggerShowsTheLastImpression() {
        LanvotecApplication.ShowRewardVideoAd(game, revenue -> { });
        // Opened from the current activity, so the test reads the Intent from the game's shadow
        // and builds the screen by hand.
        LanvotecApplication.ShowDebugger();

        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        DebugActivity debugger = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) debugger.findViewById(android.R.id.content)).getChildAt(0);
        // The screen shows the impression text of the rewarded video shown just before.
        assertEquals(LanvotecApplication.impDataStr, text.getText().toString());
        assertTrue(text.getText().toString().contains("adUnit: rewarded_video"));
    }
}
