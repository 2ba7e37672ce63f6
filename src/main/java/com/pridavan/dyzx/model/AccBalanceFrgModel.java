/*
 * Loads one page of account balance records for an AccBalanceFrgView. The request carries a trade
 * type, an account type and paging parameters. Failure forwards the code and message. Success
 * dismisses the loading indicator, then parses the body into AccountBalanceBean inside a Handler
 * post and delivers it to the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.AccountBalanceBean;
import com.pridavan.dyzx.interfaces.AccBalanceFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class AccBalanceFrgModel {

    private Context context;

    public AccBalanceFrgModel(Context context) {
        this.context = context;
    }

    public void reqUrlGetAccBalanceData(int idx, int type, int mPage, final AccBalanceFrgView view) {
        HashMap<String, Object> params=new HashMap<String, Object>();
        // idx is sent as tradeType and type as accountType; neither is range-checked here.
        params.put("tradeType", idx);
        params.put("accountType", type);
        // mPage and a fixed 15 go to HttpUtils.buildPageParams, and the result is nested under the
        // params key.
        params.put("params", HttpUtils.buildPageParams(mPage, 15));
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.studentAccountListUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // A null view is tolerated; the error is then simply dropped.
                if (view != null) {
                    view.rspDataError(errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismiss();
                // The Handler binds to the Looper of the thread running onSuccess, deferring the
                // parse until onSuccess has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Gson errors are only printed, so the view gets neither data nor an error
                        // callback.
                        try {
                            AccountBalanceBean accountBalanceBean= new Gson().fromJson(body, AccountBalanceBean.class);
                            if (view != null) {
                                view.rspAccBalanceData(accountBalanceBean);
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
