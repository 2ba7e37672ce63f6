/*
 * Single callback, drawableCallBack, that hands a Drawable back to the listener.
 */
package com.pridavan.dyzx.interfaces;

import android.graphics.drawable.Drawable;

public interface DrawableImgCallBackListener {
    void drawableCallBack(Drawable drawable);
}
