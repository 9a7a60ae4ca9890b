/*
 * Plays the trailer URL from the "trailer" intent extra full screen in a VideoView with a
 * MediaController, and shows a progress bar until the player is prepared. Playback state lives in
 * static fields so it outlasts the activity instance. onPause records whether the video was
 * playing, its position and its ID. onResume seeks back to that position, or to 0 when the video
 * had completed or a different one is loaded. Playback is started from the buffering callback, and
 * the screen closes on completion, error or Back.
 */
package com.briridex.sinemalar.media;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.analyticshelper.AnalyticsHelper;

public class VideoPlayer extends Activity implements OnErrorListener,
		OnCompletionListener, OnPreparedListener, OnBufferingUpdateListener {

	private static final String TAG = "MediaPlayerDemo";
	public static VideoView video;
	public static final String MEDIA = "media";
	public static String VIDEO_PATH = "videopath";

	public static final String VIDEOID = "videoid";
	private static MediaController ctlr;
	/**
	 * Static, so values from an earlier player screen are still present when a new one opens;
	 * onResume compares video IDs to decide whether the saved position applies.
	 */
	private static int position;
	private static boolean playingState;

	Bundle extras;
	public static String path = "";
	ProgressBar pb_v;
	private static String savedVideoID = "";
	private static String currentVideoID = "";
	private static boolean isVideoCompleted = false;

	private static boolean isUsingHomeBtn = false;

	TextView tv_video;
	

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// setScreen must run before setContentView, because requestWindowFeature throws once
		// content has been added.
		setScreen();
		setContentView(R.layout.videodemo);

		// progress dialogs
		pb_v = (ProgressBar) findViewById(R.id.progressBar_video);
		tv_video = (TextView) findViewById(R.id.video_tv);
		progressDialogShow();

		
		try {			
			path = getIntent().getStringExtra("trailer");
			// Without a "trailer" extra no video is loaded.
			if (path != null) {				
				playVideo();
			} 
		} catch (Exception e) {
			AnalyticsHelper.trackError("VideoPlayer", "playVideo", e);
			
			e.printStackTrace();
		}

	}

	private void playVideo() {
		isUsingHomeBtn = true;
		
		video = (VideoView) findViewById(R.id.video);
		// set the video path
		video.setVideoPath(path);
		// The path also serves as the video ID compared in onResume.
		currentVideoID = path;
		
		video.setOnErrorListener(this);
		video.setOnCompletionListener(this);
		video.setOnPreparedListener(this);

		// controller initializes
		ctlr = new MediaController(this);
		// add video controller to video player
		ctlr.setMediaPlayer(video);
		// add controller to video viewer
		video.setMediaController(ctlr);
		video.requestFocus();
	
	}

	private void setScreen() {
		// hide title bar, show fullscreen
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/*
	 * OnErrorListener
	 * 
	 * @see android.media.MediaPlayer.OnErrorListener#onError(android .media.MediaPlayer,
	 * int, int)
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion; the screen just closes.
		isUsingHomeBtn = false;
		finish();
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Marks completion so that the next onResume starts from position 0.
		isVideoCompleted = true;
		finish();

	}

	// save the state
	void savePlayerState() {
		playingState = video.isPlaying();
		position = video.getCurrentPosition();
		savedVideoID = currentVideoID;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes the screen and then still passes the key on to the default handling.
		case KeyEvent.KEYCODE_BACK:
			isUsingHomeBtn = false;
			finish();
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Acts on the static view of the most recent player screen.
	 */
	public static void start() {
		video.start();
	}

	void progressDialogShow() {
		pb_v.setVisibility(View.VISIBLE);
		tv_video.setVisibility(View.VISIBLE);
	}

	void progressDialogDismiss() {
		pb_v.setVisibility(View.GONE);
		tv_video.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		progressDialogShow();
		// Example: paused at 42000 ms on the same unfinished trailer, the position is kept; if it
		// had completed, or a different trailer was loaded after saving, it restarts at 0.
		if (isVideoCompleted || !savedVideoID.equals(currentVideoID)) {
			position = 0;
		}
		video.seekTo(position);
		// playingState is false on a first play, so initial playback comes from onBufferingUpdate
		// instead.
		if (playingState) {
			video.start();
		}
		super.onResume();
	}



	@Override
	protected void onPause() {
		super.onPause();
		progressDialogDismiss();
		
		// The state is saved before pause() so that playingState records whether the video was
		// playing when the user left.
		savePlayerState();		
		if (video.isPlaying()) {
			video.pause();
			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		isVideoCompleted = false;
		// Buffering updates are listened for only after prepare, and they are what starts
		// playback.
		mp.setOnBufferingUpdateListener(this);

		progressDialogDismiss();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

		// Starts playback when the reported buffered percent exceeds the value of
		// getCurrentPosition() while the view is not playing; at position 0 any buffered amount
		// starts it.
		if(percent > video.getCurrentPosition()) {
			if(!video.isPlaying()) video.start();
		}
	}

	
	
}
