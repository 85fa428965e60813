package com.android.pig.travel.activity;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchPoiActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final SearchPoiActivity activity;

    // Join point metadata for the click-tracking aspect
    static {
        Factory factory = new Factory("SearchPoiActivity.java", SearchPoiActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SearchPoiActivity$3", "android.view.View", "view", "", "void"), 130);
    }

    SearchPoiActivity$3(SearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        // The aspect is notified in finally, so the click is tracked even if the search throws.
        try {
            // Empty input is ignored, leaving keyword and the current results as they were.
            if (!TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
                this.activity.keyword = this.activity.searchInput.getText().toString();
                this.activity.poiSearchLoader.reset();
                this.activity.search(this.activity.keyword);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
        }
    }
}
