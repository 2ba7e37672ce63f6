/*
 * Fetches the user's course list in three variants, a QR code for a course schedule, and a check
 * built from caller-supplied parameters. Each posts a map through ApiRequest.postEncrypted and
 * delivers a Gson-parsed bean to a view. Successful bodies are not parsed inside onSuccess: each
 * is posted to a new Handler on the callback thread and parsed there. A parse failure calls the
 * view's success method with null instead of its error method, so a null bean on that path means
 * no bean could be built from the body. The list methods dismiss loading only on success, while
 * the QR and check requests dismiss it and show a toast only on failure.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * function:课程列表数据请求
 */
public class CourseListModel {

    /**
     * Handed to ApiRequest.newInstance on each call.
     */
    private Context context;

    public CourseListModel(Context context) {
        this.context = context;
    }

    /**
     * 我的课程列表
     */
    public void getCourseListData(int pageNum, int learnStatus, ICourseListView view) {
        // Posts to myCourseListUrl and sends learnStatus even when it is 0. Page size is fixed at
        // 15.
        HashMap<String, Object> map = new HashMap<>();
        map.put("learnStatus", learnStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.myCourseListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.rspCourseListError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                // Loading is dismissed at once and parsing is deferred to the Handler queue. A
                // parse failure reaches rspCourseListData as null, not rspCourseListError.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MineCourseListBean bean = new Gson().fromJson(data, MineCourseListBean.class);
                            if (view != null) {
                                view.rspCourseListData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.rspCourseListData(null);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 我的课程列表
     */
    public void getCourseNewListData(int pageNum, int learnStatus, ICourseListView view) {

        // Identical to getCourseListData except that it targets myCourseListV2Url.
        HashMap<String, Object> map = new HashMap<>();
        map.put("learnStatus", learnStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.myCourseListV2Url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.rspCourseListError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MineCourseListBean bean = new Gson().fromJson(data, MineCourseListBean.class);
                            if (view != null) {
                                view.rspCourseListData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.rspCourseListData(null);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 我的课程列表(增加关键字keyWords)
     */
    public void getNewCourseListData(int pageNum, int learnStatus, String keyWords, ICourseListView view) {

        HashMap<String, Object> map = new HashMap<>();
        // A learnStatus of 0 drops the key. For example, status 0 with keyWords "abc" sends only
        // keyWords, pageNum and pageSize, while a non-zero status such as 2 is sent. keyWords is
        // put even when it is null.
        if (learnStatus != 0) {
            map.put("learnStatus", learnStatus);
        }
        map.put("keyWords", keyWords);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.myCourseListV2Url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                if (view != null) {
                    view.rspCourseListError(i, s);
                }
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MineCourseListBean bean = new Gson().fromJson(data, MineCourseListBean.class);
                            if (view != null) {
                                view.rspCourseListData(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.rspCourseListData(null);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取课程排期二维码
     */
    public void getBizServiceScheduleQRCode(String courseScheduleId, IBizServiceScheduleQRCodeView view) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the schedule id is sent.
        map.put("courseScheduleId", courseScheduleId);

        String url = ApiUrls.bizServiceScheduleQRCodeUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // Failure dismisses loading and toasts the message before notifying the view.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(s);
                view.getBizSerSdQRCodeError(i, s);
            }

            @Override
            public void onSuccess(String data) {
                // Success does not dismiss loading. After the Handler hop, a parse failure is
                // reported as getBizSerSdQRCodeData(null).
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BizSerSdQRCodeBean bizSerSdQRCodeBean = new Gson().fromJson(data, BizSerSdQRCodeBean.class);
                            view.getBizSerSdQRCodeData(bizSerSdQRCodeBean);
                        } catch (Exception e) {
                            view.getBizSerSdQRCodeData(null);
                        }
                    }
                });

            }
        });
    }

    /**
     * 校验请求，解析失败时回调 null
     *
     * @param mapParams
     * @param view
     */
    public void verifySelectNmb(HashMap<String, Object> mapParams, IVerifySelectNmbView view) {
        // The caller supplies all parameters, and this method posts the map to ckHvCozSchUrl
        // without adding any.
        String url = ApiUrls.ckHvCozSchUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(mapParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(s);
                view.rspErrorData(i, s);
            }

            @Override
            public void onSuccess(String data) {
                // Follows the same success path as the QR request: no loading dismissal, parsing
                // on the Handler queue, and a BaseBean or null handed to rspSuccessData.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                            view.rspSuccessData(baseBean);
                        } catch (Exception e) {
                            view.rspSuccessData(null);
                        }
                    }
                });

            }
        });
    }
}
