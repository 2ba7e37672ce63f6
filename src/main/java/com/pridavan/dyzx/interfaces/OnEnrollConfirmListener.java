/*
 * Hands the confirmed ChildBean back to the implementer in one call.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;

/**
 * 提交报名回调接口
 */
public interface OnEnrollConfirmListener {
    void onConfirm(OneOnOneRunDataBean.ChildBean data);
}
