/*
 * Fetches the completion summary for a graded-course stage. The caller's map is posted encrypted
 * to a fixed URL, and the reply is parsed into StudyCompleteSummary for the view. Loading is
 * dismissed on both outcomes before the view is told anything.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.study.model.StudyCompleteSummary;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.professionalcourse.IStageCompleteView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.Map;

public class StageCompleteModel {
    private Context context;

    public StageCompleteModel(Context context) {
        this.context = context;
    }

    /**
     * 获取分级课程关卡完成数据
     *
     * @param map
     * @param view
     */
    public void getLevelCompleteSummary(Map<String, Object> map, final IStageCompleteView view) {
        // The endpoint is fixed, with no token-based alternative, and the map passes through
        // unchanged, so the caller supplies every identifying key.
        String url = ApiUrls.getLevelCompleteSummaryUrl;
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.getStageCompletePageDataErr(errCode, msg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                // Parsing runs in a Runnable handed to AndroidUtilities.post. If Gson or the view
                // throws, the exception is dropped, and the view gets neither
                // getStageCompletePageData nor the error callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyCompleteSummary summary = new Gson().fromJson(json, StudyCompleteSummary.class);
                            view.getStageCompletePageData(summary);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }
}
