/*
 * Shows a full-screen, swipeable set of photos whose URLs arrive as one semicolon-separated intent
 * string. initViews creates one ProgressPhotoView per URL but loads only the starting page at
 * once. Every other page loads when the pager selects it, which also refreshes the "n of total"
 * indicator. Tapping a photo closes the screen with a fade. Long-pressing a remote photo opens an
 * action sheet whose save button is handled by SavePhotoClickListener.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.ProgressPhotoView;
import com.android.pig.travel.view.TXViewPager;
import com.tencent.imsdk.TIMImage;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewActivity extends BaseActivity {
    public static TIMImage sharedImage;

    @BindView(R.id.page_view)
    TXViewPager viewPager;
    @BindView(R.id.indicators)
    TextView indicators;
    ViewPagerAdapter pagerAdapter = null;
    List<View> pageViews = new ArrayList<>();
    String[] imageUrls = null;
    int currentIndex = 0;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);

        // The array order is the page order, and one position indexes imageUrls, pageViews and the
        // pager alike. For example, "a.jpg;b.jpg" gives two pages, with index 1 pointing at b.jpg.
        imageUrls = getIntentString("key_image_url").split(";");
        if (imageUrls == null) {
            finish();
        }
        // With a single image any index passed in the intent is ignored, so the start page is
        // always 0.
        if (imageUrls.length == 1) {
            currentIndex = 0;
        } else {
            // With several images the start index comes from the intent, defaulting to 0; it is
            // not range-checked here.
            currentIndex = getIntentIntOr("key_current_img_idx", 0);
        }

        for (int i = 0; i < imageUrls.length; i++) {
            final ProgressPhotoView photoView = new ProgressPhotoView(this);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public final void onPhotoTap(View view, float x, float y) {
                    finish();
                    // The fade animations replace the default closing transition and must be set
                    // right after finish to take effect.
                    overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                }
            });
            // A final copy of the loop counter, so each long-press listener reads the URL of its
            // own page.
            final int index = i;
            photoView.setOnPhotoLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    String imageUrl = imageUrls[index];
                    // Only remote images can be saved to the device
                    if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
                        final ActionSheetDialog dialog = new ActionSheetDialog(ImageViewActivity.this);
                        dialog.addButtonById(R.string.save_photo, 0,
                                new SavePhotoClickListener(ImageViewActivity.this, dialog, imageUrl));
                        dialog.show();
                    }
                    // Returning true consumes the long press even when no sheet was shown, for
                    // example for a local path.
                    return true;
                }
            });

            // Only the starting page loads eagerly; the others wait for onPageSelected.
            if (i == currentIndex) {
                photoView.loadImage(imageUrls[i]);
            }

            pageViews.add(photoView);
        }

        pagerAdapter = new ViewPagerAdapter(pageViews, null);
        viewPager.setPagerAdapter(pagerAdapter);
        // The change listener is attached after this jump, and the start image was already loaded
        // in the loop, so the first page does not depend on onPageSelected.
        viewPager.setCurrentPage(currentIndex);
        viewPager.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, including a return to an earlier page, so loadImage may
                // be called again for the same view.
                String imageUrl = imageUrls[position];
                ProgressPhotoView photoView = (ProgressPhotoView) pageViews.get(position);
                photoView.loadImage(imageUrl);

                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });

        // Set once by hand because the starting page produced no selection event.
        updateIndicator(currentIndex);
    }

    /**
     * Hides the indicator when there are 0 or 1 images. Otherwise it shows the 1-based position:
     * position 2 of 5 images passes 3 and 5 to the format string.
     */
    private void updateIndicator(int currentIndex) {
        if (imageUrls.length <= 1) {
            indicators.setVisibility(View.GONE);
            return;
        } else {
            indicators.setVisibility(View.VISIBLE);
        }
        indicators.setText(getString(R.string.image_indicators_text, currentIndex + 1, imageUrls.length));
    }
}
