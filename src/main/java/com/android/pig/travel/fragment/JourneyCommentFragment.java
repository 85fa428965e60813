/*
 * Builds the comment section of a journey detail screen from arguments packed by newInstance.
 * onCreateView wraps a CommentListAdapter in a LoadMoreAdapter so header and footer views can
 * surround the list. With no comments, only an empty-state header is added. Otherwise a header
 * shows the total count and a rounded star rating, the comments are loaded, and, when has_more is
 * set, a footer opens the full comment list.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.CommentListAdapter;
import com.android.pig.travel.adapter.recyclerview.ItemSpacingDecoration;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentType;

import java.io.Serializable;
import java.util.List;

/**
 * journey detail comment area
 */
public class JourneyCommentFragment extends BaseFragment {

    /**
     * Arguments are attached only when comments is non-null, and onCreateView reads them without a
     * null check, so callers must pass a list. The list is cast to Serializable, so it must be a
     * serializable List implementation such as ArrayList or the cast throws.
     */
    public static JourneyCommentFragment newInstance(List<Comment> comments, boolean hasMore, int journeyId, long commentNum, float star) {
        JourneyCommentFragment fragment = new JourneyCommentFragment();
        if (comments != null) {
            Bundle args = new Bundle();
            args.putSerializable("journey_data", (Serializable) comments);
            args.putBoolean("has_more", hasMore);
            args.putInt("journey_id", journeyId);
            args.putLong("journey_comment_count", commentNum);
            args.putFloat("journey_comment_star", star);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey_comment_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.journey_comment_recycler_view);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_color_1));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        CommentListAdapter adapter = new CommentListAdapter(getActivity());

        // The wrapper, not the inner adapter, is given to the RecyclerView; the header and footer
        // views below are added to the wrapper afterwards.
        LoadMoreAdapter wrapper = new LoadMoreAdapter(adapter);
        recyclerView.setAdapter(wrapper);

        List<Comment> comments = (List<Comment>) getArguments().getSerializable("journey_data");

        // The empty branch adds neither the count header nor the more footer, so has_more and the
        // journey id are ignored when there are no comments.
        if (ListUtils.isListEmpty(comments)) {
            View emptyView = inflater.inflate(R.layout.journey_comment_list_empty_view, container, false);
            wrapper.addHeaderView(emptyView);
        } else {
            View headerView = inflater.inflate(R.layout.layout_journey_comment_list_header_view, container, false);
            TextView totalCommentTV = (TextView) headerView.findViewById(R.id.total_comment);
            ProperRatingBar ratingBar = (ProperRatingBar) headerView.findViewById(R.id.comment_item_start_view);

            long commentNum = getArguments().getLong("journey_comment_count");

            // The count string resource is formatted with the long comment count as its single
            // argument.
            totalCommentTV.setText(context.getResources().getString(R.string.comment_count_num, commentNum));
            float star = getArguments().getFloat("journey_comment_star");
            // Math.round on a float gives an int, so the bar shows whole stars only: 4.4 becomes 4
            // and 4.5 becomes 5.
            ratingBar.setRating(Math.round(star));

            wrapper.addHeaderView(headerView);
            adapter.setComments(comments); // import data

            boolean hasMore = getArguments().getBoolean("has_more");
            if (hasMore) { // has more
                // Copied into a final local so the click listener can capture it.
                final int journeyId = getArguments().getInt("journey_id");
                View viewMore = inflater.inflate(R.layout.layout_journey_comment_list_footer_view, container, false);
                viewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the comment list route, passing the numeric value of the journey
                        // comment type and this journey's id as the comment target.
                        Router.navigate(getActivity(), Router.buildRoute("comment_list", new Pair<String, Serializable>("comment_type", CommentType.C_JOURNEY.getValue()),
                                new Pair<String, Serializable>("comment_target", journeyId)));
                    }
                });
                wrapper.addFooterView(viewMore);
            }
        }
        return view;
    }
}
