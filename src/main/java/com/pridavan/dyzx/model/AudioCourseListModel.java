/*
 * Loads audio course data for several view interfaces: chapter lists, one chapter's info, chapter
 * introductions, per-chapter learning progress and progress statistics; it also sends learning
 * progress without waiting for a reply. Each fetch method builds a parameter map and posts it with
 * a fresh ApiRequest. On success it posts a Runnable to a new Handler, which parses the JSON with
 * Gson into the matching bean and hands it to the view. Failures go straight to the view's error
 * method, and the two progress fetches also show the server message as a toast. Views are called
 * without null checks, so callers must pass a non-null view.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.AudioChapterInfoBean;
import com.pridavan.dyzx.bean.student.AudioIntoductionBean;
import com.pridavan.dyzx.bean.student.AudioListDataBean;
import com.pridavan.dyzx.bean.student.AudioProgressStatisticsBean;
import com.pridavan.dyzx.bean.student.StudyLearnProgressBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.audio.IAudioChapterInfoView;
import com.pridavan.dyzx.interfaces.audio.IAudioChapterIntroductionView;
import com.pridavan.dyzx.interfaces.audio.IAudioCourseListView;
import com.pridavan.dyzx.interfaces.audio.IAudioProgressStatisticsView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnProgressInfoView;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class AudioCourseListModel {
    /**
     * The only state the class keeps, used to create each ApiRequest.
     */
    private Context context;

    public AudioCourseListModel(Context context) {
        this.context = context;
    }

    /**
     * Picks the endpoint from chapterType. "5" selects the major course list; any other value
     * keeps the service course list, and so does null, since TextUtils.equals is null-safe.
     */
    public void getChapterListData(String courseScheduleId, String chapterType, IAudioCourseListView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        // Asks for page 1 with a page size of 1000, so the chapter list is requested in one call
        // rather than page by page.
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        String url = ApiUrls.serviceCourseChapterAuditListUrl;
        if (TextUtils.equals("5", chapterType)) {
            url = ApiUrls.majorCourseChapterAuditListUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getCourseListError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                // new Handler() binds to the looper of the thread running onSuccess. Parsing and
                // getCourseListData therefore run as a later message on that thread, not inside
                // the callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AudioListDataBean bean = gson.fromJson(result, AudioListDataBean.class);
                            view.getCourseListData(bean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends both the chapter id and its course schedule id. A parse failure calls
     * getChapterInfoData with null, so the view must accept a null bean.
     */
    public void getChapterInfo(String id, String courseScheduleId, IAudioChapterInfoView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getChapterInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getChapterInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AudioChapterInfoBean infoBean = gson.fromJson(result, AudioChapterInfoBean.class);
                            view.getChapterInfoData(infoBean);
                        } catch (Exception e) {
                            view.getChapterInfoData(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * The chapter id goes out under the key chapterId, not id as in getChapterInfo.
     */
    public void getIntroduction(String id, IAudioChapterIntroductionView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", id);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getChapterIntroductionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getIntroductionError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AudioIntoductionBean bean = gson.fromJson(result, AudioIntoductionBean.class);
                            view.getIntroductionData(bean);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the chapter id together with the learn record id. On failure the error is shown as a
     * toast before the view hears of it. A response that fails to parse reaches the view as null
     * data.
     */
    public void getLearnProgressInfo(String id, String learnRecordId, ILearnProgressInfoView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", id);
        params.put("learnRecordId", learnRecordId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.studentLearnProgressInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                ToastHelper.showTipToast(errmsg);
                view.getLearnProgressInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            StudyLearnProgressBean bean = gson.fromJson(result, StudyLearnProgressBean.class);
                            view.getLearnProgressInfoData(bean);
                        } catch (Exception e) {
                            view.getLearnProgressInfoData(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same shape as getLearnProgressInfo but keyed by course schedule id and learn record id: a
     * toast on failure and null data on a parse failure.
     */
    public void getProgressStatisticsInfo(String courseScheduleId, String learnRecordId, IAudioProgressStatisticsView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        params.put("learnRecordId", learnRecordId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.studentProgressStatisticsUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                ToastHelper.showTipToast(errmsg);
                view.getProgressStatisticsError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AudioProgressStatisticsBean bean = gson.fromJson(result, AudioProgressStatisticsBean.class);
                            view.getProgressStatisticsData(bean);
                        } catch (Exception e) {
                            view.getProgressStatisticsData(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加学习进度
     */
    public void addStudentLearnProgress(HashMap<String, Object> params) {
        // The caller supplies the whole parameter map, which is posted as given. Both callbacks
        // are empty, so neither success nor failure is reported back.
        // BaseAcModel.addStudentLearnProgressNew posts to the same URL with chapterId, watchLength
        // and isTraining and does report back.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addStudentLearnProgressNewUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
            }

            @Override
            public void onSuccess(final String result) {
            }
        });
    }

}
