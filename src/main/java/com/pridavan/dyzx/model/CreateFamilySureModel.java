/*
 * Makes the same two requests as CreateFamilyModel against the same endpoints, with the same
 * null-view checks and rspError failures. The difference is that family creation parses its
 * response into CreateFamilyInfoBean and reports to an ICreateFamilySureView. The member-list
 * request still reports to an ICreateFamilyView. Parse errors only print a stack trace and leave
 * the view without a callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.CreateFamilyInfoBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilySureView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilyView;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateFamilySureModel {
    private Context context;
    public CreateFamilySureModel(Context context) {
        this.context = context;
    }
    public void createFamily(HashMap<String, Object> map, ICreateFamilySureView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.createStudentFamilyUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.rspError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                // Loading is dismissed before parsing, so it is cleared even when the parse fails.
                LoadingUtils.dismiss();
                try {
                    // The body is parsed into CreateFamilyInfoBean, not the BaseBean that
                    // CreateFamilyModel uses for the same endpoint.
                    CreateFamilyInfoBean baseBean = new Gson().fromJson(data, CreateFamilyInfoBean.class);
                    if (view != null) {
                        view.rspCreateFamily(baseBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * 获取登录用户列表
     *
     * @param mapParams
     * @param view
     */
    public void getLoginUserList(Map<String, Object> mapParams, ICreateFamilyView view) {
        // This takes an ICreateFamilyView, not the ICreateFamilySureView used by createFamily. A
        // caller of both methods therefore needs a view implementing each interface.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.listFamilyMemberUrl);
        apiRequest.postEncrypted(mapParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.rspError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                // The full response body is logged under tag "dev", and neither callback of this
                // request dismisses loading.
                Logger2.info("dev", "onSuccess: " + data);
                try {
                    AccountListBean accountListBean = new Gson().fromJson(data, AccountListBean.class);
                    if (view != null) {
                        view.rspLoginUserList(accountListBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
