/*
 * Lists image URLs as a column of image rows. Each row has a preview action on the image's upload
 * button and a delete button. Both actions are forwarded by position to the single listener set
 * through setListener. The adapter neither previews nor removes anything itself; the listener
 * decides, and may change the data with the inherited list methods.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.custom.DisplayImageView;

/**
 * 营业执照图片列表Adapter
 *
 */
public final class BusinessLicenseAdapter extends BaseListAdapter<String> {
    private OnLicenseActionListener listener;

    private int itemWidth;
    private int itemHeight;

    public BusinessLicenseAdapter(Context context) {
        super(context);

        itemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
        itemHeight = itemWidth * 9 / 16;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_business_license, parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageHolder imageHolder = (ImageHolder) holder;

        // getItem returns null for an out-of-range position, and that null goes straight to
        // setImageUrl.
        String url = getItem(position);
        imageHolder.imageView.setImageUrl(url);
        // The upload button is shown on every row, and its click is routed to onPreview rather
        // than to any upload.
        imageHolder.imageView.showUploadButton();
        // Both listeners capture the position given at bind time. The listener field is read at
        // click time, so setListener can be called after binding, and a null listener makes both
        // clicks do nothing.
        imageHolder.imageView.setUploadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPreview(position);
                }
            }
        });
        imageHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
    }

    private final class ImageHolder extends RecyclerView.ViewHolder {
        DisplayImageView imageView;
        ImageView deleteView;

        public ImageHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.display_image_view);
            deleteView = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off both actions.
     */
    public final void setListener(OnLicenseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two row actions, each identified by adapter position.
     */
    public interface OnLicenseActionListener {
        void onPreview(int position);

        void onDelete(int position);
    }
}
