/*
 * Sends requests for growth plans, tasks, course lists and assessment results, then passes each
 * parsed reply to a view interface that the caller supplies. Every public method follows the same
 * path. It builds a URL, usually by filling @n placeholders in an ApiUrls template with values
 * from the caller's map. It then hands that same map to a fresh ApiRequest through getEncrypted or
 * postEncrypted. On success it posts a Runnable that parses the body with Gson into a bean and
 * gives it to the view, while failures go straight to the view's error method. The only shared
 * state is the Context given to the constructor, and the methods need no call order among
 * themselves.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;
import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;
import com.pridavan.dyzx.bean.student.study.CustomizeInforBean;
import com.pridavan.dyzx.bean.student.study.CustomizeListInforBean;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.bean.student.study.SixthSenseListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECoursesInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnSixSenseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskIssuesCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IETaskIssuesView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IElearnMoreTaskView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclusiveInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddTaskInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IsaveExclusiveInfoView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * 专属成长计划详情
 */

public class ExclusiveInfoMadeModel {
    /**
     * Handed to ApiRequest.newInstance on every call and never changed, so one instance can serve
     * any number of requests.
     */
    private Context context;

    /**
     * Stores the context as given; no request is made until one of the methods below runs.
     */
    public ExclusiveInfoMadeModel(Context context) {
        this.context = context;
    }

