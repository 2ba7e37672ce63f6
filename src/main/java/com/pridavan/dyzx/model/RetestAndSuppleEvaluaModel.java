/*
 * Requests the retest and supplementary evaluation list with caller-built parameters. It delivers
 * the parsed RetestAndSuppleEvaluaBean to an IRetestAndSuppleEvaluaView, or the error code and
 * message to rspListDataError. Parsing runs in a Runnable posted to a new Handler bound to the
 * thread running onSuccess.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.study.RetestAndSuppleEvaluaBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRetestAndSuppleEvaluaView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 重测与补评
 */
public class RetestAndSuppleEvaluaModel {

    private Context context;

    public RetestAndSuppleEvaluaModel(Context context) {
        this.context = context;
    }

    /**
     * param is sent unchanged, so paging and filter keys are up to the caller.
     */
    public void getData(HashMap<String, Object> param, final IRetestAndSuppleEvaluaView view){
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getRetestListUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null)
                    view.rspListDataError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RetestAndSuppleEvaluaBean bean = new Gson().fromJson(result,RetestAndSuppleEvaluaBean.class);
                            if (view != null) {
                                view.rspListData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only a parse failure dismisses the loading indicator here; a normal
                            // success or a network failure leaves it untouched.
                            LoadingUtils.dismissLoading();
                        }
                    }
                });
            }
        });
    }
}
