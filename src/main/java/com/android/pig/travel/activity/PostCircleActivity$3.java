package com.android.pig.travel.activity;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Publish action. The input text is copied into the publish params first, so both paths send the
 * current text.
 */
class PostCircleActivity$3 implements View.OnClickListener {
    // Join point used by the click-tracking aspect.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final PostCircleActivity activity;

    static {
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity$3.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$3",
                        "android.view.View", "v", "", "void"), 138);
    }

    PostCircleActivity$3(PostCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            activity.publishParams.setSubtitle(activity.inputEditText.getText().toString());
            // With images, upload first; PostCircleActivity$7 then publishes with the returned
            // URLs. Without images, publish at once with whatever image list the params already
            // hold.
            if (activity.selectedImagePaths.size() > 0) {
                ArrayList<String> srcPaths = activity.selectedImagePaths;
                activity.showLoadingDialogWithText("发布中...");
                activity.imageUploader.load(srcPaths, new PostCircleActivity$7(activity));

            } else {
                activity.publisher.publishCircle(
                        activity.publishParams.getSubtitle(),
                        activity.publishParams.getImages(),
                        activity.publishParams.getTimeMillis(),
                        activity.publishParams.getTitle(),
                        activity.publishParams.getDescription()
                );
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
