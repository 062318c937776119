/*
 * Splash screen that, through one Handler, schedules the move to in_num and cancels that pending
 * start when the activity is destroyed.
 */
package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class in_splash extends AppCompatActivity {
    /**
     * The one Handler that posts the delayed start, kept as a field so onDestroy can clear what it
     * posted.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // After 2000 ms (2 s) opens in_num, the phone-number screen, unless the splash is closed
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(in_splash.this, in_num.class));

            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message this handler still holds, so the delayed
        // start cannot fire after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
