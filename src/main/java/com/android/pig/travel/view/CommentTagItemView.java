/*
 * Shows one tag group: an icon and a title chosen by the group's level, then the group's tags as
 * selectable text chips in a flow layout, with the group's selected ids preselected. Selection
 * changes go straight to the listener set through setOnTagSelectedListener.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.CommentTagGroup;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.CommentTag;

public class CommentTagItemView extends FrameLayout {
    private ImageView icon;
    private TextView titleView;
    private TagFlowLayout tagContainer;

    public CommentTagItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.comment_tag_item_layout, this);
        icon = view.findViewById(R.id.comment_tag_item_img);
        titleView = view.findViewById(R.id.comment_tag_item_title);
        tagContainer = view.findViewById(R.id.comment_tag_container);
    }

    public final void bind(final CommentTagGroup tagGroup) {
        // A null group leaves the inflated layout unchanged.
        if (tagGroup == null) {
            return;
        }
        // Level 1 shows the positive icon and title and level 2 the negative ones; any other level
        // keeps what the layout defines.
        switch (tagGroup.getLevel()) {
            case 1:
                icon.setImageResource(R.drawable.icon_tag_type_good);
                titleView.setText(R.string.tag_type_good);
                break;

            case 2:
                icon.setImageResource(R.drawable.icon_tag_type_not_good);
                titleView.setText(R.string.tag_type_not_good);
                break;

            default:
                break;
        }


        // A new adapter on each bind replaces any tags shown before.
        TagAdapter<CommentTag> tagAdapter = new TagAdapter<CommentTag>(tagGroup.getTags()) {
            @Override
            public View getView(FlowLayout parent, CommentTag tag) {
                // Inflated without attaching, so the flow layout adds the returned view itself.
                TextView text = (TextView) LayoutInflater.from(CommentTagItemView.this.getContext()).
                        inflate(R.layout.tag_text_view, tagContainer, false);
                text.setText(tag.content);
                return text;
            }
        };
        tagAdapter.setSelectedList(tagGroup.getSelectedIds());
        tagContainer.setAdapter(tagAdapter);
    }

    public final void setOnTagSelectedListener(TagFlowLayout.OnSelectListener listener) {
        tagContainer.setOnSelectListener(listener);
    }
}
