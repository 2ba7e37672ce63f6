/*
 * Loads a coupon's usage rules and the paged list of coupons usable for a given goods, delivering
 * results to an ISelectCouponView. Both methods post an encrypted request. On success the JSON is
 * first read with fastjson to capture its msg field, then mapped with Gson to the bean. If either
 * step throws, a freshly constructed bean carrying whatever msg was captured is sent instead, so a
 * success response reaches a non-null view even when it cannot be parsed. Network failures go to
 * separate error callbacks.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.GetUseRulesBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectCouponView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class SelectCouponModel {

    private Context context;

    public SelectCouponModel(Context context){
        this.context = context;
    }

    public void getCouponUseRules(String couponId, final ISelectCouponView view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("couponId", couponId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getUseCouponRulesByIdUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.getCouponUseRulesError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String result) {
                final String json = result;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Declared before the try so the catch block can still use the message
                        // when fastjson succeeded but Gson failed; if fastjson itself throws, msg
                        // keeps its initial value.
                        String msg = "";
                        JSONObject object;
                        try {
                            object = JSON.parseObject(json);
                            msg = object.getString("msg");
                            GetUseRulesBean bean = new Gson().fromJson(result, GetUseRulesBean.class);
                            if (view != null)
                                view.getCouponUseRules(bean);
                        } catch(Exception e) {
                            e.printStackTrace();
                            GetUseRulesBean bean = new GetUseRulesBean();
                            bean.setMsg(msg);
                            if (view != null)
                                view.getCouponUseRules(bean);
                        }
                    }
                });
            }
        });
    }


    /**
     * nextPage is sent as pageNum with a fixed page size of 15. studentId goes as familyId and
     * classId as goodsId, and useStatus is always "0".
     */
    public void getSelectCouponList(String studentId,String classId,String reqSource,String courseType,int nextPage,final ISelectCouponView view) {
        HashMap<String,Object> param = new HashMap<>();
        // map the request source to the coupon goods type
        String goodsType = "3";
        // Translates reqSource into goodsType: "0" gives "3", "1" and "3" give "2", "2" gives "1",
        // and any other value, null included, gives an empty string, so the initial "3" is always
        // overwritten.
        if (TextUtils.equals("0",reqSource)){
            goodsType = "3";
        } else if (TextUtils.equals("1",reqSource)){
            goodsType = "2";
        } else if (TextUtils.equals("2",reqSource)){
            goodsType = "1";
        } else if (TextUtils.equals("3",reqSource)){
            goodsType = "2";
        } else {
            goodsType = "";
        }
        int pageSize = 15;
        param.put("pageSize",pageSize);
        param.put("pageNum",nextPage);
        param.put("useStatus","0");
        param.put("familyId", studentId);
        param.put("goodsId",classId);
        param.put("reqSource",reqSource);
        param.put("goodsType",goodsType);
        // isTraining is added only for a non-empty courseType other than "-1". For example,
        // courseType "1" sends isTraining=1, while "-1" or null omits the key.
        if (!TextUtils.isEmpty(courseType) && !courseType.equals("-1")) {
            param.put("isTraining", courseType);
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getAvailableFamilyCouponListUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.getSelectCouponError(code, msg);
            }

            @Override
            public void onSuccess(final String result) {
                final String json = result;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        JSONObject object;
                        try {
                            object = JSON.parseObject(json);
                            msg = object.getString("msg");
                            SelectCouponListBean bean = new Gson().fromJson(result, SelectCouponListBean.class);
                            if (view != null)
                                view.getSelectCouponList(bean);
                        } catch(Exception e) {
                            e.printStackTrace();
                            // The fallback is a newly constructed bean with only the captured msg
                            // set, so the view receives the server message without parsed list
                            // data.
                            SelectCouponListBean bean = new SelectCouponListBean();
                            bean.setMsg(msg);
                            if (view != null)
                                view.getSelectCouponList(bean);
                        }
                    }
                });
            }
        });
    }
}
