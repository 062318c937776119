package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class in_user extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_user);

        // After 8000 ms (8 s) opens viewopen. finish() is not called, so Back returns here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(in_user.this,viewopen.class));

            }
        },8000);

    }
}
