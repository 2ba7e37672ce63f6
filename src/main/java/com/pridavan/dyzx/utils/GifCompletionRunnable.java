/*
 * Runnable posted by GifDurationListener that, when run, calls gifPlayComplete on that listener's
 * GifListener if one was given.
 */
package com.pridavan.dyzx.utils;

/**
* gif播放完成后通知监听
*/
class GifCompletionRunnable implements Runnable {
final GifDurationListener outer;

        GifCompletionRunnable(GifDurationListener gifDurationListener) {
        outer = gifDurationListener;
        }

@Override
public void run() {
        if (outer.listener != null) {
        outer.listener.gifPlayComplete();
        }
        }
        }
