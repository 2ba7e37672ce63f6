/*
 * Loads the accompany-study course list and delivers it as a DaidongOnLineCourseAllBean. The URL
 * is chosen from the cached access token before posting the caller's map. Both response paths call
 * LoadingUtils.dismiss before the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.daidong.DaidongOnLineCourseAllBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCourseListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class DaidongCourseListModel {

    private Context context;

    public DaidongCourseListModel(Context context) {
        this.context = context;
    }

    /**
     * With a token the request goes to selecteAccompanyStudyCourseAppAllUrl. A null or empty token
     * sends it to courseScheduleInfoAllUrl instead.
     */
    public void getSeminarDetailList(HashMap<String, Object> map, final IDaidongCourseListView view) {
        String url = ApiUrls.selecteAccompanyStudyCourseAppAllUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.courseScheduleInfoAllUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Dismissal comes first on both paths, so it happens even if the view call or the
                // later parse throws.
                LoadingUtils.dismiss();
                view.getSeminarDetailInfoError(errorCode, message);
            }

            @Override
            public void onSuccess(String message) {
                LoadingUtils.dismiss();
                try {
                    // Parsed directly inside the HTTP callback with no re-posting. A parse failure
                    // is swallowed and produces no view call.
                    DaidongOnLineCourseAllBean courseAllBean = new Gson().fromJson(message, DaidongOnLineCourseAllBean.class);
                    view.getSeminarDetailInfo(courseAllBean);
                } catch (Exception e) {
                }
            }
        });
    }

}
