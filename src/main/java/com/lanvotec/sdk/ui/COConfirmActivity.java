/*
 * Shows the title and content strings from its Intent in a vertical layout built in code; both a
 * failed CashOut check and a sent cash-out open it.
 */
package com.lanvotec.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// The cash-out message box: a title, a message and, for btntype 1, an OK button that closes it
public class COConfirmActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);

        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(getIntent().getStringExtra("title"));
        layout.addView(title);

        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra("content"));
        layout.addView(content);

        // A missing btntype counts as 1; any other value leaves the box without a button.
        if (getIntent().getIntExtra("btntype", 1) == 1) {
            Button ok = new Button(this);
            ok.setText("OK");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Added third, at index 2 after the title and content; CashOutTest clicks it there.
            layout.addView(ok);
        }
        setContentView(layout);
    }
}
