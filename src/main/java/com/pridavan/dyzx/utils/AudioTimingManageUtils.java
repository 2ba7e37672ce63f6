package com.pridavan.dyzx.utils;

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
    }

    public void setCallBack(IAudioTimingCallBack callBack) {
        this.callBack = callBack;
    }

    public interface IAudioTimingCallBack {
        void onRemainingChanged(int remaining);
    }
}
