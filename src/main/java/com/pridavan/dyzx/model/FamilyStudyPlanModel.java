/*
 * Fetches the family planning list, virtual members included, with one encrypted GET and passes
 * the parsed FamilyMemberDetailListBean, or the error, to the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyStudentPlanView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

/**
 * 我的规划-家人亲情
 */
public class FamilyStudyPlanModel {
    private Context context;

    public FamilyStudyPlanModel(Context context) {
        this.context = context;
    }

    /**
     * 我的家人-家人规划列表（包括虚拟家人）
     */
    public void getFamilyPersonDetailList( IFamilyStudentPlanView view) {
        // The request always goes out with an empty map, so the caller supplies no parameters to
        // this endpoint.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.familyPersonDetailListUrl);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // Failures reach rspDataError only when a view was given.
                if (view != null)
                    view.rspDataError(errCode, msg);
            }

            @Override
            public void onSuccess(final String response) {
                // No loading dismiss is done here. Parsing runs in a Handler task on the current
                // thread's Looper, and a parse failure only prints a stack trace.
                new Handler().post(() -> {
                    try {
                        FamilyMemberDetailListBean bean = new Gson().fromJson(response, FamilyMemberDetailListBean.class);
                        if(view != null){
                            view.rspFamilyPersonDetailListData(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


}
