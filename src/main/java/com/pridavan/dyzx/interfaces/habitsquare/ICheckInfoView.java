/*
 * Check-in info arrives as a CheckInDateBean, whose name differs from the method's. Error handling
 * must be implemented too.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.CheckInDateBean;

/**
 * Result callbacks of HabitSquareModel.getCheckInfo (ApiUrls.getCheckInfoUrl): the parsed reply, or
 * the error code and message.
 */
public interface ICheckInfoView {
    void checkInfoError(int code, String msg);
    void checkInfo(CheckInDateBean bean);
}
