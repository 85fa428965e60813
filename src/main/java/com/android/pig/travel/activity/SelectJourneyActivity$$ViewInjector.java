/*
 * Binds SelectJourneyActivity's listView from the source on inject and nulls it on reset.
 */
package com.android.pig.travel.activity;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public class SelectJourneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.pig.travel.activity.SelectJourneyActivity target, Object source) {
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  public static void reset(com.android.pig.travel.activity.SelectJourneyActivity target) {
    target.listView = null;
  }
}
