/*
 * Loads one page of family coupons, filtered by useStatus, familyId and status, and passes a
 * FamCouponListBean to an IFamilyCouponView. Transport failures go to getFamilyCouponError. A
 * successful body is read twice inside a Runnable posted to a Handler: fastjson first pulls out
 * the top-level msg, then Gson builds the full bean. If either step throws, the view still gets a
 * bean through getFamilyCouponList: a new, otherwise empty one carrying whatever msg was captured.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.FamCouponListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyCouponView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;

import java.util.HashMap;

public class FamilyCouponModel {

    /**
     * Passed to ApiRequest.with for the request.
     */
    private Context context;

    public FamilyCouponModel(Context context) {
        this.context = context;
    }

    /**
     * 获取优惠券列表
     */
    public void getFamilyCouponList(String useStatus, String familyId, String status, int pageNum,
                                    IFamilyCouponView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("useStatus", useStatus);
        // Paging goes into a nested params value built by HttpUtils.buildPageParams, with a fixed
        // page-size argument of 15. The filters are top-level keys.
        paramsMap.put("params", HttpUtils.buildPageParams(pageNum, 15));
        paramsMap.put("familyId", familyId);
        paramsMap.put("status", status);
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.selectStudentFamilyCouponListUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.getFamilyCouponError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // The Handler binds to the Looper of the thread running onSuccess, so that
                        // thread must have one.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Starts as "" so the fallback bean has a defined message even
                                // when fastjson fails, for example on a body that is not JSON.
                                String msg = "";
                                try {
                                    // Read before the Gson parse, so a body whose msg is readable
                                    // but whose full structure Gson rejects still passes the
                                    // server message to the view.
                                    msg = JSON.parseObject(json).getString("msg");
                                    FamCouponListBean bean = new Gson().fromJson(json, FamCouponListBean.class);
                                    if (view != null) {
                                        view.getFamilyCouponList(bean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The fallback keeps the view on its normal list path: it
                                    // receives an empty bean with only msg set, not an error
                                    // callback.
                                    FamCouponListBean bean = new FamCouponListBean();
                                    bean.setMsg(msg);
                                    if (view != null) {
                                        view.getFamilyCouponList(bean);
                                    }
                                }

                            }
                        });
                    }
                });
    }
}
