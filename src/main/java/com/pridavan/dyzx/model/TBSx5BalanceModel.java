/*
 * Asks the backend for an available-number balance and hands the parsed TBSx5BalanceBean to the
 * view. getavailablenumber posts the caller's map encrypted to one endpoint. Failures go straight
 * to getBalanceDataError, while success parsing is wrapped in a Runnable given to
 * AndroidUtilities.post.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.TBSx5BalanceBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.ITBSx5BalanceView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class TBSx5BalanceModel {

    private Context context;

    public TBSx5BalanceModel(Context context) {
        this.context = context;
    }

    public void getavailablenumber(HashMap<String, Object> params, final ITBSx5BalanceView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.x5SdkAvailableNumberUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.getBalanceDataError(errorNo, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body that fails to parse is dropped, so neither view method is called
                        // for that request.
                        try {
                            TBSx5BalanceBean tbsX5BalanceBean = new Gson().fromJson(json, TBSx5BalanceBean.class);
                            iView.getBalanceDataSuccess(tbsX5BalanceBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }
}
