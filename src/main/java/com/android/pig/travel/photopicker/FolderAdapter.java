/*
 * Supplies rows for a list of photo albums, each showing the album's cover image, its name, and
 * its photo count followed by 张. Rows are inflated once and then reused, with a holder stored in
 * the view tag so the child views are looked up only on first inflation. The album list is kept by
 * reference as passed to the constructor, so the count and rows follow whatever that list holds
 * when the list view asks.
 */
package com.android.pig.travel.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;

import java.util.List;

/**
 * Description: 相册 目录适配器
 */
public final class FolderAdapter extends BaseAdapter{

    List<Album> folders;

    Context context;

    int coverSize;

    public FolderAdapter(Context context, List<Album> folders){
        this.folders = folders;
        this.context = context;
        coverSize = ScreenUtils.dp2px(context, 90.0F);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FolderViewHolder holder = null;
        View rowView = convertView;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is attached as the tag; otherwise the holder is read back from the reused row's
        // tag.
        if (rowView == null){
            holder = new FolderViewHolder();
            rowView = LayoutInflater.from(this.context).inflate(R.layout.photo_picker_folder_item_layout, null);
            holder.coverView = rowView.findViewById(R.id.folder_cover);
            holder.nameView = rowView.findViewById(R.id.folder_name);
            holder.countView = rowView.findViewById(R.id.photo_num);
            holder.selectView = rowView.findViewById(R.id.folder_select);

            rowView.setTag(holder);
        }else {
            holder = (FolderViewHolder)rowView.getTag();
        }

        // The select marker is hidden on every bind, including reused rows, so this list never
        // shows a selection mark.
        holder.selectView.setVisibility(View.GONE);

        Album folder = folders.get(position);

        holder.nameView.setText(folder.getName());
        holder.countView.setText(folder.getCount() + "张");
        // The cover path gets the file prefix added before loading, the same way the grid and
        // pager load local paths.
        ImageUtils.displayImage(holder.coverView, ImageUtils.addFilePrefix(folder.getCoverPath()));

        return rowView;
    }

    private final class FolderViewHolder{

        private ImageView selectView;
        private ImageView coverView;
        private TextView nameView;
        private TextView countView;
    }

}
