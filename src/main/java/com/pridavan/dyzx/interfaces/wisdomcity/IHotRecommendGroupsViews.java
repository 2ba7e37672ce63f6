package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;

/**
 * Result callbacks of WisdomCityModel.getHotRecommendGroupss: the parsed reply, or the error code
 * and message.
 */
public interface IHotRecommendGroupsViews {
    void getHotRecommendGroupsError(int code, String msg);
    void getHotRecommendGroups(ExpertTeamBean bean);
}
