package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    private static NewSearchActivity search(String keyword) {
        NewSearchActivity activity = ScreenTests.open(NewSearchActivity.class, RouterUtils.buildUrl("search"));
        EditText box = activity.findViewById(R.id.search_area);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void anUnknownPlaceIsToldAndTheSearchStaysOpen() {
        NewSearchActivity activity = search("火星");
        ScreenTests.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
    }
}
