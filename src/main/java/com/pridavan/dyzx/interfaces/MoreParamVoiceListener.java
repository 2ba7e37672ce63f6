/*
 * Generic callback taking an int and any number of extra arguments.
 */
package com.pridavan.dyzx.interfaces;

/**
 * 回调interface,有多余的参数
 */
public interface MoreParamVoiceListener {
    void click(int i, Object... obj);
}
