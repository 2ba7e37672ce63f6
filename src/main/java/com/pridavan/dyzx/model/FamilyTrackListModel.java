/*
 * Backs a family track feed: a paged encrypted GET for entries, plus encrypted POSTs that add a
 * comment, delete a comment reply and fetch the unread message count. Each method builds its own
 * ApiRequest and passes the caller's map through. Failures go to rspError and parsed successes to
 * a per-call method on IFamilyTrackListView, with every view call guarded by a null check. Success
 * bodies are parsed inside a Handler task posted to the Looper of the thread running the callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyTrackListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 家人足迹
 */
public class FamilyTrackListModel {
    /**
     * Only used to construct each ApiRequest.
     */
    private Context context;

    public FamilyTrackListModel(Context context) {
        this.context = context;
    }

    /**
     * 家人动态
     */
    public void getTrackListData(HashMap<String, Object> map, IFamilyTrackListView view) {
        // The paging and family keys are read from the map and echoed into the URL.
        String listUrl = ApiUrls.footprintListUrl;
        String pageNum = String.valueOf(map.get("pageNum"));
        String pageSize = String.valueOf(map.get("pageSize"));
        String familyId = String.valueOf(map.get("familyId"));
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // For example, pageNum 1, pageSize 20 and familyId 8 give
        // ?pageNum=1&pageSize=20&familyId=8; a missing key appears as null.
        apiRequest.setUrl(listUrl + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&familyId=" + familyId);
        // The same map is also passed to getEncrypted, so any extra keys in it travel with the
        // request.
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspError(errCode, msg);
            }

            @Override
            public void onSuccess(final String response) {
                // Dismissed before the posted parse, so the indicator closes even if parsing
                // fails.
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        FamilyTrackListBean bean = new Gson().fromJson(response, FamilyTrackListBean.class);
                        if (view != null) {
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
     * 发送评论
     */
    public void sendComment(HashMap<String, Object> map, IFamilyTrackListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // Adds a comment; all body keys come from the caller's map.
        apiRequest.setUrl(ApiUrls.addCommentUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspError(errCode, msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        // Only the generic status bean comes back, and sendComment leaves the
                        // reaction to the view.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (view != null) {
                            view.sendComment(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 查询未读消息数量
     */
    public void getNewMsgCount(HashMap<String, Object> map, IFamilyTrackListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // Same endpoint as FamilyMemberListModel.getNewMsgCount, but errors here go to the generic
        // rspError.
        apiRequest.setUrl(ApiUrls.countNewMessageUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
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

    /**
     * 删除评论回复
     */
    public void deleteComment(HashMap<String, Object> map, IFamilyTrackListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // Same request and handling as FamilyGrowthNewModel.deleteComment, so both reach one
        // endpoint and the delComment callback.
        apiRequest.setUrl(ApiUrls.removeCommentReviewUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspError(errCode, msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                new Handler().post(() -> {
                    try {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (view != null) {
                            view.delComment(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
