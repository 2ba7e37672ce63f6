/*
 * Submits a task record update: posts the caller's map with postEncrypted and reports to an
 * IExclCusFotprDetailsSubmitView either a parsed BaseBean or an error code and message. Both
 * branches dismiss the loading indicator first.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusFotprDetailsSubmitView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class ExclCusGrtFotprDetailsModel {

    private Context context;

    public ExclCusGrtFotprDetailsModel(Context context) {
        this.context = context;
    }

    /**
     * view is used without a null check in both branches, so callers must pass a non-null view.
     */
    public void submitData(HashMap<String, Object> hashMap, IExclCusFotprDetailsSubmitView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.updateTaskRecordUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.submitDataError(code, msg);
            }

            @Override
            public void onSuccess(String sign) {
                LoadingUtils.dismiss();
                // Parsing runs directly inside onSuccess, not through a posted Handler, so
                // submitDataSuccess is called on whichever thread delivers the callback; a parse
                // error is printed and no view method runs.
                try {
                    BaseBean baseBean = new Gson().fromJson(sign, BaseBean.class);
                    view.submitDataSuccess(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
