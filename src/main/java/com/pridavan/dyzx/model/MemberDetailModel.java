/*
 * Requests a member's course or schedule list and the member-rights detail with caller-supplied
 * maps, and parses each success response with Gson into a bean for the given view. Both methods
 * call view.getFinish() on success before parsing, so the view is told the request ended even if
 * the parse then fails. On network failure only the matching error callback runs, and getFinish is
 * not called. Views are used without null checks.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.bean.student.camp.MemberRightsDetailsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.learn.ICourseOrSchedulesView;
import com.pridavan.dyzx.interfaces.learn.IMemberRightsDetailsView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.Map;

public class MemberDetailModel {
    private Context context;

    public MemberDetailModel(Context context) {
        this.context = context;
    }

    public void getCourseOrSchedules(Map<String, Object> map, ICourseOrSchedulesView view) {
        // Always uses getCourseOrSchedulesUrl, with no access-token check, unlike the same request
        // in MemberCourseListModel.
        String url = ApiUrls.getCourseOrSchedulesUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.getCourseOrScheduleError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                view.getFinish();
                // Any parse exception is swallowed, so after getFinish the view may receive no
                // data callback.
                try {
                    Gson gson = new Gson();
                    CourseOrSchedulesBean courseBag = gson.fromJson(result, CourseOrSchedulesBean.class);

                    view.getCourseOrScheduleData(courseBag);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void getMemberRightsDetail(Map<String, Object> map, IMemberRightsDetailsView view) {
        // Posted to memberRightsDetailUrl. Despite its name, the local courseBag holds a
        // MemberRightsDetailsBean.
        String url = ApiUrls.memberRightsDetailUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                view.getMemberRightsDetailsError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    MemberRightsDetailsBean courseBag = gson.fromJson(result, MemberRightsDetailsBean.class);
                    view.getMemberRightsDetailsData(courseBag);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
