/*
 * Requests the user's plan list as a plain GET whose paging values are attached through addParams.
 * The Gson-parsed HabitPlanInfoBean then goes to the view from a Runnable handed to
 * AndroidUtilities.post.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.IPlanListView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class MinePlanModel {
    private Context mContext;

    public MinePlanModel(Context context) {
        mContext = context;
    }

    /**
     * 请求计划列表数据
     */
    public void getPlanList(int page,int pagenum,final IPlanListView view){
        String url = ApiUrls.myPlanListUrl;
        // Values are strings because addParams takes a String map here; page 2 and pagenum 20
        // become "2" and "20".
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", page+"");
        params.put("pageSize", pagenum+"");
        ApiRequest apiRequest = ApiRequest.newInstance(mContext);
        apiRequest.setUrl(url);
        apiRequest.addParams(params);
        // Uses plain get rather than an encrypted variant, so the paging values travel as ordinary
        // parameters.
        apiRequest.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getPlanListError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                AndroidUtilities.post(()->{
                    try {
                        HabitPlanInfoBean obj = new Gson().fromJson(jsonData, HabitPlanInfoBean.class);
                        view.getPlanList(obj);
                    }catch (Exception e){
                        // A body that fails to parse is printed and dropped; getPlanListError is
                        // reached only from onFailure.
                        e.printStackTrace();
                    }
                });

            }
        });
    }
}
