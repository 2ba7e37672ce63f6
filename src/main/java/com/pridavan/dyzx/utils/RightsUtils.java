package com.pridavan.dyzx.utils;

/**
 * Opening a member right: RightsPurchaseUtils's handleRightsClick under the name openRights.
 */
public class RightsUtils extends RightsPurchaseUtils {

    public static void openRights(android.app.Activity activity, com.pridavan.dyzx.bean.student.member.MemberRightsListBean.RightsItem item, int type, String courseId) {
        handleRightsClick(activity, item, type, courseId);
    }
}
