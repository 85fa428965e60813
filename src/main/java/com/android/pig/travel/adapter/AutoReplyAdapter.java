/*
 * Renders one auto-reply rule as a list row. createView inflates the row, collectViews caches its
 * message text and checkbox by id, and bindView fills them from the rule's setting and wires three
 * callbacks. The checkbox reports a toggle only while the setting is off. When the setting is
 * already on, the box is forced back to checked, so the row cannot switch the rule off. Long press
 * and plain click pass the same rule to their own listeners, and the handlers read the listener
 * fields only when fired, so a listener can be set after binding.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.AutoReplyRule;

public class AutoReplyAdapter extends ItemViewCreator {

    /**
     * Held by reference and read again at each bind and each tap, so a change made to its setting
     * elsewhere shows up on the next bind or click.
     */
    private AutoReplyRule autoReplyModule;
    private AutoReplyToggleListener toggleListener;
    private ItemLongClickListener longClickListener;
    private ItemClickListener clickListener;

    public AutoReplyAdapter(AutoReplyRule autoReplyModule) {
        this.autoReplyModule = autoReplyModule;
    }

    public final void setToggleListener(AutoReplyToggleListener listener) {
        toggleListener = listener;
    }

    public final void setLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    public final void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.auto_reply_list_item, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.auto_reply_msg, view.findViewById(R.id.auto_reply_msg));
        views.put(R.id.auto_reply_checkbox, view.findViewById(R.id.auto_reply_checkbox));
        return views;
    }

    @Override
    public final void bindView(Context context, final View view, SparseArray<View> views) {
        TextView autoReplyMsg = (TextView) views.get(R.id.auto_reply_msg);
        final CheckBox autoReplyCheckBox = (CheckBox) views.get(R.id.auto_reply_checkbox);

        autoReplyMsg.setText(autoReplyModule.getSetting().autoReplyMsg);
        // Both states are written because a recycled row may still show another rule's check
        // state.
        if (autoReplyModule.getSetting().autoReply) {
            autoReplyCheckBox.setChecked(true);
        } else {
            autoReplyCheckBox.setChecked(false);
        }

        autoReplyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already flipped itself when onClick runs, so the stored setting
                // decides what happens. Example: with the setting on, a tap unchecks the box and
                // the else branch checks it again.
                if (!autoReplyModule.getSetting().autoReply) {
                    if (toggleListener != null) {
                        toggleListener.onToggle(autoReplyModule);
                    }
                } else {
                    autoReplyCheckBox.setChecked(true);
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(autoReplyModule);
                }
                // Consuming a handled long press stops the framework from also delivering a
                // click on release.
                return longClickListener != null;
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(autoReplyModule);
                }
            }
        });
    }

    /**
     * Each listener receives the rule this adapter was built with, not a list position.
     */
    public interface AutoReplyToggleListener {
        public void onToggle(AutoReplyRule rule);
    }

    public interface ItemLongClickListener {
        public void onItemLongClick(AutoReplyRule rule);
    }

    public interface ItemClickListener {
        public void onItemClick(AutoReplyRule rule);
    }
}
