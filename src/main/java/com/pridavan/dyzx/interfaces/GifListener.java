/*
 * Single no-argument callback, gifPlayComplete, for the end of GIF playback.
 */
package com.pridavan.dyzx.interfaces;

public interface GifListener {
    void gifPlayComplete();
}
