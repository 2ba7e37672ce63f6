package com.pridavan.dyzx.bean;

/**
 * An empty class with no fields or methods, so its instances carry no data.
 */
public class WxLgnAccTokenDataBean {
}
