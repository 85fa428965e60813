/*
 * Header for a points list, 108dp high with the app_red colour resource as background. It shows
 * the point text set by the caller, and its rule link opens a fixed web page through the router.
 * setPoint only sets text, so the caller decides the formatting.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;

public class MyPointHeaderView extends RelativeLayout {

  private TextView pointDisplayView;

  public MyPointHeaderView(Context context) {
    super(context, null, 0);
    setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
      ScreenUtils.dp2px(getContext(), 108.0F)));
    setBackgroundResource(R.color.app_red);
    inflate(getContext(), R.layout.my_point_list_head_view, this);
    pointDisplayView = findViewById(R.id.point_display_view);
    findViewById(R.id.check_point_rule_view).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The URL is fixed in code, so pointing the link at another page means changing this line.
        RouterUtils.openUrl(getContext(), "https://h5.points-portal.example/integral/exchange", false, 0);
      }
    });
  }

  public final void setPoint(String point) {
    pointDisplayView.setText(point);
  }
}
