package com.pridavan.dyzx.bean;

public class IsPerfectBean extends BaseBean {
}
