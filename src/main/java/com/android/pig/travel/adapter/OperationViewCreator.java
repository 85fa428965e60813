/*
 * Renders one operation entry as either a tappable image that opens its action URL or an embedded
 * video. The choice depends on whether the Operation carries a video. createView sizes the row to
 * the screen width, with a height of 0.75 times the padded width. The image branch of bindView
 * asks for a thumbnail of that size. needsRefresh reports true only for video entries.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.TlVideoView;
import com.obririx.api.business.protobuf.Operation;

public final class OperationViewCreator extends ItemViewCreator {

    private Operation operation;
    private String imgUrl;
    private String actionUrl;
    /**
     * This is the height-to-width factor for the row and its thumbnail. On a 1080 px screen with
     * 24 px padding each side, the height is (1080 - 48) * 0.75 = 774.
     */
    private float aspectRatio = 0.75f;

    /**
     * These stay zero until sized, and bindView recomputes them while the width is still zero.
     */
    private int imageWidth;
    private int imageHeight;

    public OperationViewCreator(Operation operation) {
        this.imgUrl = operation.imgUrl;
        this.actionUrl = operation.actionUrl;
        this.operation = operation;
    }

    @Override
    public final boolean needsRefresh() {
        return operation.video != null;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.home_common_view, parent, false);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(0, 0);
        // Both sizes are kept for the thumbnail request in bindView. If createView did not run on
        // this instance, bindView computes the same size itself.
        imageWidth = ScreenUtils.getScreenWidth();
        imageHeight = (int) ((ScreenUtils.getScreenWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight()) * aspectRatio);
        rootLayoutParams.width = imageWidth;
        rootLayoutParams.height = imageHeight;
        rootView.setLayoutParams(rootLayoutParams);
        return rootView;
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();
        result.put(R.id.tx_img_view, rootView.findViewById(R.id.tx_img_view));
        result.put(R.id.video_view, rootView.findViewById(R.id.video_view));
        return result;
    }

    @Override
    public final void bindView(final Context context, View rootView, SparseArray<View> viewHolder) {
        TlVideoView videoView = (TlVideoView) viewHolder.get(R.id.video_view);
        ImageView imgView = (ImageView) viewHolder.get(R.id.tx_img_view);

        // Both branches set the visibility of both views, so whichever view an earlier bind of
        // this root view showed gets switched off.
        if (operation.video == null) {
            if (imageWidth == 0) {
                imageWidth = ScreenUtils.getScreenWidth();
                imageHeight = (int) ((ScreenUtils.getScreenWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight()) * aspectRatio);
            }
            ImageUtils.displayImage(imgView, ImageUtils.buildThumbnailUrl(imgUrl, imageWidth, imageHeight));

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(context, actionUrl, false, 0);
                }
            });
            videoView.setVisibility(View.GONE);
            imgView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the listener stops an action URL from an earlier image bind from firing on
            // a video row.
            rootView.setOnClickListener(null);
            // The video view receives the whole video message, and no thumbnail is requested in
            // this branch.
            videoView.setVideo(operation.video);
            videoView.setVisibility(View.VISIBLE);
            imgView.setVisibility(View.GONE);
        }
    }
}
