/*
 * Wraps the teacher-side requests: live-stream plan reminders and lists, course lists, profile
 * edits, user info and logout. Each method takes the caller's parameter map, creates a new
 * ApiRequest from the stored context, posts it encrypted to one endpoint and reports to the given
 * view. The view receives either a Gson-parsed bean or the raw JSON. Most methods dismiss the
 * shared loading indicator in both branches. getLogoutApp dismisses it only on failure or a parse
 * error, and getTeacherCourseListInfo and getUserInfo never touch it.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.teacher.LivePlanBean;
import com.pridavan.dyzx.bean.teacher.MyCoursesListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.teacher.ILiveStreamPlanRemindView;
import com.pridavan.dyzx.interfaces.teacher.ILogoutAppView;
import com.pridavan.dyzx.interfaces.teacher.IModifyTeacherInfoView;
import com.pridavan.dyzx.interfaces.teacher.ITeacherCourseListInfoView;
import com.pridavan.dyzx.interfaces.teacher.ITeacherStreamPlanlistView;
import com.pridavan.dyzx.interfaces.teacher.IUserInfoSetView;
import com.pridavan.dyzx.interfaces.teacher.IUserInfoView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class TeacherModel {
    /**
     * Only used to create each ApiRequest.
     */
    private Context context;

    public TeacherModel(Context context) {
        this.context = context;
    }

    /**
     * Reads the reminder endpoint and parses the reply as a LivePlanBean, the same bean type
     * getTeacherStreamPlanlist uses.
     */
    public void getLiveStreamPlanRemind(HashMap<String, Object> params, final ILiveStreamPlanRemindView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.liveStreamPlanRemindAltUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iView.getLiveStreamPlanRemindError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // A parse failure is swallowed, so the view gets neither callback.
                try {
                    LivePlanBean baseBean = new Gson().fromJson(json, LivePlanBean.class);
                    iView.getLiveStreamPlanRemind(baseBean);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getLogoutApp(HashMap<String, Object> params, final ILogoutAppView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.logoutAppUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iView.getLogoutAppError(errorNo, msg);

            }

            @Override
            public void onSuccess(final String json) {
                // new Handler() binds to the Looper of the thread running onSuccess. The view
                // therefore hears of logout only after this callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // On success the loading indicator is left open for the view to close; it
                        // is dismissed here only when parsing throws.
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            iView.getLogoutApp(baseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }
        });
    }

    public void getModifyTeacherInfo(HashMap<String, Object> params, final IModifyTeacherInfoView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.modifyTeacherInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iView.getModifyTeacherInfoError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    iView.getModifyTeacherInfo(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getFinish runs before parsing, so the list stops its loading state even when the body cannot
     * be parsed. A failure calls only the error method.
     */
    public void getTeacherCourseListInfo(HashMap<String, Object> params, final ITeacherCourseListInfoView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.teacherCourseListInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.getTeacherCourseListInfoError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                iView.getFinish();
                try {
                    MyCoursesListBean bean = new Gson().fromJson(json, MyCoursesListBean.class);
                    iView.getTeacherCourseListInfo(bean);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getTeacherStreamPlanlist(HashMap<String, Object> params, final ITeacherStreamPlanlistView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.teacherStreamPlanListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iView.getTeacherStreamPlanlistError(errorNo, msg);
            }

            // The indicator is dismissed and getfinish called before parsing, so both happen even
            // if getTeacherStreamPlanlist is never reached.
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                iView.getfinish();
                try {
                    LivePlanBean baseBean = new Gson().fromJson(json, LivePlanBean.class);
                    iView.getTeacherStreamPlanlist(baseBean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shares the user-info endpoint with getUserInfoSet. This one leaves the loading indicator
     * alone and passes the raw JSON unparsed.
     */
    public void getUserInfo(HashMap<String, Object> params, final IUserInfoView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.getUserInfoError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                iView.getUserInfo(json);
            }
        });
    }

    /**
     * Uses the same endpoint and raw JSON as getUserInfo, but reports to the settings view and
     * dismisses the indicator in both branches.
     */
    public void getUserInfoSet(HashMap<String, Object> params, final IUserInfoSetView iView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iView.getUserInfoSetError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                iView.getUserInfoSet(json);
            }
        });
    }
}
