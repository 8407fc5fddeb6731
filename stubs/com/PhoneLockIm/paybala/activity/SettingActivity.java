// Stand-in for the lock-screen module's settings screen: it only opens and shows a title.
package com.PhoneLockIm.paybala.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Lock screen settings");
        setContentView(title);
    }
}
