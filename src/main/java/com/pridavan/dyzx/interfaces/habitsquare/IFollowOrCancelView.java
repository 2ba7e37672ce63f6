/*
 * One callback pair serves both follow and unfollow, so nothing in the signature tells which
 * action succeeded.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of HabitSquareModel.followOrCancelUser (ApiUrls.followOrCancelMemorabiliaUrl):
 * the parsed reply, or the error code and message.
 */
public interface IFollowOrCancelView {
    void followOrCancelError(int code, String msg);
    void followOrCancel(BaseBean bean);
}
