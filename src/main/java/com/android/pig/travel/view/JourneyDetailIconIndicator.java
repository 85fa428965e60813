/*
 * Three-tab indicator (detail, info, comment) whose icons show selection through their selected
 * state, plus a comment count badge. Clicks go through onClick to selectTab, which tells the
 * registered TabSelectListener about a changed tab before updating the icons via setSelectedTab.
 * setSelectedTab may also be called directly to sync the icons without notifying the listener.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;

public class JourneyDetailIconIndicator extends FrameLayout implements View.OnClickListener {
    /**
     * -1 means no tab is selected yet; otherwise the expected values are 0 to 2.
     */
    private int selectedIndex = -1;
    private ImageView detailTab, infoTab, commentTab;
    private View commentLayout;
    private TextView commentCount;
    private TabSelectListener listener;

    public JourneyDetailIconIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public JourneyDetailIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public JourneyDetailIconIndicator(Context context) {
        super(context);
        initViews();
    }

    /**
     * All three constructors call this, so the child views and click wiring exist however the view
     * is created.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_journey_detail_icon_indicator, this);
        this.detailTab = findViewById(R.id.tab_detail);
        this.infoTab = findViewById(R.id.tab_info);
        this.commentTab = findViewById(R.id.tab_comment);
        this.commentLayout = findViewById(R.id.tab_comment_layout);
        this.commentCount = findViewById(R.id.tab_comment_count);
        detailTab.setOnClickListener(this);
        infoTab.setOnClickListener(this);
        // The comment tab is clicked through its wrapping layout, while its selected state is set
        // on the icon.
        commentLayout.setOnClickListener(this);

    }

    /**
     * A repeat call with the current index does nothing. The new tab is selected before the
     * previous one is cleared; e.g. going from 0 to 2 selects commentTab, then deselects
     * detailTab. An index outside 0 to 2 selects no icon but is still stored.
     */
    public final void setSelectedTab(int index) {
        if (index != this.selectedIndex) {
            switch (index) {
                case 0:
                    detailTab.setSelected(true);
                    break;
                case 1:
                    infoTab.setSelected(true);
                    break;
                case 2:
                    commentTab.setSelected(true);
            }
            if (this.selectedIndex != -1) {
                switch (selectedIndex) {
                    case 0:
                        detailTab.setSelected(false);
                        break;
                    case 1:
                        infoTab.setSelected(false);
                        break;
                    case 2:
                        commentTab.setSelected(false);
                }
            }
            this.selectedIndex = index;
        }
    }

    private void selectTab(int index) {
        // The listener is called before selectedIndex changes, so tapping the tab that is already
        // selected sends no event.
        if (listener != null && index != selectedIndex) {
            listener.onTabSelected(index);
        }
        setSelectedTab(index);
    }

    public final void setCommentCount(String commentCount) {
        // Null or empty input hides the badge instead of showing blank text.
        if (TextUtils.isEmpty(commentCount)) {
            this.commentCount.setVisibility(View.GONE);
        } else {
            this.commentCount.setVisibility(View.VISIBLE);
            this.commentCount.setText(commentCount);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_detail:
                selectTab(0);
                break;
            case R.id.tab_info:
                selectTab(1);
                break;
            case R.id.tab_comment_layout:
                selectTab(2);
                break;
        }
    }

    public final void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public interface TabSelectListener {
        void onTabSelected(int tabIndex);
    }
}
