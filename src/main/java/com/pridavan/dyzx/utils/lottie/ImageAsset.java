package com.pridavan.dyzx.utils.lottie;

/**
 * An image an animation refers to, for ImageAssetDelegate to supply.
 */
public class ImageAsset {
}
