package com.pridavan.dyzx.utils.lottie;

public class ImageAsset {
}
