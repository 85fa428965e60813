/*
 * Shows a full-screen, dimmed drop-down containing a list of sort options that closes on touch.
 * Callers supply the items, the selected position and the click handler; this class only forwards
 * them to the ListView and JourneySortAdapter.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.JourneySortAdapter;

import java.util.List;

public final class JourneySortPopupWindow extends BaseDropDownWindow {

    public JourneySortPopupWindow(Context context) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.journey_sort_popup_view, null);
        // Touches that reach the root view dismiss the window, and returning false keeps the event
        // unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });

        // The list view and adapter are kept in fields because the public setters below forward to
        // them after construction.
        listView = contentView.findViewById(R.id.list_view);
        adapter = new JourneySortAdapter(context);
        listView.setAdapter(adapter);

        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setContentView(contentView);
        setFocusable(true);
    }

    private ListView listView;
    private JourneySortAdapter adapter;

    /**
     * The handler goes straight to the ListView, so it receives adapter positions and the window
     * does not close itself on a click.
     */
    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Only the adapter's selected position is set; nothing here refreshes the list or checks the
     * range.
     */
    public final void selectPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    public final void setItems(List<String> items) {
        adapter.setItems(items);
    }

    /**
     * The string is handed to the adapter's addItem, not matched against the existing items.
     */
    public final void setSelectedItem(String selectedItem) {
        adapter.addItem(selectedItem);
    }

}
