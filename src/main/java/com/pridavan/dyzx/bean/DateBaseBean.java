package com.pridavan.dyzx.bean;

public class DateBaseBean extends BaseBean {
}
