/*
 * Receives course statistics and consult statistics as separate beans. One rspError covers both,
 * so only its int type and message can show which request failed.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamGroConsultStatisBean;
import com.pridavan.dyzx.bean.student.FamGroCourseStatisBean;

public interface IFamilyGrowthNewView {
    void rspCourseStatisData(FamGroCourseStatisBean famGroCourseStatisBean);
    void rspConsultStatisData(FamGroConsultStatisBean famGroConsultStatisBean);
    void rspError(int type,String msg);
}
