/*
 * Reports the app being entered and left to the server. Each of the two methods posts an empty
 * parameter map to its own time-record endpoint and hands the parsed BaseBean, or the error, to an
 * AppManageView. The only state shared between calls is the Context used to build each ApiRequest;
 * every call creates a fresh request and a fresh Gson.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.AppManageView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class AppManageModel {

    private Context context;

    public AppManageModel(Context context) {
        this.context = context;
    }

    /**
     * Posts to the end-of-app time record URL. The view may be null: the request still runs, and a
     * failure is then only logged.
     */
    public void exitApp(AppManageView view){

        HashMap<String, Object> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.endStudentAppTimeRecordUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                // Joins code and message with dashes before the view is told, e.g. 500 and
                // "timeout" become "500--errmsg:--timeout".
                Logger2.error("App", errorNo + "--" + "errmsg:--" + errmsg);
                if (null != view) {
                    view.rspDataError(errorNo, errmsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    // Parsing runs inline in the callback; if it throws, the trace is printed and
                    // the view gets neither success nor error.
                    BaseBean ageInfoBean = gson.fromJson(result, BaseBean.class);
                    if (null != view) {
                        view.rspDataSuccess(ageInfoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Same flow as exitApp, differing only in the endpoint: this one posts to the in-app time
     * record URL.
     */
    public void intoApp(AppManageView view){

        HashMap<String, Object> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addStudentInAppTimeRecordUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                Logger2.error("App", errorNo + "--" + "errmsg:--" + errmsg);
                if (null != view) {
                    view.rspDataError(errorNo, errmsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(result, BaseBean.class);
                    if (null != view) {
                        view.rspDataSuccess(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
