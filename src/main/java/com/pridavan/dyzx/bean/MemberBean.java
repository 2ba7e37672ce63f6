package com.pridavan.dyzx.bean;

public class MemberBean extends BaseBean {
}
