/*
 * Loads the article list and reports article read counts by sending the caller's parameter map as
 * an encrypted POST through ApiRequest. Each call creates a fresh request from the stored Context.
 * A failure goes straight to the view with its code and message. On success, the JSON is parsed
 * with Gson inside a runnable handed to AndroidUtilities.post, and the result is delivered to the
 * view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.PassLoveBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class PassLoveModel {
    private Context context;

    public PassLoveModel(Context context) {
        this.context = context;
    }

    public void getLoveArticleList(HashMap<String, Object> map, IPassLoveView view) {
        String url = ApiUrls.loveArticleUrl;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token switches to
        // the endpoint used when not logged in. The map is sent unchanged either way.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            //学员没登录时调用
            url = ApiUrls.loveArticleApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getLoveArticleListError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If Gson throws on malformed JSON, the catch below sends null
                            // instead, so the view's data callback must accept null.
                            PassLoveBean data = new Gson().fromJson(json, PassLoveBean.class);
                            view.getLoveArticleListData(data);
                        } catch (Exception e) {
                            view.getLoveArticleListData(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses one endpoint whatever the login state and expects only the generic BaseBean reply. As
     * with the list call, a parse failure reaches rspData as null, not rspDataError.
     */
    public void reqUpReadNum(HashMap<String, Object> map, IPassLoveUpLoadView view) {
        String url = ApiUrls.loveArticleReadingNumUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.rspDataError(code, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean data = new Gson().fromJson(json, BaseBean.class);
                            view.rspData(data);
                        } catch (Exception e) {
                            view.rspData(null);
                        }
                    }
                });
            }
        });
    }
}
