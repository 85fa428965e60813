/*
 * A row that shows a user's name and avatar. setName writes the text directly, while setAvatar
 * asks for a square thumbnail sized to the ava_width dimension and loads it through ImageUtils
 * with a transform, using the default user drawable as placeholder.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;

public class SharedOrderUserView extends FrameLayout {
    private TextView nameView;
    private ImageView avatarView;


    public SharedOrderUserView( Context context ) {
        super( context );
        inflate( context, R.layout.layout_shared_order_detail_user, this );
        nameView = findViewById( R.id.tv_name );
        avatarView = findViewById( R.id.iv_avatar );
    }

    public final void setName( String name ) {
        nameView.setText( name );
    }

    public final void setAvatar( String url ) {
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize( R.dimen.ava_width );
        // Passing the same pixel size for width and height requests a square thumbnail that
        // matches the avatar slot.
        url = ImageUtils.buildThumbnailUrl( url, dimensionPixelSize, dimensionPixelSize );
        ImageUtils.displayImageWithTransform( getContext(), avatarView, url, R.drawable.default_user_bg );
    }
}
