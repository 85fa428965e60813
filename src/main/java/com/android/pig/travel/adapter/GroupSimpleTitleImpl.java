/*
 * Shows a group title row from the home_title_view layout with an optional "more" link. findViews
 * caches the title, more text, arrow and divider by id. bindViews sets the title and, when
 * showMore is true, reveals the other three. getMoreLink hands the stored link to callers; this
 * class does not open it itself.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class GroupSimpleTitleImpl extends BaseListItem {
    private boolean showMore;
    private String title;
    private String moreLink;

    public GroupSimpleTitleImpl(String title, boolean showMore, String moreLink) {
        this.title = title;
        this.showMore = showMore;
        this.moreLink = moreLink;
    }

    public final String getMoreLink(){
        return moreLink;
    }
    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_title_view, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.more_text, root.findViewById(R.id.more_text));
        views.put(R.id.arrow, root.findViewById(R.id.arrow));
        views.put(R.id.divid_line, root.findViewById(R.id.divid_line));
        views.put(R.id.title_name, root.findViewById(R.id.title_name));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        TextView tv = (TextView)views.get(R.id.title_name);
        // Only the title view is null-checked; the three views below must exist whenever showMore
        // is true.
        if (tv != null) {
            tv.setText(title);
        }
        // When showMore is false nothing is changed, so those views keep whatever visibility they
        // already had.
        if (showMore){
            views.get(R.id.more_text).setVisibility(View.VISIBLE);
            views.get(R.id.arrow).setVisibility(View.VISIBLE);
            views.get(R.id.divid_line).setVisibility(View.VISIBLE);
        }
    }
}
