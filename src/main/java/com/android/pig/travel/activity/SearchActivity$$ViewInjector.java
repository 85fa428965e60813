/*
 * Binds SearchActivity's views and click handlers. inject looks up each required view in source by
 * id, casts it and stores it in the target's package-visible fields, then attaches anonymous
 * listeners that forward taps to clickSearch and onBackClick. reset nulls the four view fields
 * again, and the listeners stay attached to their views.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    target.searchArea = (EditText) finder.findRequiredView(source, R.id.search_area, "field 'searchArea'");
    // The search button view is looked up once and used twice: it is stored as a field and it is
    // given the listener.
    View searchBtnView = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'clickSearch'");
    target.searchBtn = (TextView) searchBtnView;
    searchBtnView.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clickSearch();
        }
      });
    target.mContinentListView = (ListView) finder.findRequiredView(source, R.id.search_continent_list_view, "field 'mContinentListView'");
    target.mCountryListView = (ListView) finder.findRequiredView(source, R.id.search_country_list_view, "field 'mCountryListView'");
    // The back button has no field, so only its listener is attached here.
    finder.findRequiredView(source, R.id.search_back_btn, "method 'onBackClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onBackClick();
        }
      });
  }

  public static void reset(SearchActivity target) {
    target.searchArea = null;
    target.searchBtn = null;
    target.mContinentListView = null;
    target.mCountryListView = null;
  }
}
