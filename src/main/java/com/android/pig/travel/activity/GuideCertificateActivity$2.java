package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.request.GuideInfoSaver;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Left toolbar button handler that saves the uploaded certificate URL.
 */
class GuideCertificateActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final GuideCertificateActivity activity;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("GuideCertificateActivity.java", GuideCertificateActivity$2.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.GuideCertificateActivity$2", "android.view.View", "view", "", "void"), 99);
    }

    GuideCertificateActivity$2(GuideCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(GuideCertificateActivity$2.joinPoint, this, this, view);
        try {
            // Nothing is saved while value is empty, so the button does nothing until an image has
            // been uploaded or was passed in.
            if (!TextUtils.isEmpty(activity.value)) {
                String coverUrl = activity.value;
                GuideInfoSaver saver = new GuideInfoSaver();
                // The data item keeps the original item's id and disabled flag, and uses the new
                // URL with a fixed status text.
                ItineraryDataItem item = new ItineraryDataItem(activity.item.id, coverUrl, "\u5df2\u4e0a\u4f20", activity.item.disabled);
                List<ItineraryDataItem> list = new ArrayList<>();
                list.add(item);
                // The callback receives the same URL and status text so it can return them to the
                // caller; it is attached before saving.
                saver.addListener(activity.saveCallback = new GuideCertificateActivity$4(activity, coverUrl, "\u5df2\u4e0a\u4f20"));
                saver.saveGuideInfo(activity.templateId, list);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
