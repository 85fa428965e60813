/*
 * Fills a guide introduction card from one Guide message held since construction. createView
 * inflates the card, createHolder caches the base-info, story and picture views by id, and
 * bindView wires them. The story and base-info areas open the in-app browser route through Router,
 * and the picture strip shows the guide's background images. Sections with no data are hidden
 * rather than left empty.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.config.RemoteConfig;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.view.GudiePicView;
import com.obririx.api.business.protobuf.Guide;

public final class GuideInfoAdapter extends InfoItem {
    /**
     * Set once in the constructor and read on every bind, including by the click listeners, which
     * read it at click time.
     */
    private Guide guide;

    public GuideInfoAdapter(Guide guide) {
        this.guide = guide;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.adapter_guide_intro, viewGroup, false);
    }

    @Override
    public SparseArray<View> createHolder(View view) {
        SparseArray<View> holder = new SparseArray<View>();

        holder.put(R.id.base_info_view, view.findViewById(R.id.base_info_view));
        holder.put(R.id.story_view, view.findViewById(R.id.story_view));
        holder.put(R.id.pic_view, view.findViewById(R.id.pic_view));

        return holder;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> holder) {
        final View baseInfo = holder.get(R.id.base_info_view);
        final View articleView = holder.get(R.id.story_view);
        // The story row is shown only when the guide has a story with a non-empty url;
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the row.
        if (guide.myStory != null && !TextUtils.isEmpty(guide.myStory.url)) { // 有自己的故事
            articleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the story title as the browser's topic name and its url as the page
                    // to load.
                    Router.navigate(BaseActivity.getCurrentActivity(), Router.buildRoute("browser_activity", new Pair<String, Object>("topic_name", guide.myStory.title),
                            new Pair<String, Object>("http_url", guide.myStory.url)));
                }
            });
        } else {
            articleView.setVisibility(View.GONE);
        }
        // the base info page url comes from the remote config, with a default page as fallback
        baseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fallback address ends with the guide id as its id query parameter, so guide
                // 42 gets id=42; the guide name goes along as the account name extra.
                Router.navigate(BaseActivity.getCurrentActivity(), Router.buildRoute("browser_activity", new Pair<String, Object>("http_url", RemoteConfig.getInstance()
                        .getString("guide_basic_info_url", "http://h5.app.example/baseInfo.html?id=" + guide.id)), new Pair<String, Object>("key_account_name", guide.name)));
            }
        });

        // The cast is needed because the holder stores plain Views; pic_view must be a
        // GudiePicView in the layout or this throws ClassCastException.
        GudiePicView picView = (GudiePicView) holder.get(R.id.pic_view);
        if (ListUtils.safeSize(guide.bgImgs) > 0) {
            picView.setImages(guide.bgImgs);
        } else{
            // With no background images the strip is set to GONE, so it takes no space instead of
            // showing empty.
            picView.setVisibility(View.GONE);
        }
    }
}
