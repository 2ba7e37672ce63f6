package com.pridavan.dyzx.bean;

/**
 * Declares no fields or methods, so instances hold no data at all.
 */
public class WxLgnVerifyTokenDataBean {
}
