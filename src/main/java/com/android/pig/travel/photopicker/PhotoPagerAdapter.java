/*
 * Pages through full-screen previews of image paths, inflating one page per path and loading each
 * image with the file prefix added. setUrls copies the given paths into the adapter's own list and
 * refreshes. Because getItemPosition always reports POSITION_NONE, every refresh makes the pager
 * discard and rebuild its pages, which lets a removed path disappear from view.
 */
package com.android.pig.travel.photopicker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.view.ProgressPhotoView;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<String> urls = new ArrayList<>();
    private LayoutInflater inflater;

    public PhotoPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = this.inflater.inflate(R.layout.image_preview_viewpager_item_layout, container, false);
        // The page is added to the container here and removed in destroyItem; the returned view is
        // also the key that isViewFromObject compares against.
        container.addView(imageLayout);

        ProgressPhotoView imageView = imageLayout.findViewById(R.id.image_preview_photo_view);
        imageView.loadImage(ImageUtils.addFilePrefix(urls.get(position)));
        imageView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }
        });

        return imageLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public final void setUrls(ArrayList<String> urls){
        // Copying into a separate list means later changes to the caller's list do not show until
        // setUrls is called again.
        this.urls.clear();
        for (String url : urls) {
            this.urls.add(url);
        }
        notifyDataSetChanged();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, forcing instantiateItem to rebuild
        // pages after each notifyDataSetChanged.
        return POSITION_NONE;
    }
}
