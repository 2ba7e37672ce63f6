/*
 * Handles an image upload, a list fetch and a data submit, each through an ApiRequest obtained per
 * call and answered through its own view interface. The upload sends a File together with the map
 * to a fixed URL. The list fetch fills an identity placeholder in its GET URL, and the submit
 * posts the map to a fixed URL. Every callback calls LoadingUtils.dismiss before reporting. Gson
 * parse failures and exceptions from the view's success method are only printed, leaving the view
 * without any callback.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbSfListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfUploadImgView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfView;

import java.io.File;
import java.util.HashMap;

public class YDoctorAiFbSModel {
    private Context context;

    public YDoctorAiFbSModel(Context context) {
        this.context = context;
    }

    /**
     * Hands both the map and the file to uploadFile in a single request; this method performs no
     * check on the file before that call.
     */
    public void uploadImg(HashMap<String, Object> map, File file, IYDoctorAiFbSfUploadImgView view) {
        String url = ApiUrls.AI_FB_SF_UPLOAD_IMG;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.uploadFile(map, file, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.uploadImgError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    // Parsed as BaseBean, so any reply fields that BaseBean does not declare are
                    // ignored by Gson and never reach the view.
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.uploadImgSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getAiDoctList(HashMap<String, Object> map, IYDoctorAiFbSfView view) {
        String url = TextUtils.replace(ApiUrls.AI_FB_SF_LIST, new String[]{"@1"}, new String[]{map.get("isHaveIdentity").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiDoctListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiFbSfListResponse response = new Gson().fromJson(t, YDoctorAiFbSfListResponse.class);
                    view.getAiDoctListSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the map as is to AI_FB_SF_SUBMIT and reports the BaseBean reply to the submit view.
     */
    public void submitData(HashMap<String, Object> map, IYDoctorAiFbSfSubmitView view) {
        String url = ApiUrls.AI_FB_SF_SUBMIT;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.submitDataError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.submitDataSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
