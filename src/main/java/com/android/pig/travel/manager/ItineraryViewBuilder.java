/*
 * Fills a ViewGroup with TripDetailItemView rows built from an Itinerary. build first adds one row
 * that summarises all scheduling entries, then one row for each note, collecting them in itemViews
 * before adding them to the container in that order. Each row is described by a MenuOptions
 * carrying an icon, title, summary text, the divider flag and the page tag. setShowDivider and
 * setPageTag only take effect if they are called before build, because their values are copied
 * into each MenuOptions as the rows are made.
 */
package com.android.pig.travel.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.module.MenuOptions;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.view.TripDetailItemView;
import com.android.pig.travel.view.TripListItemView;
import com.obririx.api.business.protobuf.Itinerary;

import java.util.ArrayList;
import java.util.List;

public final class ItineraryViewBuilder {
    /**
     * Source data; a null itinerary, or null or empty lists, simply produce no rows.
     */
    private Itinerary itinerary;
    private String pageTag;
    private boolean showDivider;
    private ViewGroup container;
    private Context context;
    /**
     * Rows collected during build and only attached to the container once all of them exist.
     */
    private List<TripListItemView> itemViews;

    public ItineraryViewBuilder(Context ctx, Itinerary itin, ViewGroup con) {
        this.showDivider = false;
        this.itemViews = new ArrayList<>();
        this.context = ctx;
        this.itinerary = itin;
        this.container = con;
    }

    public final void setShowDivider(final boolean show) {
        this.showDivider = show;
    }

    public final void setPageTag(final String tag) {
        this.pageTag = tag;
    }

    /**
     * The scheduling row is added only when scheduling is non-empty; note rows are added either
     * way.
     */
    public final void build() {
        if (this.itinerary != null && this.itinerary.scheduling != null && this.itinerary.scheduling.size() > 0) {
            final MenuOptions itemInfo = new MenuOptions();
            itemInfo.setIconResId(R.drawable.icon_manage_trip);
            itemInfo.setTitle(this.context.getResources().getString(R.string.trip_extra_info_manage_trip));
            // Each entry contributes its title, if non-empty, followed by its contents, one per
            // line. For example, entries {title "Day 1", contents [A, B]} and {title "", contents
            // [C]} give "Day 1\nA\nB\nC".
            final StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < this.itinerary.scheduling.size(); ++i) {
                if (!TextUtils.isEmpty(this.itinerary.scheduling.get(i).title)) {
                    buffer.append(this.itinerary.scheduling.get(i).title);
                    buffer.append("\n");
                }
                // ListUtils.safeSize lets an entry with null contents add nothing instead of
                // failing.
                for (int j = 0, contentSize = ListUtils.safeSize(this.itinerary.scheduling.get(i).contents); j < contentSize; ++j) {
                    buffer.append(this.itinerary.scheduling.get(i).contents.get(j));
                    if (j < contentSize - 1) {
                        buffer.append("\n");
                    }
                }
                // The separator goes between entries only, so the summary never ends with a
                // newline.
                if (i < this.itinerary.scheduling.size() - 1) {
                    buffer.append("\n");
                }
            }
            itemInfo.setSummary((CharSequence) buffer.toString());
            // The divider flag is passed to the row through MenuOptions.setChecked.
            itemInfo.setChecked(this.showDivider);
            itemInfo.setCount(6666);
            itemInfo.setTag(this.pageTag);
            this.itemViews.add(new TripDetailItemView(this.context, itemInfo));
        }
        this.addNoteItems();
        for (final TripListItemView itemView : this.itemViews) {
            this.container.addView(itemView);
        }
    }

    /**
     * Every note needs a non-null title and a non-null contents list, because both are used here
     * without null checks.
     */
    private void addNoteItems() {
        if (this.itinerary == null || this.itinerary.notes == null || this.itinerary.notes.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.itinerary.notes.size(); ++i) {
            final String noteTitle = this.itinerary.notes.get(i).title;
            final MenuOptions itemInfo = new MenuOptions();
            itemInfo.setTag(this.pageTag);
            itemInfo.setTitle(noteTitle);
            // The icon is picked by which localized prefix the title starts with, tested in order:
            // the contain-service prefix first, then the tips prefix, which keeps the default,
            // then not-contain-service, remark and price instruction. A title matching none of
            // these keeps the tips icon.
            int iconResId = R.drawable.tips_icon;
            if (noteTitle.startsWith(this.context.getString(R.string.trip_extra_info_contain_service))) {
                iconResId = R.drawable.icon_contain_service;
            } else if (!noteTitle.startsWith(this.context.getString(R.string.trip_extra_info_tips))) {
                if (noteTitle.startsWith(this.context.getString(R.string.trip_extra_info_not_contain_service))) {
                    iconResId = R.drawable.icon_not_contain_service;
                } else if (noteTitle.startsWith(this.context.getString(R.string.trip_extra_info_remark))) {
                    iconResId = R.drawable.icon_remark;
                } else if (noteTitle.startsWith(this.context.getString(R.string.trip_extra_info_price_instruction))) {
                    iconResId = R.drawable.price_icon;
                }
            }
            itemInfo.setIconResId(iconResId);
            itemInfo.setChecked(this.showDivider);
            itemInfo.setCount(6666);
            // Contents are joined with newlines between items and no trailing newline; an empty
            // list gives an empty summary.
            final StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < this.itinerary.notes.get(i).contents.size(); ++j) {
                buffer.append(this.itinerary.notes.get(i).contents.get(j));
                if (j < this.itinerary.notes.get(i).contents.size() - 1) {
                    buffer.append("\n");
                }
            }
            itemInfo.setSummary((CharSequence) buffer.toString());
            this.itemViews.add(new TripDetailItemView(this.context, itemInfo));
        }
    }
}
