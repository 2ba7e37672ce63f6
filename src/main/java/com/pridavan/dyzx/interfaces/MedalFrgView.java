/*
 * Receives medal list and medal detail results as separate beans, and shares one error callback
 * for both requests.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.medal.MyMedalBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;

public interface MedalFrgView {

    void reqMedalListData(MyMedalBean bean);
    void reqMedalDetailData(MyMedalDetailBean detailBean);

    /**
     * 获取数据失败
     *
     * @param errorCode
     * @param msg
     */
    void rspDataError(int errorCode, String msg);
}
