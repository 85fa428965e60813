/*
 * Builds one collapsible extra-information panel for a journey. The constructor flattens a
 * JourneyExtraInfo into a title string and a newline-joined detail string. bindView then shows
 * them, picks a leading icon by matching the title against localized section names, and makes a
 * tap on the header toggle the detail text and swap the arrow to match.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.JourneyExtraInfo;

public final class JourneyExtrainViewCreator extends InfoItem {

    /**
     * Both strings are computed once in the constructor; bindView only reads them, so rebinding
     * the same item gives the same text.
     */
    private String title = "";
    private String detailText = "";

    public JourneyExtrainViewCreator(JourneyExtraInfo extraInfo) {
        // Appends a full-width colon, so a title X displays as X：; the prefix checks in bindView
        // still match because the colon follows the section name.
        title = extraInfo.title + "：";
        // Joins contents with newlines and no trailing one: a, b, c gives three lines, a single
        // entry gives just that entry, and an empty list leaves the detail empty.
        for (int i = 0; i < extraInfo.contents.size(); i++) {
            if (i == extraInfo.contents.size() - 1) {
                detailText += extraInfo.contents.get(i);
            } else {
                detailText += extraInfo.contents.get(i) + "\n";
            }
        }

    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.journey_extrain_info_view, viewGroup, false);
    }

    @Override
    public SparseArray<View> createHolder(View view) {
        SparseArray<View> viewHolder = new SparseArray<View>();
        viewHolder.put(R.id.head_zone, view.findViewById(R.id.head_zone));
        viewHolder.put(R.id.extrain_info_title, view.findViewById(R.id.extrain_info_title));
        viewHolder.put(R.id.arrow, view.findViewById(R.id.arrow));
        viewHolder.put(R.id.extrain_info_detail, view.findViewById(R.id.extrain_info_detail));
        return viewHolder;
    }

    @Override
    public void bindView(final Context context, final View view, SparseArray<View> viewHolder) {
        final View headzone = viewHolder.get(R.id.head_zone);
        final ImageView arrow = (ImageView)viewHolder.get(R.id.arrow);
        final TextView titleView = (TextView)viewHolder.get(R.id.extrain_info_title);
        Drawable icon = null;
        // Matching is by prefix against string resources, so titles must begin with the localized
        // section name for that locale; any title that matches none of them falls back to the tips
        // icon.
        if(title.startsWith(context.getResources().getString(R.string.trip_extra_info_price_instruction))){
            icon = context.getResources().getDrawable(R.drawable.price_icon);
        } else if(title.startsWith(context.getResources().getString(R.string.trip_extra_info_refund_policy))){
            icon = context.getResources().getDrawable(R.drawable.refund_icon);
        } else if(title.startsWith(context.getResources().getString(R.string.trip_extra_info_tips))){
            icon = context.getResources().getDrawable(R.drawable.tips_icon);
        } else if(title.startsWith(context.getResources().getString(R.string.trip_insurance))){
            icon = context.getResources().getDrawable(R.drawable.icon_insurance);
        } else {
            icon = context.getResources().getDrawable(R.drawable.tips_icon);
        }
        if(icon != null){
            // setCompoundDrawables draws nothing unless the drawable has bounds, so a fixed 48 by
            // 48 box is set first; the size is in raw pixels, not dp.
            icon.setBounds(0,0,48,48);
            titleView.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.padding_v));
            titleView.setCompoundDrawables(icon,null,null,null);
        } else {
            titleView.setCompoundDrawablePadding(0);
        }

        final TextView detailView = (TextView)viewHolder.get(R.id.extrain_info_detail);
        headzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the detail between VISIBLE and GONE; the starting state comes
                // from the layout, and the arrow shows up while collapsed and down while expanded.
                if(detailView.getVisibility() == View.VISIBLE) {
                    detailView.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_red_400_48dp);
                } else {
                    detailView.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_red_400_48dp);
                }

            }
        });

        titleView.setText(title);
        detailView.setText(detailText);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

}
