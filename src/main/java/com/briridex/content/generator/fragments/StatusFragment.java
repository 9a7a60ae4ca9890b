/*
 * Lets the user write a text status under a coloured top bar and send it with the Send button or
 * the keyboard's send action, storing the text and the TEXT type in Constants before finishing
 * ThreeWayContentActivity. The bar colour must be given through setColor before the view is
 * created, because onViewCreated parses it. The Send button's text colour serves as its enabled
 * state: a text watcher turns it white for non-blank text and light gray otherwise, and both send
 * paths require white. onFragmentResume focuses the editor and shows the keyboard, and setHeight
 * sizes the editor to fill the screen above the bottom margin kept in Constants.
 */
package com.briridex.content.generator.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.briridex.sinemalar.R;
import com.briridex.content.generator.activities.ThreeWayContentActivity;
import com.briridex.content.generator.utils.Constants;
import com.briridex.content.generator.utils.ContentType;
import com.briridex.ui.edittext.OpenSansLight;
import com.briridex.ui.edittext.listeners.EditTextOnBackPressedListener;

public class StatusFragment extends Fragment implements View.OnClickListener {


    private static final String TAG = "StatusFragment";
    private OpenSansLight editText;
    private TextView textViewSend;
    private RelativeLayout relativeLayoutTop;
    /**
     * Colour string passed to Color.parseColor in onViewCreated; it must be set before then and be
     * in a format parseColor accepts.
     */
    private String color;
    private boolean isEditTextFocused = false;
    /**
     * Same back-press counter as the preview: a press handled at 2 drops it to 1, and the next
     * press only resets it to 2.
     */
    private int count = 2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The editor is resized only when Constants holds a non-zero bottom margin.
        if(Constants.getInstance().getBottomMargin() != 0)
            setHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageViewBack = view.findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(this);

        textViewSend = view.findViewById(R.id.textViewSend);
        // Starts white, so before any typing only the non-empty text check limits sending.
        textViewSend.setTextColor(Color.WHITE);
        textViewSend.setOnClickListener(this);

        editText = view.findViewById(R.id.editText);

        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An unspecified action only hides the keyboard; the send action does the same as
                // the Send button.
                if(i == EditorInfo.IME_ACTION_UNSPECIFIED){
                    InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }else if(i == EditorInfo.IME_ACTION_SEND){
                    if(editText != null && !editText.getText().toString().isEmpty() && textViewSend.getCurrentTextColor() == Color.WHITE){
                        ((ThreeWayContentActivity)getLifecycleActivity())
                                .firebaseAnalyticsWrapper
                                .logEvent("select_content", new ImmutableMap.Builder()
                                        .put("content_type", "add_status")
                                        .put("item_id", "send_post").build());
                        Constants.getInstance().setType(ContentType.TEXT);
                        Constants.getInstance().setText(editText.getText().toString());
                        getLifecycleActivity().finish();
                    }
                }
                // Every editor action is reported as handled, including ones that neither branch
                // matches.
                return true;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The colour change is posted to the main looper rather than applied inside the
                // callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The text is trimmed here, so whitespace-only text, such as three spaces,
                        // turns the button gray and blocks both send paths even though the text
                        // itself is not empty.
                        if (!charSequence.toString().trim().isEmpty())
                            textViewSend.setTextColor(Color.WHITE);
                        else
                            textViewSend.setTextColor(Color.LTGRAY);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        relativeLayoutTop = view.findViewById(R.id.relativeLayoutTop);
        relativeLayoutTop.setBackgroundColor(Color.parseColor(color));

        EditTextOnBackPressedListener editTextOnBackPressedListener = new EditTextOnBackPressedListener() {
            @Override
            public void onBackPressed() {
                // Without focus the first press leaves through the activity, and with focus it
                // only drops focus and hides the keyboard; the next press after either is
                // swallowed and re-arms the counter.
                if(!isEditTextFocused && count == 2){
                    getLifecycleActivity().onBackPressed();
                    count--;
                }else if(count == 2){
                    removeEditTextFocus(editText);
                    count--;
                }else if(count == 1){
                    count = 2;
                }
            }
        };

        // Attached at once, unlike the preview, where it waits for the first touch.
        editText.setEditTextOnBackPressedListener(editTextOnBackPressedListener);

        // Focus and the keyboard are requested as soon as the view exists.
        onFragmentResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike the preview, focus is not handed to another view after being cleared.
     */
    public void removeEditTextFocus(View view){

        editText.setCursorVisible(false);
        editText.clearFocus();

        if(!editText.getText().toString().isEmpty())
            editText.setHint("");
        else
            editText.setHint(getLifecycleActivity().getResources().getString(R.string.txt_hint));
        InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        isEditTextFocused = false;
    }

    public void onFragmentResume() {
        editText.setFocusableInTouchMode(true);
        // Records whether focus was actually granted, which the back listener uses to choose
        // between leaving and only dropping focus.
        isEditTextFocused = editText.requestFocus();

        // The keyboard and height steps are skipped while detached, though the focus request above
        // still runs.
        if(getLifecycleActivity() != null){
            InputMethodManager imm = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            if(Constants.getInstance().getBottomMargin() != 0)
                setHeight();
        }
    }

    public void setHeight(){
        if(editText != null){
            // The cast requires the editor's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
            params.setMargins(0,0,0,Constants.getInstance().getBottomMargin());

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Fills the screen height minus the bottom margin and the top bar's height; for
            // example, a 1920 px screen, a 600 px margin and a 150 px bar give 1170 px.
            params.height = displayMetrics.heightPixels - (Constants.getInstance().getBottomMargin() + relativeLayoutTop.getLayoutParams().height);
            editText.setLayoutParams(params);
        }
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void onClick(View view) {

        // Back logs the back event and finishes without storing anything in Constants.
        if(view.getId() == R.id.imageViewBack){
            ((ThreeWayContentActivity)getLifecycleActivity())
                    .firebaseAnalyticsWrapper
                    .logEvent("select_content", new ImmutableMap.Builder()
                            .put("content_type", "add_status")
                            .put("item_id", "back").build());
        getLifecycleActivity().finish();
        }else if (view.getId() == R.id.textViewSend){
            // Same check as the keyboard send action: non-empty text and a white button.
            if(editText != null && !editText.getText().toString().isEmpty() && textViewSend.getCurrentTextColor() == Color.WHITE){
                ((ThreeWayContentActivity)getLifecycleActivity())
                        .firebaseAnalyticsWrapper
                        .logEvent("select_content", new ImmutableMap.Builder()
                                .put("content_type", "add_status")
                                .put("item_id", "send_post").build());
                Constants.getInstance().setType(ContentType.TEXT);
                Constants.getInstance().setText(editText.getText().toString());
                getLifecycleActivity().finish();
            }
        }
    }

    /**
     * Returns null while detached; every caller here except onFragmentResume uses it without a
     * check.
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
