/*
 * It holds two independent result pairs, each with its own success and error method: one for the
 * plan list and one for the level list.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.bean.student.LiveStudyPlanBean;

public interface ILiveStudyView {

    void liveStudyPlanList(LiveStudyPlanBean liveStudyView);//课程列表
    void liveStudyPlanListError(int errorCode, String errorMsg);

    void liveStudyLevelList(LiveStudyLevelBean liveStudyLevelBean);
    void liveStudyLevelListError(int errorCode, String errorMsg);

}
