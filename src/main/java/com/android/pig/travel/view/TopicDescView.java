/*
 * Item view creator for a tappable topic tag. It inflates journey_tag_view, whose root is treated
 * as a TextView, fills it with the given text, and opens targetUrl through the router on tap. The
 * text and URL are fixed at construction, so one instance always binds the same content.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.RouterUtils;

public final class TopicDescView extends ItemViewCreator {
    private String text;
    private String targetUrl;

    public TopicDescView(String text, String targetUrl) {
        this.text = text;
        this.targetUrl = targetUrl;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.journey_tag_view, null);
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> cachedViews) {
        TextView textView = (TextView) view;
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openUrl(context, targetUrl, false, 0);
            }
        });
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        // No child views are cached; bindView casts the root itself instead of looking anything
        // up.
        return null;
    }
}
