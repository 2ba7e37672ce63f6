/*
 * Recommended habit square content arrives as a HabitSquareRecommendBean. As in the category view,
 * the parameter is named habitData and errors use errcode.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.HabitSquareRecommendBean;

/**
 * Result callbacks of HabitSquareModel.getRecommendInfo (ApiUrls.getRecommendInfoUrl): the parsed
 * reply, or the error code and message.
 */
public interface IGetHabitSquareRecommendInfoView {
    void getRecommendInfoError(int errcode, String errmsg);
    void getRecommendInfo(HabitSquareRecommendBean habitData);
}
