package com.pridavan.dyzx.bean;

public class WXLoginResponse extends BaseBean {
}
