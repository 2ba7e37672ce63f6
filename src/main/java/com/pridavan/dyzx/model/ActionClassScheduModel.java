/*
 * Wraps the book club, book club activity, charity and user profile endpoints, each as a method
 * that sends one encrypted POST through ApiRequest and reports to a view interface passed in. Most
 * methods pick between two URLs by whether CacheStore holds an access token, and build or accept a
 * parameter map. Apart from getUserInfo, every success path first dismisses the loading indicator,
 * signals the view, or both. It then parses the body with Gson inside AndroidUtilities.post and
 * hands the bean to the view. Failures pass the code and message to the view's error callback, and
 * the only state kept is the Context.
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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class ActionClassScheduModel {
    /**
     * Context handed to ApiRequest.newInstance for every request this model sends.
     */
    private Context context;
    public ActionClassScheduModel(Context mContext) {
        this.context=mContext;
    }


    /**
     * 请求读书会活动详情
     */
    public void getBizBookClubActivityDetail(String bookClubActivityId, IBizBookClubActivityDetailView view) {

        // The activity id is the only parameter sent for the detail lookup.
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        paramsdata.put("bookClubActivityId", bookClubActivityId);
        String url  = ApiUrls.getBizBookClubActivityDetailUrl;
        // TextUtils.isEmpty treats both null and "" as no token, and either case switches the
        // request to getBizBookClubActivityDetailV5Url; a non-empty token keeps
        // getBizBookClubActivityDetailUrl.
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            url = ApiUrls.getBizBookClubActivityDetailV5Url;
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // The loading indicator is dismissed on both outcomes, before the view hears the
                // result.
                LoadingUtils.dismiss();
               view.getBizBookClubActivityDetailError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                // Gson parsing and delivery happen inside the posted Runnable rather than directly
                // in onSuccess.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // If Gson throws, the empty catch drops it, so the view receives neither a
                        // ReadClubActBean nor an error callback.
                        try {
                            ReadClubActBean readClubActivityDetailsBean = new Gson().fromJson(body, ReadClubActBean.class);
                            view.getBizBookClubActivityDetail(readClubActivityDetailsBean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }
    /**
     * 请求读书会活动列表接口
     */
    public void getBizBookClubActivitys(HashMap<String, Object> paramsdata, IBizBookClubActivityView view) {
        // The caller supplies the whole parameter map, which this method passes straight to
        // postEncrypted; only the URL is chosen here. A token selects
        // getBizBookClubActivitysV5AppUrl and no token selects getBizBookClubActivitysV5Url.
        String url  = ApiUrls.getBizBookClubActivitysV5AppUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBizBookClubActivitysV5Url;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                view.getBizBookClubActivityError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
              // getFinish fires before the body is parsed. The view is therefore told the request
              // ended even when parsing later fails and no StudyReadClubActivityBean arrives.
              view.getFinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadClubActivityBean studyReadClubActivityBean = new Gson().fromJson(body, StudyReadClubActivityBean.class);
                            view.getBizBookClubActivity(studyReadClubActivityBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 读书会成员列表接口
     */
    public void getBizBookClubMembers(String bookClubId,int page,IBizBookClubMembersView view ) {
         // Members are requested by club id plus a page number.
         HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        paramsdata.put("bookClubId", bookClubId);
        // HttpUtils.buildPageParams(page, 15) fills the params entry, using the same fixed 15 as
        // the club-id overload of getBizBookClubActivitys.
        paramsdata.put("params", HttpUtils.buildPageParams(page,15));
        String url  =  ApiUrls.getBizBookClubMembersUrl;
        String token = CacheStore.getAccessToken();
        // Without a token, getBizBookClubMembersApiUrl replaces getBizBookClubMembersUrl.
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBizBookClubMembersApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // Only the failure path dismisses the loading indicator in this method.
                LoadingUtils.dismiss();
                view.getBizBookClubMembersError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                // refreshBookClubMembers is signalled before parsing, so it always precedes
                // getBizBookClubMembers and still runs when the body cannot be parsed.
                view.refreshBookClubMembers();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadDetailsMemberBean studyReadDetailsMemberBean = new Gson().fromJson(body, StudyReadDetailsMemberBean.class);
                            view.getBizBookClubMembers(studyReadDetailsMemberBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 公益协助接口
     */
    public void getBizCharityApply(String checkReal, String requireId,IBizCharityApplyView view ) {
        // The requireId argument travels under the key charityId.
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        paramsdata.put("charityId", requireId);
        String url  ;
        // The URL depends on checkReal, not on the token. "2" or "4" selects applyCharityUrl and
        // any other string selects applyCharityOffUrl; for example, "1" or "3" goes to
        // applyCharityOffUrl.
        if (checkReal.equals("2") || checkReal.equals("4")) {
            url  =  ApiUrls.applyCharityUrl;
        } else {
            url  =  ApiUrls.applyCharityOffUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingUtils.dismiss();
                view.getBizCharityApplyError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The response is read only as a BaseBean, since this call returns no
                            // charity-specific payload to the view.
                            BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                            view.getBizCharityApply(baseBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
    /**
     * 公益详情接口
     */
    public void getBizCharityDetail(String requireId, IBizCharityDetailView view ) {
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        // As in getBizCharityApply, requireId is sent as charityId.
        paramsdata.put("charityId", requireId);
        String url  = ApiUrls.getBizCharityDetailUrl;
        String token = CacheStore.getAccessToken();
        // A missing or empty token selects getBizCharityDetailApiUrl instead of
        // getBizCharityDetailUrl.
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBizCharityDetailApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingUtils.dismiss();
                view.getBizCharityDetailError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A parse failure of BizCharityDetailBean is swallowed, leaving the view
                        // with no callback at all.
                        try {
                            BizCharityDetailBean BizCharityDetailBean = new Gson().fromJson(body, BizCharityDetailBean.class);
                            view.getBizCharityDetail(BizCharityDetailBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
    /**
     * 公益列表接口
     */
    public void getBizCharitys(Map<String, Object> paramsdata,  IBizCharitysView view ) {
        // The caller's map is sent as passed in. A missing token swaps getBizCharitysV5Url for
        // getBizCharitysApiUrl.
        String url = ApiUrls.getBizCharitysV5Url;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBizCharitysApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failure goes only to the view's error callback; no indicator or toast is touched
                // here.
                view.getBizCharitysError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
               // getfinish runs before parsing, so the view is notified even if PublicWelfareBean
               // never arrives.
               view.getfinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PublicWelfareBean publicWelfareBean = new Gson().fromJson(body, PublicWelfareBean.class);
                            view.getBizCharitys(publicWelfareBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
    /**
     * 读书会详情接口
     */

    public void getBookClubDetail(String bookClubId,IBookClubDetailView view) {
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        // bookClubId is the only parameter for the club detail lookup.
        paramsdata.put("bookClubId", bookClubId);
        String url  = ApiUrls.getBookClubDetailUrl;
        String token = CacheStore.getAccessToken();
        // No token selects getBookClubDetailApiUrl.
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBookClubDetailApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingUtils.dismiss();
                view.getBookClubDetailError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                // The indicator is dismissed first, then the posted parse delivers
                // ReadClubDetailBean.
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadClubDetailBean readClubDetailBean = new Gson().fromJson(body, ReadClubDetailBean.class);
                            view.getBookClubDetail(readClubDetailBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 读书会列表接口
     */

    public void getBookClubs(HashMap<String, Object> paramsdata, IBookClubsView view) {
        // Parameters come from the caller; no token selects getBookClubsBizUrl over
        // getBookClubsUrl.
        String url = ApiUrls.getBookClubsUrl;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBookClubsBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failure is logged under the tag BookClubModel, then passed to the view, then
                // shown as a toast, in that order.
                Log.i("BookClubModel","onFailure: " + errMsg);
                view.getBookClubsError(errCode, errMsg);
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                // refreshBookClubs is called before the posted parse, so it precedes
                // getBookClubsList and fires even if parsing fails.
                view.refreshBookClubs();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyReadClubBean studyReadClubBean = new Gson().fromJson(body, StudyReadClubBean.class);
                            view.getBookClubsList(studyReadClubBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 获取用户信息
     * @param iStudyOfflineUserInfoView
     */
    public void getUserInfo(IStudyOfflineUserInfoView iStudyOfflineUserInfoView) {
        // An empty map is sent to the fixed getUserInfoUrl, with no token-based URL switch.
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getUserInfoUrl);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                iStudyOfflineUserInfoView.getUserInfoError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                // The raw response string goes to the view unparsed and without
                // AndroidUtilities.post, so any parsing is left to the view and happens on the
                // thread that runs onSuccess.
                iStudyOfflineUserInfoView.getUserInfoData(body);
            }
        });
    }
    /**
     * 请求导师信息
     */
    public void personInfo(String studentId ,IpersonInfoView view) {
          HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        // studentId is the sole parameter.
        paramsdata.put("studentId", studentId);
        String url  = ApiUrls.personInfoUrl;
        String token = CacheStore.getAccessToken();
        // No token selects personInfoBizUrl instead of personInfoUrl.
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.personInfoBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the indicator is dismissed and a toast shown before the view's error
                // callback runs.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
                view.getPersonInfoError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body that Gson cannot turn into ExpertsHomeBean is dropped without any
                        // view callback.
                        try {
                            ExpertsHomeBean expertsHomeBean = new Gson().fromJson(body, ExpertsHomeBean.class);
                            view.getPersonInfo(expertsHomeBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }


    /**
     * 请求读书会活动列表接口
     */
    public void getBizBookClubActivitys(String bookClubId, int page,IBizBookClubActivitysView view) {
        // This overload builds its own map from bookClubId and page, unlike the map-taking
        // getBizBookClubActivitys above, and it reports to IBizBookClubActivitysView rather than
        // IBizBookClubActivityView.
        HashMap<String, Object> paramsdata = new HashMap<String, Object>();
        paramsdata.put("bookClubId", bookClubId);
        // Paging uses HttpUtils.buildPageParams(page, 15), matching the member list request.
        paramsdata.put("params",HttpUtils.buildPageParams(page,15));
        String url  = ApiUrls.getBizBookClubActivitysUrl;
        String token = CacheStore.getAccessToken();
        // No token selects getBizBookClubActivitysV1Url instead of getBizBookClubActivitysUrl.
        if (TextUtils.isEmpty(token)) {
            url  =  ApiUrls.getBizBookClubActivitysV1Url;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramsdata, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingUtils.dismiss();
                view.getBizBookClubActivitysError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final String body) {
                // Success both dismisses the indicator and calls getfinish, in that order, before
                // the posted parse delivers ReadClubActivityBean.
                LoadingUtils.dismiss();
                view.getfinish();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Parse errors are swallowed, so after getfinish the view may receive no
                        // list data.
                        try {
                            ReadClubActivityBean readClubActivityBean = new Gson().fromJson(body, ReadClubActivityBean.class);
                            view.getBizBookClubActivitys(readClubActivityBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
}
