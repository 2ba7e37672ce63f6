/*
 * One callback that delivers either a location or null with a message giving the reason.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.bean.MTencentLocation;

/**
 * The result of a location request: the place, or null with the reason.
 */
public interface LocationCallBack {
    void onLocationResult(MTencentLocation location, String message);
}
