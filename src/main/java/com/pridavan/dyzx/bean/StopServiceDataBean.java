package com.pridavan.dyzx.bean;

public class StopServiceDataBean extends BaseBean {
}
