/*
 * Builds its layout in code from the amount and the tier passed as Intent extras. A click with a
 * non-empty e-mail reports a cashout custom event, opens COConfirmActivity with a review message,
 * tells the pending LanvotecApplication.mCashoutListener true and closes. Leaving any other way
 * reports false from onDestroy. Both paths clear the listener, so a listener gets at most one
 * answer.
 */
package com.lanvotec.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvotec.sdk.LanvotecApplication;

// The cash-out screen: the amount, the player's payout account and a button that sends the request
public class COActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras read as 0, so an Intent without extras shows "Cash out $0.0".
        double amount = getIntent().getDoubleExtra("amount", 0);
        int gold = getIntent().getIntExtra("gold", 0);
        int days = getIntent().getIntExtra("days", 0);
        int watch = getIntent().getIntExtra("watch", 0);

        // Children are added in a fixed order: title at 0, account at 1, button at 2. CashOutTest
        // finds the views by these indexes.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);

        TextView title = new TextView(this);
        title.setTextSize(20);
        // The double is concatenated as it is: 1.5 reads "Cash out $1.5" and 2 reads "Cash out
        // $2.0".
        title.setText("Cash out $" + amount);
        layout.addView(title);

        EditText account = new EditText(this);
        account.setHint("PayPal e-mail");
        account.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(account);

        Button cashout = new Button(this);
        cashout.setText("Cash out");
        cashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so an entry of only spaces counts as empty: it shows the toast
                // and sends no event and no callback.
                String email = account.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Please enter your PayPal e-mail", Toast.LENGTH_LONG).show();
                    return;
                }
                LanvotecApplication.CustomEvent("cashout", "amount:" + amount + ",account:" + email
                        + ",gold:" + gold + ",days:" + days + ",watch:" + watch);

                Intent i = new Intent(COActivity.this, COConfirmActivity.class);
                i.putExtra("btntype", 1);
                i.putExtra("title", "cash-out request sent");
                i.putExtra("content", "Your cash-out of $" + amount + " to " + email + " is under review");
                startActivity(i);

                if (LanvotecApplication.mCashoutListener != null) {
                    // Cleared right after the true answer, so the onDestroy that follows finish()
                    // finds null and does not also report false.
                    LanvotecApplication.mCashoutListener.onLanvotecCashout(true);
                    LanvotecApplication.mCashoutListener = null;
                }
                finish();
            }
        });
        layout.addView(cashout);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // left without a cash-out (Back): the game hears so, and a new cash-out can open the screen
        if (LanvotecApplication.mCashoutListener != null) {
            LanvotecApplication.mCashoutListener.onLanvotecCashout(false);
            LanvotecApplication.mCashoutListener = null;
        }
    }
}
