/*
 * Loads the home recommendation list and reports article read counts. Both methods post a
 * caller-built map with postEncrypted through a fresh ApiRequest. On success they parse and
 * deliver inside AndroidUtilities.post, and any exception there is reported by calling the success
 * method again with null instead of the error method. Views must therefore accept a null bean.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IHomeRecommView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class HomeRecommModel {
    private Context context;

    public HomeRecommModel(Context context) {
        this.context = context;
    }

    public void getHomeRecommendList(HashMap<String, Object> map, final IHomeRecommView view) {
        // With no stored access token, the list comes from homePageMsgApiListUrl instead;
        // TextUtils.isEmpty treats both a null and an empty token as absent.
        String initUrl = ApiUrls.homePageMsgListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            initUrl = ApiUrls.homePageMsgApiListUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(initUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getHomeRecommListError(errorCode, error);
            }

            @Override
            public void onSuccess(final String data) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeRecommendBean bean = new Gson().fromJson(data, HomeRecommendBean.class);
                            view.getHomeRecommList(bean);
                        } catch (Exception e) {
                            // Any exception, including one thrown by the view's own handler, leads
                            // to a call with null, so one response can reach getHomeRecommList
                            // twice.
                            view.getHomeRecommList(null);
                        }
                    }
                });

            }
        });
    }

    // 阅读量上传
    public void reqUpReadNum(HashMap<String, Object> map, final IPassLoveUpLoadView view) {
        // Always this endpoint, whatever the login state, unlike getHomeRecommendList.
        String initUrl = ApiUrls.loveArticleReadingNumUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(initUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.rspDataError(errorCode, error);
            }

            @Override
            public void onSuccess(final String data) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                            view.rspData(bean);
                        } catch (Exception e) {
                            // A parse failure, or an exception from rspData itself, ends in
                            // rspData(null); rspDataError is used only for transport failures.
                            view.rspData(null);
                        }
                    }
                });
            }
        });
    }



}
