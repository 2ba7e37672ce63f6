package com.pridavan.dyzx.bean;

public class LinveAddressinfobean extends BaseBean {
}
