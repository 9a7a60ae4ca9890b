/*
 * Starts the system's image chooser once, when first created. In onActivityResult it copies the
 * chosen content into a new cache file and returns that file's path. Any other outcome (a
 * cancelled chooser, missing data or a failed copy) finishes with RESULT_CANCELED and an empty
 * list.
 */
package com.briridex.content.generator.utils.photopickerlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Lets the user pick a picture with the system's picker, copies it into the cache and hands its
 * path back to the caller under PickConfig.EXTRA_STRING_ARRAYLIST.
 */
public class PickPhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated while the chooser was already open, so
        // launching it again would open a second one.
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The timestamp gives each pick its own file, so an earlier pick is not overwritten.
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                paths.add(file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The extra is always put, even when empty, so the caller reads an empty list rather than
        // nothing.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAYLIST, paths));
        finish();
    }
}
