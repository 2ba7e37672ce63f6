/*
 * Passes one class-list entry to receivers of a planned-course notice. The entry is stored and
 * returned by reference and may be null.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;

/**
 * Descrip  计划课程通知
 */
public class CurriculumEvent {

    /**
     * 课程数据
     */
    private StudyClassListBean.ListBean data;


    public CurriculumEvent(StudyClassListBean.ListBean data) {
        this.data = data;
    }


    public StudyClassListBean.ListBean getData() {
        return data;
    }

    public void setData(StudyClassListBean.ListBean data) {
        this.data = data;
    }


}
