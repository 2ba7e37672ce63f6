/*
 * Reports a habit check-in. The error method is declared before the success method, which receives
 * a CheckInBean.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.CheckInBean;

/**
 * Result callbacks of HabitSquareModel.checkIn (ApiUrls.habitCheckInUrl): the parsed reply, or the
 * error code and message.
 */
public interface ICheckInView {
    void checkInError(int code, String msg);
    void checkIn(CheckInBean bean);
}
