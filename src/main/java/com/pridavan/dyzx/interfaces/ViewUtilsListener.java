package com.pridavan.dyzx.interfaces;

import android.graphics.drawable.Drawable;

/**
 * One callback serves every kind of result, and the type value tells them apart.
 */
public interface ViewUtilsListener {

    /**
     * @param type 回调类型
     * @param drawable 背景
     */
    void vuCallBackListener(int type, Drawable drawable);
}
