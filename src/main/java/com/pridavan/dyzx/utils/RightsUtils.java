/*
 * Forwards the tapped rights item, its type and the course id unchanged to
 * RightsPurchaseUtils.handleRightsClick. No checks happen here.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;

import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;

/**
 * Opening a member right: RightsPurchaseUtils's handleRightsClick under the name openRights.
 */
public class RightsUtils {

    public static void openRights(Activity activity, MemberRightsListBean.RightsItem item, int type, String courseId) {
        RightsPurchaseUtils.handleRightsClick(activity, item, type, courseId);
    }
}
