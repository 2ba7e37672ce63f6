/*
 * Turns touches on a LinearLayout into voice-button events. A press shows a hint view, and sliding
 * up far enough hides it. Release or cancel hides it and reports whether the press lasted over a
 * second. The constructor attaches itself as the layout's touch listener. Events go out as status
 * codes 0 to 3 to a listener set through the setter, and are dropped while none is set.
 */
package com.pridavan.dyzx.ydoctorai.voice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LongPressHelper implements View.OnTouchListener {
    public interface IVoiceOnTouchListener {
        // 0 按下，1 上滑超过阈值，2 长按后抬起，3 短按后抬起
        void onVoiceTouch(int status);
    }

    private IVoiceOnTouchListener mOnTouchListener;

    private long pressDuration; // 按住按钮的时长
    private float startY; // 手指按下时的Y轴坐标
    /**
     * This is compared with raw screen coordinates, so the threshold is 100 pixels, not
     * density-independent units.
     */
    private final float SLIDE_THRESHOLD = 100; // 上移阈值
    private final View layoutToShow;
    private final LinearLayout mLay;


    public LongPressHelper(LinearLayout v, View layoutToShow) {
        this.mLay = v;
        this.layoutToShow = layoutToShow;
        mLay.setOnTouchListener(this);
    }

    private void handleActionDown(MotionEvent event) {
        startY = event.getRawY();
        // 显示提示图标和文本
        layoutToShow.setVisibility(View.VISIBLE);
        if (null != mOnTouchListener)
            mOnTouchListener.onVoiceTouch(0);
    }

    private void handleActionMove(MotionEvent event) {
        float currentY = event.getRawY();
        // Screen Y grows downward, so a positive difference means the finger moved up. From 1500
        // to 1380 the difference is 120, so status 1 is reported, and it repeats on every move
        // event while the finger stays beyond the threshold.
        if (startY - currentY > SLIDE_THRESHOLD) {
            // 用户向上滑动超过了阈值，隐藏布局
            layoutToShow.setVisibility(View.GONE);
            // 处理向上移动超过阈值的逻辑
            if (null != mOnTouchListener)
                mOnTouchListener.onVoiceTouch(1);
        }
    }

    private void handleActionUp(MotionEvent event) {
        // 手指抬起时隐藏提示图标和文本

        layoutToShow.setVisibility(View.GONE);
        pressDuration = event.getEventTime() - event.getDownTime(); // 计算按住按钮的时长

        // The press length comes from the gesture's own timestamps: 1200 ms reports 2, and exactly
        // 1000 ms reports 3. Status 2 or 3 is still sent after a status 1.
        if (pressDuration > 1000) { // 如果按住按钮超过1秒
            if (null != mOnTouchListener)
                mOnTouchListener.onVoiceTouch(2);
        } else { // 如果按住按钮不足1秒
            if (null != mOnTouchListener)
                mOnTouchListener.onVoiceTouch(3);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                // Returning true for the down event is what keeps the move and up events coming to
                // this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event); // 判断是否向上移动超过阈值
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleActionUp(event); // 判断按住按钮的时长是否超过1秒，并执行相应的逻辑
                return true;
        }
        return false;
    }

    public void setmOnTouchListener(IVoiceOnTouchListener mOnTouchListener) {
        this.mOnTouchListener = mOnTouchListener;
    }
}
