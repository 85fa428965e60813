/*
 * Base trip list row that shows a MenuOptions item's title and summary. For checked items only, it
 * shows a settings marker and forwards header taps to onItemClick. The item sits in a protected
 * field that subclasses read when handling the tap. The XML constructor leaves item null until
 * setItem is called.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.MenuOptions;

public abstract class TripListItemView extends FrameLayout {
    private TextView nameView;
    private TextView contentView;
    private TextView settingView;
    private RelativeLayout headZone;
    protected MenuOptions item;

    public TripListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TripListItemView(Context context, MenuOptions item) {
        super(context);
        this.item = item;
        initViews();
        bindItem(item);
    }

    public final void setItem(MenuOptions item) {
        this.item = item;
        bindItem(item);
    }

    private void initViews() {
        inflate(getContext(), R.layout.trip_detail_list_item_layout, this);
        this.nameView = findViewById(R.id.trip_list_item_name);
        this.settingView = findViewById(R.id.trip_list_item_set);
        this.contentView = findViewById(R.id.trip_list_item_content);
        headZone = findViewById(R.id.trip_list_item_head_zone);
    }

    private void bindItem(MenuOptions item) {
        // A null item leaves the views exactly as inflated.
        if (item == null) {
            return;
        }
        nameView.setText(item.getTitle());
        // The fallback text keeps the content line from being blank.
        if (TextUtils.isEmpty(item.getSummary())) {
            contentView.setText(R.string.default_trip_content);
        } else {
            contentView.setText(item.getSummary());
        }

        // Unchecked items get their header listener cleared, so a view rebound from a checked to
        // an unchecked item stops firing onItemClick.
        if (item.isChecked()) {
            settingView.setVisibility(VISIBLE);
            headZone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        } else {
            settingView.setVisibility(GONE);
            headZone.setOnClickListener(null);
        }
    }

    public final void updateContent(String text) {
        // Skips empty text and text equal to the current summary. Otherwise it updates both the
        // view and the item, keeping the model in step with what is shown. It needs item to be
        // set.
        if (!TextUtils.isEmpty(text) && !text.equals(item.getSummary())) {
            contentView.setText(text);
            item.setSummary(text);
        }
    }

    /**
     * Makes links in the content text respond to taps.
     */
    public final void enableLinkMovement() {
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected abstract void onItemClick();
}
