/*
 * Shows a row with a guide's avatar and name that opens the guide's page when the avatar is
 * tapped. The constructor copies the name, avatar URL and action URL out of the Guide, so the row
 * keeps those values even if the Guide's fields are later reassigned. bindViews fills the two
 * cached views, loads the avatar at the configured avatar size and installs the click handler.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.Guide;

public final class GuideAvaViewCreator extends BaseListItem {
    private String name;
    private String avatarUrl;
    private String guideUrl;

    public GuideAvaViewCreator(Guide guide) {
        this.name = guide.name;
        this.avatarUrl = guide.avatar;
        this.guideUrl = guide.actionUrl;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_ava_view, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.guide_ava_img, root.findViewById(R.id.guide_ava_img));
        views.put(R.id.guide_name_text, root.findViewById(R.id.guide_name_text));
        return views;
    }

    /**
     * context is final so the click handler can later use it to open guideUrl through RouterUtils.
     */
    @Override
    public final void bindViews(final Context context, View root, SparseArray<View> views) {
        TXImageView avaImg = (TXImageView) views.get(R.id.guide_ava_img);
        TextView nameView = (TextView) views.get(R.id.guide_name_text);
        nameView.setText(name);

        avaImg.loadImage(avatarUrl, R.drawable.default_user_bg,
                SystemUtils.getDimensionPixelSize(R.dimen.ava_width),
                SystemUtils.getDimensionPixelSize(R.dimen.ava_height));
        // Only the avatar image is clickable, not the whole row.
        avaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RouterUtils.openUrl(context, guideUrl, false, 0);
            }
        });


    }

}
