/*
 * Both result callbacks, one per bean version, have empty defaults, so implementers override only
 * the version they use; getFullSearchError and getFinish must be implemented.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBeanV2;

public interface IFullSearchView {
    default void getFullSearch(SearchAllDataBean fullSearchBean){};

    void getFullSearchError(int code, String msg);

    default void getFullSearchV2(SearchAllDataBeanV2 searchAllDataBeanV2){};

    void getFinish();


}
