package com.pridavan.dyzx.bean;

public class WXBindingResponse extends BaseBean {
}
