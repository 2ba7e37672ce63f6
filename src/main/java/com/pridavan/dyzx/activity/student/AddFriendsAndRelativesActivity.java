/*
 * Lets the user add someone to a friends-and-relatives group by entering a form of address and a
 * phone number. Text typed in the view reaches `edtTextAddListener`, which stores it in `memo` or
 * `phoneNumber`. The submit button validates both fields and asks for confirmation. It then chains
 * three encrypted POSTs: look up the student by phone, check that student's id, and save the
 * friendship. A loading indicator opens with the lookup and closes when the chain stops. A
 * successful save posts a `FriendsListEvent` on EventBus and closes the screen.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.familyfar.FamilayAddPageRafAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.AddFarBean;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.bean.student.StudentInfoBean;
import com.pridavan.dyzx.event.student.FriendsListEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAddFarClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.familyfar.AddFriendsAndRelativesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path, so other screens can open it by route string instead of
 * by class.
 */
@Route(path = "/activity/addfriendand")
public class AddFriendsAndRelativesActivity extends BaseActivity implements IAddFarClickListener {


    /**
     * The form of address typed by the user, set by `edtTextAddListener` with flag false. It stays
     * null until the first edit, and the submit button rejects it while empty.
     */
    private String memo = null;

    /**
     * The phone number typed by the user, set by `edtTextAddListener` with flag true. It is
     * validated on submit and then sent to the lookup request.
     */
    private String phoneNumber = null;

    /**
     * Handed to the adapter as its initial data in `setupRecyclerView`.
     */
    private List<MemberListBean.DataBean.RowBeans>  members = new ArrayList<>();

    private FamilayAddPageRafAdapter adapter;

    /**
     * Built in `getLayoutView`. `initView`, `initListeners` and `setupRecyclerView` all read its
     * child views, so they depend on it existing first.
     */
    private AddFriendsAndRelativesView friendsView;

    @Override
    public View getLayoutView() {
        friendsView = new AddFriendsAndRelativesView(mInstance);
        // Registers this activity as the view's listener, so edits in its text fields arrive in
        // `edtTextAddListener`.
        friendsView.setiAddFarClickListener(this);

        return friendsView;
    }


    /**
     * Holds the student found by the phone lookup. Its id is what the check and save requests
     * send.
     */
    private StudentInfoBean.DataBean studentInfo;



