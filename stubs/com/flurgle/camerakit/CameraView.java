// Stand-in for CameraKit's (com.flurgle:camerakit, not served) CameraView. A device library: there is
// no camera here, so the view shows nothing; a capture hands back a blank JPEG of the view's size and
// a recording an empty video file, through the CameraListener, as the library would.
package com.flurgle.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CameraView extends FrameLayout {
    private CameraListener cameraListener = new CameraListener() {};
    private int facing, flash, zoom, method;
    private File video;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        cameraListener.onCameraOpened();
    }

    public void stop() {
        cameraListener.onCameraClosed();
    }

    public void setFacing(int facing) { this.facing = facing; }

    public void setFlash(int flash) { this.flash = flash; }

    public void setZoom(int zoom) { this.zoom = zoom; }

    public void setMethod(int method) { this.method = method; }

    public void setCameraListener(CameraListener cameraListener) { this.cameraListener = cameraListener; }

    public void captureImage() {
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        cameraListener.onPictureTaken(jpeg.toByteArray());
    }

    public void startRecordingVideo() {
        video = new File(getContext().getCacheDir(), "video.mp4");
        try {
            video.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecordingVideo() {
        if (video != null) cameraListener.onVideoTaken(video);
        video = null;
    }
}
