/*
 * On success it passes a LiveIntroductionBean, and on failure it passes an int error code and its
 * message text.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.LiveIntroductionBean;

public interface IliveIntroductionView {

    void getLiveIntroduction(LiveIntroductionBean liveIntroductionViews);
    void getLiveIntroductionError(int errorCode, String errorMsg);
}
