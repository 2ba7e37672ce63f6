/*
 * Sends the logged-in student's family and small-family requests and reports each outcome through
 * an F2FamilyCallback, as either a parsed bean or a failure message. Public methods build a
 * parameter map or pick a URL, then hand off to get, post or postResult. Each of those first
 * checks that studentId() resolves to a non-empty id, then issues the request through a fresh
 * ApiRequest. Gson parses the response in handle or postResult: a null parse, a non-zero code or
 * an exception becomes onFailure, and postResult also requires isBizSuccess. Every failure message
 * passes through fail, which ignores a null callback and replaces blank text with a default.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.F2FamilyIdentityBean;
import com.pridavan.dyzx.bean.student.F2FamilyResultBean;
import com.pridavan.dyzx.bean.student.F2FamilyTreeBean;
import com.pridavan.dyzx.bean.student.F2JoinResultBean;
import com.pridavan.dyzx.bean.student.F2MemberDetailBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.bean.student.F2SearchJoinBean;
import com.pridavan.dyzx.bean.student.F2SmallFamilyListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * F2 学生家庭与小家庭相关接口的 Model。
 */
public class F2FamilyModel {

    /**
     * Only used to create a new ApiRequest for each call; the model holds no other state.
     */
    private final Context context;

    public F2FamilyModel(Context context) {
        this.context = context;
    }

    /**
     * Sends a GET with the logged-in id as studentId; only a response that parses to a bean with
     * code 0 reaches onSuccess.
     */
    public void queryFamilyIdentity(final F2FamilyCallback<F2FamilyIdentityBean> c) {
        get(ApiUrls.familyIdentityUrl, F2FamilyIdentityBean.class, c);
    }

    /**
     * Goes through postResult, so a response with code 0 still fails unless isBizSuccess is true.
     */
    public void selectFamilyIdentity(int generation, final F2FamilyCallback<F2FamilyResultBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("generation", generation);
        postResult(ApiUrls.selectFamilyIdentityUrl, map, c);
    }

    /**
     * The same kind of int value goes out under the key familyIdentity here, where
     * selectFamilyIdentity uses generation.
     */
    public void createSmallFamily(int generation, final F2FamilyCallback<F2FamilyResultBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("familyIdentity", generation);
        postResult(ApiUrls.createSmallFamilyUrl, map, c);
    }

    /**
     * Sends a GET with the logged-in id, and handle parses the result as F2MySmallFamilyBean.
     */
    public void queryMySmallFamily(final F2FamilyCallback<F2MySmallFamilyBean> c) {
        get(ApiUrls.mySmallFamilyUrl, F2MySmallFamilyBean.class, c);
    }

    /**
     * Uses an encrypted POST rather than a GET, with only the logged-in id in the body.
     */
    public void familyTreeView(final F2FamilyCallback<F2FamilyTreeBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        post(ApiUrls.familyTreeViewUrl, map, F2FamilyTreeBean.class, c);
    }

    public void smallFamilyListView(final F2FamilyCallback<F2SmallFamilyListBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        post(ApiUrls.smallFamilyListViewUrl, map, F2SmallFamilyListBean.class, c);
    }

    /**
     * Null keywords become "" so the keywords key is always present in the body.
     */
    public void searchJoinMember(String keywords, final F2FamilyCallback<F2SearchJoinBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("keywords", keywords == null ? "" : keywords);
        post(ApiUrls.searchJoinMemberUrl, map, F2SearchJoinBean.class, c);
    }

    /**
     * A null target id is sent as "" rather than left out. The result goes through handle, so only
     * code 0 is checked and isBizSuccess is not.
     */
    public void joinFamilyBySearch(String targetStudentId, int generation,
                                   final F2FamilyCallback<F2JoinResultBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("targetStudentId", targetStudentId == null ? "" : targetStudentId);
        map.put("generation", generation);
        post(ApiUrls.joinFamilyBySearchUrl, map, F2JoinResultBean.class, c);
    }

