/*
 * Renders one journey as a card on a guide's detail page and logs an analytics event when the card
 * is opened. The constructor fixes the link target and falls back to a router "journey" URL built
 * from the journey id and name. createView sizes the card and its cover to the screen width minus
 * 16dp on each side, with a 4:3 cover, and stores that size. bindView then requests a thumbnail at
 * that size, fills the text fields and hides the comment and avatar views. setItemIndex supplies
 * the position that a later tap reports.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.RoundImageView;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.Journey;

import java.util.HashMap;
import java.util.Map;

public final class ChildJourneyViewCreator extends ItemViewCreator {
    private Journey journey;
    private Guide guide;
    private String actionUrl;
    private int itemIndex;
    private int coverWidth;
    private int coverHeight;

    /**
     * journey must be non-null because its fields are read here. guide is read only when the card
     * is tapped, for its id.
     */
    public ChildJourneyViewCreator(Journey journey, Guide guide) {
        this.journey = journey;
        actionUrl = journey.actionUrl;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the built router
        // URL.
        if (TextUtils.isEmpty(actionUrl)) actionUrl
                = RouterUtils.buildUrl("journey", new Pair[]{new Pair("journey_no", journey.id)
                , new Pair("journey_name", journey.name)});
        this.guide = guide;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_guide_detail_journey_item, parent, false);
        CardView cardView = view.findViewById(R.id.home_item_journey_card_view);
        RelativeLayout coverLayout = view.findViewById(R.id
                .home_journey_item_cover_layout);
        LinearLayout linearLayout = view.findViewById(R.id
                .home_journey_item_extra_layout);
        TextView name = view.findViewById(R.id.home_journey_item_name_info_view);
        ImageView img = view.findViewById(R.id.home_journey_item_cover_view);

        // Example: a 1080px screen at density 3 turns 16dp into 48px, so the width is 1080 - 96 =
        // 984 and the height is 984 * 3 / 4 = 738, using integer division.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
        int height = width * 3 / 4;
        // Stored so bindView can request a thumbnail of exactly this size. If createView did not
        // run on this instance, bindView computes the same size itself.
        coverWidth = width;
        coverHeight = height;
        // The card gets the computed width while its height wraps its content.
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The cover container and the image view are given the same width and height so that the
        // image fills the container. Their existing params objects are edited in place, and the
        // view has not been laid out yet, so the new sizes take effect at its first layout.
        RelativeLayout.LayoutParams newCoverImageLayoutParams =
                (RelativeLayout.LayoutParams) coverLayout.getLayoutParams();
        newCoverImageLayoutParams.height = height;
        newCoverImageLayoutParams.width = width;
        RelativeLayout.LayoutParams newImageViewCoverParams = (RelativeLayout.LayoutParams) img
                .getLayoutParams();
        newImageViewCoverParams.height = height;
        newImageViewCoverParams.width = width;

        RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams)
                name.getLayoutParams();
        titleParam.leftMargin = 0;
        RelativeLayout.LayoutParams extraParam = (RelativeLayout.LayoutParams) linearLayout
                .getLayoutParams();
        extraParam.leftMargin = 0;
        return view;
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray();
        views.put(R.id.home_journey_item_cover_layout, view.findViewById(R.id
                .home_journey_item_cover_layout));
        views.put(R.id.home_journey_item_cover_view, view.findViewById(R.id
                .home_journey_item_cover_view));
        views.put(R.id.home_journey_avatar, view.findViewById(R.id.home_journey_avatar));
        views.put(R.id.home_journey_item_price_info_view, view.findViewById(R.id
                .home_journey_item_price_info_view));
        views.put(R.id.home_journey_item_name_info_view, view.findViewById(R.id
                .home_journey_item_name_info_view));
        views.put(R.id.home_journey_item_type, view.findViewById(R.id
                .home_journey_item_type));
        views.put(R.id.home_journey_item_address, view.findViewById(R.id
                .home_journey_item_address));
        views.put(R.id.home_journey_item_comment, view.findViewById(R.id
                .home_journey_item_comment));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> views) {
        ImageView img = (ImageView) views.get(R.id.home_journey_item_cover_view);
        RoundImageView avatar = (RoundImageView) views.get(R.id.home_journey_avatar);
        TextView price = (TextView) views.get(R.id.home_journey_item_price_info_view);
        TextView nameInfo = (TextView) views.get(R.id.home_journey_item_name_info_view);
        TextView type = (TextView) views.get(R.id.home_journey_item_type);
        TextView address = (TextView) views.get(R.id.home_journey_item_address);
        TextView comment = (TextView) views.get(R.id.home_journey_item_comment);
        // A zero width means createView did not run on this instance, for example when the row
        // came from another creator. The same formula keeps the thumbnail size matching the
        // laid-out cover.
        if (coverWidth == 0) {
            coverWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
            coverHeight = coverWidth * 3 / 4;
        }
        String url = ImageUtils.buildThumbnailUrl(journey.imgUrl, coverWidth, coverHeight);
        ImageUtils.displayImage(img, url);
        price.setText(journey.displayPrice);
        nameInfo.setText(journey.name);
        type.setText(journey.typeName);
        address.setText(journey.address);
        // Hidden on every bind, so this card never shows a comment or an avatar, even on a
        // recycled row.
        comment.setVisibility(View.GONE);
        avatar.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(context, actionUrl, false, 0);
                // page_name and area_name are fixed labels. page_tab1 carries the guide id and
                // item_index the value from setItemIndex, which is 0 if it was never called.
                // item_name joins the name and id with a dash, for example "Old Town Walk-42".
                Map<String, String> map = new HashMap<>();
                map.put("page_name", "达人主页");
                map.put("area_name", "提供的玩法");
                map.put("page_tab1", String.valueOf(guide.id));
                map.put("item_index", String.valueOf(itemIndex));
                map.put("item_name", journey.name + "-" + journey.id);
                AnalyticsTracker.trackEvent(context, map);
            }
        });
    }

    /**
     * Used only by the click event, which reads the field when tapped, so a change after binding
     * still takes effect.
     */
    public final void setItemIndex(int newItemIndex) {
        itemIndex = newItemIndex;
    }
}
