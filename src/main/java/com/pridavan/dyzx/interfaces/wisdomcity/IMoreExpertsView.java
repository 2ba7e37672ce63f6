package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;

/**
 * Result callbacks of WisdomCityModel.getMoreExperts: the parsed reply, or the error code and
 * message.
 */
public interface IMoreExpertsView {
    void getMoreExpertsError(int code, String msg);
    void getFinish();
    void getMoreExperts(ExpertTeamBean bean);
}
