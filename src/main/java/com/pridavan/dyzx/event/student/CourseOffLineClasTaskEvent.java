/*
 * Carries the result of refreshing an offline-class task row: a success flag, the clicked row
 * position, and that row's homework data, so a list can update just that row.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;

/**
 * Descrip  课程相应的任务事件
 */
public class CourseOffLineClasTaskEvent {

    /**
     * 是否刷新成功
     */
    private boolean isSccess;


    /**
     * 当前点击的行
     */
    private int currPosition;


    /**
     * 当前的历史作业数据
     */
    private StudyOffLineClasHwBean.DataBean.RowsBean catalogData;


    /**
     * The position is not range-checked. catalogData is assigned by reference, so the sender and
     * receiver share one row object and both see later edits to it.
     */
    public CourseOffLineClasTaskEvent(boolean isSccess, int currPosition, StudyOffLineClasHwBean.DataBean.RowsBean catalogData) {
        this.isSccess = isSccess;
        this.currPosition = currPosition;
        this.catalogData = catalogData;
    }


    public StudyOffLineClasHwBean.DataBean.RowsBean getCatalogData() {
        return catalogData;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setCatalogData(StudyOffLineClasHwBean.DataBean.RowsBean catalogData) {
        this.catalogData = catalogData;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
