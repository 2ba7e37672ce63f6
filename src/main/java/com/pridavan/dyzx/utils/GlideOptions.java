/*
 * Builds Glide RequestOptions. Every variant starts from defaultOptions, so all share its disk
 * caching, then adds its own crop or placeholder.
 */
package com.pridavan.dyzx.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import www.yishanxiang.R;

/**
 * Glide loading options: pictures in lists, portraits (round, the person placeholder) and full
 * size pictures.
 */
public class GlideOptions {

    public static RequestOptions defaultOptions() {
        // ALL keeps both the source data and the decoded result on disk.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Each call starts from a new RequestOptions, so a caller adding to it does not affect other
     * callers.
     */
    public static RequestOptions displayImageOptions() {
        return defaultOptions().centerCrop();
    }

    public static RequestOptions avatarOptions() {
        // The person drawable shows both while loading and when the load fails.
        return defaultOptions().circleCrop().placeholder(R.mipmap.people).error(R.mipmap.people);
    }

    public static RequestOptions bigImageOptions() {
        return defaultOptions().fitCenter();
    }
}
