/*
 * Fetches expert consultation answers: a list for the current user and the details of one answer.
 * Both send the caller's params as an encrypted POST and parse the body with Gson. Server failures
 * go to the view's error method. A parse failure is turned into a success call with null, so views
 * must accept a null bean.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultBean;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultDetailsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultDetailsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class MyExpertConsultModel {
    private Context context;
    public MyExpertConsultModel(Context context) {
        this.context = context;
    }

    /**
     * 获取专家解答详情
     * @param params
     */
    public void getMyExpertConsultDetails(HashMap<String, Object> params, final IMyExpertConsultDetailsView view) {
        // The caller's params map alone decides which answer is requested; this method adds
        // nothing to it.
        String url = ApiUrls.expertConsultAnswerInfoUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getMyExprtInfoError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String jsonData) {

                try {
                    MyExpertsConsultDetailsBean bean = new Gson().fromJson(jsonData,
                            MyExpertsConsultDetailsBean.class);
                    view.getMyExprtConsultInfo(bean);
                }catch (Exception e){
                    // Any exception thrown while parsing, or inside getMyExprtConsultInfo itself,
                    // lands here, so the view may get a second call with null after a first call
                    // with a bean.
                    view.getMyExprtConsultInfo(null);
                }

            }
        });
    }

    /**
     * 获取我的专家解答列表
     * @param params
     * @param view
     */
    public void getMyExpertConsultList(HashMap<String, Object> params, final IMyExpertConsultListView view) {
        // Paging and filters, if any, come entirely from the caller's params.
        String url = ApiUrls.myExpertConsultAnswerListUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getMyExprtLisError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    MyExpertsConsultBean bean = new Gson().fromJson(jsonData,
                            MyExpertsConsultBean.class);
                    view.getMyExprtConsultList(bean);
                }catch(Exception e){
                    // A thrown parse or view exception becomes getMyExprtConsultList(null), as in
                    // the details request.
                    view.getMyExprtConsultList(null);
                }


            }
        });
    }
}
