/*
 * Shows the photo or video held in the shared Constants singleton as a full-screen preview with a
 * caption field, a back button and a send button. onViewCreated sets up touch and back-key
 * handling around the caption, then calls showContent when a picture, picture file or video URI is
 * present. showContent first resets every view through clearContent and then loads exactly one
 * source. The caption focus state lives in isEditTextFocused and count, which the caption touch
 * listener, removeEditTextFocus and the back listener all read and write. Sending writes the
 * content type and caption back into Constants and finishes the host activity, which every cast
 * here expects to be a ThreeWayContentActivity.
 */
package com.briridex.content.generator.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.briridex.sinemalar.R;
import com.briridex.content.generator.activities.ThreeWayContentActivity;
import com.briridex.content.generator.utils.Constants;
import com.briridex.content.generator.utils.ContentType;
import com.briridex.ui.edittext.OpenSansSemiBold;
import com.briridex.ui.edittext.listeners.EditTextOnBackPressedListener;
import com.briridex.ui.image.GlideHelper;

public class PreviewContentFragment extends Fragment implements View.OnClickListener {

    private VideoView videoView;
    private ImageView imageView, imageViewBack;
    private TextView textViewSend;
    private OpenSansSemiBold editText;
    /**
     * Created in onViewCreated but attached to the caption only on its first touch, so back
     * presses before any touch do not reach it.
     */
    private EditTextOnBackPressedListener editTextOnBackPressedListener;
    /**
     * True from a touch on the caption until removeEditTextFocus runs; read from outside through
     * getFocus.
     */
    private boolean isEditTextFocused = false;
    /**
     * Back-press counter that alternates between 2 and 1: a press handled at 2 drops it to 1, and
     * the next press only resets it to 2, so every second press does nothing. A touch on the
     * caption also resets it to 2.
     */
    private int count = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_content, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout relativeLayoutCameraPreview = view.findViewById(R.id.relativeLayoutCameraPreview);
        // Tapping anywhere on the preview outside the caption while the caption has focus ends
        // caption editing.
        relativeLayoutCameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (editText.isFocused()) {
                        Rect rect = new Rect();
                        editText.getGlobalVisibleRect(rect);
                        // Raw coordinates are screen-based, matching the global visible rect, so
                        // the test holds wherever the caption sits inside the layout.
                        if (!rect.contains((int) motionEvent.getRawX(),(int) motionEvent.getRawY())) {
                            // Receives the touched layout, whose window token is used to hide the
                            // keyboard.
                            removeEditTextFocus(view);
                        }
                    }
                }
                // Returning false leaves the touch to the layout's normal handling.
                return false;
            }
        });

        videoView = view.findViewById(R.id.videoView);
        imageView = view.findViewById(R.id.imageView);

        textViewSend = view.findViewById(R.id.textViewSend);
        textViewSend.setOnClickListener(this);

        editText = view.findViewById(R.id.editText);

        editTextOnBackPressedListener = new EditTextOnBackPressedListener() {
            @Override
            public void onBackPressed() {
                Log.i("ThreeWayContentActivity", "EditText onBackPressed");
                // With the caption not focused, the first press goes straight to the activity's
                // back handling.
                if(!isEditTextFocused && count == 2){
                    getLifecycleActivity().onBackPressed();
                    count--;
                }else if(count == 2){
                    // With the caption focused, the first press only drops focus and hides the
                    // keyboard instead of leaving.
                    removeEditTextFocus(editText);
                    count--;
                }else if(count == 1){
                    // The press after a handled one is swallowed and re-arms the counter.
                    count = 2;
                }else{
                    // For any other counter value the preview is emptied and the activity switches
                    // to the photo or video fragment that matches its content type.
                    clearContent();
                    if(((ThreeWayContentActivity)getLifecycleActivity()).getContentType() == ContentType.PHOTO){
                        ((ThreeWayContentActivity)getLifecycleActivity()).initiatePhotoVideoFragment("photo");
                    }else
                        ((ThreeWayContentActivity)getLifecycleActivity()).initiatePhotoVideoFragment("video");
                }
            }
        };

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isEditTextFocused = true;
                count = 2;
                // The null check attaches the shared back listener once, on the first touch.
                if(editText.getEditTextOnBackPressedListener() == null)
                    editText.setEditTextOnBackPressedListener(editTextOnBackPressedListener);
                editText.requestFocus();
                editText.setCursorVisible(true);
                editText.setHint("");
                // Returning false lets the caption's own touch handling still run.
                return false;
            }
        });

        imageViewBack = view.findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(this);

        // Content is shown when a picture or a picture file exists, or when only a video URI
        // exists and the video view is not already playing.
        if((Constants.getInstance().getPicture() == null && Constants.getInstance().getVideoUri() != null && !videoView.isPlaying()) || Constants.getInstance().getPicture() != null || Constants.getInstance().getPictureFile() != null){
            showContent();
        }
    }

    private void playVideo(){
        videoView.setVideoURI(Constants.getInstance().getVideoUri());
        videoView.setMediaController(null);
        // Playback starts only after the player is prepared; it then loops at full volume with no
        // media controller.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1, 1);
                videoView.start();
            }
        });
    }

    public void clearContent(){
        // runOnUiThread runs the body at once when already on the UI thread, so when showContent
        // calls this from its own UI-thread runnable, the views are cleared before the controls
        // are shown again.
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageViewBack.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                editText.setText("");
                textViewSend.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                // Resource id 0 clears the current drawable.
                imageView.setImageResource(0);
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
            }
        });
    }

    public void showContent(){
        // Nothing is shown while the fragment is not attached to an activity.
        if(getLifecycleActivity() != null){

            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs synchronously here because this runnable is already on the UI thread,
                    // so the controls set visible below stay visible.
                    clearContent();
                    imageViewBack.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    textViewSend.setVisibility(View.VISIBLE);
            }
            });

            // Sources are tried in the order video, picture, picture file, and only the first
            // match is loaded; the video branch needs both a video URI and a video object.
            if(Constants.getInstance().getVideoUri() != null && videoView != null && Constants.getInstance().getVideoUri() != null && Constants.getInstance().getVideo() != null){
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        playVideo();
                    }
                });
            }else if(imageView != null && Constants.getInstance().getPicture() != null){
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.VISIBLE);
                        videoView.setVisibility(View.GONE);
                            // Loads the in-memory picture with source type 4, while the
                            // picture-file branch below uses source type 2.
                            new GlideHelper.Builder().fragment(PreviewContentFragment.this).activity(getLifecycleActivity())
                                    .object(Constants.getInstance().getPicture())
                                    .target(imageView)
                                    .sourceType(4)
                                    .build()
                                    .loadImage();
                    }
                });
            }else if (imageView != null && Constants.getInstance().getPictureFile() != null) {
                // Unlike the other branches, this one is not wrapped in runOnUiThread, so
                // showContent must already be on the UI thread when it reaches this branch.
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // Defers the file load to the next layout pass, so loading starts after the image
                // view has been laid out.
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        new GlideHelper.Builder().activity(getLifecycleActivity())
                                .fragment(PreviewContentFragment.this)
                                .sourceType(2)
                                .target(imageView)
                                .object(Constants.getInstance().getPictureFile())
                                .build()
                                .loadImage();

                        // Unregistered after the first callback, so the file is loaded once
                        // despite later layout passes.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    public boolean getFocus(){
        return isEditTextFocused;
    }

    /**
     * The view argument only supplies the window token used to hide the keyboard.
     */
    public void removeEditTextFocus(View view){
        editText.setCursorVisible(false);
        editText.clearFocus();

        // Focus is handed to whichever media view is visible, checking the image first.
        if(imageView.getVisibility() == View.VISIBLE)
            imageView.requestFocus();
        else if(videoView.getVisibility() == View.VISIBLE)
            videoView.requestFocus();

        // The hint comes back only when the caption is empty, so it never shows beside typed text.
        if(!editText.getText().toString().isEmpty())
            editText.setHint("");
        else
            editText.setHint(getLifecycleActivity().getResources().getString(R.string.txt_hint));
        InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        isEditTextFocused = false;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.imageViewBack){
            // Back clears the preview and returns to the photo fragment when the activity's
            // content type is PHOTO, otherwise to the video fragment.
            clearContent();
            if(((ThreeWayContentActivity)getLifecycleActivity()).getContentType() == ContentType.PHOTO){
                    ((ThreeWayContentActivity)getLifecycleActivity()).initiatePhotoVideoFragment("photo");
            }else
                ((ThreeWayContentActivity)getLifecycleActivity()).initiatePhotoVideoFragment("video");
        }else if (view.getId() == R.id.textViewSend){
            // Send is accepted for a picture, for a picture file, or for a video URI only while
            // the video is playing; otherwise the click is ignored.
            if ((Constants.getInstance().getPicture() != null) || (Constants.getInstance().getPicture() == null && Constants.getInstance().getVideoUri() != null && videoView.isPlaying()) || Constants.getInstance().getPictureFile() != null) {
                // Type priority matches showContent: PHOTO for a picture, GALLERY for a picture
                // file and VIDEO otherwise; the picture-file case still logs the add_photo content
                // type.
                if (Constants.getInstance().getPicture() != null){
                    Constants.getInstance().setType(ContentType.PHOTO);
                    ((ThreeWayContentActivity)getLifecycleActivity())
                            .firebaseAnalyticsWrapper
                            .logEvent("select_content", new ImmutableMap.Builder()
                                    .put("content_type", "add_photo")
                                    .put("item_id", "send_post").build());
                }else if(Constants.getInstance().getPictureFile() != null){
                    Constants.getInstance().setType(ContentType.GALLERY);
                    ((ThreeWayContentActivity)getLifecycleActivity())
                            .firebaseAnalyticsWrapper
                            .logEvent("select_content", new ImmutableMap.Builder()
                                    .put("content_type", "add_photo")
                                    .put("item_id", "send_post").build());
                }else{
                    Constants.getInstance().setType(ContentType.VIDEO);
                    ((ThreeWayContentActivity)getLifecycleActivity())
                            .firebaseAnalyticsWrapper
                            .logEvent("select_content", new ImmutableMap.Builder()
                                    .put("content_type", "add_video")
                                    .put("item_id", "send_post").build());
                }

                // An empty caption leaves whatever text Constants already holds untouched.
                if(editText != null && !editText.getText().toString().isEmpty())
                    Constants.getInstance().setText(editText.getText().toString());

                // The result travels only through Constants; the activity is closed here with no
                // result set.
                getLifecycleActivity().finish();
            }
        }
    }

    /**
     * Returns null while detached; only showContent checks for that, so the other callers expect
     * the fragment to be attached.
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
