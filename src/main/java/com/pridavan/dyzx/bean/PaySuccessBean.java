package com.pridavan.dyzx.bean;

public class PaySuccessBean extends BaseBean {
}
