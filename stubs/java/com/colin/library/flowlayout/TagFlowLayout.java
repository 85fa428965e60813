// Stand-in for the flow layout library's tag layout (com.colin.library.flowlayout, not served by
// any registry): a FlowLayout of tags from a TagAdapter. A tap reports the tag and toggles its
// selection, within at most maxSelectCount selected tags (one: a tap moves the selection).
package com.colin.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(int position);
    }

    public interface OnMaxSelectListener {
        void onMaxSelect(int maxSize);
    }

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new TreeSet<>();
    private int maxSelectCount = -1;
    private boolean selectable = true;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private OnMaxSelectListener onMaxSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        reload();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = ((TagAdapter) adapter).getView(this, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performTagClick(position);
                }
            });
            addView(tag);
            if (adapter.getPreselected().contains(i)) {
                selected.add(i);
            }
            tag.setSelected(selected.contains(i));
        }
    }

    /** A tap on the tag at position. */
    private void performTagClick(int position) {
        if (onTagClickListener != null && onTagClickListener.onTagClick(position)) {
            return;
        }
        if (!selectable) {
            return;
        }
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            if (onMaxSelectListener != null) {
                onMaxSelectListener.onMaxSelect(maxSelectCount);
            }
            return;
        } else {
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new TreeSet<>(selected));
        }
    }

    /** The selected positions, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    /** Negative means no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /** False keeps the selection as it is when tags are tapped. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnMaxSelectListener(OnMaxSelectListener listener) {
        onMaxSelectListener = listener;
    }
}
