/*
 * Two success callbacks, one taking a CumulativeAmount and one taking a DiscountDetail, plus one
 * error callback that takes a code and a message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.CumulativeAmount;
import com.pridavan.dyzx.bean.student.DiscountDetail;

public interface DiscountFrgView {
    void DetailData(CumulativeAmount cumulativeAmount);
    void InstructionData(DiscountDetail discountDetail);
    void rspDataError(int code, String msg);
}
