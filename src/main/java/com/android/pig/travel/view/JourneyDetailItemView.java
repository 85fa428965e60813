/*
 * Builds the view for one day of a journey: an optional day-number title, then one block per
 * service item holding its content entries as text, an image, or both. All the work happens in
 * createView; collectViews returns null and bindView does nothing, so the view is finished once it
 * is created. Each image's thumbnail URL is also appended to the imageUrls list that the caller
 * passes in and owns. With limitToFirst set, only the first content entry of the first service
 * item is built.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.ContentItem;
import com.obririx.api.business.protobuf.ContentType;
import com.obririx.api.business.protobuf.JourneyDay;
import com.obririx.api.business.protobuf.ServiceItem;

import java.util.List;

public final class JourneyDetailItemView extends ItemViewCreator implements
  ListViewForScrollView.ScrollChangeListener {

  private boolean showDayTitle;
  private JourneyDay journeyDay;
  private int dayNumber;
  /**
   * Caller-owned list that createView appends to. It is not cleared here, so creating the view
   * twice adds the same URLs again.
   */
  private List<String> imageUrls;
  /**
   * When true, both loops in createView stop after their first pass.
   */
  private boolean limitToFirst;

  public JourneyDetailItemView(JourneyDay journeyDay, int dayNumber, boolean showDayTitle,
                               List<String> imageUrls, boolean limitToFirst) {
    this.journeyDay = journeyDay;
    this.dayNumber = dayNumber;
    this.showDayTitle = showDayTitle;
    this.imageUrls = imageUrls;
    this.limitToFirst = limitToFirst;
  }

  @Override
  public final void recycle() {
    super.recycle();
  }

  @Override
  public final SparseArray<View> collectViews(View root) {
    return null;
  }

  @Override
  public final void bindView(Context context, View view,
                             SparseArray<View> collectedViews) {
  }

  @Override
  public final View createView(Context context, LayoutInflater inflater,
                               ViewGroup viewGroup) {

    // Inflated with a null parent, so layout params from the root's XML are not applied until the
    // caller attaches the view.
    View journeyDayView = inflater.inflate(R.layout.journey_day_view, null);
    LinearLayout dayTitleLayout = journeyDayView.findViewById(R.id.day_title);
    if (!showDayTitle) {
      dayTitleLayout.setVisibility(View.GONE);
    } else {
      ((TextView) journeyDayView.findViewById(R.id.day_count)).setText(String.valueOf(dayNumber));
    }

    LinearLayout container = journeyDayView.findViewById(R.id.container);
    // Clears any children defined in the layout, so only the service blocks added below appear;
    // the same is done for each server_contain.
    container.removeAllViews();
    for (ServiceItem serviceItem : journeyDay.serviceItems) {
      RelativeLayout serverItem = (RelativeLayout) inflater
        .inflate(R.layout.journey_server_item_view, null);
      LinearLayout serverContain = serverItem.findViewById(R.id.server_contain);
      serverContain.removeAllViews();
      ((TextView) serverItem.findViewById(R.id.server_title)).setText(serviceItem.name);
      for (ContentItem contentItem : serviceItem.contentItems) {
        View journeyContent = inflater
          .inflate(R.layout.journey_content_view, null);
        TextView serverDesc = journeyContent.findViewById(R.id.server_desc);
        // A MIXTURE entry passes both checks and shows text and an image. TEXT shows only text and
        // PICTURE only the image. Any other type leaves the inflated defaults.
        if (contentItem.type == ContentType.TEXT || contentItem.type == ContentType.MIXTURE) {
          serverDesc.setText(contentItem.text);
          serverDesc.setVisibility(View.VISIBLE);
        }
        if (contentItem.type == ContentType.MIXTURE || contentItem.type == ContentType.PICTURE) {

          TXImageView serverImg = journeyContent.findViewById(R.id.server_img);

          ViewGroup.LayoutParams params = serverImg.getLayoutParams();

          // scale the image to the available width, keeping its aspect ratio
          float imgWidth = contentItem.imgWidth.intValue();
          float imgHeight = contentItem.imgHeight.intValue();
          float paddingLeft = serverImg.getPaddingLeft();
          float paddingRight = serverImg.getPaddingRight();
          // Height = (screen width − left and right padding) × imgHeight / imgWidth. For example,
          // a 1080 screen with 20 + 20 padding and an 800×600 image gives 1040 × 600 / 800 = 780.
          // The division is in float, so a zero imgWidth yields Infinity or NaN rather than an
          // exception.
          params.height = (int) ((ScreenUtils.screenWidth() - paddingLeft - paddingRight) * imgHeight
            / imgWidth);
          contentItem.imgWidth.intValue();
          contentItem.imgHeight.intValue();
          float paddingLeft1 = serverImg.getPaddingLeft();
          float paddingRight1 = serverImg.getPaddingRight();
          // The width is the same padded screen width, so the image fills the row and the height
          // above keeps the aspect ratio.
          params.width = (int) (ScreenUtils.screenWidth() - paddingLeft1 - paddingRight1);
          serverImg.setLayoutParams(params);
          // The same sized thumbnail URL goes to the shared list and to the image view, so the
          // list follows the order in which images are built.
          imageUrls.add(ImageUtils.buildThumbnailUrl(contentItem.imgUrl, params.width, params
            .height));
          serverImg.setImageUrl(ImageUtils.buildThumbnailUrl(contentItem.imgUrl, params.width,
            params.height));
          serverImg.setVisibility(View.VISIBLE);
        }
        serverContain.addView(journeyContent);
        // This break ends the content loop after one entry; the break at the service loop then
        // ends that loop too, leaving a single entry.
        if (limitToFirst) {
          break;
        }
      }
      container.addView(serverItem);
      if (limitToFirst) {
        break;
      }
    }
    return journeyDayView;
  }
}
