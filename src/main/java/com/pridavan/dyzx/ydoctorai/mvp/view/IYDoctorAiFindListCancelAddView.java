/*
 * Mirrors the add callbacks for undoing an add: success passes a BaseBean, and failure passes an
 * int rst code and msg.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiFindSubModel.cancelAdd (ApiUrls.AI_FIND_CANCEL_ADD): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAiFindListCancelAddView {
    void cancelAddSuccess(BaseBean model);
    void cancelAddError(int rst, String msg);
}
