package com.example.media.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageLoader {

    /**
     * Loads the image at thumbPath (a file path or an address) into targetView, center-cropped,
     * with the selector's placeholder.
     */
    public static void loadImage(@NonNull Context context, String thumbPath, @NonNull ImageView targetView) {
        com.example.media.util.ImageLoader.loadImage(context, thumbPath, targetView);
    }
}
