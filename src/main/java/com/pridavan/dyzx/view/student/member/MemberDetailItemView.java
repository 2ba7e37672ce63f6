package com.pridavan.dyzx.view.student.member;

public class MemberDetailItemView {
}
