/*
 * Fetches course watermark data and hands the parsed WaterMarkAndCourseData to a WaterMarkView.
 * getWatermarkData posts an empty map encrypted to one endpoint. Failures are logged under the
 * "home" tag and, like successes, are passed on only when a view was given.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.WaterMarkAndCourseData;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.WaterMarkView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.Logger2;

import java.util.HashMap;

public class WaterMarkModel {
    private Context context;

    public WaterMarkModel(Context context) {
        this.context = context;
    }

    public void getWatermarkData(final WaterMarkView iWaterMarkView) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getWaterMarkAndCourseUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                Logger2.error("home", errorNo + "---水印接口（获得课程水印数据）--" + msg);

                // A null view is allowed: the request still runs, and its result is only logged or
                // discarded.
                if (null != iWaterMarkView) {
                    iWaterMarkView.rspWatermarkDataError(errorNo, msg);
                }
            }

            @Override
            public void onSuccess(String json) {
                // A parse failure only prints a stack trace, and the view gets no callback.
                try {
                    WaterMarkAndCourseData waterMarkAndCourseData = new Gson().fromJson(json, WaterMarkAndCourseData.class);
                    if (null != iWaterMarkView) {
                        iWaterMarkView.rspWatermarkData(waterMarkAndCourseData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
