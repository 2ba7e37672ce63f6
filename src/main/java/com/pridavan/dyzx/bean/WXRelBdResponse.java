package com.pridavan.dyzx.bean;

public class WXRelBdResponse extends BaseBean {
}
