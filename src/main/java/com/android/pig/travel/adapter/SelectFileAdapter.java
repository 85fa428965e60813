/*
 * Shows files grouped by category in an expandable list, with a checkbox, icon, name and formatted
 * size for each file, and tracks which files the user picked. The group list is fixed at
 * construction from the map's keys, and every child lookup goes through that list back into the
 * map. toggleChild is the only method here that flips a file's checked flag. It keeps the running
 * byte total and the list of picked files in step with that flag.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.FileItem;
import com.android.pig.travel.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SelectFileAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Starts at 0 and changes only in toggleChild, by adding or subtracting each toggled file's
     * getSize().
     */
    private long selectedSize;
    private Map<String, List<FileItem>> childrenMap;
    /**
     * Group order follows the map's key iteration order at construction; keys added to the map
     * later never get a group.
     */
    private List<String> groupNames = new ArrayList<>();
    private List<FileItem> selectedItems = new ArrayList<>();

    public SelectFileAdapter(Context context, Map<String, List<FileItem>> childrenMap) {
        this.childrenMap = childrenMap;
        this.context = context;
        if (null != childrenMap && childrenMap.size() > 0) {
            for (String title : childrenMap.keySet()) {
                groupNames.add(title);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (null != childrenMap && childrenMap.size() > 0) {
            return childrenMap.get(groupNames.get(groupPosition)).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (null != childrenMap && childrenMap.size() > 0) {
            return childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the position within the group, so the same id appears in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_file_group_view,
                    parent, false);
            viewHolder.titleView = convertView.findViewById(R.id.group_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(groupNames.get(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        SelectFileViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new SelectFileViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_file_child_view,
                    parent, false);
            viewHolder.checkBox = convertView.findViewById(R.id.select_file_checkbox);
            viewHolder.nameView = convertView.findViewById(R.id.select_file_name);
            viewHolder.iconView = convertView.findViewById(R.id.select_file_icon);
            viewHolder.sizeView = convertView.findViewById(R.id.select_file_size);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectFileViewHolder) convertView.getTag();
        }
        FileItem fileItem = childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
        viewHolder.nameView.setText(fileItem.getName());
        ImageView iconView = viewHolder.iconView;
        int iconRes = fileItem.getIconRes();
        // -1 means the file has no icon resource, and the icon is then cleared.
        if (iconRes != -1) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setImageDrawable(null);
        }
        // The checkbox only mirrors the file's flag; clicks have to reach toggleChild for the
        // selected count and size to change.
        viewHolder.checkBox.setChecked(fileItem.isChecked());
        viewHolder.sizeView.setText(FileUtils.formatFileSize(context, fileItem.getSize()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void toggleChild(int groupPosition, int childPosition) {
        FileItem fileItem = childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
        // The totals are updated from the state before the flip. Checking a 2048-byte file and
        // then a 512-byte file gives 2560; unchecking the first leaves 512.
        if (fileItem.isChecked()) {
            selectedSize -= fileItem.getSize();
            // The contains checks keep the list free of duplicates.
            if (selectedItems.contains(fileItem)) {
                selectedItems.remove(fileItem);
            }
        } else {
            selectedSize += fileItem.getSize();
            if (!selectedItems.contains(fileItem)) {
                selectedItems.add(fileItem);
            }
        }
        // The flag is flipped after the totals are updated, so the branch above sees the old
        // state; notifyDataSetChanged then redraws the checkbox.
        fileItem.setChecked(!fileItem.isChecked());
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    /**
     * Returns the adapter's own list rather than a copy, so later toggles change what the caller
     * holds.
     */
    public List<FileItem> getSelectedItems() {
        return selectedItems;
    }

    private final class GroupViewHolder {
        TextView titleView;
    }

    private final class SelectFileViewHolder {
        CheckBox checkBox;
        TextView nameView;
        ImageView iconView;
        TextView sizeView;
    }
}
