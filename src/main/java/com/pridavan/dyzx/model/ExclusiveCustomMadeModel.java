/*
 * Wraps backend calls for family members, study plans, footprints, letters and permissions. Each
 * method takes a parameter map and a view callback, sends the map to one endpoint, and reports
 * either the parsed bean or an error code and message back to that view. Every method except
 * completionSse gets an ApiRequest from ApiRequest.newInstance with the shared context. It sets a
 * fixed URL, or one whose @1 placeholder is filled from the map, and sends the map as an encrypted
 * POST or GET. On success the raw JSON is parsed with Gson inside a Runnable posted to a Handler
 * and then passed to the view, while failures skip parsing and go straight to the view's error
 * method. completionSse instead opens a server-sent event stream, forwards each parsed chunk and
 * reports when the stream closes.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.CultivatePlanListBean;
import com.pridavan.dyzx.bean.student.ExclCusAddCusLearnPLanDataBean;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;
import com.pridavan.dyzx.bean.student.ExclCusIsXyUsiPefBean;
import com.pridavan.dyzx.bean.student.ExclCusLearnPLanClockInDataBean;
import com.pridavan.dyzx.bean.student.ExclCusXyPlanIsDefBean;
import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.bean.student.FootprintListDataBean;
import com.pridavan.dyzx.bean.student.FormulateLearnPlanDataBean;
import com.pridavan.dyzx.bean.student.LearnPlanStatusDataBean;
import com.pridavan.dyzx.bean.student.NearbyReadingClubsBean;
import com.pridavan.dyzx.bean.student.StudentInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IFmGuBoardEntrSwView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICultivatePlanListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IEcmFamilyTrackMsgView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusAddCusLearnPlanDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusCourseAndTaskDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusIsUsiPefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusLearnPlanClockInDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFootprintListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFormulateLearnPlanDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnPlanStatusDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILoginFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.INearbyReadingClubsDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardIsDefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardListDataView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.other.DataDeserializer;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;
import com.pridavan.dyzx.ydoctorai.network.SseCallBack;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.HashMap;

import okhttp3.sse.EventSource;

/**
 * Keeps no per-call state of its own beyond the context, so the methods do not depend on each
 * other and can be called in any order.
 */
public class ExclusiveCustomMadeModel {
    /**
     * Passed to every ApiRequest.newInstance call and to SseHttpClient.setContext; it is held for
     * the model's whole lifetime, so whatever Context is given stays reachable as long as the
     * model does.
     */
    private Context context;
    public ExclusiveCustomMadeModel(Context context) {
        this.context = context;
    }