    /**
     * Optional fields are left out of the body rather than sent blank. Phone and birthday are
     * dropped when null or empty, and studentSex is dropped when gender is negative, so gender -1
     * produces no studentSex key. familyIdentity is sent as memberType.
     */
    public void addMember(int familyIdentity, String studentName, String studentPhone,
                          int gender, String birthday,
                          final F2FamilyCallback<F2FamilyResultBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("memberType", familyIdentity);
        map.put("studentName", studentName == null ? "" : studentName);
        if (!TextUtils.isEmpty(studentPhone)) {
            map.put("studentPhone", studentPhone);
        }
        if (gender >= 0) {
            map.put("studentSex", gender);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        postResult(ApiUrls.addSmallFamilyMemberUrl, map, c);
    }

    /**
     * An empty or null target fails at once with a "member not yet linked to a student account"
     * message, before the login check or any request. Otherwise the target id, not the logged-in
     * id, becomes the studentId query parameter.
     */
    public void memberDetail(String targetStudentId,
                             final F2FamilyCallback<F2MemberDetailBean> c) {
        if (TextUtils.isEmpty(targetStudentId)) {
            fail(c, "该成员暂未关联学员账号");
            return;
        }
        get(ApiUrls.smallFamilyMemberDetailUrl, targetStudentId, F2MemberDetailBean.class, c);
    }

    /**
     * Both strings default to "" so their keys are always sent, and postResult means the business
     * flag must also succeed.
     */
    public void removeMember(String targetStudentId, String removeReason,
                             final F2FamilyCallback<F2FamilyResultBean> c) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId());
        map.put("targetStudentId", targetStudentId == null ? "" : targetStudentId);
        map.put("removeReason", removeReason == null ? "" : removeReason);
        postResult(ApiUrls.removeMemberUrl, map, c);
    }

    /**
     * Queries by the logged-in student's own id.
     */
    private <T extends BaseBean> void get(String url, Class<T> clazz,
                                          final F2FamilyCallback<T> c) {
        get(url, studentId(), clazz, c);
    }

    /**
     * The login check still uses studentId(), so passing another id (as memberDetail does) does
     * not skip it. The id passed in here only fills the studentId query parameter.
     */
    private <T extends BaseBean> void get(String url, String studentId, final Class<T> clazz,
                                          final F2FamilyCallback<T> c) {
        if (!checkLogin(c)) {
            return;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.addParam("studentId", studentId);
        // Transport errors skip parsing, and only their message is forwarded; the numeric code is
        // dropped.
        request.get(new HttpStringCallBack() {
            @Override
            public void onSuccess(String body) {
                handle(body, clazz, c);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(c, msg);
            }
        });
    }

    /**
     * POST counterpart of get: postEncrypted sends the caller's map as the body, and the response
     * takes the same parsing path through handle.
     */
    private <T extends BaseBean> void post(String url, Map<String, Object> param,
                                           final Class<T> clazz,
                                           final F2FamilyCallback<T> c) {
        if (!checkLogin(c)) {
            return;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String body) {
                handle(body, clazz, c);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(c, msg);
            }
        });
    }

    /**
     * Parses into F2FamilyResultBean so that, besides the code check that handle also does, it can
     * reject responses whose isBizSuccess is false.
     */
    private void postResult(String url, Map<String, Object> param,
                            final F2FamilyCallback<F2FamilyResultBean> c) {
        if (!checkLogin(c)) {
            return;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String body) {
                try {
                    F2FamilyResultBean b = new Gson()
                            .fromJson(body, F2FamilyResultBean.class);
                    // Gson returns null for an empty body, so that case lands here instead of
                    // throwing.
                    if (b == null) {
                        fail(c, "家庭数据格式异常，请重试");
                        return;
                    }
                    // A non-zero code is checked before the business flag. Its msg is used when
                    // non-empty; otherwise a generic response-error text is sent.
                    if (b.getCode() != 0) {
                        fail(c, b.getMsg().length() > 0 ? b.getMsg()
                                : "家庭接口响应异常，请重试");
                        return;
                    }
                    // Code 0 is not enough here: a response with code 0 and isBizSuccess false is
                    // reported with bizMsg as the reason.
                    if (!b.isBizSuccess()) {
                        fail(c, b.bizMsg());
                        return;
                    }
                    if (c != null) {
                        c.onSuccess(b);
                    }
                } catch (Exception e) {
                    // Any exception during parsing or reading the bean becomes a data-format error
                    // message instead of escaping the HTTP callback.
                    e.printStackTrace();
                    fail(c, "家庭数据格式异常，请重试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(c, msg);
            }
        });
    }

    /**
     * Shared parser for get and post, which differs from postResult only in having no
     * business-flag check.
     */
    private <T extends BaseBean> void handle(String body, Class<T> clazz,
                                             F2FamilyCallback<T> c) {
        try {
            T b = new Gson().fromJson(body, clazz);
            if (b == null) {
                fail(c, "家庭数据格式异常，请重试");
                return;
            }
            if (b.getCode() != 0) {
                fail(c, b.getMsg().length() > 0 ? b.getMsg() : "家庭接口响应异常，请重试");
                return;
            }
            if (c != null) {
                c.onSuccess(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(c, "家庭数据格式异常，请重试");
        }
    }

    /**
     * Runs before every request. When no id can be resolved it fails right away, with a "please
     * log in first" message and no network call.
     */
    private boolean checkLogin(F2FamilyCallback<?> c) {
        if (TextUtils.isEmpty(studentId())) {
            fail(c, "请先登录");
            return false;
        }
        return true;
    }

    /**
     * Static, so it needs no instance. It prefers the cached student id, falls back to the cached
     * user info's user id, and returns "" rather than null.
     */
    public static String studentId() {
        String id = CacheStore.getStudentId();
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            String userId = CacheStore.getUserInfo().getUserId();
            return userId == null ? "" : userId;
        } catch (Exception e) {
            // Any exception while reading user info gives "", which checkLogin treats as not
            // logged in.
            return "";
        }
    }

    /**
     * A null callback makes failures silent. A null or whitespace-only message, such as "  ",
     * becomes the generic network-error text.
     */
    private void fail(F2FamilyCallback<?> c, String msg) {
        if (c == null) {
            return;
        }
        if (msg == null || msg.trim().length() == 0) {
            msg = "网络异常，请稍后重试";
        }
        c.onFailure(msg);
    }

}
