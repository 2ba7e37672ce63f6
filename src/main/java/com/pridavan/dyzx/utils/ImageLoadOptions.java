package com.pridavan.dyzx.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading options (GlideOptions's defaults).
 */
public class ImageLoadOptions {

    public static RequestOptions defaultOptions() {
        return GlideOptions.defaultOptions();
    }
}
