/*
 * Shows a journey's name, address, theme and type, and makes the address and type lines open a
 * routed page when clicked. Each of the three constructors calls initViews, so the four TextView
 * fields are set before any setter runs. The setters fill in text and reveal their line.
 * bindJourneyDetail must be given the detail whose address, destination id and type the click
 * handlers read later.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.JourneyDetail;

public class JourneyDetailIntroduceView extends FrameLayout {

  private TextView nameView;
  private TextView addressView;
  private TextView themeView;
  private TextView typeView;

  public JourneyDetailIntroduceView(Context context) {
    super(context);
    initViews();
  }

  public JourneyDetailIntroduceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public JourneyDetailIntroduceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Inflates the layout with this view as its parent, then looks up the four text views; the
   * setters and click handlers need these to be non-null.
   */
  private void initViews() {
    inflate(getContext(), R.layout.layout_journey_detail_introduce, this);
    nameView = findViewById(R.id.journey_name);
    addressView = findViewById(R.id.journey_address);
    themeView = findViewById(R.id.journey_theme);
    typeView = this.findViewById(R.id.journey_type);
  }

  public final void setName(String name) {
    nameView.setText(name);
    nameView.setVisibility(View.VISIBLE);
  }

  public final void setAddress(String address) {
    addressView.setText(address);
    addressView.setVisibility(View.VISIBLE);
  }

  /**
   * Unlike the other setters, a null or empty theme hides the line with GONE, so it takes no space
   * instead of showing a blank.
   */
  public final void setTheme(String theme) {
    if (!TextUtils.isEmpty(theme)) {
      themeView.setText(theme);
      themeView.setVisibility(View.VISIBLE);
    } else {
      themeView.setVisibility(View.GONE);
    }
  }

  public final void setType(String type) {
    typeView.setText(type);
    typeView.setVisibility(View.VISIBLE);
  }

  /**
   * Only registers click listeners; the text comes from the separate setters. The listeners
   * capture journeyDetail, so calling this again replaces them with listeners that read the new
   * detail.
   */
  public final void bindJourneyDetail(final JourneyDetail journeyDetail) {
    addressView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        // The city name runs from the last space to the end. For example, "Japan Tokyo" gives
        // lastIndexOf 5, and substring(5) gives " Tokyo". With no space, or a space only at index
        // 0, the whole address is used.
        int lastIndexOf = journeyDetail.address.lastIndexOf(" ");
        String cityName = lastIndexOf > 0 ? journeyDetail.address.substring(lastIndexOf) :
          journeyDetail.address;
        String url = RouterUtils.buildUrl(cityName, journeyDetail.destinationId);
        RouterUtils.openUrl(getContext(), url, false, 0);
        AnalyticsTracker.trackPlayArea(getContext(), String.valueOf(journeyDetail.id), cityName);
      }
    });
    typeView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        int lastIndexOf = journeyDetail.address.lastIndexOf(" ");
        String cityName = lastIndexOf > 0 ? journeyDetail.address.substring(lastIndexOf) :
          journeyDetail.address;
        // Uses the same city lookup as the address click. The route also carries the journey
        // type's numeric value, and analytics records the type label on screen instead of the
        // city.
        String url = RouterUtils.buildUrl(cityName, journeyDetail.destinationId,
          journeyDetail.journeyType.getValue());
        RouterUtils.openUrl(getContext(), url, false, 0);
        AnalyticsTracker
          .trackPlayArea(getContext(), String.valueOf(journeyDetail.id), typeView.getText()
            .toString());
      }
    });
  }
}
