/*
 * Fetches a course's card count, the header info of a schedule list, and the schedule list itself,
 * passing Gson-parsed beans to three separate view interfaces. Each method posts a caller-built
 * parameter map encrypted. getSeminarDetailInfo and getSeminarDetailList switch to an alternative
 * endpoint when no access token is cached, and the list method also picks its endpoint by goods
 * type. Views are called straight from the HTTP callback without null checks. Any parse or view
 * exception is swallowed with no callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.CurrCourseCardInfoBean;
import com.pridavan.dyzx.bean.student.SeminarDetailInfoBean;
import com.pridavan.dyzx.bean.student.SeminarDetailListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.ICurrCourseCardInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class SeminarDetailListModel {
    /**
     * Passed to ApiRequest.newInstance for every request.
     */
    private Context context;
    public SeminarDetailListModel(Context context){this.context = context;}


    /**
     * 根据课程id获取当前课程总卡片数
     */
    public void getCurrCourseCardInfo(HashMap<String, Object> param, final ICurrCourseCardInfoView view) {
        String url = ApiUrls.cardCountByCourseIdUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // param is sent exactly as the caller built it; this method adds no course id or other
        // keys.
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Both callbacks call view unchecked, so it must be non-null.
                view.getCurrCourseCardInfoError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                try {
                    CurrCourseCardInfoBean bean = new Gson().fromJson(result, CurrCourseCardInfoBean.class);
                    view.getCurrCourseCardInfo(bean);
                } catch(Exception e) {
                }
            }
        });
    }


    /**
     * 获取列表头信息
     */
    public void getSeminarDetailInfo(HashMap<String, Object> param, final ISeminalDetailInfoView view) {
        String url = ApiUrls.bizServiceScheduleListHeadInfoUrl;
        String accessToken = CacheStore.getAccessToken();
        // An empty or missing token swaps to bizServiceScheduleListHeadInfoOpenUrl.
        if (TextUtils.isEmpty(accessToken)) {
            url = ApiUrls.bizServiceScheduleListHeadInfoOpenUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getSeminarDetailInfoError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                try {
                    SeminarDetailInfoBean bean = new Gson().fromJson(result, SeminarDetailInfoBean.class);
                    view.getSeminarDetailInfo(bean);
                } catch(Exception e) {}
            }
        });

    }


    /**
     * 获取列表数据
     */
    public void getSeminarDetailList(HashMap<String, Object> param, String goodsType, final ISeminalDetailListView view) {
        // goodsType "1" selects the course schedule URLs and "4" the service schedule URLs, and
        // within each an empty token swaps to the alternative URL. For example, goodsType "4"
        // without a token ends at bizEducationalScheduleListUrl. Any other goodsType leaves url at
        // its initial value, which is passed to setUrl unchanged.
        String url = "";
        //课程
        if (TextUtils.equals("1", goodsType)) {
            url = ApiUrls.bizBusinessCourseScheduleListUrl;
            String accessToken = CacheStore.getAccessToken();
            if (TextUtils.isEmpty(accessToken)) {
                url = ApiUrls.bizBusinessCourseScheduleSearchListUrl;
            }
        } else if (TextUtils.equals("4", goodsType)) {
            //讲座
            url = ApiUrls.bizServiceScheduleListUrl;
            String accessToken = CacheStore.getAccessToken();
            if (TextUtils.isEmpty(accessToken)) {
                url = ApiUrls.bizEducationalScheduleListUrl;
            }
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                view.getSeminarDetailListError(code,msg);
            }

            @Override
            public void onSuccess(final String result) {
                // On a parse or view exception the empty catch means the view gets neither a
                // success nor an error callback.
                try {
                    SeminarDetailListBean bean = new Gson().fromJson(result, SeminarDetailListBean.class);
                    view.getSeminarDetailList(bean);
                } catch(Exception e) {}
            }
        });
    }
}
