/*
 * Holds the generator's shared content in one instance made when the class loads. Each setter
 * overwrites a field, and each getter returns what was last set, or null (0 for the margin) if
 * nothing was. Screens pass content by writing here before handing over and reading afterwards, so
 * values stay until they are overwritten.
 */
package com.briridex.content.generator.utils;

import android.net.Uri;

import java.io.File;

/**
 * The content that the generator's screens hand to each other and leave for the caller.
 */
public class Constants {
    private static final Constants instance = new Constants();
    private ContentType type;
    private File video, pictureFile;
    private Uri videoUri;
    private String text;
    private byte[] picture;
    private int bottomMargin;

    public static Constants getInstance() { return instance; }

    public ContentType getType() { return type; }
    public void setType(ContentType type) { this.type = type; }
    public File getVideo() { return video; }
    public void setVideo(File video) { this.video = video; }
    public Uri getVideoUri() { return videoUri; }
    public void setVideoUri(Uri videoUri) { this.videoUri = videoUri; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public byte[] getPicture() { return picture; }
    /**
     * Keeps the array passed in, not a copy.
     */
    public void setPicture(byte[] picture) { this.picture = picture; }
    public File getPictureFile() { return pictureFile; }
    public void setPictureFile(File pictureFile) { this.pictureFile = pictureFile; }
    public int getBottomMargin() { return bottomMargin; }
    public void setBottomMargin(int bottomMargin) { this.bottomMargin = bottomMargin; }
}
