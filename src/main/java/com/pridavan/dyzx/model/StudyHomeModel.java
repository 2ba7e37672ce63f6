/*
 * Wraps the student home screen's server calls. Each public method builds a parameter map, points
 * a fresh ApiRequest at one ApiUrls endpoint, sends it encrypted by POST or GET, and reports back
 * through the view interface passed in. Requests are independent of each other. The only shared
 * state is the Context given at construction: every ApiRequest is created from it, and getRemind
 * also uses it to launch the login screen. Most success handlers hand parsing to a Runnable given
 * to AndroidUtilities.post, and some first check the response's "code" field with fastjson. Parse
 * exceptions are caught, so a malformed body produces no view callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.bean.student.UserAttentionBean;
import com.pridavan.dyzx.bean.student.UserAttentionBeanV2;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.bean.student.home.HomeBannerBean;
import com.pridavan.dyzx.bean.student.home.HomeLiveBean;
import com.pridavan.dyzx.bean.student.home.HomeQABean;
import com.pridavan.dyzx.bean.student.home.HomeRecommendBean;
import com.pridavan.dyzx.bean.student.home.HomeRemindBean;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBeanV2;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBean;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBeanV2;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.studyhome.IFullSearchView;
import com.pridavan.dyzx.interfaces.studyhome.IGetHeatSearchRankingView;
import com.pridavan.dyzx.interfaces.studyhome.ISearchTabDictView;
import com.pridavan.dyzx.interfaces.studyhome.IShomeUnreadCountsView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeBannerView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeEveryoneIsAskingView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeExclusiveView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeRemindView;
import com.pridavan.dyzx.interfaces.studyhome.ITabSearchView;
import com.pridavan.dyzx.interfaces.studyhome.ITabUserSearchView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

public class StudyHomeModel {
    /**
     * Used to create each ApiRequest and, in getRemind, to build the login Intent and start it;
     * held for the model's lifetime.
     */
    private Context context;

    public StudyHomeModel(Context context) {
        this.context = context;
    }

    /**
     * 首页banner
     */
    public void getBanner(IStudentHomeBannerView iStudentHomeBannerView) {
        // The banner endpoint takes no parameters, so an empty map is sent as the body.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.homePageCarouselUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                // The loading indicator is dismissed on both outcomes, before the view is told, so
                // a spinner the caller opened closes whether or not parsing later succeeds.
                LoadingUtils.dismiss();
                iStudentHomeBannerView.getBannerError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Parsing runs in a Runnable passed to AndroidUtilities.post rather than inline;
                // the dismiss above has already run, so the indicator closes even if this Runnable
                // throws.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The body is parsed twice: once with fastjson only to read "code",
                            // then in full. Only code "0" reaches getBannerList. Any other code, a
                            // missing code (getString gives null, which TextUtils.equals treats as
                            // unequal to "0"), or a parse exception leaves the view with no
                            // callback at all.
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                HomeBannerBean data = new Gson().fromJson(json, HomeBannerBean.class);
                                iStudentHomeBannerView.getBannerList(data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * 首页轮播图
     */
    public void getCarousel(IkingKongCarouselView ikingKongCarouselView) {
        // Follows the same flow as getBanner but against the carousel endpoint, with no request
        // parameters.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.kingKongCarouselV4Url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                ikingKongCarouselView.getCarouselError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                // The bean is built with fastjson rather than Gson, so
                                // CarouselBean's fields are mapped by fastjson's rules.
                                CarouselBean data = JSON.parseObject(json, CarouselBean.class);
                                ikingKongCarouselView.getCarousel(data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * 消息提醒
     */
    public void getRemind(IStudentHomeRemindView iStudentHomeRemindView) {
        // Unlike the banner and carousel calls, neither outcome here touches LoadingUtils, so any
        // loading indicator shown by the caller stays up.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.homePageMessageUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                iStudentHomeRemindView.getRemindError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                HomeRemindBean data = new Gson().fromJson(json, HomeRemindBean.class);
                                iStudentHomeRemindView.getRemind(data);
                            } else if (TextUtils.equals("2999", code)) {
                                CacheStore.clearUserInfo();
                                Intent intent = new Intent(context, LoginActivity.class);
                                ActivityStack.getInstance().finishAboveRoot();
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * 直播课
     */
    public void getLivePlan(IStudentHomeLivePlanView iStudentHomeLivePlanView) {
        // Same shape as getCarousel: empty body, loading dismissed on both outcomes, and a
        // fastjson parse to HomeLiveBean only when code is "0".
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.newHomePageLiveStreamPlanUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                iStudentHomeLivePlanView.getLivePlanError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                HomeLiveBean data = JSON.parseObject(json, HomeLiveBean.class);
                                iStudentHomeLivePlanView.getLivePlan(data);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 大家都在问
     */
    public void getEveryoneIsAsking(IStudentHomeEveryoneIsAskingView iStudentHomeEveryoneIsAskingView) {
        // No loading indicator is touched here. Parse failures are printed with printStackTrace,
        // but as in the other calls no view callback follows.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.homeQuestionAnswerListUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                iStudentHomeEveryoneIsAskingView.getEveryoneIsAskingError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                HomeQABean data = new Gson().fromJson(json, HomeQABean.class);
                                iStudentHomeEveryoneIsAskingView.getEveryoneIsAsking(data);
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
     * 专属推荐
     */
    public void getExclusiveCustomization(int pageNum, int pageSize, IStudentHomeExclusiveView iStudentHomeExclusiveView) {
        // pageNum and pageSize are passed through unchecked, so paging is entirely the caller's
        // choice. For example, pageNum 2 with pageSize 10 is sent to the server exactly as those
        // two numbers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.homePageRecommendUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                iStudentHomeExclusiveView.getExclusiveError(state, result);
                // The failure text is both passed to the view and shown as a tip toast, so the
                // user sees it even if the view does nothing with it.
                ToastHelper.showTipToast(result);
            }

            @Override
            public void onSuccess(String json) {
                // getRefresh fires as soon as any successful response arrives, before parsing, so
                // the view learns the request finished even when the body then fails to parse. No
                // code check is made: any body Gson can map, whatever its code, is handed to
                // getExclusive.
                iStudentHomeExclusiveView.getRefresh();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeRecommendBean data = new Gson().fromJson(json, HomeRecommendBean.class);
                            iStudentHomeExclusiveView.getExclusive(data);
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });
    }


    /**
     * 查询搜索tab字典
     */
    public void getSearchTabDict(int dictId, ISearchTabDictView view) {
        // Queried with GET. dictionType is fixed at "app_es_tab" and the caller's dictId goes out
        // as selectType. The view may be null; the request still runs and its result is discarded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dictionType", "app_es_tab");
        params.put("selectType", dictId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.appEsTabTypeUrl);
        api.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                if (view != null) {
                    view.getSearchTabDictError(state, result);
                }
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Of the methods here, only this one accepts a null view. The rest
                            // call their view unconditionally and so need a non-null one.
                            LearnPlanDictionInfoBean dictionListBean = new Gson().fromJson(json, LearnPlanDictionInfoBean.class);
                            if (view != null) {
                                view.getSearchTabDict(dictionListBean);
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
     * 全文搜索
     */
    public void getFullSearch(String content, IFullSearchView view) {
        // content is sent exactly as given; an empty or null string is not filtered out here. A
        // failure does not dismiss any loading indicator.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.fullSearchUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                view.getFullSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                // getFinish runs before parsing, so it fires on every successful response even
                // when Gson then fails and getFullSearch is never called. No code check is made.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SearchAllDataBean data = new Gson().fromJson(json, SearchAllDataBean.class);
                            view.getFullSearch(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 全文搜索 V2
     */
    public void getFullSearchV2(String content, IFullSearchView view) {
        // Identical to getFullSearch apart from the endpoint, the bean type and the view method.
        // Both versions share IFullSearchView's getFinish and getFullSearchError.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.fullSearchV2Url);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                view.getFullSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SearchAllDataBeanV2 data = new Gson().fromJson(json, SearchAllDataBeanV2.class);
                            view.getFullSearchV2(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 分类搜索
     */
    public void getTabSearch(int contentType, String content, int page, ITabSearchView view) {
        // The page size is fixed at 15 in the body and page is the caller's page number. For
        // example, page 3 is sent as pageNum 3 with pageSize 15.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentType", contentType);
        params.put("content", content);
        params.put("pageNum", page);
        params.put("pageSize", 15);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.tabSearchUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                view.getTabSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                // The order is: loading dismissed, then getFinish, then parsing in the posted
                // Runnable. A parse exception leaves the view with only the getFinish call.
                LoadingUtils.dismiss();
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TabSearchAllDataBean data = new Gson().fromJson(json, TabSearchAllDataBean.class);
                            view.getTabSearchh(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 分类搜索 V2
     */
    public void getTabSearchV2(String contentType, String content, int page, ITabSearchView view) {
        // Same body and callback order as getTabSearch, except that contentType is taken as a
        // String rather than an int and results go to getTabSearchV2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentType", contentType);
        params.put("content", content);
        params.put("pageNum", page);
        params.put("pageSize", 15);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.tabSearchV2Url);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                view.getTabSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TabSearchAllDataBeanV2 data = new Gson().fromJson(json, TabSearchAllDataBeanV2.class);
                            view.getTabSearchV2(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 搜索实时热点榜
     */
    public void getHeatSearchRanking(IGetHeatSearchRankingView view) {
        HashMap<String, Object> params = new HashMap<>();
        String url = ApiUrls.heatSearchRankingUrl;
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                view.getGetHeatSearchRankingError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Unlike the other readers, this handler parses and calls the view directly inside
                // the HTTP callback rather than through AndroidUtilities.post.
                // getGetHeatSearchRanking therefore runs on whatever thread invokes
                // HttpStringCallBack.
                try {
                    // No code check is made: any body Gson can map goes to the view. Exceptions
                    // are printed and nothing else is called.
                    HotSearchBean data = new Gson().fromJson(json, HotSearchBean.class);
                    view.getGetHeatSearchRanking(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索实时热点榜提交点击反馈
     */
    public void getHeatSearchFeedback(String id, String contentType, String contentId, String title) {
        // Fire-and-forget. The four values go out under the server's field names, with id sent as
        // recordId. Both callbacks are empty, so neither failure nor success reaches the caller,
        // and no loading indicator is touched.
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", id);
        params.put("contentType", contentType);
        params.put("contentId", contentId);
        params.put("title", title);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.heatSearchFeedbackUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {

            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }

    /**
     * 分类搜索用户
     */
    public void getTabUserSearch(String searchValue, int page, ITabUserSearchView view) {
        // The search term goes out as nickName. Paging is nested under "params" as whatever
        // HttpUtils.buildPageParams(page, 15) returns, rather than the flat pageNum/pageSize
        // fields used by getTabSearch.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", searchValue);
        params.put("params", HttpUtils.buildPageParams(page, 15));
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.tabUserSearchUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                view.getTabUserSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserAttentionBean data = new Gson().fromJson(json, UserAttentionBean.class);
                            view.getTabUserSearch(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 分类搜索用户 V2
     */
    public void getTabUserSearchV2(String searchValue, int page, ITabUserSearchView view) {
        // Same request body and callback order as getTabUserSearch; only the URL, the bean type
        // and the view method differ.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", searchValue);
        params.put("params", HttpUtils.buildPageParams(page, 15));
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.tabSearchV2Url);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                view.getTabUserSearchError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserAttentionBeanV2 data = new Gson().fromJson(json, UserAttentionBeanV2.class);
                            view.getTabUserSearchV2(data);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }


    /**
     * 增加学习进度
     */
    public void addStudentLearnProgress(HashMap<String, Object> params) {
        // The caller's map is the whole body, so the caller decides every field; this method
        // neither copies nor validates it. Both outcomes are ignored.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.addStudentLearnProgressNewUrl);
        api.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {

            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }

    /**
     * 查询红点
     */
    public void getHomeUnreadCounts(IShomeUnreadCountsView view) {
        // Sent with GET and an empty map. Only code "0" reaches getCountsPlan, with the body
        // mapped by fastjson to BaseStringBean. No loading indicator is touched on either path.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.homeUnreadCountsUrl);
        api.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                view.getCountsPlanError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                BaseStringBean data = JSON.parseObject(json, BaseStringBean.class);
                                view.getCountsPlan(data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }
}