    /**
     * Sends the map as an encrypted POST to getFriendshipStudentUrl and delivers a StudentInfoBean
     * to rspDataSuccess; both outcomes close the loading indicator first, so the view is called
     * with it already dismissed.
     */
    public void getLoginFamMemberData(HashMap<String, Object> mapData, final ILoginFamilyMemberView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.getFriendshipStudentUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Dismissing before the view check means the indicator is closed even when view is
                // null and the error itself is dropped.
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                // A no-argument Handler binds to the Looper of the thread running onSuccess, so
                // parsing and the view call happen in a later message on that thread's queue
                // rather than inside the network callback; a thread without a Looper makes this
                // constructor throw instead.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Gson returns null for an empty body, so the view can receive a null
                            // bean; malformed JSON throws and ends up in the catch below.
                            StudentInfoBean bean = new Gson().fromJson(string, StudentInfoBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as getLoginFamMemberData, but the map goes out through getEncrypted to
     * selectFamilyMemberListUrl, and the loading indicator is left untouched in both outcomes.
     */
    public void getFamChildListData(HashMap<String, Object> mapData, final IXyFamChildListDataView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.selectFamilyMemberListUrl);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusFamChildListBean bean = new Gson().fromJson(string, ExclCusFamChildListBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Encrypted POST to selectStudyExecutionPlanListUrl yielding an ExclCusXyPlanListBean; neither
     * path closes the loading indicator.
     */
    public void getXyPlanCardListDate(HashMap<String, Object> mapData, final IXyPlanCardListDataView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.selectStudyExecutionPlanListUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusXyPlanListBean bean = new Gson().fromJson(string, ExclCusXyPlanListBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Queries getIsPerfectUrl by encrypted POST and hands the parsed ExclCusIsXyUsiPefBean to the
     * view; the loading indicator is not closed on either path.
     */
    public void isXyUserInfoPerfectDate(HashMap<String, Object> mapData, final IExclCusIsUsiPefDataView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.getIsPerfectUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusIsXyUsiPefBean bean = new Gson().fromJson(string, ExclCusIsXyUsiPefBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the map to updateDefaultExecutionPlanUrl and returns an ExclCusXyPlanIsDefBean; unlike
     * getXyPlanCardListDate and isXyUserInfoPerfectDate, it closes the loading indicator on both
     * success and failure before notifying the view.
     */
    public void xyPlanCardIsDefDate(HashMap<String, Object> mapData,final IXyPlanCardIsDefDataView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.updateDefaultExecutionPlanUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusXyPlanIsDefBean bean = new Gson().fromJson(string, ExclCusXyPlanIsDefBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Encrypted POST of the map to addPlanUrl, with the response parsed into
     * ExclCusAddCusLearnPLanDataBean; the indicator is not closed here on either path.
     */
    public void addCoustomPlanData(HashMap<String, Object> mapData, final IExclCusAddCusLearnPlanDataView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.addPlanUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusAddCusLearnPLanDataBean bean = new Gson().fromJson(string, ExclCusAddCusLearnPLanDataBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //专属学习规划生成规划
    public void formulateLearnPlanData(HashMap<String, Object> mapData, final IFormulateLearnPlanDataView view) {
        // Request for specifyOrReformulateGrowthPlanUrl; both callbacks below close the loading
        // indicator before the view hears back, and success yields a FormulateLearnPlanDataBean.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.specifyOrReformulateGrowthPlanUrl);
        net.postEncrypted(mapData, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FormulateLearnPlanDataBean bean = new Gson().fromJson(string, FormulateLearnPlanDataBean.class);
                            if (view != null) {
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //专属学习规划列表查看
    public void getCultivatePlanListData(HashMap<String, Object> mapData,final ICultivatePlanListView view){
        // Encrypted POST to getCultivatePlanListUrl; the indicator is dismissed on both paths, and
        // the parsed CultivatePlanListBean is delivered from the posted Runnable.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.getCultivatePlanListUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CultivatePlanListBean bean = new Gson().fromJson(string, CultivatePlanListBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //专属规划任务内容，url中的@1替换为id
    public void getExclCusCourseAndTaskDate(HashMap<String, Object> mapData,final IExclCusCourseAndTaskDataView view){
        // The map must contain an id key: a missing key makes get return null, and toString then
        // throws NullPointerException before any request is built. toString accepts any value
        // type, so an Integer 42 and a String "42" both become "42".
        String id = mapData.get("id").toString();
        // Fills the @1 placeholder of the URL template with the id, so a template ending in /@1
        // with id 42 becomes one ending in /42.
        String urlStr = TextUtils.replace(ApiUrls.selectEvaluateGrowthPlanTaskListUrl, new String[]{"@1"}, new CharSequence[]{id}).toString();

        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(urlStr);
        // The whole map, id included, is still passed to getEncrypted even though the id already
        // sits in the path.
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusCourseAndTaskBean bean = new Gson().fromJson(string, ExclCusCourseAndTaskBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //打卡
    public void learnPlanClockInData(HashMap<String, Object> mapData, final IExclCusLearnPlanClockInDataView view){
        // Encrypted POST to clockInUrl; the ExclCusLearnPLanClockInDataBean result goes to
        // rspDataSuccess, and the loading indicator is not touched.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.clockInUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ExclCusLearnPLanClockInDataBean bean = new Gson().fromJson(string, ExclCusLearnPLanClockInDataBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //查询附近的阅读俱乐部
    public void getFindNearbyReadingClubsData(HashMap<String, Object> mapData,final INearbyReadingClubsDataView view){
        // Encrypted POST to findNearbyReadingClubsUrl; the map is passed through as given, and the
        // parsed NearbyReadingClubsBean goes to the view.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.findNearbyReadingClubsUrl);
        net.postEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NearbyReadingClubsBean bean = new Gson().fromJson(string, NearbyReadingClubsBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //按lableType查询开关状态
    public void getFmGuBoardEntrSwState(HashMap<String, Object> mapData,final IFmGuBoardEntrSwView view){
        // The lableType value is cast to String, so it must be stored as a String; any other type
        // throws ClassCastException here, before the request is made.
        String str=(String) mapData.get("lableType");
        // Places that label type into the @1 slot of dictDataTypeNinthUrl, so the one template
        // serves every label type.
        String urlStr = TextUtils.replace(ApiUrls.dictDataTypeNinthUrl, new String[]{"@1"}, new CharSequence[]{str}).toString();
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(urlStr);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Unlike the success path and the other methods here, this failure path calls the
                // view without a null check, so callers must pass a non-null view.
                view.getSwitchStateError(code, msg);
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LableDictionBean bean = new Gson().fromJson(string, LableDictionBean.class);
                            if(view != null){
                                // Results go through getSwitchStateSuccess and getSwitchStateError
                                // rather than the rspData pair used by most other methods.
                                view.getSwitchStateSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //足迹记录列表查看
    public void getFootprintListData(HashMap<String, Object> mapData,final IFootprintListDataView view){

        // Encrypted GET to selectFootprintTitleListUrl with the map; neither outcome closes the
        // loading indicator.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.selectFootprintTitleListUrl);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FootprintListDataBean bean = new Gson().fromJson(string, FootprintListDataBean.class);
                            if(view != null){
                                view.rspDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //查询学习规划状态
    public void getLearnPlanStatusData(HashMap<String, Object> mapData,final ILearnPlanStatusDataView view){
        ApiRequest net = ApiRequest.newInstance(context);
        // The status query goes to getExclusiveAdvisorUrl, and results use the rspLearnPlanStatus
        // callbacks instead of the generic rspData pair.
        net.setUrl(ApiUrls.getExclusiveAdvisorUrl);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view!=null){
                    view.rspLearnPlanStatusError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnPlanStatusDataBean bean = new Gson().fromJson(string, LearnPlanStatusDataBean.class);
                            if(view != null){
                                view.rspLearnPlanStatusSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Encrypted POST to countNewMessageUrl that dismisses the loading indicator on both paths.
     * Failure is reported through rspUrgentListError, while success goes to rspNewMsgCount with a
     * FamilyTrackNewMsgCountBean, so the view must handle both of those methods.
     */
    public void getNewMsgCount(HashMap<String, Object> mapData, final IEcmFamilyTrackMsgView view) {
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.countNewMessageUrl);
        net.postEncrypted(mapData, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view != null) {
                    view.rspUrgentListError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FamilyTrackNewMsgCountBean bean = new Gson().fromJson(string, FamilyTrackNewMsgCountBean.class);
                            if (view != null) {
                                view.rspNewMsgCount(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //查看信件是否已生成
    public void getSelectLetterIsGenerate(HashMap<String, Object> mapData,final ISelectLetterIsGenerateView view){
        // Same id requirement as getExclCusCourseAndTaskDate: a missing id throws
        // NullPointerException before the request, and the id's text replaces @1 in
        // selectLetterIsGenerateUrl.
        String id = mapData.get("id").toString();
        String urlStr = TextUtils.replace(ApiUrls.selectLetterIsGenerateUrl, new String[]{"@1"}, new CharSequence[]{id}).toString();

        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(urlStr);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Only this failure path closes the loading indicator; onSuccess below leaves it
                // showing and goes straight to parsing.
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspLetterGenerateError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The response is parsed as a plain BaseStringBean, the same type
                            // updateIsFinishStatus uses.
                            BaseStringBean bean = new Gson().fromJson(string, BaseStringBean.class);
                            if(view != null){
                                view.rspLetterGenerateSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //检查用户是否有高级或服务权限
    public void checkedAdvanEvaluaPermiss(HashMap<String, Object> mapData, final ICheckedAdvanEvaluaPermView view){
        // Encrypted GET to isCanAdvancedAndServiceTeacherUrl; both paths dismiss the indicator,
        // and the result reaches the view as a CheckedAdvanEvaluaPerBean through rspCaepSuccess.
        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(ApiUrls.isCanAdvancedAndServiceTeacherUrl);
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspCaepError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CheckedAdvanEvaluaPerBean bean = new Gson().fromJson(string, CheckedAdvanEvaluaPerBean.class);
                            if(view != null){
                                view.rspCaepSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //修改任务完成状态
    public void updateIsFinishStatus(HashMap<String, Object> mapData, ITaskFinishStateMsgView view){
        // Requires an id in the map, as the other @1 methods do; its text fills the placeholder of
        // updateIsFinishStatusUrl, and a missing key throws before any request.
        String id = mapData.get("id").toString();
        String urlStr = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl, new String[]{"@1"}, new CharSequence[]{id}).toString();

        ApiRequest net = ApiRequest.newInstance(context);
        net.setUrl(urlStr);
        // The map, id included, is sent through getEncrypted; both outcomes close the loading
        // indicator before the view is told.
        net.getEncrypted(mapData,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                if (view!=null){
                    view.rspTaskFinishStateError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(string, BaseStringBean.class);
                            if(view != null){
                                view.rspTaskFinishStateSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Streams a chat completion: the map is posted to chatCompletionUrl as server-sent events,
     * each event's data is parsed and forwarded to getChatMsg, and the end of the stream is
     * reported as getChatMsgFinish(true). No callback here checks view for null, so it must be
     * non-null.
     */
    public void completionSse(HashMap<String, Object> mapData, IYDoctorAiNoCeCompletionView view) {
        String urlStr = ApiUrls.chatCompletionUrl;

        // The chain runs in order: the shared client receives the context, initRequest is called,
        // the URL is set, and only then does startDoPostListening send the map and register the
        // callbacks below.
        SseHttpClient.getInstance().setContext(context).initRequest().url(urlStr).startDoPostListening(mapData, new SseCallBack() {

            @Override
            public void onEvent(@NonNull String data) {

                // Each event's handling is wrapped in a Runnable given to AndroidUtilities.post,
                // so parsing and the view update run outside the stream callback itself.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Empty chunks and the literal [DONE] chunk carry no JSON to parse and
                            // are skipped without any view call; the end of the stream is
                            // signalled only through onClosed.
                            if (!TextUtils.isEmpty(data) && !data.equals("[DONE]")) {
                                // A new GsonBuilder with DataDeserializer registered for
                                // YDoctorAiCompletionNoCeResponse is built for every event, so the
                                // custom deserializer, not Gson's default field mapping, decides
                                // how each chunk becomes a response.
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                //注册我们自定义的反序列化类
                                gsonBuilder.registerTypeAdapter(YDoctorAiCompletionNoCeResponse.class, new DataDeserializer());
                                Gson gson = gsonBuilder.create();
                                YDoctorAiCompletionNoCeResponse dataResponse = gson.fromJson(data, YDoctorAiCompletionNoCeResponse.class);
                                view.getChatMsg(dataResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from parsing or from getChatMsg itself is reported as
                            // code 999 with the exception's text appended; it is caught inside
                            // this Runnable, so the stream keeps delivering later chunks.
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                // Closing the stream dismisses the indicator at once, then posts
                // getChatMsgFinish(true) to the view.
                LoadingUtils.dismiss();
                AndroidUtilities.post(() -> view.getChatMsgFinish(true));
            }

            @Override
            public void onFailure(int code, String errMsg) {
                // A transport failure dismisses the indicator and forwards the client's code and
                // message unchanged through a posted Runnable; no finish callback is posted on
                // this path.
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        view.getChatMsgError(code, errMsg);
                    }
                });
            }
        });
    }

}
