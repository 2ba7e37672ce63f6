package com.pridavan.dyzx.bean;

public class BaseAmaoutBean extends BaseBean {
}
