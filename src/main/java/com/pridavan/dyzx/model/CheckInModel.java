/*
 * Wraps four encrypted POST calls for a check-in screen: submitting a sign-in date, paging a
 * point-detail list, reading the user's account info and reading a weekly sign-in summary. Each
 * method builds a parameter map, points a fresh ApiRequest at one ApiUrls endpoint and passes a
 * HttpStringCallBack. Failures go to the view's rspDataError. A successful body is posted to a
 * Handler, parsed with Gson there and delivered to one CheckInFrgView method. The only state
 * shared by the methods is the Context each request is created from, and when the view is null
 * every result is parsed and then dropped.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.interfaces.CheckInFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class CheckInModel {
    /**
     * Context given to ApiRequest.newInstance for every request; held for the life of this model.
     */
    private Context context;

    public CheckInModel(Context context) {
        this.context = context;
    }

    /**
     * 学生签到
     *
     * @param signInDate
     * @param view
     */
    public void StudentSignIn(String signInDate, final CheckInFrgView view) {
        // The date string is sent unchanged as the only parameter; no format check is done here.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("signInDate", signInDate);
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.studentSignInUrl);
        // LoadingUtils.dismiss() runs on failure and when parsing throws, but not after a
        // successful parse, so on success rspSignInData is the only follow-up from this method.
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // new Handler() binds to the looper of the thread running onSuccess, so parsing
                // and the view call happen in a later message on that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AddFamilyInfo signInBean;
                        try {
                            // The reply is mapped onto AddFamilyInfo. A body Gson cannot map
                            // throws; the exception is printed and the view hears nothing.
                            signInBean = new Gson().fromJson(json, AddFamilyInfo.class);
                            if (view != null) {
                                view.rspSignInData(signInBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }

                    }
                });
            }
        });
    }

    /***
     *
     * @param pageSize
     * @param view
     */
    public void getData(final String queryType, int pageSize, final CheckInFrgView view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Appending "" turns queryType into a String; a null queryType is sent as the text "null".
        hashMap.put("queryType", queryType + "");
        // The caller's pageSize is the first argument to buildPageParams, with 15 as the second,
        // and the result is nested under the key "params".
        hashMap.put("params", HttpUtils.buildPageParams(pageSize, 15));
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getAccountPointDetailUrl);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // Loading is dismissed as soon as a body arrives, before parsing; the failure path
                // above does not dismiss it.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CheckinDateBean checkinDateBean;
                        try {
                            // A parse failure is only printed, and rspCheckinDat is not called.
                            checkinDateBean = new Gson().fromJson(json, CheckinDateBean.class);
                            if (view != null) {
                                view.rspCheckinDat(checkinDateBean);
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
     * 资产账户接口
     *
     * @param view
     */
    public void getUserInfo(final CheckInFrgView view) {
        // The map stays empty, so no parameters of its own are sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getUserInfoUrl);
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
                        UserInfoBean UserInfoBean;
                        try {
                            // The body is read as an envelope and only its "data" member goes to
                            // Gson. org.json's getString returns the text of that member even when
                            // it is an object, so the object is re-parsed into UserInfoBean. A
                            // missing "data" key throws JSONException, which is caught and
                            // printed, and rspUserInfoData is not called.
                            JSONObject jsonObject = new JSONObject(json);
                            String resp = jsonObject.getString("data");
                            UserInfoBean = new Gson().fromJson(resp, UserInfoBean.class);
                            if (view != null) {
                                view.rspUserInfoData(UserInfoBean);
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
     * 获取每周打卡统计
     *
     * @param view
     */
    public void getWeekDaySignIn(final CheckInFrgView view) {
        // As in getUserInfo, no parameters are sent.
        HashMap<String, Object> hashMap = new HashMap<>();

        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.getWeekDaySignInUrl);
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
                        SignInfo signInfo;
                        try {
                            // Unlike getUserInfo, the whole body, not a "data" member, is mapped
                            // onto SignInfo.
                            signInfo = new Gson().fromJson(json, SignInfo.class);
                            if (view != null) {
                                view.rspCheInListData(signInfo);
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
