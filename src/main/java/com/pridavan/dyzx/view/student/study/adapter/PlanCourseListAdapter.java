package com.pridavan.dyzx.view.student.study.adapter;

public class PlanCourseListAdapter {
}
