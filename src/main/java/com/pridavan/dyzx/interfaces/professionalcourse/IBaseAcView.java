package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;

/**
 * Holds two result callbacks, one taking a raw String and one taking a
 * CheckIsHavingFamilyRightsBean, each beside a status-and-message error method.
 */
public interface IBaseAcView {
    void getSlpNewData(String bean);
    void getChaptersNewError(int status, String msg);
    void getRightsListData(CheckIsHavingFamilyRightsBean bean);
    void getRightsListDataError(int status, String msg);
}
