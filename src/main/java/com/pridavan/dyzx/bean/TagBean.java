package com.pridavan.dyzx.bean;

public class TagBean extends BaseBean {
}
