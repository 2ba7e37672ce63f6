/*
 * A singleton countdown on the main looper. start schedules a self-reposting tick; each tick
 * subtracts one second and tells the listeners the remaining time. The final tick pauses
 * AudioPlayerNew if it is playing. Listener loops iterate a copy, so a listener can unregister
 * itself inside onTimer.
 */
package www.yishanxiang.music.service;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep timer of the audio player: counts down once a second and pauses playback at zero.
 */
public class QuitTimerNew {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnTimerListener> listeners = new ArrayList<>();
    private long timerRemain;

    public interface OnTimerListener {
        /** Remaining time in milliseconds; 0 when the timer ends or is stopped. */
        void onTimer(long remain);
    }

    public static QuitTimerNew getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final QuitTimerNew instance = new QuitTimerNew();
    }

    private QuitTimerNew() {
    }

    public void addOnTimerListener(OnTimerListener listener) {
        // Duplicates are ignored, so each listener hears each tick once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTimerListener(OnTimerListener listener) {
        listeners.remove(listener);
    }

    public void start(long milli) {
        // Cancels any running countdown first. A second is added because the first tick runs at
        // once and subtracts a second: start(60000) stores 61000, the first tick reports 60000,
        // and the 61st tick reaches 0 and pauses.
        stop();
        if (milli > 0) {
            timerRemain = milli + DateUtils.SECOND_IN_MILLIS;
            handler.post(quitRunnable);
        } else {
            // For zero or a negative value, listeners hear 0 at once and nothing is paused.
            timerRemain = 0;
            notifyTimer();
        }
    }

    public void stop() {
        // Only removes the pending tick; timerRemain keeps its value.
        handler.removeCallbacks(quitRunnable);
    }

    private final Runnable quitRunnable = new Runnable() {
        @Override
        public void run() {
            timerRemain -= DateUtils.SECOND_IN_MILLIS;
            if (timerRemain > 0) {
                notifyTimer();
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            } else {
                timerRemain = 0;
                notifyTimer();
                // Only pauses a playing player; an idle or paused one is left alone.
                if (AudioPlayerNew.getInstance().isPlaying()) {
                    AudioPlayerNew.getInstance().pausePlayer();
                }
            }
        }
    };

    private void notifyTimer() {
        for (OnTimerListener listener : new ArrayList<>(listeners)) {
            listener.onTimer(timerRemain);
        }
    }
}
