package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the posting rules page through Navigator's browser page.
 */
class PostCircleActivity$4 implements View.OnClickListener {
    // Join point used by the click-tracking aspect.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final PostCircleActivity activity;

    static {
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity$4.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$4",
                        "android.view.View", "view", "", "void"), 158);
    }

    PostCircleActivity$4(PostCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
        try {
            // The page address is fixed, so this click never depends on any state of the post
            // being composed.
            Navigator.openBrowserPage(activity, "http://h5.moments-app.example/moments/rule.html");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
