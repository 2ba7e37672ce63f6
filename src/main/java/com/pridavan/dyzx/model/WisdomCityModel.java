/*
 * Turns wisdom-city screen requests into HTTP calls and typed results for a view callback. Most
 * public methods of WisdomCityModel take a parameter map and a view, pick an endpoint from
 * ApiUrls, and send the map through ApiRequest.postEncrypted. On success the raw JSON string is
 * parsed with Gson into a bean inside a Runnable handed to AndroidUtilities.post, then passed to
 * the view. On failure the code and message go to the view's error method straight from the HTTP
 * callback. Many methods choose between a signed-in and a guest endpoint depending on whether
 * CacheStore holds an access token, and the Context given at construction is the only state every
 * request is built from.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.CircleHotRecommendBean;
import com.pridavan.dyzx.bean.ExpertAdviceDetailBean;
import com.pridavan.dyzx.bean.GuildBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.MineFrgBean;
import com.pridavan.dyzx.bean.student.QuestionDetailBean;
import com.pridavan.dyzx.bean.student.city.CirCleDetailsBean;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.CustomLabelBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsLiveBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICircleCommentListView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleAddCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleListView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReplayCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDelCircleCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteCustomTagView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteQuestionAnswerZView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteSocialCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetLiveAnsweringQuestionsListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsViews;
import com.pridavan.dyzx.interfaces.wisdomcity.IIWantToAskQuestionsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IIWantToWatchView;
import com.pridavan.dyzx.interfaces.wisdomcity.IMoreExpertsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IQuestionAnswerDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISplashScreenOrLoadpageView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelSView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleViewNumView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IheadPortraitsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IiWillAnswerQuestionView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

/**
 * Holds no per-request state, only the Context. Each call obtains its own ApiRequest from
 * ApiRequest.newInstance and its own anonymous HttpStringCallBack capturing the view passed in, so
 * several requests from one instance do not share callbacks.
 */
public class WisdomCityModel {
    /**
     * Passed to ApiRequest.newInstance on every call. It is set once in the constructor and never
     * reassigned.
     */
    private Context context;

    public WisdomCityModel(Context context) {
        this.context = context;
    }


