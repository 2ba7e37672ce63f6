/*
 * Submits a rating comment for a course schedule read from a Bundle and reports the server's
 * answer. The caller chains setContext(activity) before checkData(bundle), because checkData
 * silently does nothing without a context. The request is posted encrypted through ApiRequest
 * while a loading indicator is shown. A result code of 0 posts a StudyFamousCommentEvent on the
 * default EventBus, and any other code shows the server message in a toast.
 */
package com.pridavan.dyzx.model.modelview;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CircleSendFunction {

    /**
     * Lazily created shared instance; the Activity stored by setContext stays on it between calls
     * until replaced.
     */
    private static CircleSendFunction mCircleSendFunction;
    private Activity mContext;

    public static CircleSendFunction getInstance() {
        if (mCircleSendFunction == null)
            mCircleSendFunction = new CircleSendFunction();
        return mCircleSendFunction;
    }

    public void checkData(Bundle bundle) {
        // A missing bundle or context means no request and no feedback, so calls must look like
        // getInstance().setContext(activity).checkData(bundle).
        if (bundle==null||mContext == null) {
            return;
        }
        String scheduleId = bundle.getString("id");
        String comment = bundle.getString("content");
        String type = bundle.getString("type");

        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", scheduleId);
        params.put("commentContent", comment);
        // Label is always empty and score always 5, whatever the bundle holds.
        params.put("commentLabel", "");
        params.put("scheduleType", type);
        params.put("commentScore", 5);

        // Both callbacks dismiss this indicator, so it is shown for exactly one request round
        // trip.
        LoadingUtils.show(mContext);
        ApiRequest client = ApiRequest.newInstance(mContext);
        client.setUrl(ApiUrls.handInCommentUrl);
        client.postEncrypted(params,
                new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LoadingUtils.dismiss();
                        ToastHelper.show(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        LoadingUtils.dismiss();
                        // A response that fails to parse is swallowed by the empty catch below, so
                        // the user sees no toast in that case.
                        try {
                            Gson gson = new Gson();
                            BaseBean mResultBean = gson.fromJson(json, BaseBean.class);
                            if (mResultBean.getCode() == 0) {
                                // The event is built from zeros and empty strings, so listeners
                                // get only the signal, not the comment data.
                                EventBus.getDefault().post(new StudyFamousCommentEvent(0,"","",0));
                            } else {
                                ToastHelper.show(mResultBean.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Returns this so the call can be chained straight into checkData.
     */
    public CircleSendFunction setContext(Activity context) {
        mContext = context;
        return this;
    }
}
