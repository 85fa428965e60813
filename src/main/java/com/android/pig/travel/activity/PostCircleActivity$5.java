package com.android.pig.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPreviewActivity;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Grid taps: the trailing placeholder opens the add sheet, and a real image opens the preview for
 * deletion.
 */
class PostCircleActivity$5 implements AdapterView.OnItemClickListener {
    // Join point used by the item-click-tracking aspect.
    private static final JoinPoint.StaticPart ON_ITEM_CLICK_STATIC_PART;
    final PostCircleActivity activity;

    static {
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity$5.class);
        ON_ITEM_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.PostCircleActivity$5",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                        "void"), 172);
    }

    PostCircleActivity$5(PostCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JoinPoint joinPoint = Factory.makeJP(ON_ITEM_CLICK_STATIC_PART, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        try {
            // The placeholder exists only below 9 images and sits at index size. At 9 images every
            // position is a real image.
            if (activity.selectedImagePaths.size() < 9 && position == activity.selectedImagePaths.size()) {
                final ActionSheetDialog dialog = new ActionSheetDialog(activity);
                dialog.addButtonById(R.string.take_photo, 0, new PostCircleActivity$5$1(this, dialog));
                dialog.addButtonById(R.string.choose_from_album, 0, new PostCircleActivity$5$2(this, dialog));
                dialog.show();
            } else {
                // The preview gets the selection list and the tapped index.
                PhotoPreviewActivity.startForDeletion(activity, activity.selectedImagePaths,
                        position);
            }
        } finally {
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }
}
