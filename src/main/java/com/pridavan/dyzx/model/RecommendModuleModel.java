/*
 * Requests two kinds of recommendation data: a list of module configurations through an encrypted
 * GET, and a list of cached resources through an encrypted POST. Each request uses a new
 * ApiRequest built from the stored Context. Each reply is logged, parsed with Gson inside
 * AndroidUtilities.post and handed to the matching view. Parse errors are logged and printed
 * without any view callback, while network failures are logged and forwarded with their code and
 * message.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.home.module.RecommendModuleListBean;
import com.pridavan.dyzx.bean.student.home.module.RecommendResourceListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendModuleListView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendResourceView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class RecommendModuleModel {

    /**
     * The only state this class keeps; it is handed to ApiRequest.newInstance on each call.
     */
    private Context context;

    public RecommendModuleModel(Context context) {
        this.context = context;
    }

    // 获取推荐方案配置列表
    public void getRecommendModuleList(HashMap<String, Object> map, final IRecommendModuleListView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.recommendConfigListUrl);
        // Goes out through getEncrypted, whereas the resource request below uses postEncrypted.
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(() -> {
                    try {
                        LogUtils.debug("recommendConfigApp/list resp: " + json);
                        RecommendModuleListBean bean = new Gson().fromJson(json, RecommendModuleListBean.class);
                        view.getRecommendModuleList(bean);
                    } catch (Exception e) {
                        LogUtils.error("RecommendModuleModel", "recommendConfigApp/list 解析失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(final int errCode, final String errMsg) {
                LogUtils.error("RecommendModuleModel", "recommendConfigApp/list 请求失败 errCode=" + errCode + " errMsg=" + errMsg);
                view.getRecommendModuleListError(errCode, errMsg);
            }
        });
    }

    // 获取模块下推荐缓存资源列表
    public void getRecommendResourceList(HashMap<String, Object> map, final IRecommendResourceView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.recommendationCacheUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(() -> {
                    try {
                        LogUtils.debug("recommendationCache resp: " + json);
                        RecommendResourceListBean bean = new Gson().fromJson(json, RecommendResourceListBean.class);
                        view.getRecommendResourceList(bean);
                    } catch (Exception e) {
                        LogUtils.error("RecommendModuleModel", "recommendationCache 解析失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(final int errCode, final String errMsg) {
                LogUtils.error("RecommendModuleModel", "recommendationCache 请求失败 errCode=" + errCode + " errMsg=" + errMsg);
                view.getRecommendResourceListError(errCode, errMsg);
            }
        });
    }

}
