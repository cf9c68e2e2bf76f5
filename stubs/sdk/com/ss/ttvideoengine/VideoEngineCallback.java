/*
 * Stand-in for the TTSDK player's callback (com.ss.ttvideoengine.VideoEngineCallback); default methods, as the app
 * calls super. States: 0 stopped, 1 playing, 2 paused, 3 error.
 */
package com.ss.ttvideoengine;

public interface VideoEngineCallback {
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
    }
}
