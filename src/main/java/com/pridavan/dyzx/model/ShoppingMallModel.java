/*
 * Loads mall data for ShoppingMallFrgView: banner images by advertise type, a single goods detail,
 * and a paged goods list. All three methods share one shape. An HTTP failure goes straight to
 * rspDataError. On success the shared loading indicator is dismissed first, then a Handler post
 * parses the JSON with Gson and calls the matching view method. A reply that does not map is only
 * printed, so the view receives neither data nor an error for it.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.bean.student.MallPageRoot;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ShoppingMallFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 描述：shangchen
 */
public class ShoppingMallModel {
    private Context context;

    public ShoppingMallModel(Context context) {
        this.context = context;
    }

    /**
     * Reuses splashScreenOrLoadPageUrl; which images come back depends only on the advertiseType
     * the caller passes.
     */
    public void BannerData(String advertiseType, final ShoppingMallFrgView view){
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseType", advertiseType);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.splashScreenOrLoadPageUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.rspDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final Banner bean = gson.fromJson(json, Banner.class);
                            if (view != null)
                                view.BannerData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * goodsId selects one item, and the reply maps to GoodsDetailRoot.
     */
    public void BookDetailData(String goodsId,final ShoppingMallFrgView view){
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.baseShopGoodsDetailUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.rspDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final GoodsDetailRoot bean = gson.fromJson(json, GoodsDetailRoot.class);
                            if (view != null)
                                view.BookDetailData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * pageNum and pageSize are sent as given with no bounds check, so page numbering follows
     * whatever the endpoint uses.
     */
    public void BookListData(int pageNum,int pageSize,final ShoppingMallFrgView view){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.baseShopGoodsListUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.rspDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            final MallPageRoot bean = gson.fromJson(json, MallPageRoot.class);
                            if (view != null)
                                view.BookListData(bean,json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
