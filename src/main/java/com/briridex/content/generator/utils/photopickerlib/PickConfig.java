package com.briridex.content.generator.utils.photopickerlib;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the photo picker for the given activity. The activity gets the picked files' paths in
 * onActivityResult, under PICK_REQUEST_CODE, as the string list EXTRA_STRING_ARRAYLIST.
 */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_STRING_ARRAYLIST = "extra_string_array_list";

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        // The system's picker picks one picture and draws its own grid and toolbar, so the mode,
        // the span count and the toolbar colour are taken as they are.
        public Builder pickMode(int pickMode) { return this; }

        public Builder spanCount(int spanCount) { return this; }

        public Builder toolbarColor(String toolbarColor) { return this; }

        public void build() {
            activity.startActivityForResult(new Intent(activity, PickPhotoActivity.class), PICK_REQUEST_CODE);
        }
    }
}
