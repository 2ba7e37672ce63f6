/*
 * Wraps three encrypted POST calls for a family growth screen: consultation statistics, course
 * statistics and deleting a comment reply. Each method builds a fresh ApiRequest from the stored
 * Context, sets the endpoint and sends the caller's map unchanged. Errors go straight to rspError.
 * A successful body is parsed with Gson inside a Handler task and handed to the matching view
 * method.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamGroConsultStatisBean;
import com.pridavan.dyzx.bean.student.FamGroCourseStatisBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowthNewView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyTrackListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 家人中心-临床流程-家人成长
 */
public class FamilyGrowthNewModel {
    /**
     * Used only to create each ApiRequest; the model keeps no other state, so its methods can be
     * called in any order or overlap.
     */
    private Context context;

    public FamilyGrowthNewModel(Context context) {
        this.context = context;
    }


    /**
     * 咨询统计
     */
    public void getConsultStatisData(HashMap<String, Object> map, IFamilyGrowthNewView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.consultStatisticsUrl);
        // The map is sent as the request body without added or checked keys, so the caller must
        // supply every parameter the endpoint needs.
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspError(errCode,msg);
            }

            @Override
            public void onSuccess(final String response) {
                // Dismissed before parsing, so the indicator closes even when the body later fails
                // to parse.
                LoadingUtils.dismiss();
                // Handler() binds to the Looper of the thread running this callback and throws if
                // that thread has none; the parse and view call run later on that thread's queue,
                // after onSuccess returns.
                new Handler().post(() -> {
                    try {
                        // A body Gson cannot map throws here and is caught below, so the view then
                        // gets neither data nor an error.
                        FamGroConsultStatisBean bean = new Gson().fromJson(response, FamGroConsultStatisBean.class);
                        // A null view is allowed: the request still runs and its result is
                        // dropped.
                        if(view != null){
                            view.rspConsultStatisData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 课程统计
     */
    public void getCourseStatisData(HashMap<String, Object> map, IFamilyGrowthNewView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.courseStatisticsUrl);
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
                        // Same flow as the consultation statistics call; only the endpoint and the
                        // parsed bean type differ.
                        FamGroCourseStatisBean bean = new Gson().fromJson(response, FamGroCourseStatisBean.class);
                        if(view != null){
                            view.rspCourseStatisData(bean);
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
                        // Deletion returns only the generic BaseBean status, which is passed to
                        // delComment for the view to inspect.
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
