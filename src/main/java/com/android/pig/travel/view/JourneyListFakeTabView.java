/*
 * A vertical tab bar with destination, sort and filter titles, sized as a list item through
 * AbsListView params. Only the sort and filter areas respond to clicks, which go to an optional
 * OnTabClickListener; the destination title is for display only. Callers set the titles and the
 * highlight colour; nothing in this class resets a highlight.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class JourneyListFakeTabView extends LinearLayout implements View
  .OnClickListener {

  private View sortView;
  private View filterView;
  private TextView destinationTitleView;
  private TextView sortTitleView;
  private TextView filterTitleView;
  private OnTabClickListener tabClickListener;

  public JourneyListFakeTabView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView
      .LayoutParams.WRAP_CONTENT));
    inflate(context, R.layout.journey_list_fake_filter_view, this);
    sortView = findViewById(R.id.journey_list_fake_sort);
    filterView = findViewById(R.id.journey_list_fake_filter);
    sortView.setOnClickListener(this);
    filterView.setOnClickListener(this);
    destinationTitleView = findViewById(R.id.journey_list_fake_destination_title);
    sortTitleView = findViewById(R.id.journey_list_fake_sort_title);
    filterTitleView = findViewById(R.id.journey_list_fake_filter_title);
  }

  public final void setDestinationTitle(String destinationTitle) {
    destinationTitleView.setText(destinationTitle);
  }

  public final void setSortTitle(String sortTitle) {
    sortTitleView.setText(sortTitle);
  }

  public final void setFilterTitle(String filterTitle) {
    filterTitleView.setText(filterTitle);
  }

  /**
   * Sets a fixed colour parsed from a hex string; no method here restores the earlier colour.
   */
  public final void highlightSort() {
    sortTitleView.setTextColor(Color.parseColor("#ff5a5f"));
  }

  public final void highlightFilter() {
    filterTitleView.setTextColor(Color.parseColor("#ff5a5f"));
  }

  /**
   * Only one listener is kept; passing null makes clicks do nothing.
   */
  public final void setTabClickListener(OnTabClickListener tabClickListener) {
    this.tabClickListener = tabClickListener;
  }

  @Override
  public void onClick(View v) {
    // Both views share this handler and are told apart by id; any other id is ignored.
    switch (v.getId()) {
      case R.id.journey_list_fake_sort:
        if (tabClickListener != null) {
          tabClickListener.onSortClick();
        }
        break;
      case R.id.journey_list_fake_filter:
        if (tabClickListener != null) {
          tabClickListener.onFilterClick();
        }
        break;
    }
  }

  /**
   * Callbacks for the two clickable tabs, called from onClick.
   */
  public interface OnTabClickListener {
    void onSortClick();

    void onFilterClick();
  }
}
