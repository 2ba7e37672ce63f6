/*
 * Receives share details as a FamTrackShareDetailsBean, or an int type and message when
 * rspFamTrackDetailsError is called.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamTrackShareDetailsBean;

public interface IFamTrackShareDetailsView {
    void rspFamTrackDetailsData(FamTrackShareDetailsBean famTrackShareDetailsBean);
    void rspFamTrackDetailsError(int type,String msg);
}
