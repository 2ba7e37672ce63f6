/*
 * Receives a FamilyMemberChildTypeListBean on success, or an int code and message when the request
 * fails.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.FamilyMemberChildTypeListBean;

public interface AddMembeChildTypeListView {
    void rspChildTypeListData(FamilyMemberChildTypeListBean familyMemberChildTypeListBean);
    void rspError(int code, String msg);
}
