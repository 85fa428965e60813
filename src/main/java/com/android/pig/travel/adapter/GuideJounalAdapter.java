/*
 * Renders one guide journal entry as a row with its publish date, read count, optional title and a
 * cover thumbnail. Tapping the row opens the entry's forward URL. createView fixes the row size to
 * the screen width and a height taken from a 72:128 ratio. bindView requests a thumbnail of that
 * same size, so the image matches the row.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.GuideJournal;

public final class GuideJounalAdapter extends ItemViewCreator {

    private GuideJournal journal;

    /**
     * These stay zero until createView or bindView computes them, and bindView treats a zero width
     * as not yet computed.
     */
    private int imageWidth;
    private int imageHeight;

    public GuideJounalAdapter(GuideJournal journal) {
        this.journal = journal;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.adapter_guide_jounal, parent, false);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(0, 0);
        // Both sizes are kept for the thumbnail request in bindView. If createView did not run on
        // this instance, bindView computes the same size itself.
        imageWidth = ScreenUtils.getScreenWidth();
        // The height uses the width less the root view's horizontal padding. On a 1080 px screen
        // with 24 px padding each side, (1080 - 48) * 72 / 128 = 580.5, which truncates to 580.
        // The width stays the full 1080.
        imageHeight = (int) ((ScreenUtils.getScreenWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight()) * (72f / 128));
        rootLayoutParams.width = imageWidth;
        rootLayoutParams.height = imageHeight;
        rootView.setLayoutParams(rootLayoutParams);
        return rootView;
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();

        result.put(R.id.publish_time, rootView.findViewById(R.id.publish_time));
        result.put(R.id.read_count, rootView.findViewById(R.id.read_count));
        result.put(R.id.title, rootView.findViewById(R.id.title));
        result.put(R.id.img_view, rootView.findViewById(R.id.img_view));

        return result;
    }

    @Override
    public final void bindView(final Context context, View rootView, SparseArray<View> viewHolder) {
        TextView publishTime = (TextView) viewHolder.get(R.id.publish_time);
        TextView readCount = (TextView) viewHolder.get(R.id.read_count);
        TextView title = (TextView) viewHolder.get(R.id.title);

        ImageView imgView = (ImageView) viewHolder.get(R.id.img_view);

        publishTime.setText(journal.date);
        // Appending an empty string turns the read count into text for setText.
        readCount.setText(journal.readCount + "");
        // A null or empty title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(journal.title)) {
            title.setText(journal.title);
        } else {
            title.setVisibility(View.GONE);
        }

        if (imageWidth == 0) {
            imageWidth = ScreenUtils.getScreenWidth();
            imageHeight = (int) ((ScreenUtils.getScreenWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight()) * (72f / 128));
        }
        ImageUtils.displayImage(imgView, ImageUtils.buildThumbnailUrl(journal.imgUrl, imageWidth, imageHeight));

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(context, journal.forwardUrl, false, 0);
            }
        });
    }
}
