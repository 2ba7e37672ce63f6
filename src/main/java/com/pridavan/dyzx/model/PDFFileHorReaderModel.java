/*
 * Updates whether a task is finished. The task id from params is spliced into the endpoint
 * template, the full params are sent as an encrypted GET, and the parsed BaseStringBean goes to
 * the view. The loading indicator is dismissed on both failure and success, and a null view is
 * skipped.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class PDFFileHorReaderModel {
    private Context context;
    public PDFFileHorReaderModel(Context context) {
        this.context = context;
    }


    /**
     * 更新任务是否完成的状态
     */
    public void updateIsFinishStatus(HashMap<String, Object> params, final ITaskFinishStateMsgView view) {
        // params must hold a non-null "id", or toString throws before any request is made; each
        // "@1" in the URL template is replaced with it, so an id of 42 turns "@1" into "42".
        String url = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl,
                new String[]{"@1"}, new String[]{params.get("id").toString()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // params still hold the id, so it is handed to getEncrypted along with the other fields as
        // well as sitting in the URL.
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                if(view!=null){
                    view.rspTaskFinishStateError(errorNo,strMsg);
                }
            }

            @Override
            public void onSuccess(final String jsonData) {
                // Dismissal happens before the Runnable is queued, so the indicator closes even
                // when the body later fails to parse.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(jsonData, BaseStringBean.class);
                            if(view!=null){
                                view.rspTaskFinishStateSuccess(bean);
                            }
                        }catch (Exception e){
                            // Parse failures are printed only; neither view callback fires.
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }
}
