/*
 * Binds FilterActivity's view fields and click handlers from a view source, and clears those
 * fields again. inject finds each view by id, stores it in the target's field where there is one,
 * and for the price, traffic, guide and confirm views attaches a listener that calls the matching
 * no-argument method on the target. reset nulls the twelve fields.
 */
package com.android.pig.travel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

/**
 * Holds only static helpers and keeps no state of its own; all results are written into the target
 * activity.
 */
public class FilterActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws when the id is absent from the source, and the quoted
   * description names the field and method in that error. The first four views are stored as
   * fields with no listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.pig.travel.activity.FilterActivity target, Object source) {
    target.guideServer = (com.android.pig.travel.view.TabView) finder.findRequiredView(source, R.id.guide_server, "field 'guideServer'");
    target.localPlay = (com.android.pig.travel.view.TabView) finder.findRequiredView(source, R.id.local_play, "field 'localPlay'");
    target.trafficServer = (com.android.pig.travel.view.TabView) finder.findRequiredView(source, R.id.traffic_server, "field 'trafficServer'");
    target.longPlay = (com.android.pig.travel.view.TabView) finder.findRequiredView(source, R.id.long_play, "field 'longPlay'");
    // A single local is reused for each view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.price_0, "field 'price0' and method 'clickPrice0'");
    target.price0 = (android.widget.TextView) view;
    // target is final so the anonymous listener can capture it. The clicked view p0 is ignored,
    // and the handler method reads the field instead.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickPrice0();
        }
      });
    view = finder.findRequiredView(source, R.id.price_1000, "field 'price1000' and method 'clickPrice1000'");
    target.price1000 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickPrice1000();
        }
      });
    view = finder.findRequiredView(source, R.id.price_3000, "field 'price3000' and method 'clickPrice3000'");
    target.price3000 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickPrice3000();
        }
      });
    view = finder.findRequiredView(source, R.id.price_5000, "field 'price5000' and method 'clickPrice5000'");
    target.price5000 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickPrice5000();
        }
      });
    view = finder.findRequiredView(source, R.id.no_car, "field 'noCar' and method 'clickNoCar'");
    target.noCar = (com.android.pig.travel.view.TabView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickNoCar();
        }
      });
    view = finder.findRequiredView(source, R.id.with_car, "field 'withCar' and method 'clickWithCar'");
    target.withCar = (com.android.pig.travel.view.TabView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickWithCar();
        }
      });
    // man_guide is wired to clickCareeGuide and woman_guide to clickCommonGuide, using the names
    // as they stand in FilterActivity.
    view = finder.findRequiredView(source, R.id.man_guide, "field 'manGuide' and method 'clickCareeGuide'");
    target.manGuide = (com.android.pig.travel.view.TabView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCareeGuide();
        }
      });
    view = finder.findRequiredView(source, R.id.woman_guide, "field 'womanGuide' and method 'clickCommonGuide'");
    target.womanGuide = (com.android.pig.travel.view.TabView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCommonGuide();
        }
      });
    // The confirm button gets a listener only and is not stored in a field.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickConfirm();
        }
      });
  }

  /**
   * Nulls all twelve fields set by inject. The listeners attached in inject are not removed here.
   */
  public static void reset(com.android.pig.travel.activity.FilterActivity target) {
    target.guideServer = null;
    target.localPlay = null;
    target.trafficServer = null;
    target.longPlay = null;
    target.price0 = null;
    target.price1000 = null;
    target.price3000 = null;
    target.price5000 = null;
    target.noCar = null;
    target.withCar = null;
    target.manGuide = null;
    target.womanGuide = null;
  }
}
