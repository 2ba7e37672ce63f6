/*
 * On success it passes a MineHomeworkBean, and on failure it passes an int error code and its
 * message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MineHomeworkBean;

public interface IMineHomeworkView {
    void getMineHomeworkData(MineHomeworkBean mineHomeworkBean);
    void getMineHomeworkError(int errorCode, String errorMsg);
}
