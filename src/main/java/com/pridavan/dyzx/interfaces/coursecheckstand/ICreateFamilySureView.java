/*
 * Receives the created family info after confirmation, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.CreateFamilyInfoBean;

public interface ICreateFamilySureView {


    void rspCreateFamily(CreateFamilyInfoBean createFamilyInfoBean);

    void rspError(int code, String msg);

}
