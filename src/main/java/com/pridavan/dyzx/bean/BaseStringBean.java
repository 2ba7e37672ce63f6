package com.pridavan.dyzx.bean;

public class BaseStringBean extends BaseBean {
}
