/*
 * Handles the rights tab of the card bag: it can ask the server to generate a card, and it can
 * load a page of rights cards filtered by rightsType and cardType. Both requests post through
 * ApiRequest.postEncrypted and parse with Gson inside a Handler post. Network errors go to
 * rspDataError, and a null view is skipped. Only the list request dismisses the loading indicator.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagRightsFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class MineCardBagRightsFrgModel {
    private Context context;

    public MineCardBagRightsFrgModel(Context context) {
        this.context = context;
    }

    /**
     * The body is an empty map. pageNum and rightsType are not sent; they are only handed back
     * unchanged to rspGenerateYxfmCardData along with the parsed BaseBean.
     */
    public void reqUrlGenerateYxfmCard(int pageNum, int rightsType, ICardBagRightsFrgView view) {
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.generateCardUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                // This path does not touch the loading indicator, and a parse failure is only
                // printed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (view != null) view.rspGenerateYxfmCardData(pageNum, rightsType, baseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    //获取列表数据
    public void reqUrlGetCardBagData(int pageNum, int rightsType, int cardType, boolean isRefrsh, ICardBagRightsFrgView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rightsType", rightsType);
        map.put("cardType", cardType);
        // Paging matches the course tab: page size 15 goes through buildPageParams, and rightsType
        // and cardType are top-level fields.
        map.put("params", HttpUtils.buildPageParams(pageNum, 15));
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.cardManageListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                // The raw response is logged at info level under the tag http before parsing.
                Log.i("http", "jsoj==" + result);
                LoadingUtils.dismiss();
                // Parsing runs as a later message on the Looper of the thread running onSuccess. A
                // parse failure is printed and no view callback follows.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MineCardBagListBean coursePage = gson.fromJson(result, MineCardBagListBean.class);
                            if (view != null) view.rspCardBagData(coursePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
