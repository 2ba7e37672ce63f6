/*
 * Carries the result of refreshing a course task row: a success flag, the clicked row position,
 * and that row's directory entry, so a list can update just that row.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.StudyDirectoryBean;

/**
 * Descrip  课程相应的任务事件
 */
public class CourseTaskEvent {

    /**
     * 是否刷新成功
     */
    private boolean isSccess;


    /**
     * 当前点击的行
     */
    private int currPosition;


    /**
     * 当前的任务数据
     */
    private StudyDirectoryBean.StudyDirectoryListBean catalogData;


    /**
     * The position is not range-checked. catalogData is assigned by reference, so the sender and
     * receiver share one entry object and both see later edits to it.
     */
    public CourseTaskEvent(boolean isSccess, int currPosition, StudyDirectoryBean.StudyDirectoryListBean catalogData) {
        this.isSccess = isSccess;
        this.currPosition = currPosition;
        this.catalogData = catalogData;
    }


    public StudyDirectoryBean.StudyDirectoryListBean getCatalogData() {
        return catalogData;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setCatalogData(StudyDirectoryBean.StudyDirectoryListBean catalogData) {
        this.catalogData = catalogData;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
