/*
 * Shows a vertical list of live video cards: author avatar and name, time labels, a wide cover
 * image, an intro, an optional status label and a divider. Card and cover sizes are computed once
 * per adapter from the screen width, and each holder fixes its cover height to match, so every
 * cover has the same aspect ratio. A tap opens the item's action URL through RouterUtils and then
 * records an analytics event tagged with the area name given by setAreaName. Any exception during
 * binding is caught and printed, so a failing row does not abort the bind call.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.LiveVideoItem;

import java.util.HashMap;
import java.util.Map;

public final class LiveVideoAdapter extends BaseListAdapter<LiveVideoItem> {

    /**
     * Section label sent with each click event; it stays null until setAreaName is called, and the
     * event then carries a null area value.
     */
    private String areaName;

    /**
     * Card width is the screen width minus 16 dp on each side; for example, 1080 px at density 3
     * gives 1080 - 48*2 = 984 px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16.0F) * 2);
    /**
     * Cover height keeps a 666:374 ratio to the width, so a 984 px width gives 984*374/666 = 552
     * px after integer division; multiplying first avoids truncating 374/666 to 0.
     */
    private int coverHeight = itemWidth * 374 / 666;

    public LiveVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_live_video_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        try {
            final LiveVideoItem liveVideoItem = getItems().get(position);
            final LiveVideoViewHolder videoViewHolder = (LiveVideoViewHolder) holder;
            //用户信息
            if (liveVideoItem.user != null) {
                videoViewHolder.name.setVisibility(View.VISIBLE);
                videoViewHolder.name.setText(liveVideoItem.user.nickname);
                // The avatar thumbnail is requested as a 56 dp square, converted to pixels with
                // the adapter's context.
                int avatarSize = ScreenUtils.dp2px(context, 56.0F);
                String avatarUrl = ImageUtils.buildThumbnailUrl(liveVideoItem.user.avatar, avatarSize, avatarSize);
                ImageUtils.displayImageWithTransform(context, videoViewHolder.avatar, avatarUrl, R.drawable.default_user_bg);
            } else {
                videoViewHolder.name.setVisibility(View.GONE);
                videoViewHolder.avatar.setImageResource(R.drawable.default_user_bg);
            }

            videoViewHolder.timeTips.setText(liveVideoItem.timeTips);
            videoViewHolder.time.setText(liveVideoItem.timeString);
            String coverUrl = ImageUtils.buildThumbnailUrl(liveVideoItem.imgUrl, itemWidth, coverHeight);
            ImageUtils.displayImage(videoViewHolder.cover, coverUrl);
            videoViewHolder.info.setText(liveVideoItem.intro);
            // The status label shows only when the text is non-empty; otherwise it is hidden, so a
            // reused row does not keep an old status.
            if (!TextUtils.isEmpty(liveVideoItem.status)) {
                videoViewHolder.status.setVisibility(View.VISIBLE);
                videoViewHolder.status.setText(liveVideoItem.status);
            } else {
                videoViewHolder.status.setVisibility(View.GONE);
            }


            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation runs first; the tracking parameters are built and sent only after
                    // the router call returns.
                    RouterUtils.openUrl(context, liveVideoItem.actionUrl, false, 0);
                    Context clickContext = getContext();
                    Map<String, String> params = new HashMap<>();
                    params.put("page_name", "直播");
                    params.put("area_name", areaName);
                    // The item is identified in analytics by its action URL, alongside the fixed
                    // page name and the section's area name.
                    params.put("item_name", liveVideoItem.actionUrl);
                    AnalyticsTracker.trackEvent(clickContext, params);
                }
            });

            // The last row hides its divider so the list ends without a trailing line; with 3
            // items, only position 2 hides it.
            videoViewHolder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            // After a caught exception, the row keeps whatever fields were set before the failure.
            e.printStackTrace();
        }

    }

    public final void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    private final class LiveVideoViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView timeTips;
        TextView time;
        ImageView cover;
        TextView info;
        TextView status;
        View divider;

        public LiveVideoViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.live_video_user_avatar);
            name = itemView.findViewById(R.id.live_video_user_name);
            timeTips = itemView.findViewById(R.id.live_video_time_tips);
            time = itemView.findViewById(R.id.live_video_time);
            status = itemView.findViewById(R.id.live_video_status);
            info = itemView.findViewById(R.id.live_video_info_view);
            cover = itemView.findViewById(R.id.live_video_cover);
            divider = itemView.findViewById(R.id.divider);

            // The cover's parent must be a RelativeLayout for this cast; its height is fixed once
            // per holder because it is the same for every item.
            RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            coverLayoutParams.height = coverHeight;
            cover.setLayoutParams(coverLayoutParams);
        }
    }
}
