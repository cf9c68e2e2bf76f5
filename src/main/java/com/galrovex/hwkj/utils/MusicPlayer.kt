/*
 * Wraps one MediaPlayer at a time: play releases any earlier player, then prepares the URL
 * asynchronously and starts it once prepared, and onComplete reports the end.
 */
package com.galrovex.hwkj.utils

import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity

/**
 * Plays one audio URL at a time; onComplete runs when it ends or fails.
 */
class MusicPlayer(@Suppress("UNUSED_PARAMETER") activity: FragmentActivity) {
    private var player: MediaPlayer? = null

    fun play(url: String, onComplete: () -> Unit) {
        // Releasing first keeps a single player alive, so calling play again cuts off the current
        // track.
        stopPlayback()
        player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            setOnCompletionListener { onComplete() }
            // Returning true marks the error as handled, so the completion listener is not called
            // as well and onComplete runs once.
            setOnErrorListener { _, _, _ ->
                onComplete()
                true
            }
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                onComplete()
            }
        }
    }

    fun stopPlayback() {
        player?.release()
        player = null
    }

    fun release() = stopPlayback()
}
