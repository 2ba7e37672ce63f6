/*
 * Wraps the one-on-one camp endpoints. Each public method builds a parameter map, posts it
 * encrypted through ApiRequest to a URL from ApiUrls, and hands the reply to an IOneOnOneRunView
 * inside a task run by AndroidUtilities.post. The instance methods call getFinish first, then
 * getInfo or getInfoError. Typed endpoints parse the reply into a bean and branch on its code,
 * while the two String endpoints go through handleResponse. refreshUserInfo is static, takes its
 * own Context, and stores the parsed user in CacheStore instead of calling back.
 */
package com.pridavan.dyzx.activity.student.home.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CampScheduleEvaluateBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampDetailBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleBean;
import com.pridavan.dyzx.bean.student.OneOnOneCancelCountBean;
import com.pridavan.dyzx.bean.student.OneOnOneSignInBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 1V1公益营服务日程表API接口
 */
public class OneOnOneCampApi {
    private Context context;

    /**
     * The context is kept for the life of the object and used to create an ApiRequest in every
     * call.
     */
    public OneOnOneCampApi(Context context) {
        this.context = context;
    }
    
    /**
     * 处理JSON响应，统一处理code和msg字段
     * @param resultJson JSON响应字符串
     * @param callback 回调接口
     */
    private void handleResponse(String resultJson, IOneOnOneRunView<String> callback) {
        // Any failure here falls into the catch, which passes the raw text to getInfo as though it
        // had succeeded. Examples are a null tree from Gson when the reply is empty, or a code
        // that is not a number.
        try {
            com.google.gson.JsonObject jsonObject = new com.google.gson.Gson().fromJson(resultJson, com.google.gson.JsonObject.class);
            // A missing code defaults to -1 and is treated as an error; e.g. {"msg":"x"} gives
            // getInfoError(-1, "x"). A missing msg becomes an empty string.
            int code = jsonObject.has("code") ? jsonObject.get("code").getAsInt() : -1;
            String msg = jsonObject.has("msg") ? jsonObject.get("msg").getAsString() : "";
            
            // On success getInfo receives the whole raw JSON, not only its data field.
            if (code != 0) {
                // code不为0，调用getInfoError回调
                callback.getInfoError(code, msg);
            } else {
                // code为0，调用getInfo回调
                callback.getInfo(resultJson);
            }
        } catch (Exception e) {
            // 解析失败，直接调用getInfo回调
            callback.getInfo(resultJson);
        }
    }
    
    /**
     * 转换性别值：男->0, 女->1
     * @param sex 原始性别值
     * @return 转换后的性别值，无法识别时返回原值
     */
    private String convertSex(String sex) {
        // Null and empty values come back unchanged. addChild calls this only with non-empty
        // input, so only the exact strings 男 and 女 are mapped and any other value is sent as
        // given.
        if (TextUtils.isEmpty(sex)) {
            return sex;
        }
        // 转换中文为数字
        if ("男".equals(sex)) {
            return "0";
        } else if ("女".equals(sex)) {
            return "1";
        }
        // 其他情况直接返回原值
        return sex;
    }
    
    /**
     * 刷新用户信息接口
     * 获取最新用户信息并缓存
     * @param context 上下文
     */
    public static void refreshUserInfo(Context context) {
        // Without a Context no request can be built, so the call is dropped with nothing reported.
        if (context == null) {
            return;
        }
        
        Map<String, Object> params = new HashMap<>();
        String url = ApiUrls.getUserInfoUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // Only the success path does anything. The reply is parsed and cached inside the posted
        // task, not directly in onSuccess.
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                AndroidUtilities.post(() -> {
                    try {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        
                        // Uses org.json rather than the Gson tree used in handleResponse. optInt
                        // gives -1 when code is absent or cannot be read as a number, so such
                        // replies are skipped.
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code", -1);
                        
                        if (code == 0) {
                            // code为0，解析data并缓存
                            String dataJson = jsonObject.optString("data");
                            // An absent data field yields an empty string and nothing is cached.
                            // The null check below covers data that Gson turns into null.
                            if (!TextUtils.isEmpty(dataJson)) {
                                UserInfoBean userInfo = new Gson().fromJson(dataJson, UserInfoBean.class);
                                if(userInfo!=null){
                                    // 保存到CacheStore
                                    CacheStore.saveUserInfo(userInfo);
                                }
                            }
                        }
                        // code不为0时不缓存
                    } catch (Exception e) {
                        // 解析失败，不缓存
                        e.printStackTrace();
                    }
                });
            }
            
