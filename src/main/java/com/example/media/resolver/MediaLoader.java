/*
 * Adds no behavior of its own: every call goes to MediaFileLoader, which is built around the
 * activity passed in.
 */
package com.example.media.resolver;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Loader used by the selector screens. It reads the device's media store the way MediaFileLoader
 * does: loadMedia(showAllItem, includeVideo, listener).
 */
public class MediaLoader extends MediaFileLoader {

    public MediaLoader(@NonNull Activity activity) {
        super(activity);
    }
}
