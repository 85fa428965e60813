/*
 * Chat row for a custom element whose data carries XML. The constructor parses that data once with
 * SAX through XmlMessageParser. The result is a list of item creators plus flags for avatar, time,
 * file type, file name and a scheme URL. bindView runs the base binding and then applies those
 * flags to the time label and the content container. It rebuilds the container's children from the
 * items on every bind. A tap goes through the shared clickListener to handleClick, which opens a
 * file preview or the scheme URL.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.XmlMessageParser;
import com.android.pig.travel.view.TXImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CustomMessageAdapter extends BaseMessageAdapter {
    private boolean showAvatar;
    private boolean hideTime;
    private boolean isFile;
    private String fileName;
    /**
     * One static factory is shared by all instances, while each constructor creates its own
     * parser.
     */
    private static SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
    private String url;
    /**
     * Starts empty, so bindView adds no children when the data is empty or parsing fails.
     */
    private List<MessageViewCreator> items = new ArrayList<>();
    private String desc;

    public CustomMessageAdapter(TIMMessage message, TIMCustomElem custom) {
        super(message, custom);
        desc = custom.getDesc();
        String xmlString = new String(custom.getData());
        // An empty payload returns early. All flags stay false and url stays null, so the row is
        // not clickable.
        if (TextUtils.isEmpty(xmlString)) {
            return;
        }

        SAXParser parser;
        try {
            parser = saxParserFactory.newSAXParser();
            ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlString.getBytes());
            XmlMessageParser xmlMessageParser = new XmlMessageParser();
            parser.parse(xmlStream, xmlMessageParser);
            // Fields are assigned only after parse returns. A parse exception therefore leaves
            // every default in place.
            items = xmlMessageParser.getMessages();
            url = xmlMessageParser.getScheme();
            showAvatar = xmlMessageParser.isShowAvatar();
            hideTime = xmlMessageParser.isHideTime();
            isFile = xmlMessageParser.isFileType();
            fileName = xmlMessageParser.getTypeName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_custom_msg, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.send_time, view.findViewById(R.id.send_time));
        views.put(R.id.ava_view, view.findViewById(R.id.ava_view));
        views.put(R.id.msg_contain, view.findViewById(R.id.msg_contain));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> cachedViews) {
        // The base call runs first; the lines below override its time visibility. The label
        // becomes VISIBLE whenever hideTime is false, regardless of the five-minute rule.
        super.bindView(context, view, cachedViews);

        TextView sendTime = (TextView) cachedViews.get(R.id.send_time);
        if (hideTime) {
            sendTime.setVisibility(View.GONE);
        } else {
            sendTime.setVisibility(View.VISIBLE);
        }

        LinearLayout container = (LinearLayout) cachedViews.get(R.id.msg_contain);

        TXImageView avatarView = (TXImageView) cachedViews.get(R.id.ava_view);
        if (avatarView != null) {
            if (!showAvatar) {
                avatarView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                // Snapshots the original margins, background and centre rule once per container
                // view, in a tag keyed by msg_contain. Taking it only once matters: a snapshot
                // taken after centring would make a later restore keep the centred look.
                if (container.getTag(R.id.msg_contain) == null) {
                    container.setTag(R.id.msg_contain, new Object[]{params.leftMargin, params.rightMargin,
                            container.getBackground(), params.getRules()[RelativeLayout.CENTER_HORIZONTAL]});
                }

                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Without an avatar, the bubble is centred with 12 dp side margins and a dedicated
                // background.
                params.leftMargin = ScreenUtils.dpToPx(12.0f);
                params.rightMargin = ScreenUtils.dpToPx(12.0f);
                container.setLayoutParams(params);
                container.setBackgroundResource(R.drawable.custom_msg_no_avatar_bg_color);
            } else {
                avatarView.setVisibility(View.VISIBLE);
                Object[] original = (Object[]) container.getTag(R.id.msg_contain);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                // Restores the snapshot only on a recycled view that was centred before. The tag
                // is left in place, so a later avatar-less bind still finds the original values.
                if (original != null && params != null) {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, (Integer) original[3]);
                    params.leftMargin = (Integer) original[0];
                    params.rightMargin = (Integer) original[1];
                    container.setLayoutParams(params);
                    container.setBackgroundDrawable((Drawable) original[2]);
                }
            }
        }

        // Recycled containers still hold the previous message's item views, so they are cleared
        // before this message's items are added.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            container.addView(items.get(i).createView(isSelf(), container));
        }
        // A null listener clears one left by a previous message on a recycled view.
        if (!TextUtils.isEmpty(url)) {
            container.setOnClickListener(clickListener);
        } else {
            container.setOnClickListener(null);
        }
    }

    @Override
    public final String getTitle() {
        // Title is the custom element's description.
        return desc;
    }

    @Override
    public final void handleClick() {
        // File messages with a name open the preview route with the URL and file name; everything
        // else opens url directly in the current activity.
        if(isFile && !TextUtils.isEmpty(fileName)){
            BaseActivity activity = BaseActivity.getCurrent();
            String fileUrl = url;
            String fName = fileName;
            RouterUtils.openRoute(activity,RouterUtils.buildRouterUrl(
                    "preview_file",
                    new Pair[]{new Pair<>("file_url", fileUrl),
                    new Pair<>("file_name", fName)}));
        } else {
            RouterUtils.openRoute(BaseActivity.getCurrent(), url);
        }
    }
}
