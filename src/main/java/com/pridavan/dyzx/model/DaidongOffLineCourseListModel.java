/*
 * Fetches the offline course list for the study screen and hands a DaidongOffLineCourseAllBean to
 * the view. The endpoint is picked from the cached access token. LoadingUtils.dismiss is called
 * before either view callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.daidong.DaidongOffLineCourseAllBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongOffLineCourseListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class DaidongOffLineCourseListModel {

    private Context context;

    public DaidongOffLineCourseListModel(Context context) {
        this.context = context;
    }

    public void getStudyOfflineList(final HashMap<String, Object> map, final IDaidongOffLineCourseListView view) {

        // A cached token selects businessCourseScheduleAppListUrl. A null or empty token selects
        // businessCourseScheduleAppListSearchUrl.
        String url = ApiUrls.businessCourseScheduleAppListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.businessCourseScheduleAppListSearchUrl;
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                view.getStudyOffLineListError(errorCode, message);
            }

            @Override
            public void onSuccess(String message) {
                LoadingUtils.dismiss();
                // Parsing happens in the HTTP callback itself. A failed parse is swallowed,
                // leaving the view without a result.
                try {
                    DaidongOffLineCourseAllBean daidongIssueAnswAllBean = new Gson().fromJson(message, DaidongOffLineCourseAllBean.class);
                    view.getStudyOffLineList(daidongIssueAnswAllBean);
                } catch (Exception e) {
                }
            }
        });
    }
}
