/*
 * Builds the online customer-service page address. The base part holds the time in whole seconds;
 * the stored token, the student id (sent as both user and studentId) and a header string from
 * DeviceParams built with the user id follow it.
 */
package com.pridavan.dyzx.base;

import android.content.Context;

import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;

public class OnlineServiceUrlBuilder {

    public static String buildOnlineServiceUrl(Context context) {
        // Integer division drops the milliseconds, so 12,345 ms gives 12.
        String namejz = "https://service.example/ai/index?timestamp=" +
                Long.toString(System.currentTimeMillis() / 1000) +
                "&type=" +
                "onlineService";

        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        String user_id = "";
        String studentId = "";

        if (userInfoBean != null) {
            user_id = userInfoBean.getUserId();
            studentId = userInfoBean.getStudentId();
        }

        String s = DeviceParams.buildRequestParams(context, user_id);

        StringBuffer sb = new StringBuffer();
        sb.append(namejz);
        sb.append("&token=");
        // With no stored token, StringBuffer appends the text "null".
        sb.append(CacheStore.getAccessToken());
        sb.append("&user=");
        sb.append(studentId);
        sb.append("&studentId=");
        sb.append(studentId);
        sb.append("&appHeader=");
        sb.append(s);

        Logger2.error("aiUrl", "--小喇叭客服--：" + namejz);

        return sb.toString();
    }
}
