// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// player behind SuperPlayerView. The LiteAV VOD player it wraps is native, so this one plays the
// URL with the platform's MediaPlayer. Positions are in seconds.
package com.tencent.liteav.demo.superplayer.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

public class SuperPlayer {

    public interface Observer {
        void onPlayStateChanged(SuperPlayerDef.PlayerState state);

        void onPlayProgress(long current, long duration);

        void onError(int what, int extra);
    }

    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (state == SuperPlayerDef.PlayerState.PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private Observer observer;
    private String url;
    private boolean prepared;
    private boolean pausedWhileLoading;
    private int pendingSeek = -1;
    private float rate = 1.0f;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;

    public SuperPlayer(Context context) {
        this.context = context;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    /** Starts the URL from the beginning; a null or empty URL leaves the player at END. */
    public void play(String url) {
        releasePlayer();
        this.url = url;
        if (url == null || url.isEmpty()) {
            updateState(SuperPlayerDef.PlayerState.END);
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                if (pendingSeek >= 0) {
                    mp.seekTo(pendingSeek * 1000);
                    pendingSeek = -1;
                }
                if (pausedWhileLoading) {
                    pausedWhileLoading = false;
                    updateState(SuperPlayerDef.PlayerState.PAUSE);
                } else {
                    startPlayback();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                reportProgress();
                updateState(SuperPlayerDef.PlayerState.END);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(what, extra);
                }
                return true;
            }
        });
        try {
            if (url.startsWith("content:") || url.startsWith("android.resource:")) {
                player.setDataSource(context, Uri.parse(url));
            } else {
                player.setDataSource(url);
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            updateState(SuperPlayerDef.PlayerState.LOADING);
            player.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void pause() {
        if (state == SuperPlayerDef.PlayerState.LOADING) {
            pausedWhileLoading = true;
            return;
        }
        if (prepared && state == SuperPlayerDef.PlayerState.PLAYING) {
            mediaPlayer.pause();
            updateState(SuperPlayerDef.PlayerState.PAUSE);
        }
    }

    public void resume() {
        if (state == SuperPlayerDef.PlayerState.LOADING) {
            pausedWhileLoading = false;
            return;
        }
        if (prepared && state == SuperPlayerDef.PlayerState.PAUSE) {
            startPlayback();
        }
    }

    /** Plays the current URL again from the start. */
    public void reStart() {
        if (prepared) {
            mediaPlayer.seekTo(0);
            startPlayback();
        } else if (url != null) {
            play(url);
        }
    }

    /** @param position in seconds */
    public void seek(int position) {
        int target = Math.max(0, position);
        if (prepared) {
            mediaPlayer.seekTo(target * 1000);
            reportProgress();
        } else {
            pendingSeek = target;
        }
    }

    public void setRate(float rate) {
        this.rate = rate;
        if (prepared && state == SuperPlayerDef.PlayerState.PLAYING) {
            applyRate();
        }
    }

    /** Stops playback and frees the decoder; play can start again afterwards. */
    public void destroy() {
        releasePlayer();
        updateState(SuperPlayerDef.PlayerState.END);
    }

    /** @return the position in seconds */
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    /** @return the length in seconds, 0 while unknown */
    public long getDuration() {
        return prepared ? Math.max(0, mediaPlayer.getDuration() / 1000) : 0;
    }

    private void startPlayback() {
        mediaPlayer.start();
        applyRate();
        updateState(SuperPlayerDef.PlayerState.PLAYING);
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    private void applyRate() {
        if (rate == 1.0f) {
            return;
        }
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(rate));
        } catch (Exception e) {
            // the platform player refused the speed; playback goes on at normal speed
        }
    }

    private void reportProgress() {
        if (observer != null && prepared) {
            observer.onPlayProgress(getCurrentPosition(), getDuration());
        }
    }

    private void fail(int what, int extra) {
        releasePlayer();
        updateState(SuperPlayerDef.PlayerState.END);
        if (observer != null) {
            observer.onError(what, extra);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTicker);
        prepared = false;
        pausedWhileLoading = false;
        pendingSeek = -1;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }

    private void updateState(SuperPlayerDef.PlayerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (observer != null) {
            observer.onPlayStateChanged(newState);
        }
    }
}
