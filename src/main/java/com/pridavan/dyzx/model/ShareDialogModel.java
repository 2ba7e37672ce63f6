/*
 * Sends share-count updates to four endpoints and hands each BaseBean reply to a share view. All
 * four methods call the view directly, with no Handler post, on whatever thread the request layer
 * uses for its callbacks. A reply that fails to parse is reported as getShareNumData(null) rather
 * than as an error. None of them checks the view for null, so callers must pass a non-null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IShareDialogView;
import com.pridavan.dyzx.interfaces.wisdomcity.IShareQuestionView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class ShareDialogModel {

    private Context context;

    public ShareDialogModel(Context context){
        this.context = context;
    }

    /**
     * 增加分享数量
     */
    public void addShareNum(String id,final IShareDialogView view){
        // Only the item id is sent. This is the one method here that builds its own parameter map;
        // the others send the caller's map as given.
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        String url = ApiUrls.upBaikeShareNumUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                view.getShareNumDataError(code,errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                try{
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.getShareNumData(bean);
                }catch (Exception e){
                    // The parse exception is swallowed and reported through the success callback
                    // with a null bean, so getShareNumData must accept null.
                    view.getShareNumData(null);
                }
            }
        });
    }

    /**
     * 课程表分享
     */
    public void reqShareNum(HashMap<String,Object> params,final IShareDialogView view){
        // The caller's params go out untouched, so the caller supplies every field the course
        // schedule endpoint needs.
        String url = ApiUrls.updateCourseScheduleShareNumUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                view.getShareNumDataError(code,errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                try{
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.getShareNumData(bean);
                }catch (Exception e){
                    view.getShareNumData(null);
                }
            }
        });
    }

    /**
     * 分享题目
     */
    public void reqShareQuestionNum(HashMap<String,Object> params,final IShareQuestionView view){
        // Takes an IShareQuestionView instead of IShareDialogView but calls the same pair of
        // callback names on it.
        String url = ApiUrls.shareQuestionUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                view.getShareNumDataError(code,errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                try{
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.getShareNumData(bean);
                }catch (Exception e){
                    view.getShareNumData(null);
                }
            }
        });
    }

    /**
     * 更新动态圈子分享数量
     */
    public void reqUpdateCircleShareNum(HashMap<String,Object> params,final IUpdateCircleView view){
        // Same pattern again, with IUpdateCircleView and the circle share-count endpoint.
        String url = ApiUrls.updateCircleShareNumUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                view.getShareNumDataError(code,errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                try{
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.getShareNumData(bean);
                }catch (Exception e){
                    view.getShareNumData(null);
                }
            }
        });
    }
}
