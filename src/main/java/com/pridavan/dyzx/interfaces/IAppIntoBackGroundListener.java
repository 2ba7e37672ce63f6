/*
 * Single callback, intoBackGroundListener, that takes one boolean, isShow.
 */
package com.pridavan.dyzx.interfaces;

public interface IAppIntoBackGroundListener {
    void intoBackGroundListener(boolean isShow);
}
