package com.pridavan.dyzx.view.student.mine;

public class SocialCircleNotReadItemView {
}
