/*
 * Fills a container from the inflated footer layout with one card per journey, and each card shows
 * the journey name and a 4:3 thumbnail. Cards are sized so that two fit across the screen with
 * margins, and tapping one opens the "journey" route with that journey's id. setJourneys clears
 * the old cards first, so calling it again replaces the list.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.Router;
import com.obririx.api.business.protobuf.Journey;

import java.util.List;

public class JourneyDetailFooter extends FrameLayout {

    /**
     * 16 dp converted to pixels once when the class loads; it serves as the gap between cards and
     * in the card width calculation.
     */
    private static final int margin = ScreenUtils.dpToPx(16.0F);
    private LinearLayout itemContainer;

    public JourneyDetailFooter(Context context) {
        super(context, null, 0);

        View view = inflate(context, R.layout.journey_detail_footer_view, this);
        itemContainer = view.findViewById(R.id.journey_detail_footer_item_container);
    }

    public final void setJourneys(List<Journey> journeys) {
        itemContainer.removeAllViews();

        // A null list leaves the container empty after the clear above.
        if (journeys == null) {
            return;
        }
        for (int i = 0; i < journeys.size(); i++) {
            final Journey journey = journeys.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.journey_detail_footer_item_view, itemContainer, false);

            // Four margins are reserved so that two cards plus their gaps fill the screen; e.g. a
            // 1080 px screen with 48 px margins gives (1080 - 192) / 2 = 444 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth() - margin * 4) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;

            // Only the final card of a list with three or more journeys gets a trailing margin.
            if (i == journeys.size() - 1 && i >= 2) {
                params.rightMargin = margin;
            }
            item.setLayoutParams(params);
            ImageView image = item.findViewById(R.id.journey_detail_footer_item_image);
            int width = (ScreenUtils.getScreenWidth() - margin * 4) / 2;
            // A 444 px wide image is 333 px tall, and the same sizes are requested from the
            // thumbnail URL builder below.
            int height = width * 3 / 4;
            image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            TextView text = item.findViewById(R.id.journey_detail_footer_item_text);

            text.setText(journey.name);
            ImageUtils.displayImageWithPlaceholderId(image, ImageUtils.buildThumbnailUrl(journey.imgUrl, image.getLayoutParams().width, image.getLayoutParams().height), R.drawable.default_loading_bg);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(BaseActivity.getCurrent(), Router.buildRoute("journey", Pair.create("journey_no", journey.id)));
                }
            });

            itemContainer.addView(item);
        }
    }
}
