/*
 * Asks the server whether a card in the student's card bag is in training, and returns the parsed
 * CheckIsTrainBean to an ICardBagAcView. The caller's tab position and row bean are passed back
 * unchanged with the result. Network failures go to rspCheckIsTrainError, and a null view is
 * skipped.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CheckIsTrainBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagAcView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class MineCardBagAcModel {
    private Context context;

    public MineCardBagAcModel(Context context) {
        this.context = context;
    }

    public void reqUrlCheckIsTrainData(String cardId, String studentId, int currTabPositon, MineCardBagListBean.DataBean.DataListBean.RowsBean parentBean, ICardBagAcView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("studentId", studentId);
        // parentBean must be non-null, because it is read before any request is sent. Its int
        // cardSource is turned into a string with + "".
        map.put("cardSource", parentBean.getCardSource() + "");
        map.put("courseId", "");
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.checkIsTrainingUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspCheckIsTrainError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                // Here LoadingUtils.dismiss runs inside the posted Runnable, on the Looper of the
                // thread running onSuccess, rather than before the post. A parse failure is
                // printed and the view gets no callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.dismiss();
                        try {
                            Gson gson = new Gson();
                            CheckIsTrainBean checkIsTrainBean = gson.fromJson(result, CheckIsTrainBean.class);
                            if (view != null) view.rspCheckIsTrainData(checkIsTrainBean, currTabPositon, parentBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


}
