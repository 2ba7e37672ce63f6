/*
 * Loads course and schedule data and rights-card data for member screens, and runs the CnRsdCd
 * check, each by posting a caller-supplied map through ApiRequest.postEncrypted. Two of the three
 * requests switch endpoint by login state: when CacheStore holds no access token, a separate
 * ApiUrls entry is used. Responses are parsed with Gson directly on the callback thread, with no
 * Handler post and no loading dismissal, and handed to a view interface specific to each method.
 * None of the callbacks check the view for null, so callers must pass a non-null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCourseListView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.Map;

public class MemberCourseListModel {
    private Context context;

    public MemberCourseListModel(Context context) {
        this.context = context;
    }

    /**
     * The map is sent as given. A parse failure is printed and no view method is called, so the
     * view only hears of failures that happen on the network side, through rspCnRsdCdDataError.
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

    //获取课程数据
    public void getMemberCourseListData(Map<String, Object> map, IMemberCourseListView view) {
        String url = ApiUrls.getCourseOrSchedulesUrl;
        // TextUtils.isEmpty treats both null and "" as no token, which selects
        // memberRightsCourseOrSchedulesUrl; otherwise getCourseOrSchedulesUrl is used. The same
        // map is posted to either endpoint.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.memberRightsCourseOrSchedulesUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.rspMemberCourseDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                // Parse failures are discarded without even a stack trace, which leaves the view
                // with no response for that request.
                try {
                    Gson gson = new Gson();
                    CourseOrSchedulesBean courseBag = gson.fromJson(result, CourseOrSchedulesBean.class);
                    view.rspMemberCourseData(courseBag);
                } catch (Exception ignored) {
                }
            }
        });
    }

    //获取主页的权益卡信息
    public void getMemberRightsCardData(Map<String, Object> map, String id, IMemberListView view) {
        String url = ApiUrls.memberRightsHomePageNewUrl;
        // With no cached token the base switches to memberRightsHomePageNewApiUrl. The id is then
        // appended directly to whichever base was chosen, so id "12" gives base + "12", and the id
        // never enters the map.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.memberRightsHomePageNewApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url + id);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.getMemberListError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    MemberClassBean courseBag = gson.fromJson(result, MemberClassBean.class);
                    view.getMemberList(courseBag);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

}
