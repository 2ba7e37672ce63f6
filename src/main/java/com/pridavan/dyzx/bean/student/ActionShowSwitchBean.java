/*
 * Here data is a plain string, not an object, so getData returns the text directly.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of CustPunchDialogModel.cityCircleReLeaseCircle and
 * WisdomCityModel.cityCircleReLeaseCircle: code and msg come from BaseBean, the payload is under
 * data.
 */
public class ActionShowSwitchBean extends BaseBean implements Serializable {
    /**
     * Null when the reply carries no data.
     */
    private String data;

    public String getData() {
        return data;
    }
}
