/*
 * Builds one row summarising a team of cooperating guides, following ItemViewCreator's createView,
 * collectViews, then bindView sequence that CachedItemAdapter drives. collectViews stores the text
 * view under its id so bindView can find it without another findViewById. Clicking the row opens
 * the team member list and logs an analytics event tagged with the id of the guide given to the
 * constructor.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.Guide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperatedGuideAdapter extends ItemViewCreator {

    private List<Guide> guides;
    private Guide guide;

    public CooperatedGuideAdapter(List<Guide> guides, Guide guide) {
        this.guides = guides;
        this.guide = guide;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_guide_detail_team_member, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View root) {
        final SparseArray<View> ret = new SparseArray<View>();
        ret.put(R.id.content_detail, root.findViewById(R.id.content_detail));
        return ret;
    }

    @Override
    public final void bindView(final Context context, View root, SparseArray<View> views) {
        final TextView contentDetail = (TextView) views.get(R.id.content_detail);

        // One guide shows "A", two show "A、B", and three or more show the first two plus "等", e.g.
        // [A, B, C] gives "A、B等".
        final String content = guides.size() == 1 ? guides.get(0).name :
                guides.size() == 2 ? guides.get(0).name + "、" + guides.get(1).name
                                : guides.get(0).name + "、" + guides.get(1).name + "等";
        contentDetail.setText(content);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guides are copied into a fresh ArrayList at click time and passed to
                // Navigator.openTeamMembers.
                ArrayList<Guide> selectedGuides = new ArrayList<Guide>();
                selectedGuides.addAll(guides);
                Navigator.openTeamMembers(BaseActivity.getCurrent(), selectedGuides);

                // page_tab1 carries the id of the constructor's guide, not the ids of the team
                // members.
                String guideId = String.valueOf(guide.id);
                Map<String, String> map = new HashMap<>();
                map.put("page_name", "达人主页");
                map.put("area_name", "协作达人");
                map.put("page_tab1", guideId);
                AnalyticsTracker.trackEvent(context, map);
            }
        });
    }
}
