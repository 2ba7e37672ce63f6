/*
 * Delivers footprint list data as a FootprintListDataBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FootprintListDataBean;

public interface IFootprintListDataView {
    void rspDataSuccess(FootprintListDataBean bean);
    void rspDataError(int type, String msg);
}
