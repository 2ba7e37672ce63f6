package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;

/**
 * Result callbacks of ExpertConsultModel.getRecommendGoups and WisdomCityModel.getRecommendGoups:
 * the parsed reply, or the error code and message.
 */
public interface IGetRecommendGoupsView {
    void getRecommendGoupsError(int errorCode, String message);
    void getRecommendGoups(ExpertTeamBean expertTeamBean);
}
