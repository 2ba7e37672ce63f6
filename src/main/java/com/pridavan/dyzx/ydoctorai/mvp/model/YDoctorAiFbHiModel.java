/*
 * Fetches one page of a list with a GET whose URL carries the page size and number. It then passes
 * the Gson-parsed YDoctorAiFbHiListResponse or the error to the view, calling LoadingUtils.dismiss
 * on both paths.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiListView;

import java.util.HashMap;

public class YDoctorAiFbHiModel {
    private Context context;

    public YDoctorAiFbHiModel(Context context) {
        this.context = context;
    }

    public void getHiData(HashMap<String, Object> map, IYDoctorAiFbHiListView view) {
        // Placeholder order matters: "@1" takes pageSize and "@2" takes pageNum. With pageSize 20
        // and pageNum 3, 20 goes where @1 was and 3 where @2 was. Both keys must be present, or
        // toString() on null throws before the request.
        String url = TextUtils.replace(ApiUrls.AI_FB_HI_LIST, new String[]{"@1", "@2"}, new String[]{map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiFbHiListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiFbHiListResponse response = new Gson().fromJson(t, YDoctorAiFbHiListResponse.class);
                    view.getAiFbHiListSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
