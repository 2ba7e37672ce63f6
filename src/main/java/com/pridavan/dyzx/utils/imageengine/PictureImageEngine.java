package com.pridavan.dyzx.utils.imageengine;

public class PictureImageEngine {
}
