/*
 * Issues the encrypted requests behind a family account screen: listing bound relatives, listing
 * them without virtual accounts as emergency contacts, binding an emergency contact, counting
 * mutual-help circle entries, reading an emotion bank total and counting unread messages. Each
 * call creates its own ApiRequest from the stored Context and posts the caller's map unchanged.
 * Most methods null-check the view, dismiss the loading indicator on success and parse inside a
 * posted Handler task. getHomeBankTotal instead parses and calls its view directly inside
 * onSuccess. Calls share no state and may run in any order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyGgCountBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.bean.student.HomeBankTotalBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberListView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 亲情账户
 */
public class FamilyMemberListModel {
    /**
     * Only used to build ApiRequest instances; nothing else reads it.
     */
    private Context context;

    public FamilyMemberListModel(Context context) {
        this.context = context;
    }

    /**
     * 亲情账户-绑定亲人-查询绑定亲人列表
     */
    public void getListData(HashMap<String, Object> map, IFamilyMemberListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.familyMemberListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // List failures go to a list-specific error callback rather than rspError, so the
                // view can tell them apart from other calls on the same interface.
                if (view != null)
                    view.rspListError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                // The parse and view call run later on the Looper of the thread that received the
                // response, not inside onSuccess itself.
                new Handler().post(() -> {
                    try {
                        // Parse errors are caught and printed, leaving the view without any
                        // callback for this request.
                        FamilyMemberListBean bean = new Gson().fromJson(response, FamilyMemberListBean.class);
                        if(view != null){
                            view.rspListData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 紧急联系人列表 ‘- 查询亲情绑定排除虚拟账号列表API
     */
    public void getEmergencyListData(HashMap<String, Object> map, IFamilyMemberListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // The response has the same shape as in getListData and is parsed into
        // FamilyMemberListBean. It goes to the urgent-list callbacks, so both lists can load on
        // one view without their results mixing.
        apiRequest.setUrl(ApiUrls.familyMemberListNotVirtualUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspUrgentListError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        FamilyMemberListBean bean = new Gson().fromJson(response, FamilyMemberListBean.class);
                        if(view != null){
                            view.rspUrgentListData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 设置紧急联系人 -- 紧急联系人绑定API
     */
    public void setEmergencyListData(HashMap<String, Object> map, IFamilyMemberListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // Binding posts the caller's map as the body; the reply is only a BaseBean status,
        // delivered through setUrgentListData.
        apiRequest.setUrl(ApiUrls.setEmergencyContactUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.setUrgentListError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if(view != null){
                            view.setUrgentListData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 查询互助圈亲人数据条数
     */
    public void getFriendshipGroupGrowingCount(HashMap<String, Object> map, IFamilyMemberListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.friendshipGroupGrowingCountUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // Count failures use the generic rspError, unlike the list calls above.
                if (view != null)
                    view.rspError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        // The count arrives as a FamilyGgCountBean and reaches the view through
                        // rspfriendshipGroupGrowingCount.
                        FamilyGgCountBean bean = new Gson().fromJson(response, FamilyGgCountBean.class);
                        if(view != null){
                            view.rspfriendshipGroupGrowingCount(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 查询情感银行总额
     */
    public void getHomeBankTotal(HashMap<String, Object> map, IEmotionBankTotalView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getHomeBankTotalUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // This view must be non-null: it is called directly on both the failure and the
                // success path.
                view.getEmoTotalError(errCode,msg);
            }

            @Override
            public void onSuccess(String s) {
                // Parsing and delivery happen synchronously inside onSuccess, with no posted task
                // and no loading dismiss; a parse failure produces no callback.
                try {
                    HomeBankTotalBean bean = new Gson().fromJson(s, HomeBankTotalBean.class);
                    view.getEmoTotalSuccess(bean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 查询未读消息数量
     */
    public void getNewMsgCount(HashMap<String, Object> map, IFamilyMemberListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // Same unread-count endpoint as FamilyTrackListModel.getNewMsgCount, but results go to
        // IFamilyMemberListView.
        apiRequest.setUrl(ApiUrls.countNewMessageUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspUrgentListError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        // The count bean reaches the view through rspNewMsgCount once it parses.
                        FamilyTrackNewMsgCountBean bean = new Gson().fromJson(response, FamilyTrackNewMsgCountBean.class);
                        if(view != null){
                            view.rspNewMsgCount(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
