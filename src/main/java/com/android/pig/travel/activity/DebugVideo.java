/*
 * Shows the activity_debug_video layout and adds no state, listeners or other lifecycle handling.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.pig.travel.R;

public class DebugVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_video);
    }


}
