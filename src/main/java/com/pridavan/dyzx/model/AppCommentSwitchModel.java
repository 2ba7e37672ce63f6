/*
 * Reads a comment-switch setting stored as a dictionary entry. The "lableType" value from the
 * caller's map fills "@1" in the third dictionary URL template, the map is sent as encrypted GET
 * data, and the reply is parsed into a LableDictionBean. Both outcomes dismiss the loading
 * indicator before reaching IAppCommentSwitchView. Success goes through a Handler post, so the
 * view is called in a later message.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAppCommentSwitchView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class AppCommentSwitchModel {
    private Context context;

    public AppCommentSwitchModel(Context context) {
        this.context = context;
    }
    public void getCommentSwitchStatus(HashMap<String, Object> map, final IAppCommentSwitchView view) {
        // A non-String "lableType" value makes this cast throw ClassCastException before any
        // request is made.
        String type = (String) map.get("lableType");
        String url = TextUtils.replace(ApiUrls.dictDataTypeThirdUrl, new String[]{"@1"}, new String[]{type}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                // The view must be non-null, since the error path calls it without a check.
                view.getCommentSwitchStateError(code, msg);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LableDictionBean responseBean = new Gson().fromJson(data, LableDictionBean.class);
                            if (view != null) {
                                view.getCommentSwitchStateSuccess(responseBean);
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed is printed here, and
                            // getCommentSwitchStateSuccess is not called.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
