package com.pridavan.dyzx.bean;

public class BaseRSABean extends BaseBean {
}
