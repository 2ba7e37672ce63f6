/*
 * Loads a paged list filtered by a save type and deletes an item, sending the caller's map through
 * an ApiRequest and reporting to a view. Both callbacks call LoadingUtils.dismiss before
 * reporting. If Gson cannot parse the body, or the view's success method throws, the exception is
 * printed and the view hears nothing further.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHiListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiDeleteItemView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiListView;

import java.util.HashMap;

public class YDoctorAiHiModel {
    private Context context;

    public YDoctorAiHiModel(Context context) {
        this.context = context;
    }

    public void getListData(HashMap<String, Object> map, IYDoctorAiHiListView view) {
        // The placeholders fill in order: "@1" takes saveType, "@2" pageSize and "@3" pageNum. So
        // saveType 1, pageSize 10 and pageNum 2 put 1, 10 and 2 into those spots. All three keys
        // are required, since toString() on a missing entry throws before the request.
        String url = TextUtils.replace(ApiUrls.AI_HI_LIST, new String[]{"@1", "@2", "@3"}, new String[]{map.get("saveType").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiHiListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiHiListResponse response = new Gson().fromJson(t, YDoctorAiHiListResponse.class);
                    view.getAiHiListSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts the map unchanged to AI_HI_DELETE; the BaseBean reply is all the view receives.
     */
    public void deleteItem(HashMap<String, Object> map, IYDoctorAiHiDeleteItemView view) {
        String url = ApiUrls.AI_HI_DELETE;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.deleteError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.deleteSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
