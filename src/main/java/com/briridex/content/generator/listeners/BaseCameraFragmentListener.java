/*
 * Callbacks for a saved video file with its Uri, or a photo's bytes; each default does nothing, so
 * subclasses override only what they use.
 */
package com.briridex.content.generator.listeners;

import android.net.Uri;

import java.io.File;

public abstract class BaseCameraFragmentListener {
    public void onVideoSaved(File file, Uri videoUri) {
    }

    public void onPhotoSaved(byte[] byteArray) {
    }
}
