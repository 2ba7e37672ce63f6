/*
 * Result of the check-in detail lookup for the habit square. Implementers must handle both the
 * bean and the error path.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.CheckInDetailsBean;

/**
 * Result callbacks of HabitSquareModel.getCheckInDetails (ApiUrls.getCheckDetailUrl): the parsed
 * reply, or the error code and message.
 */
public interface ICheckInDetailsView {
    void getCheckInDetailsError(int code, String msg);
    void getCheckInDetails(CheckInDetailsBean bean);
}
