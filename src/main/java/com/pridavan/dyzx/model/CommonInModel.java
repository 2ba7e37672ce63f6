/*
 * Loads common-question data for a CommonFrgView: one page of questions for a type, the full
 * question list, and a paged title search. Each method posts an encrypted map to its own ApiUrls
 * endpoint and sends failures to rspDataError. On success each dismisses loading, then parses the
 * body with Gson inside a Handler message and calls the matching view method. The two paged
 * lookups share CommonProblemDetailBean and the same way of building page parameters, while the
 * plain list uses CommonProblemBean.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;
import com.pridavan.dyzx.interfaces.CommonFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class CommonInModel {
    /**
     * Context used to create each ApiRequest.
     */
    private Context context;

    public CommonInModel(Context context) {
        this.context = context;
    }

    /**
     * Requests one page of questions under typeId. pageSize is the first argument to
     * HttpUtils.buildPageParams, with 15 as the second, and the result sits under "params" beside
     * "typeId". The page reaches view.reqUrlGetData as a CommonProblemDetailBean.
     */
    public void reqUrlGetData(String typeId, int pageSize, final CommonFrgView view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("typeId", typeId);
        hashMap.put("params", HttpUtils.buildPageParams(pageSize, 15));
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getQuestionListByTypeUrl);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }

            }


            @Override
            public void onSuccess(final String json) {
                // Loading is dismissed only once a body arrives; the failure path above leaves it
                // alone.
                LoadingUtils.dismiss();
                // new Handler() binds to the looper of the thread running onSuccess, so the view
                // is called from a later message on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonProblemDetailBean commonProblemDetailBean;
                        try {
                            // A body that fails to map is printed and dropped without any view
                            // callback.
                            commonProblemDetailBean = new Gson().fromJson(json, CommonProblemDetailBean.class);
                            if (view != null) {
                                view.reqUrlGetData(commonProblemDetailBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }


    /***
     * 常见问题
     *
     * @param view
     */
    public void reqUrlGetListData(final CommonFrgView view) {
        // No parameters are sent, so unlike the other two methods this request has no paging.
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getCommonQuestionUrl);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }

            }


            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonProblemBean commonProblemBean;
                        try {
                            commonProblemBean = new Gson().fromJson(json, CommonProblemBean.class);
                            if (view != null) {
                                // The list is delivered through the view's reqUrlGetListData, a
                                // callback with the same name as this request method.
                                view.reqUrlGetListData(commonProblemBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /***
     * 常见问题搜索
     *
     * @param title
     * @param view
     */
    public void searchListData(String title, int pageSize, final CommonFrgView view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The search text goes under "questionTitle" unchanged, with page parameters built the
        // same way as in reqUrlGetData.
        hashMap.put("questionTitle", title);
        hashMap.put("params", HttpUtils.buildPageParams(pageSize, 15));
        ApiRequest newInstance = ApiRequest.newInstance(context);
        // Search uses its own endpoint rather than the typed-list one.
        newInstance.setUrl(ApiUrls.selectCommentQuestionListUrl);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }

            }


            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonProblemDetailBean commonProblemDetailBean;
                        try {
                            // Search results use the same bean as the typed list but arrive
                            // through searchListData, so the view receives the two in separate
                            // methods.
                            commonProblemDetailBean = new Gson().fromJson(json, CommonProblemDetailBean.class);
                            if (view != null) {
                                view.searchListData(commonProblemDetailBean);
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
