/*
 * Submits a student's name and identity card number for verification and hands the parsed BaseBean
 * to ICertificationView. Request errors go to rspDataError, and a parse failure is only printed,
 * so neither view method is called.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICertificationView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class CertificationModel {
    private Context context;

    public CertificationModel(Context context) {
        this.context = context;
    }

    /**
     * 提交数据
     *
     * @param studentName
     * @param id 身份证号
     * @param view
     */
    public void reqSubmitData(String studentName, String id, final ICertificationView view) {
        // Sent under the keys studentName and identityCardNo.
        Map<String, Object> map = new HashMap<>();
        map.put("studentName", studentName);
        map.put("identityCardNo", id);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.authenticationUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The failure path does not call LoadingUtils.dismissLoading, though the success
                // path does, so after an error the indicator stays up unless the view closes it.
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            if (view != null) {
                                view.rspSubmitCertifcData(baseBean);
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged; rspSubmitCertifcData is not called.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
