package com.pridavan.dyzx.bean;

public class StudyOffLineClasSubmitDataBean extends BaseBean {
}
