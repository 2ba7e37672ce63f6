/*
 * Implements the picture selector's ImageEngine by loading every URL with Glide into the given
 * ImageView. Callers reach it through one lazily made instance.
 */
package com.pridavan.dyzx.utils.imageengine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's pictures with Glide.
 */
public class PictureImageEngine implements ImageEngine {
    private static PictureImageEngine instance;

    /**
     * Synchronized so that concurrent first calls share a single instance.
     */
    public static synchronized PictureImageEngine getInstance() {
        if (instance == null) {
            instance = new PictureImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so the request stops when
        // the page is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still bitmap, so an animated image shows a single frame as the folder
        // cover. centerCrop fills the view and trims the overflow.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif keeps the animation frames, so the picture plays in the ImageView.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the grid cell and trims the overflow, unlike the plain loadImage forms,
        // which use Glide's default fitting.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