    /**
     * 接口-专属成长计划详情
     */
    public void getExclusiveData(final HashMap<String, Object> params, final IExclusiveInfoView view) {
        // params must hold an id, or toString() on the missing value throws NullPointerException
        // before any request exists; for example, an id of 42 puts 42 where @1 stands in the
        // template.
        String memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanDetailListUrl, new String[]{"@1"}, new String[]{params.get("id").toString()}).toString();
        // Each call builds its own ApiRequest and sets its URL before sending, so requests from
        // different methods do not share a request object.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        // getEncrypted receives the URL built above together with the same params map; the id is
        // therefore both in the path and still in the map.
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                // new Handler() binds to the Looper of the thread that runs onSuccess, so parsing
                // and the view call are queued on that thread rather than run inline; that thread
                // must have a Looper for the constructor to succeed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Catches exceptions from Gson on a malformed body and from the view's own
                        // rspMemberData alike; in either case the view gets no further callback
                        // and only LoadingUtils.dismiss() runs.
                        try {
                            ExclusiveInforBean model = new Gson().fromJson(response, ExclusiveInforBean.class);
                            // A null view is allowed: the request still runs and its result is
                            // dropped.
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Errors skip the Handler and reach the view on the callback's thread;
                // LoadingUtils.dismiss() is not called on this path in this method or the others.
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-获取闯关成功等级
     */
    public void getLevelProgressSummary(HashMap<String, Object> map, IELearnTaskLevelCourseView view) {
        // A null map ends the call silently, with neither view method invoked.
        if (map == null) {
            return;
        }
        // requireNonNull makes a missing studyPlanId, planStudentId or isNewCus fail at once with
        // NullPointerException, before any URL is built.
        String studyPlanId = Objects.requireNonNull(map.get("studyPlanId")).toString();// 计划ID(必传)
        String planStudentId = Objects.requireNonNull(map.get("planStudentId")).toString(); // 计划学生任务ID(必传)
        String isNewCus = Objects.requireNonNull(map.get("isNewCus")).toString(); // 必传

        String memberUrl = "";

        // "-99" 时链接还需带上计划类型
        if (studyPlanId.equals("-99")) {
            // planType is read, and required, only on this branch; for example, studyPlanId -99,
            // planStudentId 7, isNewCus 1 and planType 2 fill @1 to @4 of the typed template in
            // that order.
            String planType = Objects.requireNonNull(map.get("planType")).toString();
            memberUrl = TextUtils.replace(ApiUrls.getLevelProgressSummaryTypeUrl, new String[]{"@1", "@2", "@3", "@4"}, new String[]{studyPlanId, planStudentId, isNewCus, planType}).toString();
        } else {
            // Any other plan id uses the three-placeholder template and ignores planType even if
            // the map holds one.
            memberUrl = TextUtils.replace(ApiUrls.getLevelProgressSummaryUrl, new String[]{"@1", "@2", "@3"}, new String[]{studyPlanId, planStudentId, isNewCus}).toString();
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        // The map is passed on whole, including the keys already written into the URL.
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into the same LearnTaskLevelBean type that
                            // selectUnLockTaskList delivers, so one IELearnTaskLevelCourseView can
                            // take either response.
                            LearnTaskLevelBean model = new Gson().fromJson(response, LearnTaskLevelBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 接口-学习计划数据列表
     */
    public void getXyPlanCardListDate(final HashMap<String, Object> params, final IXyPlanCardListDataView view) {

        ApiRequest request = ApiRequest.newInstance(context);
        // A fixed URL with no placeholders, so everything the request carries beyond it comes from
        // params, passed to postEncrypted.
        request.setUrl(ApiUrls.selectStudyPlanListNewUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusXyPlanListBean model = new Gson().fromJson(response, ExclCusXyPlanListBean.class);
                            if (null != view) {
                                view.rspDataSuccess(model);
                            }
                        } catch (Exception e) {
                            // Unlike most methods here, a parse failure only prints the stack
                            // trace; LoadingUtils.dismiss() is not called and the view hears
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    // Error code and message are forwarded unchanged to rspDataError.
                    view.rspDataError(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 接口-判断是业务逻辑是否修改
     */
    public void saveExclusiveData(HashMap<String, Object> map, final IsaveExclusiveInfoView view) {

        // The endpoint depends on the cached access token: when it is null or empty, which
        // TextUtils.isEmpty treats alike, the ...ApiUrl variant replaces the default.
        String memberUrl = ApiUrls.memberRightsTabListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            memberUrl = ApiUrls.memberRightsTabListApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        // The whole map goes to postEncrypted; nothing from it is placed in the URL.
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                // Here LoadingUtils.dismiss() runs on every successful reply and before parsing,
                // so it happens even if parsing then fails.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The body is read as a MemberBean and handed to saveExclusive.
                            MemberBean model = new Gson().fromJson(response, MemberBean.class);
                            if (null != view) {
                                view.saveExclusive(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    // Failures go to saveExclusiveError, again without LoadingUtils.dismiss().
                    view.saveExclusiveError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-记录
     */
    public void addTaskData(HashMap<String, Object> map, final IaddTaskInfoView view) {
        // Same token-based choice between the two URLs as saveExclusiveData; the two methods
        // differ only in the view methods they call.
        String memberUrl = ApiUrls.memberRightsTabListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            memberUrl = ApiUrls.memberRightsTabListApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                // As in saveExclusiveData, LoadingUtils.dismiss() runs before the parse is queued.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MemberBean model = new Gson().fromJson(response, MemberBean.class);
                            if (null != view) {
                                // The parsed MemberBean is delivered through IaddTaskInfo, and
                                // failures below through IaddTaskInfoError.
                                view.IaddTaskInfo(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.IaddTaskInfoError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-定制
     */
    public void selectEvaluateGrowthPlanCustomizeDetailList(final HashMap<String, Object> map, final IECustomizeListView view) {

        // The default URL, also used when JumpPageTag is 1 or any value not matched below; id and
        // JumpPageTag must both be present, or toString() throws NullPointerException.
        String memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanCustomizeDetailListUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        if (map.get("JumpPageTag").toString().equals("1")) {
            memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanCustomizeDetailListUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        } else if (map.get("JumpPageTag").toString().equals("2")) {
            // Tag 2 switches to the all-courses list template and tag 3 to the all-tasks list,
            // each with the id in @1.
            memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanCourseListAllUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        } else if (map.get("JumpPageTag").toString().equals("3")) {
            memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanTaskListAllUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        }
        // The map is not sent with a GET, so the page goes into the URL as in selectLearnMoreTaskList.
        memberUrl += "&pageSize=" + map.get("pageSize") + "&pageNum=" + map.get("pageNum");
        // The URL now ends with the page values; for example, pageSize 10 and pageNum 2 give
        // &pageSize=10&pageNum=2, and a missing key is written as the text null rather than
        // failing.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The tag is read again from the same map when the reply arrives, so
                            // changing it in between changes how the body is parsed.
                            if (!map.get("JumpPageTag").toString().equals("1")) {
                                CustomizeListInforBean model = null;
                                // For any tag other than 1, every quoted rows in the raw text
                                // becomes combinedList before Gson runs, so those replies bind to
                                // the same CustomizeListInforBean as tag 1. For example,
                                // {"rows":[...]} becomes {"combinedList":[...]}. The rename is
                                // textual and also hits a string value that is exactly rows.
                                String newResponse = response.replace("\"rows\"", "\"combinedList\"");
                                model = new Gson().fromJson(newResponse, CustomizeListInforBean.class);
                                if (null != view) {
                                    view.rspMemberData(model);
                                }
                            } else {
                                // Tag 1 replies are parsed untouched.
                                CustomizeListInforBean model = new Gson().fromJson(response, CustomizeListInforBean.class);
                                if (null != view) {
                                    view.rspMemberData(model);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    // The error path is the same for all three tags.
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    //【学习计划】查询【定制】下任务列表
    public void selectLearnMoreTaskList(final HashMap<String, Object> params, final IElearnMoreTaskView view) {
        // The map is not sent with a GET, so the page goes into the URL as for the paged course
        // list below, whose LearnMoreTaskInforBean the results share.
        String memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanTaskListAllUrl, new String[]{"@1"}, new String[]{params.get("id").toString()}).toString()
                + "&pageSize=" + params.get("pageSize") + "&pageNum=" + params.get("pageNum");
        // Only id must be present for the URL above; pageSize and pageNum are appended by
        // concatenation, so absent ones appear as null.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same bean type and view as selectLearnMoreCourseList, so one
                            // IElearnMoreTaskView can show either list.
                            LearnMoreTaskInforBean model = new Gson().fromJson(response, LearnMoreTaskInforBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    //【学习计划】查询【定制】下课程列表（分页）
    public void selectLearnMoreCourseList(final HashMap<String, Object> params, final IElearnMoreTaskView view) {
        // Unlike the task list, the page values fill @2 and @3 of a paged template rather than
        // being appended, so id, pageSize and pageNum must all be present; for example, id 42,
        // pageSize 20 and pageNum 1 fill @1, @2 and @3 in that order.
        String memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanCourseListAllPagedUrl, new String[]{"@1", "@2", "@3"}, new String[]{params.get("id").toString(), params.get("pageSize").toString(), params.get("pageNum").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into LearnMoreTaskInforBean, the type selectLearnMoreTaskList
                            // also produces.
                            LearnMoreTaskInforBean model = new Gson().fromJson(response, LearnMoreTaskInforBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-查询课程详情
     */
    public void getselectEvaluateGrowthPlanTaskCourseList(HashMap<String, Object> map, final IECustomizeInfoView view) {

        // Only id goes into the URL; the rest of the map is passed to getEncrypted unchanged.
        String memberUrl = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanTaskCourseListUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is read as a CustomizeInforBean for IECustomizeInfoView.
                            CustomizeInforBean model = new Gson().fromJson(response, CustomizeInforBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-【定制】添加课程或任务查询（业务选课）
     */
    public void getselectBusinessCourseScheduleMapList(HashMap<String, Object> map, final IECoursesInfoView view) {

        // id, searchValue, pageSize and pageNum must all be present; searchValue is placed into @2
        // exactly as given, and all four templates take the same four values in that order.
        String memberUrl = TextUtils.replace(ApiUrls.selectBusinessCourseScheduleMapUrl, new String[]{"@1", "@2", "@3", "@4"}, new String[]{map.get("id").toString(), map.get("searchValue").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        // addType picks the template: 0, and any unmatched value such as 2, use the business
        // schedule map, 1 the major schedule map and 3 the base task check config. A missing
        // addType throws NullPointerException here.
        if (map.get("addType").toString().equals("0")) {
            memberUrl = TextUtils.replace(ApiUrls.selectBusinessCourseScheduleMapUrl, new String[]{"@1", "@2", "@3", "@4"}, new String[]{map.get("id").toString(), map.get("searchValue").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        } else if (map.get("addType").toString().equals("1")) {
            memberUrl = TextUtils.replace(ApiUrls.selectMajorCourseScheduleMapUrl, new String[]{"@1", "@2", "@3", "@4"}, new String[]{map.get("id").toString(), map.get("searchValue").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        } else if (map.get("addType").toString().equals("3")) {
            memberUrl = TextUtils.replace(ApiUrls.selectBaseTaskCheckConfigMapUrl, new String[]{"@1", "@2", "@3", "@4"}, new String[]{map.get("id").toString(), map.get("searchValue").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        }


        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // All three templates share one reply type,
                            // CustomizeAddCoursesInforBean, so the view need not know which
                            // addType was used.
                            CustomizeAddCoursesInforBean model = new Gson().fromJson(response, CustomizeAddCoursesInforBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 查看-任务详情
     */
    public void selectTaskDetail(final HashMap<String, Object> map, final IETaskIssuesView view) {
        // id fills @1; the method matches selectLevelTaskDetail except for the template, and both
        // deliver a LearnTaskIssuesBean to IETaskIssuesView.
        String memberUrl = TextUtils.replace(ApiUrls.selectTaskDetailUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnTaskIssuesBean model = new Gson().fromJson(response, LearnTaskIssuesBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 查看-任务详情--等级适用该接口
     */
    public void selectLevelTaskDetail(final HashMap<String, Object> map, final IETaskIssuesView view) {
        // Used in place of selectTaskDetail for level tasks; parsing, view and error handling are
        // the same.
        String memberUrl = TextUtils.replace(ApiUrls.selectTaskDetailLevelUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnTaskIssuesBean model = new Gson().fromJson(response, LearnTaskIssuesBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 查看-学习任务
     */
    public void selectTaskPersonallyList(final HashMap<String, Object> map, final IELearnTaskIssuesCourseView view) {
        // A null map returns with no callback; otherwise id and taskLabelType are both required
        // through requireNonNull.
        if (map == null) {
            return;
        }
        String id = Objects.requireNonNull(map.get("id")).toString();
        String taskLabelType = Objects.requireNonNull(map.get("taskLabelType")).toString();
        // By default the template takes id in @1 and taskLabelType in @2.
        String baseUrl = ApiUrls.selectEvaluateGrowthPlanTaskListChildMaritalUrl;
        String[] baseUrlFields = new String[]{"@1", "@2"};
        String[] baseUrlParams = new String[]{id, taskLabelType};
        // TextUtils.equals compares without throwing on null. Label type 37 switches to the
        // parent-id template, whose only placeholder is @1, so both arrays are rebuilt with one
        // entry each to stay paired index by index. For example, id 42 with type 37 fills only @1
        // with 42, while type 5 fills @1 and @2 of the other template with 42 and 5.
        if (TextUtils.equals("37", taskLabelType)) {
            baseUrl = ApiUrls.selectTaskListByParentIdUrl;
            baseUrlFields = new String[1];
            baseUrlFields[0] = "@1";
            baseUrlParams = new String[1];
            baseUrlParams[0] = id;
        }
        String memberUrl = TextUtils.replace(baseUrl, baseUrlFields, baseUrlParams).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both branches yield a LearnTaskIssuesCourseBean, the same type
                            // selectTaskSecondList produces.
                            LearnTaskIssuesCourseBean model = new Gson().fromJson(response, LearnTaskIssuesCourseBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 查看-二级课程任务
     */
    public void selectTaskSecondList(final HashMap<String, Object> map, final IELearnTaskIssuesCourseView view) {
        // An id-only URL with no null-map guard, so a null map or a missing id throws
        // NullPointerException here.
        String memberUrl = TextUtils.replace(ApiUrls.selectTaskSecondListUrl, new String[]{"@1"}, new String[]{map.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Shares bean type and view with selectTaskPersonallyList, so either
                            // list can feed the same IELearnTaskIssuesCourseView.
                            LearnTaskIssuesCourseBean model = new Gson().fromJson(response, LearnTaskIssuesCourseBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 【等级课程】查询
     */
    public void selectUnLockTaskList(final HashMap<String, Object> map, final IELearnTaskLevelCourseView view) {
        // A fixed URL sent through postEncrypted with the map; the result type and view match
        // getLevelProgressSummary.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.selectUnlockTaskListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed into LearnTaskLevelBean; a failure calls
                            // LoadingUtils.dismiss() and leaves the view without a reply.
                            LearnTaskLevelBean model = new Gson().fromJson(response, LearnTaskLevelBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 接口-测评结果
     */
    public void sixthSenseList(final HashMap<String, Object> map, final IELearnSixSenseView view) {
        // childStudentId, pageSize and pageNum fill @1 to @3 in that order and must all be
        // present; for example, 9, 10 and 1 place those three values in the path.
        String memberUrl = TextUtils.replace(ApiUrls.sixthSenseListUrl, new String[]{"@1", "@2", "@3"}, new String[]{map.get("childStudentId").toString(), map.get("pageSize").toString(), map.get("pageNum").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(memberUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is read as a SixthSenseListBean; the error path below
                            // matches the other GET methods.
                            SixthSenseListBean model = new Gson().fromJson(response, SixthSenseListBean.class);
                            if (null != view) {
                                view.rspMemberData(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != view) {
                    view.rspMemberDataError(errorNo, strMsg);
                }
            }
        });
    }
}
