/*
 * Shows album photos as square thumbnails together with an add cell, picking the cell layout from
 * each Category's id. getItemViewType turns the id into id minus one, which onCreateViewHolder
 * matches against the two Category.Kind constants minus one, so an item's id must equal one of
 * those kinds to get a cell. The list is changed only through replaceItems and insertItem, which
 * also notify the RecyclerView.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.Category;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片的adapter　recyclerview实现
 */
public final class GuideAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and never reassigned; replaceItems copies into it rather than keeping
     * the caller's list.
     */
    private List<Category> items = new ArrayList<>();

    public static final class AlbumItemHolder extends RecyclerView.ViewHolder {
        RoundImageView imageView;
        ImageView selectView;

        public AlbumItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.album_item_image_view);
            selectView = view.findViewById(R.id.album_item_image_select);
        }

        /**
         * GONE rather than INVISIBLE, so an unselected cell's marker takes no space.
         */
        public final void setSelected(boolean selected) {
            selectView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    public static final class AddItemHolder extends RecyclerView.ViewHolder {
        public AddItemHolder(View view) {
            super(view);
        }
    }

    public GuideAlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Category.Kind.TYPE_PRIMARY - 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.album_recycler_view_item_layout, parent, false);
            return new AlbumItemHolder(view);
        } else if (viewType == Category.Kind.TYPE_SECONDARY - 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.album_recycler_view_add_item_layout, parent, false);
            return new AddItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add cells carry nothing to bind; only photo cells reach the code below.
        if (holder == null || !(holder instanceof AlbumItemHolder)) {
            return;
        }
        final Category model = items.get(position);
        AlbumItemHolder albumHolder = (AlbumItemHolder) holder;
        albumHolder.setSelected(model.isSelected());

        // A quarter of the screen width in pixels, e.g. a 1080 px wide screen gives a 270 x 270
        // thumbnail; the category's name serves as the image address.
        int w = ScreenUtils.getScreenWidth() / 4;
        String thumbUrl = ImageUtils.buildThumbnailUrl(model.getName(), w, w);
        ImageUtils.displayImage(albumHolder.imageView, thumbUrl);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list report -1, which matches neither cell type.
        if (items != null && position < items.size()) {
            return items.get(position).getId() - 1;
        }
        return -1;
    }

    public void replaceItems(List<Category> newItems) {
        // A null list leaves the current items as they are.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Position must be from 0 to the current size, or List.add throws IndexOutOfBoundsException;
     * the single-item notify lets RecyclerView animate the insert.
     */
    public void insertItem(int position, Category model) {
        items.add(position, model);
        notifyItemInserted(position);
    }
}
