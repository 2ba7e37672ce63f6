package com.pridavan.dyzx.bean;

public class ConsultationTagBean extends BaseBean {
}
