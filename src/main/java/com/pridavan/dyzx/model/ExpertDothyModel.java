/*
 * Backs the expert subscription screens. It submits a rights-based consult answer and loads the
 * banner, bookable dates and time slots, issue labels, the subscription count, age-based labels
 * and the subscription list. Every method posts the caller's map through a new encrypted
 * ApiRequest built from the stored Context. The methods that read the banner, labels, count or
 * list switch to a second endpoint when CacheStore holds no access token. Each success handler
 * wraps Gson parsing and the view callback in a Runnable for AndroidUtilities.post. All but
 * getKnowledgeGrapByAge report unparsable bodies as a null bean, and network failures go to the
 * view's error method with code and message.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeDateBean;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeTimeBean;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsCountBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultAnswerByRightsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertDothyListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeDateView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeTimeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class ExpertDothyModel {
    /**
     * Set once in the constructor and used only to create each ApiRequest.
     */
    private Context context;

    public ExpertDothyModel(Context context) {
        this.context = context;
    }

    /**
     * 权益已约未提问数据提交
     */
    public void addExpertConsultAnswerByRights(Map<String, Object> requestParams, final IExpertConsultAnswerByRightsView view) {
        // A submission always uses this single endpoint; there is no token-based fallback as in
        // the read methods below.
        String url = ApiUrls.addExpertConsultAnswerByRightsUrl;
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertAbrDataError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into BaseStringBean; a malformed body reaches the view as
                            // null through getExpertAbrData rather than getExpertAbrDataError, so
                            // the view must null-check before reading the result.
                            BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
                            view.getExpertAbrData(bean);
                        } catch (Exception e) {
                            view.getExpertAbrData(null);
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取专家 banner数据
     */
    public void getExperAdviceBanner(final HashMap<String, Object> requestParams, final IExpertAdviceBannerView view) {
        String url = ApiUrls.homePageCarouselNewUrl;
        // TextUtils.isEmpty treats a null token like an empty one, so both cases take
        // homePageCarouselNewApiUrl instead of homePageCarouselNewUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.homePageCarouselNewApiUrl;
        }
        ApiRequest mApiRequest = ApiRequest.newInstance(context);
        mApiRequest.setUrl(url);
        mApiRequest.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertAdviceBannerError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                // The parse and callback run in a Runnable handed to AndroidUtilities.post, as in
                // every success handler in this class, rather than inline in onSuccess.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeBannerNewBean bean = new Gson().fromJson(json, HomeBannerNewBean.class);
                            view.getExpertAdviceBannerData(bean);
                        } catch (Exception e) {
                            // A parse failure reaches getExpertAdviceBannerData as null, so the
                            // banner view sees null both for an empty body and for an unparsable
                            // one.
                            view.getExpertAdviceBannerData(null);
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取可预约日期
     */
    public void getExperSubscribeDate(final Map<String, Object> requestParams, String dateId, final IExpertSubscribeDateView view) {
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        // Uses selectScheduleDateByTeacherIdUrl whatever the token state, and posts requestParams
        // exactly as the caller built it.
        String url = ApiUrls.selectScheduleDateByTeacherIdUrl;
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertSubscribeDateError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Gson returns null for an empty body, so getExpertSubscribeDate may
                            // receive null from this line as well as from the catch below.
                            ExpertSubscribeDateBean bean = new Gson().fromJson(json, ExpertSubscribeDateBean.class);
                            view.getExpertSubscribeDate(bean);
                        } catch (Exception e) {
                            view.getExpertSubscribeDate(null);
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取可预约时间段
     */
    public void getExperSubscribeTime(final Map<String, Object> requestParams, String dateId, final IExpertSubscribeTimeView view) {
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        // Uses remaindScheduleTimeListUrl whatever the token state; like the date request, only
        // requestParams is posted.
        String url = ApiUrls.remaindScheduleTimeListUrl;
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertSubscribeTimeError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertSubscribeTimeBean bean = new Gson().fromJson(json, ExpertSubscribeTimeBean.class);
                            // The time-slot bean goes to IExpertSubscribeTimeView, separate from
                            // the date view, and a malformed body arrives there as null.
                            view.getExpertSubscribeTime(bean);
                        } catch (Exception e) {
                            view.getExpertSubscribeTime(null);
                        }
                    }
                });

            }
        });
    }

    public void getExpertIssueLabelList(final HashMap<String, Object> requestParams, final IExpertIessueView view) {
        String url = ApiUrls.getAllBaseKnowledgeGrapUrl;
        // With no cached token, the labels come from getAllBaseKnowledgeGrapApiUrl instead of
        // getAllBaseKnowledgeGrapUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getAllBaseKnowledgeGrapApiUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertIessueListError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into the same AgeLabelListBean type that
                            // getKnowledgeGrapByAge uses, but delivered through IExpertIessueView
                            // and with null on a parse failure.
                            AgeLabelListBean bean = new Gson().fromJson(json, AgeLabelListBean.class);
                            view.getExpertIessueList(bean);
                        } catch (Exception e) {
                            view.getExpertIessueList(null);
                        }
                    }
                });

            }
        });
    }

    public void getExpertTotalCount(HashMap<String, Object> requestParams, final IExpertCountView view) {
        String url = ApiUrls.expertSupportCountUrl;
        // The count switches to expertSupportCountNoLoginUrl when no token is cached, unlike
        // ExpertConsultModel.getExpertTotalCount, which always posts to expertSupportCountUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.expertSupportCountNoLoginUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getSubscribeCountError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertsCountBean bean = new Gson().fromJson(json, ExpertsCountBean.class);
                            // A malformed body is reported as a null bean through
                            // getSubscribeCount, not through getSubscribeCountError.
                            view.getSubscribeCount(bean);
                        } catch (Exception e) {
                            view.getSubscribeCount(null);
                        }
                    }
                });

            }
        });
    }

    public void getKnowledgeGrapByAge(HashMap<String, Object> request, final IGetKnowledgeGrapByAgeView view) {
        String url = ApiUrls.getKnowledgeGrapByAgeNewUrl;
        // With no cached token, getKnowledgeGrapByAgeApiUrl replaces getKnowledgeGrapByAgeNewUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getKnowledgeGrapByAgeApiUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(request, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getKnowledgeGrapByAgeError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A parse exception is caught with an empty handler, so on a malformed
                            // body the view gets no callback at all, neither data nor error.
                            AgeLabelListBean bean = new Gson().fromJson(json, AgeLabelListBean.class);
                            view.getKnowledgeGrapByAge(bean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    public void getSubscribeList(HashMap<String, Object> requestParams, final IExpertDothyListView view) {
        String url = ApiUrls.expertSupportListUrl;
        // With no cached token, the list comes from expertSupportListNoLoginUrl instead of
        // expertSupportListUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.expertSupportListNoLoginUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getSubscribeLisError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertsSubscribeBean bean = new Gson().fromJson(json, ExpertsSubscribeBean.class);
                            // A body that cannot be parsed reaches getSubscribeList as null, so
                            // the list view must treat null as an empty or failed load.
                            view.getSubscribeList(bean);
                        } catch (Exception e) {
                            view.getSubscribeList(null);
                        }
                    }
                });

            }
        });
    }
}
