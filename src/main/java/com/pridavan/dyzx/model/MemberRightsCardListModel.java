/*
 * Runs the CnRsdCd check and loads a rights card's class data by id. Each request posts a
 * caller-supplied map through ApiRequest.postEncrypted and parses the reply with Gson on the
 * callback thread. Unlike MemberCourseListModel.getMemberRightsCardData, the card request here
 * never switches endpoint on login state. Views are called without null checks.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.Map;

public class MemberRightsCardListModel {
    /**
     * Used only to construct each ApiRequest.
     */
    private Context context;

    public MemberRightsCardListModel(Context context) {
        this.context = context;
    }

    /**
     * Parse failures are only printed, and in that case the view hears nothing.
     */
    public void checkCnRsdCd(Map<String, Object> map, IMemberCheckCnRsdCdView view) {
        String url = ApiUrls.checkCnRsdCdUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.rspCnRsdCdDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    CheckCnRsdCdBean checkCnRsdCdBean = gson.fromJson(result, CheckCnRsdCdBean.class);
                    view.rspCnRsdCdData(checkCnRsdCdBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getMemberRightsCardData(Map<String, Object> map, String id, IMemberListView view) {
        // The id is concatenated onto memberRightsHomePageNewUrl to form the request URL, so it
        // travels in the path and not in the map.
        String url = ApiUrls.memberRightsHomePageNewUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url + id);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.getMemberListError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                // A parse failure is swallowed without logging, so neither getMemberList nor
                // getMemberListError is called.
                try {
                    Gson gson = new Gson();
                    MemberClassBean courseBag = gson.fromJson(result, MemberClassBean.class);
                    view.getMemberList(courseBag);
                } catch (Exception ignored) {

                }
            }
        });
    }

}
