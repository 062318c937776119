/*
 * Last screen of the flow: it only inflates activity_view_open and adds no behaviour of its own.
 */
package com.garnolia.fm.whats.yo.wa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class viewopen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_open);
    }
}
