/*
 * Loads one page of the comment list for a family track entry with an encrypted GET. The parsed
 * FamTracCommentListBean, or the error, goes to the view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.FamTracCommentListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackCommentListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 家人中心-涨知识-家人足迹-评论列表
 */
public class FamilyTrackCommentListModel {
    private Context context;

    public FamilyTrackCommentListModel(Context context) {
        this.context = context;
    }


    /**
     * 查询评论列表数据
     */
    public void getCommentListData(HashMap<String, Object> map, IFamTrackCommentListView view) {
        // pageNum, pageSize, familyId and viewStatus are copied from the map into the query
        // string. For example, 2, 10, 5 and 1 give ?pageNum=2&pageSize=10&familyId=5&viewStatus=1;
        // a missing key becomes the text null through String.valueOf.
        String listUrl = ApiUrls.commentListUrl;
        String pageNum = String.valueOf(map.get("pageNum"));
        String pageSize = String.valueOf(map.get("pageSize"));
        String familyId = String.valueOf(map.get("familyId"));
        String viewStatus = String.valueOf(map.get("viewStatus"));
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(listUrl + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&familyId=" + familyId + "&viewStatus=" + viewStatus);
        // The same map is also handed to getEncrypted alongside the query built from it.
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // Both paths dismiss the loading indicator before calling the view, which must not
                // be null here.
                LoadingUtils.dismiss();
                view.rspFamTrackCommListError(errCode, msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismiss();
                // Parsing runs directly in onSuccess; a parse failure is swallowed and no callback
                // follows.
                try {
                    FamTracCommentListBean bean = new Gson().fromJson(s, FamTracCommentListBean.class);
                    view.rspFamTrackCommListData(bean);
                } catch (Exception e) {

                }
            }
        });
    }

}
