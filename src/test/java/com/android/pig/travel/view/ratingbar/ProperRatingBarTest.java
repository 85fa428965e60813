package com.android.pig.travel.view.ratingbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.pig.travel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rating bar's value: ticks up to the rating are selected, taps and setRating change it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProperRatingBarTest {
    private static final int SELECTED = Color.RED;
    private static final int NORMAL = Color.BLUE;

    private ProperRatingBar bar;

    @Before
    public void setUp() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prb_totalTicks, "5")
                .addAttribute(R.attr.prb_defaultRating, "3")
                .addAttribute(R.attr.prb_clickable, "true")
                .addAttribute(R.attr.prb_symbolicTickSelectedColor, "#ff0000")
                .addAttribute(R.attr.prb_symbolicTickNormalColor, "#0000ff")
                .build();
        bar = new ProperRatingBar(RuntimeEnvironment.getApplication(), attrs);
    }

    /** The number of leading ticks shown selected; the rest must be shown unselected. */
    private int shownRating() {
        int selected = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            int color = ((TextView) bar.getChildAt(i)).getCurrentTextColor();
            if (color == SELECTED) {
                assertEquals("selected ticks come first", i, selected);
                selected++;
            } else {
                assertEquals(NORMAL, color);
            }
        }
        return selected;
    }

    @Test
    public void ratingFollowsAttributesTapsAndSetRating() {
        assertEquals(5, bar.getChildCount());
        assertEquals(3, shownRating());

        bar.getChildAt(3).performClick();
        assertEquals(4, shownRating());

        bar.setRating(7);
        assertEquals(5, shownRating());
        assertEquals("kept at the tick count", 5, ((ProperRatingBar.SavedState) bar.onSaveInstanceState()).rating);

        bar.setRating(0);
        assertEquals(0, shownRating());
    }

    @Test
    public void notClickableIgnoresTaps() {
        bar.setClickable(false);
        bar.getChildAt(0).performClick();
        assertEquals(3, shownRating());
    }
}
