package com.garnolia.fm.whats.yo.wa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class codview extends AppCompatActivity {
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_code);


        // Gives two whole numbers, 100..865 and 100..998. For example, 0.5 for both gives 483 and
        // 549, sent as "483-549".
        final int random = (int) ((Math.random() * 766) + 100);
        final int random2 = (int) ((Math.random() * 899) + 100);

        // After 7 seconds, unless this screen is closed first, in_check opens with that text as
        // extra "sms".
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(codview.this, in_check.class);
                intent.putExtra("sms", random + "-" + random2);
                startActivity(intent);
            }
        }, 1000 * 7);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
