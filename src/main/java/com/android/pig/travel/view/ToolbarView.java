/*
 * Title bar made of left, title and right containers inflated from tool_bar, configured first from
 * XML attributes and then through setters. The constructor sends each attribute that is present
 * through the same public setters used at runtime, so XML and code follow one set of visibility
 * rules. On the right, text and icon exclude each other: each setter shows one and hides the
 * other, and setRightView hides both and adds a custom view. Click listeners go on the containers
 * rather than the inner views, so each container's whole area takes the tap.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class ToolbarView extends RelativeLayout {

    private TextView leftText, titleView, rightText;
    private String title;
    private ImageView leftIcon, rightIcon;
    private View divider;
    private RelativeLayout leftContainer, titleContainer, rightContainer;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tool_bar, this);
        this.titleView = findViewById(R.id.tool_bar_title_view);
        this.rightIcon = findViewById(R.id.tool_bar_right_iv);
        this.rightText = findViewById(R.id.tool_bar_right_tv);
        this.leftIcon = findViewById(R.id.tool_bar_left);
        this.leftContainer = findViewById(R.id.tool_bar_left_container);
        this.titleContainer = findViewById(R.id.tool_bar_title_container);
        this.rightContainer = findViewById(R.id.tool_bar_right_container);
        this.divider = findViewById(R.id.tool_bar_divider);
        this.leftText = findViewById(R.id.tool_bar_left_text);
        TypedArray array = context
                .obtainStyledAttributes(attrs, R.styleable.ToolbarView);
        // The hasValue checks leave the layout's own title and right items untouched when the XML
        // gives no value.
        if (array.hasValue(R.styleable.ToolbarView_tb_title)) {
            setTitle(array.getString(R.styleable.ToolbarView_tb_title));
        }
        if (array.hasValue(R.styleable.ToolbarView_tb_right_icon)) {
            setRightIcon(array
                    .getDrawable(R.styleable.ToolbarView_tb_right_icon));
        }
        if (array.hasValue(R.styleable.ToolbarView_tb_right_text)) {
            setRightText(array.getString(R.styleable.ToolbarView_tb_right_text));
        }
        // INVISIBLE keeps the icon's space in the layout, and the left container stays tappable.
        if (array.getBoolean(R.styleable.ToolbarView_tb_hide_left_icon, false)) {
            leftIcon.setVisibility(View.INVISIBLE);
        }
        setBackgroundColor(array.getColor(
                R.styleable.ToolbarView_tb_background, Color.WHITE));
        // The divider is shown by default; only an explicit false hides it.
        if (!array.getBoolean(R.styleable.ToolbarView_tb_show_divider, true)) {
            divider.setVisibility(View.GONE);
        }
        // left type 1 shows the text instead of the icon
        if (array.getInt(R.styleable.ToolbarView_tb_left_type, 0) == 1) {
            leftIcon.setVisibility(INVISIBLE);
            leftText.setVisibility(VISIBLE);
        }

        // Every attribute is read before the TypedArray is recycled; it must not be read after
        // this.
        array.recycle();
    }

    public final void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * The resource is resolved so the title field holds the text, while the TextView is given the
     * resource id directly.
     */
    public final void setTitle(int title) {
        this.title = getContext().getString(title);
        titleView.setText(title);
    }

    /**
     * Copies only width and height from the view's current params, dropping rules and margins, so
     * callers can add fresh RelativeLayout rules. A view with no params gets WRAP_CONTENT on both
     * sides.
     */
    private static RelativeLayout.LayoutParams createLayoutParams(View view) {
        ViewGroup.LayoutParams srcLayoutParams = view.getLayoutParams();
        if (srcLayoutParams == null) {
            return new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            return new RelativeLayout.LayoutParams(srcLayoutParams.width, srcLayoutParams.height);
        }
    }

    public final void setLeftIcon(Drawable res) {
        leftIcon.setImageDrawable(res);
    }

    /**
     * Set customized view as toolbar's title view, toolbar's title view will
     * be hidden
     */
    public final void setCustomTitle(View view) {
        // Calling this again adds another centred view without removing earlier ones.
        titleView.setVisibility(GONE);
        RelativeLayout.LayoutParams params = createLayoutParams(view);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleContainer.addView(view, params);
    }

    /**
     * The custom view is pinned to the right edge and vertically centred. A later setRightText or
     * setRightIcon makes a built-in view visible again alongside it.
     */
    public final void setRightView(View view) {
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams params = createLayoutParams(view);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightContainer.addView(view, params);
    }

    public final void setRightIcon(Drawable drawable) {
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageDrawable(drawable);
    }

    public final void setRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
        rightText.setText(text);
    }

    public final void setRightText(int res) {
        rightText.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
        rightText.setText(res);
    }

    public final void setRightTextEnabled(boolean enabled) {
        rightText.setEnabled(enabled);
    }

    public final RelativeLayout getTitleContainer() {
        return titleContainer;
    }

    public final void setLeftClickListener(OnClickListener l) {
        leftContainer.setOnClickListener(l);
    }

    public final void setTitleClickListener(OnClickListener l) {
        titleContainer.setOnClickListener(l);
    }

    public final void setRightClickListener(OnClickListener l) {
        rightContainer.setOnClickListener(l);
    }

    /**
     * INVISIBLE keeps the container's space in the layout and stops it from taking taps.
     */
    public final void hideRightContainer() {
        rightContainer.setVisibility(INVISIBLE);
    }

    public final void showRightContainer() {
        // isShown is also false when an ancestor is hidden; VISIBLE is then set with no visible
        // change.
        if (!rightContainer.isShown()) {
            rightContainer.setVisibility(VISIBLE);
        }
    }

    public final void hideDivider() {
        if (divider.getVisibility() != GONE) {
            divider.setVisibility(GONE);
        }
    }

    public final void showDivider() {
        if (!divider.isShown()) {
            divider.setVisibility(VISIBLE);
        }
    }
}