            // A network failure leaves any user info already in CacheStore as it was.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // 失败时不处理
            }
        });
    }
    
    /**
     * 完成服务接口
     * @param campScheduleId 学员学时的id
     * @param callback 回调接口
     */
    public void finishCampSchedule(String campScheduleId, IOneOnOneRunView<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // A null id is sent as an empty string rather than left out, so the key is always present
        // in the body.
        params.put("studyBuddyCampScheduleId", campScheduleId != null ? campScheduleId : "");
        
        String url = ApiUrls.cancelCampScheduleMemberUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                AndroidUtilities.post(() -> {
                    // getFinish fires before the result, so any loading state a caller clears
                    // there is already cleared when getInfo or getInfoError runs. With a null
                    // callback the reply is dropped without being parsed.
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                        // 然后根据code字段决定调用getInfoError还是getInfo
                        handleResponse(result, callback);
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Transport errors keep the same order as success: getFinish, then getInfoError
                // with ApiRequest's code and message unchanged.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 进行中详情接口
     * @param id 营期成员ID
     * @param callback 回调接口
     */
    public void getCampDetail(String id, IOneOnOneRunView<OneOnOneCampDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id != null ? id : "");
        
        String url = ApiUrls.getCampScheduleInfoUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // Unlike the String endpoints, getFinish is guarded on its own here. The reply is
                // still parsed when callback is null, though nothing is reported.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                    }
                    
                    try {
                        Gson gson = new Gson();
                        // An empty reply makes Gson return null, so getCode throws and the catch
                        // reports a parse failure. Malformed JSON takes the same path.
                        OneOnOneCampDetailBean detailBean = gson.fromJson(result, OneOnOneCampDetailBean.class);
                        
                        if (callback != null) {
                            // The bean's own code decides the branch; e.g. a reply with code 401
                            // gives getInfoError(401, msg), and the bean is dropped.
                            if (detailBean.getCode() != 0) {
                                // code不为0，调用getInfoError回调
                                callback.getInfoError(detailBean.getCode(), detailBean.getMsg());
                            } else {
                                // code为0，调用getInfo回调
                                callback.getInfo(detailBean);
                            }
                        }
                    } catch (Exception e) {
                        // The stack trace is printed, and the caller gets the fixed code -1 with a
                        // message saying the data could not be parsed.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.getInfoError(-1, "数据解析失败");
                        }
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 营期日程表接口
     * @param pageNum 当前页码
     * @param pageSize 页面记录数
     * @param keyword 模糊查询关键词
     * @param studyBuddyCampId 营期id（可选）
     * @param rightsType 权益类型（可选）
     * @param callback 回调接口
     */
    public void getCampScheduleList(int pageNum, int pageSize, String keyword, String studyBuddyCampId, String rightsType, IOneOnOneRunView<OneOnOneCampScheduleBean> callback) {
        // Paging and keyword go in a nested map under params, while the optional filters sit at
        // the top level. E.g. page 2, size 10, null keyword and camp 7 give
        // {params:{pageNum:2,pageSize:10,keyword:""},studyBuddyCampId:"7"}.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("keyword", keyword != null ? keyword : "");
        
        Map<String, Object> params = new HashMap<>();
        params.put("params", paramsMap);
        // 如果营期id不为空，添加到参数中
        if (!TextUtils.isEmpty(studyBuddyCampId)) {
            params.put("studyBuddyCampId", studyBuddyCampId);
        }
        // 如果权益类型不为空，添加到参数中
        if (!TextUtils.isEmpty(rightsType)) {
            params.put("rightsType", rightsType);
        }
        
        String url = ApiUrls.campScheduleListUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // Same getFinish, parse and branch flow as getCampDetail, with
                // OneOnOneCampScheduleBean as the target type.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                    }
                    
                    try {
                        Gson gson = new Gson();
                        OneOnOneCampScheduleBean scheduleBean = gson.fromJson(result, OneOnOneCampScheduleBean.class);
                        
                        if (callback != null) {
                            if (scheduleBean.getCode() != 0) {
                                // code不为0，调用getInfoError回调
                                callback.getInfoError(scheduleBean.getCode(), scheduleBean.getMsg());
                            } else {
                                // code为0，调用getInfo回调
                                callback.getInfo(scheduleBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.getInfoError(-1, "数据解析失败");
                        }
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 获取营期成员取消次数接口
     * @param studyBuddyCampScheduleId 营期成员ID
     * @param callback 回调接口
     */
    public void getCancelCount(String studyBuddyCampScheduleId, IOneOnOneRunView<OneOnOneCancelCountBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id goes under studyBuddyCampScheduleId, the same key that finishCampSchedule,
        // addChild and signIn use.
        params.put("studyBuddyCampScheduleId", studyBuddyCampScheduleId != null ? studyBuddyCampScheduleId : "");
        
        String url = ApiUrls.getCancelCountUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // Reply handling matches getCampDetail, with OneOnOneCancelCountBean as the target
                // type.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                    }
                    
                    try {
                        Gson gson = new Gson();
                        OneOnOneCancelCountBean cancelCountBean = gson.fromJson(result, OneOnOneCancelCountBean.class);
                        
                        if (callback != null) {
                            if (cancelCountBean.getCode() != 0) {
                                // code不为0，调用getInfoError回调
                                callback.getInfoError(cancelCountBean.getCode(), cancelCountBean.getMsg());
                            } else {
                                // code为0，调用getInfo回调
                                callback.getInfo(cancelCountBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.getInfoError(-1, "数据解析失败");
                        }
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 添加寻爱子女接口
     * @param studyBuddyCampScheduleId 营期安排ID
     * @param childStudentId 儿童学员ID
     * @param childName 孩子姓名（可选）
     * @param childSex 孩子性别（可选）：男/女 会转换为 0/1
     * @param childBirthday 孩子生日
     * @param familyIdentity 家庭身份
     * @param callback 回调接口
     */
    public void addChild(String studyBuddyCampScheduleId, String childStudentId, String childName, String childSex, String childBirthday, String familyIdentity, IOneOnOneRunView<String> callback) {
        // The two ids, the birthday and the family identity are always sent, with null turned into
        // an empty string. Name and sex are added only when they are non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("studyBuddyCampScheduleId", studyBuddyCampScheduleId != null ? studyBuddyCampScheduleId : "");
        params.put("childStudentId", childStudentId != null ? childStudentId : "");
        
        // 可选参数，如果不为空则添加
        if (!TextUtils.isEmpty(childName)) {
            params.put("childStudentName", childName);
        }
        // Example: 女 is sent as 1 and 男 as 0; any other non-empty value goes out unchanged.
        if (!TextUtils.isEmpty(childSex)) {
            // 转换性别：男->0, 女->1
            params.put("childStudentSex", convertSex(childSex));
        }
        params.put("childBirthday", childBirthday != null ? childBirthday : "");
        params.put("familyIdentity", familyIdentity != null ? familyIdentity : "");
        
        String url = ApiUrls.joinCampScheduleMemberUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // As in finishCampSchedule, the caller gets raw JSON through handleResponse, so an
                // unparseable body arrives through getInfo and not getInfoError.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                        // 然后根据code字段决定调用getInfoError还是getInfo
                        handleResponse(result, callback);
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 签到状态接口
     * @param studyBuddyCampScheduleId 营期安排ID
     * @param callback 回调接口
     */
    public void signIn(String studyBuddyCampScheduleId, IOneOnOneRunView<OneOnOneSignInBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("studyBuddyCampScheduleId", studyBuddyCampScheduleId != null ? studyBuddyCampScheduleId : "");
        
        String url = ApiUrls.signInStatusUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses into OneOnOneSignInBean and branches on its code, as getCampDetail does.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                    }
                    
                    try {
                        Gson gson = new Gson();
                        OneOnOneSignInBean signInBean = gson.fromJson(result, OneOnOneSignInBean.class);
                        
                        if (callback != null) {
                            if (signInBean.getCode() != 0) {
                                // code不为0，调用getInfoError回调
                                callback.getInfoError(signInBean.getCode(), signInBean.getMsg());
                            } else {
                                // code为0，调用getInfo回调
                                callback.getInfo(signInBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.getInfoError(-1, "数据解析失败");
                        }
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
    
    /**
     * 点评接口
     * @param s1EvaluateLevel 不参与请求
     * @param s2EvaluateLevel 不参与请求
     * @param s4EvaluateLevel 服务后评价等级
     * @param s4EvaluateDescription 服务后评价描述
     * @param s4EvaluateTime 服务后评价时间
     * @param planEvaluateLevel 计划评价等级
     * @param planEvaluateDescription 计划评价描述
     * @param planEvaluateTime 计划评价时间
     * @param id 营期成员ID
     * @param callback 回调接口
     */
    public void submitEvaluate(int s1EvaluateLevel, int s2EvaluateLevel, int s4EvaluateLevel, String s4EvaluateDescription, String s4EvaluateTime
            , int planEvaluateLevel, String planEvaluateDescription, String planEvaluateTime, String id, IOneOnOneRunView<CampScheduleEvaluateBean> callback) {
        // Levels are sent as numbers, and null descriptions or times as empty strings, so every
        // key put below is present in the body.
        Map<String, Object> params = new HashMap<>();
        params.put("s4EvaluateLevel", s4EvaluateLevel);
        params.put("s4EvaluateDescription", s4EvaluateDescription != null ? s4EvaluateDescription : "");
        params.put("s4EvaluateTime", s4EvaluateTime != null ? s4EvaluateTime : "");
        params.put("planEvaluateLevel", planEvaluateLevel);
        params.put("planEvaluateDescription", planEvaluateDescription != null ? planEvaluateDescription : "");
        params.put("planEvaluateTime", planEvaluateTime != null ? planEvaluateTime : "");


        params.put("id", id != null ? id : "");
        
        String url = ApiUrls.evaluateCampScheduleMemberUrl;
        
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed into CampScheduleEvaluateBean, so a successful evaluation
                // reaches getInfo as that bean rather than as raw text.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        // 先调用getFinish
                        callback.getFinish();
                    }
                    
                    try {
                        Gson gson = new Gson();
                        CampScheduleEvaluateBean evaluateBean = gson.fromJson(result, CampScheduleEvaluateBean.class);
                        
                        if (callback != null) {
                            if (evaluateBean.getCode() != 0) {
                                // code不为0，调用getInfoError回调
                                callback.getInfoError(evaluateBean.getCode(), evaluateBean.getMsg());
                            } else {
                                // code为0，调用getInfo回调
                                callback.getInfo(evaluateBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.getInfoError(-1, "数据解析失败");
                        }
                    }
                });
            }
            
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // As in the other methods, a failed request leads to getFinish and then
                // getInfoError, with no parsing attempted.
                AndroidUtilities.post(() -> {
                    if (callback != null) {
                        callback.getFinish();
                        callback.getInfoError(errorCode, errorMsg);
                    }
                });
            }
        });
    }
}
