package com.pridavan.dyzx.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * The audio sleep timer: its mode ("不开启" when off) and the seconds left, which the page's
 * callback hears about.
 */
public class AudioTimingManageUtils {
    private static AudioTimingManageUtils instance;
    private String status = "不开启";
    private int remainingSeconds = 0;
    private IAudioTimingCallBack callBack;

    public static synchronized AudioTimingManageUtils getInstance() {
        if (instance == null) {
            instance = new AudioTimingManageUtils();
        }
        return instance;
    }

    /**
     * Turns the timer off.
     */
    public void stopTiming() {
        status = "不开启";
        remainingSeconds = 0;
        if (timerHandler != null) timerHandler.removeMessages(2);
    }

    public String getTimingName() {
        return status;
    }

    public int getRemainingTime() {
        return remainingSeconds;
    }

    /**
     * time is in milliseconds, as AudioPlayerManage.timingSet returns it. "播完本章" stores the
     * length but does not count down.
     */
    public void startTiming(String status, long time) {
        timerHandler.removeMessages(2);
        this.status = status;
        this.remainingSeconds = (int) (time / 1000);
        if (!status.equals("播完本章")) {
            timerHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 2) {
                remainingSeconds--;
                if (remainingSeconds > 0) {
                    timerHandler.sendEmptyMessageDelayed(2, 1000);
                } else {
                    status = "不开启";
                }
                if (callBack != null) {
                    callBack.onRemainingChanged(remainingSeconds);
                }
            }
            return false;
        }
    });

    public void setCallBack(IAudioTimingCallBack callBack) {
        this.callBack = callBack;
    }

    public interface IAudioTimingCallBack {
        void onRemainingChanged(int remaining);
    }
}
