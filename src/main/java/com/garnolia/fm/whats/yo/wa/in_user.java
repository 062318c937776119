package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class in_user extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_user);

        // After 8000 ms (8 s) opens viewopen, unless this screen is closed first. finish() is
        // not called, so Back returns here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(in_user.this,viewopen.class));

            }
        },8000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
