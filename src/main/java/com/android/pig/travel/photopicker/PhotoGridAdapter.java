/*
 * Fills a three-column grid of photo thumbnails and, when the shared selection is in mode 0, lets
 * each tile toggle its path in and out of the selection. Items arrive through setItems, which
 * redraws the grid, and tiles are recycled through a holder kept in the view tag. Whether a tile
 * is checked is read from the PhotoSelection singleton on every bind. A click only changes the
 * selection through the listener's callbacks, so with no listener set a click flips the marker
 * alone.
 */
package com.android.pig.travel.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;

import java.util.List;

public final class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoItem> items;
    private PhotoSelectListener listener;

    private final int itemSize;

    public final void setItems(List<PhotoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public PhotoGridAdapter(Context context) {
        // Tile side is the screen width less 8 pixels, split three ways; for a 1080-pixel screen,
        // integer division gives (1080 - 8) / 3 = 357.
        itemSize = (ScreenUtils.getScreenWidth() - 8) / 3;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Before setItems is called, items is null and the grid reports zero tiles.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            holder = new GridViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            rowView = inflater.inflate(R.layout.photo_picker_gridview_item, null);

            holder.imageView = rowView.findViewById(R.id.photo_picker_image);
            holder.selectView = rowView.findViewById(R.id.photo_picker_select_view);

            // The square size is applied only when a row is first inflated, since reused rows keep
            // the params set here.
            ViewGroup.LayoutParams viewParams = holder.imageView.getLayoutParams();
            viewParams.width = viewParams.height = itemSize;

            holder.imageView.setLayoutParams(viewParams);

            rowView.setTag(holder);
        } else {
            holder = (GridViewHolder) rowView.getTag();
        }

        // 加载图像
        final String path = ((PhotoItem) getItem(position)).getPath();
        ImageUtils.displayImageDefault(holder.imageView, ImageUtils.addFilePrefix(path));

        // Mode 0 shows a checkable marker on each tile, and mode 1 hides it; any other mode leaves
        // the marker as inflated.
        if (PhotoSelection.getInstance().getSelectMode() == 0) {
            if (isSelected(path)) { // 如果被选中
                holder.selectView.setSelected(true);
            } else {
                holder.selectView.setSelected(false);
            }

            final GridViewHolder viewHolder = holder;
            // The click listener is replaced on each bind, so a recycled tile acts on its current
            // path, captured in the final local variable.
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected(path)) { // 去除选中
                        viewHolder.selectView.setSelected(false);
                        if (listener != null) {
                            listener.onPhotoDeselected(path);
                        }
                    } else { // 增加选中
                        // At the limit the marker stays unchecked, but onPhotoSelected is still
                        // reported, leaving the listener to deal with a full selection.
                        if (PhotoSelection.getInstance().canSelectMore()) {
                            viewHolder.selectView.setSelected(true);
                        }
                        if (listener != null) {
                            listener.onPhotoSelected(path);
                        }
                    }
                }
            });
        } else if (PhotoSelection.getInstance().getSelectMode() == 1) {
            holder.selectView.setVisibility(View.GONE);
        }

        return rowView;
    }

    /**
     * Linear search of the shared selected list, matching by path string equality.
     */
    private static boolean isSelected(String path) {
        return PhotoSelection.getInstance().getSelectedPaths().contains(path);
    }


    private final class GridViewHolder {
        ImageView imageView;
        ImageView selectView;
    }

    public interface PhotoSelectListener {
        void onPhotoSelected(String url);
        void onPhotoDeselected(String url);
    }

    public final List<PhotoItem> getItems() {
        return items;
    }
}
