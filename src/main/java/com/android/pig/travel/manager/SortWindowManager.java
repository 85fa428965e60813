/*
 * Drives a JourneySortPopupWindow shown below an anchor view. toggle shows or hides the window; a
 * tapped row closes it, marks that position and passes the matching CodeLabel to the listener. Tap
 * positions are used as indices into the list given to setItems.
 */
package com.android.pig.travel.manager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.view.popupwindow.JourneySortPopupWindow;

import java.util.List;

/**
 * Window manager for displaying a list of route item.
 *
 */
public final class SortWindowManager {
    
    private ItemSelectListener listener;
    private JourneySortPopupWindow itemWindow;
    private List<CodeLabel> items;
    private View anchorView;
    
    public SortWindowManager(Context context, View anchor) {
        itemWindow = new JourneySortPopupWindow(context);

        itemWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The window closes on every tap, even when the position is out of range or no
                // listener is set.
                itemWindow.dismiss();
                if(items == null || i < 0 || i >= items.size()) {
                    return;
                }
                // Without a listener, the row is not marked as selected either.
                if (listener != null) {
                    CodeLabel item = items.get(i);
                    itemWindow.selectPosition(i);
                    listener.onItemSelected(item);
                }
            }

        });

        anchorView = anchor;
    }
    
    public final void setItems(List<CodeLabel> list) {
        items = list;
        // setSelectedItem is called once per label, in list order; a null list throws here after
        // items has already been set.
        for(CodeLabel label : list) {
            itemWindow.setSelectedItem(label.getLabel());
        }
    }
    
    public final void toggle() {
        if(itemWindow.isShowing()) {
            itemWindow.dismiss();
        } else {
            // Opens the window below anchorView.
            itemWindow.showAsDropDown(anchorView);
        }
    }
    
    public final void setOnItemSelectedListener(ItemSelectListener listener) {
        this.listener = listener;
    }
    
    public interface ItemSelectListener {
        void onItemSelected(CodeLabel item);
    }
}
