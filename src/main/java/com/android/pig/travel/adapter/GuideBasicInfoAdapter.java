/*
 * Lists a guide's basic info as key/value rows, with one basic_info_item per entry of
 * guideInfoObject, added in list order to the container.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.GuideBasicInfo;

/**
 * 导游的基本信息
 */

public final class GuideBasicInfoAdapter extends ItemViewCreator {

    GuideBasicInfo info;

    public GuideBasicInfoAdapter(GuideBasicInfo info) {
        this.info = info;
    }


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.adapter_guide_basic_info, viewGroup, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.container, view.findViewById(R.id.container));
        return ret;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> viewSparseArray) {
        LinearLayout container = (LinearLayout)viewSparseArray.get(R.id.container);
        // Clearing first keeps repeated binds from stacking duplicate rows in the same container.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty list leaves the container with no rows.
        for (int i = 0; i < info.guideInfoObject.size(); i++) {
            // Because it is inflated with a null parent, the item root's layout params from XML
            // are dropped and the container's defaults apply.
            View layoutView = inflater.inflate(R.layout.basic_info_item, null);
            TextView title = layoutView.findViewById(R.id.title);
            TextView content = layoutView.findViewById(R.id.content);
            title.setText(info.guideInfoObject.get(i).key);
            content.setText(info.guideInfoObject.get(i).value);
            container.addView(layoutView);
        }


    }

}
