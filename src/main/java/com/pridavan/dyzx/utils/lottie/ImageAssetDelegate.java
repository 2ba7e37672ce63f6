package com.pridavan.dyzx.utils.lottie;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Supplies bitmaps for image assets.
 */
public interface ImageAssetDelegate {
    /**
     * @return the bitmap to use for the given asset, or null.
     */
    @Nullable
    Bitmap fetchBitmap(ImageAsset asset);
}
