/*
 * Keeps one countdown for video timing. startTiming stores a mode string and converts milliseconds
 * to whole seconds, then, unless the mode is "播完本章", posts a what=2 message one second later. Each
 * tick decrements the count, reposts while it is above zero, resets the mode to "不开启" at zero or
 * below, and reports the new count to the callback. stopTiming resets both fields and drops
 * pending ticks.
 */
package com.pridavan.dyzx.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

public class VideoTimingManageUtils {
    public static VideoTimingManageUtils instance;
    private String status = "不开启";
    private int remainingSeconds = 0; // 剩余时间（秒）
    private IVudioTimingCallBack callBack;

    public static VideoTimingManageUtils getInstance() {
        if (instance == null) instance = new VideoTimingManageUtils();
        return instance;
    }

    public void stopTiming() {
        Log.e("floatCancel", status);
        status = "不开启";
        remainingSeconds = 0;
        if (timerHandler != null) timerHandler.removeMessages(2);
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getStatus() {
        return status;
    }

    public void startTiming(String status, long time) {
        this.status = status;
        // Example: 90500 ms gives 90 s. Anything under 1000 ms gives 0, and the first tick then
        // reports -1 and stops.
        this.remainingSeconds = (int) (time / 1000);
        // Clearing pending ticks first keeps a restart from running two countdown chains.
        timerHandler.removeMessages(2);
        if (!status.equals("播完本章")) {
            Message msg = timerHandler.obtainMessage();
            msg.what = 2;
            timerHandler.sendMessageDelayed(msg, 1000);
        }
        Logger2.error("zhangsan", this.status + "-----定时已设置----" + time + "-----" + remainingSeconds);
    }

    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (null == msg) return false;
            if (msg.what == 2) {
                remainingSeconds--;
                if (remainingSeconds > 0) {
                    Message message = timerHandler.obtainMessage();
                    message.what = 2;
                    timerHandler.sendMessageDelayed(message, 1000);
                } else {
                    status = "不开启";
                    timerHandler.removeMessages(2);
                }
                if (callBack != null) {
                    // The callback is also called on the final tick, so listeners see the count
                    // reach zero or below.
                    callBack.onTick(remainingSeconds);
                }
            }
            return false;
        }
    });

    public void setCallBack(IVudioTimingCallBack callBack) {
        this.callBack = callBack;
    }

    public interface IVudioTimingCallBack {
        void onTick(int remainingSeconds);
    }
}
