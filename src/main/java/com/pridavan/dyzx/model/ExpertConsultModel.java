/*
 * Fetches data for the expert consultation screens: banner, schedule list, issue labels, support
 * count, age-based knowledge labels and recommended groups. Five of the six methods pick between
 * two endpoints, depending on whether CacheStore holds an access token. The exception is
 * getExpertTotalCount. Every method then posts the caller's map through a new encrypted
 * ApiRequest. In five methods the Gson parsing and view callback run inside a Runnable passed to
 * AndroidUtilities.post, while getRecommendGoups parses inline. Network failures reach each view's
 * error method with the server's code and message.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsCountBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.HashMap;

public class ExpertConsultModel {
    /**
     * Set once in the constructor and used only to create each ApiRequest.
     */
    private Context context;

    public ExpertConsultModel(Context context) {
        this.context = context;
    }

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
                // Parsing and the view callback are wrapped in a Runnable handed to
                // AndroidUtilities.post rather than run directly in onSuccess; json can be
                // captured because it is never reassigned.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeBannerNewBean bean = new Gson().fromJson(json, HomeBannerNewBean.class);
                            view.getExpertAdviceBannerData(bean);
                        } catch (Exception e) {
                            // A body Gson cannot parse reaches the view as a null bean through the
                            // data method, so getExpertAdviceBannerData must handle null.
                            view.getExpertAdviceBannerData(null);
                        }
                    }
                });
            }
        });
    }

    public void getExpertConsultList(final HashMap<String, Object> requestParams, final IExpertConsultListView view) {
        String url = ApiUrls.consultScheduleListUrl;
        // With no cached token, the schedule list is requested from consultScheduleListApiUrl
        // instead of consultScheduleListUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.consultScheduleListApiUrl;
        }
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExprtLisError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Gson returns null for an empty body, so getExprtConsultList may
                            // receive null from this line as well as from the catch.
                            ExpertsConsultBean bean = new Gson().fromJson(json, ExpertsConsultBean.class);
                            view.getExprtConsultList(bean);
                        } catch (Exception e) {
                            view.getExprtConsultList(null);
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
                            // instead.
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
        // This is the one method here with no token check: it posts to expertSupportCountUrl
        // whether or not a token is cached.
        String url = ApiUrls.expertSupportCountUrl;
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

    public void getRecommendGoups(HashMap<String, Object> requestParams, final IGetRecommendGoupsView view) {
        String url = ApiUrls.getRecommendsUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // With no cached token, getRecommendsConsultUrl replaces getRecommendsUrl.
            url = ApiUrls.getRecommendsConsultUrl;
        }
        ApiRequest putUploadFileRequest = ApiRequest.newInstance(context);
        putUploadFileRequest.setUrl(url);
        putUploadFileRequest.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getRecommendGoupsError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                // Unlike the other methods here, parsing runs directly in onSuccess without
                // AndroidUtilities.post, and a parse exception produces no view callback.
                try {
                    ExpertTeamBean bean = new Gson().fromJson(json, ExpertTeamBean.class);
                    view.getRecommendGoups(bean);
                } catch (Exception e) {
                }
            }
        });
    }
}
