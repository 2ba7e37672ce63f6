/*
 * Loads the offline course schedule list, choosing among four endpoints by the list type and by
 * whether an access token is cached. The Gson-parsed StudyOfflineListNewBean is passed to the
 * view, and the caller supplies the full request body.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class StudyOffLineModel {
    private Context context;

    public StudyOffLineModel(Context context) {
        this.context = context;
    }

    /**
     * 获取线下课程列表，未登录时使用未登录接口
     */
    public void getStudyOfflineList(HashMap<String, Object> params, int type, IStudyOffLineListView iStudyOffLineListView) {
        // type 0 picks the Sub pair of URLs and any other value picks the plain pair. Within each
        // pair, an empty or null access token swaps in the Search variant used when not logged in.
        // For example, type 1 with no token posts to businessCourseScheduleAppListSearchUrl.
        String url;
        if (type == 0) {
            url = ApiUrls.businessCourseScheduleAppListSubUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.businessCourseScheduleAppListSubSearchUrl;
            }
        } else {
            url = ApiUrls.businessCourseScheduleAppListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.businessCourseScheduleAppListSearchUrl;
            }
        }
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                iStudyOffLineListView.getStudyOffLineListError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                // No code check and no loading handling are done here. Any body Gson can map
                // reaches getStudyOffLineList, while a parse exception produces no callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineListNewBean data = new Gson().fromJson(json, StudyOfflineListNewBean.class);
                            iStudyOffLineListView.getStudyOffLineList(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }
}
