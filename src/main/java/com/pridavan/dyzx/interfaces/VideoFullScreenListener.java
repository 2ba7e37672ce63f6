/*
 * A single no-argument callback for video full-screen events.
 */
package com.pridavan.dyzx.interfaces;

/**
 * 全屏监听回调
 */
public interface VideoFullScreenListener {

    void fullscreenListener();
}
