/*
 * A four-column grid of photo thumbnails followed by an add button, with at most maxCount photos
 * (9 by default). PhotoAdapter holds the image URLs and is wrapped by a LoadMoreAdapter whose
 * footer is the add button. setPhotos replaces the URLs and attaches or detaches that footer
 * depending on the count. Taps go to one OnPhotoActionListener: onAddClick from the footer, and
 * onPhotoClick with the whole list and the tapped position.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GridItemDecoration;
import com.android.pig.travel.util.ImageUtils;
import com.colin.library.loadmore.LoadMoreAdapter;

import java.util.List;

/**
 * 上传照片的控件
 */

public class UploadPhotoLayout extends FrameLayout {

    /**
     * Holds the photo URLs shown as grid cells.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Wraps photoAdapter and owns the add-button footer; setPhotos compares the two item counts to
     * tell whether the footer is attached.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Photo count at which the add button is hidden; for example, with 9 photos the button goes,
     * and with 8 it stays.
     */
    private int maxCount = 9;
    private View addButton;
    /**
     * May be null; both click paths check it before calling it.
     */
    private OnPhotoActionListener listener;

    public UploadPhotoLayout(Context context) {
        super(context);
        initView();
    }

    public UploadPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UploadPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridItemDecoration());
        photoAdapter = new PhotoAdapter(getContext());
        loadMoreAdapter = new LoadMoreAdapter(photoAdapter);
        loadMoreAdapter.disableFullSpan();
        // Inflated against the RecyclerView for its layout params but not attached to it, because
        // the LoadMoreAdapter places it as a footer.
        addButton = LayoutInflater.from(getContext()).inflate(R.layout.album_recycler_view_add_item_layout, recyclerView, false);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        // Attached at start, so an empty grid shows the add button and the wrapper holds one more
        // item than photoAdapter, as setPhotos expects.
        loadMoreAdapter.addFooterView(addButton);
        recyclerView.setAdapter(loadMoreAdapter);

        addView(recyclerView);
    }

    /**
     * The add button goes away at maxCount photos or more and comes back below that. The count
     * comparisons mean removeFooterView runs only when the wrapper holds more items than photoAdapter, and
     * addFooterView only when both counts are equal, so neither runs twice in a row.
     */
    public void setPhotos(List<String> photoList) {
        photoAdapter.replaceAll(photoList);
        // 达到上限时移除添加按钮，否则重新加上
        if (photoAdapter.getItemCount() >= maxCount) {
            if (loadMoreAdapter.getItemCount() > photoAdapter.getItemCount()) {
                loadMoreAdapter.removeFooterView(addButton);
            }
        } else if (loadMoreAdapter.getItemCount() == photoAdapter.getItemCount()) {
            loadMoreAdapter.addFooterView(addButton);
        }
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * The footer is not updated here; a new limit takes effect on the next setPhotos call.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface OnPhotoActionListener {
        /**
         * Receives the full current URL list and the tapped index, e.g. position 2 of a list of 5.
         */
        void onPhotoClick(List<String> photoList, int position);

        void onAddClick();
    }

    private final class PhotoAdapter extends BaseListAdapter<String> {

        public PhotoAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.album_photo, parent, false);
            return new PhotoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            String imageUrl = getItem(position);
            // The thumbnail is requested square, at the holder's pixel size for both width and
            // height.
            String thumbnailUrl = ImageUtils.buildThumbnailUrl(imageUrl,
                    photoHolder.imageSize, photoHolder.imageSize);
            ImageUtils.displayImageWithPlaceholder(UploadPhotoLayout.this.getContext(), photoHolder.imageView, thumbnailUrl);
            photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Hands over the adapter's whole list together with the position this row
                        // was bound with.
                        listener.onPhotoClick(getItems(), position);
                    }
                }
            });
        }
    }

    private final class PhotoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Pixel size read from the upload_photo_view_size dimension and used to size the requested
         * thumbnail.
         */
        int imageSize;
        ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            imageSize = getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.upload_photo_view_size);
        }
    }
}
