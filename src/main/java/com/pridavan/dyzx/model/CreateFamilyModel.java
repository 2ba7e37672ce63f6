/*
 * Creates a student family and fetches the family-member list used as the login user list. Both
 * post caller-built maps through ApiRequest.postEncrypted and pass Gson-parsed beans to an
 * ICreateFamilyView. Failures go to rspError with the code and message. Parse errors are only
 * printed and give the view no callback. Every view call is skipped when the view is null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilyView;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateFamilyModel {
    private Context context;
    public CreateFamilyModel(Context context) {
        this.context = context;
    }
    /**
     * The map is posted to createStudentFamilyUrl as given, and the response is read as a plain
     * BaseBean.
     */
    public void createFamily(HashMap<String, Object> map, ICreateFamilyView view) {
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
                // Only this success path dismisses loading. Failure leaves the indicator for the
                // caller to handle.
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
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
                // The raw response body is logged under tag "dev" before parsing. Loading is not
                // dismissed on either path of this request.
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
