package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.HomeRecommendBean;

/**
 * Result callbacks of HomeRecommModel.getHomeRecommendList: the parsed reply, or the error code and
 * message.
 */
public interface IHomeRecommView {
    void getHomeRecommListError(int code, String msg);
    void getHomeRecommList(HomeRecommendBean homeRecommendBean);
}
