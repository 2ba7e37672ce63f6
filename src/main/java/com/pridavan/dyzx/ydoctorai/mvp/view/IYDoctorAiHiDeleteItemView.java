/*
 * Success passes a plain BaseBean, so an implementer sees only its fields; failure passes an int
 * code and msg.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiHiModel.deleteItem (ApiUrls.AI_HI_DELETE): the parsed reply, or the
 * error code and message.
 */
public interface IYDoctorAiHiDeleteItemView {
    void deleteError(int code, String msg);
    void deleteSuccess(BaseBean bean);
}
