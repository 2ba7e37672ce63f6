/*
 * Wraps a single LivePlanBean.DataBean.RowsBean row; the reference is kept as given, so changes to
 * that row object show through getData.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.live.LivePlanBean;

public class LiveEvent {
    private LivePlanBean.DataBean.RowsBean data;
    public LiveEvent(LivePlanBean.DataBean.RowsBean data) {
        this.data=data;
    }

    public LivePlanBean.DataBean.RowsBean getData() {
        return data;
    }

    public void setData(LivePlanBean.DataBean.RowsBean data) {
        this.data = data;
    }
}
