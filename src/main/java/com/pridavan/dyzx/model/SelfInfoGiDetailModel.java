/*
 * Issues four independent requests: evaluation family info, student information, the delivery
 * address list and the queryUseNmbUrl lookup, each reporting to its own view interface. Each
 * builds a new ApiRequest from the stored context and posts encrypted parameters.
 * getEvalFamilyData and queryUseNmbReq hand parsing to AndroidUtilities.post, goodsAddressData
 * posts to a new Handler, and getStudentInformation parses directly inside the callback. A parse
 * failure is printed or silently swallowed and produces no view callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.MyEvaluationFamilyInfoBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.bean.student.SelfInfoUseNmbBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailAddressView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiEvalFamyView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiUseNmbView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class SelfInfoGiDetailModel {

    private Context context;

    public SelfInfoGiDetailModel(Context context) {
        this.context = context;
    }

    /**
     * Sends codeActiveId as an empty value. The loading indicator is dismissed on both failure and
     * success before the view is notified.
     */
    public void getEvalFamilyData(final ISelfInfoGiEvalFamyView view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("codeActiveId", "");
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.newGetBizEvaluateCollectInfoUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.getEvalFamyInfoError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismissLoading();
                final String json = result;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the captured json, the same string as result.
                            MyEvaluationFamilyInfoBean bean = new Gson().fromJson(json,
                                    MyEvaluationFamilyInfoBean.class);
                            if (view != null) {
                                view.getEvalFamyInfoSucc(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }



    public void getStudentInformation(String familyId, final ISelfInfoGiDetailView view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("studentId", familyId);
        String url = ApiUrls.personInfoUrl;
        // An empty or missing cached access token selects personInfoBizUrl instead of
        // personInfoUrl, so callers without a token hit a different endpoint.
        String accessToken = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            url = ApiUrls.personInfoBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // view is dereferenced without a null check on both paths, so callers must pass a
                // non-null view.
                view.getStudentInformationError(code, msg);
            }

            @Override
            public void onSuccess(final String result) {
                // Parsing and view notification run directly in the callback without posting. Any
                // exception, including one thrown by the view, is discarded without a trace.
                try {
                    ExpertsHomeBean bean = new Gson().fromJson(result, ExpertsHomeBean.class);
                    view.getStudentInformation(bean);
                } catch(Exception e) {}
            }
        });
    }

    public void goodsAddressData(final ISelfInfoGiDetailAddressView view){
        HashMap<String, Object> param = new HashMap<>();
        // goodsId is sent as an empty value on every address request.
        param.put("goodsId","");
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.receiptAddressListUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.getAddressError(code, msg);
            }

            @Override
            public void onSuccess(final String result) {
                // Only the success path dismisses the loading indicator; onFailure reports the
                // error without dismissing it.
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyGoodsAddress bean = new Gson().fromJson(result, MyGoodsAddress.class);
                            if (view != null)
                                view.getAddressSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * map is passed to postEncrypted as given; this method adds no keys.
     */
    public void queryUseNmbReq(final Map<String, Object> map, final ISelfInfoGiUseNmbView view){
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.queryUseNmbUrl);
        request.postEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.queryUserNmbInfoError(i,s);
                }
            }

            @Override
            public void onSuccess(final String s) {
                // Dismissal happens on success only, before the deferred parse and view call.
                LoadingUtils.dismissLoading();
                final String json = s;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SelfInfoUseNmbBean bean = new Gson().fromJson(json, SelfInfoUseNmbBean.class);
                            if (view != null){
                                view.queryUserNmbInfoSucc(bean);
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
