/*
 * Holds recommended habit plans directly as a list of SignInRowsBean in data, with no paging
 * wrapper, on top of the fields inherited from BaseBean.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class HabitSquareRecommendBean extends BaseBean {

    /**
     * data : [{"clockInCount":5,"executeCycle":4,"id":"133","isExpired":1,"level4Name":"行为","level5Name":"每周随手扫地30分钟","level5NameId":"58","planName":"一天一次，练习养成好习惯","userAvatar":[{"headPortrait":"","id":"436"}]},{"clockInCount":6,"executeCycle":6,"id":"134","isExpired":1,"level4Name":"睡眠","level5Name":"晨间静心计划","level5NameId":"51","planName":"123","userAvatar":[]}]
     */

    private List<SignInRowsBean> data;

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<SignInRowsBean> getData() {
        return data;
    }

    public void setData(List<SignInRowsBean> data) {
        this.data = data;
    }

}
