package com.pridavan.dyzx.bean;

public class CumulativeAmount extends BaseBean {
}
