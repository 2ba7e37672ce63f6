/*
 * Sends three encrypted requests for the offline-class screens: one POST that submits an
 * application map, and two GETs that fetch label dictionaries. Each result goes to a view
 * interface. Every method builds a fresh ApiRequest from the stored context, sets its URL and
 * registers a callback that first dismisses the shared loading indicator. On success the callback
 * posts a Runnable that parses the JSON body with Gson into a bean and delivers it. The two GETs
 * read their dictionary type from the "lableType" entry of the same map they send and put it in
 * place of "@1" in a URL template.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.ActionNewTabLableBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionNewTabLableView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class ActionNewModel {
    /**
     * Context handed to ApiRequest.newInstance on every call; the model holds no other state, so
     * one instance can serve many requests.
     */
    private Context context;

    public ActionNewModel(Context context) {
        this.context = context;
    }
    /**
     * Posts the caller's map unchanged to the conference-group application URL. Failure reports
     * the code and message; success reports a parsed ApplyFroTeacheringBean. Both paths close the
     * loading indicator before reporting.
     */
    public void applyForTeachering(HashMap<String, Object> map, final IApplyForTeachingView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.applyConferenceGroupUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // The view must be non-null, because this error path calls it without the check
                // the success path makes.
                LoadingUtils.dismissLoading();
                view.getDataError(code, msg);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                // A no-argument Handler binds to the Looper of the thread running onSuccess, so
                // parsing and delivery run as a later message on that thread; the constructor
                // throws if that thread has no Looper.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ApplyFroTeacheringBean responseBean = new Gson().fromJson(data, ApplyFroTeacheringBean.class);
                            if (view != null) {
                                view.getDataSuccess(responseBean);
                            }
                        } catch (Exception e) {
                            // Reached when the body cannot be parsed: the trace is printed and the
                            // view gets neither a success nor an error call.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    public void getActionTabLables(HashMap<String, Object> map, final IActionNewTabLableView view) {
        // The map must hold a String under "lableType", or the cast throws ClassCastException; the
        // same map is still sent as the request data.
        String type = (String) map.get("lableType");
        // Every "@1" in the template is replaced by the type, so a type "abc" turns a template
        // ending in "/@1" into one ending in "/abc".
        String url = TextUtils.replace(ApiUrls.dictDataTypeUrl, new String[]{"@1"}, new String[]{type}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                view.getTabLableDataError(code, msg);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionNewTabLableBean responseBean = new Gson().fromJson(data, ActionNewTabLableBean.class);
                            if (view != null) {
                                view.getTabLableDataSuccess(responseBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * Same flow as getActionTabLables, but against the second dictionary template, parsing into
     * LableDictionBean and reporting through the post-label callbacks.
     */
    public void getLoPolPubCoruPostDiction(HashMap<String, Object> map, final ILoPolPubCoruPostLableView view) {
        String type = (String) map.get("lableType");
        String url = TextUtils.replace(ApiUrls.dictDataTypeSecondUrl, new String[]{"@1"}, new String[]{type}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                view.getPostLableDataError(code, msg);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LableDictionBean responseBean = new Gson().fromJson(data, LableDictionBean.class);
                            if (view != null) {
                                view.getPostLableDataSuccess(responseBean);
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
