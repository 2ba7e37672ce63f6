/*
 * Receives the unread list as a SocialCircleNotReadListBean, or an int type and message through
 * rspSocialCircleNrListError.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.SocialCircleNotReadListBean;

public interface ISocialCircleNotReadListView {
    void rspSocialCircleNrListData(SocialCircleNotReadListBean socialCircleNotReadListBean);
    void rspSocialCircleNrListError(int type,String msg);
}
