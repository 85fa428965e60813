/*
 * Shows a three-page introduction pager built from fixed drawables. Only the last page reacts to a
 * tap, which reports RESULT_OK to the caller and closes the screen. The back key is swallowed, so
 * that tap is the only way out through this class.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity{
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.points)
    LinearLayout pointsLy;
    private List<ImageView> pageImages = new ArrayList<ImageView>();;
    /**
     * The order of these ids sets the page order, and the final entry becomes the closing page.
     */
    private int[] pageResIds = {R.drawable.img_1,R.drawable.img_2,R.drawable.img_3};

    @Override
    protected final void initViews(Bundle bundle) {
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        for(int i=0;i< pageResIds.length; i++) {
            final ImageView image = new ImageView(this);
            image.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setImageResource(pageResIds[i]);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only the last page gets a click listener; tapping earlier pages does nothing.
            if(i == pageResIds.length -1){
             image.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     setResult(RESULT_OK);
                     finish();
                 }
             });
            }
            pageImages.add(image);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageImages));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the intro open; every other key goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