    //启动页或引导页
    public void getSplashScreenOrLoadpage(HashMap<String, Object> maps, final ISplashScreenOrLoadpageView view) {
        // Uses one fixed endpoint with no access-token check, so callers with or without a stored
        // token reach the same URL.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.splashScreenOrLoadPageUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                // Failure is reported directly from the HTTP callback rather than through
                // AndroidUtilities.post, and the code and message are forwarded unchanged.
                view.getSplashScreenOrLoadpageError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // Parsing and delivery are deferred into a Runnable given to
                // AndroidUtilities.post. The json parameter is declared final so the anonymous
                // Runnable can read it.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Gson maps the whole response onto GuildBean. If fromJson throws, the
                            // empty catch below ends the Runnable without any call to the view,
                            // and most methods in this class handle parse exceptions the same way.
                            GuildBean bean = new Gson().fromJson(json, GuildBean.class);
                            view.getSplashScreenOrLoadpage(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //订阅专家列表
    public void getExpertSubscribeList(HashMap<String, Object> maps, final IExpertSubscribeListView view) {
        // Starts from the signed-in subscribe-list endpoint and switches to the wisdom variant
        // when no token is stored. TextUtils.isEmpty counts both a null and a zero-length token as
        // missing, so either one sends the request to getWisdomSubscribeListUrl.
        String baseUrl = ApiUrls.getSubscribeListUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getWisdomSubscribeListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                // Dismisses the LoadingUtils indicator on failure as well as on success, so an
                // indicator opened before the call is closed on either outcome.
                LoadingUtils.dismiss();
                // IExpertSubscribeListView receives subscribe-list results through its
                // getDelCircleComment and getDelCircleCommentError methods, and implementations
                // must provide them under those names.
                view.getDelCircleCommentError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // getFinish is invoked before parsing is even scheduled, so it runs on every
                // successful response whether or not the JSON later parses. It is never called on
                // the failure path.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same bean and same URL choice as both getSubscribeList overloads
                            // below. The three methods differ only in view interface and in
                            // whether they touch LoadingUtils and getFinish.
                            ExpertsSubscribeBean bean = new Gson().fromJson(json, ExpertsSubscribeBean.class);
                            view.getDelCircleComment(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //热门推荐圈子
    public void getHotRecommendGroups(HashMap<String, Object> maps, final IHotRecommendGroupsView view) {
        // Signed-in users get getHotRecommendGroupsUrl. With no stored token the request goes to
        // getHotRecommendGroupsWisdomUrl.
        String baseUrl = ApiUrls.getHotRecommendGroupsUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getHotRecommendGroupsWisdomUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getHotRecommendGroupsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is parsed as CircleHotRecommendBean.
                            // getHotRecommendGroupss posts to the same two URLs but reads the
                            // reply as ExpertTeamBean, so the caller's map is all that tells the
                            // two requests apart.
                            CircleHotRecommendBean bean = new Gson().fromJson(json, CircleHotRecommendBean.class);
                            view.getHotRecommendGroups(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //热门推荐圈子（专家团队数据）
    public void getHotRecommendGroupss(HashMap<String, Object> maps, final IHotRecommendGroupsViews view) {
        // Chooses URLs exactly as getHotRecommendGroups does. Only the view interface and the
        // target bean differ.
        String baseUrl = ApiUrls.getHotRecommendGroupsUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getHotRecommendGroupsWisdomUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getHotRecommendGroupsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Gson fills only those ExpertTeamBean fields whose names match keys
                            // in the JSON. It ignores extra keys and leaves absent fields at their
                            // Java defaults.
                            ExpertTeamBean bean = new Gson().fromJson(json, ExpertTeamBean.class);
                            view.getHotRecommendGroups(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //推荐专家圈子
    public void getRecommendGoups(HashMap<String, Object> maps, final IGetRecommendGoupsView view) {
        // The guest fallback here is getRecommendGroupsPersonUrl. The token test itself is the
        // same one used by the other list methods.
        String baseUrl = ApiUrls.getRecommendGroupsUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getRecommendGroupsPersonUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getRecommendGoupsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Yields the same ExpertTeamBean type as getHotRecommendGroupss and
                            // getMoreExperts.
                            ExpertTeamBean bean = new Gson().fromJson(json, ExpertTeamBean.class);
                            view.getRecommendGoups(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //根据年龄获取知识图谱
    public void getKnowledgeGrapByAge(HashMap<String, Object> maps, final IGetKnowledgeGrapByAgeView view) {
        // Signed-in users reach the New endpoint and guests the Api endpoint. Whatever selects the
        // age travels in maps, which is sent exactly as the caller built it.
        String baseUrl = ApiUrls.getKnowledgeGrapByAgeNewUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getKnowledgeGrapByAgeApiUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getKnowledgeGrapByAgeError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Nothing in the parsed bean is checked here, so any status the body
                            // carries is left for the view to inspect.
                            AgeLabelListBean bean = new Gson().fromJson(json, AgeLabelListBean.class);
                            view.getKnowledgeGrapByAge(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //获取直播答疑
    public void getLiveAnsweringQuestionsList(HashMap<String, Object> maps, final IGetLiveAnsweringQuestionsListView view) {
        // Same token test as the other list methods: a stored token selects
        // getLiveAnsweringQuestionsListUrl, and a null or empty one selects
        // getLiveAnsweringQuestionsApiUrl.
        String baseUrl = ApiUrls.getLiveAnsweringQuestionsListUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getLiveAnsweringQuestionsApiUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getLiveAnsweringQuestionsListError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The live question list is parsed as ExpertsLiveBean and handed on
                            // unchanged.
                            ExpertsLiveBean bean = new Gson().fromJson(json, ExpertsLiveBean.class);
                            view.getLiveAnsweringQuestionsList(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //更多专家
    public void getMoreExperts(HashMap<String, Object> maps, String url, final IMoreExpertsView view) {
        // Takes the endpoint from the caller instead of ApiUrls and makes no token-based switch.
        // The same ExpertTeamBean parsing therefore serves whichever expert-list URL the screen
        // supplies.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getMoreExpertsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // Runs on every successful response before the parse is scheduled, so a view can
                // end a refresh or load-more state even when the bean never arrives.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertTeamBean bean = new Gson().fromJson(json, ExpertTeamBean.class);
                            view.getMoreExperts(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //获取问题详情
    public void getQuestionAnswerDetail(HashMap<String, Object> maps, final IQuestionAnswerDetailView view) {
        // Signed-in users get getQuestionAnswerDetailUrl and guests
        // getQuestionAnswerDetailWisdomUrl. The loading indicator is dismissed on both paths.
        String baseUrl = ApiUrls.getQuestionAnswerDetailUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getQuestionAnswerDetailWisdomUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                view.getQuestionAnswerDetailError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // Logs the full raw response at info level under the tag model before any parsing.
                Log.i("model", "onSuccess: 问题详情" + json);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into QuestionDetailBean and delivered to the view with no
                            // further checks.
                            QuestionDetailBean bean = new Gson().fromJson(json, QuestionDetailBean.class);
                            view.getQuestionAnswerDetail(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //删除自己创建的问题
    public void deleteQuestionAnswer(HashMap<String, Object> maps, final IDeleteQuestionAnswerZView view) {
        // Fixed endpoint with no guest fallback, because deleting a question is done only through
        // deleteQuestionAnswerUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteQuestionAnswerUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                // errMsg is toasted before it is forwarded, so the view's error method does not
                // need to show the message again.
                ToastHelper.showTipToast(errMsg);
                view.getDeleteQuestionAnswerError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is read as the generic BaseBean, and no question data is
                            // parsed back.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getDeleteQuestionAnswer(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //点赞或取消点赞问题
    public void getThumbUpOrCancel(HashMap<String, Object> maps, final IThumbUpOrCancelSView view) {
        // Shares thumbUpOrCancelNewQuestionUrl with thumbUpOrCancel further down. This variant
        // also dismisses the indicator and toasts failures, whereas thumbUpOrCancel leaves both to
        // its view.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getThumbUpOrCancelSError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getThumbUpOrCancelS(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //删除回复问题
    public void deleteSocialCircleCommentReply(HashMap<String, Object> maps, final IDeleteSocialCircleView view) {
        // Fixed endpoint for removing a circle comment reply. It follows the dismiss-then-toast
        // pattern on failure and dismiss-then-parse on success.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteSocialCircleCommentReplyUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getDeleteSocialCircleError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getDeleteSocialCircle(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //删除圈子评论
    public void delCircleComment(HashMap<String, Object> maps, final IDelCircleCommentView view) {
        // Same flow as deleteSocialCircleCommentReply, but it posts to deleteCircleCommentUrl and
        // reports through IDelCircleCommentView.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteCircleCommentUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getDelCircleCommentError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getDelCircleComment(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //提问
    public void iWantToAskQuestions(HashMap<String, Object> maps, final IIWantToAskQuestionsView view) {
        // No loading indicator or toast is handled here. The reply is read as BaseStringBean
        // rather than BaseBean, unlike the other write calls.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.iWantToAskQuestionsUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.iWantToAskQuestionsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
                            view.iWantToAskQuestions(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //我要观看
    public void iWantToWatch(HashMap<String, Object> maps, final IIWantToWatchView view) {
        // Same iWantToWatchUrl as getWantToWatchs and getWantToWatch. This version leaves both the
        // indicator and any error display to the view.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.iWantToWatchUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.iWantToWatchError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.iWantToWatch(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //点赞取消
    public void thumbUpOrCancel(HashMap<String, Object> maps, final IThumbUpOrCancelView view) {
        // Plain variant of getThumbUpOrCancel for the same endpoint: it does no LoadingUtils or
        // ToastHelper work and passes failures straight to the view.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.thumbUpOrCancelError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.thumbUpOrCancel(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //更新圈子浏览次数
    public void updateCircleViewNum(HashMap<String, Object> maps, final IUpdateCircleViewNumView view) {
        // A stored token selects updateCircleViewNumUrl, and a null or empty one selects
        // updateCircleViewNumApiUrl, so guest views are sent to a separate endpoint.
        String baseUrl = ApiUrls.updateCircleViewNumUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.updateCircleViewNumApiUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.updateCircleViewNumError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.updateCircleViewNum(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //订阅专家列表
    public void getSubscribeList(HashMap<String, Object> maps, final IGetSubscribeListView view) {
        // First of two getSubscribeList overloads. Java picks between them by the static type of
        // the view argument, so an argument whose type implements both interfaces makes the call
        // ambiguous at compile time. This overload touches neither LoadingUtils nor getFinish.
        String baseUrl = ApiUrls.getSubscribeListUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getWisdomSubscribeListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                // Failure is forwarded without dismissing any indicator, so a caller that showed
                // one through LoadingUtils must close it itself.
                view.getSubscribeLisError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertsSubscribeBean bean = new Gson().fromJson(json, ExpertsSubscribeBean.class);
                            view.getSubscribeList(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //订阅专家列表
    public void getSubscribeList(HashMap<String, Object> maps, final ISubscribeListView view) {
        // Second overload, for ISubscribeListView. It uses the same URL choice and bean as the
        // first, but also dismisses the indicator on both paths and calls getFinish on success.
        String baseUrl = ApiUrls.getSubscribeListUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getWisdomSubscribeListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                view.getSubscribeListError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // Called before parsing is posted, so getFinish runs once per successful response
                // even when the bean later fails to parse.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertsSubscribeBean bean = new Gson().fromJson(json, ExpertsSubscribeBean.class);
                            view.getSubscribeList(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //更多关注和圈子方法
    public void getAttentionAndCircle(HashMap<String, Object> maps, String url, final IAttentionAndCircleView view) {
        // Takes the URL from the caller, like getMoreExperts, and parses into CircleListBean. That
        // is the same type cityCircleList produces, so one list adapter type can receive either
        // result.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getAttentionAndCircleError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CircleListBean bean = new Gson().fromJson(json, CircleListBean.class);
                            view.getAttentionAndCircle(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //点击去观看
    public void getWantToWatchs(HashMap<String, Object> maps, final IWantToWatchsView view) {
        // getWantToWatchs and getWantToWatch below send the same request with identical handling
        // and differ only in the view interface they report to.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.iWantToWatchUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getWantToWatchError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getWantToWatch(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //点击去观看
    public void getWantToWatch(HashMap<String, Object> maps, final IWantToWatchView view) {
        // Twin of getWantToWatchs for IWantToWatchView. It dismisses the indicator, toasts the
        // failure message, and parses a BaseBean on success.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.iWantToWatchUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getWantToWatchError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getWantToWatch(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    //我要回答问题
    public void getiWillAnswerQuestion(HashMap<String, Object> maps, final IiWillAnswerQuestionView view) {
        // Fixed endpoint for submitting an answer. The indicator is dismissed and failures are
        // toasted before the view is told.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.iWillAnswerQuestionUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getWillAnswerQuestionError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getWillAnswerQuestion(bean);
                        } catch (Exception e) {
                            // Unlike the other methods, a parse failure here prints the stack
                            // trace and still calls the view with null, so getWillAnswerQuestion
                            // implementations must accept a null bean.
                            e.printStackTrace();
                            view.getWillAnswerQuestion(null);
                        }
                    }
                });
            }
        });
    }


    //学员头像
    public void getAgreeStudentHeadPortraits(HashMap<String, Object> maps, final IheadPortraitsView view) {
        // Fixed endpoint. The reply is read as BaseStringBean, with the indicator dismissed and
        // errors toasted as in the other write-style calls.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getAgreeStudentHeadPortraitsUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getHeadPortraitsError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(json, BaseStringBean.class);
                            view.getHeadPortraits(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //圈子列表全部分类
    public void cityCircleList(HashMap<String, Object> maps, String type, final ICityCircleListView view) {
        // The type string picks among three endpoints. For example, type 4 with no stored token
        // resolves to homePageMagCircleVideoV2ListUrl, and type 5 always uses
        // allOfferAdviceVideoListUrl whatever the token. Any other value, including null, falls to
        // newListUrl, or to socialCircleNewListUrl for guests.
        String url;
        // 类型 "4" 和 "5" 使用专门的列表接口，其余走默认列表
        if (!TextUtils.isEmpty(type) && TextUtils.equals("4", type)) {
            // Signed-in default for type 4. The token check on the next line can replace it with
            // the V2 list URL.
            url = ApiUrls.homePageMagCircleVideoListUrl;
            String token = CacheStore.getAccessToken();
            if (TextUtils.isEmpty(token)) url = ApiUrls.homePageMagCircleVideoV2ListUrl;
        } else if (!TextUtils.isEmpty(type) && TextUtils.equals("5", type)) {
            // Type 5 has no guest alternative, so the same URL is used whether or not a token is
            // stored.
            url = ApiUrls.allOfferAdviceVideoListUrl;
        } else {
            // Used for every type other than 4 and 5, with socialCircleNewListUrl as the guest
            // fallback.
            url = ApiUrls.newListUrl;
            String token = CacheStore.getAccessToken();
            if (TextUtils.isEmpty(token)) url = ApiUrls.socialCircleNewListUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.cityCircleListError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whichever endpoint was chosen, the reply is parsed as
                            // CircleListBean, so all three list URLs must return that shape.
                            CircleListBean bean = new Gson().fromJson(json, CircleListBean.class);
                            view.cityCircleList(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //圈子信息
    public void cityCircleInfo(HashMap<String, Object> maps, final ICityCircleInfoView view) {
        // Signed-in users get getViewInfoUrl and guests getCircleInfoUrl. The reply is parsed into
        // CirCleDetailsBean.
        String baseUrl = ApiUrls.getViewInfoUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getCircleInfoUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.cityCircleInfoError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CirCleDetailsBean bean = new Gson().fromJson(json, CirCleDetailsBean.class);
                            view.cityCircleInfo(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //我的圈子撤回并删除这个圈子
    public void getCityCircleDelCircle(HashMap<String, Object> maps, final ICityCircleDelCircleView view) {
        // Fixed endpoint that deletes the user's own circle. No indicator or toast is handled, so
        // the view owns all feedback.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteStudentCircleUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getCityCircleDelCircleError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getCityCircleDelCircle(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //发布圈子
    public void cityCircleReLeaseCircle(HashMap<String, Object> maps, final ICityCircleReLeaseCircleView view) {

        // Publishing a circle posts maps to addCircleInfoUrl and reads the reply as
        // ActionShowSwitchBean rather than the generic BaseBean.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addCircleInfoUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.cityCircleReLeaseCircleError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(json, ActionShowSwitchBean.class);
                            view.cityCircleReLeaseCircle(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //圈子评论
    public void cityCircleAddComment(HashMap<String, Object> maps, final ICityCircleAddCommentView view) {
        // Adds a comment to a circle through addCircleCommentInfoUrl. The view receives the parsed
        // BaseBean or the raw failure.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addCircleCommentInfoUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.cityCircleAddCommentError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean beans = new Gson().fromJson(json, BaseBean.class);
                            view.cityCircleAddComment(beans);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //圈子回复
    public void cityCircleReplayComment(HashMap<String, Object> maps, final ICityCircleReplayCommentView view) {
        // Replies to an existing comment through addCircleCommentReplyUrl. The flow is identical
        // to cityCircleAddComment apart from URL and view methods.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addCircleCommentReplyUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.cityCircleReplayCommentError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean beans = new Gson().fromJson(json, BaseBean.class);
                            view.cityCircleReplayComment(beans);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //圈子评论列表
    public void getCircleCommentList(HashMap<String, Object> maps, final ICircleCommentListView view) {
        // Signed-in users get getCircleCommentListNewUrl and guests
        // getCircleCommentListNewWisdomUrl.
        String baseUrl = ApiUrls.getCircleCommentListNewUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.getCircleCommentListNewWisdomUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {

                view.getCircleCommentListError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // getFinish runs before the parse is scheduled, so it fires on every successful
                // response. It is not called on failure.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Logs the raw JSON inside the posted Runnable, just before it is
                            // parsed into CircleCommentBean.
                            Log.i("model ", "onSuccess: " + json);
                            CircleCommentBean bean = new Gson().fromJson(json, CircleCommentBean.class);
                            view.getCircleCommentList(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //删除标签
    public void deleteCustomTag(HashMap<String, Object> maps, final IDeleteCustomTagView view) {
        // Deleting a custom tag returns a CustomLabelBean rather than a BaseBean, so the view gets
        // the reply in the label-list bean type.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteCustomTagUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.deleteCustomTagError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CustomLabelBean bean = new Gson().fromJson(json, CustomLabelBean.class);
                            view.deleteCustomTag(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //专家建议详情
    public void getExpertAdviceDetailData(HashMap<String, Object> maps, final IExpertAdviceDetailView view) {
        // Signed-in users get expertSupportDetailUrl. With no stored token the request goes to
        // expertSupportDetailNoLoginUrl.
        String baseUrl = ApiUrls.expertSupportDetailUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) baseUrl = ApiUrls.expertSupportDetailNoLoginUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(baseUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                view.getExpertAdviceDetailDataError(code, errMsg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertAdviceDetailBean bean = new Gson().fromJson(json, ExpertAdviceDetailBean.class);
                            view.getExpertAdviceDetailData(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    //获取个人信息
    public void getMinePersonal(IMineFrgView view) {
        // Sends an empty parameter map to a fixed endpoint with no token check. view is captured
        // without being declared final, which compiles because it is never reassigned.
        HashMap<String, Object> param = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getPersonalUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MineFrgBean bean = new Gson().fromJson(json, MineFrgBean.class);
                            // This is the only method that checks the view for null, on success
                            // and on failure alike, so a null view here fires the request without
                            // a NullPointerException.
                            if (view != null)
                                view.rspMinePersonal(bean);
                        } catch (Exception e) {
                            // A parse failure prints the stack trace and skips the view entirely.
                            // No error callback is sent for it.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // The failure path neither dismisses LoadingUtils nor shows a toast, so any
                // indicator or message is left to the view.
                if (view != null)
                    view.rspMinePersonalError(errCode, msg);
            }
        });
    }
}
