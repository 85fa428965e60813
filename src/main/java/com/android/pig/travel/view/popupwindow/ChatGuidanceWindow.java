/*
 * Shows a full-screen, dimmed guidance overlay that disappears on any tap. Which hint images it
 * shows depends on whether the current session user is a guide.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;

public final class ChatGuidanceWindow extends PopupWindow {

    public ChatGuidanceWindow(Context context) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The ARGB value is black at alpha 0x66 of 0xFF, about 40% opacity, so the screen
        // underneath stays visible.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_guidance, null);
        setContentView(contentView);

        // The listener sits on the inflated root view, so a click anywhere on the overlay
        // dismisses it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ImageView touristGuidance = contentView.findViewById(R.id.iv_notice_tourist);
        ImageView guideGuidance = contentView.findViewById(R.id.iv_notice_guide);
        ImageView calculatorGuidance = contentView.findViewById(R.id.iv_calculator);

        // Guides see the tourist notice and the calculator hint with the guide notice hidden;
        // everyone else sees only the guide notice. Each image gets an explicit visibility, so the
        // result never depends on the layout defaults.
        if (UserSession.getInstance().isGuide()) {
            guideGuidance.setVisibility(View.GONE);
            touristGuidance.setVisibility(View.VISIBLE);
            calculatorGuidance.setVisibility(View.VISIBLE);
        } else {
            guideGuidance.setVisibility(View.VISIBLE);
            touristGuidance.setVisibility(View.GONE);
            calculatorGuidance.setVisibility(View.GONE);
        }
    }

}
