/*
 * Callback pair: success delivers a HotSearchBean, and failure delivers an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.HotSearchBean;

public interface IGetHeatSearchRankingView {
    void getGetHeatSearchRanking(HotSearchBean getHeatSearchRankingBean);

    void getGetHeatSearchRankingError(int code, String msg);
}
