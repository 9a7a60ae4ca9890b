/*
 * Runs a three-tab content creator: the photo and video tabs share a BaseCameraFragment, the text
 * tab shows a StatusFragment, and captured or picked media opens in a PreviewContentFragment. All
 * of them are swapped into frameLayoutContainer through FragmentHelper. Content reaches the
 * preview through the Constants singleton. onCreate clears it, and each preview entry point sets
 * one kind of media and clears the other media fields. The string field current records which
 * fragment is showing and drives onBackPressed, while contentType records the selected tab. The
 * bottom bar height is measured on layout and stored in Constants so the fragments can size
 * themselves.
 */
package com.briridex.content.generator.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briridex.sinemalar.R;
import com.briridex.content.generator.fragments.BaseCameraFragment;
import com.briridex.content.generator.fragments.PreviewContentFragment;
import com.briridex.content.generator.fragments.StatusFragment;
import com.briridex.content.generator.listeners.BaseCameraFragmentListener;
import com.briridex.content.generator.utils.Constants;
import com.briridex.content.generator.utils.ContentType;
import com.briridex.ui.fragment.FragmentHelper;
import com.briridex.content.generator.utils.photopickerlib.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import nokta.lib.analytics.Firebase;

public class ThreeWayContentActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "ThreeWayContentActivity";
    /**
     * Starts as PHOTO to match the photo fragment that onCreate opens; changeContentType ignores a
     * tap on the tab that is already selected.
     */
    private ContentType contentType = ContentType.PHOTO;
    private LinearLayout linearLayoutPhoto, linearLayoutVideo, linearLayoutStatus, linearLayoutBottom;
    private ImageView imageViewIndicatorPhoto, imageViewIndicatorVideo, imageViewIndicatorStatus;
    private TextView textViewVideo, textViewStatus, textViewPhoto;
    /**
     * Taken from the "color" extra and handed to the StatusFragment when it is first created;
     * stays null when the extra is absent.
     */
    private String color;
    /**
     * An extra replaces this default only when it is above 5 and not 10. An extra of 3 keeps 10, a
     * missing key (read as 0) keeps 10, and 30 sets 30.
     */
    private int videoDuration = 10;
    /**
     * Each listener removes itself once the fragment it waits for has been sized.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener,onGlobalLayoutListenerStatus;
    private BaseCameraFragment baseCameraFragment;
    private StatusFragment statusFragment;
    private PreviewContentFragment previewContentFragment;
    /**
     * Holds "Default", "BaseCameraFragment", "StatusFragment" or "PreviewContentFragment". Because
     * it starts as "Default", the first initiatePhotoVideoFragment call commits its transaction.
     */
    private String current = "Default";
    /**
     * Updated by the keyboard visibility listener and reset when the camera is shown;
     * onBackPressed hides the keyboard instead of navigating while this is true.
     */
    private boolean isKeyboardActive = false;

    public Firebase firebaseAnalyticsWrapper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PickConfig.PICK_REQUEST_CODE is handled. The first entry of
        // the returned string list is used as a file path and opened in preview.
        if(requestCode==PickConfig.PICK_REQUEST_CODE && resultCode== Activity.RESULT_OK){
            ArrayList<String> dataTemp = data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAYLIST);
            // The File overload of initiatePreviewFragment clears the video and byte-array fields
            // and stores this path as the picture file, so a picked item is previewed as a picture
            // file.
            initiatePreviewFragment(new File(dataTemp.get(0)));
        }
    }

    @Override
    public void onClick(View v) {

        // Only the three tab layouts register this activity as their click listener, so other ids
        // fall through with no effect.
        if (v.getId() == R.id.linearLayoutPhoto || v.getId() == R.id.linearLayoutVideo  || v.getId() == R.id.linearLayoutStatus) {
            changeContentType(v.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_way_content);
        // Clearing these fields keeps values left in the singleton by an earlier use from reaching
        // the preview.
        Constants.getInstance().setType(null);
        Constants.getInstance().setVideo(null);
        Constants.getInstance().setVideoUri(null);
        Constants.getInstance().setText(null);
        Constants.getInstance().setPicture(null);
        Constants.getInstance().setPictureFile(null);
        firebaseAnalyticsWrapper = new Firebase(FirebaseAnalytics.getInstance(this));


        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("color") != null) {
                color = getIntent().getExtras().getString("color");
            }
            // getInt returns 0 for a missing key, which fails the > 5 test and leaves the default
            // in place.
            if (getIntent().getExtras().getInt("video.duration") != 10 && getIntent().getExtras().getInt("video.duration") > 5) {
                videoDuration = getIntent().getExtras().getInt("video.duration");
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Polls until the camera fragment exists, then applies the bottom margin and detaches the listener.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A stored nonzero margin is kept, so the first nonzero height measured wins for
                // both listeners. If the bar still measures 0, the value stays 0 and the next
                // layout pass tries again.
                if (Constants.getInstance().getBottomMargin() == 0) {
                    Constants.getInstance().setBottomMargin(linearLayoutBottom.getHeight());
                }
                // Every layout pass while this listener is attached starts another Timer that
                // polls every 500 ms on a background thread. Each timer cancels itself once the
                // fragment field is non-null, and the listener is removed on the UI thread.
                final Timer timer = new Timer();

                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // baseCameraFragment is read from the timer thread; the sizing call and
                        // the listener removal are posted to the UI thread because they touch
                        // views.
                        if (baseCameraFragment != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    baseCameraFragment.setBottomMargin();
                                    linearLayoutBottom.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                }
                            });
                            timer.cancel();
                        }
                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 500);

            }
        };
        // Works the same way as the camera listener, but waits for statusFragment and calls
        // setHeight on it.
        onGlobalLayoutListenerStatus = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (Constants.getInstance().getBottomMargin() == 0) {
                    Constants.getInstance().setBottomMargin(linearLayoutBottom.getHeight());
                }
                final Timer timer = new Timer();

                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (statusFragment != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    statusFragment.setHeight();
                                    linearLayoutBottom.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListenerStatus);
                                }
                            });
                            timer.cancel();
                        }
                    }
                };
                timer.scheduleAtFixedRate(timerTask, 0, 500);

            }
        };

        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {


            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Keeps the latest keyboard state for onBackPressed, which hides the keyboard
                // instead of navigating while it is open.
                isKeyboardActive = isOpen;
            }
        });
        // The layout listeners above use linearLayoutBottom, but they are attached only later in
        // the initiate methods, after these lookups have run.
        linearLayoutBottom = (LinearLayout) findViewById(R.id.linearLayoutBottom);
        linearLayoutPhoto = (LinearLayout) findViewById(R.id.linearLayoutPhoto);
        linearLayoutVideo = (LinearLayout) findViewById(R.id.linearLayoutVideo);
        linearLayoutStatus = (LinearLayout) findViewById(R.id.linearLayoutStatus);
        imageViewIndicatorPhoto = (ImageView) findViewById(R.id.imageViewIndicatorPhoto);
        imageViewIndicatorVideo = (ImageView) findViewById(R.id.imageViewIndicatorVideo);
        imageViewIndicatorStatus = (ImageView) findViewById(R.id.imageViewIndicatorStatus);
        textViewVideo = (TextView) findViewById(R.id.textViewVideo);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewPhoto = (TextView) findViewById(R.id.textViewPhoto);
        linearLayoutPhoto.setOnClickListener(ThreeWayContentActivity.this);
        linearLayoutVideo.setOnClickListener(ThreeWayContentActivity.this);
        linearLayoutStatus.setOnClickListener(ThreeWayContentActivity.this);

        // Opens the photo tab at start; contentType is already PHOTO, so no tab change is needed.
        initiatePhotoVideoFragment("photo");
    }


    /**
     * Repaints the tab bar, updates contentType and switches the fragment. Camera tabs use white
     * text, triangle indicators and the bottom background, while the text tab uses black text,
     * black indicators and no background. The colour of textViewPhoto tells which scheme is
     * active, so the scheme is swapped only when moving between camera tabs and the text tab.
     */
    private void changeContentType(int id) {
        if (id == R.id.linearLayoutPhoto && contentType != ContentType.PHOTO) {
            imageViewIndicatorPhoto.setVisibility(View.VISIBLE);
            imageViewIndicatorStatus.setVisibility(View.GONE);
            imageViewIndicatorVideo.setVisibility(View.GONE);
            linearLayoutPhoto.setAlpha(1f);
            linearLayoutVideo.setAlpha(0.8f);
            linearLayoutStatus.setAlpha(0.8f);

            if (textViewPhoto.getCurrentTextColor() == Color.BLACK) {
                textViewPhoto.setTextColor(Color.WHITE);
                textViewStatus.setTextColor(Color.WHITE);
                textViewVideo.setTextColor(Color.WHITE);
                imageViewIndicatorPhoto.setImageResource(R.drawable.ic_triangle);
                imageViewIndicatorVideo.setImageResource(R.drawable.ic_triangle);
                imageViewIndicatorStatus.setImageResource(R.drawable.ic_triangle);
                linearLayoutBottom.setBackgroundResource(R.drawable.background_three_way_content_bottom);
            }

            contentType = ContentType.PHOTO;
            // Switches an existing camera fragment in place. initiatePhotoVideoFragment then
            // resumes it rather than creating a new one, and skips the transaction when the camera
            // is already showing.
            if(baseCameraFragment != null) {
                baseCameraFragment.setContentType(contentType);
            }
            initiatePhotoVideoFragment("photo");
        } else if (id == R.id.linearLayoutVideo && contentType != ContentType.VIDEO) {
            imageViewIndicatorPhoto.setVisibility(View.GONE);
            imageViewIndicatorStatus.setVisibility(View.GONE);
            imageViewIndicatorVideo.setVisibility(View.VISIBLE);
            linearLayoutVideo.setAlpha(1f);
            linearLayoutPhoto.setAlpha(0.8f);
            linearLayoutStatus.setAlpha(0.8f);

            if (textViewPhoto.getCurrentTextColor() == Color.BLACK) {
                textViewPhoto.setTextColor(Color.WHITE);
                textViewStatus.setTextColor(Color.WHITE);
                textViewVideo.setTextColor(Color.WHITE);
                imageViewIndicatorPhoto.setImageResource(R.drawable.ic_triangle);
                imageViewIndicatorVideo.setImageResource(R.drawable.ic_triangle);
                imageViewIndicatorStatus.setImageResource(R.drawable.ic_triangle);
                linearLayoutBottom.setBackgroundResource(R.drawable.background_three_way_content_bottom);
            }

            contentType = ContentType.VIDEO;
            if(baseCameraFragment != null) {
                baseCameraFragment.setContentType(contentType);
            }
            initiatePhotoVideoFragment("video");
        } else if (id == R.id.linearLayoutStatus && contentType != ContentType.TEXT) {
            // A recording in progress is stopped before the camera fragment is dropped for the
            // text tab.
            if (baseCameraFragment != null && baseCameraFragment.isRecording()) {
                baseCameraFragment.stopVideoRecording();
                baseCameraFragment.setContentType(ContentType.TEXT);
            }

            imageViewIndicatorPhoto.setVisibility(View.GONE);
            imageViewIndicatorStatus.setVisibility(View.VISIBLE);
            imageViewIndicatorVideo.setVisibility(View.GONE);

            if (textViewPhoto.getCurrentTextColor() == Color.WHITE) {
                textViewPhoto.setTextColor(Color.BLACK);
                textViewStatus.setTextColor(Color.BLACK);
                textViewVideo.setTextColor(Color.BLACK);
                imageViewIndicatorPhoto.setImageResource(R.drawable.ic_camera_indicator_black);
                imageViewIndicatorVideo.setImageResource(R.drawable.ic_camera_indicator_black);
                imageViewIndicatorStatus.setImageResource(R.drawable.ic_camera_indicator_black);
                linearLayoutBottom.setBackgroundResource(0);
            }
            linearLayoutStatus.setAlpha(1f);
            linearLayoutVideo.setAlpha(0.8f);
            linearLayoutPhoto.setAlpha(0.8f);
            contentType = ContentType.TEXT;
            // Dropping the reference makes the next photo or video choice build a fresh
            // BaseCameraFragment and attach its layout listener again.
            baseCameraFragment = null;
            initiateStatusFragment();
        }

    }

    /**
     * Marks the preview as current, hides the tab bar on the UI thread, and creates the single
     * preview fragment on first use; later previews reuse it.
     */
    private void preparePreviewFragmentInner() {
        current = "PreviewContentFragment";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linearLayoutBottom.setVisibility(View.GONE);
            }
        });

        if (previewContentFragment == null) {
            previewContentFragment = new PreviewContentFragment();
        }
    }

    /**
     * File overload used for picked items. The picture file is stored after the transaction is
     * begun but before showContent, which reads the Constants fields.
     */
    private void initiatePreviewFragment(File file) {
        preparePreviewFragmentInner();
        Constants.getInstance().setVideoUri(null);
        Constants.getInstance().setVideo(null);
        Constants.getInstance().setPicture(null);


        FragmentHelper.beginTransactionToFragment(R.id.frameLayoutContainer, "preview", getSupportFragmentManager(), previewContentFragment);

        // With the camera reference cleared, leaving the preview builds a new camera fragment.
        baseCameraFragment = null;
        Constants.getInstance().setPictureFile(file);
        previewContentFragment.showContent();
    }

    /**
     * Video overload used by onVideoSaved; it clears both picture fields so that only the video
     * file and its Uri stay set.
     */
    private void initiatePreviewFragment(File file, Uri videoUri) {
        preparePreviewFragmentInner();
        Constants.getInstance().setPicture(null);
        Constants.getInstance().setPictureFile(null);
        FragmentHelper.beginTransactionToFragment(R.id.frameLayoutContainer, "preview", getSupportFragmentManager(), previewContentFragment);
        baseCameraFragment = null;
        Constants.getInstance().setVideo(file);
        Constants.getInstance().setVideoUri(videoUri);
        previewContentFragment.showContent();
    }

    /**
     * Byte-array overload used by onPhotoSaved. The Constants fields are set first, then the
     * transaction and showContent are posted with runOnUiThread, which runs at once when already
     * on the UI thread.
     */
    private void initiatePreviewFragment(byte[] file) {
        preparePreviewFragmentInner();
        Constants.getInstance().setVideoUri(null);
        Constants.getInstance().setVideo(null);
        Constants.getInstance().setPictureFile(null);
        Constants.getInstance().setPicture(file);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentHelper.beginTransactionToFragment(R.id.frameLayoutContainer, "preview", getSupportFragmentManager(), previewContentFragment);
                previewContentFragment.showContent();
            }
        });

    }

    /**
     * Shows the tab bar and either creates a camera fragment for the given tag or resumes the
     * existing one. It then attaches save callbacks once per instance and commits a transaction
     * only when the camera is not already current.
     */
    public void initiatePhotoVideoFragment(String tag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linearLayoutBottom.setVisibility(View.VISIBLE);
            }
        });

        if (baseCameraFragment == null) {
            baseCameraFragment = new BaseCameraFragment();
            if (tag.equals("video")) {
                baseCameraFragment.setContentType(ContentType.VIDEO);
            } else {
                baseCameraFragment.setContentType(ContentType.PHOTO);
            }
            // Only a newly created fragment gets the layout listener, which later sets its bottom
            // margin.
            linearLayoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        } else {
            baseCameraFragment.onFragmentResume();
        }
        // The save callbacks are attached once per fragment instance; a resumed fragment keeps the
        // callbacks it already has.
        if (baseCameraFragment.getBaseCameraFragmentListener() == null) {
            baseCameraFragment.setBaseCameraFragmentListener(new BaseCameraFragmentListener() {
                @Override
                public void onVideoSaved(File file, Uri videoUri) {
                    super.onVideoSaved(file, videoUri);
                    initiatePreviewFragment(file, videoUri);

                }

                @Override
                public void onPhotoSaved(byte[] byteArray) {
                    super.onPhotoSaved(byteArray);
                    initiatePreviewFragment(byteArray);
                    try {
                        // Clearing the reference after a photo is saved makes the next return to
                        // the camera create a new fragment.
                        baseCameraFragment = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Moving between the photo and video tabs keeps the same fragment on screen, so no
        // transaction is made; coming from the text tab or the preview commits one using the tag.
        if (!current.equals("BaseCameraFragment")) {
            FragmentHelper.beginTransactionToFragment(R.id.frameLayoutContainer, tag, this.getSupportFragmentManager(), baseCameraFragment);
        }

        // The camera screen starts with the keyboard treated as closed, so the first back press
        // acts on navigation.
        isKeyboardActive = false;
        current = "BaseCameraFragment";
    }

    /**
     * Makes the status fragment current, creating it with the intent colour and a layout listener
     * on first use, or resuming it otherwise. Its transaction is committed every time.
     */
    public void initiateStatusFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linearLayoutBottom.setVisibility(View.VISIBLE);
            }
        });

        current = "StatusFragment";
        if (statusFragment == null) {
            statusFragment = new StatusFragment();
            statusFragment.setColor(color);
            linearLayoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListenerStatus);
        } else {
            statusFragment.onFragmentResume();
        }

        FragmentHelper.beginTransactionToFragment(R.id.frameLayoutContainer, "text", getSupportFragmentManager(), statusFragment);
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "PreviewContentFragment Click");

        // An open keyboard is hidden without navigating; a later back press with the keyboard
        // closed then leaves or returns.
        if (isKeyboardActive) {
            Log.i(TAG, "isKeyboardActive true");
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            // The "Default" value matches no case, so a back press before any fragment is shown
            // does nothing.
            switch (current) {
                case "StatusFragment":
                    if (statusFragment != null) {
                        finish();
                    }
                    break;
                case "PreviewContentFragment":
                    Log.i(TAG, "PreviewContentFragment Click");
                    // When the preview reports focus, the back press is ignored. Otherwise the
                    // preview is cleared and the camera tab matching contentType opens again, so
                    // TEXT leads to the video camera.
                    if (previewContentFragment != null && !previewContentFragment.getFocus()) {
                        previewContentFragment.clearContent();
                        if (contentType == ContentType.PHOTO) {
                            initiatePhotoVideoFragment("photo");
                        } else {
                            initiatePhotoVideoFragment("video");
                        }
                    }
                    break;
                case "BaseCameraFragment":
                    // Back on the camera screen closes the activity.
                    finish();
                    break;
            }
        }

    }


    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Changes only the field; the tab bar and fragments are not updated.
     */
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    /**
     * Unlike the intent extra in onCreate, this setter stores any value without the above-5 check.
     */
    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public boolean isKeyboardActive() {
        return isKeyboardActive;
    }

    /**
     * Overwritten by the next keyboard visibility event or by the next initiatePhotoVideoFragment
     * call.
     */
    public void setKeyboardActive(boolean keyboardActive) {
        isKeyboardActive = keyboardActive;
    }


}
