/*
 * Settings screen for message reminders. MessReminderView reports its clicks through the
 * IAboutListener registered in getLayoutView, and mOnClick routes its two entries to the in-site
 * message and push message screens.
 */
package com.pridavan.dyzx.activity.student;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.set.MessReminderView;

import www.yishanxiang.R;

@Route(path = "/activity/messreminder")
public class MessReminderActivity extends BaseActivity implements IAboutListener {

    /**
     * Created in getLayoutView, which also registers this activity as its click listener.
     */
    private MessReminderView reminderView;

    @Override
    public void initView() {
        setPageTitle(R.string.set_reminder);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void mOnClick(View view) {
        // Rapid repeated taps are dropped before any routing happens.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // Any other view id falls through the switch and does nothing.
            case R.id.set_instation_mess_tv:
                //站内信
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/instationmess", "0");
                break;
            case R.id.set_push_mess_tv:
                //推送消息
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/pushmess", "0");
                break;
        }
    }

    @Override
    public View getLayoutView() {
        reminderView = new MessReminderView(mInstance);
        reminderView.setiAboutListener(this);
        return reminderView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
