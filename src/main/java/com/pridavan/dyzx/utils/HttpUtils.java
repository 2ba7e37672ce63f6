/*
 * Helpers that wrap single server calls and image uploads for screens. Most methods build a
 * parameter map, point a fresh ApiRequest at one endpoint and post it encrypted. The JSON reply is
 * parsed, and a zero code triggers a caller callback, an EventBus event, a Handler message or a
 * cached value; nonzero codes usually show the server message as a toast. The upload path
 * compresses picked images, fetches a token, copies its credentials into the static TrackingCodes
 * fields, uploads each file and reports the URLs in the original file order through
 * UploadCallBack. The page builders turn bean objects into fastjson structures by writing them to
 * JSON text with Gson and parsing that text back.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ImageBean;
import com.pridavan.dyzx.bean.PageBean;
import com.pridavan.dyzx.bean.PageBean1;
import com.pridavan.dyzx.bean.PageBean2;
import com.pridavan.dyzx.bean.PageBean3;
import com.pridavan.dyzx.bean.PageBean4;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.CourseShareShortLinkBean;
import com.pridavan.dyzx.bean.student.city.AliOSSTokenBean;
import com.pridavan.dyzx.event.student.CricleFocusEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.QuestionDetailNewEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAliOSSListener;
import com.pridavan.dyzx.interfaces.IAliOSSUploadListener;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.ImageCompressListCallBackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HttpUtils {

    public static String TAG = "HttpUtils";

    /**
     * Callers are notified only when the reply parses and its code is 0; network failures, nonzero
     * codes and parse errors never reach this callback, so callers learn nothing of them through
     * it.
     */
    public interface OnSuccess {
        void onSucceed();
    }

    /**
     * fetchCourseShortLink calls exactly one of these methods per request. onError can receive the
     * server message, the network failure message, or null when parsing the reply throws.
     */
    public interface OnShortLinkCallback {
        void onSuccess(String shortLink);

        void onError(String msg);
    }


    /**
     * 报名读书会
     *
     * @param bookClubId 读书会id
     */
    public static void signUpBookClub(String bookClubId, Context context, OnSuccess onSuccess) {
        // Casting to Activity means callers must pass an Activity, or a ClassCastException is
        // thrown before any request is sent. Both callbacks hide the indicator again, so it closes
        // whichever way the request ends.
        LoadingUtils.show((Activity) context);
        Map<String, Object> params = new HashMap<>();
        params.put("bookClubId", bookClubId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.applyBookClubUrl);
        // The call returns at once; the result arrives later in one of the two callbacks. On
        // network failure the user sees nothing besides the indicator closing, because the failure
        // is only logged.
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onSuccess: 读书会 " + msg);
                LoadingUtils.hide();
            }

            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    // Gson returns null for a null or empty body, so getCode then throws inside
                    // the try. That exception, like a malformed body, lands in the empty catch: no
                    // toast is shown and onSucceed is not called.
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ToastHelper.showTipToast("报名成功");
                        onSuccess.onSucceed();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 报名读书会活动
     *
     * @param bookClubActivityId 活动id
     */
    public static void signUpBookClubActivity(String bookClubActivityId, Context context, OnSuccess onSuccess) {
        // Unlike signUpBookClub, no loading indicator is shown here, so the context is only handed
        // to ApiRequest and does not have to be an Activity.
        Map<String, Object> params = new HashMap<>();
        params.put("bookClubActivityId", bookClubActivityId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.applyBizBookClubActivityUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onSuccess: 读书会 " + msg);
            }

            @Override
            public void onSuccess(String jsonString) {
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ToastHelper.showTipToast("报名成功");
                        // onSuccess has to be non-null when the code is 0. A null would throw
                        // inside the try and be swallowed after the success toast is already
                        // shown.
                        onSuccess.onSucceed();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 取消读书会报名
     *
     * @param bookClubId 读书会id
     */
    public static void cancelBookClubSignUp(String bookClubId, Context context, OnSuccess onSuccess) {
        // Follows the same show, post and hide sequence as signUpBookClub, with a different
        // endpoint and toast text. The same Activity cast requirement applies.
        LoadingUtils.show((Activity) context);
        Map<String, Object> params = new HashMap<>();
        params.put("bookClubId", bookClubId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.cancelBookClubApplyUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onSuccess: 读书会 " + msg);
                LoadingUtils.hide();
            }

            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ToastHelper.showTipToast("取消成功");
                        onSuccess.onSucceed();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 取消读书会活动报名
     * @param bookClubActivityId 活动id
     * @param context
     * @param onSuccess
     */
    public static void cancelBookClubActivitySignUp(String bookClubActivityId, Context context, OnSuccess onSuccess){
        // No indicator is shown, so the context need not be an Activity. Failures are logged under
        // the tag "debug" rather than TAG.
        Map<String, Object> params = new HashMap<>();
        params.put("bookClubActivityId", bookClubActivityId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.cancelBizBookClubApplyUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i("debug", "onSuccess: 读书会 " + msg);
            }
            @Override
            public void onSuccess(String jsonString) {
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ToastHelper.showTipToast("取消成功");
                        onSuccess.onSucceed();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 按业务类型添加或取消（带作者id）
     * @param context
     * @param addOrCancel 添加或取消
     * @param bizId 业务id
     * @param bizType 业务类型
     * @param authorId 作者id
     * @param onSuccess
     */
    public static void toggleLikeOrCollect(Context context, String addOrCancel, String bizId,String bizType,String authorId, OnSuccess onSuccess) {
        // Four fields go to the thumb-up endpoint, with authorId on top of the fields
        // toggleBizLike sends. Success shows no toast; the caller is expected to update its own UI
        // in onSucceed, while a nonzero code shows the server message.
        LoadingUtils.show((Activity) context);
        Map<String, Object> params = new HashMap<>();
        params.put("addOrCancel", addOrCancel);
        params.put("bizType", bizType);
        params.put("bizId", bizId);
        params.put("authorId", authorId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.memorabiliaThumbUpOrCancelUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onSuccess: 读书会 " + msg);
                LoadingUtils.hide();
            }

            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        onSuccess.onSucceed();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 收藏课程
     *
     * @param activity   当前页面
     * @param businessId 课程排期id
     * @param classId    课程id
     * @param type       收藏类型
     */
    public static void collectCourse(Activity activity, String businessId, String classId, String type, ICollectUnCollectView collectUnCollectView) {
        // hide is called rather than show, so an indicator that is already open closes before the
        // request, and none is visible while it runs.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", businessId);
        map.put("courseId", classId);
        map.put("collectType", type);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.collectQuestionAnswerUrl);
        // The schedule id, course id and collect type are posted to the collect endpoint; the
        // reply is read as CollectClassBean instead of BaseBean.
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    CollectClassBean baseBean = new Gson().fromJson(jsonString, CollectClassBean.class);
                    if (baseBean.getCode() == 0) {
                        // Only a zero code reaches the view, and a null view is skipped. The
                        // server message on the next line is toasted for every code, so users see
                        // feedback on success and on refusal alike.
                        if (collectUnCollectView != null)
                            collectUnCollectView.rspInfoData(baseBean);
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                // On network failure the transport message is toasted, and the view is not told
                // anything.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关注圈子
     *
     * @param activity
     * @param followId        关注的id
     * @param position        列表中的位置
     * @param followOrCollect 关注或者取关的参数
     */
    public static void followCircle(Activity activity, String followId, int position, String followOrCollect) {
        // followCircle, followExpert, followPersonWithHandler, followExpertSimple and
        // followQuestion all post the same two fields to the same follow endpoint. They differ
        // only in how a zero code is reported back.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("addOrCancel", followOrCollect);
        map.put("beFollowPersonId", followId);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.followOrUnfollowUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Subscribers get the id, the list position and the add-or-cancel flag, so
                        // a list screen can update the row at that position without reloading. The
                        // event is posted only for code 0.
                        EventBus.getDefault().post(new CricleFocusEvent(followId, position, followOrCollect));
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 专家关注
     *
     * @param activity
     * @param followId        关注的id
     * @param followOrCollect 关注或者取关的参数
     */
    public static void followExpert(Activity activity, String followId, int position, String followOrCollect) {
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("addOrCancel", followOrCollect);
        map.put("beFollowPersonId", followId);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.followOrUnfollowUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Same flow as followCircle, but expert screens are notified through
                        // ExpertFocusEvent with the row position included.
                        EventBus.getDefault().post(new ExpertFocusEvent(followId, position, followOrCollect));
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关注或取关，成功后通过handler通知
     *
     * @param activity
     * @param followId        关注的id
     * @param followOrCollect 关注或者取关的参数
     */
    public static void followPersonWithHandler(Activity activity, String followId, int position, String followOrCollect, Handler handler) {
        // The caller's Handler must be non-null when the reply has code 0. Otherwise sendMessage
        // setup throws inside the try and the toast after it is skipped.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("addOrCancel", followOrCollect);
        map.put("beFollowPersonId", followId);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.followOrUnfollowUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The receiving Handler runs the message on its own Looper thread. It
                        // should check what against 0x200 and cast obj to Object[]. For example,
                        // following id "42" at row 3 with flag "1" sends obj = {"42", Integer 3,
                        // "1"}, because position is autoboxed.
                        Message message = handler.obtainMessage();
                        Object[] objects = new Object[]{followId, position, followOrCollect};
                        message.obj = objects;
                        message.what = 0x200;
                        handler.sendMessage(message);
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关注
     *
     * @param activity
     * @param followId        关注的id
     * @param followOrCollect 关注或者取关的参数
     */
    public static void followExpertSimple(Activity activity, String followId, String followOrCollect) {
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("addOrCancel", followOrCollect);
        map.put("beFollowPersonId", followId);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.followOrUnfollowUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The two-argument ExpertFocusEvent carries no position, so subscribers
                        // have to find the affected item by id.
                        EventBus.getDefault().post(new ExpertFocusEvent(followId, followOrCollect));
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty map is posted to the common settings endpoint, and the service phone number from
     * the reply is cached. fastjson is used here instead of Gson, and the code is not checked;
     * only a missing data object stops the write.
     */
    public static void fetchServiceTel(Context content) {
        Map<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(content);
        apiRequest.setUrl(ApiUrls.commonSettingUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    BaseStringBean baseStringBean = JSON.parseObject(jsonString, BaseStringBean.class);
                    if (baseStringBean.getData() == null) {
                        // Returning here leaves any previously cached phone number untouched. A
                        // failed request also changes nothing, because onFailure is empty.
                        return;
                    }
                    CacheStore.saveString(CacheStore.serviceTelKey, baseStringBean.getData().getServiceTel());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public static void fetchCourseShortLink(Activity activity,
                                            String courseId,
                                            String studyBuddyCampScheduleId,
                                            String sharePath,
                                            OnShortLinkCallback onShortLinkCallback) {
        // hide, not show, runs first, so no indicator is visible during the request. The callback
        // may be null; every call on it is guarded.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // The same schedule id is sent under both scheduleId and studyBuddyCampScheduleId, and
        // sharePath is sent under both sharePath and originalUrl.
        map.put("scheduleId", studyBuddyCampScheduleId);
        map.put("studyBuddyCampScheduleId", studyBuddyCampScheduleId);
        map.put("sharePath", sharePath);
        map.put("originalUrl", sharePath);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.getCourseShareShortLinkUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    CourseShareShortLinkBean baseStringBean = new Gson().fromJson(jsonString, CourseShareShortLinkBean.class);
                    // All three conditions must hold for success. For example, code 0 with an
                    // empty shortLink, or code 0 with null data, falls through to onError with the
                    // server message.
                    if (baseStringBean.getCode() == 0 && baseStringBean.getData() != null && !TextUtils.isEmpty(baseStringBean.getData().getShortLink())) {
                        if (onShortLinkCallback != null)
                            onShortLinkCallback.onSuccess(baseStringBean.getData().getShortLink());
                        // The return stops onError from also firing after a successful delivery.
                        return;
                    }
                    if (onShortLinkCallback != null)
                        onShortLinkCallback.onError(baseStringBean.getMsg());
                } catch (Exception e) {
                    // A malformed body or an exception thrown by the callback itself ends up here.
                    // onError is then called with null, so handlers must accept a null message.
                    e.printStackTrace();
                    if (onShortLinkCallback != null)
                        onShortLinkCallback.onError(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                if (onShortLinkCallback != null)
                    onShortLinkCallback.onError(msg);
            }
        });
    }

    /**
     * 按业务类型添加或取消
     * @param context
     * @param addOrCancel 添加或取消
     * @param bizId 业务id
     * @param bizType 业务类型
     * @param onSuccess
     */
    public static void toggleBizLike(Context context, String addOrCancel, String bizId,String bizType, OnSuccess onSuccess) {
        // Same show, post and hide flow as toggleLikeOrCollect, without authorId and against the
        // biz thumb-up endpoint. The Activity cast requirement applies.
        LoadingUtils.show((Activity) context);
        Map<String, Object> params = new HashMap<>();
        params.put("addOrCancel", addOrCancel);
        params.put("bizType", bizType);
        params.put("bizId", bizId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.bizThumbUpOrCancelUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onSuccess: 读书会 " + msg);
                LoadingUtils.hide();
            }

            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                // There is no try/catch here. A null or malformed body makes getCode or fromJson
                // throw out of onSuccess into whatever invoked the callback, instead of being
                // swallowed as in the other methods.
                BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    onSuccess.onSucceed();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }
        });
    }

    public interface OnUserSignBack {

    }

    /**
     * When every file uploads, UploadSuccess gets one URL per input file in input order. When an
     * upload fails, UploadError fires once through a shared flag. Token errors also call
     * UploadError, and the message may be null when the token reply could not be read.
     */
    public interface UploadCallBack {
        void UploadSuccess(List<String> imageUrlList);

        void UploadError(String errorMsg);
    }

    /**
     * 关注
     *
     * @param activity
     * @param followId        关注的id
     * @param followOrCollect 关注或者取关的参数
     */
    public static void followQuestion(Activity activity, String followId, String followOrCollect) {
        // Same follow request as the other follow methods; a zero code is reported as a
        // QuestionDetailNewEvent keyed by the id and flag.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("addOrCancel", followOrCollect);
        map.put("beFollowPersonId", followId);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.followOrUnfollowUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new QuestionDetailNewEvent(followId, followOrCollect));
                    }
                    Toast.makeText(activity, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 提交信息使用情况。
     */
    public static void submitInformationUsage(Activity activity, String infoType, String choiceContentNames, String useType, String explain) {
        // Posts the information type, content, purpose and scenes to the modify-record endpoint.
        // The caller receives no result either way; both callbacks only close the indicator and
        // the reply code is not acted on.
        LoadingUtils.hide();
        Map<String, Object> map = new HashMap<>();
        map.put("informationType", infoType);
        map.put("content", choiceContentNames);
        map.put("purpose", useType);
        map.put("useScenes", explain);
        ApiRequest apiRequest = ApiRequest.newInstance(activity);
        apiRequest.setUrl(ApiUrls.addStudentInformationModifyRecordUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String jsonString) {
                LoadingUtils.hide();
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonString, BaseBean.class);
                    baseBean.getCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hide();
            }
        });
    }

    /**
     * There are two phases. First, a token is requested and its credentials stored. Then every
     * file is uploaded in parallel, and the listener callbacks gather the URLs by index. new
     * Handler() binds to the Looper of the thread that runs the token callback, so that thread
     * must have a Looper.
     */
    private static void uploadImages(List<File> fileList, Context context, final UploadCallBack uploadCallBack) {
        AliOssTokenManager.getInstance().requestToken(context, new IAliOSSListener() {
            @Override
            public void onSuccess(String jsonString) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing reply or a nonzero code reports the server message, or
                            // null, and stops before any upload.
                            AliOSSTokenBean tokenBean = new Gson().fromJson(jsonString, AliOSSTokenBean.class);
                            if (tokenBean == null || tokenBean.getCode() != 0) {
                                uploadCallBack.UploadError(tokenBean == null ? null : tokenBean.getMsg());
                                return;
                            }
                            if (tokenBean.getData() == null) {
                                // A reply with code 0 but no data also stops here, with a fixed
                                // message asking the user to reopen the page.
                                uploadCallBack.UploadError("获得OSS Token失败，请重新进入页面");
                                return;
                            }
                            // The access key id, secret and token are written to TrackingCodes
                            // before finishTokenSetup and before any uploadImage call. If parsing
                            // throws, the catch only hides the indicator, and execution continues
                            // into the upload loop with whatever values those fields already held.
                            TrackingCodes.channelId = tokenBean.getData().getAccessKeyId();
                            TrackingCodes.deviceToken = tokenBean.getData().getAccessKeySecret();
                            TrackingCodes.sessionId = tokenBean.getData().getToken();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.hide();
                        }

                        AliOssTokenManager.getInstance().finishTokenSetup();
                        List<String> uploadUrlList = new ArrayList<>();
                        // 按文件原顺序存放上传后的地址
                        String[] uploadUrls = new String[fileList.size()];
                        // A one-element array lets the anonymous listeners flip the flag, because
                        // a captured local must be effectively final.
                        final boolean[] isUploadError = {false};
                        for (int i = 0; i < fileList.size(); i++) {
                            // The whole file is decoded only to read its width and height. When
                            // decoding returns null, 750 and 1000 are passed to uploadImage
                            // instead.
                            Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(i).getAbsolutePath());
                            int w = 750;
                            int h = 1000;
                            if (bitmap != null) {
                                w = bitmap.getWidth();
                                h = bitmap.getHeight();
                            }
                            // Each listener needs its own final copy of the loop index to write
                            // into the right slot.
                            final int index = i;
                            AliOssTokenManager.getInstance().uploadImage(fileList.get(index).getAbsolutePath(), w, h, new IAliOSSUploadListener() {
                                @Override
                                public void onProgress(PutObjectRequest putObjectRequest, long arg1, long arg2) {
                                }

                                @Override
                                public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException, String objectKey) {
                                    // The flag makes several failing files produce a single
                                    // UploadError. A failed file is never counted, so
                                    // UploadSuccess cannot follow.
                                    if (!isUploadError[0]) {
                                        isUploadError[0] = true;
                                        uploadCallBack.UploadError("上传图片返回数据失败");
                                    }
                                }

                                @Override
                                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, int w, int h, final String objectKey) {
                                    try {
                                        // A result without a request id is treated as a failure:
                                        // the indicator closes, a toast appears and the error is
                                        // reported once. The file is not counted.
                                        if (putObjectResult == null || TextUtils.isEmpty(putObjectResult.getRequestId())) {
                                            LoadingUtils.hide();
                                            ToastHelper.showTipToast("上传图片返回数据失败");
                                            if (!isUploadError[0]) {
                                                isUploadError[0] = true;
                                                uploadCallBack.UploadError("上传图片返回数据失败");
                                            }
                                            return;
                                        }
                                        StringBuffer stringBuffer = new StringBuffer();
                                        // The URL has the form host, then "/" and the objectKey,
                                        // then "?width=w&height=h", using the w and h passed back
                                        // by the upload callback. For example, key "a/b.jpg" with
                                        // 800 by 600 ends in "/a/b.jpg?width=800&height=600".
                                        stringBuffer.append("https://user-uploads.example").append("/").append(objectKey).append("?width=").append(w).append("&height=").append(h);
                                        uploadUrls[index] = stringBuffer.toString().trim();
                                        uploadUrlList.add(stringBuffer.toString().trim());
                                        // Success fires only when the number of finished uploads
                                        // equals the number of files, so UploadSuccess is reached
                                        // at most once per call.
                                        if (uploadUrlList.size() == fileList.size()) {
                                            List<String> mUploadList = new ArrayList<>();
                                            for (int x = 0; x < uploadUrls.length; x++) {
                                                mUploadList.add(uploadUrls[x]);
                                            }
                                            uploadCallBack.UploadSuccess(mUploadList);
                                        }
                                    } catch (Exception e) {
                                        LoadingUtils.hide();
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }
                });
            }

            // A token request failure closes the indicator and toasts the message, but neither
            // UploadCallBack method is called.
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(s);
            }
        });
    }

    /**
     * A null or empty selection returns at once without calling uploadCallBack, so callers waiting
     * for a result must handle that case themselves.
     */
    public static void compressAndUploadImages(List<LocalMedia> selectList, Context context, int compressPixel, int requestCode, UploadCallBack uploadCallBack) {
        if (selectList == null || selectList.size() <= 0) {
            return;
        }
        // The crop list comes from the selection and compressPixel. When it is null or empty, the
        // method ends in the else branch at the bottom and reports success with a one-element list
        // holding the text 无可上传图片 instead of URLs.
        final List<LocalMedia> cropList = ImageCompressor.getInstance().prepareCropList(selectList, compressPixel);
        if (cropList != null && cropList.size() > 0) {
            final List<File> fileList = new ArrayList<>();
            // Each entry contributes its compressed path when one is set, and its original path
            // otherwise.
            for (int i = 0; i < selectList.size(); i++) {
                if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                    fileList.add(new File(selectList.get(i).getCompressPath()));
                } else {
                    fileList.add(new File(selectList.get(i).getPath()));
                }
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // requestCode is passed through to the compressor; 3 and 60 are passed as
                    // fixed arguments. The work is posted to a Handler on the calling thread's
                    // Looper, so this method must be called from a thread that has one.
                    ImageCompressor.getInstance().compressImages(context, cropList, 3, 60, requestCode, new ImageCompressListCallBackListener() {
                        @Override
                        public void compressCallBackListener(List<File> fileList) {
                            // A null list from the compressor ends the flow silently, and
                            // uploadCallBack is never invoked.
                            if (fileList == null) {
                                return;
                            }
                            try {
                                // The compressor's output list, not the one assembled above, is
                                // what gets uploaded.
                                uploadImages(fileList, context, uploadCallBack);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } else {
            // Callers that use the returned list as URLs have to recognize this placeholder entry.
            List<String> mUploadList = new ArrayList<>();
            mUploadList.add("无可上传图片");
            uploadCallBack.UploadSuccess(mUploadList);
        }
    }


    /**
     * Gson serializes the list and fastjson parses the text, so the caller gets a fastjson JSON
     * array with Gson's field names. A null or empty list gives null, not an empty array.
     */
    public static Object imageListToJson(List<ImageBean> images) {
        if (images != null && images.size() > 0) {
            String jsonString = new Gson().toJson(images);
            return JSON.parse(jsonString);
        }
        return null;
    }

    /**
     * Round-tripping through text turns a PageBean into a fastjson JSON object suitable as a
     * request parameter. Gson drops null fields by default, so unset bean fields do not appear as
     * keys.
     */
    public static Object buildPageParams(int current, int size) {
        PageBean pageBean = new PageBean(current, size);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * Same conversion with a keyword. A null keyword is omitted from the result under Gson's
     * defaults, so the server sees no keyword key rather than a null value.
     */
    public static Object buildPageParamsWithKeyword(int current, int size, String keyword) {
        PageBean pageBean = new PageBean(current, size, keyword);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * Adds a fourth string to the PageBean. As with the keyword, a null value leaves its key out
     * of the produced object.
     */
    public static Object buildPageParamsWithKeywordAndExtra(int current, int size, String keyword, String extra) {
        PageBean pageBean = new PageBean(current, size, keyword, extra);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * Uses PageBean1, which takes only current and size, so the produced object has only the
     * fields that bean declares.
     */
    public static Object buildPageParamsOnly(int current, int size) {
        PageBean1 pageBean = new PageBean1(current, size);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * PageBean2 adds teacherName. A null name is dropped from the output.
     */
    public static Object buildPageParamsWithTeacher(int current, int size, String teacherName) {
        PageBean2 pageBean = new PageBean2(current, size, teacherName);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * PageBean3 carries both a search key and a teacher name; either one is left out when null.
     */
    public static Object buildPageParamsWithSearchAndTeacher(int current, int size, String searchKey, String teacherName) {
        PageBean3 pageBean = new PageBean3(current, size, searchKey, teacherName);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }

    /**
     * PageBean4 carries current, size and searchKey. The conversion works the same way as the
     * other builders.
     */
    public static Object buildPageParamsWithSearchKey(int current, int size, String searchKey) {
        PageBean4 pageBean = new PageBean4(current, size, searchKey);
        String jsonString = new Gson().toJson(pageBean);
        return JSON.parse(jsonString);
    }
}
