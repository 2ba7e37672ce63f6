/*
 * Passes one boolean result to the implementer through unknownSources.
 */
package com.pridavan.dyzx.interfaces;

public interface IUpdataAppListener {
    //是否允许安装应用
    void unknownSources(boolean isUnknown);
}
