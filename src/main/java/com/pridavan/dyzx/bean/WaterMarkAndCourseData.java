package com.pridavan.dyzx.bean;

public class WaterMarkAndCourseData extends BaseBean {
}
