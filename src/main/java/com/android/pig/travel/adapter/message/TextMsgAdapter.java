/*
 * Base for text message rows: the TIMTextElem's text serves as title, summary, shown content, and
 * clipboard or favorite payload. collectViews caches the msg_content TextView. bindView fills it,
 * attaches the base listeners and lays browser-opening spans over http and https links.
 * handleLongPress offers copy, forward and favorite, so subclasses only choose the layout and view
 * type.
 */
package com.android.pig.travel.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.request.FavoriteApi;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.FavoriteType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A subclass of the{@link BaseMessageAdapter} represents a regular text message.
 */
public abstract class TextMsgAdapter extends BaseMessageAdapter {

    private TIMTextElem textElem;

    public TextMsgAdapter(TIMMessage message, TIMTextElem textElem) {
        super(message, textElem);
        this.textElem = textElem;
    }

    @Override
    public final boolean handleLongPress() {
        // The order of these options fixes the positions tested below: 0 copies, 1 forwards, 2
        // adds a favorite.
        DialogUtils.showListDialog(new String[]{AstApp.getInstance().getString(R.string.copy), AstApp.getInstance().getString(R.string.forward), AstApp.getInstance().getString(R.string.favorite)}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // An exception from the clipboard, routing or favorite call is printed and does
                // not propagate out of the dialog's click callback.
                try {
                    if (pos == 0) {
                        SystemUtils.copyToClipboard(textElem.getText());
                        ToastUtils.showToast(BaseActivity.getCurrent(), BaseActivity.getCurrent().getString(R.string.copy_success));
                    } else if (pos == 1) {
                        // Forwarding sends the text as both title and summary, and the element
                        // type as its ordinal number.
                        RouterUtils.forwardMessage(getTitle(), getElemType().ordinal(), getSummary());
                    } else if (pos == 2) {
                        // Saved as a text favorite with 0L as the second argument and the message
                        // sender last. The success toast is shown straight after the call, and no
                        // result is checked.
                        FavoriteApi.getInstance().addFavorite(FavoriteType.FAVORITE_TYPE_TEXT, 0L, textElem.getText(), message.getSender());
                        ToastUtils.showAppToast(AstApp.getInstance().getString(R.string.favorite_success));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).show();
        return true;
    }

    @Override
    public final String getTitle() {
        return textElem.getText();
    }

    @Override
    public final TIMElemType getElemType() {
        return textElem.getType();
    }

    @Override
    public final String getSummary() {
        return textElem.getText();
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> cache = super.collectViews(view);
        //put the content of TextView in the cache so that they can be reused when view is recycled
        cache.put(R.id.msg_content, view.findViewById(R.id.msg_content));
        return cache;
    }

    @Override
    public final void bindView(Context cxt, View view, SparseArray<View> cache) {
        super.bindView(cxt, view, cache);
        // retrieve the content
        TextView contentView = (TextView) cache.get(R.id.msg_content);
        //initialize the content with data
        contentView.setText(textElem.getText());
        contentView.setOnClickListener(clickListener);
        contentView.setOnLongClickListener(longClickListener);
        // Without LinkMovementMethod, taps on clickable spans inside the text would not reach
        // their onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = contentView.getText();
        // A Spannable shows up here when setting the text created spans, such as URL spans from
        // autoLink; otherwise link handling is skipped.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) contentView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length != 0) {
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                for (URLSpan url : urls) {
                    String url_str = url.getURL();
                    if ((url_str.indexOf("http://") == 0 || url_str.indexOf("https://") == 0))
                        style.setSpan(new LinkSpan(BaseActivity.getCurrent(), url_str), sp.getSpanStart(url),
                                sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The builder replaces the text only when at least one URL span was found; text
                // without links keeps its original Spannable.
                contentView.setText(style);
            }
        }
    }

    /**
     * Clickable span that opens its URL with Navigator.openBrowserPage. The context taken at bind
     * time is cast to Activity on click, so it must be an Activity.
     */
    private final class LinkSpan extends ClickableSpan {
        private String url;
        private Context context;

        public LinkSpan(Context ctx, String url) {
            this.context = ctx;
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            Navigator.openBrowserPage((Activity) context, url);
        }
    }
}
