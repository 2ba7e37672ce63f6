package com.pridavan.dyzx.interfaces;

/**
 * 语音男宝按住 触摸监听回调
 */
public interface YdDialogVoiceTouchListener {

    /**
     * 按下
     */
    void down();

    /**
     * 滑动
     */
    void slide();

    /**
     * 松开
     */
    void up();
}
