/*
 * Overlay shown while a voice message is being sent. startSending sets the tip text, makes the
 * overlay visible and runs the sending animation on the progress image. The overridden
 * setVisibility stops that animation whenever the overlay is hidden, so any hiding path also stops
 * the frames.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class VoiceSendDialog extends RelativeLayout {

    TextView tipsView;
    ImageView progressView;
    AnimationDrawable sendingAnimation = null;
    Drawable cancelDrawable;
    Drawable tooShortDrawable;

    public VoiceSendDialog(Context context) {
        super(context);
        initViews();
    }

    public VoiceSendDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceSendDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Attaching to this before the lookups lets findViewById reach the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.send_voice_dialog, this, true);
        progressView = findViewById(R.id.send_voice_progress);
        sendingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.sending_voice);
        cancelDrawable = getResources().getDrawable(R.drawable.cancel_send_voice);
        tooShortDrawable = getResources().getDrawable(R.drawable.voice_too_short);
        tipsView = findViewById(R.id.tips);
    }

    public final void startSending() {
        tipsView.setText("手指上滑 取消发送");
        setVisibility(VISIBLE);
        progressView.setImageDrawable(sendingAnimation);
        if (!sendingAnimation.isRunning()) {
            sendingAnimation.start();
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // GONE and INVISIBLE both count as hidden. VISIBLE leaves the animation alone, so showing
        // the view does not start it; only startSending does.
        if (visibility == GONE || visibility == INVISIBLE) {
            if (sendingAnimation.isRunning()) {
                sendingAnimation.stop();
            }
        }
    }
}
