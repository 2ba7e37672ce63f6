/*
 * Reuses OneOnOneCampScheduleItem as the payload, so the detail reply and each schedule list row
 * share one shape, and one change affects both.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of OneOnOneCampApi.getCampDetail (ApiUrls.getCampScheduleInfoUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class OneOnOneCampDetailBean extends BaseBean implements Serializable {
    private OneOnOneCampScheduleItem data;

    public OneOnOneCampScheduleItem getData() {
        return data;
    }
}
