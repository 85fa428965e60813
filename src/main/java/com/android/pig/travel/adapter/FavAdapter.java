/*
 * Renders one favourited journey as a card with a cover thumbnail, guide avatar, title, an
 * address-and-type line, display price and comment count. The image and avatar pixel sizes are
 * read from dimension resources when the adapter is created. bindView reads every value from the
 * journey field, which this class never assigns, so it must be set before binding.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.Journey;

public final class FavAdapter extends ItemViewCreator {

    /**
     * Package-visible; bindView dereferences it and its guide without null checks.
     */
    Journey journey;

    /**
     * Resolved once per instance and used to request thumbnails that match the card's image sizes.
     */
    private int imageWidth = SystemUtils.getDimensionPixelSize(R.dimen.journey_thu_cover_img_width);
    private int imageHeight = SystemUtils.getDimensionPixelSize(R.dimen.journey_thu_cover_img_height);
    private int avatarSize = SystemUtils.getDimensionPixelSize(R.dimen.ava_width);

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fav_adapter, viewGroup, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.journey_cover_img, view.findViewById(R.id.journey_cover_img));
        ret.put(R.id.ava, view.findViewById(R.id.ava));
        ret.put(R.id.title_name, view.findViewById(R.id.title_name));
        ret.put(R.id.desc, view.findViewById(R.id.desc));
        ret.put(R.id.price_info_v, view.findViewById(R.id.price_info_v));
        ret.put(R.id.other_word, view.findViewById(R.id.other_word));
        ret.put(R.id.comment_count, view.findViewById(R.id.comment_count));
        ret.put(R.id.fav_count, view.findViewById(R.id.fav_count));
        return ret;
    }

    @Override
    public void bindView(final Context context, View view, SparseArray<View> viewSparseArray) {
        ImageView cover_img = (ImageView)viewSparseArray.get(R.id.journey_cover_img);
        ImageView cover_ava = (ImageView)viewSparseArray.get(R.id.ava);
        TextView titleName = (TextView)viewSparseArray.get(R.id.title_name);
        TextView desc = (TextView)viewSparseArray.get(R.id.desc);
        TextView price = (TextView)viewSparseArray.get(R.id.price_info_v);
        TextView commentCount = (TextView)viewSparseArray.get(R.id.comment_count);
        viewSparseArray.get(R.id.fav_count);

        ImageUtils.displayImage(cover_img, ImageUtils.buildThumbnailUrl(journey.imgUrl, imageWidth, imageHeight));
        ImageUtils.displayImageWithTransform(context, cover_ava, ImageUtils.buildThumbnailUrl(journey.guide.avatar,
                avatarSize, avatarSize), R.drawable.default_user_bg);

        titleName.setText(journey.name);
        // The description reads "A|T" for address A and type name T, or just "T" when the address
        // is empty.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(journey.address)) {
            sb.append(journey.address);
            sb.append("|");
        }
        sb.append(journey.typeName);
        desc.setText(sb);
        price.setText(journey.displayPrice);
        // The count is the single format argument of the comment_count string resource.
        commentCount.setText(SystemUtils.getFormattedString(R.string.comment_count, new Object[]{journey.commentCount}));
    }
}
