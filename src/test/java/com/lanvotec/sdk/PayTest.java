/*
 * Runs the purchase paths of LanvotecApplication against BillingClient and VendorServer. The
 * shared callback turns each answer into a string in outcome, which the tests compare or wait on.
 * Orders are kept in the preferences under the key order until they are delivered, so a refused
 * order stays there and a delivered one is removed.
 */
package com.lanvotec.sdk;

import static com.lanvotec.sdk.Records.atVendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanvotec.sdk.utils.DataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private final LanvotecApplication.PayCallback callback = new LanvotecApplication.PayCallback() {
        @Override
        public void onPayed(String devOrderCode, String productId) {
            outcome.set("payed " + devOrderCode + " " + productId);
        }

        @Override
        public void onError(int responseCode, String msg) {
            outcome.set("error " + responseCode);
        }
    };

    @Before
    public void startUp() throws Exception {
        ExampleGame.startGame();
    }

    @Test
    public void payIsRefusedUnpaidAndDeliveredWhenPaid() throws Exception {
        Order unpaid = order("gems_10");
        LanvotecApplication.Pay(unpaid, callback);
        // The refusal arrives before Pay returns, so no wait is needed; the response code is
        // compared exactly as given.
        assertEquals("error 3", outcome.get());
        // The order is stored even though billing refused it.
        assertTrue(DataUtils.getData("order").contains(unpaid.devOrderCode));

        Order paid = order("gems_100");
        outcome.set(null);
        // Makes the next purchase flow succeed.
        BillingClient.nextPurchasePaid = true;
        LanvotecApplication.Pay(paid, callback);
        // Delivery waits for the report to the vendor, which runs on another thread.
        ExampleGame.waitFor(() -> outcome.get() != null);
        assertEquals("payed " + paid.devOrderCode + " gems_100", outcome.get());
        assertTrue(atVendor("pid=gems_100"));
        assertTrue(atVendor("devOrderCode=" + paid.devOrderCode));
        // After the vendor answers, the purchase is consumed and is no longer among the owned
        // purchases.
        assertFalse(BillingClient.owned.stream().anyMatch(purchase -> purchase.getSku().equals("gems_100")));
        // A delivered order is removed from the local list.
        assertFalse(DataUtils.getData("order").contains(paid.devOrderCode));
    }

    private static Order order(String productId) {
        Order order = new Order();
        order.productId = productId;
        order.devOrderCode = LanvotecApplication.getRandomIdByUUId();
        return order;
    }

    @Test
    public void restoreDeliversAnOwnedPurchaseWithoutLocalOrder() throws Exception {
        String token = UUID.randomUUID().toString();
        BillingClient.owned.add(new Purchase("coins_500", token, Purchase.PurchaseState.PURCHASED));
        LanvotecApplication.QueryAllPurchases(callback);
        ExampleGame.waitFor(() -> outcome.get() != null);
        // With no local order, a 16-digit devOrderCode is generated for the delivery; if the match
        // fails, the outcome string is shown as the failure message.
        assertTrue(outcome.get(), outcome.get().matches("payed \\d{16} coins_500"));
        assertTrue(atVendor("token=" + token));
        assertTrue(BillingClient.owned.isEmpty());
    }
}
