/*
 * Delivers a CheckCnRsdCdBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;

public interface IMemberCheckCnRsdCdView {
    void rspCnRsdCdData(CheckCnRsdCdBean checkCnRsdCdBean);
    void rspCnRsdCdDataError(int type,String msg);

}
