/*
 * Receives a ChildAndAgesBean result or an error code and message, plus a separate finish call.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.ChildAndAgesBean;

public interface IFullSystemCategoryView {
    void getFullSystemCategoryData(ChildAndAgesBean childAndAgesBean);

    void getFullSystemCategoryError(int code, String msg);

    void getFinish();
}
