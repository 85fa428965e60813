/*
 * Shows a list row pairing a title with a content text from the adapter_user_info layout;
 * findViews caches both views by id for bindViews to fill. When a click listener is present, the
 * whole row becomes clickable and the content text gets a right-arrow drawable at its end.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;

public class AdapterUserInfoView extends BaseListItem {

    private String title;
    private String content;
    private View.OnClickListener clickListener;

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_user_info, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.title, root.findViewById(R.id.title));
        views.put(R.id.content_detail, root.findViewById(R.id.content_detail));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        TextView contentView = (TextView) views.get(R.id.content_detail);
        TextView title = (TextView) views.get(R.id.title);
        title.setText(this.title);
        contentView.setText(content);
        Drawable drawable;
        if (clickListener != null) {
            root.setOnClickListener(clickListener);
            drawable = context.getResources().getDrawable(R.drawable.arrow_right);
            // setCompoundDrawables uses the drawable's current bounds, so they must be set before
            // the call; here they are 32 by 32 pixels.
            drawable.setBounds(0, 0, 32, 32);
            contentView.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing the drawables removes an arrow left by an earlier bind of the same view.
            contentView.setCompoundDrawables(null, null, null, null);
        }
    }
}
