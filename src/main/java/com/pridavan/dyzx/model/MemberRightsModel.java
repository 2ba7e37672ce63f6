/*
 * Serves the member-rights screens: the CnRsdCd check, the content of one right, and the rights
 * list, all posted through ApiRequest.postEncrypted. The content and list requests pick a separate
 * endpoint when CacheStore holds no access token. On success they dismiss the loading indicator
 * before posting Gson parsing and delivery through a Handler. Every method here also reports a
 * parse failure to the view as an error with code -1 and a fixed message, and skips a null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberRightsView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class MemberRightsModel {
    private Context context;

    public MemberRightsModel(Context context) {
        this.context = context;
    }

    /**
     * Unlike the other two methods, this one parses directly in onSuccess, without a Handler post
     * or LoadingUtils.dismiss.
     */
    public void checkCnRsdCd(Map<String, Object> map, IMemberCheckCnRsdCdView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.checkCnRsdCdUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspCnRsdCdDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    CheckCnRsdCdBean camp = gson.fromJson(result, CheckCnRsdCdBean.class);
                    if (view != null) view.rspCnRsdCdData(camp);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while parsing, or thrown from rspCnRsdCdData itself, are
                    // turned into rspCnRsdCdDataError with code -1.
                    if (view != null) view.rspCnRsdCdDataError(-1, "数据解析失败");
                }
            }
        });
    }

    public void getMemberRightsContent(String id, IMemberRightsView view) {
        // studentId is added only when CacheStore returns a non-empty value, so the request may go
        // out without a studentId field.
        HashMap<String, Object> map = new HashMap<>();
        String studentId = CacheStore.getStudentId();
        if (!TextUtils.isEmpty(studentId)) {
            map.put("studentId", studentId);
        }
        String url;
        // The id travels differently by login state. Without a token it goes into the body as
        // rightsId and the request goes to getMemberRightsContentApiUrl. With a token it is
        // appended to memberRightsContentUrl, so id "7" gives memberRightsContentUrl + "7" and no
        // rightsId field is sent.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getMemberRightsContentApiUrl;
            map.put("rightsId", id);
        } else {
            url = ApiUrls.memberRightsContentUrl + id;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspMemberRightsContentError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // Parsing runs as a later message on the Looper of the thread running onSuccess,
                // after the loading indicator has already been dismissed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MemberRightsContentBean medalListBean = gson.fromJson(result, MemberRightsContentBean.class);
                            if (view != null) view.rspMemberRightsContent(medalListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed parse reaches the same error callback as a network failure,
                            // and only the code -1 tells them apart.
                            if (view != null) view.rspMemberRightsContentError(-1, "数据解析失败");
                        }
                    }
                });
            }
        });
    }

    //获取权益列表
    public void getMemberRightsList(HashMap<String, Object> map, IMemberRightsView view) {
        // No cached token (null or empty) selects memberRightsListApiUrl. The caller's map is
        // posted unchanged to either endpoint.
        String url = ApiUrls.memberRightsListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.memberRightsListApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspMemberRightsListError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MemberRightsListBean memberRightsListBean = gson.fromJson(result, MemberRightsListBean.class);
                            if (view != null)
                                view.rspMemberRightsList(memberRightsListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // As with the content request, a parse error is reported with code -1
                            // rather than dropped.
                            if (view != null)
                                view.rspMemberRightsListError(-1, "数据解析失败");
                        }
                    }
                });
            }
        });
    }
}
