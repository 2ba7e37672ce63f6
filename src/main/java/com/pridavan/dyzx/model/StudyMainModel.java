/*
 * Fetches an encryption key from the server for the student main screen and delivers it through
 * IStudentMainView. The single method sends an encrypted GET with no parameters through a new
 * ApiRequest built from the stored Context. It closes the loading indicator on both outcomes and,
 * on success, parses the body inside a Runnable given to AndroidUtilities.post.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.MainBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IStudentMainView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class StudyMainModel {
    private Context context;

    public StudyMainModel(Context context) {
        this.context = context;
    }

    /**
     * 获取加密key
     */
    public void getSecretKey(IStudentMainView iStudentMainView) {
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getEncryptionIdKeyUrl);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int state, String result) {
                LoadingUtils.dismiss();
                iStudentMainView.getTencentSecretKeyError(state, result);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only code "0" is delivered, as a Gson-built MainBean. Any other
                            // code, or a parse exception, is swallowed, so the view gets neither
                            // the success nor the error callback.
                            String code = JSON.parseObject(json).getString("code");
                            if (TextUtils.equals("0", code)) {
                                MainBean data = new Gson().fromJson(json, MainBean.class);
                                iStudentMainView.getTencentSecretKeySucc(data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }
}
