/*
 * Shows a voice message in the view_other_voice layout with view type 5 and animates its voice
 * icon while the sound plays. bindView stores the bound icon in voiceView. startAnimation and
 * stopAnimation are reached from VoiceMessageAdapter's onPlayRequested and onPlayStopped; they
 * post their view changes to the main thread and act on that stored view, so they only affect the
 * row bound most recently.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.util.SystemUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

/**
 * A subclass of the{@link VoiceMessageAdapter} represents a voice message from the other party.
 */
public final class OtherVoiceMessageAdapter extends VoiceMessageAdapter {
	
	/**
	 * Kept for the playback callbacks. It stays null until bindView runs, and startAnimation checks
	 * for that.
	 */
	ImageView voiceView;
	/**
	 * Built from play_other_voice when the adapter is constructed, and reused across every
	 * playback of this message.
	 */
	AnimationDrawable playAnimation = (AnimationDrawable) AstApp.getInstance().getResources().getDrawable(R.drawable.play_other_voice);

	public OtherVoiceMessageAdapter(TIMMessage message, TIMSoundElem soundElem) {
		super(message, soundElem);
	}

	@Override
	public final void startAnimation() {
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				if(voiceView != null && playAnimation != null){
					voiceView.setImageDrawable(playAnimation);
					playAnimation.start();
				}
			}
		});
	}

	@Override
	public final void stopAnimation() {
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				if(playAnimation != null){
					playAnimation.stop();
					// Puts the still play_voice_left icon back so the icon does not stay on the
					// animation's last frame.
					voiceView.setImageDrawable(AstApp.getInstance().getResources().getDrawable(R.drawable.play_voice_left));
				}
			}
		});
	}

	@Override
	public final View createView(Context cxt, LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.view_other_voice, parent, false);
	}

	@Override
	public final int getViewType() {
		return 5;
	}

	@Override
	public final void bindView(Context cxt, View view, SparseArray<View> cache) {
		super.bindView(cxt, view, cache);
		
		voiceView = (ImageView) cache.get(R.id.voice_view);
	}
}
