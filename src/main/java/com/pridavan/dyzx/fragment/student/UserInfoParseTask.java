/*
 * Applies a user-info response to MineFragment. On code 0 it restyles the sign button from the
 * sign-in flag, stores the bean on the fragment and in CacheStore, and schedules the AI check and
 * a MainExclCustUpUserInfoEvent. Code 2999 calls CacheStore.logout, and any other code stores an
 * empty UserInfoBean. The login UI is refreshed at the end in every case, including after a parse
 * exception.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.MainExclCustUpUserInfoEvent;
import com.pridavan.dyzx.utils.AndroidUtilities;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 获取用户信息
 */
class UserInfoParseTask implements Runnable {

    final UserInfoCallback callback;
    final String json;

    UserInfoParseTask(UserInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // JSONObject reads the outer envelope, and only the data string goes through Gson. A
            // body that is not an object, or that lacks an int code, throws and skips to the final
            // refresh.
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                String data = jsonObject.getString("data");
                final UserInfoBean bean = new Gson().fromJson(data, UserInfoBean.class);
                // An isSignIn of "1" gives the solid background with no icon. Any other value,
                // null included, gives the faded background with the sign icon on the left.
                if (TextUtils.equals("1", bean.getIsSignIn())) {
                    callback.fragment.mineView.linearSign.setBackgroundResource(R.drawable.shape_round_color_eb4035);
                    callback.fragment.mineView.signTex.setTextColor(callback.fragment.getContext().getResources().getColor(R.color.color_eb4035));
                    callback.fragment.mineView.signTex.setText("做任务");
                    callback.fragment.mineView.signTex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    callback.fragment.mineView.linearSign.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    callback.fragment.mineView.signTex.setTextColor(callback.fragment.getContext().getResources().getColor(R.color.white));
                    callback.fragment.mineView.signTex.setText("签到");
                    callback.fragment.mineView.signTex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sign_icon, 0, 0, 0);
                }
                // refreshGrowUpPlanIfChanged is called only after cachedUserInfo already holds the
                // new bean.
                callback.fragment.cachedUserInfo = bean;
                callback.fragment.refreshGrowUpPlanIfChanged();
                // Both branches save the bean, so CacheStore holds it whether or not a user id was
                // stored before.
                if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                    CacheStore.saveUserInfo(bean);
                } else {
                    CacheStore.saveUserInfo(bean);
                }
                // The delay of 200 against 300 schedules the AI check ahead of the event.
                // notifyMain is copied into a final local so the lambda can capture it.
                AndroidUtilities.postDelayed(new PostUserInfoUpdateTask(this), 200);
                final boolean notifyMain = callback.notifyMain;
                AndroidUtilities.postDelayed(
                        () -> EventBus.getDefault().post(new MainExclCustUpUserInfoEvent(notifyMain, bean)),
                        300);
            } else if (code == 2999) {
                // Code 2999 calls CacheStore.logout and leaves the UI as it is until the refresh
                // below.
                CacheStore.logout();
            } else {
                // Any other code replaces the cached user info with a new empty bean.
                CacheStore.saveUserInfo(new UserInfoBean());
            }
        } catch (Exception e) {
        }
        // This runs after every path, whether success, logout, another code or a swallowed
        // exception, so the login UI is always refreshed once parsing ends.
        callback.fragment.refreshLoginUi();
    }
}
