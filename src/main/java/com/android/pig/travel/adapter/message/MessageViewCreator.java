/*
 * Builds Android views for one node of a parsed message. A creator gets its view type in the
 * constructor, then is fed attributes, text, segments and child creators before createView is
 * called. createView switches on the type to inflate a title, styled text, image, mixed row,
 * "more" label, image card, divider or voice bubble, and adds a click that opens the node's link
 * when one is set. Image cards and mixed rows read their children's type, text and attributes
 * directly, and mixed rows chain the children left to right by view id.
 */
package com.android.pig.travel.adapter.message;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.TextEvent;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.TXImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageViewCreator {

    /**
     * Keys read here are color, width, height, showAvatar, url, scheme and href. Empty values
     * count as missing in the typed getters below.
     */
    private Map<String, String> attributes;
    /**
     * Read only when the TEXT type is rendered; null or empty gives an empty text view.
     */
    private List<MessageSegment> segments;
    /**
     * Created lazily by addChild, so it stays null until the first child arrives; readers go
     * through ListUtils.safeSize.
     */
    private List<MessageViewCreator> childViews;
    private LayoutInflater inflater = null;
    private int viewType;
    /**
     * Used by TITLE and MORE views, and by an image card reading a TEXT child; a TEXT view itself
     * renders segments, not this field.
     */
    private String text = "";

    public MessageViewCreator(int type) {
        this.attributes = new ArrayMap<>();
        viewType = type;
        // The inflater is bound to whichever activity is current when the creator is constructed,
        // not when createView runs.
        inflater = LayoutInflater.from(BaseActivity.getCurrent());
    }

    public final void addChild(MessageViewCreator childView) {
        if (childViews == null) {
            childViews = new ArrayList<>();
        }
        childViews.add(childView);
    }

    public final void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public final void appendText(String nodeText) {
        text = text + nodeText;
    }

    /**
     * Returns the default for a missing, empty or unparsable value: "120" gives 120, while "abc"
     * prints a stack trace and gives defaultValue.
     */
    private int getIntAttribute(String key, int defaultValue) {
        String attr = attributes.get(key);
        if (!TextUtils.isEmpty(attr)) {
            try {
                return Integer.valueOf(attr);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Treats an empty string like a missing key, so a present-but-empty attribute still yields
     * defaultValue.
     */
    private String getAttribute(String key, String defaultValue) {
        String attr = attributes.get(key);
        if (TextUtils.isEmpty(attr)) {
            return defaultValue;
        } else {
            return attr;
        }
    }

    private String getImageUrl() {
        return getAttribute("url", "");
    }

    /**
     * A type matched by none of the branches returns null, and no click listener is attached.
     */
    public final View createView(boolean isMe, ViewGroup parent) {
        View view = null;
        if (viewType == MessageViewType.TITLE) {
            view = inflater.inflate(R.layout.title_view, parent, false);
            TextView titleView = (TextView) view;
            titleView.setText(text);
            String color = attributes.get("color");
            if (!TextUtils.isEmpty(color)) {
                // A value with a leading sign is read as a decimal ARGB int, so "-16777216" is
                // opaque black. Any other value is read as hex with "#" prepended, so "FF0000"
                // becomes "#FF0000". A parse failure leaves the layout's default color.
                if (color.startsWith("-") || color.startsWith("+")) {
                    try {
                        int c = Integer.valueOf(color);
                        titleView.setTextColor(c);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        titleView.setTextColor(Color.parseColor("#" + color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (viewType == MessageViewType.TEXT) {
            view = createTextView(parent);
        } else if (viewType == MessageViewType.IMAGE) {
            view = inflater.inflate(R.layout.image_view, parent, false);
            ImageView imgView = (ImageView) view;
            // Width defaults to 0, which skips scaling and keeps the 200dp default height.
            // Otherwise the height is scaled to fill the available width: the screen width minus
            // 48dp, or minus 148dp when showAvatar is "1". For example, w=400, h=300 and 1032px
            // available give 300*1032/400 = 774px. Multiplying before dividing keeps integer
            // precision.
            int w = getIntAttribute("width", 0);
            int h = getIntAttribute("height", ScreenUtils.dpToPx(200));
            if (w > 0 && h > 0) {
                boolean flag = attributes.get("showAvatar") != null && attributes.get("showAvatar").equals("1");
                if (!flag) {
                    h = h * (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(48)) / w;
                } else {
                    h = h * (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(148)) / w;
                }
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            imgView.setLayoutParams(lp);
            ImageUtils.displayImage(imgView, getImageUrl());
        } else if (viewType == MessageViewType.MIX) {
            view = createMixView(isMe, parent);
        } else if (viewType == MessageViewType.MORE) {
            view = inflater.inflate(R.layout.more_view, parent, false);
            TextView txtView = view.findViewById(R.id.content);
            txtView.setText(text);
        } else if (viewType == MessageViewType.IMG_CARD) {
            view = createImageCard(parent);
        } else if (viewType == MessageViewType.DIVIDER) {
            view = inflater.inflate(R.layout.divid_line, parent, false);
            // Defaults are full width and 1dp tall. The view is made invisible, so it only adds
            // space.
            int w = getIntAttribute("width", ViewGroup.LayoutParams.MATCH_PARENT);
            int h = getIntAttribute("height", ScreenUtils.dpToPx(1));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w, h);
            view.setLayoutParams(lp);
            view.setVisibility(View.INVISIBLE);
        } else if (viewType == MessageViewType.VOICE) {
            // isMe selects the right-hand bubble layout, and the left-hand one otherwise.
            if (isMe) {
                view = inflater.inflate(R.layout.voice_msg_view_right, parent, false);
            } else {
                view = inflater.inflate(R.layout.voice_msg_view_left, parent, false);
            }
        }
        // The link is read again inside onClick, so an attribute changed after createView decides
        // where the tap goes.
        if (view != null && !TextUtils.isEmpty(getLink())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = getLink();
                    RouterUtils.openUrl(BaseActivity.getCurrent(), link, false, 0);
                }
            });
        }
        return view;
    }

    /**
     * Fills the card from its children: a TEXT child supplies the caption and an IMAGE child
     * supplies the image url. With several children of one type the last one wins, and other types
     * are ignored.
     */
    private View createImageCard(ViewGroup parent) {
        View cardView = inflater.inflate(R.layout.img_card, parent, false);
        TextView txtView = cardView.findViewById(R.id.text_view);
        TXImageView imgView = cardView.findViewById(R.id.img_view);
        for (int i = 0, size = ListUtils.safeSize(childViews); i < size; ++i) {
            if (childViews.get(i).viewType == MessageViewType.TEXT) {
                txtView.setText(childViews.get(i).text);
            } else if (childViews.get(i).viewType == MessageViewType.IMAGE) {
                imgView.setImageUrl(childViews.get(i).getImageUrl());
            }
        }
        return cardView;
    }

    /**
     * scheme wins over href, and both missing or empty give "". The href lookup runs first because
     * it is evaluated as the argument.
     */
    public final String getLink() {
        return getAttribute("scheme", getAttribute("href", ""));
    }

    /**
     * Appends every segment into one SpannableStringBuilder and gives each segment its own click,
     * color and size spans over its range.
     */
    private TextView createTextView(ViewGroup parent) {
        TextView textView = (TextView) inflater.inflate(R.layout.text_view, parent, false);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (segments != null && segments.size() > 0) {
            for (MessageSegment seg : segments) {
                final String segmentText = seg.getText();
                // start is the builder length before this segment is appended, and end adds the
                // segment's length. For segments "Hi " then "there", the spans are [0,3) and
                // [3,8).
                int start = ssb.length();
                final int end = seg.getText().length() + start;
                final String scheme = seg.getAttribute("scheme");
                String color = seg.getAttribute("color");
                String fontSize = seg.getAttribute("fontSize");
                ssb.append(seg.getText());
                if (!TextUtils.isEmpty(scheme)) {
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public final void onClick(View widget) {
                            if (scheme.equals("inner://sendText")) {
                                EventDispatcher.postText(new TextEvent(segmentText));
                            } else {
                                RouterUtils.openUrl(BaseActivity.getCurrent(), scheme, false, 0);
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setLineSpacing(ScreenUtils.dpToPx(2), 1);
                }
                // Every segment gets a color span, defaulting to #333333. An unparsable color
                // attribute makes parseColor throw, and that segment then has no color span at
                // all.
                String hexColor = "#333333";
                if (!TextUtils.isEmpty(color)) {
                    hexColor = "#" + color;
                }
                try {
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(fontSize)) {
                    try {
                        int fontSZ = Integer.valueOf(fontSize);
                        // The attribute is halved and applied in dp, so "28" gives 14dp; integer
                        // division makes "29" give 14dp as well.
                        ssb.setSpan(new AbsoluteSizeSpan(fontSZ / 2, true), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        textView.setText(ssb);
        return textView;
    }

    /**
     * Inflates the same left layout whatever isMe is; isMe is only passed on to the children's
     * createView.
     */
    private View createMixView(boolean isMe, ViewGroup parent) {
        View layout;
        layout = inflater.inflate(R.layout.mix_msg_view_l, parent, false);
        ViewGroup container = layout.findViewById(R.id.container);

        int lastViewId = 0;
        // Each pass builds one child view with wrap-content, vertically centered params. Image
        // children replace these params with sized ones, and the position rules added below go
        // onto whichever params object is current.
        for (int i = 0, size = ListUtils.safeSize(childViews); i < size; ++i) {
            View childView;
            int viewType = childViews.get(i).viewType;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            if (viewType == MessageViewType.IMAGE) {
                MessageViewCreator creator = childViews.get(i);
                ImageView imgView = (ImageView) inflater.inflate(R.layout.image_view, container, false);
                // Width is fixed to ava_width and the height keeps the image's aspect ratio: w=200
                // and h=100 with ava_width 120 give 60. Missing sizes give a square.
                int w = creator.getIntAttribute("width", 0);
                int h = creator.getIntAttribute("height", 0);
                int avaWidth = SystemUtils.getDimensionPixelSize(R.dimen.ava_width);
                if (w > 0 && h > 0) {
                    h = avaWidth * h / w;
                } else {
                    h = avaWidth;
                }
                lp = new RelativeLayout.LayoutParams(avaWidth, h);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                imgView.setLayoutParams(lp);
                ImageUtils.displayImage(imgView, creator.getImageUrl());
                childView = imgView;
            } else if (viewType == MessageViewType.TEXT) {
                // A TEXT child's createView returns the TextView from createTextView, which makes
                // the cast hold; the text is capped at four lines.
                childView = childViews.get(i).createView(isMe, container);
                TextView txtView = (TextView) childView;
                txtView.setMaxLines(4);
            } else {
                childView = childViews.get(i).createView(isMe, container);
            }
            // The first child is pinned to the container's left. Each later child sits to the
            // right of the previous one, top-aligned with it, after a padding_v left margin.
            if (i == 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                lp.addRule(RelativeLayout.ALIGN_TOP, lastViewId);
                lp.addRule(RelativeLayout.RIGHT_OF, lastViewId);
                lp.setMargins(SystemUtils.getDimensionPixelSize(R.dimen.padding_v), 0, 0, 0);
            }
            // the next child is placed relative to this id
            lastViewId = (int) (Math.random() * 100000f);
            childView.setId(lastViewId);
            container.addView(childView, lp);
        }

        return layout;
    }

    /**
     * Stores the given list reference, which createTextView reads when a TEXT view is created.
     */
    public final void setSegments(List<MessageSegment> segments) {
        this.segments = segments;
    }
}
