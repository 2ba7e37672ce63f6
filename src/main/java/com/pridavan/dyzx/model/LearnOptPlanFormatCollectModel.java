/*
 * Provides the dictionary lookup, user-info fetch and plan submission calls for a learning-plan
 * form, each reporting to a view callback. Every method creates an ApiRequest from the stored
 * context and sends an encrypted request. On success it dismisses the loading indicator and posts
 * Gson parsing and the view callback to a Handler on the calling thread's looper. On failure it
 * passes the code and message to the view's error method, skipping it when the view is null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.bean.student.LearnPlanUserInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanConIoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanSubmitInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUserInfoView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class LearnOptPlanFormatCollectModel {
    /**
     * Only state held; passed to ApiRequest.newInstance for each call.
     */
    private Context context;

    public LearnOptPlanFormatCollectModel(Context context) {
        this.context = context;
    }

    // 获取数据字典列表，参数为dictionType
    public void getFamInfoDictionData(HashMap<String, Object> map, final ILearnOptPlanConIoView view) {
        // The map must contain dictionType. Its string value fills the "@1" placeholder in the URL
        // template, and the full map is still sent as the encrypted GET's parameters.
        String dictKey = map.get("dictionType").toString();
        String url = TextUtils.replace(ApiUrls.dictDataTypeFourthUrl, new String[]{"@1"}, new String[]{dictKey}).toString();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanCinfoDataError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                // The loading indicator is dismissed only when a response arrives; failures leave
                // dismissal to the caller.
                LoadingUtils.dismiss();
                // The no-argument Handler uses the current thread's looper, so the callback runs
                // in a later message on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnPlanDictionInfoBean base = new Gson().fromJson(responseInfo, LearnPlanDictionInfoBean.class);
                            if (view != null) {
                                view.rspLearOptPlanCinfoData(base);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 获取学习计划用户信息数据
    public void getFamLearnPlanUserInfoData(HashMap<String, Object> map, final ILearnOptPlanUserInfoView view) {
        // Encrypted POST of the caller's map to the user-info endpoint, parsed into
        // LearnPlanUserInfoBean.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getPerfectInfoUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanUinfoDataError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnPlanUserInfoBean base = new Gson().fromJson(responseInfo, LearnPlanUserInfoBean.class);
                            if (view != null) {
                                view.rspLearOptPlanUinfoData(base);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 提交学习计划信息
    public void submitFamLearnPlanSubmitData(HashMap<String, Object> map, final ILearnOptPlanSubmitInfoView view) {
        // Encrypted POST to the update endpoint. The reply is parsed only as a BaseBean, so any
        // result detail beyond that bean's fields is not passed to the view.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.updatePerfectInfoUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanSubmitInfoError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                // Same dismiss-then-post sequence; parse errors are swallowed after printing.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean base = new Gson().fromJson(responseInfo, BaseBean.class);
                            if (view != null) {
                                view.rspLearOptPlanSubmitInfoData(base);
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
