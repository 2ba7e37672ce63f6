/*
 * Issues the encrypted POST requests behind a student home and study area: a carousel, the collect
 * and hot-course lists, evaluation results and two live-stream plans. Each method targets one
 * ApiUrls endpoint through a fresh ApiRequest and reports to its own view interface. The carousel,
 * evaluation and live methods parse with fastjson inside AndroidUtilities.post. The two list
 * methods parse with Gson directly in onSuccess, on whatever thread delivers it. No view is
 * null-checked here, so every caller must pass a non-null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.bean.student.home.EvaluationResultsBean;
import com.pridavan.dyzx.bean.student.home.HomeLiveBean;
import com.pridavan.dyzx.bean.student.home.RecommendLiveBean;
import com.pridavan.dyzx.bean.student.study.CollectListBean;
import com.pridavan.dyzx.bean.student.study.HotListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.ICollectListView;
import com.pridavan.dyzx.interfaces.minemodule.IHotListView;
import com.pridavan.dyzx.interfaces.studyhome.IEvaluationResultsView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

public class CollectListModel {

    /**
     * Context used to create each ApiRequest.
     */
    private Context context;

    public CollectListModel(Context context) {
        this.context = context;
    }


    /**
     * studentHomeFragment轮播
     */
    public void getCarousel(final IkingKongCarouselView studentView) {
        // No parameters are sent for the carousel.
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.kingKongCarouselV4Url);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // This failure path makes no LoadingUtils.dismiss() call, unlike
                // getEvaluationResults and the two live-plan methods.
                studentView.getCarouselError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // Parsing is deferred through AndroidUtilities.post rather than run inline. A
                // fastjson parse error is printed, and getCarousel is not called.
                AndroidUtilities.post(() -> {
                    CarouselBean carouselBean;
                    try {
                        carouselBean = JSON.parseObject(json, CarouselBean.class);
                        studentView.getCarousel(carouselBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        });
    }

    /***
     * 收藏列表
     *
     * @param params
     * @param view
     */
    public void getCollectListData(HashMap<String, Object> params, final ICollectListView view) {
        // The caller's map is posted as is, so any paging keys must already be in it.
        String url = ApiUrls.selectCollectRecordListUrl;
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(url);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
                // Failure runs three steps in order: a log line under tag "devtag", the view's
                // error callback, then a tip toast showing the same server message.
                Log.i("devtag", "onFailure: " + errorMsg);
                view.rspCollectListError(errorCode, errorMsg);
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // rspCollectListSuccess fires before parsing. The view is therefore told the
                // request succeeded even when the body then fails to map and rspCollectListData
                // never runs.
                view.rspCollectListSuccess();
                CollectListBean collectListBean;
                try {
                    // The body is parsed inline on the callback's thread, not deferred like the
                    // fastjson methods in this class.
                    collectListBean = new Gson().fromJson(json, CollectListBean.class);
                    view.rspCollectListData(collectListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /***
     * 获取资质评估列表评估结果
     *
     */
    public void getEvaluationResults(HashMap<String, Object> params, final IEvaluationResultsView view) {
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.prtTyAiEvaResUrl);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Loading is dismissed only on this failure path; the success path leaves it to
                // the view.
                LoadingUtils.dismiss();
                view.getEvaluationResultsError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(() -> {
                    EvaluationResultsBean bean;
                    try {
                        bean = JSON.parseObject(json, EvaluationResultsBean.class);
                        view.getEvaluationResults(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        });
    }

    /***
     * 热门课程收藏列表
     *
     * @param params
     * @param view
     */
    public void getHotListData(HashMap<String, Object> params, final IHotListView view) {
        // Same flow as getCollectListData, but against the hot-course endpoint and mapped to
        // HotListBean. The view interface reuses the collect-list callback names.
        String url = ApiUrls.selectHotCourseUrl;
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(url);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
                Log.i("devtag", "onFailure: " + errorMsg);
                view.rspCollectListError(errorCode, errorMsg);
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                view.rspCollectListSuccess();
                HotListBean hotListBean;
                try {
                    hotListBean = new Gson().fromJson(json, HotListBean.class);
                    view.rspCollectListData(hotListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /***
     * Home的直播页面
     *
     * @param view
     */
    public void getLivePlan(final IStudentHomeLivePlanView view) {
        // The map stays empty, so no parameters are sent for the home live plan.
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiRequest newApi = ApiRequest.newInstance(context);
        newApi.setUrl(ApiUrls.newHomePageLiveStreamPlanUrl);
        newApi.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                view.getLivePlanError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // Loading is dismissed on both paths, and here before anything is parsed.
                LoadingUtils.dismiss();
                AndroidUtilities.post(() -> {
                    try {
                        // The body is parsed twice: first as a generic object to read "code", then
                        // into HomeLiveBean only when that code is the string "0". fastjson's
                        // getString also gives "0" for a numeric 0. A missing code gives null, and
                        // TextUtils.equals then returns false. Any other code, or any exception,
                        // ends silently with no view callback.
                        if (TextUtils.equals("0", JSON.parseObject(json).getString("code"))) {
                            HomeLiveBean homeLiveBean = JSON.parseObject(json, HomeLiveBean.class);
                            view.getLivePlan(homeLiveBean);
                        }

                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 获取推荐直播
     *
     * @param view
     */
    public void getRecommendLive(HashMap<String, Object> params, final IRecommendLivePlanView view) {
        // Unlike getLivePlan, caller parameters are sent and the code is not checked: the whole
        // body goes to RecommendLiveBean whatever its code.
        ApiRequest newApi = ApiRequest.newInstance(context);
        newApi.setUrl(ApiUrls.hmAppStmRecLvUrl);
        newApi.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                // Failures are reported through the view's getLivePlanError method, the same name
                // the home live plan uses.
                view.getLivePlanError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(() -> {
                    RecommendLiveBean recommendLiveBean;
                    try {
                        recommendLiveBean = JSON.parseObject(json, RecommendLiveBean.class);
                        view.getLivePlan(recommendLiveBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        });
    }
}
