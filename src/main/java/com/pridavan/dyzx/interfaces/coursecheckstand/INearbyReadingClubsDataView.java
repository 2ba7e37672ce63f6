/*
 * Receives nearby reading clubs as a NearbyReadingClubsBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.NearbyReadingClubsBean;

public interface INearbyReadingClubsDataView {
    void rspDataSuccess(NearbyReadingClubsBean bean);
    void rspDataError(int type, String msg);
}
