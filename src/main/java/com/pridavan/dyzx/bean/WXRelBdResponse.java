package com.pridavan.dyzx.bean;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class WXRelBdResponse extends IsPerfectBean {
}
