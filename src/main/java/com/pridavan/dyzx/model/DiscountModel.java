/*
 * Loads two pieces of discount data for a DiscountFrgView: the cumulative amount and an agreement
 * text picked by key. Both methods POST an encrypted map, dismiss loading on success and parse
 * with Gson inside a Handler post. Both report failures through the same rspDataError callback, so
 * the view cannot tell from the error which request failed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.CumulativeAmount;
import com.pridavan.dyzx.bean.student.DiscountDetail;
import com.pridavan.dyzx.interfaces.DiscountFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class DiscountModel {

    private Context context;

    public DiscountModel(Context context) {
        this.context = context;
    }
    /**
     * Posts an empty map to getCumulativeAmountUrl and delivers a CumulativeAmount to
     * view.DetailData.
     */
    public void DetailData(final DiscountFrgView view){
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest=ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getCumulativeAmountUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (view != null) {
                    view.rspDataError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                // Dismissal runs on the callback thread before the Handler post; the failure path
                // does not call it.
                LoadingUtils.dismiss();
                // The Handler binds to the current thread's Looper, so the parse runs on a later
                // turn of that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CumulativeAmount cumulativeAmount = new Gson().fromJson(json, CumulativeAmount.class);
                            if (view != null) {
                                view.DetailData(cumulativeAmount);
                            }
                        } catch (Exception e) {
                            // A parse error is printed and no view method is called.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }); }
    /**
     * Sends type as agreementKey to agreementInfoUrl and delivers the result as a DiscountDetail.
     */
    public void InstructionData(String type, final DiscountFrgView view){
        HashMap<String, Object> map = new HashMap<>();
        // The key is put into the map unchanged, including when it is null.
        map.put("agreementKey",type);
        ApiRequest apiRequest=ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.agreementInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (view != null) {
                    view.rspDataError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DiscountDetail discountDetail = new Gson().fromJson(json, DiscountDetail.class);
                            if (view != null) {
                                view.InstructionData(discountDetail);
                            }
                        } catch (Exception e) {
                            // As with DetailData, a parse failure is only printed.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }); }
}
