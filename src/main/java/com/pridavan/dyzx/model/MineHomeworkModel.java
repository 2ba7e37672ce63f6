/*
 * Loads the user's chapter homework list page by page and deletes a homework entry, both as
 * encrypted POSTs through a new ApiRequest. Results are parsed with Gson inside onSuccess and
 * passed straight to the given view, and server errors go to the view's error method. Parse
 * exceptions are caught and dropped, so a malformed body produces no view callback at all.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MineHomeworkBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteHomeworkView;
import com.pridavan.dyzx.interfaces.minemodule.IMineHomeworkView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class MineHomeworkModel {
    private Context context;

    public MineHomeworkModel(Context context) {
        this.context = context;
    }

    /**
     * Page size is fixed at 15, so pageNum is the only paging input the caller controls; view must
     * be non-null because neither callback checks it.
     */
    public void getMineHomeworkData(int pageNum, final IMineHomeworkView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.selectChapterHomeworkAppListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {

                view.getMineHomeworkError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                try {
                    MineHomeworkBean bean = new Gson().fromJson(jsonData, MineHomeworkBean.class);
                    view.getMineHomeworkData(bean);
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 删除作业
     * @param id
     */
    public void deleteHomework(String id, final IDeleteHomeworkView view){
        // The id is sent as a string under the key "id".
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.deleteHomeworkUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {

                view.deleteHomeworkError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                try {
                    // The reply is parsed only into the generic BaseBean and passed on whole,
                    // leaving the view to read the outcome from it.
                    BaseBean bean = new Gson().fromJson(jsonData, BaseBean.class);
                    view.deleteHomework(bean);

                }catch (Exception e){
                }
            }
        });
    }
}
