package com.pridavan.dyzx.view.student.member;

import android.content.Context;

/**
 * One part of a member course list (part number, title, content and its course list): the row of
 * MemberRightCourseListItemView.
 */
public class MemberDetailItemView extends MemberRightCourseListItemView {

    public MemberDetailItemView(Context context) {
        super(context);
    }
}
