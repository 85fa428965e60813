/*
 * Shows a journey cover with a name, a subtitle passed in as the address and a cover image URL.
 * All three are drawn by a JourneyCoverView that is built in code rather than inflated.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.view.JourneyCoverView;

public final class JourneySimpleInfoAdapter extends ItemViewCreator {
    String title;
    String subtitle;
    String imgUrl;

    public JourneySimpleInfoAdapter(String title, String subtitle, String imgUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.imgUrl = imgUrl;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup rootViewGroup) {
        return new JourneyCoverView(context);
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        // No sub-views are collected, because bindView works on the root view directly and ignores
        // the holder.
        return null;
    }

    @Override
    public final void bindView(Context context, View rootView, SparseArray<View> viewHolder) {
        // The cast only holds for a root view that createView produced.
        JourneyCoverView coverView = (JourneyCoverView) rootView;
        coverView.setName(title);
        coverView.setAddress(subtitle);
        coverView.setCoverImage(imgUrl);
    }
}
