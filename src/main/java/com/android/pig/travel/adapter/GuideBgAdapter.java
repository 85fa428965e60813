/*
 * Builds the header of a guide page: a blurred background made from the guide's avatar, a round
 * avatar that opens the guide's basic-info web page, the guide's name, and a strip of background
 * pictures with click tracking. createView records the screen width and a 166dp background height,
 * and bindView uses them to size the background thumbnail, so createView must run first.
 * needsRefresh returns true unconditionally, and the bound views are also kept in fields.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.BlurTransformation;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.GuidePicView;
import com.android.pig.travel.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obririx.api.business.protobuf.Guide;

/***
 *  页头
 */
public final class GuideBgAdapter extends ItemViewCreator{

    /**
     * Used for the Glide request instead of bindView's own context argument.
     */
    private Context context;
    private Guide guide;
    private ImageView bgImageView;
    private Bitmap bitmap;
    private RoundImageView avatarView;

    public GuideBgAdapter(Context context, Guide guide) {
        super();
        this.context = context;
        this.guide = guide;
    }

    private int screenWidth;
    private int bgHeight;

    /**
     * Returns the bitmap shrunk to 72dp wide with its aspect ratio kept, or unchanged when it is
     * null or already that narrow. The field is replaced with the result, so later calls return
     * the same scaled copy. For example, at 3 px per dp a 1080x720 bitmap becomes 216 px wide at
     * scale 0.2, with a height of 144.
     */
    public Bitmap getScaledBitmap(){
        if (null != bitmap && bitmap.getWidth() > ScreenUtils.dp2px(72.0f)){

            int width = ScreenUtils.dp2px(72.0f);
            float scale = width * 1.0f/ bitmap.getWidth();
            int height = (int)(bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        return bitmap;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view  = layoutInflater.inflate(R.layout.view_guide_background, viewGroup,false);
        // Stored for bindView to size the blurred background request; both are 0 until createView
        // runs.
        screenWidth = ScreenUtils.getScreenWidth();
        bgHeight = ScreenUtils.dp2px(166.0f);
        return view;
    }

    @Override
    public boolean needsRefresh() {
        return true;
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.bg_img, view.findViewById(R.id.bg_img));
        ret.put(R.id.guide_detail_avatar, view.findViewById(R.id.guide_detail_avatar));
        ret.put(R.id.guide_detail_name, view.findViewById(R.id.guide_detail_name));
        ret.put(R.id.pic_view, view.findViewById(R.id.pic_view));
        return ret;
    }

    @Override
    public void bindView(final Context context, View view, SparseArray<View> viewSparseArray) {
        bgImageView = (ImageView)viewSparseArray.get(R.id.bg_img);
        // The background uses the guide's avatar at screen width and 166dp height, center-cropped
        // and blurred by BlurTransformation.
        String url = ImageUtils.buildThumbnailUrl(guide.avatar, screenWidth, bgHeight);
        // the blurred background is loaded with the context given to the constructor
        Glide.with(this.context).load(url).centerCrop().crossFade()
                .transform(new BitmapTransformation[]{new BlurTransformation(this.context)}).into(bgImageView);
        avatarView = (RoundImageView)viewSparseArray.get(R.id.guide_detail_avatar);
        int size =ScreenUtils.dp2px(75.0f);

        String urls = ImageUtils.buildThumbnailUrl(guide.avatar, size, size);
        ImageUtils.displayImageWithPlaceholderId(avatarView, urls, R.drawable.default_user_bg);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and name are read when the avatar is tapped. The route opens the browser
                // activity on a page URL carrying the guide id, with the guide name as the account
                // name.
                long guideId = guide.id;
                String guideName = guide.name;
                RouterUtils.openRoute(context,
                        RouterUtils.buildRoute("browser_activity",
                                new Pair[]{new Pair("http_url", "http://h5.guide-site.example/baseInfo.html?id=" + guideId),
                                        new Pair("key_account_name", guideName)}));
            }
        });
        TextView guideName = (TextView)viewSparseArray.get(R.id.guide_detail_name);
        guideName.setText(guide.name);
        GuidePicView picView = (GuidePicView)viewSparseArray.get(R.id.pic_view);

        // With no background pictures the strip is hidden. Otherwise it gets the URLs and a
        // listener that records image taps by position, and taps on "more", through
        // AnalyticsTracker.
        if (ListUtils.safeSize(guide.bgImgs) > 0) {
            picView.setImageUrls(guide.bgImgs);
            picView.setListener(new GuidePicView.OnImageActionListener() {
                @Override
                public void onImageClicked(int pos) {
                    AnalyticsTracker.trackGuideImageClick(context, String.valueOf(guide.id), String.valueOf(pos), "图片");
                }

                @Override
                public void onMoreClicked() {
                    AnalyticsTracker.trackGuideImageClick(context, String.valueOf(guide.id), "全部图片", "图片");
                }
            });
        } else {
            picView.setVisibility(View.GONE);
        }
        
    }


}
