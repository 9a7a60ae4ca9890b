package com.briridex.video.listeners;

/**
 * Ad playback callbacks with empty defaults, so subclasses override only the ones they need.
 */
public abstract class PlayerAdListener {

    public void onVideoStartInitiated(){}

    public void onVideoCompleted(){}

    public void onVideoPaused(){}

    public void onVideoMidroll(int startOffset){}
}