    /**
     * Second step of the chain: it asks the server whether this student id may be added. Code 0
     * moves on to `addFriendToGroup` with the current `memo`, leaving the loading indicator open.
     * Any other code closes the indicator and shows the server message.
     */
    private void checkGroupStudentId(String studentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupStudentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.friendshipCheckUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                // The response is handled in a runnable posted to a Handler made on the callback's
                // thread. Parsing and UI calls therefore run as a later message on that thread's
                // looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean2 = new Gson().fromJson(response, BaseBean.class);
                            if (bean2 != null && bean2.getCode() == 0) {
                                addFriendToGroup(studentId, memo);
                            }else {
                                LoadingUtils.dismissLoading();
                                ToastHelper.showToast(bean2.getMsg());
                            }

                        } catch (Exception e) {
                            LoadingUtils.dismissLoading();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(message);
            }
        });
    }


    /**
     * First step of the chain. It opens the loading indicator, which only later branches or
     * failures close, and sends the number as `studentPhone`.
     */
    private void queryStudentByPhone(String phoneNumber) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentPhone", phoneNumber);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getFriendshipStudentUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudentInfoBean infoBean = new Gson().fromJson(response, StudentInfoBean.class);
                            // A null parse or code 2005 means the number is not registered. The
                            // dialog offers an invite; a tag of 1 opens the invite-friends route
                            // and any other tag just closes.
                            if (infoBean == null || infoBean.getCode() == 2005) {
                                LoadingUtils.dismissLoading();

                                DialogUtils.showDialog(mInstance,"提示","该用户未注册，请邀请好友注册后再添加亲友团成员","取消","邀请亲友团", new DialogClickListener() {
                                    @Override
                                    public void click(int tag, Dialog dialog) {
                                        if (tag==1){
                                            RouteNavigator.navigateSimple(mInstance,"0","/activity/invitefriends","0");
                                        }
                                    }
                                });

                            }else if (infoBean != null && infoBean.getCode() == 0) {

                                // Code 0 without data cannot supply an id for the next step, so
                                // the chain stops here with a toast.
                                if(infoBean.getData()==null){
                                    LoadingUtils.dismissLoading();
                                    ToastHelper.showToast("暂无数据");
                                    return;
                                }

                                // The student is kept in the field before its id is checked,
                                // continuing the chain without closing the loading indicator.
                                studentInfo = infoBean.getData();
                                checkGroupStudentId(studentInfo.getId());
                            } else {
                                LoadingUtils.dismissLoading();
                                ToastHelper.showToast(infoBean.getMsg());
                            }
                        } catch (Exception e) {
                            LoadingUtils.dismissLoading();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(message);
            }
        });
    }


    //添加亲友团
    private void addFriendToGroup(String targetUserId, String memo) {
        // The payload pairs the found student's id with the address the user typed. Both values
        // are read when the chain reaches this step, not when the button was pressed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupStudentId", targetUserId);
        map.put("friendMemo", memo);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.saveFriendshipUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                // The loading indicator closes as soon as any response arrives, before parsing, so
                // every outcome below runs with it already gone.
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AddFarBean statusSetBean = new Gson().fromJson(response, AddFarBean.class);
                            // A non-zero code shows the server message and keeps the screen open,
                            // so the user can retry.
                            if (statusSetBean == null || statusSetBean.getCode() !=0 ) {
                                ToastHelper.showToast(statusSetBean.getMsg());
                                return;
                            }

                            // The saved record's id is required because it goes into the event
                            // below.
                            if (statusSetBean.getData() == null) {
                                ToastHelper.showToast("亲友团id为空");
                                return;
                            }
                            ToastHelper.showToast(statusSetBean.getMsg());
                            // The event carries true plus the new record id, with empty strings in
                            // its other three fields. The screen is then closed.
                            EventBus.getDefault().post(new FriendsListEvent(true, statusSetBean.getData().getId(), "","",""));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(message);
            }
        });
    }


    @Override
    public void initView() {
        setPageTitle(R.string.friends_and_relatives_title);
        // This top-right text acts as a close button; its click handler in `initListeners` only
        // finishes the activity.
        baseView.topView.rightText.setText(R.string.friends_and_relatives_right_btn_text);
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_9a9a9a));
        friendsView.farLlay.setVisibility(View.GONE);

        CacheStore.getUserInfo();
        friendsView.farLlay.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The list adapter is created here rather than in `initView`.
        setupRecyclerView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking SDK before any handling.
                ViewClickInjector.viewOnClick(this, v);
                // Rapid repeat taps are ignored, so a double tap cannot finish the screen twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        friendsView.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The checks run in order: address present, phone present, phone format valid. The
                // first failure shows its toast and stops, so no dialog or request happens.
                if (TextUtils.isEmpty(memo)) {
                    ToastHelper.showToast("请先输入称呼");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.showToast("请先输手机号");
                    return;
                }

                if (!PhoneUtils.isValidPhoneNumber(phoneNumber)) {
                    ToastHelper.showToast("手机号码不正确");
                    return;
                }
                // Only the confirming choice (tag 1) proceeds. The self check runs before any
                // request, so entering the logged-in user's own cached mobile never reaches the
                // server.
                DialogUtils.showDialog(mInstance, "提示", "确认添加", "取消", "确定", new DialogClickListener() {
                    @Override
                    public void click(int tag, Dialog dialog) {
                        if (tag == 1) {

                            if(phoneNumber.equals(CacheStore.getUserInfo().getMobile())) {
                                ToastHelper.showToast("不能添加自己");
                                return;
                            }

                            queryStudentByPhone(phoneNumber);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void edtTextAddListener(String text, boolean flag) {
        if (flag) {
            phoneNumber = text;
        } else {
            memo = text;
        }
    }

    /**
     * 设置RecyclerView的适配器
     */
    private void setupRecyclerView() {
        // Without the view there is no `RecyclerView` to attach to, so the adapter is not created.
        if(friendsView==null) return;

        adapter = new FamilayAddPageRafAdapter();
        // The adapter starts with the contents of `members`.
        adapter.addData(members);
        friendsView.recyclerView.setAdapter(adapter);
    }




}
