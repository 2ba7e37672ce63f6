/*
 * Groups the encrypted POST calls for book clubs, club activities and members, charity
 * crowdfunding, interviewee info and the user-info lookup. Most methods build or accept a
 * parameter map and choose one of two URLs, depending on whether CacheStore holds a non-empty
 * access token. They post through ApiRequest and, on success, give the Gson-parsed bean to the
 * view from a Runnable handed to AndroidUtilities.post. Failures go to the view's error method,
 * sometimes with a toast. Parse exceptions inside the Runnable are swallowed, so the view then
 * receives nothing.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BizCharityDetailBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.ReadClubActBean;
import com.pridavan.dyzx.bean.student.StudyReadDetailsMemberBean;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.bean.student.study.ReadClubActivityBean;
import com.pridavan.dyzx.bean.student.study.ReadClubDetailBean;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivitysView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubMembersView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityApplyView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharitysView;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubsView;
import com.pridavan.dyzx.interfaces.spreadLove.IpersonInfoView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class SpreadLoveModel {

    /**
     * Passed to ApiRequest.newInstance on every call; the model keeps no other state between
     * calls.
     */
    private Context context;

    public SpreadLoveModel(Context context) {
        this.context = context;
    }

    /**
     * 同读书会活动详情
     *
     * @param activityId
     * @param view
     */
    public void getBizBookClubActivityDetail(String activityId, final IBizBookClubActivityDetailView view) {
        // The id is sent under the key bookClubActivityId, not activityId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubActivityId", activityId);

        String url = ApiUrls.getBizBookClubActivityDetailUrl;
        // TextUtils.isEmpty treats null and "" alike. A missing or empty token selects the V5
        // detail URL, and any non-empty token keeps the default one.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBizBookClubActivityDetailV5Url;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // LoadingUtils.dismiss is called in both branches of this method.
                LoadingUtils.dismiss();
                view.getBizBookClubActivityDetailError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // Parsing runs inside the posted Runnable, not in onSuccess itself. A JSON
                // mismatch is caught and dropped, and the view then gets no detail callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadClubActBean readClubBean = new Gson().fromJson(json, ReadClubActBean.class);
                            view.getBizBookClubActivityDetail(readClubBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });

    }


    /**
     * 同读书会活动
     *
     * @param map
     * @param view
     */
    public void getBizBookClubActivitys(HashMap<String, Object> map, final IBizBookClubActivityView view) {
        // The caller's map is sent unchanged, so paging and filters are its concern. Only the
        // endpoint varies: the V5App URL with a cached token, the V5 URL when the token is null or
        // empty.
        String url = ApiUrls.getBizBookClubActivitysV5AppUrl;

        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBizBookClubActivitysV5Url;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // Neither path here dismisses the loading indicator; the view's getFinish and
                // error methods are its only signals.
                view.getBizBookClubActivityError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                // getFinish is called before the body is parsed. The view can therefore end its
                // refresh state even if parsing later fails and getBizBookClubActivity is never
                // called.
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadClubActivityBean bean = new Gson().fromJson(json, StudyReadClubActivityBean.class);
                            view.getBizBookClubActivity(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 同读书会成员
     *
     * @param bookClubId
     * @param view
     */

    public void getBizBookClubMembers(String bookClubId, int PNum, final IBizBookClubMembersView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubId", bookClubId);
        // The paging value is stored under the key params as the result of
        // HttpUtils.buildPageParams(PNum, 15). For PNum 2 the call is buildPageParams(2, 15); the
        // 15 is the same for every page.
        map.put("params", HttpUtils.buildPageParams(PNum, 15));

        String url = ApiUrls.getBizBookClubMembersUrl;
        // A null or empty token selects the Api variant of the members URL.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBizBookClubMembersApiUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getBizBookClubMembersError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                // refreshBookClubMembers is signalled first, and the parsed
                // StudyReadDetailsMemberBean follows from the posted Runnable. In this method,
                // loading is dismissed only on failure.
                view.refreshBookClubMembers();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadDetailsMemberBean bean = new Gson().fromJson(json, StudyReadDetailsMemberBean.class);
                            view.getBizBookClubMembers(bean);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }

    /**
     * 读书会详情
     *
     * @param bookClubId
     * @param view
     */
    public void getBookClubDetail(String bookClubId, final IBookClubDetailView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubId", bookClubId);

        String url = ApiUrls.getBookClubDetailUrl;
        // A null or empty token swaps the default detail URL for the Api variant.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBookClubDetailApiUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getBookClubDetailError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadClubDetailBean bean = new Gson().fromJson(json, ReadClubDetailBean.class);
                            view.getBookClubDetail(bean);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }

    /**
     * 读书会
     *
     * @param map
     * @param view
     */
    public void getBookClubs(HashMap<String, Object> map, final IBookClubsView view) {
        String url = ApiUrls.getBookClubsUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // With no cached token, the Biz variant of the club-list URL is used.
            url = ApiUrls.getBookClubsBizUrl;
        }
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // The failure is logged, sent to the view and then also shown as a toast, so the
                // toast appears whatever the view does with the error.
                Log.i("jdoe", "onFailure: " + msg);
                view.getBookClubsError(errCode, msg);
                ToastHelper.showTipToast(msg);

            }

            @Override
            public void onSuccess(final String json) {
                // refreshBookClubs fires before parsing, so the view's refresh state ends whether
                // or not getBookClubsList follows.
                view.refreshBookClubs();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadClubBean bean = new Gson().fromJson(json, StudyReadClubBean.class);
                            view.getBookClubsList(bean);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }

    /**
     * 公益众筹
     *
     * @param map
     * @param view
     */
    public void getBizCharitys(Map<String, Object> map, final IBizCharitysView view) {
        // Accepts any Map, unlike the methods that take a HashMap. The V5 URL is used with a token
        // and the Api URL without one.
        String url = ApiUrls.getBizCharitysV5Url;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBizCharitysApiUrl;
        }
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                view.getBizCharitysError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                // getfinish comes before the posted parse, so the view can stop its loading state
                // first.
                view.getfinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PublicWelfareBean welfareBean = new Gson().fromJson(json, PublicWelfareBean.class);
                            view.getBizCharitys(welfareBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 公益众筹详情
     *
     * @param charityId
     * @param view
     */
    public void getBizCharityDetail(String charityId, final IBizCharityDetailView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("charityId", charityId);

        String url = ApiUrls.getBizCharityDetailUrl;
        // The default detail URL is used with a token, and the Api URL when the token is null or
        // empty.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBizCharityDetailApiUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getBizCharityDetailError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BizCharityDetailBean bean = new Gson().fromJson(json, BizCharityDetailBean.class);
                            view.getBizCharityDetail(bean);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }

    /**
     * 公益申请
     *
     * @param charityId
     * @param view
     */
    public void getBizCharityApply(String isStatus, String charityId, final IBizCharityApplyView view) {
        HashMap<String, Object> map = new HashMap<>();
        // Only charityId is sent; isStatus chooses the endpoint but is never transmitted.
        map.put("charityId", charityId);

        String url = ApiUrls.applyCharityOffUrl;
        // isStatus must be non-null because equals is called on it. "2" or "4" selects
        // applyCharityUrl, and any other value, such as "3" or "", selects applyCharityOffUrl. The
        // access token is not consulted here.
        if (isStatus.equals("2") || isStatus.equals("4")) {
            url = ApiUrls.applyCharityUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getBizCharityApplyError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is read only as a BaseBean, so the view receives just its
                            // generic result fields.
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            view.getBizCharityApply(bean);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }

    /**
     * 获取离线学习用户信息接口
     *
     * @param view
     */
    public void getUserInfo(final IStudyOfflineUserInfoView view) {
        // No parameters are sent, and the endpoint is fixed, with no token-based switch.
        HashMap<String, Object> map = new HashMap<>();

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getUserInfoUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                view.getUserInfoError(errCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                // The raw JSON string goes to the view unparsed, directly inside onSuccess. There
                // is no posted Runnable and no loading dismissal, so parsing and its errors are
                // left to the view.
                view.getUserInfoData(json);
            }
        });
    }

    /**
     * Follows the same flow and view callbacks as the map-taking getBizBookClubActivitys, but
     * targets the parent growth camp list endpoints: the service URL with a token, the other
     * without. The reply is still parsed as StudyReadClubActivityBean.
     */
    public void getZyBizBookClubActivitys(HashMap<String, Object> map, final IBizBookClubActivityView view) {
        String url = ApiUrls.selectServiceExcellentParentGrowthCampListUrl;

        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.selectExcellentParentGrowthCampListUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                view.getBizBookClubActivityError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadClubActivityBean bean = new Gson().fromJson(json, StudyReadClubActivityBean.class);
                            view.getBizBookClubActivity(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 专访人员信息
     *
     * @param studentId
     * @param view
     */
    public void personInfo(String studentId, final IpersonInfoView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);

        String url = ApiUrls.personInfoUrl;
        // personInfoUrl is used with a cached token, and personInfoBizUrl when the token is null
        // or empty.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.personInfoBizUrl;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                // Loading is dismissed first, then the message is toasted, and only then is the
                // view told of the error.
                ToastHelper.showTipToast(msg);
                view.getPersonInfoError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExpertsHomeBean bean = new Gson().fromJson(json, ExpertsHomeBean.class);
                            view.getPersonInfo(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 同读书会活动
     *
     * @param bookClubId
     * @param view
     */
    public void getBizBookClubActivitys(String bookClubId, int PNum, final IBizBookClubActivitysView view) {
        // Overload of the map-taking getBizBookClubActivitys with a different view type. It builds
        // the map itself from bookClubId and a params entry from buildPageParams(PNum, 15).
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubId", bookClubId);
        map.put("params", HttpUtils.buildPageParams(PNum, 15));

        String url = ApiUrls.getBizBookClubActivitysUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // A null or empty token selects the V1 URL.
            url = ApiUrls.getBizBookClubActivitysV1Url;
        }

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getBizBookClubActivitysError(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                // Here loading is dismissed and getfinish signalled before the posted parse. The
                // result is a ReadClubActivityBean, a different type from the one the map-taking
                // overload delivers.
                LoadingUtils.dismiss();
                view.getfinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadClubActivityBean bean = new Gson().fromJson(json, ReadClubActivityBean.class);
                            view.getBizBookClubActivitys(bean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
}
