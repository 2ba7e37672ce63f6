package com.pridavan.dyzx.bean;

public class CheckedYxfmCardData extends BaseBean {
}
