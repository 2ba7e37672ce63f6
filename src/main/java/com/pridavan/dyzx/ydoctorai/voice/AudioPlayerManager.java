/*
 * Keeps at most one MediaPlayer behind a lazily created singleton and reports its life cycle to a
 * single listener. initialize releases any previous player, sets a new source and prepares it
 * asynchronously. play only works after onPrepared has fired, and it resumes from lastPosition,
 * which pause, seekTo, stop and completion keep up to date. While playing, a Runnable on the main
 * looper polls the position every 200 ms and forwards it with a formatted time. After stop,
 * release or an error, initialize must be called again before play does anything.
 */
package com.pridavan.dyzx.ydoctorai.voice;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Locale;

public class AudioPlayerManager {
    private static AudioPlayerManager instance;
    private MediaPlayer mediaPlayer;
    private PlayerStateListener stateListener;
    private Handler handler;
    private Runnable updateProgress;
    private int lastPosition = 0;
    private boolean isPrepared = false;
    public interface PlayerStateListener {
        void onPreparing();
        void onPrepared(int duration);
        void onProgressUpdate(int currentPosition, String time);
        void onCompletion();
        void onError(String errorMsg);
        void onStateChanged(boolean isPlaying); // 播放状态改变回调
    }

    private AudioPlayerManager() {
        // The handler is bound to the main looper, so progress callbacks run on the main thread
        // whichever thread starts playback.
        handler = new Handler(Looper.getMainLooper());

        updateProgress = new Runnable() {
            @Override
            public void run() {
                // The chain reposts itself only while playing. Once playback pauses or ends, the
                // next run finds isPlaying false and polling stops by itself.
                if (mediaPlayer != null && isPlaying()) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    lastPosition = currentPosition;

                    // 更新UI进度
                    if (stateListener != null) {
                        stateListener.onProgressUpdate(currentPosition, formatTime(currentPosition));
                    }

                    // 每200ms更新一次
                    handler.postDelayed(this, 200);
                }
            }
        };
    }

    private String formatTime(int ms) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        int seconds = (ms / 1000) % 60;
        int minutes = (ms / 1000) / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
    public static synchronized AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    private void notifyStateChange() {
        if (stateListener != null) {
            stateListener.onStateChanged(isPlaying());
        }
    }

    private void startProgressUpdate() {
        handler.post(updateProgress);
    }

    private void stopProgressUpdate() {
        handler.removeCallbacks(updateProgress);
    }

    public void initialize(String audioUrl, PlayerStateListener listener) {
        // The listener replaces any earlier one, so only the most recent caller of initialize
        // hears events.
        this.stateListener = listener;

        try {
            // 如果已经存在播放器则先释放
            release();

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                if (stateListener != null) {
                    stateListener.onPrepared(mp.getDuration());
                    // Playback does not start here; isPlaying is still false at this point, and
                    // the caller must call play.
                    stateListener.onStateChanged(isPlaying()); // 初始化时状态可能为暂停
                }
            });

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                stopProgressUpdate();
                // Resetting the position makes the next play start from the beginning.
                lastPosition = 0;
                if (stateListener != null) {
                    stateListener.onCompletion();
                }
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (stateListener != null) {
                    stateListener.onError("播放错误: " + what + " - " + extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                release();
                return true;
            });

            if (stateListener != null) {
                stateListener.onPreparing();
            }
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            if (stateListener != null) {
                stateListener.onError("初始化失败: " + e.getMessage());
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            lastPosition = mediaPlayer.getCurrentPosition();
            stopProgressUpdate();
            notifyStateChange();
        }
    }

    public void play() {
        if (mediaPlayer != null && isPrepared) {
            // Seeking to lastPosition first lets play both resume after pause and honor a seekTo
            // made while paused.
            mediaPlayer.seekTo(lastPosition);
            mediaPlayer.start();
            startProgressUpdate();
            notifyStateChange();
        }
    }

    public void release() {
        try {
            stop();
        } catch (IllegalStateException e) {
            // 出错状态下无法停止，直接释放
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
        // The progress callbacks are cleared even when no player exists, so no stale poll outlives
        // the player.
        handler.removeCallbacks(updateProgress);
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(position);
            lastPosition = position;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // A stopped player must be prepared again before play(); position restarts at 0.
            isPrepared = false;
            lastPosition = 0;
            stopProgressUpdate();
            notifyStateChange();
        }
    }
}
