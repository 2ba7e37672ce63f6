/*
 * Loads the apply-for list from conferenceGroupListUrl with a caller-supplied map, and hands a
 * MineApplyForBean, parsed on the callback thread, to an IMineApplyForView.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.MineApplyForBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.IMineApplyForView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class MineApplyForModel {
    private Context context;

    public MineApplyForModel(Context context) {
        this.context = context;
    }

    public void getMineApplyForData(HashMap<String, Object> map, IMineApplyForView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.conferenceGroupListUrl);
        // The view is called without a null check, so callers must supply one.
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.getMineApplyForError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    MineApplyForBean applyForBean = gson.fromJson(result, MineApplyForBean.class);
                    view.getMineApplyForData(applyForBean);
                } catch (Exception e) {
                    // Parse failures go through the same error callback as network failures, with
                    // code 999 and a fixed message, so the view can tell the two apart only by
                    // that code.
                    view.getMineApplyForError(999, "解析错误");
                    e.printStackTrace();
                }
            }
        });
    }

}
