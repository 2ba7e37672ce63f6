/*
 * Success passes a plain BaseBean, so an implementer sees only its fields; failure passes the int
 * rst code and msg.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiFindSubModel.doctAdd (ApiUrls.AI_FIND_ADD): the parsed reply, or the
 * error code and message.
 */
public interface IYDoctorAiFindListAddView {
    void addSuccess(BaseBean model);
    void addError(int rst, String msg);
}
