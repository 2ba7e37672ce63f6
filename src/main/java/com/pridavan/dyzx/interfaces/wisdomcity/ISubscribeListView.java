/*
 * Receives an ExpertsSubscribeBean list or an error, plus a separate no-argument getFinish signal.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

public interface ISubscribeListView {
    void getSubscribeList(ExpertsSubscribeBean subscribeMentorBean);
    void getSubscribeListError(int code,String message);
    void getFinish();
}
