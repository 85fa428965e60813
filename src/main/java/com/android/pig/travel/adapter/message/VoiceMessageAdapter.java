/*
 * Base for voice message rows. At construction it resolves the sound's file path through
 * ChatManager, and a click starts or stops playback. It answers the SoundPlayer.SoundMessage
 * callbacks by switching between the voice icon and a download spinner and by calling the
 * subclass's startAnimation and stopAnimation. voiceIcon and progressBar are set in bindView, so
 * the callbacks act on the last bound row.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.util.SoundPlayer;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

public abstract class VoiceMessageAdapter extends BaseMessageAdapter implements SoundPlayer.SoundMessage {

	TIMSoundElem soundElem;
	String filePath;
	private ImageView voiceIcon;
	private ProgressBar progressBar;
	/**
	 * Tracks whether this adapter asked ChatManager to play: handleClick flips it, and
	 * onPlayStopped clears it so the next click starts playback again.
	 */
	private boolean playing = false;

	public VoiceMessageAdapter(TIMMessage message, TIMSoundElem soundElem) {
		super(message, soundElem);
		this.soundElem = soundElem;
		filePath = ChatManager.getInstance().getVoicePath(soundElem);
	}

	public abstract void startAnimation();

	public abstract void stopAnimation();

	@Override
	public final TIMSoundElem getSoundElem() {
		return soundElem;
	}

	@Override
	public final String getFileName() {
		return filePath;
	}

	@Override
	public final void handleClick() {
		// A click while playing stops playback instead of restarting it. playing is set before
		// play(this), so an onPlayStopped raised during that call still leaves it false.
		if (playing) {
			ChatManager.getInstance().stopPlaying();
			playing = false;
		} else {
			playing = true;
			ChatManager.getInstance().play(this);
		}
	}

	@Override
	public final void onPlayRequested() {
		startAnimation();
	}

	@Override
	public final void onPlayStopped() {
		// Cleared first so the next handleClick starts playback, even when the stop did not come
		// from handleClick.
		playing = false;
		stopAnimation();
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				VoiceMessageAdapter.this.voiceIcon.setVisibility(View.VISIBLE);
				VoiceMessageAdapter.this.progressBar.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public final void onDownloadStarted() {
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				// INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
				// while the spinner shows.
				VoiceMessageAdapter.this.voiceIcon.setVisibility(View.INVISIBLE);
				VoiceMessageAdapter.this.progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public final void onDownloadFinished() {
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				VoiceMessageAdapter.this.voiceIcon.setVisibility(View.VISIBLE);
				VoiceMessageAdapter.this.progressBar.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public final void onDownloadFailed() {
		SystemUtils.postToMainThread(new Runnable() {

			@Override
			public void run() {
				VoiceMessageAdapter.this.voiceIcon.setVisibility(View.VISIBLE);
				VoiceMessageAdapter.this.progressBar.setVisibility(View.GONE);
				ToastUtils.showAppToast("下载语音消息失败");
			}
		});
	}

	@Override
	public final String getTitle() {
		return AstApp.getInstance().getString(R.string.msg_voice);
	}

	@Override
	public SparseArray<View> collectViews(View view) {
		SparseArray<View> cache = super.collectViews(view);
		cache.put(R.id.duration_view, view.findViewById(R.id.duration_view));
		cache.put(R.id.voice_view, view.findViewById(R.id.voice_view));
		cache.put(R.id.download_progress, view.findViewById(R.id.download_progress));
		return cache;
	}

	@Override
	public void bindView(Context cxt, View view, SparseArray<View> cache) {
		super.bindView(cxt, view, cache);
		View durationView = cache.get(R.id.duration_view);
		if (durationView != null && durationView instanceof TextView) {
			((TextView) durationView).setText(soundElem.getDuration() + "''");
		}

		// The whole row view gets the base clickListener, not just the icon.
		if (view != null) {
			view.setOnClickListener(clickListener);
		}

		// Stored for the posted callbacks above, which run later and use whichever views were
		// bound last.
		voiceIcon = (ImageView) cache.get(R.id.voice_view);

		progressBar = (ProgressBar) cache.get(R.id.download_progress);
	}
}
