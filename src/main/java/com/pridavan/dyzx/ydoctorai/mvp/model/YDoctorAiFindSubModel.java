/*
 * Fetches a filtered list and sends add and cancel-add requests for an item. Each goes through an
 * ApiRequest configured with a URL and the caller's map, with results delivered to a view
 * interface. The list GET fills three URL placeholders from the map, while add and cancel-add POST
 * the map to fixed URLs and parse only a BaseBean. LoadingUtils.dismiss runs before every view
 * callback. Gson or view exceptions during success handling are caught and printed without
 * notifying the view.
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
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFindListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListCancelAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListView;

import java.util.HashMap;

public class YDoctorAiFindSubModel {
    private Context context;

    public YDoctorAiFindSubModel(Context context) {
        this.context = context;
    }

    public void getFindList(HashMap<String, Object> map, IYDoctorAiFindListView view) {
        // The placeholders map in order: "@1" to doctorType, "@2" to doctorAppName and "@3" to
        // isHaveIdentity. With doctorType 2, doctorAppName "abc" and isHaveIdentity 1, the
        // template gets 2, abc and 1 in those spots. Any missing key throws NullPointerException
        // before the request.
        String url = TextUtils.replace(ApiUrls.AI_FIND_LIST, new String[]{"@1", "@2", "@3"}, new String[]{map.get("doctorType").toString(), map.get("doctorAppName").toString(), map.get("isHaveIdentity").toString()}).toString();
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.aiFindListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiFindListResponse response = new Gson().fromJson(t, YDoctorAiFindListResponse.class);
                    view.getAiFindListSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Add and cancel-add share one shape: the map is posted unchanged and only the BaseBean reply
     * reaches the view, so neither method refetches the list.
     */
    public void doctAdd(HashMap<String, Object> map, IYDoctorAiFindListAddView view) {
        String url = ApiUrls.AI_FIND_ADD;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.addError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.addSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of doctAdd against AI_FIND_CANCEL_ADD, reporting to cancelAddSuccess or
     * cancelAddError.
     */
    public void cancelAdd(HashMap<String, Object> map, IYDoctorAiFindListCancelAddView view) {
        String url = ApiUrls.AI_FIND_CANCEL_ADD;
        ApiRequest httpUtils = ApiRequest.newInstance(context);
        httpUtils.setUrl(url);
        httpUtils.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.cancelAddError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismiss();
                try {
                    BaseBean response = new Gson().fromJson(t, BaseBean.class);
                    view.cancelAddSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
