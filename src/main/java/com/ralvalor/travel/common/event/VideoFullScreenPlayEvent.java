package com.ralvalor.travel.common.event;

/**
 * Posted on the EventBus by the video player's full-screen button: isFullScreen true asks the page
 * to switch to full screen, false to leave it.
 */
public class VideoFullScreenPlayEvent {

    public boolean isFullScreen;
}
