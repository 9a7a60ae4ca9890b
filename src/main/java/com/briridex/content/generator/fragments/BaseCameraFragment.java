/*
 * Runs a camera screen that takes one photo or a time-limited video and passes the result to a
 * BaseCameraFragmentListener. The CameraView starts from onResume only while the fragment is
 * visible. Its CameraListener callbacks hide the on-screen buttons through clearLayout and pass
 * the JPEG bytes or the video file to the listener. Every tap goes through onClick, which branches
 * on the view id and, for the capture button, on contentType and the button's string tag ("photo",
 * "video", "stop"). onClick, stopVideoRecording and setContentType share the recording state in
 * isRecording, timer and passed, and setContentType or onFragmentResume must run to bring back
 * buttons that clearLayout hid. The host activity must be a ThreeWayContentActivity, because
 * analytics, toolbar colour and video duration are read from it through a cast.
 */
package com.briridex.content.generator.fragments;

import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flurgle.camerakit.CameraListener;
import com.flurgle.camerakit.CameraView;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briridex.sinemalar.R;
import com.briridex.content.generator.activities.ThreeWayContentActivity;
import com.briridex.content.generator.listeners.BaseCameraFragmentListener;
import com.briridex.content.generator.utils.Constants;
import com.briridex.content.generator.utils.ContentType;
import com.briridex.content.generator.utils.FlashType;
import com.briridex.content.generator.utils.photopickerlib.PickConfig;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BaseCameraFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "BaseCameraFragment";

    private CameraView cameraView;
    private ImageView imageViewBack;
    private ImageView imageViewCapture;
    private ImageView imageViewSwitchCamera;
    private ImageView imageViewFlash;
    private ImageView imageViewChooseFromGallery;
    private TextView textViewVideoCountdown;
    /**
     * Capture mode. It may be set through setContentType before the view exists; onViewCreated
     * then applies the VIDEO setup afterwards.
     */
    private ContentType contentType = ContentType.PHOTO;
    private BaseCameraFragmentListener baseCameraFragmentListener;
    /**
     * Flash state that the next flash tap moves on from. It starts as AUTO to match the
     * setFlash(2) call in onViewCreated.
     */
    private FlashType flashType = FlashType.AUTO;
    /**
     * Shared by the switch, capture and gallery buttons. Its end listener re-attaches the
     * switch-camera click listener no matter which button ran the animation.
     */
    private Animation fadeOut;
    private RelativeLayout relativeLayoutBottomControls;
    /**
     * Facing value passed to CameraView.setFacing; the switch button toggles it between 0 and 1.
     */
    private int facing = 0;
    /**
     * Timer of the current recording. It is replaced for each new recording, so an older auto-stop
     * callback can tell that it no longer applies.
     */
    private Timer timer;
    /**
     * Milliseconds elapsed in the current recording. Each countdown tick adds 1000, and
     * stopVideoRecording resets it to 0.
     */
    private long passed = 0L;
    private boolean isRecording = false;
    /**
     * While true, onPause leaves the camera running; stopPreview clears it after stopping the
     * camera.
     */
    private boolean isPhotoTaken = false;

    @Override
    public void onResume() {
        super.onResume();
        // The camera starts only when the fragment is both resumed and marked visible. A visible
        // hint that arrives later reaches this point through setUserVisibleHint.
        if (getUserVisibleHint()) {
            cameraView.start();
            try {
                // A bottom margin of 0 leaves the controls' layout untouched. An exception from
                // the layout-params cast in setBottomMargin is printed, not thrown.
                if (Constants.getInstance().getBottomMargin() != 0)
                    setBottomMargin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls onResume again, so a fragment that was resumed while hidden starts its camera once
        // it becomes visible.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onPause() {
        // Does not stop the camera while isPhotoTaken is set; stopPreview stops it later.
        if (cameraView != null && !isPhotoTaken)
            cameraView.stop();
        super.onPause();
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_camera, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getLifecycleActivity must return a non-null activity here, because its application
        // context is used to load the animation.
        fadeOut = AnimationUtils.loadAnimation(getLifecycleActivity().getApplicationContext(), R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enable camera switching shortly after the animation finishes
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-attaching the listener undoes the setOnClickListener(null) done on a
                        // switch tap. Taps during the animation and the following 500 ms are
                        // therefore ignored.
                        imageViewSwitchCamera.setOnClickListener(BaseCameraFragment.this);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        cameraView = (CameraView) view.findViewById(R.id.cameraView);
        // The flash value 2 is the one the flash cycle in onClick pairs with AUTO.
        cameraView.setZoom(1);
        cameraView.setFlash(2);
        cameraView.setMethod(1);
        cameraView.setCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened() {
                super.onCameraOpened();
                Log.i(TAG, "onCameraOpened()");
            }

            @Override
            public void onCameraClosed() {
                super.onCameraClosed();
                Log.i(TAG, "onCameraClosed()");
            }

            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);
                // The buttons are hidden on the UI thread because view changes must happen there.
                // The listener below is called on whichever thread delivered the callback.
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearLayout();
                    }
                });

                // If no listener is set, the captured bytes are dropped after the buttons are
                // hidden.
                if (baseCameraFragmentListener != null)
                    baseCameraFragmentListener.onPhotoSaved(jpeg);
                Log.i(TAG, "onPictureTaken(byte[])");
            }

            @Override
            public void onPictureTaken(YuvImage jpeg) {
                super.onPictureTaken(jpeg);
                Log.i(TAG, "onPictureTaken(YuvImage)");
            }

            @Override
            public void onVideoTaken(final File video) {
                super.onVideoTaken(video);
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearLayout();
                    }
                });

                // The listener receives both the File and a file Uri built from it.
                if (baseCameraFragmentListener != null)
                    baseCameraFragmentListener.onVideoSaved(video, Uri.fromFile(video));
                Log.i(TAG, "onVideoTaken(File)");
            }
        });

        relativeLayoutBottomControls = (RelativeLayout) view.findViewById(R.id.relativeLayoutBottomControls);
        imageViewBack = (ImageView) view.findViewById(R.id.imageViewBack);
        imageViewCapture = (ImageView) view.findViewById(R.id.imageViewCapture);
        imageViewSwitchCamera = (ImageView) view.findViewById(R.id.imageViewSwitchCamera);
        imageViewFlash = (ImageView) view.findViewById(R.id.imageViewFlash);
        imageViewChooseFromGallery = (ImageView) view.findViewById(R.id.imageViewChooseFromGallery);
        textViewVideoCountdown = (TextView) view.findViewById(R.id.textViewVideoCountdown);

        imageViewBack.setOnClickListener(this);
        imageViewChooseFromGallery.setOnClickListener(this);
        imageViewCapture.setOnClickListener(this);
        imageViewSwitchCamera.setOnClickListener(this);
        imageViewFlash.setVisibility(View.GONE);

        // Only VIDEO needs to be applied again here. A setContentType call made before the view
        // existed stored the type but could not update the buttons, which stay null until the
        // lookups above.
        if (contentType == ContentType.VIDEO) {
            setContentType(ContentType.VIDEO);
            imageViewCapture.setTag("video");
        } else
            imageViewCapture.setTag("photo");
    }

    @Override
    public void onClick(View view) {
        // Every branch except capture logs a SELECT_CONTENT event through the host's analytics
        // wrapper before it acts. The back and switch branches log add_video or add_photo
        // depending on contentType.
        if (view.getId() == R.id.imageViewBack) {
            if (contentType == ContentType.VIDEO) {
                ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                        .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_video")
                        .put(FirebaseAnalytics.Param.ITEM_ID, "back")
                        .build());
            } else {
                ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                        .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                        .put(FirebaseAnalytics.Param.ITEM_ID, "back")
                        .build());
            }

            getLifecycleActivity().finish();
        } else if (view.getId() == R.id.imageViewSwitchCamera) {
            // Removing the listener blocks repeated switching until fadeOut ends and its 500 ms
            // delay has passed.
            imageViewSwitchCamera.setOnClickListener(null);
            imageViewSwitchCamera.startAnimation(fadeOut);

            if (contentType == ContentType.VIDEO) {
                ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                        .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_video")
                        .put(FirebaseAnalytics.Param.ITEM_ID, "change_camera")
                        .build());
            } else {
                ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                        .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                        .put(FirebaseAnalytics.Param.ITEM_ID, "change_camera")
                        .build());
            }

            // Toggles 0 to 1 and any other value back to 0.
            if (facing == 0)
                facing = 1;
            else
                facing = 0;
            cameraView.setFacing(facing);
        } else if (view.getId() == R.id.imageViewFlash) {
            // Cycles AUTO to ON to OFF to AUTO, pairing ON with setFlash(1), OFF with setFlash(0)
            // and AUTO with setFlash(2). The logged item id names the state before the tap.
            switch (flashType) {
                case AUTO:
                    ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                            .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                            .put(FirebaseAnalytics.Param.ITEM_ID, "flash_auto")
                            .build());
                    imageViewFlash.setImageResource(R.drawable.ic_camera_flash);
                    cameraView.setFlash(1);
                    flashType = FlashType.ON;
                    break;
                case ON:
                    ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                            .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                            .put(FirebaseAnalytics.Param.ITEM_ID, "flash_on")
                            .build());
                    imageViewFlash.setImageResource(R.drawable.ic_camera_flash_off);
                    cameraView.setFlash(0);
                    flashType = FlashType.OFF;
                    break;
                case OFF:
                    ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                            .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                            .put(FirebaseAnalytics.Param.ITEM_ID, "flash_off")
                            .build());
                    imageViewFlash.setImageResource(R.drawable.ic_camera_flash_auto);
                    cameraView.setFlash(2);
                    flashType = FlashType.AUTO;
                    break;
            }
        } else if (view.getId() == R.id.imageViewChooseFromGallery) {
            ((ThreeWayContentActivity) getLifecycleActivity()).firebaseAnalyticsWrapper.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new ImmutableMap.Builder<String, String>()
                    .put(FirebaseAnalytics.Param.CONTENT_TYPE, "add_photo")
                    .put(FirebaseAnalytics.Param.ITEM_ID, "gallery")
                    .build());
            imageViewChooseFromGallery.startAnimation(fadeOut);

            // Builds a single-pick configuration with three columns and the host's toolbar colour.
            new PickConfig.Builder(getLifecycleActivity())
                    .pickMode(PickConfig.MODE_SINGLE_PICK)
                    .spanCount(3)
                    .toolbarColor(((ThreeWayContentActivity) getLifecycleActivity()).getColor())
                    .build();
        } else if (view.getId() == R.id.imageViewCapture) {
            imageViewCapture.startAnimation(fadeOut);

            // In photo mode the result arrives later through onPictureTaken(byte[]).
            if (contentType == ContentType.PHOTO)
                cameraView.captureImage();
            else {
                // The tag holds the recording state. "video" means idle, so a tap starts
                // recording; any other tag (set to "stop" below) makes the tap stop it.
                if (imageViewCapture.getTag().equals("video")) {
                    textViewVideoCountdown.setVisibility(View.VISIBLE);
                    cameraView.startRecordingVideo();
                    // The switch button is hidden while recording; stopVideoRecording shows it
                    // again.
                    imageViewSwitchCamera.setVisibility(View.GONE);
                    isRecording = true;
                    // A new Timer is made for each recording, because a cancelled java.util.Timer
                    // cannot schedule tasks again.
                    timer = new Timer();
                    // Update the remaining-time countdown every second
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        passed = passed + 1000;
                                        // Shows the remaining time as mm:ss, using the host's
                                        // duration in seconds. Example: with a 90-second duration,
                                        // the first tick sets passed to 1000, which leaves 89000
                                        // ms. That gives 1 minute and 89 % 60 = 29 seconds, so the
                                        // text reads 01:29. The first update appears one second
                                        // after recording starts.
                                        textViewVideoCountdown.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                                TimeUnit.MILLISECONDS.toMinutes((((ThreeWayContentActivity) getLifecycleActivity()).getVideoDuration() * 1000) - passed) % TimeUnit.HOURS.toMinutes(1),
                                                TimeUnit.MILLISECONDS.toSeconds((((ThreeWayContentActivity) getLifecycleActivity()).getVideoDuration() * 1000) - passed) % TimeUnit.MINUTES.toSeconds(1)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, 1000L, 1000L);
                    // Stop recording automatically once the maximum duration is reached
                    final Timer recordingTimer = timer;
                    // Runs after the full duration. It acts only if the mode is still VIDEO, this
                    // recording's timer is still the latest one and the button still reads "stop".
                    // After a manual stop or a newer recording, it does nothing.
                    cameraView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (contentType == ContentType.VIDEO) {
                                if (timer == recordingTimer && imageViewCapture.getTag().equals("stop")) {
                                    stopVideoRecording();
                                    imageViewCapture.setImageResource(R.drawable.ic_video_circle);
                                    imageViewCapture.setTag("video");
                                }
                            }
                        }
                    }, ((ThreeWayContentActivity) getLifecycleActivity()).getVideoDuration() * 1000);
                    // The "stop" tag sends the next tap to the stop branch.
                    imageViewCapture.setImageResource(R.drawable.ic_video_circle_stop);
                    imageViewCapture.setTag("stop");
                } else {
                    stopVideoRecording();
                    imageViewCapture.setImageResource(R.drawable.ic_video_circle);
                    imageViewCapture.setTag("video");
                }
            }
        }
    }

    /**
     * Hides the capture, back, switch and gallery buttons after a capture. setContentType brings
     * them back, the gallery button only in PHOTO mode.
     */
    public void clearLayout() {
        imageViewCapture.setVisibility(View.GONE);
        imageViewBack.setVisibility(View.GONE);
        imageViewSwitchCamera.setVisibility(View.GONE);
        imageViewChooseFromGallery.setVisibility(View.GONE);
    }

    /**
     * Stores the type and brings back buttons hidden by clearLayout. The null checks let it be
     * called before onViewCreated, while the views do not exist yet.
     */
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
        if (imageViewCapture != null && imageViewCapture.getVisibility() == View.GONE)
            imageViewCapture.setVisibility(View.VISIBLE);
        if (imageViewBack != null && imageViewBack.getVisibility() == View.GONE)
            imageViewBack.setVisibility(View.VISIBLE);
        if (imageViewSwitchCamera != null && imageViewSwitchCamera.getVisibility() == View.GONE)
            imageViewSwitchCamera.setVisibility(View.VISIBLE);
        // The PHOTO and VIDEO branches run only once the views exist. A null type changes nothing
        // beyond the visibility restores above.
        if (this.contentType != null && imageViewFlash != null && imageViewCapture != null && imageViewChooseFromGallery != null &&
                this.contentType == ContentType.PHOTO) {
            // Switching to photo during a recording first stops the recording and its countdown.
            if (isRecording) {
                stopVideoRecording();
            }
            imageViewCapture.setTag("photo");
            imageViewCapture.setImageResource(R.drawable.ic_camera_full_circle);
            imageViewChooseFromGallery.setVisibility(View.VISIBLE);
        } else {
            if (this.contentType != null && imageViewFlash != null && imageViewCapture != null && imageViewChooseFromGallery != null &&
                    this.contentType == ContentType.VIDEO) {
                imageViewCapture.setTag("video");
                imageViewCapture.setImageResource(R.drawable.ic_video_circle);
                imageViewChooseFromGallery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The controls' layout params must be FrameLayout.LayoutParams, or the cast throws. After
     * setting the margin, the method also makes the controls visible.
     */
    public void setBottomMargin() {
        if (relativeLayoutBottomControls != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayoutBottomControls.getLayoutParams();
            params.setMargins(0, 0, 0, Constants.getInstance().getBottomMargin());
            relativeLayoutBottomControls.setLayoutParams(params);
            relativeLayoutBottomControls.setVisibility(View.VISIBLE);
        }
    }

    public BaseCameraFragmentListener getBaseCameraFragmentListener() {
        return baseCameraFragmentListener;
    }

    public void setBaseCameraFragmentListener(BaseCameraFragmentListener baseCameraFragmentListener) {
        this.baseCameraFragmentListener = baseCameraFragmentListener;
    }

    /**
     * Resets the stored facing to 0, so the next switch tap selects 1, then applies the current
     * mode again. Any type other than VIDEO, null included, becomes PHOTO.
     */
    public void onFragmentResume() {
        facing = 0;
        if (contentType == ContentType.VIDEO) {
            setContentType(ContentType.VIDEO);
        } else {
            setContentType(ContentType.PHOTO);
        }
    }

    /**
     * Needs the views set in onViewCreated. Resetting passed makes the next recording's countdown
     * start from the full duration.
     */
    public void stopVideoRecording() {
        isRecording = false;
        if (timer != null) {
            timer.cancel();
        }
        passed = 0L;
        textViewVideoCountdown.setVisibility(View.GONE);
        imageViewSwitchCamera.setVisibility(View.VISIBLE);
        cameraView.stopRecordingVideo();
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Stops the camera even when onPause skipped it, then clears isPhotoTaken.
     */
    public void stopPreview() {
        cameraView.stop();
        isPhotoTaken = false;
    }

    /**
     * Returns getActivity(), which is null while the fragment is detached. Callers cast the result
     * to ThreeWayContentActivity.
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
