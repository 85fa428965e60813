/*
 * Renders a guide's comment summary: an overall star score, the total comment count, and one
 * sample comment with its own averaged star score. Both star views have their titles cleared on
 * every bind before any score is set. Tapping the row opens this guide's comment list through the
 * router and logs an analytics event.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.CommentItemView;
import com.android.pig.travel.view.CommentStartView;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentStars;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.Guide;

import java.util.HashMap;
import java.util.Map;

public final class CommentCountAdapter extends ItemViewCreator {
    private Guide guide;

    /**
     * guide must be non-null, since it is read at bind and again at tap.
     */
    public CommentCountAdapter(Guide g) {
        guide = g;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.comment_count_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray();
        views.put(R.id.comment_count, view.findViewById(R.id.comment_count));
        views.put(R.id.total_comment, view.findViewById(R.id.total_comment));
        views.put(R.id.comment_item_start_view, view.findViewById(R.id.comment_item_start_view));
        views.put(R.id.comment_start_view, view.findViewById(R.id.comment_start_view));
        views.put(R.id.comment_item, view.findViewById(R.id.comment_item));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> views) {
        TextView total = (TextView) views.get(R.id.total_comment);
        CommentStartView commentStartView = (CommentStartView) views.get(R.id
                .comment_item_start_view);
        commentStartView.setTitle("");

        CommentItemView commentItemView = (CommentItemView) views.get(R.id.comment_item);

        CommentStartView startView = (CommentStartView) views.get(R.id.comment_start_view);
        startView.setTitle("");

        // The same star view can be written twice. It is first set from the rounded count, then,
        // when there is at least one comment, overwritten by the rounded star rating. Example: 12
        // comments and a rating of 4.6 give setScore(12) and then setScore(5). In that case star
        // must be non-null.
        if (guide.commentCount != null) {
            commentStartView.setScore(Math.round(guide.commentCount));
        }

        if (guide.commentCount != null && guide.commentCount > 0) {
            commentStartView.setScore(Math.round(guide.star.floatValue()));
            total.setText(context.getResources().getString(R.string.comment_count_num,
                    guide.commentCount));
        }

        final Comment comment = guide.comment;

        // With no sample comment, the comment view and its star view are left as they were.
        if (comment != null) {
            int points = 0;
            // The score is the rounded mean of ownStars. Example: 5, 4 and 4 sum to 13, and 13/3 =
            // 4.33 rounds to 4. An empty list gives 0/0.0f, which is NaN, and Math.round(NaN)
            // returns 0.
            for (CommentStars commentStars : comment.commentStars) {
                points += commentStars.ownStars;
            }
            startView.setScore(Math.round((float) points / comment.commentStars.size()));
            commentItemView.bind(comment);
        }
        // The id and comment type are captured once, so every tap builds the same list URL. The
        // event reads guide.id again when tapped.
        final long guideId = guide.id;
        final int commentType = CommentType.C_GUIDER.getValue();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts from the activity that BaseActivity.getCurrent returns, while
                // the analytics call uses the bound context.
                RouterUtils.open(BaseActivity.getCurrent(),
                        RouterUtils.buildUrl("comment_list", new Pair[]{
                                new Pair("comment_type", commentType),
                                new Pair("comment_target", guideId)}));

                Map<String, String> map = new HashMap<>();
                map.put("page_name", "达人主页");
                map.put("area_name", "全部评价");
                map.put("page_tab1", String.valueOf(guide.id));
                AnalyticsTracker.trackEvent(context, map);
            }
        });
    }
}
