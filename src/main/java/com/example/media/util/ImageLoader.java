/*
 * Shows the image at a path in an ImageView through Glide, decoded as a bitmap and center-cropped,
 * with one background picture shown while loading and after a failure.
 */
package com.example.media.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.media.R;

public class ImageLoader {

    public static void loadImage(@NonNull Context context,@NonNull String thumbPath, @NonNull ImageView targetView) {
        // The same drawable serves as both placeholder and error image, so a failed load looks the
        // same as one still in progress.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_background)
                 .error(R.mipmap.icon_image_background);


        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(thumbPath)
                .into(targetView);

    }


}
