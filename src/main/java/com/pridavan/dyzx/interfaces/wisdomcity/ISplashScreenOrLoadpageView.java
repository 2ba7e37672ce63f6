/*
 * Receives splash or load-page data as a GuildBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.GuildBean;

public interface ISplashScreenOrLoadpageView {
    void getSplashScreenOrLoadpage(GuildBean splashScreenOrLoadpageBean);
    void getSplashScreenOrLoadpageError(int code, String message);
}
