/*
 * Deleting a custom tag returns a CustomLabelBean, not the bare BaseBean that the other delete
 * views receive.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.CustomLabelBean;

/**
 * Result callbacks of WisdomCityModel.deleteCustomTag (ApiUrls.deleteCustomTagUrl): the parsed
 * reply, or the error code and message.
 */
public interface IDeleteCustomTagView {
    void deleteCustomTagError(int code, String msg);
    void deleteCustomTag(CustomLabelBean bean);
}
