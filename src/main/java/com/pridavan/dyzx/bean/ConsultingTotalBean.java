package com.pridavan.dyzx.bean;

public class ConsultingTotalBean extends BaseBean {
}
