/*
 * Callback pair: success delivers an ApplyFroTeacheringBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;

public interface IApplyForTeachingView {
    void getDataSuccess(ApplyFroTeacheringBean baseBean);
    void getDataError(int code, String msg);
}
