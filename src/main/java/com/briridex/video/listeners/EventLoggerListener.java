package com.briridex.video.listeners;

/**
 * Error callbacks with empty defaults; subclasses override only what they need.
 */
public abstract class EventLoggerListener {

    public void onPlayerError(){}

    public void onLoadError(){}
}
