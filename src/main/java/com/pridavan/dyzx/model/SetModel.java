/*
 * Wraps four account-settings requests for an ISetView: fetching an OSS access token for an image,
 * logging out, saving profile fields, and reloading user info. Each method sends HTTP failures
 * straight to rspDataError and handles success in a Handler post on the callback thread. Replies
 * that do not parse are handled per method. The token request reports a null bean. Logout and
 * profile saving only dismiss the shared loading indicator. The user-info reload passes the raw
 * JSON through unparsed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.AliOSSTokenBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAliOSSListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISetView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.AliOssTokenManager;

import java.io.File;
import java.util.HashMap;

public class SetModel {
    private Context context;

    public SetModel(Context context) {
        this.context = context;
    }

    /**
     * The file and image size are not sent anywhere. They are carried in the closure so the view
     * gets them back with the token bean, or with null when the JSON does not map.
     */
    public void getOSSAccessToken(final File file,final int imgWidth,final int imgHeight,final ISetView view){
        // The token fetch goes through the shared AliOssTokenManager instance instead of an
        // ApiRequest built here.
        AliOssTokenManager.getInstance().requestAccessToken(context, new IAliOSSListener() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.rspDataError(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final AliOSSTokenBean bean = gson.fromJson(json, AliOSSTokenBean.class);
                            if (view != null)
                                view.rspAlOSSAccessToken(file,imgWidth,imgHeight,bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(view != null)
                                view.rspAlOSSAccessToken(file,imgWidth,imgHeight,null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts an empty parameter map to the logout endpoint and passes the parsed BaseBean to
     * rspLogoutData.
     */
    public void logout(final ISetView view){
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.logoutAppUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.rspDataError(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final BaseBean bean = gson.fromJson(json, BaseBean.class);
                            if (view != null)
                                view.rspLogoutData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that does not map to BaseBean gives no view callback;
                            // dismissing the indicator keeps it from staying on screen.
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * All seven fields go out in one request, each under the key matching its parameter name. Null
     * arguments are still put into the map, so this method does not leave out fields the caller
     * did not set.
     */
    public void setUserInfo(String maritalStatus, String headPortrait, String studentName,
                            String motto, String nickName, String studentSex, String birthday, final ISetView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("maritalStatus", maritalStatus);
        params.put("headPortrait", headPortrait);
        params.put("studentName", studentName);
        params.put("motto", motto);
        params.put("nickName", nickName);
        params.put("studentSex", studentSex);
        params.put("birthday", birthday);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.modifyUserInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.rspDataError(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final BaseBean bean = gson.fromJson(json, BaseBean.class);
                            if (view != null)
                                view.rspSetUserInfoData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * The reply is not parsed here; the raw JSON goes to getUserInfoData and the view decides how
     * to read it.
     */
    public void updateReqUserInfoData(final ISetView view) {
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getUserInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.rspDataError(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // The loading indicator is dismissed on success before the posted callback runs;
                // the failure branch does not dismiss it.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.getUserInfoData(json);
                    }
                });
            }
        });
    }
}
