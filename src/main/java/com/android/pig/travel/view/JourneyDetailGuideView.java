/*
 * Shows a guide's profile on a journey detail page: avatar, name, star score, a job and
 * journey-count line, topic tags and statistics text. Each constructor inflates the layout and
 * finds the subviews in initViews. bindGuide, setTags and setStatistics then each fill their own
 * subviews. bindGuide also makes the whole view navigate to the "guide" route with the guide's id
 * as guide_no.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.StatisticsInfo;
import com.obririx.api.business.protobuf.Topic;

import java.util.List;

/**
 * 描述:行程详情向导信息
 */
public class JourneyDetailGuideView extends FrameLayout {

    public JourneyDetailGuideView(Context context) {
        super(context);
        initViews();
    }

    public JourneyDetailGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public JourneyDetailGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_journey_detail_guide_detail, this);

        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        starView = findViewById(R.id.start_view);
        descriptionView = findViewById(R.id.description);
        otherInfoView = findViewById(R.id.other_info);
        tagContainer = findViewById(R.id.tag_container);
        starLevelView = findViewById(R.id.comment_star_level);
    }

    private RoundImageView avatarView;
    private TextView nameView;
    private CommentStartView starView;
    private TextView descriptionView;
    private TextView otherInfoView;
    private TagFlowLayout tagContainer;

    private TextView starLevelView;

    public final void setTags(List<Topic> tags) {
        // A null or empty list hides the tag container (GONE); otherwise the adapter inflates one
        // TextView per topic showing its name.
        if (tags != null && tags.size() > 0) {
            tagContainer.setVisibility(VISIBLE);
            tagContainer.setAdapter(new TagAdapter(tags) {
                @Override
                public final View getView(FlowLayout parent, Object o) {
                    Topic topic = (Topic) o;
                    // Inflated with this view as parent but not attached, so it gets layout params
                    // while the flow layout adds it itself.
                    TextView textView = (TextView) LayoutInflater.from(JourneyDetailGuideView.this.getContext()).inflate(R.layout
                                    .journey_detail_guide_tag_view,
                            JourneyDetailGuideView.this, false);
                    textView.setText(topic.name);
                    return textView;
                }
            });
        } else {
            tagContainer.setVisibility(View.GONE);
        }
    }

    public final void bindGuide(final Context context, final Guide guideInfo) {

        // A null guide returns at once and leaves every subview and the click listener unchanged.
        if (guideInfo == null) {
            return;
        }

        // The avatar is requested as a 68 dp square thumbnail, with default_user_bg shown as the
        // placeholder.
        String avatar = ImageUtils.buildThumbnailUrl(guideInfo.avatar, ScreenUtils.dpToPx(68.0F), ScreenUtils.dpToPx(68.0F));

        ImageUtils.displayImageWithPlaceholderId(avatarView, avatar, R.drawable.default_user_bg);

        String name = guideInfo.name;
        nameView.setText(name);

        Float star = guideInfo.star;
        starView.setTitle("");
        // Without a score, the stars get -1 and the label shows the grey no-rating text.
        if (star == null) {
            starView.setScore(-1);
            starLevelView.setText("暂无评分");
            starLevelView.setTextColor(Color.parseColor("#999999"));
        } else {
            starView.setVisibility(VISIBLE);
            starView.setTitle("");
            // Math.round on a Float rounds half up to an int, so 4.5 shows 5 stars.
            starView.setScore(Math.round(star));

            // The label truncates to one decimal: 4.67 becomes (int) 46.7 = 46, then 4.6, shown as
            // "4.6分".
            starLevelView.setText((int) (star * 10) / 10.0 + "分");
            starLevelView.setTextColor(Color.parseColor("#ffad33"));
        }

        StringBuilder builder = new StringBuilder();
        // A job is followed by "|". The journey count is appended only when present and positive,
        // so a job alone yields text ending in "|".
        if (!TextUtils.isEmpty(guideInfo.job)) {
            builder.append(guideInfo.job);
            builder.append("|");
        }

        if (guideInfo.journeyCount != null && guideInfo.journeyCount > 0) {
            builder.append(getResources().getString(R.string.journey_detail_guide_journey_count,
                    guideInfo.journeyCount));
        }

        String description = builder.toString();

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            // When neither part applies, the description line is hidden.
            descriptionView.setVisibility(View.GONE);
        }

        // The listener captures the given context and guide, and replaces any listener set before.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转
                RouterUtils.navigate(context, RouterUtils.buildRoute("guide", new Pair[]{new Pair("guide_no", guideInfo.id)}));
            }
        });
    }

    /**
     * Each entry is written as its name directly followed by its value and a space; for example,
     * name "Trips" and value 5 give "Trips5 ".
     */
    public final void setStatistics(List<StatisticsInfo> statisticsList) {

        // When safeSize reports zero, the existing text is left unchanged.
        if (ListUtils.safeSize(statisticsList) > 0) {

            StringBuilder builder = new StringBuilder();

            int size = ListUtils.safeSize(statisticsList);

            for (int i = 0; i < size; i++) {
                StatisticsInfo item = statisticsList.get(i);
                builder.append(item.name);
                builder.append(item.value);
                builder.append(" ");
            }

            String statistics = builder.toString();

            otherInfoView.setText(statistics);
        }
    }
}
