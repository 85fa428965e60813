/*
 * Binds and unbinds the four view fields of ItineraryActivity. inject looks up each required view
 * by its id in the source and casts it into the matching field, and reset sets the same fields
 * back to null.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.view.JourneyCoverView;

public class ItineraryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.pig.travel.activity.ItineraryActivity target, Object source) {
    View view;
    // The quoted field name goes with each id so that the library's error can name the field when
    // that view is absent from the source.
    view = finder.findRequiredView(source, R.id.base_info_view, "field 'baseInfoView'");
    target.baseInfoView = (ListView) view;
    view = finder.findRequiredView(source, R.id.journey_info_view, "field 'journeyInfoView'");
    target.journeyInfoView = (ListView) view;
    view = finder.findRequiredView(source, R.id.notice_info_view, "field 'noticeInfoView'");
    target.noticeInfoView = (ListView) view;
    view = finder.findRequiredView(source, R.id.journey_cover_v, "field 'journeyCoverView'");
    target.journeyCoverView = (JourneyCoverView) view;
  }

  public static void reset(com.android.pig.travel.activity.ItineraryActivity target) {
    // After reset the activity holds no references to these views.
    target.baseInfoView = null;
    target.journeyInfoView = null;
    target.noticeInfoView = null;
    target.journeyCoverView = null;
  }
}
