/*
 * Fills a guide's profile extras from one Guide message: address text, topic tags, a row of
 * statistic columns and an authentication badge. collectViews gathers the four views by id, and
 * bindView reads them back from that array, so both must use the same ids. Each part hides its
 * view when its data is empty. No topics hides the tag layout, no statistics hides the stats
 * container, and a clear lowest flag bit hides the badge.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.view.GuideStaticView;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.StatisticsInfo;
import com.obririx.api.business.protobuf.Topic;
import com.squareup.wire.Wire;

import java.util.List;

public final class GuideExtraInfoAdapter extends ItemViewCreator {

    private Guide guide;

    public GuideExtraInfoAdapter(Guide guide) {
        this.guide = guide;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.guide_extrain_info_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();

        result.put(R.id.guide_address, rootView.findViewById(R.id.guide_address));
        result.put(R.id.guide_extra_info_tags, rootView.findViewById(R.id.guide_extra_info_tags));
        result.put(R.id.static_container, rootView.findViewById(R.id.static_container));
        result.put(R.id.iv_auth, rootView.findViewById(R.id.iv_auth));

        return result;
    }

    @Override
    public final void bindView(final Context context, View rootView, SparseArray<View> viewHolder) {
        TextView addressView = (TextView) viewHolder.get(R.id.guide_address);
        addressView.setText(guide.address);

        LinearLayout container = (LinearLayout) viewHolder.get(R.id.static_container);
        TagFlowLayout extraInforTagsContainer = (TagFlowLayout) viewHolder.get(R.id.guide_extra_info_tags);

        // A null list and an empty list both hide the tag layout. Otherwise the layout is made
        // visible again, which matters when an earlier bind hid it.
        if (guide.topics == null || guide.topics.size() <= 0) {
            extraInforTagsContainer.setVisibility(View.GONE);

        } else {
            extraInforTagsContainer.setVisibility(View.VISIBLE);

            extraInforTagsContainer.setAdapter(new TagAdapter(guide.topics) {
                @Override
                public final View getView(FlowLayout parent, Object item) {
                    // Items come from guide.topics, so each one is cast back to Topic and shown by
                    // its name in its own inflated tag view.
                    Topic tag = (Topic) item;
                    TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.journey_detail_guide_tag_view, parent, false);
                    text.setText(tag.name);
                    return text;
                }
            });
        }

        List<StatisticsInfo> statisticsInfos = guide.statisticsInfos;
        // Clearing first keeps a rebind from adding a second set of columns after the ones from an
        // earlier bind.
        container.removeAllViews();
        if (ListUtils.safeSize(statisticsInfos) > 0) {
            container.setVisibility(View.VISIBLE);
            for (int i = 0; i < ListUtils.safeSize(statisticsInfos); i++) {
                GuideStaticView staticView = new GuideStaticView(context);
                String title = statisticsInfos.get(i).name;
                String num = statisticsInfos.get(i).value;
                TextView titleName = staticView.findViewById(R.id.title_name);
                TextView values = staticView.findViewById(R.id.value_name);
                titleName.setText(title);
                values.setText(num);
                // Every column gets weight 1, so the columns share the row's spare width equally.
                // With three statistics, each column takes an equal part of the leftover space.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                container.addView(staticView, params);
            }
        } else {
            container.setVisibility(View.GONE);
        }
        ImageView auth = (ImageView) viewHolder.get(R.id.iv_auth);
        // the lowest bit of the flag marks an authenticated guide
        String binaryString = Integer.toBinaryString(Wire.get(guide.flag, 0));
        boolean canWrite = "1".equals(binaryString.substring(binaryString.length() - 1));
        auth.setVisibility(canWrite ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns false, so this row is reported as not enabled.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
