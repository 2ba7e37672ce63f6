package com.pridavan.dyzx.bean;

public class GuildBean extends BaseBean {
}
