/*
 * Embeds an ExoPlayer in a FrameLayout with its own control overlay, loading screen, seek bar,
 * SD/HD toggle for MP4, rotation-driven fullscreen exit and Cast hand-off, and reports playback
 * milestones through an Nstat client. Callers must call setActivity and setStreamUrl before
 * executePreparePlayer or preparePlayer, which builds a fresh player and media source each time.
 * ExoPlayer state callbacks drive the rest. The first READY starts a 300 ms clock updater and a
 * 100 ms timer; once loading is reported, that timer shows the controls and starts a 1 s quartile
 * timer. Boolean fields shared across the UI thread, Timer threads and AsyncTasks record which
 * events were already sent.
 */
package com.briridex.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.libraries.cast.companionlibrary.cast.CastConfiguration;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.CastException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.briridex.ui.image.GlideHelper;
import com.briridex.ui.textview.RobotoTextViewRegular;
import com.briridex.video.listeners.EventLoggerListener;
import com.briridex.video.listeners.PlayerAdListener;
import com.briridex.video.listeners.PlayerListener;
import com.briridex.video.okhttp.OkHttpDataSourceFactory;
import com.briridex.video.ui.PlayPauseButton;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import nokta.lib.analytics.Nstat;

import okhttp3.OkHttpClient;

/**
 * Acts as its own click, seek-bar and ExoPlayer event listener: executeInitialize registers it on
 * the control buttons and seek bar, and preparePlayer registers it on every new player. The
 * audio-capabilities, timeline, tracks, discontinuity and surface callbacks have empty bodies, so
 * only loading, state and error events do work.
 */
public class Player extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, AudioCapabilitiesReceiver.Listener, ExoPlayer.EventListener {

    public Nstat getNstat() {
        return nstat;
    }

    public void setNstat(Nstat nstat) {
        this.nstat = nstat;
    }

    /**
     * Set by buildMediaSource from the inferred content type, or by setStreamType. It decides
     * whether the HD button can appear, which load-error event is sent, and the MIME type given to
     * Cast. A SmoothStreaming source leaves the previous value in place.
     */
    public enum STREAM_TYPE {
        DASH, MP4, HLS
    }

    ;

    /**
     * Analytics client; every report is skipped while it is null. Each request runs in its own
     * AsyncTask off the UI thread, and any exception there is only printed, so a failed report
     * never reaches playback code.
     */
    private Nstat nstat;
    /**
     * Static, so every Player in the process shares one bandwidth estimate. It is fed by the
     * transfer listeners from buildDataSourceFactory(true) and read by the adaptive track
     * selection built in preparePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Installed as the process-wide default CookieHandler by setActivity. The
     * ACCEPT_ORIGINAL_SERVER policy keeps only cookies whose domain matches the server that sent
     * them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private SimpleExoPlayerView simpleExoPlayerView;
    /**
     * Replaced on every preparePlayer call; the previous instance is released first, so references
     * held elsewhere to an older player become unusable.
     */
    private SimpleExoPlayer player;

    /**
     * Null until setActivity. The play/pause listener, the control show/hide methods, the rotation
     * handlers and the ready timer use it without a null check, so setActivity must come before
     * any of them run.
     */
    private Activity activity;
    private FrameLayout frameLayoutMain;
    private FrameLayout frameLayoutPlayerControls;
    private FrameLayout frameLayoutOtherPlayerControls;
    private FrameLayout frameLayoutLoading;
    private RobotoTextViewRegular robotoTextViewRegularCurrentTime;
    private RobotoTextViewRegular robotoTextViewRegularVideoLength;
    private ImageView imageViewNext;
    private ImageView imageViewTerminate;
    private ImageView imageViewHighDefinition;
    private ImageView imageViewScreenChange;
    private ImageView imageViewThumbnailLoading;
    private MediaRouteButton mediaRouteButton;
    private SeekBarCompat seekBar;
    private PlayPauseButton playPauseButton;
    /**
     * Shared fade animations for the loading screen and the control overlay; hideLoadingLayout
     * attaches a listener to out for one fade and then removes it.
     */
    private Animation in, out;
    private SpinKitView spinKitViewLoading;

    //Event logger and listener
    private EventLogger eventLogger;
    /**
     * Created once per view and attached to every new EventLogger in preparePlayer; its load-error
     * hook sends at most one report per preparation.
     */
    private EventLoggerListener eventLoggerListener;

    /**
     * Built in setActivity but not enabled there; enableOrientationListener turns it on so that
     * turning the device back upright can leave fullscreen.
     */
    private OrientationEventListener orientationEventListener;

    /**
     * Raw video description. Only three keys are read here: dash.url and mp4.url for the fallback
     * type choice in buildMediaSource, and adcatid in getAdCatId.
     */
    HashMap<String, String> videoObjects = new HashMap<>();
    /**
     * Parameters passed to every Nstat URL builder. The code also writes quality and percent into
     * this map, so each later request carries the last values written; for example, percent stays
     * 75 after the third quartile. It is written from the quartile Timer thread and from AsyncTask
     * threads.
     */
    HashMap<String, String> paramsVideoObjects = new HashMap<>();

    private PlayerListener playerListener;
    private PlayerAdListener playerAdListener;
    private VideoCastManager videoCastManager;

    /**
     * One-second task that checks quartile progress. It is cancelled in preparePlayer and
     * pauseTimers, and recreated each time the ready timer finishes its work.
     */
    private Timer timerQuartile;
    /**
     * Polling timer created on each first READY. A java.util.Timer cannot be rescheduled once
     * cancelled, so onPlayerStateChanged always builds a new one instead of reusing this field.
     * The empty Timer made in executeInitialize only gives early cancel calls something to act on.
     */
    private Timer timerPlayerControls;
    /**
     * Created on the thread that calls setActivity and passed to every media source as the thread
     * that receives its events; new Handler() needs a Looper on that thread.
     */
    private Handler mainHandler;
    /**
     * Runs runnableCurrentTimeUpdate on the thread that constructed the view.
     */
    private Handler handler;

    private String contentType;
    /**
     * Built in setActivity; both data source factories take it at construction, so it must be set
     * before either is built.
     */
    private String userAgent;
    /**
     * The URI the next preparePlayer loads; setStreamUrl and switchHighDefinitionStream set it.
     */
    private Uri contentUri;
    private String streamUrl;
    /**
     * The HD toggle only appears for MP4 streams when this is non-null and is not the literal
     * string null.
     */
    private String streamUrlHighDefinition;
    private STREAM_TYPE streamType;
    /**
     * Quality label sent with the changeQuality and bufferEmpty reports: 480 or 720 for MP4, and 0
     * for DASH and HLS.
     */
    private String currentQuality;

    private DataSource.Factory mediaDataSourceFactory;

