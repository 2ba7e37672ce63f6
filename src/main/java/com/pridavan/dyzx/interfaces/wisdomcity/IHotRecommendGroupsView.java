package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.CircleHotRecommendBean;

/**
 * Result callbacks of WisdomCityModel.getHotRecommendGroups: the parsed reply, or the error code
 * and message.
 */
public interface IHotRecommendGroupsView {
    void getHotRecommendGroupsError(int status, String erroMsg);
    void getHotRecommendGroups(CircleHotRecommendBean bean);
}
