/*
 * Binds one horizontally scrolling home-page section. The constructor sets up the inner
 * RecyclerView once per holder: a horizontal LinearLayoutManager, an EdgeSpacingItemDecoration,
 * and a PageSnapHelper built with a 12dp value. Rebinding then only swaps the title text, the more
 * link and the card adapter. Call setTitle before bindItems, because bindItems reads the title
 * view's current text as the card adapter's page source. bindSection controls the optional more
 * link, which opens the section's action URL and logs an analytics event.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.snap.PageSnapHelper;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeSection;

import java.util.List;

public final class BaseHomeScrollHolder extends RecyclerView.ViewHolder {
    protected TextView titleView;
    protected TextView moreView;
    protected RecyclerView scrollView;
    private View titleLayout;
    protected Context context;

    public BaseHomeScrollHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        titleView = itemView.findViewById(R.id.home_item_title);
        moreView = itemView.findViewById(R.id.home_item_more);
        scrollView = itemView.findViewById(R.id.home_item_scroll_layout);
        titleLayout = itemView.findViewById(R.id.home_item_title_layout);

        // This setup runs once in the constructor because RecyclerView reuses the holder across
        // sections. Doing it in a bind method would add another decoration and snap helper on each
        // rebind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scrollView.setLayoutManager(layoutManager);
        EdgeSpacingItemDecoration spacingItemDecoration = new EdgeSpacingItemDecoration();
        scrollView.addItemDecoration(spacingItemDecoration);

        PageSnapHelper pageSnapHelper = new PageSnapHelper(ScreenUtils.dpToPx(12.0F));
        pageSnapHelper.attachToRecyclerView(scrollView);
    }

    public final void setTitle(String title) {
        // An empty or null title hides the view and clears its old text, so on a recycled
        // holder bindItems does not pick up the previous section's title as the page source.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Shows or hides the whole title row. This is separate from setTitle, which only touches the
     * title text view.
     */
    public final void setTitleVisible(boolean visible) {
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The more link is shown only when moreTip is non-empty. When it is empty, the view is hidden
     * and its old listener stays attached but cannot be reached.
     */
    public final void bindSection(final HomeSection section) {
        if (!TextUtils.isEmpty(section.moreTip)) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(section.moreTip);
            // The listener captures this section, so a recycled holder's link always acts on the
            // most recent section passed in.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.openUrl(context, section.moreTipActionUrl, false, 0);

                    // Navigation above happens on every click. Analytics is logged only when the
                    // section has items, and it uses the first item's type as the section's type.
                    List<HomeItem> items = section.homeItems;
                    if (!ListUtils.isListEmpty(items)) {
                        HomeItem item = items.get(0);
                        AnalyticsTracker.trackHomeAreaItem(context, item.homeItemType,
                                section.title, section.moreTip, section.moreTipActionUrl);
                    }
                }
            });
        } else {
            moreView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new card adapter on every bind. The page source is whatever the title view shows
     * now. For example, after setTitle("Hot routes") it is "Hot routes", and after setTitle(null)
     * it is the empty string.
     */
    public final void bindItems(List<HomeItem> items) {
        HomeCardViewAdapter cardViewAdapter = new HomeCardViewAdapter(context, items);
        cardViewAdapter.setPageSource(titleView.getText().toString());

        scrollView.setAdapter(cardViewAdapter);
    }
}
