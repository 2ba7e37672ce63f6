package com.pridavan.dyzx.bean;

public class DoctorAiBean extends BaseBean {
}
