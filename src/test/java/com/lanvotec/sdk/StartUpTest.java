/*
 * Checks what startGame leaves behind: the attribution handed to the game, the ad networks set up
 * with the config, the GDPR consent passed to IronSource and stored as isAgree, and how events are
 * routed to Adjust and to the vendor server. Tests that change static fields of Adjust or ATSDK
 * restore them in finally, because later tests share the JVM.
 */
package com.lanvotec.sdk;

import static com.lanvotec.sdk.Records.atVendor;
import static com.lanvotec.sdk.Records.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.anythink.core.api.ATSDK;
import com.ironsource.mediationsdk.IronSource;
import com.lanvotec.sdk.utils.DataUtils;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startUpHandsTheAttributionAndStartsTheAdNetworks() throws Exception {
        LanvotecData data = ExampleGame.startGame();
        assertEquals("Organic", data.network);
        assertEquals(Adjust.getAttribution().adid, data.adid);
        assertEquals("0", data.adgroup);
        assertEquals("0", data.creative);
        assertTrue(data.is_organic);
        assertEquals("ironsourceappkey", IronSource.appKey);
        // IronSource's user id is the Adjust adid followed by the package name, here Robolectric's
        // default package.
        assertEquals(data.adid + "org.robolectric.default", IronSource.userId);
        assertTrue(LanvotecApplication.InterstitialIsReady());
        assertTrue(Tapjoy.isConnected());
    }

    @Test
    public void startUpKeepsTheNetworkOfAPaidInstall() throws Exception {
        AdjustAttribution paid = new AdjustAttribution();
        paid.network = "Facebook Installs";
        paid.adgroup = "adgroup1";
        paid.adid = "adid1";
        Adjust.attribution = paid;
        try {
            LanvotecData data = ExampleGame.startGame();
            assertEquals("Facebook Installs", data.network);
            assertEquals("adgroup1", data.adgroup);
            assertEquals("0", data.creative);
            assertFalse(data.is_organic);

            // A null network is handed on as "0", and such an install still does not count as
            // organic.
            paid.network = null;
            data = ExampleGame.startGame();
            assertEquals("0", data.network);
            assertFalse(data.is_organic);
        } finally {
            Adjust.attribution = null;
        }
    }

    @Test
    public void gdprConsentOfEuTraffic() throws Exception {
        ATSDK.euTraffic = true;
        try {
            // A stored answer decides: "1" gives consent and "0" refuses.
            assertConsent("1", ATSDK.UNKNOWN, true, "1");
            assertConsent("0", ATSDK.UNKNOWN, false, "0");
            ATSDK.answer = ATSDK.PERSONALIZED;
            // With no stored answer and an unknown level, ATSDK.answer decides: PERSONALIZED gives
            // consent, and "1" is stored.
            assertConsent(null, ATSDK.UNKNOWN, true, "1");
            assertConsent(null, ATSDK.PERSONALIZED, true, "1");
            // A known level decides even though the answer is PERSONALIZED: NONPERSONALIZED
            // refuses and stores "0".
            assertConsent(null, ATSDK.NONPERSONALIZED, false, "0");
        } finally {
            ATSDK.euTraffic = false;
            ATSDK.answer = ATSDK.NONPERSONALIZED;
        }
    }

    private static void assertConsent(String stored, int level, boolean consent, String storedAfter) throws Exception {
        // Set here because saveData runs before this startGame.
        DataUtils.setContext(RuntimeEnvironment.getApplication());
        // null removes the key, so start-up finds no stored answer.
        DataUtils.saveData("isAgree", stored);
        ATSDK.level = level;
        // Reset so that a value left by the previous start-up cannot pass the check.
        IronSource.consent = null;
        ExampleGame.startGame();
        assertEquals(consent, IronSource.consent);
        assertEquals(storedAfter, DataUtils.getData("isAgree"));
    }

    @Test
    public void eventsReachAttributionAndAfterStartUpTheVendor() throws Exception {
        Field data = LanvotecApplication.class.getDeclaredField("lanvotecData");
        data.setAccessible(true);
        // Puts an empty LanvotecData in place before this test's start-up.
        data.set(null, new LanvotecData());
        LanvotecApplication.CustomEvent("early", "1");
        // The early event reaches Adjust at once; the check further down expects it never to reach
        // the vendor.
        assertNotNull(tracked("type=CUSTOM&name=early&value=1"));

        ExampleGame.startGame();
        LanvotecApplication.LevelEvent("level1", LanvotecApplication.EventValue.ENTER);
        assertEquals("activetoken", tracked("type=LEVEL&name=level1&value=ENTER").eventToken);
        LanvotecApplication.EventAdvClick("banner");
        // An ad click's eventdata is just the name given, and it is sent with the adv token.
        assertEquals("advtoken", tracked("banner").eventToken);
        // Sending to the vendor happens off the main thread, so the test waits for it.
        ExampleGame.waitFor(() -> atVendor("eventdata=type=LEVEL&name=level1&value=ENTER"));
        assertTrue(atVendor("activity_kind=event, eventdata=type=LEVEL&name=level1&value=ENTER"));
        assertFalse(atVendor("name=early"));

        // Events sent before this point are dropped; a pause after about a second in the
        // foreground is expected to report active=1 or active=2.
        ExampleGame.game.pause().resume();
        Adjust.events.clear();
        Thread.sleep(1000);
        ExampleGame.game.pause();
        assertTrue(Adjust.events.stream().anyMatch(event -> String.valueOf(event.callbackParameters.get("eventdata")).matches("active=[12]")));
    }
}
