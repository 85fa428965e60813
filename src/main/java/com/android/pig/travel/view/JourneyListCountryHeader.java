/*
 * Builds a list header in three independent calls: cover and text, a category grid, and a paged
 * hot-city grid with dot indicators. It gives itself AbsListView layout params so a ListView can
 * host it as a header. setHotCities builds one grid page per index and one dot per page when there
 * are several pages. selectedPosition is shared by the first dot selection and the page-change
 * listener.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.JourneyCategoryGridAdapter;
import com.android.pig.travel.adapter.JourneyTypeAdapter;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.JourneyTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按照国家列出行程页的头部，带图片、国家名、描述等信息
 */
public class JourneyListCountryHeader extends FrameLayout {

  private ImageView coverImage;
  private TextView countryNameView;
  private TextView enCountryNameView;
  private TextView descriptionView;
  private ListGridView categoryGrid;
  private View hotCityContainer;
  private ViewPager hotCityPager;
  private LinearLayout hotCityIndicator;
  private int selectedPosition;

  public JourneyListCountryHeader(Context context) {
    super(context);
    // A list expects AbsListView.LayoutParams for its children; this makes the header full width,
    // with a height that wraps its content.
    setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
      .LayoutParams.WRAP_CONTENT));
    View root = inflate(context, R.layout.layout_journey_list_country_header, this);
    coverImage = root.findViewById(R.id.journey_list_image_header_cover);
    countryNameView = root.findViewById(R.id.journey_list_image_header_country_name_view);
    enCountryNameView = root.findViewById(R.id
      .journey_list_image_header_en_country_name_view);
    descriptionView = root.findViewById(R.id.journey_list_image_header_description_view);
    categoryGrid = root.findViewById(R.id.journey_list_category_grid_view);
    hotCityContainer = root.findViewById(R.id.journey_list_hot_city_header);
    hotCityPager = root.findViewById(R.id.journey_list_hot_city_header_view_pager);
    hotCityIndicator = root.findViewById(R.id.journey_list_hot_city_header_indicator);
  }

  public final void setHeaderInfo(String coverImageUrl, String countryName, String
    enCountryName, String description) {
    ImageUtils.displayImage(coverImage, coverImageUrl);
    countryNameView.setText(countryName);
    enCountryNameView.setText(enCountryName);
    descriptionView.setText(description);
  }

  public final void setCategories(List<JourneyTypeInfo> categoryList, Destination destination) {
    // A null or empty list leaves the grid without an adapter. Unlike setHotCities, it does not
    // hide the section.
    if (categoryList == null || categoryList.size() == 0) {
      return;
    }
    // Fewer than six categories get one column each, so they fill a single row; six or more keep
    // the column count from the layout.
    if (categoryList.size() < 6) {
      categoryGrid.setNumColumns(categoryList.size());
    }
    JourneyTypeAdapter adapter = new JourneyTypeAdapter(getContext(), categoryList);
    adapter.selectedDestination = destination;
    categoryGrid.setAdapter(adapter);
  }

  public final void setHotCities(List<Destination> hotCities) {
    if (hotCities == null || hotCities.size() == 0) {
      hotCityContainer.setVisibility(View.GONE);
      return;
    }
    // The page count is size / 9 + 1, because the loop runs while i <= mPageSize. For example, 5
    // cities give 0 and one page, 10 give 1 and two pages, and 18 give 2 and three pages. Each
    // page's adapter receives the full list plus its page index.
    int mPageSize = hotCities.size() / 9;
    List<ListGridView> items = new ArrayList<>();
    for (int i = 0; i <= mPageSize; i++) {
      JourneyCategoryGridAdapter categoryGridAdapter = new JourneyCategoryGridAdapter
        (getContext(), hotCities, i);
      ListGridView listGridView = new ListGridView(getContext());
      listGridView.setNumColumns(4);
      listGridView.setGravity(Gravity.CENTER);
      listGridView.setVerticalSpacing(ScreenUtils.dp2px(getContext(), 8.0F));
      listGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
      listGridView.setAdapter(categoryGridAdapter);
      items.add(listGridView);
      // With a single page no dots are added and the indicator is hidden. Otherwise one 8dp dot
      // with 2dp side margins is added per page, so each dot's index equals its page's index.
      if (mPageSize <= 0) {
        hotCityIndicator.setVisibility(View.GONE);
      } else {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
          (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtils.dpToPx(2.0F);
        layoutParams.rightMargin = ScreenUtils.dpToPx(2.0F);
        layoutParams.height = ScreenUtils.dpToPx(8.0F);
        layoutParams.width = ScreenUtils.dpToPx(8.0F);
        ImageView pointsItem = new ImageView(getContext());
        pointsItem.setLayoutParams(layoutParams);
        pointsItem.setImageResource(R.drawable.selector_hot_city_dot);
        hotCityIndicator.addView(pointsItem);
      }
    }
    final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(items);
    hotCityPager.setAdapter(viewPagerAdapter);
    // Only marks the first dot when there are several pages, because the indicator has children
    // only then.
    if (viewPagerAdapter.getCount() > 1) {
      selectedPosition = 0;
      hotCityIndicator.getChildAt(selectedPosition).setSelected(true);
    }
    hotCityPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageSelected(int i) {

        // Clears the previously stored dot, selects the new page's dot and stores its index, so
        // one dot stays selected as pages change.
        if (viewPagerAdapter.getCount() > 1) {
          hotCityIndicator.getChildAt(selectedPosition).setSelected(false);
          hotCityIndicator.getChildAt(i).setSelected(true);
          selectedPosition = i;
        }
      }
    });
  }
}
