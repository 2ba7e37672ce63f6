package com.pridavan.dyzx.view.student.member;

public class MemberDetailV2FrgView {
}
