/*
 * An ImageView that loads a URL through ImageUtils, either as a transformed image with the default
 * user drawable (circle mode) or with a placeholder the caller chooses. XML attributes set circle
 * mode, ratio keeping and the scale type. loadImage builds the final URL from width, height and
 * keepRatio, and skips the reload when it equals the last URL. An empty URL shows the placeholder
 * resource directly. loadTimImage instead downloads a TIMImage to a file path and decodes that
 * file into the view.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;

public class TXImageView extends ImageView {

    private boolean circleMode = false;
    private boolean keepRatio = false;
    protected String imageUrl = null;
    private int placeholderRes = -1;
    private ScaleType scaleType = ScaleType.CENTER_CROP;

    public TXImageView( Context context ) {
        super( context );

        if ( imageUrl != null ) {
            refreshImage();
        }

        setScaleType( scaleType );
    }

    public TXImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );

        TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.TXImageView );

        circleMode = a.getBoolean( R.styleable.TXImageView_txiv_circle, false );
        keepRatio = a.getBoolean( R.styleable.TXImageView_txiv_keep_ratio, false );

        // Only FIT_XY is honored; any other value leaves the default CENTER_CROP.
        int scaleTypeIndex = a.getInt( R.styleable.TXImageView_txiv_scale_type, scaleType.ordinal() );

        if ( scaleTypeIndex == ScaleType.FIT_XY.ordinal() ) {
            scaleType = ScaleType.FIT_XY;
        }
        a.recycle();

        setScaleType( scaleType );

    }

    public final void loadTimImage( TIMImage timImage, final String filePath ) {
        // On success the whole file is decoded into a bitmap on the callback. onError does
        // nothing, so the view keeps its current image.
        timImage.getImage( filePath, null, new TIMCallBack() {
            @Override
            public final void onSuccess() {
                final Bitmap bitmap = BitmapFactory.decodeFile( filePath );
                setImageBitmap( bitmap );
            }

            @Override
            public final void onError( int i, String s ) {

            }
        } );
    }

    public final void setImageUrl( String imageUrl ) {
        loadImage( imageUrl, R.drawable.default_loading_bg, -1, -1 );
    }

    public final void loadImage( String url, int placeholderResId, int width, int height ) {
        // Stored before branching so that a later refreshImage uses this placeholder.
        placeholderRes = placeholderResId;
        if ( TextUtils.isEmpty( url ) ) {
            // Reset to "" so that a later non-empty URL never matches and always loads, even if it
            // equals the one shown before.
            imageUrl = "";
            if ( placeholderResId != -1 ) {
                try {
                    if ( circleMode ) {
                        setImageBitmap( BitmapFactory.decodeResource( getContext().getResources(), placeholderResId ) );
                    } else {
                        // The placeholder forces CENTER_CROP, overriding an XML FIT_XY, and
                        // nothing here restores the scale type when a URL loads later.
                        setScaleType( ScaleType.CENTER_CROP );
                        setImageResource( placeholderResId );
                    }

                } catch ( Throwable throwable ) {
                    // The catch covers Throwable, so a decode failure such as an out-of-memory
                    // error clears the image instead of crashing.
                    setImageBitmap( null );
                }
            }
        } else {
            url = ImageUtils.buildImageUrl( url, width, height, keepRatio );
            // When the built URL equals the current one, the method returns, so rebinding the same
            // item does not restart loading.
            if ( imageUrl != null && url.equals( imageUrl ) ) {
                return;
            }
            imageUrl = url;
            refreshImage();
        }
    }

    private void refreshImage() {
        if ( circleMode ) {
            ImageUtils.displayImageWithTransform( getContext(), this, imageUrl, R.drawable.default_user_bg );
        } else {
            ImageUtils.displayImageWithPlaceholderId( this, imageUrl, placeholderRes );
        }
    }
}
