/*
 * Both result callbacks, one per bean version, have empty defaults, so implementers override only
 * the one they use; getTabSearchError and getFinish are mandatory.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBean;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBeanV2;

public interface ITabSearchView {
    default void getTabSearchh(TabSearchAllDataBean fullSearchBean){};

    void getTabSearchError(int code, String msg);

    default void getTabSearchV2(TabSearchAllDataBeanV2 tabSearchAllDataBeanV2){};

    void getFinish();
}
