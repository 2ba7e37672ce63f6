/*
 * Loads one page of family growth entries, picking the endpoint by whether an access token is
 * cached. The parsed PassLoveListBean, or the error, goes to a FootprintFrgView.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.PassLoveListBean;
import com.pridavan.dyzx.interfaces.FootprintFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class FootpinModel {
    private Context context;

    public FootpinModel(Context context) {
        this.context = context;
    }

    /**
     * 获取家人成长，未登录时使用另一接口
     */
    public void reqFootprintData(int pageNum, int type, FootprintFrgView view) {
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 15, both in the map and in the query string.
        map.put("pageSize", 15);
        map.put("pageNum", pageNum);
        String url = ApiUrls.listMemorabiliaUrl;
        // A null or empty token, both caught by TextUtils.isEmpty, selects the V3 endpoint used
        // when signed out.
        if (TextUtils.isEmpty(CacheStore.getAccessToken()))
            url = ApiUrls.listMemorabiliaV3Url;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        // For example, pageNum 3 and type 1 give ?pageNum=3&pageSize=15&type=1; type appears only
        // in the query, not in the map.
        apiRequest.setUrl(url + "?pageNum=" + pageNum + "&pageSize=" + 15 + "&type=" + type);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                if (view != null)
                    view.rspDataError(errCode, msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                // The parse runs later on the Looper of the callback's thread; a failure prints a
                // stack trace and skips the view.
                new Handler().post(() -> {
                    try {
                        PassLoveListBean bean = new Gson().fromJson(response, PassLoveListBean.class);
                        if (view != null) {
                            view.reqFootprintData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
