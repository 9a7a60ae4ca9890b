package com.briridex.video.listeners;

/**
 * Player event callbacks, each an empty default, so subclasses override only the events they
 * handle. They cover playback state, control clicks, progress points such as quartiles and the
 * last five seconds, seeking, failures and orientation changes.
 */
public abstract class PlayerListener {

    public void onVideoStarted(){}

    public void onVideoCompleted(){}

    public void onVideoError(){}

    public void onClickPlay(){}

    public void onClickPause(){}

    public void onClickShare(){}

    public void onClickHighDefinition(){}

    public void onClickChromecast(){}

    public void onClickClose(){}

    public void onClickNextVideo(){}

    public void onThirdQuartile(){}

    public void onFirstQuartile(){}

    public void onLastFiveSeconds(){}

    public void onMidpoint(){}

    public void onPlayerClicked(){}

    public void onSeekInitiated(){}

    public void onPlayerFailed(){}

    public void onClickScreenChange(){}

    public void onRotatePortrait(){}

    public void onRotateLandscape(){}
}
