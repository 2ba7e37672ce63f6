/*
 * Wraps the server calls behind a learning-plan information screen and hands each result to a view
 * callback. Each public method builds a new ApiRequest from the stored context, sends an encrypted
 * GET or POST, a plain GET with a query parameter, or a raw JSON body, and reports either the
 * parsed bean or the error code and message. Responses are parsed with Gson, except in the two
 * evaluation-permission calls, which use fastjson. The family-member call runs only when an access
 * token is cached. It keeps active members whose derived identity is 7, sorts them by birthday and
 * numbers them from 1 as their children rank.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.IsEvaluationAuthorityBean;
import com.pridavan.dyzx.bean.IsMawPrenEvalBean;
import com.pridavan.dyzx.bean.student.ChildRankBean;
import com.pridavan.dyzx.bean.student.F2FamilyMemberBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.bean.student.FamilyMembersBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.bean.student.LearnPlanUserInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanConIoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanSubmitInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUpdateChildRank;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUserInfoView;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnOptPlanConsInfoModel {
    /**
     * Only state the model holds; every request is created with ApiRequest.newInstance(context).
     */
    private Context context;

    public LearnOptPlanConsInfoModel(Context context) {
        this.context = context;
    }

    /**
     * True only when the cached access token is non-null and non-empty; getFamilyMembers uses this
     * to skip the request entirely.
     */
    private boolean checkLogin() {
        return CacheStore.getAccessToken() != null && CacheStore.getAccessToken().length() > 0;
    }

    /** 映射为整数家庭身份（与 {@link FamilyMembersBean.DataDTO#getFamilyIdentity()} 语义一致） */
    private static int familyIdentityOf(F2FamilyMemberBean m) {
        // A non-empty explicit family identity wins when it parses as an integer after trimming,
        // so " 7 " gives 7. A parse failure is swallowed and falls through to the role-based
        // mapping below.
        String fi = m.getFamilyIdentity();
        if (fi.length() > 0) {
            try {
                return Integer.parseInt(fi.trim());
            } catch (Exception ignored) {
            }
        }
        // Role fallback: role "3" gives 7; role "1" or "2" gives 6 when studentSex is "1",
        // otherwise 5; any other role gives 0. For example, identity "x" with role "3" still
        // yields 7.
        String mr = m.getMemberRole();
        if ("3".equals(mr)) {
            return 7;
        }
        if ("1".equals(mr) || "2".equals(mr)) {
            return "1".equals(m.getStudentSex()) ? 6 : 5;
        }
        return 0;
    }

    /**
     * Sort key for birthdays: null or fewer than 8 characters after trimming becomes "9999-99-99".
     * Under string comparison this places such members after any date beginning with a lower
     * digit.
     */
    private static String safeBirthday(F2FamilyMemberBean m) {
        String d = m.getBirthday();
        if (d == null || d.trim().length() < 8) {
            return "9999-99-99";
        }
        return d.trim();
    }

    /** 家庭小成员转为 {@link FamilyMembersBean}，仅保留有效的孩子（家庭身份=7）并按出生日期升序 */
    private FamilyMembersBean convertF2ToFamilyMembers(F2MySmallFamilyBean f2) {
        FamilyMembersBean out = new FamilyMembersBean();
        List<FamilyMembersBean.DataDTO> dataList = new ArrayList<>();
        // A null response, or missing data or members, yields a bean holding an empty list rather
        // than a null list.
        if (f2 == null || f2.getData() == null || f2.getData().getMembers() == null) {
            out.setData(dataList);
            return out;
        }
        List<F2FamilyMemberBean> src = new ArrayList<>();
        for (F2FamilyMemberBean m : f2.getData().getMembers()) {
            // Only active members that map to identity 7 are kept; all other members are dropped
            // before sorting.
            if (m.isActive() && familyIdentityOf(m) == 7) {
                src.add(m);
            }
        }
        // Collections.sort is stable, so members with equal birthday keys keep the order the
        // server sent.
        Collections.sort(src, new Comparator<F2FamilyMemberBean>() {
            @Override
            public int compare(F2FamilyMemberBean a, F2FamilyMemberBean b) {
                return safeBirthday(a).compareTo(safeBirthday(b));
            }
        });
        // Rank is incremented before use, so it starts at 1. For example, birthdays 2012-05-01,
        // 2015-09-10 and a missing one get ranks 1, 2 and 3.
        int idx = 0;
        for (F2FamilyMemberBean m : src) {
            idx++;
            dataList.add(toDataDTO(m, idx));
        }
        out.setData(dataList);
        return out;
    }

    /**
     * Field-by-field copy into the view's bean. The owner flag string "1" becomes 1 and anything
     * else 0, and the identity is recomputed with the same mapping used for filtering.
     */
    private static FamilyMembersBean.DataDTO toDataDTO(F2FamilyMemberBean m, int childrenRank) {
        FamilyMembersBean.DataDTO d = new FamilyMembersBean.DataDTO();
        d.setId(m.getId());
        d.setFamilyId(m.getFamilyId());
        d.setStudentId(m.getStudentId());
        d.setStudentName(m.getStudentName());
        d.setHeadPortrait(m.getHeadPortrait());
        d.setStudentSex(m.getStudentSex());
        d.setStudentPhone(m.getStudentPhone());
        d.setIdentityCardNo(m.getIdentityCardNo());
        d.setBirthday(m.getBirthday());
        d.setIsFamilyOwner("1".equals(m.getIsFamilyOwner()) ? 1 : 0);
        d.setFamilyIdentity(familyIdentityOf(m));
        d.setChildrenRank(childrenRank);
        return d;
    }

    // 获取数据字典列表，参数为dictionType
    public void getFamInfoDictionData(HashMap<String, Object> map, final ILearnOptPlanConIoView view) {
        // The map must hold a dictionType entry. Its string form replaces the "@1" placeholder in
        // the URL template, and the same map is still sent as the encrypted GET's parameters.
        String dictKey = map.get("dictionType").toString();
        String url = TextUtils.replace(ApiUrls.dictDataTypeFourthUrl, new String[]{"@1"}, new String[]{dictKey}).toString();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanCinfoDataError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                // The loading indicator is dismissed only on success; the failure branch only
                // notifies the view.
                LoadingUtils.dismiss();
                // The no-argument Handler is bound to the calling thread's looper, so parsing and
                // the view callback run in a later message on that looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnPlanDictionInfoBean base = new Gson().fromJson(responseInfo, LearnPlanDictionInfoBean.class);
                            if (view != null) {
                                view.rspLearOptPlanCinfoData(base);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 获取学习计划用户信息数据
    public void getFamLearnPlanUserInfoData(HashMap<String, Object> map, final ILearnOptPlanUserInfoView view) {
        // Encrypted POST of the caller's map; the reply is parsed into LearnPlanUserInfoBean with
        // the same dismiss-then-post pattern as the dictionary call.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getPerfectInfoUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanUinfoDataError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LearnPlanUserInfoBean base = new Gson().fromJson(responseInfo, LearnPlanUserInfoBean.class);
                            if (view != null) {
                                view.rspLearOptPlanUinfoData(base);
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
     * 获取家庭小成员，转为 {@link FamilyMembersBean}，仅保留孩子。
     */
    public void getFamilyMembers(final ILearnOptPlanFamilyMemberView view) {
        // Without a token the method returns silently, and the view gets no callback at all.
        if (!checkLogin()) {
            return;
        }
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.mySmallFamilyUrl);
        // The cached student id is added as a query parameter to a plain, unencrypted GET.
        api.addParam("studentId", CacheStore.getStudentId());
        api.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null)
                    view.rspLearOptPlanGetFamilyMemberError(code, errmsg);
            }

            @Override
            public void onSuccess(String s) {
                // Logs the raw response before parsing.
                Logger2.info("wxy", "onSuccess: " + s);
                try {
                    F2MySmallFamilyBean f2 = new Gson().fromJson(s, F2MySmallFamilyBean.class);
                    if (view != null) {
                        // Conversion runs inside the try, so an exception while filtering or
                        // sorting is printed and no callback is made.
                        view.rspLearOptPlanGetFamilyMember(convertF2ToFamilyMembers(f2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取评测权限
     */
    public void isEvaluationAuthority(String childId, final IEvaluationMapView<IsEvaluationAuthorityBean> view) {
        // The body combines the given child id with the family id from the cached user info.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("childId", childId);
        bodyMap.put("familyId", CacheStore.getUserInfo().getFamilyId());
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.evaluationAuthorityUrl);
        api.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                Logger2.error("App", code + "--errmsg:--" + errmsg);
                // The view is used without a null check here, so callers must pass one.
                view.requestError(code, errmsg);
            }

            @Override
            public void onSuccess(String responseInfo) {
                // requestFinish is signalled before parsing, and no try block surrounds the
                // fastjson parse in this handler.
                view.requestFinish();
                IsEvaluationAuthorityBean mapBean = JSON.parseObject(responseInfo, IsEvaluationAuthorityBean.class);
                view.requestEvaluationMap(mapBean);
            }
        });
    }

    /**
     * 获取评测权限
     */
    public void isMawPrenEvalAuthority(Map<String, Object> bodyMap, final IEvaluationMapView<IsMawPrenEvalBean> view) {
        // The caller's body map is sent as given; the flow matches isEvaluationAuthority, parsing
        // into IsMawPrenEvalBean.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.selectIsCompleteEvaUrl);
        api.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                Logger2.error("App", code + "--errmsg:--" + errmsg);
                view.requestError(code, errmsg);
            }

            @Override
            public void onSuccess(String responseInfo) {
                view.requestFinish();
                IsMawPrenEvalBean mapBean = JSON.parseObject(responseInfo, IsMawPrenEvalBean.class);
                view.requestEvaluationMap(mapBean);
            }
        });
    }

    // 提交学习计划信息
    public void submitFamLearnPlanSubmitData(HashMap<String, Object> map, final ILearnOptPlanSubmitInfoView view) {
        // Encrypted POST of the caller's map, parsed into BaseBean after dismissing the loading
        // indicator.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.updatePerfectInfoUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (view != null) {
                    view.rspLearOptPlanSubmitInfoError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean base = new Gson().fromJson(responseInfo, BaseBean.class);
                            if (view != null) {
                                view.rspLearOptPlanSubmitInfoData(base);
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
     * Unlike the other calls, the whole ChildRankBean is serialized with Gson and posted as a raw
     * body instead of an encrypted map. The result is reported through the callback's
     * family-member-named methods as a BaseBean.
     */
    public void updateChildRank(ChildRankBean childRankBean, final ILearnOptPlanUpdateChildRank learnOptPlanUpdateChildRank) {
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.setChildrenRankUrl);
        api.postRawBody(new Gson().toJson(childRankBean), new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errmsg) {
                if (learnOptPlanUpdateChildRank != null) {
                    learnOptPlanUpdateChildRank.rspLearOptPlanGetFamilyMemberError(code, errmsg);
                }
            }

            @Override
            public void onSuccess(final String responseInfo) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean base = new Gson().fromJson(responseInfo, BaseBean.class);
                            if (learnOptPlanUpdateChildRank != null) {
                                // The success result is a plain BaseBean, not a member list.
                                learnOptPlanUpdateChildRank.rspLearOptPlanGetFamilyMember(base);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
