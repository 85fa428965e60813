package com.android.pig.travel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The screens' item lists: each row shows its item, and a recycled row is reused only for its own type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedItemAdapterTest {

    @Test
    public void rowsShowTheirItemsAndReuseOnlyViewsOfTheirType() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        CachedItemAdapter adapter = new CachedItemAdapter(app);
        adapter.setItems(Arrays.asList(new TitleAdapter("行程"), new TitleAdapter("须知"), new DividerAdapter()));
        assertEquals(3, adapter.getCount());
        assertEquals(2, adapter.getViewTypeCount());

        View first = adapter.getView(0, null, parent);
        assertEquals("行程", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The same type rebinds the recycled row to the new item.
        View second = adapter.getView(1, first, parent);
        assertSame(first, second);
        assertEquals("须知", ((TextView) second.findViewById(R.id.title)).getText().toString());
        // Another type builds its own row.
        assertNotSame(first, adapter.getView(2, first, parent));
    }
}
