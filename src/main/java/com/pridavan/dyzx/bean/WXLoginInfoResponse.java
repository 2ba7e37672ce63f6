package com.pridavan.dyzx.bean;

public class WXLoginInfoResponse extends BaseBean {
}
