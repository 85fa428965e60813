/*
 * A row that holds a video player. Inflated views are kept in a static map keyed by the video's
 * hashCode, so createView for the same video returns the same view instance instead of inflating a
 * new one. An entry stays in the map until recycle removes it. bindView passes the video to the
 * player on every bind, cached view or not.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TlVideoView;
import com.obririx.api.business.protobuf.Video;

public final class VideoAdapter extends ItemViewCreator {
    // Inflated views kept per video so the player view is reused instead of recreated
    private static SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Its hashCode is the cache key used by createView and recycle.
     */
    private Video video;
    public VideoAdapter(Video video) {
        this.video = video;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        // A cached view is returned without inflating, even if the parent passed in differs.
        if (viewCache.get(video.hashCode()) != null) {
            return viewCache.get(video.hashCode());
        }
        View view = layoutInflater.inflate(R.layout.video_adapter, parent, false);
        viewCache.put(video.hashCode(), view);
        return view;
    }

    @Override
    public SparseArray<View> collectViews(final View parent) {
        SparseArray<View> childrenViews = new SparseArray<>();
        childrenViews.put(R.id.video_view, parent.findViewById(R.id.video_view));
        return childrenViews;
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        TlVideoView video_view = (TlVideoView) views.get(R.id.video_view);
        // Runs even for a cached view, so the player is handed this video on every bind.
        video_view.setVideo(video);
    }

    @Override
    public void recycle() {
        // After removal the next createView for this video inflates a fresh view.
        viewCache.remove(video.hashCode());
    }
}
