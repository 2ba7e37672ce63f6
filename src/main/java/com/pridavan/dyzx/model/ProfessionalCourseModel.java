/*
 * Sends course, chapter, learning-record and learning-progress requests and turns each JSON reply
 * into a bean for a view callback. Each public method builds a parameter map or takes one from the
 * caller, picks a URL from ApiUrls, and sends it through a new ApiRequest as an encrypted POST or
 * GET. When CacheStore holds no access token, several methods switch to a different URL. Twelve
 * success handlers parse inside a Runnable given to AndroidUtilities.post, and six others parse or
 * pass the reply straight to the view inside the network callback. The only state the methods
 * share is the Context given to every ApiRequest.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;
import com.pridavan.dyzx.bean.student.ConfirmSelectScheduleBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryNewBean;
import com.pridavan.dyzx.bean.student.StudyLearnProgressBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.interfaces.minemodule.IConfirmSelectScheduleView;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.IAudioProgressSynDataView;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.IChaptersNewView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnProgressInfoView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.ISpecialCourseView;
import com.pridavan.dyzx.interfaces.professionalcourse.IStudyListView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class ProfessionalCourseModel {

    /**
     * Passed to ApiRequest.newInstance in every method. Each call builds its own ApiRequest, so
     * separate calls never share a request object.
     */
    private Context context;

    public ProfessionalCourseModel(Context context) {
        this.context = context;
    }

    /**
     * Sends the caller's map unchanged. On success, getStudyListRefresh is called first, and only
     * then is the reply parsed into StudyClassListBean inside the posted Runnable. If parsing
     * throws, getStudyListData is never called, so the refresh call is the only success signal the
     * view gets. Network failures go to getStudyListError with the code and message.
     */
    public void getSelecteMajorCourseScheduleApp(final HashMap<String, Object> map, final IStudyListView view) {
        String url = (ApiUrls.selecteMajorCourseScheduleUrl);
        // TextUtils.isEmpty is true for a null token and for a zero-length token, so either case
        // selects the ApiUrl variant.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = (ApiUrls.selecteMajorCourseScheduleApiUrl);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                // Runs directly in the network callback, so it always comes before the posted
                // parse.
                view.getStudyListRefresh();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyClassListBean classListBean = new Gson().fromJson(json, StudyClassListBean.class);
                            view.getStudyListData(classListBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(final int errCode, final String errMsg) {
                view.getStudyListError(errCode,errMsg);
            }

        });
    }

    public void getStudyCourseDetails(final HashMap<String, Object> map, final ICourseDetailView view) {
        String url = "";
        // courseType must be present and must be the String "5" or "4": equals("5") is false for
        // an Integer 5. For "5", scheduleId is also copied under id, and courseType under type, in
        // the caller's own map. For example, {courseType:"5", scheduleId:"88"} goes out as
        // {courseType:"5", scheduleId:"88", id:"88", type:"5"}.
        if (map!= null && map.get("courseType").equals("5")){
            url = (ApiUrls.studyCourseDetailsNewUrl);
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = (ApiUrls.studyCourseDetailsApiUrl);
            }
            map.put("id", map.get("scheduleId"));
            map.put("type", map.get("courseType"));
        }else if (map!= null && map.get("courseType").equals("4")){
            url = (ApiUrls.bizServiceScheduleDetailUrl);
            map.put("courseScheduleId", map.get("scheduleId"));
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception in this block, including one thrown by getDetailData
                        // itself, ends in getDetailNoData. A successful response therefore reaches
                        // the view through one of those two calls.
                        try {
                            StudyClassBean detailBean = new Gson().fromJson(json, StudyClassBean.class);
                            view.getDetailData(detailBean);

                        } catch (Exception e) {
                            view.getDetailNoData();
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                // On failure, the loading indicator is hidden and the message is shown as a toast
                // before getDetailError runs.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
                view.getDetailError(errCode,errMsg);
            }

        });
    }

    public void getCourseFollowLikeShareNum(Map<String, Object> map, final ICourseFollowLikeShareNumView view) {
        // A null or empty map sends nothing and calls no view method. Otherwise the map must hold
        // both courseSchedule and courseType, because toString is called on each value.
        if (map !=null && map.size()>0) {
            String[] keys = {"@1", "@2"};
            String[] values = {map.get("courseSchedule").toString(), map.get("courseType").toString()};

            // Fills the URL template: TextUtils.replace puts courseSchedule where "@1" is and
            // courseType where "@2" is. For example, the values "123" and "5" land in the URL, and
            // the whole map is still sent as the GET parameters.
            String url = TextUtils.replace(ApiUrls.courseFollowLikeShareNumUrl, keys, values).toString();

            ApiRequest apiRequest = ApiRequest.newInstance(context);
            apiRequest.setUrl(url);
            apiRequest.getEncrypted(map, new HttpStringCallBack() {
                @Override
                public void onSuccess(final String json) {
                    Logger2.info("wxy", "onSuccess: " + json);
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                CourseFollowLikeShareNumBean courseFollowLikeShareNumBean = new Gson().fromJson(json, CourseFollowLikeShareNumBean.class);
                                view.getCourseFollowLikeShareNum(courseFollowLikeShareNumBean);
                            } catch (Exception e) {
                            }
                        }
                    });

                }
                @Override
                public void onFailure(int errCode,String errMsg) {
                    view.getCourseFollowLikeShareNumError(errCode,errMsg);
                }

            });
        }
    }
    /**
     * Builds a fresh map from its arguments, so the caller's state is never changed. courseType
     * decides both the URL and the bean the reply is parsed into. TextUtils.equals treats a null
     * courseType as not "4", so null follows the regular chapter path.
     */
    public void getChaptersNew(String courseSchedule, int pageNum, int pageSize, final String courseType,String configId,String taskId, final IChaptersNewView view) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseSchedule);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // A non-empty configId also sets isFreeTaskOfCharge to "1", so the two keys are sent
        // together or not at all. taskId is added on its own when it is non-empty.
        if (!TextUtils.isEmpty(configId)){
            map.put("configId", configId);
            map.put("isFreeTaskOfCharge", "1");
        }
        if (!TextUtils.isEmpty(taskId)){
            map.put("taskId", taskId);
        }

        String url = ApiUrls.getChaptersNewUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getChaptersNewApiUrl;
        }

        // This check runs after the default choice and overrides it, with its own token check.
        // Four URLs are possible: with or without a token, crossed with type "4" or any other
        // type.
        if (TextUtils.equals(courseType,"4")){
            url = ApiUrls.serviceCourseChapterListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.serviceCourseChapterListApiUrl;
            }

        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                Log.i("wxy", "onSuccess: " + json);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Has to match the URL choice above. A "4" reply parses into
                            // StudyDirectoryNewBean and goes to getChaptersNewData; any other
                            // reply parses into StudyDirectoryBean and goes to getChaptersData.
                            if (TextUtils.equals("4",courseType)){
                                StudyDirectoryNewBean directoryBean = new Gson().fromJson(json, StudyDirectoryNewBean.class);
                                view.getChaptersNewData(directoryBean);

                            }else {
                                StudyDirectoryBean directoryBean = new Gson().fromJson(json, StudyDirectoryBean.class);
                                view.getChaptersData(directoryBean);

                            }

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                // The view is told of the error before the loading indicator is hidden. The
                // success path of this method never calls LoadingUtils.hideLoading.
                view.getChaptersNewError(errCode,errMsg);
                LoadingUtils.hideLoading();
            }

        });
    }

    /**
     * Sends the caller's map to the carousel URL, or to its ApiUrl variant when there is no token.
     * The reply is handed to the view as a HomeBannerNewBean. If parsing fails, no view method is
     * called.
     */
    public void getProfesCouresBanner(final HashMap<String, Object> map, final ISpecialCourseView view) {
        String url = (ApiUrls.homePageCarouselNewUrl);
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = (ApiUrls.homePageCarouselNewApiUrl);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                Logger2.info("wxy", "onSuccess: " + json);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HomeBannerNewBean bannerBean = new Gson().fromJson(json, HomeBannerNewBean.class);
                            view.getProfesCouresBanner(bannerBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                view.getProfesCouresError(errCode,errMsg);
            }

        });
    }

    /**
     * Always asks for page 1 with a page size of 5 and selectType 0. It uses the same URL as
     * getLineClassLearningRecord, but parses the reply as LearnRecordBean instead of
     * LearnRecordClassV1Bean. There is no token check here.
     */
    public void getLearnRecord( final ILearnRecordView view) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 5);
        map.put("selectType", 0);
     String url =  ApiUrls.lineClassLearningListUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                Logger2.info("wxy", "onSuccess: " + json);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                           LearnRecordBean learnRecordBean = new Gson().fromJson(json, LearnRecordBean.class);
                            view.getLearnRecordList(learnRecordBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                view.getLearnRecordError(errCode,errMsg);
            }

        });
    }

    /**
     * Posts an empty map, and the reply is handed to the view as a LearnRecordCountBean. A parse
     * failure produces no callback.
     */
    public void getLearnRecordCount( final ILearnRecordCountView view) {
        final HashMap<String, Object> map = new HashMap<>();
        String url =  ApiUrls.lineClassLearnStatusCountUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                Logger2.info("wxy", "onSuccess: " + json);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnRecordCountBean learnRecordCountBean = new Gson().fromJson(json, LearnRecordCountBean.class);
                            view.getLearnRecordInfo(learnRecordCountBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                view.getLearnRecordInfoError(errCode,errMsg);
            }

        });
    }

    /**
     * Sends a fixed labelLevel of "1" and no parentIds. The overload below sends a caller-chosen
     * labelLevel plus parentIds. Both report through getHomeWorkData, so a view that uses both
     * must tell the replies apart itself.
     */
    public void getChapterHomework( final IProfessionalCourseView view) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("labelLevel", "1");
        String chapterHomeworkURL = ApiUrls.getChapterHomeworkUrl;
        // With no token, only the URL changes to getBaseKnowledgeGraphNewUrl; the map stays the
        // same.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            chapterHomeworkURL = ApiUrls.getBaseKnowledgeGraphNewUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(chapterHomeworkURL);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                // The loading indicator is hidden before the parse is posted, and also on failure.
                // It therefore clears on both outcomes, even when parsing later throws.
                LoadingUtils.hideLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LabelListBean labelListBean = new Gson().fromJson(json, LabelListBean.class);
                            view.getHomeWorkData(labelListBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                LoadingUtils.hideLoading();
                view.getHomeWorkError(errCode,errMsg);
            }

        });
    }

    /**
     * Same flow as the no-argument version, with labelLevel and parentIds taken from the caller. A
     * null parentIds is put into the map as is.
     */
    public void getChapterHomework(String labelLevel, String parentIds, final IProfessionalCourseView view) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("labelLevel", labelLevel);
        map.put("parentIds", parentIds);
        String chapterHomeworkURL = ApiUrls.getChapterHomeworkUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            chapterHomeworkURL = ApiUrls.getBaseKnowledgeGraphNewUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(chapterHomeworkURL);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
             @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LabelListBean labelListBean = new Gson().fromJson(json, LabelListBean.class);
                            view.getHomeWorkData(labelListBean);

                        } catch (Exception e) {
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                LoadingUtils.hideLoading();
                view.getHomeWorkError(errCode,errMsg);
            }

        });
    }

    /**
     * Sends the caller's map, so paging and filters are up to the caller. Unlike the posted
     * handlers above, it parses and calls the view directly in onSuccess, so the view runs on
     * whatever thread ApiRequest delivers onSuccess on. A parse failure produces no callback.
     */
    public void getLineClassLearningRecord(HashMap<String, Object> map, final ILineClassLearningRecordView view) {

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.lineClassLearningListUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                try {
                    LearnRecordClassV1Bean LearnBean = new Gson().fromJson(json, LearnRecordClassV1Bean.class);
                    view.getLineClassLearningRecord(LearnBean);

                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                view.getLineClassLearningRecordError(errCode,errMsg);
            }

        });
    }

    /**
     * Sends only chapterId, using the token-dependent URL. Both callbacks are empty, so the caller
     * gets no result and no failure signal.
     */
    public void updateChapterPayNum(final String chapterId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("chapterId", chapterId);

        String url = ApiUrls.updateChapterPayNumUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.updateChapterPayNumApiUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
            }
            @Override
            public void onFailure(int errCode,String errMsg) {
            }

        });

    }

    /**
     * This method and endOnlineLearnTimeRecord below differ only in URL. Both report through
     * rspDataSuccess and rspDataError, so a view that makes both calls cannot tell from the
     * callback alone which reply arrived. Parsing happens in the network callback, and a parse
     * exception is only printed.
     */
    public void startOnlineLearnTimeRecord(Map<String, Object> map, final IOnLineLearnTimeRecordView view) {
        String url = ApiUrls.addStudentOnlineLearnTimeRecordUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.rspDataSuccess(bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

                view.rspDataError(errCode, errMsg);
            }
        });
    }

    /**
     * Same as startOnlineLearnTimeRecord, but sent to the end-record URL. The two share the same
     * view callbacks.
     */
    public void endOnlineLearnTimeRecord(Map<String, Object> map, final IOnLineLearnTimeRecordView view) {
        String url = ApiUrls.endStudentOnlineLearnTimeRecordUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.rspDataSuccess(bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            @Override
            public void onFailure(int errCode, String errMsg) {

                view.rspDataError(errCode, errMsg);
            }
        });
    }

    /**
     * The loading indicator is hidden before parsing. getAudioProgressSynData runs only when the
     * view is non-null, the reply parses to a non-null bean, and its code is 0. For example, a
     * reply with code 1, a parse error or a network failure produces no callback at all.
     */
    public void addStudentLearnProgressNew(HashMap<String, Object> map, final IAudioProgressSynDataView view) {
        String url = ApiUrls.addStudentLearnProgressNewUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (view!=null){
                                if (baseBean!=null){
                                    if (baseBean.getCode() == 0){
                                        view.getAudioProgressSynData();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
            @Override
            public void onFailure(int errCode,String errMsg) {
            }

        });
    }

    /**
     * Takes no view. On success it logs a fixed marker rather than the reply, and failures are
     * ignored.
     */
    public void addStudentLearnProgress(HashMap<String, Object> map) {
        String url = ApiUrls.addStudentLearnProgressUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {

                Logger2.error("addStudentLearnProgress", "-----json---");

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }

        });

    }

    /**
     * Sends chapterId and learnRecordId. Any exception in the posted block, including one thrown
     * by getLearnProgressInfoData, triggers a second call with null, so the view must accept a
     * null bean.
     */
    public void getLearnProgressInfo(String chapterId, String learnRecordId, final ILearnProgressInfoView view) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("chapterId", chapterId);
        map.put("learnRecordId", learnRecordId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.studentLearnProgressInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyLearnProgressBean progressBean = new Gson().fromJson(json, StudyLearnProgressBean.class);
                            view.getLearnProgressInfoData(progressBean);

                        } catch (Exception e) {
                            view.getLearnProgressInfoData(null);
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,String errMsg) {
                // Failure hides the loading indicator and shows errMsg as a toast before
                // getLearnProgressInfoError runs.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
                view.getLearnProgressInfoError(errCode,errMsg);
            }

        });

    }

    /**
     * Sends only courseScheduleId. Success does not touch the loading indicator, and a parse
     * exception hands null to getBizSerSdQRCodeData. Failure hides the loading indicator, shows a
     * toast and then calls getBizSerSdQRCodeError.
     */
    public void getBizServiceScheduleQRCode(String courseScheduleId, final IBizServiceScheduleQRCodeView view){
        final HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId );

        String url = ApiUrls.bizServiceScheduleQRCodeUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BizSerSdQRCodeBean classListBean = new Gson().fromJson(json, BizSerSdQRCodeBean.class);
                            view.getBizSerSdQRCodeData(classListBean);

                        } catch (Exception e) {
                            view.getBizSerSdQRCodeData(null);
                        }
                    }
                });

            }
            @Override
            public void onFailure(int errCode,final String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
                view.getBizSerSdQRCodeError(errCode,errMsg);
            }

        });
    }

    /**
     * Passes the caller's map through. It parses CheckCnRsdCdBean and calls the view directly in
     * onSuccess, without AndroidUtilities.post. A parse exception is printed and the view hears
     * nothing.
     */
    public void checkCnRsdCd(Map<String, Object> map, final IMemberCheckCnRsdCdView view) {
        String url = ApiUrls.checkCnRsdCdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    CheckCnRsdCdBean bean = new Gson().fromJson(json, CheckCnRsdCdBean.class);
                    view.rspCnRsdCdData(bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            @Override
            public void onFailure(int errCode, String errMsg) {
                view.rspCnRsdCdDataError(errCode, errMsg);
            }
        });
    }

    /**
     * Same shape as checkCnRsdCd: the caller's map goes out, and the reply is parsed and delivered
     * in the network callback. A parse exception is only printed.
     */
    public void confirmSelectSchedule(HashMap<String, Object> map, final IConfirmSelectScheduleView view) {
        String url = ApiUrls.confirmSelectScheduleUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    ConfirmSelectScheduleBean bean = new Gson().fromJson(json, ConfirmSelectScheduleBean.class);
                    view.confirmSelectSchedule(bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            @Override
            public void onFailure(int errCode, String errMsg) {
                view.confirmSelectScheduleError(errCode, errMsg);
            }
        });
    }

    /**
     * Sends an empty map and passes the raw JSON string to the view without parsing it, so
     * decoding the reply is up to the view.
     */
    public void getUserInfo(final IStudyOfflineUserInfoView view) {
        final HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String json) {
                view.getUserInfoData(json);
            }

            @Override
            public void onFailure(int errCode,String errMsg) {
                view.getUserInfoError(errCode,errMsg);
            }

        });

    }
}
