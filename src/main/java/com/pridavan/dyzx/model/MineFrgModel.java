/*
 * Fetches data for the personal screen: a profile record, a family member growth plan list and
 * emotion bank totals. Each method builds a new ApiRequest from the stored Context, sets one
 * endpoint and sends the request: encrypted POST for the profile and the bank totals, encrypted
 * GET for the growth plans. Server failures go to the view's error method, and successful bodies
 * are parsed with Gson into a bean for the view's success method. The first two methods parse
 * inside a Runnable given to AndroidUtilities.post and skip a null view; the bank-totals method
 * parses inline and calls the view directly.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.FamMemGrowUpPlanListBean;
import com.pridavan.dyzx.bean.student.HomeBankTotalBean;
import com.pridavan.dyzx.bean.student.MineFrgBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberGrowupPlanView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.HashMap;

public class MineFrgModel {
    /**
     * Used only to create each ApiRequest, and kept for as long as the model lives.
     */
    private Context context;
    public MineFrgModel(Context context) {
        this.context = context;
    }

    /**
     * Sends an empty parameter map, so the request carries no fields of its own; view may be null,
     * and both callbacks check it before use.
     */
    public void getMinePersonal(final IMineFrgView view) {
        // 请求参数
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getPersonalUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view!=null){
                    view.rspMinePersonalError(errorNo,strMsg);
                }
            }

            @Override
            public void onSuccess(final String jsonData) {
                // Parsing and delivery are wrapped in a Runnable handed to AndroidUtilities.post
                // instead of running directly in onSuccess.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MineFrgBean bean = new Gson().fromJson(jsonData, MineFrgBean.class);
                            if(view!=null){
                                view.rspMinePersonal(bean);
                            }
                        }catch (Exception e){
                            // A body that does not match MineFrgBean is only printed, so the view
                            // gets neither a success nor an error call.
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }


    /**
     * 获取家庭成员成长计划列表
     *
     * @param params
     */
    public void getFamilyMemberGrowupPlanInfo(HashMap<String, Object> params, final IFamilyMemberGrowupPlanView view) {
        // The caller supplies the whole params map, which is handed to getEncrypted as the request
        // data.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.familyPersonGrowthPlanListUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view!=null){
                    view.rspMemberGrowupPlanError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(final String jsonData) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FamMemGrowUpPlanListBean bean = new Gson().fromJson(jsonData, FamMemGrowUpPlanListBean.class);
                            if(view!=null){
                                view.rspMemberGrowupPlanSuccess(bean);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 获取情绪银行统计信息
     *
     * @param params
     */
    public void getHomeBankTotal(HashMap<String, Object> params, final IEmotionBankTotalView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getHomeBankTotalUrl);
        // Unlike the two methods above, view is used without a null check in both callbacks, so
        // callers must pass a non-null view.
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getEmoTotalError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(String jsonData) {
                // Parsing runs directly in onSuccess on whichever thread delivers it; a parse
                // failure is swallowed without any log, leaving the view with no callback.
                try {
                    HomeBankTotalBean bean = new Gson().fromJson(jsonData, HomeBankTotalBean.class);
                    view.getEmoTotalSuccess(bean);
                }catch (Exception e){

                }

            }
        });

    }

}
