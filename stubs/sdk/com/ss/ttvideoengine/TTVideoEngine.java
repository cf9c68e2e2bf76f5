/*
 * Stand-in for the Volcengine TTSDK player (com.ss.ttvideoengine.TTVideoEngine; vendor repo only, native). It plays
 * the source's URL with android.media.MediaPlayer into the given Surface, fitting the picture into the display
 * TextureView, and reports through VideoEngineCallback: state 1 once prepared and playing, 2 on pause, 3 on an error,
 * 0 when a video that does not loop completes; while playing, the position every setIntOption(602, ms) milliseconds.
 * Only the members the app calls.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TTVideoEngine {
    public interface SeekCompletionListener {
        void onCompletion(boolean success);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean looping;
    private int state;
    private int progressInterval = 500;
    private View display;
    private Surface surface;
    private StrategySource source;
    private VideoEngineCallback callback;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != 1) return;
            if (callback != null) callback.onCurrentPlaybackTimeUpdate(TTVideoEngine.this, player.getCurrentPosition());
            handler.postDelayed(this, progressInterval);
        }
    };

    /** type 0: the plain player. */
    public TTVideoEngine(Context context, int type) {
        this.context = context.getApplicationContext();
    }

    /** The view the picture is fitted into, keeping its aspect ratio (the app passes its TextureView and mode 2). */
    public void setDisplayMode(View view, int mode) {
        display = view;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public StrategySource getStrategySource() {
        return source;
    }

    /** A new source drops the player of the old one; the next prepare or play opens the new one. */
    public void setStrategySource(StrategySource source) {
        releasePlayer();
        this.source = source;
    }

    public void prepare() {
        if (player != null || source == null) return;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) play();
        });
        player.setOnCompletionListener(mp -> {
            if (!looping) setState(0);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            setState(3);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> fit(width, height));
        try {
            player.setDataSource(context, Uri.parse(((DirectUrlSource) source).url()));
            player.setLooping(looping);
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            setState(3);
        }
    }

    public void play() {
        playWhenReady = true;
        if (player == null) {
            prepare();
        } else if (prepared && state != 1) {
            player.start();
            setState(1);
            handler.post(progress);
        }
    }

    public void pause() {
        boolean wanted = playWhenReady;
        playWhenReady = false;
        if (state == 1) player.pause();
        if (wanted && state != 3) setState(2);
    }

    /** Milliseconds; 0 until prepared. */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        if (!prepared) {
            listener.onCompletion(false);
            return;
        }
        player.setOnSeekCompleteListener(mp -> listener.onCompletion(true));
        player.seekTo(msec);
    }

    /** 602: interval of onCurrentPlaybackTimeUpdate in ms. */
    public void setIntOption(int key, int value) {
        if (key == 602 && value > 0) progressInterval = value;
    }

    public VideoEngineCallback getVideoEngineCallback() {
        return callback;
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    /** Drops the callback first, so nothing more is reported, then frees the player. */
    public void releaseAsync() {
        callback = null;
        releasePlayer();
    }

    /** Lower-case hex MD5 of the string's UTF-8 bytes (the app's cache key). */
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progress);
        if (player != null) player.release();
        player = null;
        prepared = false;
        playWhenReady = false;
        setState(0);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (newState != 1) handler.removeCallbacks(progress);
        if (callback != null) callback.onPlaybackStateChanged(this, newState);
    }

    private void fit(int width, int height) {
        if (!(display instanceof TextureView) || width == 0 || height == 0) return;
        TextureView view = (TextureView) display;
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        float scale = Math.min(viewWidth / width, viewHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(width * scale / viewWidth, height * scale / viewHeight, viewWidth / 2, viewHeight / 2);
        view.setTransform(matrix);
    }
}
