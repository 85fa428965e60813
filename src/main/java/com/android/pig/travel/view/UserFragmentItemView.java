/*
 * Settings-style row with an icon, a label, an optional arrow, a red hint dot and a tips text,
 * configured from ufi_* XML attributes. The constructor applies the icon and label only when they
 * are present and non-empty, otherwise keeping the layout's defaults. The arrow is shown unless
 * ufi_show_arrow is false.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class UserFragmentItemView extends RelativeLayout{
    private ImageView iconView;
    private TextView labelView;
    private ImageView arrowView;
    private ImageView redHintView;
    private TextView tipsView;

    public UserFragmentItemView(Context context){
        this(context, null);
    }

    public UserFragmentItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.user_fragment_list_item_layout, this);
        iconView = view.findViewById(R.id.user_fragment_item_image);
        labelView = view.findViewById(R.id.user_fragment_item_text);
        arrowView = view.findViewById(R.id.user_fragment_item_arrow);
        redHintView = view.findViewById(R.id.user_fragment_item_red_hint);
        tipsView = view.findViewById(R.id.user_fragment_item_tips);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, //
                R.styleable.UserFragmentItemView);
        // All reads finish before recycle returns the array.
        if (typedArray != null) {
            Drawable drawable = typedArray
                    .getDrawable(R.styleable.UserFragmentItemView_ufi_icon);
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            }
            String text = typedArray
                    .getString(R.styleable.UserFragmentItemView_ufi_label);
            if (!TextUtils.isEmpty(text)) {
                labelView.setText(text);
            }
            boolean visible = typedArray
                    .getBoolean(R.styleable.UserFragmentItemView_ufi_show_arrow, true);
            arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
            typedArray.recycle();
        }
    }

    public final void setTips(String tips) {
        // Non-empty tips show the tips text and hide the red hint. Empty or null tips hide the
        // tips text but leave the hint as it was, so this never turns the hint on.
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setVisibility(View.VISIBLE);
            redHintView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
        // The text is set in both branches, so an empty value also clears earlier tips.
        tipsView.setText(tips);
    }

    /**
     * Returns the label's current text: the ufi_label value, or the layout's default when that
     * value was empty.
     */
    public final String getText() {
        return labelView.getText().toString();
    }
}
