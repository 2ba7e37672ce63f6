/*
 * Shared by online and offline homework edits. On success it receives a plain BaseBean, in a
 * parameter named showObjectBeans.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of LearnModel.editHomeWork and LearnModel.editOffLineClasHomeWork: the parsed
 * reply, or the error code and message.
 */
public interface IEditHomeWorksView {
    void editHomeWorkSuccess(BaseBean showObjectBeans);
    void editHomeWorkError(int code, String msg);
}
