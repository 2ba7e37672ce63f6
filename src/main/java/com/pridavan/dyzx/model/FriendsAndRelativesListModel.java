/*
 * Sends the friend-and-relative group requests: editing a member's memo, paging through the member
 * list and quitting the group. Each method builds a parameter map, creates a fresh ApiRequest
 * bound to the stored Context, posts it encrypted to its own URL and answers through the
 * IFriendsAndRelativesListView it was given. Failures go straight to rspDataError. Successes
 * dismiss the loading indicator, then post a Runnable that parses the body with Gson and calls the
 * matching view method. A null view is skipped on both paths, and a body that fails to parse is
 * only printed, so the view then hears nothing.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFriendsAndRelativesListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class FriendsAndRelativesListModel {

    /**
     * Used in this class only to create each ApiRequest, and held for the model's whole lifetime.
     */
    private Context context;

    public FriendsAndRelativesListModel(Context context) {
        this.context = context;
    }

    //编辑用户备注名
    public void editFriendMemo(String id,String groupStudentId,String friendMemo, IFriendsAndRelativesListView view) {
        // The three arguments are sent exactly as given; none is checked here for null or empty
        // values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("groupStudentId",groupStudentId);
        map.put("friendMemo",friendMemo);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.editFriendMemoUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                // onFailure does not dismiss the loading indicator; only the success path below
                // calls LoadingUtils.dismiss.
                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                // new Handler() binds to the Looper of the thread running onSuccess, so the parse
                // and the view call run on a later turn of that thread's message queue, not inside
                // the callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(t,BaseBean.class);
                            if (null != view) {
                                // The same id, groupStudentId and friendMemo that were sent are
                                // handed back with the parsed result, so the view can match the
                                // reply to the entry it edited.
                                view.editFriendMemoData(id,groupStudentId,friendMemo,bean);
                            }

                        } catch (Exception e) {
                            // A parse failure is only printed; the view gets neither data nor an
                            // error call.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
//获取群成员列表
    public void getMemberList(int pageNum,String groupId,IFriendsAndRelativesListView view){
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 15 and the caller can't change it, so each call asks for one
        // block of up to 15 members, chosen by pageNum.
        map.put("pageNum", pageNum);
        map.put("pageSize",15);
        map.put("friendMemo",groupId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getFriendshipMemberListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is parsed as MemberListBean rather than BaseBean, because
                            // this call returns list data and not just a status.
                            MemberListBean bean = new Gson().fromJson(t,MemberListBean.class);
                            if (null != view) {
                                view.getMemberListData(bean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //退出亲友群
    public void qurtFriendshipGroup(IFriendsAndRelativesListView view){
        // The quit request carries an empty map, so nothing passed here chooses which group is
        // left.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.quitFriendshipGroupUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(t,BaseBean.class);
                            if (null != view) {
                                // No arguments are echoed back here, unlike editFriendMemoData;
                                // the view gets only the parsed result.
                                view.qurtFriendshipGroupData(bean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
