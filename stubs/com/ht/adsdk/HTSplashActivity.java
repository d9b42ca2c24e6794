package com.ht.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the HT ad SDK's splash screen: a plain screen that closes itself after 2 s.
 */
public class HTSplashActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HTSplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("HT splash");
        setContentView(text);
        text.postDelayed(this::finish, 2000);
    }
}
