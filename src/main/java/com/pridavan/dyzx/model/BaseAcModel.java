/*
 * Sends chapter watch progress and checks whether a course has family rights, reporting both
 * through one IBaseAcView that may be null. Progress replies reach the view as the raw string. The
 * rights check hides the loading indicator, then parses into CheckIsHavingFamilyRightsBean in a
 * later Handler message.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.professionalcourse.IBaseAcView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class BaseAcModel {

    private Context context;

    public BaseAcModel(Context context) {
        this.context = context;
    }

    /**
     * When isUsed is false it returns before building any request, so no view callback fires.
     */
    public void addStudentLearnProgressNew(String itemId, long duration, String isTrial, boolean isUsed, IBaseAcView view) {
        if (!isUsed) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", itemId);
        // duration becomes its decimal string, e.g. 125 gives "125"; isTrial is sent under the key
        // isTraining.
        params.put("watchLength", duration + "");
        params.put("isTraining", isTrial);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addStudentLearnProgressNewUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                if (null != view) {
                    view.getChaptersNewError(errorNo, errmsg);
                }
            }

            @Override
            public void onSuccess(final String result) {
                if (null != view) {
                    // The response is passed on unparsed, so the view has to decode it itself.
                    view.getSlpNewData(result);
                }
            }
        });
    }

    public void getCheckIsHavingFamilyRights(String courseId, IBaseAcView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.checkIsHavingFamilyRightsUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                if (null != view) {
                    view.getRightsListDataError(errorNo, errmsg);
                }
            }

            @Override
            public void onSuccess(final String result) {
                // Loading is hidden only on success, before parsing is queued; the failure path
                // does not hide it here.
                LoadingUtils.hide();
                // new Handler() uses the looper of the thread running onSuccess, so parsing and
                // getRightsListData happen in a later message. If parsing throws, the trace is
                // printed and the view gets no callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CheckIsHavingFamilyRightsBean shopFamilyInfoBean = gson.fromJson(result, CheckIsHavingFamilyRightsBean.class);
                            if (null != view) {
                                view.getRightsListData(shopFamilyInfoBean);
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
