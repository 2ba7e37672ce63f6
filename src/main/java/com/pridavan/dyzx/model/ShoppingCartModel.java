/*
 * Fetches the goods for a set of ids and passes the parsed ShoppingCartList to the cart view. The
 * loading indicator is dismissed when the reply arrives, and the view is then called through a
 * Handler post on the callback thread. If the JSON does not map, the exception is only printed and
 * the view gets no callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.ShoppingCartList;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ShoppingCartFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class ShoppingCartModel {
    private Context context;

    public ShoppingCartModel(Context context) {
        this.context = context;
    }
    /**
     * 描述：请求购物车列表
     */
    public void ShoppingCartData(String goodsIds, final ShoppingCartFrgView view){
        // goodsIds is sent as a single string in whatever format the caller built; it is not split
        // or checked here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsIds", goodsIds);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getGoodsByIdsUrl);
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
                            final ShoppingCartList bean = gson.fromJson(json, ShoppingCartList.class);
                            if (view != null)
                                view.ShoppingCartData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
