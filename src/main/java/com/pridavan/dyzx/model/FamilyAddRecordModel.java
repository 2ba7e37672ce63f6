/*
 * Publishes a text-and-image record: sendFarDiary posts studentId, diaryContent and an image-list
 * value to ApiUrls.saveFamilyFriendshipUrl, and reports back to an IFamilyAddRecordView. Transport
 * failures go to rspDataError. A successful body is parsed as a plain BaseBean inside a Runnable
 * posted to a Handler, then passed to sendFarDiaryData without any check of its code. Both
 * accepted and rejected responses therefore arrive through that method, and the view must read the
 * bean to tell them apart.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ImageBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyAddRecordView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class FamilyAddRecordModel {

    /**
     * Passed to ApiRequest.with for the request.
     */
    private Context context;

    public FamilyAddRecordModel(Context context) {
        this.context = context;
    }

    /**
     * 亲情记录 发布
     */
    public void sendFarDiary(String studentId, List<ImageBean> imgList, String diaryContent,
                             IFamilyAddRecordView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("studentId", studentId);
        paramsMap.put("diaryContent", diaryContent);
        // The images travel as the single value returned by HttpUtils.imageListToJson, not as the
        // raw List.
        paramsMap.put("imgList", HttpUtils.imageListToJson(imgList));
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.saveFamilyFriendshipUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // The Handler is created inside onSuccess and uses that thread's Looper,
                        // so the parse is deferred to a later message on the same thread; the
                        // thread must have a Looper.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Parsed only as BaseBean. If parsing throws, the exception is
                                    // printed and sendFarDiaryData is not called.
                                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                    if (view != null) {
                                        view.sendFarDiaryData(bean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
    }
}
