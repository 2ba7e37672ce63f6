package com.pridavan.dyzx.bean;

public class VideoDetailLikesBean extends BaseBean {
}