    /**
     * Wall-clock millis taken when a new video is prepared; the start, initBufferFull, bufferEmpty
     * and complete reports send the time elapsed since then. A quality switch keeps the old value,
     * so elapsed times keep counting from the first preparation.
     */
    private long start;
    /**
     * One-shot flag. When the pause button is pressed while it is true, the flag is cleared
     * instead of calling playerAdListener.onVideoPaused.
     */
    private boolean isPauseroll = false;
    /**
     * While true, all Nstat reports are skipped and no quartile timer is started.
     */
    private boolean isAd = false;
    /**
     * While true, runnableCurrentTimeUpdate stops reposting itself, so the clock loop ends;
     * onStopTrackingTouch restarts it.
     */
    private boolean isDragging = false;
    /**
     * Changed only inside the UI runnables of the show/hide methods, which also check it before
     * posting. A call from a background thread sees the old value until the posted runnable has
     * run.
     */
    private boolean isPlayerControlLayoutVisible = false;
    private boolean isHighDefinitionActive = false;
    private boolean isFullscreen = false;
    /**
     * True from preparePlayer until the first READY is handled. STATE_ENDED sets it again, which
     * keeps complete from being reported twice and lets the next READY re-run the start path.
     */
    private boolean isInitialVideoStart = false;
    /**
     * Mirrors onLoadingChanged; the ready timer waits for it to become true and then resets it.
     */
    private boolean isVideoLoaded = false;
    /**
     * Arms the fullscreen exit: it is set once the device passes through the 200 to 300 degree
     * band, and cleared when the exit fires.
     */
    private boolean isSecondOrientationChange = false;
    /**
     * True while frameLayoutMain has the tap listener that toggles the controls.
     */
    private boolean isControlEnabled = false;
    /**
     * When false, the ready timer neither installs the tap listener nor shows the controls.
     */
    private boolean isAutoControlEnabled = true;

    //Track quartile movements
    private boolean isFirstQuartileSent = false;
    /**
     * These quartile flags, together with isFirstQuartileSent above, each allow one alive report
     * per video; preparePlayer resets them unless the preparation is a quality switch.
     */
    private boolean isMidPointSent = false;
    private boolean isThirdQuartileSent = false;
    /**
     * Not reset by preparePlayer; it clears itself when the position is seen before the
     * last-five-seconds mark again.
     */
    private boolean isLastFiveSecondsSent = false;
    /**
     * True from switchHighDefinitionStream until the ready timer finishes. While it is set,
     * preparation keeps the start time and sent flags, and buffering is not reported as
     * bufferEmpty.
     */
    private boolean isQualityChange = false;
    /**
     * Reset on every preparePlayer so each preparation can report one load error.
     */
    private boolean isOnLoadErrorSent = false;
    /**
     * Once-per-video flags for the start and initBufferFull reports; bufferEmpty is only reported
     * after initBufferFull has been sent.
     */
    private boolean isStartSent = false;
    private boolean isInitBufferSent = false;
    /**
     * Set by seekPlayer and by buffering that goes unreported, and cleared on READY. While it is
     * set, buffering is not reported and the last-five-seconds callback is held back.
     */
    private boolean isSeekActivated = false;
    /**
     * Mirrors calls to enableOrientationListener and disableOrientationListener only.
     */
    private boolean isOrientationListenerEnabled = false;
    /**
     * When false, the rotation handlers leave the close button alone instead of toggling it.
     */
    private boolean isTerminateButtonShown = true;

    private int currentVolume = -1;

    /**
     * Read when a media source is built: the main path then wraps the source in
     * LoopingMediaSource, while the fallback path does not.
     */
    private boolean isLooping = false;

    /**
     * Created lazily on the thread that first needs it; it posts runnablePlayerControls 3000 ms
     * after the controls appear to hide them again.
     */
    private Handler handlerPlayerControls;


    /**
     * Every constructor only inflates and wires the layout; playback needs setActivity afterwards.
     */
    public Player(Context context) {
        super(context);
        executeInitialize(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        executeInitialize(context);
    }

    public Player(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        executeInitialize(context);
    }

    public Player(Context context, AttributeSet attrs, int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);
        executeInitialize(context);
    }

