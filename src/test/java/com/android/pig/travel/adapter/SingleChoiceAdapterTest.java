/*
 * Checks ContinentTextAdapter's single choice: the chosen row is drawn disabled, a position past
 * the end is ignored, and setItems clears the choice. Rows are built straight from getView with no
 * list view, so each assert reads the TextView that it returns.
 */
package com.android.pig.travel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.adapter.listview.ContinentTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The continent column shows its names; the chosen one is drawn disabled, and new names clear the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleChoiceAdapterTest {

    @Test
    public void chosenRowIsDisabledAndNewItemsClearTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        ContinentTextAdapter adapter = new ContinentTextAdapter(app);
        adapter.setItems(Arrays.asList("亚洲", "欧洲"));
        adapter.setSelectedPosition(1);
        adapter.setSelectedPosition(5);   // past the end: ignored

        // Had position 5 been taken, no row would be disabled; the second row staying disabled
        // shows that the choice of 1 survived.
        TextView first = (TextView) adapter.getView(0, null, parent);
        TextView second = (TextView) adapter.getView(1, null, parent);
        assertEquals("亚洲", first.getText().toString());
        assertEquals("欧洲", second.getText().toString());
        assertTrue(first.isEnabled());
        assertFalse(second.isEnabled());

        adapter.setItems(Arrays.asList("非洲", "大洋洲"));
        // The disabled view, recycled for the new items, comes back enabled, because setItems
        // reset the choice.
        assertTrue(adapter.getView(1, second, parent).isEnabled());
    }
}
