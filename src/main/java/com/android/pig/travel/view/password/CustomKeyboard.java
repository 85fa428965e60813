/*
 * A vertical keypad that inflates a key layout into itself and forwards taps to a
 * KeyboardListener: a text-bearing view reports its text as a key press, and an image view reports
 * a delete. Each click also builds an AspectJ join point for onClick and hands it to an analytics
 * aspect in a finally block, so the click is reported even when the listener throws.
 */
package com.android.pig.travel.view.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CustomKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click; only the per-click join
     * point is created in onClick.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    private KeyboardListener listener;

    static {
        Factory factory = new Factory("CustomKeyboard.java", CustomKeyboard.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.view.password.CustomKeyboard", "android.view.View", "view",
                        "", "void"), 55);
    }

    public CustomKeyboard(Context context) {
        this(context, null);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.divid_color));
        int v = getResources().getDimensionPixelSize(R.dimen.padding_v);
        setPadding(0,v,0,v);
        inflate(context, R.layout.layout_custom_keyboard, this);
        bindClickListeners();
    }

    /**
     * Walks only two levels: direct children that are ViewGroups and those groups' immediate
     * children. Direct non-group children and deeper descendants get no listener, so keys must sit
     * directly inside row containers.
     */
    private void bindClickListeners() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                int count = group.getChildCount();
                for (int j = 0; j < count; j++) {
                    View v = group.getChildAt(j);
                    if (v != null) {
                        v.setOnClickListener(this);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            // TextView is tested first, so any TextView subclass counts as a key. Views that are
            // neither a TextView nor an ImageView only reach the analytics call.
            if (v instanceof TextView) {
                String text = ((TextView) v).getText().toString();
                // With no listener set, taps are still reported to analytics but change nothing
                // else.
                if (listener != null) {
                    listener.onKeyClicked(text);
                }
            } else if (v instanceof ImageView) {
                if (listener != null) {
                    listener.onDeleteClicked();
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public final void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyClicked(String text);
        void onDeleteClicked();
    }
}
