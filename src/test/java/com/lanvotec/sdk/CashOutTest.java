/*
 * Checks the cash-out flow end to end. Tiers are fetched from VendorServer and then kept.
 * CashOut's rule checks open either COConfirmActivity with a reason or COActivity with the tier.
 * COActivity then gives the game's listener a single answer. Started activities are read from the
 * game's Robolectric shadow in order, and views are found by their index in the layouts built in
 * code.
 */
package com.lanvotec.sdk;

import static com.lanvotec.sdk.Records.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvotec.sdk.ui.COActivity;
import com.lanvotec.sdk.ui.COConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    private Activity game;

    @Before
    public void startUp() throws Exception {
        ExampleGame.startGame();
        game = ExampleGame.game.get();
    }

    @Test
    public void cashOutTiersComeFromTheVendorAndAreKept() throws Exception {
        Field kept = LanvotecApplication.class.getDeclaredField("listCashOutData");
        kept.setAccessible(true);
        // Clears the tiers that startGame may have cached, so the first fetch really goes to the
        // server.
        kept.set(null, null);
        try {
            VendorServer.stop();
            // With the server down the listener still gets an answer: an empty list, not null.
            assertTrue(tiers().isEmpty());
            VendorServer.start();
            List<CashOutData> tiers = tiers();
            assertEquals(3, tiers.size());
            assertEquals(10000, tiers.get(0).gold);
            assertEquals(1, tiers.get(0).days);
            assertEquals(5, tiers.get(0).watch);
            VendorServer.stop();
            // The same list object comes back while the server is down: once fetched, the tiers
            // are kept and reused.
            assertSame(tiers, tiers());
        } finally {
            // Restarted in every case, so later tests in the same JVM find the server up.
            VendorServer.start();
        }
    }

    /**
     * Returns null if no answer comes within waitFor's 10 s.
     */
    private static List<CashOutData> tiers() throws InterruptedException {
        AtomicReference<List<CashOutData>> tiers = new AtomicReference<>();
        LanvotecApplication.GetGoldCashOut(tiers::set);
        ExampleGame.waitFor(() -> tiers.get() != null);
        return tiers.get();
    }

    @Test
    public void cashOutRulesOpenTheFailureOrTheCashOutScreen() {
        // A listener left over from an earlier test would stop the screen from opening, so it is
        // cleared first.
        LanvotecApplication.mCashoutListener = null;
        CashOutData tier = new CashOutData();
        tier.gold = 100;
        tier.days = 3;
        tier.watch = 5;
        // null means the listener has not been called yet.
        Boolean[] outcome = {null};
        LanvotecApplication.OnLanvotecCashoutListener listener = isreward -> outcome[0] = isreward;

        // Gold 99 is one short of the tier's 100, so the failure box opens.
        LanvotecApplication.CashOut(game, tier, 99, 3, 5, 1.5, listener);
        Intent failure = started(COConfirmActivity.class);
        assertEquals("You need 100 coins to cash out", failure.getStringExtra("content"));
        COConfirmActivity box = Robolectric.buildActivity(COConfirmActivity.class, failure).setup().get();
        assertEquals("You need 100 coins to cash out", ((TextView) view(box, 1)).getText().toString());
        view(box, 2).performClick();
        assertTrue(box.isFinishing());
        LanvotecApplication.CashOut(game, tier, 100, 2, 5, 1.5, listener);
        // Days 2 is short of 3; only the days rule fails here.
        assertEquals("You need to login 3 days to cashout", started(COConfirmActivity.class).getStringExtra("content"));
        LanvotecApplication.CashOut(game, tier, 100, 3, 4, 1.5, listener);
        // The message holds both counts, the watched count first and the required count second:
        // 4/5.
        assertEquals("You need to watch 4/5 double rewards video to cashout",
                started(COConfirmActivity.class).getStringExtra("content"));

        LanvotecApplication.CashOut(game, tier, 100, 3, 5, 1.5, listener);
        Intent screen = started(COActivity.class);
        assertEquals(1.5, screen.getDoubleExtra("amount", 0), 0);
        assertEquals(100, screen.getIntExtra("gold", 0));
        assertEquals(3, screen.getIntExtra("days", 0));
        assertEquals(5, screen.getIntExtra("watch", 0));
        // A second request while the first screen's listener is still pending starts nothing.
        LanvotecApplication.CashOut(game, tier, 100, 3, 5, 1.5, listener);
        assertNull(shadowOf(game).getNextStartedActivity());

        COActivity cashout = Robolectric.buildActivity(COActivity.class, screen).setup().get();
        // Clicked with an empty account: only the toast appears, and outcome stays null.
        view(cashout, 2).performClick();
        assertEquals("Please enter your PayPal e-mail", ShadowToast.getTextOfLatestToast());
        assertNull(outcome[0]);
        ((EditText) view(cashout, 1)).setText("player@example.com");
        view(cashout, 2).performClick();
        assertNotNull(tracked("type=CUSTOM&name=cashout&value=amount:1.5,account:player@example.com,gold:100,days:3,watch:5"));
        assertEquals(COConfirmActivity.class.getName(), shadowOf(cashout).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Boolean.TRUE, outcome[0]);
        // Cleared after the true answer, so a new CashOut is allowed again.
        assertNull(LanvotecApplication.mCashoutListener);
        assertTrue(cashout.isFinishing());

        LanvotecApplication.CashOut(game, tier, 100, 3, 5, 1.5, listener);
        // Destroyed without a click, as when the player leaves by Back, so the listener hears
        // false.
        Robolectric.buildActivity(COActivity.class, started(COActivity.class)).setup().pause().stop().destroy();
        assertEquals(Boolean.FALSE, outcome[0]);
        assertNull(LanvotecApplication.mCashoutListener);
    }

    /**
     * Takes the next Intent the game started, so each call uses up one Intent, and fails if it is
     * for a different screen class.
     */
    private Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static android.view.View view(Activity screen, int index) {
        // Child 0 of the content frame is the LinearLayout each screen sets.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return layout.getChildAt(index);
    }
}
