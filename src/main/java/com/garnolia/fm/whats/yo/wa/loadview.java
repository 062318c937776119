package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class loadview extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_gold);
        // After 7000 ms (7 s) opens in_profile, unless this screen is closed first. finish() is
        // not called, so Back returns here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(loadview.this, in_profile.class));

            }
        },7000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
