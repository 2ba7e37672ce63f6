/*
 * Both result callbacks, one per bean version, have empty defaults, so implementers override only
 * the one they use; getTabUserSearchError and getFinish are mandatory.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.UserAttentionBean;
import com.pridavan.dyzx.bean.student.UserAttentionBeanV2;

public interface ITabUserSearchView {
    default void getTabUserSearch(UserAttentionBean tabUserSearchBean){};

    void getTabUserSearchError(int code, String msg);


    void getFinish();

    default void getTabUserSearchV2(UserAttentionBeanV2 userAttentionBeanV2){};
}
