/*
 * Builds a home-list card with a cover image, a title and up to four linked sub-entries, from
 * either a HomeDestination (destination nameCn values) or a HomeTopic (topic names). Both
 * constructors turn the children into (label, URL) pairs. createView sizes the card to the screen
 * and records that size, findViews caches the image, title and four sub-entry views, and bindView
 * fills them. Tapping a sub-entry opens its own URL, while tapping elsewhere on the card opens
 * destinationUrl.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.HomeDestination;
import com.obririx.api.business.protobuf.HomeTopic;
import com.obririx.api.business.protobuf.Topic;

import java.util.ArrayList;
import java.util.List;

public final class RecommandViewCreator extends BaseListItem {
    /**
     * Fixed order of the four sub-entry slots. Slot i pairs with subItems.get(i), so the slot
     * count caps how many children a card can show.
     */
    private static int[] subViewIds = new int[]{R.id.sub_1, R.id.sub_2, R.id.sub_3, R.id.sub_4};
    String actionUrl;
    private String destinationUrl;
    private String title;
    private String imgUrl;
    /**
     * Each pair is (label shown in a slot, URL opened when that slot is tapped), kept in the order
     * of the source list.
     */
    private List<Pair<String, String>> subItems;
    private int itemHeight;
    private int itemWidth;

    public RecommandViewCreator(HomeDestination homeDestination) {
        this.subItems = new ArrayList();
        this.title = homeDestination.title;
        this.imgUrl = homeDestination.imgUrl;
        for (Destination destination : homeDestination.destinations) {
            this.subItems.add(new Pair(destination.nameCn, destination.actionUrl));
        }
        // For a destination card, a tap on the card body goes to the general destination page
        // built below, not to actionUrl.
        this.actionUrl = homeDestination.actionUrl;
        // A card built from a HomeTopic uses the topic's own actionUrl as destinationUrl.
        this.destinationUrl = RouterUtils.buildPageUrl("destination");
    }

    public RecommandViewCreator(HomeTopic homeTopic) {
        this.subItems = new ArrayList();
        this.title = homeTopic.title;
        this.imgUrl = homeTopic.imgUrl;
        for (Topic topic : homeTopic.topics) {
            this.subItems.add(new Pair(topic.name, topic.actionUrl));
        }
        this.actionUrl = homeTopic.actionUrl;
        // For a topic card, the card body and actionUrl point to the same URL.
        this.destinationUrl = homeTopic.actionUrl;
    }

    @Override
    public final View createView(Context context, LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.recommand_card_view, null);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(0, 0);
        this.itemWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = this.itemWidth;
        // 4:3 aspect ratio based on the width inside the padding
        this.itemHeight = (int) ((((float) ((ScreenUtils.getScreenWidth() - inflate.getPaddingLeft()) - inflate.getPaddingRight())) * 480.0f) / 640.0f);
        // Example: a 720 px screen with 24 px padding on each side gives a height of (720 - 48) *
        // 480 / 640 = 504, with the width at the full 720.
        layoutParams.height = this.itemHeight;
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    @Override
    public final SparseArray<View> findViews(View view) {
        SparseArray<View> sparseArray = new SparseArray();
        sparseArray.put(R.id.tx_img_view, view.findViewById(R.id.tx_img_view));
        sparseArray.put(R.id.title_name, view.findViewById(R.id.title_name));
        int i = 0;
        while (i < subViewIds.length) {
            sparseArray.put(subViewIds[i], view.findViewById(subViewIds[i]));
            i++;
        }
        return sparseArray;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> sparseArray) {
        ((TXImageView) sparseArray.get(R.id.tx_img_view)).loadImage(this.imgUrl, R.drawable.pic_defaule, this.itemWidth, this.itemHeight);
        ((TextView) sparseArray.get(R.id.title_name)).setText(this.title);
        int i = 0;
        // The loop stops at the shorter of subItems and the four slots. With 6 children, all four
        // slots fill and the last two children are dropped. With 2 children, sub_1 and sub_2 fill,
        // and sub_3 and sub_4 keep whatever visibility they already had.
        while (i < this.subItems.size() && i < subViewIds.length) {
            View subView = sparseArray.get(subViewIds[i]);
            if (subView != null && subView instanceof TextView) {
                ((TextView) subView).setText(this.subItems.get(i).first);
                // Copied into a final local on each pass, so each listener opens its own slot's
                // URL rather than a value shared by the loop.
                final String url = this.subItems.get(i).second;
                subView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        RouterUtils.openUrl(context, url, false, 0);
                    }
                });
            }
            subView.setVisibility(View.VISIBLE);
            i++;
        }
        // Taps on the card body use destinationUrl. The sub-entry views have their own click
        // listeners, so taps on them are handled there instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                RouterUtils.openUrl(context, RecommandViewCreator.this.destinationUrl, false, 0);
            }
        });
    }
}
