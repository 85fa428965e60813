/*
 * Vertical stack of tag group rows; each addTagItem call builds and binds one CommentTagItemView
 * and appends it. Selection changes from any row go to a single listener together with that row's
 * group level, so the receiver can tell the groups apart.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.pig.travel.module.CommentTagGroup;
import com.colin.library.flowlayout.TagFlowLayout;

import java.util.Set;

public class CommentTagLayout extends LinearLayout {
    private OnTagSelectedListener listener;

    public CommentTagLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public CommentTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public CommentTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void addTagItem(final CommentTagGroup tagGroup) {
        CommentTagItemView itemView = new CommentTagItemView(getContext());
        itemView.bind(tagGroup);
        // The inner listener reads the field when the callback fires, so a listener set after rows
        // are added still gets their selections; with no listener set, changes are dropped.
        itemView.setOnTagSelectedListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (listener != null) {
                    listener.onTagSelected(selectPosSet, tagGroup.getLevel());
                }
            }
        });
        addView(itemView);
    }

    public final void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTagSelectedListener {
        void onTagSelected(Set<Integer> selectPosSet, int level);
    }
}