    /**
     * Must run before preparePlayer or initializeCast. Util.getUserAgent combines callerName into
     * the User-Agent header sent with every request.
     */
    public void setActivity(final Activity activity, String callerName) {
        this.activity = activity;
        userAgent = Util.getUserAgent(activity, callerName);

        // Comes after the userAgent assignment because the factory captures the user agent when it
        // is built; true makes media transfers feed the shared bandwidth meter.
        mediaDataSourceFactory = buildDataSourceFactory(true);

        // Leaves fullscreen when the device is turned back upright. Orientation is given in
        // degrees, and the unknown value -1 also falls into the under-100 branch.
        orientationEventListener = new OrientationEventListener(activity) {

            @Override
            public void onOrientationChanged(int orientation) {
                // Only acts while the display is rotated 90 degrees and the view is in fullscreen
                // mode.
                if (
                        activity.getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90

                                && isFullscreen
                        ) {
                    // Two steps are needed. For example, a reading of 250 arms the exit, and a
                    // later reading of 20 or 345 fires it; a reading of 20 without the earlier 250
                    // does nothing.
                    if (orientation > 200 && orientation < 300) {
                        isSecondOrientationChange = true;
                    }
                    if ((orientation < 100 || orientation > 330)) {
                        if (isSecondOrientationChange) {
                            executeRotatePortrait();
                            // Stops further callbacks so the exit does not fire again while
                            // portrait is forced; isOrientationListenerEnabled is not changed
                            // here.
                            orientationEventListener.disable();
                            // Forcing portrait makes the screen rotate at once, regardless of what
                            // the sensor orientation would choose.
                            activity.setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            isSecondOrientationChange = false;
                            // After 1000 ms the activity goes back to sensor orientation, so the
                            // user can rotate freely again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                }
                            }, 1000);
                        }

                    }
                }
            }
        };

        mainHandler = new Handler();
        // Installs the shared manager only when some other handler, or none, is the current
        // default.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
    }


    /**
     * Called by every constructor: inflates the layout into this view, looks up the controls and
     * attaches listeners. It needs no activity itself, but the play/pause listener it installs
     * uses activity when triggered.
     */
    public void executeInitialize(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_player, this);

        simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.simpleExoPlayerView);
        // The built-in controller is turned off; the overlay views looked up below replace it.
        simpleExoPlayerView.setUseController(false);

        in = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        // in and out are shared by the loading-screen and control-overlay fades.
        out = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        frameLayoutMain = findViewById(R.id.frameLayoutMain);
        frameLayoutPlayerControls = findViewById(R.id.frameLayoutPlayerControls);
        frameLayoutOtherPlayerControls = findViewById(R.id.frameLayoutOtherPlayerControls);
        frameLayoutLoading = findViewById(R.id.frameLayoutLoading);
        RelativeLayout relativeLayoutPlayPause = findViewById(R.id.relativeLayoutPlayPause);
        relativeLayoutPlayPause.setOnClickListener(this);

        robotoTextViewRegularCurrentTime = findViewById(R.id.robotoTextViewRegularCurrentTime);
        robotoTextViewRegularVideoLength = findViewById(R.id.robotoTextViewRegularVideoLength);
        ImageView imageViewSharePlayer = findViewById(R.id.imageViewSharePlayer);
        imageViewNext = findViewById(R.id.imageViewNext);
        imageViewTerminate = findViewById(R.id.imageViewTerminate);
        imageViewHighDefinition = (ImageView) findViewById(R.id.imageViewHighDefinition);
        imageViewScreenChange = findViewById(R.id.imageViewScreenChange);
        imageViewThumbnailLoading = findViewById(R.id.imageViewThumbnailLoading);
        mediaRouteButton = findViewById(R.id.mediaRouteButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        playPauseButton.setColor(Color.parseColor("#FFFFFF"));
        // isChecked true means the button went to playing. Local and remote playback are kept
        // apart: local play pauses playing Cast media, and local pause asks Cast to play. Cast
        // exceptions are printed and do not stop the local action.
        playPauseButton.setOnControlStatusChangeListener(new PlayPauseButton.OnControlStatusChangeListener() {
            @Override
            public void onStatusChange(View view, boolean isChecked) {
                if (isChecked) {
                    try {
                        if (videoCastManager != null && videoCastManager.isRemoteMediaPlaying()) {
                            videoCastManager.pause();
                        }
                    } catch (TransientNetworkDisconnectionException | NoConnectionException | CastException e) {
                        e.printStackTrace();
                    }
                    // Keeps the screen on while local playback runs; the flag is cleared again on
                    // pause.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play();
                    if (playerListener != null) {
                        playerListener.onClickPlay();
                    }
                } else {
                    try {
                        if (videoCastManager != null && videoCastManager.isRemoteMediaPlaying()) {
                            videoCastManager.play();
                        }
                    } catch (TransientNetworkDisconnectionException | NoConnectionException | CastException e) {
                        e.printStackTrace();
                    }
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    pause();
                    if (playerListener != null) {
                        playerListener.onClickPause();
                    }
                    // A pause flagged as a pauseroll consumes the flag instead of notifying the ad
                    // listener, so only that one pause is kept from the ad listener.
                    if (!isPauseroll()) {
                        if (playerAdListener != null) {
                            playerAdListener.onVideoPaused();
                        }
                    } else {
                        setPauseroll(false);
                    }
                }
            }
        });

        imageViewNext.setOnClickListener(this);
        imageViewTerminate.setOnClickListener(this);
        imageViewSharePlayer.setOnClickListener(this);
        imageViewHighDefinition.setOnClickListener(this);
        imageViewScreenChange.setOnClickListener(this);
        imageViewThumbnailLoading.setOnClickListener(this);

        seekBar = (SeekBarCompat) findViewById(R.id.seekBar);
        // Padding in pixels on both sides of the bar.
        seekBar.setPadding(40, 0, 40, 0);
        seekBar.setProgressBackgroundColor(Color.parseColor("#99FFFFFF"));
        seekBar.setOnSeekBarChangeListener(this);

        spinKitViewLoading = findViewById(R.id.spinKitViewLoading);
        FadingCircle circle = new FadingCircle();
        // FadingCircle gives the spinner its indeterminate animation; setTheme later recolors it.
        spinKitViewLoading.setIndeterminateDrawable(circle);

        handler = new Handler();
        // Placeholder timer so cancel calls work before the first READY creates a real one.
        timerPlayerControls = new Timer();

        // Hooks the EventLogger calls; onLoadError sends at most one load-error report per
        // preparation.
        eventLoggerListener = new EventLoggerListener() {
            @Override
            public void onPlayerError() {
                super.onPlayerError();
            }

            @Override
            public void onLoadError() {
                // isOnLoadErrorSent is set even when nothing is sent, that is with no nstat,
                // during an ad, or for HLS or SmoothStreaming, so later load errors in the same
                // preparation stay silent.
                if (!isOnLoadErrorSent) {
                    if (nstat != null && !isAd) {
                        new AsyncTask<String, String, String>() {
                            @Override
                            protected String doInBackground(String... strings) {
                                try {
                                    // MP4 and DASH map to different event ids; other stream types
                                    // send no request.
                                    if (streamType == STREAM_TYPE.MP4) {
                                        nstat.executeRequest("V_101", nstat.executeUrlBuilder("V_101", paramsVideoObjects, 0));
                                    } else if (streamType == STREAM_TYPE.DASH) {
                                        nstat.executeRequest("V_110", nstat.executeUrlBuilder("V_110", paramsVideoObjects, 0));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }.execute();
                    }
                    isOnLoadErrorSent = true;
                }
                super.onLoadError();
            }
        };
    }


    /* *************************
     * - - PLAYER FUNCTIONS - -
     * *************************
     * */

    public void executePreparePlayer() {
        // With an ad listener set, starting is handed to it through onVideoStartInitiated and
        // nothing is prepared here. Otherwise the video is prepared and plays as soon as it is
        // ready.
        if (playerAdListener != null) {
            playerAdListener.onVideoStartInitiated();
        } else {
            preparePlayer(true);
        }
    }

    /**
     * Replaces the player with a fresh instance for contentUri and begins loading. Order matters:
     * flags and analytics come first, then the old player is stopped and released, then the new
     * one is built and prepared.
     */
    public void preparePlayer(boolean playWhenReady) {

        // Arms the first-READY handling in onPlayerStateChanged.
        isInitialVideoStart = true;
        isVideoLoaded = false;
        isOnLoadErrorSent = false;

        // Stops the quartile checks of the previous video so they are not reported against the new
        // one.
        if (timerQuartile != null) {
            timerQuartile.cancel();
        }

        // A quality switch is not a new view: the start time and the start and quartile flags are
        // kept, and callVideoUrl is not sent.
        if (!isQualityChange) {
            start = Calendar.getInstance().getTimeInMillis();

            if (nstat != null && !isAd) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            nstat.executeRequest("callVideoUrl", nstat.executeUrlBuilder("callVideoUrl", paramsVideoObjects, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }.execute();
            }

            isInitBufferSent = false;
            isStartSent = false;
            isFirstQuartileSent = false;
            isMidPointSent = false;
            isThirdQuartileSent = false;
        }

        // If the button shows paused, a synthetic touch is sent to flip it to playing.
        if (!playPauseButton.isPlayed()) {
            performPlayPauseClick();
        }

        // The old player is stopped and parked at position 0 before being released further down.
        if (player != null) {
            pause();
            stop();
            seekPlayer(0);
        }

        // A new adaptive selector for each player, driven by the shared bandwidth meter.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // A new logger for each player; it is also passed to the media source as its event
        // listener.
        eventLogger = new EventLogger(defaultTrackSelector);
        eventLogger.setEventLoggerListener(eventLoggerListener);

        // The previous instance is released before its replacement is created.
        if (player != null) {
            player.removeListener(eventLogger);
            player.release();
        }

        // The activity is the context here, so setActivity must already have run.
        player = ExoPlayerFactory.newSimpleInstance(activity, defaultTrackSelector, new DefaultLoadControl());
        player.addListener(this);
        player.addListener(eventLogger);
        player.setAudioDebugListener(eventLogger);
        player.setVideoDebugListener(eventLogger);
        simpleExoPlayerView.setPlayer(player);
        // With false, the source loads but stays paused until play() is called.
        player.setPlayWhenReady(playWhenReady);
        // A null extension makes the type come from the last path segment of contentUri.
        MediaSource mediaSource = buildMediaSource(contentUri, null);
        // State changes from here on arrive in onPlayerStateChanged and onLoadingChanged.
        player.prepare(mediaSource);
    }

    /**
     * Shows the loading screen on the UI thread, and does nothing before setActivity. A thumbnail
     * is only loaded when imageUrl is non-null; otherwise the thumbnail view keeps its current
     * image and visibility.
     */
    public void showLoadingLayout(final String imageUrl, final boolean isAnimated) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imageUrl != null) {
                        new GlideHelper.Builder().context(activity).object(imageUrl).sourceType(1).transformation(2).target(imageViewThumbnailLoading).build().loadImage();
                        imageViewThumbnailLoading.setVisibility(VISIBLE);
                    }
                    if (isAnimated) {
                        frameLayoutLoading.startAnimation(in);
                    }
                    frameLayoutLoading.setVisibility(VISIBLE);
                }
            });
        }
    }

    /**
     * Hides the loading screen on the UI thread. With animation, the thumbnail stays until the
     * fade ends, and the listener removes itself so later uses of the shared out animation do not
     * hide the thumbnail.
     */
    public void hideLoadingLayout(final boolean isAnimated) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAnimated) {
                        frameLayoutLoading.startAnimation(out);
                        out.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageViewThumbnailLoading.setVisibility(INVISIBLE);
                                        out.setAnimationListener(null);
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        imageViewThumbnailLoading.setVisibility(INVISIBLE);
                    }
                    frameLayoutLoading.setVisibility(INVISIBLE);
                }
            });
        }
    }

    public void hideFrameLayoutOtherPlayerControls() {
        frameLayoutOtherPlayerControls.setVisibility(GONE);
    }

    public void showFrameLayoutOtherPlayerControls() {
        frameLayoutOtherPlayerControls.setVisibility(VISIBLE);
    }

    /**
     * Does nothing when the overlay is already marked visible. The HD button stays hidden unless
     * the stream is MP4 with a usable HD URL, and its icon follows isHighDefinitionActive; the
     * screen-change icon follows isFullscreen.
     */
    public void showFrameLayoutPlayerControls(final boolean isAnimation) {
        if (!isPlayerControlLayoutVisible) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (streamType != STREAM_TYPE.MP4) {
                        imageViewHighDefinition.setVisibility(GONE);
                    } else {
                        // For example, an MP4 stream whose streamUrlHighDefinition is the string
                        // null hides the button exactly as a null value does.
                        if (streamUrlHighDefinition == null) {
                            imageViewHighDefinition.setVisibility(GONE);
                        } else {
                            if (streamUrlHighDefinition.equals("null")) {
                                imageViewHighDefinition.setVisibility(GONE);
                            } else {
                                imageViewHighDefinition.setVisibility(VISIBLE);
                                if (isHighDefinitionActive) {
                                    imageViewHighDefinition.setImageResource(R.drawable.ic_hd_active);
                                } else {
                                    imageViewHighDefinition.setImageResource(R.drawable.ic_hd_passive);
                                }
                            }
                        }
                    }

                    if (isFullscreen) {
                        imageViewScreenChange.setImageResource(R.drawable.ic_make_portrait);
                    } else {
                        imageViewScreenChange.setImageResource(R.drawable.ic_make_fullscreen);
                    }

                    if (frameLayoutPlayerControls != null) {
                        if (isAnimation) {
                            frameLayoutPlayerControls.startAnimation(in);
                        }
                        frameLayoutPlayerControls.setVisibility(VISIBLE);
                        isPlayerControlLayoutVisible = true;
                    }
                }
            });
        }
    }

    /**
     * Mirror of the show method; the HD button is refreshed here too, so it is right the next time
     * the overlay appears.
     */
    public void hideFrameLayoutPlayerControls(final boolean isAnimation) {
        if (isPlayerControlLayoutVisible) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (streamType != STREAM_TYPE.MP4) {
                        imageViewHighDefinition.setVisibility(GONE);
                    } else {
                        if (streamUrlHighDefinition == null) {
                            imageViewHighDefinition.setVisibility(GONE);
                        } else {
                            if (streamUrlHighDefinition.equals("null")) {
                                imageViewHighDefinition.setVisibility(GONE);
                            } else {
                                imageViewHighDefinition.setVisibility(VISIBLE);
                                if (isHighDefinitionActive) {
                                    imageViewHighDefinition.setImageResource(R.drawable.ic_hd_active);
                                } else {
                                    imageViewHighDefinition.setImageResource(R.drawable.ic_hd_passive);
                                }
                            }
                        }
                    }

                    if (frameLayoutPlayerControls != null) {
                        if (isAnimation) {
                            frameLayoutPlayerControls.startAnimation(out);
                        }
                        frameLayoutPlayerControls.setVisibility(GONE);
                        isPlayerControlLayoutVisible = false;
                    }
                }
            });
        }
    }

    /**
     * Removes the tap toggle. Through removePlayerControlsAnimationCallback, it also cancels the
     * pending auto-hide and timerPlayerControls.
     */
    public void clearFrameLayoutMainPlayerTouchEvent() {
        if (isControlEnabled) {
            removePlayerControlsAnimationCallback();
            frameLayoutMain.setOnClickListener(null);
            isControlEnabled = false;
        }
    }

    /**
     * Installs the tap toggle once. A tap hides a visible overlay at once; otherwise it shows the
     * overlay and schedules an auto-hide in 3000 ms.
     */
    public void addFrameLayoutMainPlayerTouchEvent() {
        if (!isControlEnabled) {
            frameLayoutMain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerListener != null) {
                        playerListener.onPlayerClicked();
                    }
                    if (isPlayerControlLayoutVisible) {
                        removePlayerControlsAnimationCallback();
                        hideFrameLayoutPlayerControls(true);
                    } else {
                        showFrameLayoutPlayerControls(true);
                        // runOnUiThread runs at once when already on the UI thread, as in a click
                        // callback, so the flag has been updated by the time it is checked here.
                        if (isPlayerControlLayoutVisible) {
                            if (handlerPlayerControls == null) {
                                handlerPlayerControls = new Handler();
                            }
                            handlerPlayerControls.postDelayed(runnablePlayerControls, 3000);
                        }
                    }
                }
            });
            isControlEnabled = true;
        }
    }

    /**
     * Has no effect before setActivity, since the listener does not exist yet.
     */
    public void enableOrientationListener() {
        if (orientationEventListener != null) {
            orientationEventListener.enable();
            isOrientationListenerEnabled = true;
        }
    }

    public void disableOrientationListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            isOrientationListenerEnabled = false;
        }
    }

    /**
     * Only flips playWhenReady; the play/pause button icon is not updated.
     */
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Sends one ACTION_DOWN at (0,0) with an event time 100 ms after the down time, and no
     * ACTION_UP; the result depends on how PlayPauseButton handles the down event.
     */
    public void performPlayPauseClick() {
        playPauseButton.dispatchTouchEvent(
                MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_DOWN,
                        0,
                        0,
                        0
                )
        );
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Stops both timers, the auto-hide and the clock loop before releasing the player, so none of
     * them touch it afterwards.
     */
    public void release() {
        pauseTimers();
        removePlayerControlsAnimationCallback();
        if (handler != null) {
            handler.removeCallbacks(runnableCurrentTimeUpdate);
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * Marks the seek first, so the buffering it causes is not reported as bufferEmpty. Any
     * exception, including one from a null player, is only printed.
     */
    public void seekPlayer(int position) {
        try {
            isSeekActivated = true;
            player.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between streamUrl (480) and streamUrlHighDefinition (720) at the same position. The
     * position is read before executePreparePlayer because preparePlayer seeks the old player to
     * 0.
     */
    public void switchHighDefinitionStream() {

        pause();
        // Set before preparing, so the start time, start flags and quality label survive the new
        // preparation.
        isQualityChange = true;
        frameLayoutLoading.setVisibility(VISIBLE);
        clearFrameLayoutMainPlayerTouchEvent();
        hideFrameLayoutPlayerControls(false);

        int currentPosition = getCurrentPosition();

        if (isHighDefinitionActive) {
            if (nstat != null && !isAd) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            // The quality is written to the shared map on the background thread,
                            // just before the request that carries it.
                            paramsVideoObjects.put("quality", "480");
                            nstat.executeRequest("changeQuality", nstat.executeUrlBuilder("changeQuality", paramsVideoObjects, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }.execute();
            }

            contentUri = Uri.parse(streamUrl);
            currentQuality = "480";
            imageViewHighDefinition.setImageResource(R.drawable.ic_hd_passive);
            isHighDefinitionActive = false;
        } else {
            if (nstat != null && !isAd) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        try {
                            paramsVideoObjects.put("quality", "720");
                            nstat.executeRequest("changeQuality", nstat.executeUrlBuilder("changeQuality", paramsVideoObjects, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }.execute();
            }

            contentUri = Uri.parse(streamUrlHighDefinition);
            currentQuality = "720";
            imageViewHighDefinition.setImageResource(R.drawable.ic_hd_active);
            isHighDefinitionActive = true;
        }
        // Rebuilds the player for the new URI; the seek that follows is issued right after
        // prepare.
        executePreparePlayer();
        seekPlayer(currentPosition);
    }

    /* *********************************
     * - - END OF PLAYER FUNCTIONS - - *
     * *********************************/

    /* ************************
     * - - INITIALIZE FACTORIES - -
     * ************************
     * */

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Builds an OkHttp-based factory with a new client and the current user agent. Manifests
        // are fetched with false, so they do not affect the bandwidth estimate; chunks and
        // progressive media use mediaDataSourceFactory, which counts them.
        return new OkHttpDataSourceFactory(new OkHttpClient(), userAgent, new TransferListener<DataSource>() {
            @Override
            public void onTransferStart(DataSource source, DataSpec dataSpec) {
                if (useBandwidthMeter) {
                    BANDWIDTH_METER.onTransferStart(source, dataSpec);
                }
            }

            @Override
            public void onBytesTransferred(DataSource source, int bytesTransferred) {
                if (useBandwidthMeter) {
                    BANDWIDTH_METER.onBytesTransferred(source, bytesTransferred);
                }
            }

            @Override
            public void onTransferEnd(DataSource source) {
                if (useBandwidthMeter) {
                    BANDWIDTH_METER.onTransferEnd(source);
                }
            }
        });
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        // Default HTTP factory with the same user agent; the meter is attached only when asked
        // for.
        return new DefaultHttpDataSourceFactory(userAgent, useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * Chooses the source class from the file extension: a last segment ending in .mpd gives DASH,
     * .m3u8 gives HLS, .ism gives SmoothStreaming, and anything else gives a progressive source.
     * It also sets streamType and, except for SmoothStreaming, currentQuality. Any exception, such
     * as from a URI without a path, sends control to the fallback that decides from videoObjects
     * keys.
     */
    @SuppressWarnings("unchecked")
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {

        try {
            // A non-empty overrideExtension wins over the URI; preparePlayer always passes null.
            int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension : uri.getLastPathSegment());
            switch (type) {
                case C.TYPE_SS:
                    SsMediaSource ssMediaSource = new SsMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
                    if (isLooping) {
                        return new LoopingMediaSource(ssMediaSource);
                    }
                    return ssMediaSource;
                case C.TYPE_DASH:
                    streamType = STREAM_TYPE.DASH;
                    currentQuality = "0";
                    DashMediaSource dashMediaSource = new DashMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
                    if (isLooping) {
                        return new LoopingMediaSource(dashMediaSource);
                    }
                    return dashMediaSource;
                case C.TYPE_HLS:
                    streamType = STREAM_TYPE.HLS;
                    currentQuality = "0";
                    HlsMediaSource hlsMediaSource = new HlsMediaSource(uri, mediaDataSourceFactory, mainHandler,
                            eventLogger);
                    if (isLooping) {
                        return new LoopingMediaSource(hlsMediaSource);
                    }
                    return hlsMediaSource;
                case C.TYPE_OTHER:
                    streamType = STREAM_TYPE.MP4;
                    // Keeps the 480 or 720 label set by switchHighDefinitionStream.
                    if (!isQualityChange) {
                        currentQuality = "480";
                    }
                    ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler, eventLogger);
                    if (isLooping) {
                        return new LoopingMediaSource(extractorMediaSource);
                    }
                    return extractorMediaSource;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

            // Fall back to the stream type given by the video object keys
            int type = 10;

            // dash.url takes precedence when both keys exist. With neither key, the type matches
            // no case and the IllegalStateException escapes to preparePlayer's caller.
            if (videoObjects.containsKey("dash.url")) {
                type = C.TYPE_DASH;
            } else {
                if (videoObjects.containsKey("mp4.url")) {
                    type = C.TYPE_OTHER;
                }
            }

            // The fallback never wraps the source in LoopingMediaSource.
            switch (type) {
                case C.TYPE_DASH:
                    streamType = STREAM_TYPE.DASH;
                    currentQuality = "0";
                    return new DashMediaSource(uri, buildDataSourceFactory(false),
                            new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
                case C.TYPE_OTHER:
                    streamType = STREAM_TYPE.MP4;
                    if (!isQualityChange) {
                        currentQuality = "480";
                    }
                    return new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler, eventLogger);
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
        }
    }

    /* *********************************************
     * - - END OF INITIALIZE FACTORIES FUNCTIONS - -
     * *********************************************
     * */

    public void removePlayerControlsAnimationCallback() {
        // Also cancels and purges timerPlayerControls. If that is still the ready-polling timer,
        // the controls and quartile timer of the current video do not start until a later first
        // READY creates a new timer.
        if (handlerPlayerControls != null) {
            handlerPlayerControls.removeCallbacks(runnablePlayerControls);
        }
        if (timerPlayerControls != null) {
            timerPlayerControls.cancel();
            timerPlayerControls.purge();
        }
    }


    /**
     * Changes only this view's state for fullscreen; the orientation change itself is left to the
     * listener. The close button is hidden only if setImageViewTerminateVisible allows it. The
     * listener is called on the calling thread and may run before the posted runnable has set
     * isFullscreen.
     */
    public void executeRotateLandscape() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTerminateButtonShown) {
                    imageViewTerminate.setVisibility(GONE);
                }
                removePlayerControlsAnimationCallback();
                hideFrameLayoutPlayerControls(false);
                isFullscreen = true;
            }
        });

        if (playerListener != null) {
            playerListener.onRotateLandscape();
        }
    }

    /**
     * Reverse of executeRotateLandscape; the orientation listener calls it when the device is
     * turned back upright.
     */
    public void executeRotatePortrait() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTerminateButtonShown) {
                    imageViewTerminate.setVisibility(VISIBLE);
                }
                removePlayerControlsAnimationCallback();
                hideFrameLayoutPlayerControls(false);
                isFullscreen = false;
            }
        });

        if (playerListener != null) {
            playerListener.onRotatePortrait();
        }
    }

    public boolean isPlayerControlLayoutVisible() {
        return isPlayerControlLayoutVisible;
    }

    public boolean isQualityChange() {
        return isQualityChange;
    }

    public boolean isHighDefinitionActive() {
        return isHighDefinitionActive;
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    public boolean isOrientationListenerEnabled() {
        return isOrientationListenerEnabled;
    }

    /**
     * Reports playWhenReady, so it stays true while buffering, or after the end, as long as
     * playback was requested.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.getPlayWhenReady();
        } else {
            return false;
        }
    }

    public boolean isControlEnabled() {
        return isControlEnabled;
    }

    public void setListener(PlayerListener listener) {
        playerListener = listener;
    }

    public PlayerListener getListener() {
        return playerListener;
    }

    public void setAdListener(PlayerAdListener listener) {
        playerAdListener = listener;
    }

    /**
     * Milliseconds from ExoPlayer, which can be C.TIME_UNSET while the duration is unknown; the
     * result is 0 when there is no player.
     */
    public long getDuration() {
        if (player != null) {
            try {
                return player.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Needs streamType set, since switching on a null enum throws NullPointerException.
     */
    public String getStreamTypeString() {
        String streamTypeString = "mp4";
        switch (streamType) {
            case DASH:
                streamTypeString = "dash";
                break;
            case HLS:
                streamTypeString = "hls";
                break;
            case MP4:
                streamTypeString = "mp4";
                break;
        }
        return streamTypeString;
    }

    public PlayPauseButton getPlayPauseButton() {
        return playPauseButton;
    }

    /**
     * Narrows the long through a string parse; positions above Integer.MAX_VALUE, such as
     * 2147483648 ms, throw NumberFormatException and give 0.
     */
    public int getCurrentPosition() {
        try {
            if (player != null) {
                return Integer.parseInt(String.valueOf(player.getCurrentPosition()));
            }
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    /**
     * Applies one accent color to the seek bar progress, its thumb and the loading spinner.
     */
    public void setTheme(int color) {
        seekBar.setProgressColor(color);
        seekBar.setThumbColor(color);
        spinKitViewLoading.setColor(color);
    }

    public void setAutoControlEnabled(boolean isAutoControlEnabled) {
        this.isAutoControlEnabled = isAutoControlEnabled;
    }

    /* ******************************
     * - - GETTERS - SETTERS - -
     * ******************************
     * */

    public STREAM_TYPE getStreamType() {
        return streamType;
    }

    /**
     * Overwritten by buildMediaSource on the next preparation, except for SmoothStreaming sources.
     */
    public void setStreamType(STREAM_TYPE streamType) {
        this.streamType = streamType;
    }

    public HashMap<String, String> getParamsVideoObjects() {
        return paramsVideoObjects;
    }

    /**
     * Stores the caller's map itself, so the quality and percent keys written later appear in that
     * same map.
     */
    public void setParamsVideoObjects(HashMap<String, String> paramsVideoObjects) {
        this.paramsVideoObjects = paramsVideoObjects;
    }

    public HashMap<String, String> getVideoObjects() {
        return videoObjects;
    }

    public void setVideoObjects(HashMap<String, String> videoObjects) {
        this.videoObjects = videoObjects;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Starts a new video at SD: the quality-switch and HD flags are cleared, and the URI is parsed
     * for the next preparation.
     */
    public void setStreamUrl(String streamUrl) {
        isQualityChange = false;
        isHighDefinitionActive = false;
        this.streamUrl = streamUrl;
        contentUri = Uri.parse(streamUrl);
    }

    public String getStreamUrlHighDefinition() {
        return streamUrlHighDefinition;
    }

    public void setStreamUrlHighDefinition(String streamUrlHighDefinition) {
        this.streamUrlHighDefinition = streamUrlHighDefinition;
    }

    /* ************************************
     * - - END OF GETTERS - SETTERS - -
     * ***********************************
     * */

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {

    }

    /**
     * Close only reports outside fullscreen, and next hides the overlay before reporting. The HD
     * button only reports, so the listener decides whether to call switchHighDefinitionStream.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageViewTerminate) {
            if (!isFullscreen) {
                if (playerListener != null) {
                    playerListener.onClickClose();
                }
            }
        } else if (id == R.id.imageViewNext) {
            removePlayerControlsAnimationCallback();
            hideFrameLayoutPlayerControls(false);
            if (playerListener != null) {
                playerListener.onClickNextVideo();
            }
        } else if (id == R.id.imageViewScreenChange) {
            if (playerListener != null) {
                playerListener.onClickScreenChange();
            }
        } else if (id == R.id.imageViewSharePlayer) {
            if (playerListener != null) {
                playerListener.onClickShare();
            }
        } else if (id == R.id.imageViewHighDefinition) {
            if (playerListener != null) {
                playerListener.onClickHighDefinition();
            }
        }
    }

    /**
     * Progress is read as a percentage of the duration. For example, a duration of 754000 ms at 50
     * gives 377000 ms, shown as 06:17; the hour field appears only from one hour up and wraps at
     * 24.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (player != null) {
            long duration = (player.getDuration() * seekBar.getProgress()) / 100;

            int seconds = (int) (duration / 1000) % 60;
            int minutes = (int) ((duration / (1000 * 60)) % 60);
            int hours = (int) ((duration / (1000 * 60 * 60)) % 24);

            if (hours > 0) {
                robotoTextViewRegularCurrentTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
            } else {
                robotoTextViewRegularCurrentTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
            }
        }
    }

    /**
     * Stops the 300 ms clock loop so it does not overwrite the time shown while dragging.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
        if (playerListener != null) {
            playerListener.onSeekInitiated();
        }
    }

    /**
     * Shows and seeks to the chosen percentage: for example, 25 of 600000 ms gives 150000 ms,
     * shown as 02:30. The clock loop is reposted only when a drag stopped it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = (getDuration() * seekBar.getProgress()) / 100;

        int seconds = (int) (duration / 1000) % 60;
        int minutes = (int) ((duration / (1000 * 60)) % 60);
        int hours = (int) ((duration / (1000 * 60 * 60)) % 24);

        if (hours > 0) {
            robotoTextViewRegularCurrentTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            robotoTextViewRegularCurrentTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        }
        seekPlayer((int) ((getDuration() * seekBar.getProgress()) / 100));

        if (isDragging) {
            handler.post(runnableCurrentTimeUpdate);
        }
        isDragging = false;
    }

    /**
     * True while ExoPlayer is loading; the ready timer treats the first true value it sees as the
     * signal to reveal the controls.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        isVideoLoaded = isLoading;
    }

    /**
     * READY handles the first readiness after each preparation, BUFFERING reports stalls, and
     * ENDED reports completion once. Events go to Nstat off the UI thread and to the listeners
     * directly.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_READY:
                // Any readiness ends a seek, so later stalls count as bufferEmpty.
                isSeekActivated = false;
                if (isInitialVideoStart) {

                    if (!isQualityChange) {
                        if (!isStartSent) {
                            isStartSent = true;
                            if (nstat != null && !isAd) {
                                new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            // Sends the time elapsed since preparation: prepared
                                            // at 10000 and ready at 11200 sends 1200.
                                            nstat.executeRequest("start", nstat.executeUrlBuilder("start", paramsVideoObjects, Calendar.getInstance().getTimeInMillis() - start));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                }.execute();
                            }

                            if (playerListener != null) {
                                playerListener.onVideoStarted();
                            }
                        }
                    }

                    // Starts the 300 ms clock loop for the new player.
                    if (handler != null) {
                        if (runnableCurrentTimeUpdate != null) {
                            try {
                                handler.post(runnableCurrentTimeUpdate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    // Replaces any earlier polling timer. The task polls every 100 ms and returns
                    // until loading is seen; then it does its work once and cancels both itself
                    // and its timer.
                    if (timerPlayerControls != null) {
                        timerPlayerControls.cancel();
                    }
                    final Timer timerControls = new Timer();
                    timerPlayerControls = timerControls;
                    timerPlayerControls.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isVideoLoaded) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAutoControlEnabled) {
                                        addFrameLayoutMainPlayerTouchEvent();
                                        showFrameLayoutPlayerControls(false);
                                    }
                                    hideLoadingLayout(false);

                                    // Splits the duration: 3725000 ms gives 1 h 2 min 5 s, shown
                                    // as 01:02:05.
                                    int seconds = (int) (getDuration() / 1000) % 60;
                                    int minutes = (int) ((getDuration() / (1000 * 60)) % 60);
                                    int hours = (int) ((getDuration() / (1000 * 60 * 60)) % 24);

                                    // Thresholds are fixed from the duration at this moment. For
                                    // example, 120000 ms gives 30000, 60000 and 90000, plus 114000
                                    // for the last-five-seconds mark, six seconds before the end.
                                    long firstQuartile = getDuration() / 4;
                                    long midPoint = getDuration() / 2;
                                    long thirdQuartile = (getDuration() * 3) / 4;
                                    long lastFiveSecondsStart = getDuration() - 6 * 1000;

                                    if (timerQuartile != null) {
                                        timerQuartile.cancel();
                                    }

                                    if (!isAd) {
                                        timerQuartile = new Timer();
                                        // Ticks every second on the Timer thread from time 0; each
                                        // quartile is reported once, when the position first
                                        // exceeds its threshold.
                                        timerQuartile.scheduleAtFixedRate(new TimerTask() {
                                            @Override
                                            public void run() {

                                                // Re-checked on each tick, so switching to ad mode
                                                // mid-video stops the reports.
                                                if (isAd) {
                                                    return;
                                                }

                                                if (getCurrentPosition() > firstQuartile && !isFirstQuartileSent && nstat != null) {

                                                    // percent is written into the shared map before the
                                                    // request reads it on the AsyncTask thread.
                                                    paramsVideoObjects.put("percent", "25");

                                                    new AsyncTask<String, String, String>() {
                                                        @Override
                                                        protected String doInBackground(String... strings) {
                                                            try {
                                                                nstat.executeRequest("alive", nstat.executeUrlBuilder("alive", paramsVideoObjects, 0), paramsVideoObjects);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return null;
                                                        }
                                                    }.execute();

                                                    isFirstQuartileSent = true;
                                                }

                                                if (getCurrentPosition() > midPoint && !isMidPointSent && nstat != null) {

                                                    paramsVideoObjects.put("percent", "50");
                                                    new AsyncTask<String, String, String>() {
                                                        @Override
                                                        protected String doInBackground(String... strings) {
                                                            try {
                                                                nstat.executeRequest("alive", nstat.executeUrlBuilder("alive", paramsVideoObjects, 0), paramsVideoObjects);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return null;
                                                        }
                                                    }.execute();
                                                    isMidPointSent = true;
                                                }

                                                if (getCurrentPosition() > thirdQuartile && !isThirdQuartileSent && nstat != null) {

                                                    paramsVideoObjects.put("percent", "75");

                                                    new AsyncTask<String, String, String>() {
                                                        @Override
                                                        protected String doInBackground(String... strings) {
                                                            try {
                                                                nstat.executeRequest("alive", nstat.executeUrlBuilder("alive", paramsVideoObjects, 0), paramsVideoObjects);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return null;
                                                        }
                                                    }.execute();
                                                    isThirdQuartileSent = true;
                                                }

                                                // Every tick hands the current position to the ad
                                                // listener on the UI thread, even without an Nstat
                                                // client.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (playerAdListener != null) {
                                                            playerAdListener.onVideoMidroll(getCurrentPosition());
                                                        }
                                                    }
                                                });
                                            }
                                        }, 0, 1000);
                                    }

                                    // Checked once when this runnable runs, not on each quartile
                                    // tick. With the 114000 ms mark, a run at 115000 ms fires
                                    // onLastFiveSeconds unless a seek is still marked.
                                    if (getCurrentPosition() > lastFiveSecondsStart && !isLastFiveSecondsSent && !isSeekActivated) {
                                        if (playerListener != null) {
                                            playerListener.onLastFiveSeconds();
                                        }
                                        isLastFiveSecondsSent = true;
                                    } else {
                                        if (getCurrentPosition() < lastFiveSecondsStart) {
                                            isLastFiveSecondsSent = false;
                                        }
                                    }

                                    if (hours > 0) {
                                        robotoTextViewRegularVideoLength.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                                    } else {
                                        robotoTextViewRegularVideoLength.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
                                    }

                                    // Auto-hide in 3000 ms; there is nothing to hide when auto
                                    // controls are off.
                                    if (handlerPlayerControls == null) {
                                        handlerPlayerControls = new Handler();
                                    }
                                    handlerPlayerControls.postDelayed(runnablePlayerControls, 3000);
                                }
                            });


                            // Reported once per video from the Timer thread, with the time since
                            // preparation; a quality switch never sends it.
                            if (!isQualityChange && !isInitBufferSent) {
                                isInitBufferSent = true;
                                if (nstat != null && !isAd) {
                                    new AsyncTask<String, String, String>() {
                                        @Override
                                        protected String doInBackground(String... strings) {
                                            try {
                                                nstat.executeRequest("initBufferFull", nstat.executeUrlBuilder("initBufferFull", paramsVideoObjects, Calendar.getInstance().getTimeInMillis() - start));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return null;
                                        }
                                    }.execute();
                                }
                            }
                            // The quality switch ends here, so later stalls are reported again;
                            // isVideoLoaded is reset so the next preparation waits for fresh
                            // loading.
                            isQualityChange = false;
                            isVideoLoaded = false;
                            cancel();
                            timerControls.cancel();

                        }
                    }, 0, 100);
                    // Cleared right after scheduling, so later READY states after stalls or seeks
                    // skip this block.
                    isInitialVideoStart = false;
                }
                break;
            case ExoPlayer.STATE_BUFFERING:
                // A stall counts only after the initial buffer was reported, and only outside
                // quality switches and seeks.
                if (isInitBufferSent && !isQualityChange & !isSeekActivated) {
                    if (nstat != null && !isAd) {
                        new AsyncTask<String, String, String>() {
                            @Override
                            protected String doInBackground(String... strings) {
                                try {
                                    paramsVideoObjects.put("quality", currentQuality);
                                    nstat.executeRequest("bufferEmpty", nstat.executeUrlBuilder("bufferEmpty", paramsVideoObjects, Calendar.getInstance().getTimeInMillis() - start));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }.execute();
                    }
                } else {
                    // Unreported buffering marks a seek, which keeps bufferEmpty and the
                    // last-five-seconds callback quiet until the next READY clears it.
                    isSeekActivated = true;
                }
                break;
            case ExoPlayer.STATE_ENDED:

                // Completion is reported once: the guard fails after this block sets
                // isInitialVideoStart, and it also fails during a quality switch.
                if (!isInitialVideoStart && !isQualityChange) {
                    isInitialVideoStart = true;

                    if (nstat != null && !isAd) {
                        new AsyncTask<String, String, String>() {
                            @Override
                            protected String doInBackground(String... strings) {
                                try {
                                    nstat.executeRequest("complete", nstat.executeUrlBuilder("complete", paramsVideoObjects, Calendar.getInstance().getTimeInMillis() - start));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }.execute();
                    }

                    // The ad listener takes precedence; when it is set, playerListener is not told
                    // about completion.
                    if (playerAdListener != null) {
                        playerAdListener.onVideoCompleted();
                    } else {
                        if (playerListener != null) {
                            playerListener.onVideoCompleted();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    /**
     * Only prints the cause. Each ExoPlaybackException getter checks the error type, so for any
     * error two of the three calls fail that check, and their exception is printed instead.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

        try {
            error.getRendererException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            error.getUnexpectedException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            error.getSourceException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted 3000 ms after the overlay appears; removePlayerControlsAnimationCallback cancels it.
     */
    private Runnable runnablePlayerControls = new Runnable() {
        @Override
        public void run() {
            hideFrameLayoutPlayerControls(true);
        }
    };


    /**
     * Clock loop: every 300 ms it shows the position and moves the seek bar to the percentage
     * played, e.g. 45000 of 180000 ms gives 25. It stops reposting while dragging or with no
     * player. Exceptions, such as division by a zero duration, are caught so the loop continues.
     * It formats with the default locale.
     */
    private Runnable runnableCurrentTimeUpdate = new Runnable() {
        public void run() {
            if (!isDragging && player != null) {
                long duration = player.getCurrentPosition();

                int seconds = (int) (duration / 1000) % 60;
                int minutes = (int) ((duration / (1000 * 60)) % 60);
                int hours = (int) ((duration / (1000 * 60 * 60)) % 24);

                try {
                    if (hours > 0) {
                        robotoTextViewRegularCurrentTime.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                    } else {
                        robotoTextViewRegularCurrentTime.setText(String.format("%02d:%02d", minutes, seconds));
                    }
                } catch (Exception e) {
                }

                try {
                    int percentage = (int) ((player.getCurrentPosition() * 100) / player.getDuration());
                    seekBar.setProgress(percentage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(this, 300);
            }
        }
    };


    /**
     * Sets up Cast with the given receiver configuration and connects the route button; it needs
     * setActivity first for the button drawable. When an application connects, the current stream
     * is loaded on the receiver just past the local position.
     */
    public void initializeCast(Context context) {
        CastConfiguration options = new CastConfiguration.Builder("CC1AD845")
                .enableAutoReconnect()
                .enableCaptionManagement()
                .enableWifiReconnection()
                .enableNotification()
                .build();

        VideoCastManager.initialize(context, options);

        videoCastManager = VideoCastManager.getInstance();


        // The drawable is resolved from the activity, so a null activity here fails before the
        // manager is wired.
        Drawable mediaRouteDrawable = ContextCompat.getDrawable(activity, R.drawable.mr_button_dark);
        mediaRouteButton.setRemoteIndicatorDrawable(mediaRouteDrawable);
        videoCastManager.addMediaRouterButton(mediaRouteButton);

        // The button is made invisible but keeps its space when no route is known yet;
        // onCastAvailabilityChanged only ever shows it.
        if (videoCastManager.isAnyRouteAvailable()) {
            mediaRouteButton.setVisibility(VISIBLE);
        } else {
            mediaRouteButton.setVisibility(INVISIBLE);
        }

        videoCastManager.addVideoCastConsumer(new VideoCastConsumerImpl() {

            @Override
            public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
                super.onApplicationConnected(appMetadata, sessionId, wasLaunched);
                MediaInfo mediaInfo = buildMediaInfo();
                if (mediaInfo != null) {
                    // Position in ms plus 10: 65000 locally starts the receiver at 65010. This
                    // needs a player.
                    int playPosition = Integer.parseInt(String.valueOf(player.getCurrentPosition())) + 10;
                    try {
                        videoCastManager.loadMedia(mediaInfo, true, playPosition);
                    } catch (TransientNetworkDisconnectionException e) {
                        e.printStackTrace();
                    } catch (NoConnectionException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onApplicationDisconnected(int errorCode) {
                super.onApplicationDisconnected(errorCode);
            }

            @Override
            public void onConnectionFailed(ConnectionResult result) {
                super.onConnectionFailed(result);
            }

            @Override
            public void onCastAvailabilityChanged(boolean castPresent) {
                super.onCastAvailabilityChanged(castPresent);
                if (castPresent) {
                    mediaRouteButton.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Affects only the current player instance, and requires one; preparePlayer builds a new
     * instance, so the call must be repeated after it.
     */
    public void setMute(boolean isMuted) {
        if (isMuted) {
            player.setVolume(0f);
        } else {
            player.setVolume(1f);
        }
    }

    /**
     * The MIME type follows streamType; when streamType is null, contentType keeps its last value,
     * which starts as null. The URL is always streamUrl, even while HD is active, with empty movie
     * metadata.
     */
    private MediaInfo buildMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        if (streamType == STREAM_TYPE.MP4) {
            contentType = "video/mp4";
        } else if (streamType == STREAM_TYPE.DASH) {
            contentType = "application/dash" + "+xml";
        } else if (streamType == STREAM_TYPE.HLS) {
            contentType = "application/x-mpegurl";
        }

        return new MediaInfo.Builder(streamUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(movieMetadata)
                .build();
    }

    public void setCloseButtonResource(int resourceId) {
        imageViewTerminate.setImageResource(resourceId);
    }

    /**
     * Also read by the rotation handlers, which only toggle the button when this allows it.
     */
    public void setImageViewTerminateVisible(boolean isVisible) {
        this.isTerminateButtonShown = isVisible;
        if (isVisible) {
            imageViewTerminate.setVisibility(VISIBLE);
        } else {
            imageViewTerminate.setVisibility(GONE);
        }
    }

    /**
     * Derived from the view's visibility, which setImageViewNextVisible controls.
     */
    public boolean isNextVideoAvailable() {
        return imageViewNext.getVisibility() == VISIBLE;
    }

    public void setImageViewNextVisible(boolean isVisible) {
        if (isVisible) {
            imageViewNext.setVisibility(VISIBLE);
        } else {
            imageViewNext.setVisibility(GONE);
        }
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public boolean isPauseroll() {
        return isPauseroll;
    }

    public void setPauseroll(boolean pauseroll) {
        isPauseroll = pauseroll;
    }

    /**
     * Returns an empty string when the map is null or has no adcatid.
     */
    public String getAdCatId() {
        if (videoObjects != null && videoObjects.containsKey("adcatid")) {
            return videoObjects.get("adcatid");
        } else {
            return "";
        }
    }

    public boolean isLooping() {
        return isLooping;
    }

    /**
     * Takes effect at the next media source build.
     */
    public void setLooping(boolean looping) {
        isLooping = looping;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Cancelled timers cannot be restarted. The next first READY creates a new controls timer, and
     * that timer's task recreates the quartile timer.
     */
    public void pauseTimers() {
        if (timerPlayerControls != null) {
            timerPlayerControls.cancel();
        }
        if (timerQuartile != null) {
            timerQuartile.cancel();
        }
    }
}
