/*
 * Backs the family-member screens. It fetches bound-student info, member lists, child age-type
 * lists and grade dictionaries. It also sends requests to bind members with or without a phone,
 * edit a member, check a family's status and send a verification code. Each method creates a new
 * ApiRequest from the stored context and sets a URL; two of them substitute a map value for "@1"
 * in a template. It then sends the map encrypted, by POST or GET. Failures go straight to the
 * view's error method when a view is given. Successes dismiss the loading indicator, then a posted
 * Runnable parses the body with Gson and passes the bean on. The bind-with-phone and
 * bind-without-phone requests each come in a map overload and a field overload that share a URL
 * and a view callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberChildTypeListBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.interfaces.AddMembeChildTypeListView;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.EditFaimlyMemberView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IStudentGradeDictionView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

import java.util.HashMap;
import java.util.Map;

public class AddMemberModel {
    /**
     * Context used only to create each ApiRequest; no request state is stored on the model.
     */
    private Context context;

    public AddMemberModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the caller's params to the bound-student endpoint and reports a
     * FamilyMemberBindInfoBean through rspBindMemberInfoData; errors go to rspDataError.
     */
    public void getBoundStudentInfo(Map<String, Object> params, final AddMemberFrgView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getBoundStudentInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Error callbacks in this class run only when view is non-null and make no
                // LoadingUtils call; only the success path dismisses the indicator.
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();

                // Handler() takes the Looper of the thread delivering onSuccess and throws if
                // there is none; the parse and view call then happen in a later message on that
                // thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            FamilyMemberBindInfoBean responseBean = new Gson().fromJson(data, FamilyMemberBindInfoBean.class);

                            if (view != null) {
                                view.rspBindMemberInfoData(responseBean);
                            }

                        } catch (Exception e) {
                            // JSON that Gson cannot map is printed here, and the view hears
                            // nothing further for this request.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts params to the fixed child age-type URL. Unlike getChildTypeListData it puts nothing
     * into the path, yet both report FamilyMemberChildTypeListBean through the same view
     * callbacks.
     */
    public void getChildTypeListByOtherData(HashMap<String, Object> params, final AddMembeChildTypeListView view) {
        String url = ApiUrls.childAgeTypeListByOtherUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            FamilyMemberChildTypeListBean responseBean = new Gson().fromJson(data, FamilyMemberChildTypeListBean.class);

                            if (view != null) {
                                view.rspChildTypeListData(responseBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void getChildTypeListData(HashMap<String, Object> params, final AddMembeChildTypeListView view) {
        // The params must contain "studentId": a missing key makes toString throw
        // NullPointerException before any request is built. Its string form replaces "@1", so
        // studentId 42 turns a template ending "/@1" into one ending "/42".
        String url = TextUtils.replace(ApiUrls.childAgeTypeListUrl, new String[]{"@1"}, new String[]{params.get("studentId").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The whole map, studentId included, is also sent as the GET data.
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            FamilyMemberChildTypeListBean responseBean = new Gson().fromJson(data, FamilyMemberChildTypeListBean.class);

                            if (view != null) {
                                view.rspChildTypeListData(responseBean);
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
     * Posts params to the family-member list URL. Its error path uses rspListError rather than
     * rspDataError, so list failures reach a separate view method from the other AddMemberFrgView
     * requests.
     */
    public void getListData(HashMap<String, Object> params, final AddMemberFrgView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.familyMemberListUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspListError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            FamilyMemberListBean responseBean = new Gson().fromJson(data, FamilyMemberListBean.class);

                            if (view != null) {
                                view.rspListData(responseBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void getStudentGradeData(HashMap<String, Object> params, final IStudentGradeDictionView view) {
        // Uses the same substitution, with "dictionType" filling "@1" in the fifth dictionary
        // template; a missing key throws NullPointerException here. The parsed
        // LearnPlanDictionInfoBean goes to IStudentGradeDictionView.
        String url = TextUtils.replace(ApiUrls.dictDataTypeFifthUrl, new String[]{"@1"}, new String[]{params.get("dictionType").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspGradeDictionDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            LearnPlanDictionInfoBean responseBean = new Gson().fromJson(data, LearnPlanDictionInfoBean.class);

                            if (view != null) {
                                view.rspGradeDictionDataSuccess(responseBean);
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
     * Map overload of the no-phone bind: params are sent exactly as given to the same URL and view
     * callback as the field overload further down.
     */
    public void reqAddNophoneMemberData(HashMap<String, Object> params, final AddMemberFrgView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.reqAddNophoneMemberData(responseBean);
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
     * Field overload of the bind with phone. familyRelation is turned into a string and sent under
     * both "familyRelation" and "familyIdentity", so 3 becomes "3" for each key.
     */
    public void reqAddmemberData(String familyId, String name, String idCard, String mobile, int familyRelation, String mobileCode, final AddMemberFrgView view) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("familyId", familyId);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("familyRelation", familyRelation + "");
        params.put("mobileCode", mobileCode);
        params.put("familyIdentity", familyRelation + "");

        // idCard is optional: null or "" leaves the key out of the request entirely instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(idCard))
            params.put("idCard", idCard);

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.boundFamilyByStudentIdUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.reqAddmemberData(responseBean);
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
     * Posts params to the edit URL and reports through EditFaimlyMemberView, whose error method is
     * rspError, not rspDataError.
     */
    public void reqEditmemberData(HashMap<String, Object> params, final EditFaimlyMemberView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.editDoctorStudentUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.rspEditmemberData(responseBean);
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
     * Sends only the family id and parses the reply into AddFamilyInfo, delivered through
     * reqFamilyStatusData.
     */
    public void reqFamilyStatusData(String familyId, final AddMemberFrgView view) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("familyId", familyId);

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.familyStatusUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            AddFamilyInfo responseBean = new Gson().fromJson(data, AddFamilyInfo.class);

                            if (view != null) {
                                view.reqFamilyStatusData(responseBean);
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
     * Requests a verification code for phone with "type" fixed at "5"; ticket and randstr are
     * passed through unchanged, and the result is reported as a plain BaseBean.
     */
    public void reqGetCodeData(String phone, String ticket, String randstr, final AddMemberFrgView view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "5");

        params.put("ticket", ticket);
        params.put("randstr", randstr);

        // regionType is added only when cached user info exists and its region type is non-empty;
        // otherwise the key is absent from the request.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRegionType())) {
            params.put("regionType", userInfo.getRegionType());
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.sendTencentCodeUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.reqGetCodeData(responseBean);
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
     * Field overload of the no-phone bind. It takes no mobile or mobileCode, and familyRelation is
     * already a String, so it goes under both "familyRelation" and "familyIdentity" unchanged.
     */
    public void reqAddNophoneMemberData(String familyId, String name, String idCard, String familyRelation, final AddMemberFrgView view) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("familyId", familyId);
        params.put("name", name);
        params.put("familyRelation", familyRelation);
        params.put("familyIdentity", familyRelation);

        if (!TextUtils.isEmpty(idCard))
            params.put("idCard", idCard);

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.reqAddNophoneMemberData(responseBean);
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
     * Map overload of the bind with phone. Nothing is added here, so keys the field overload sets
     * itself, such as familyIdentity or an optional idCard, come only from the caller.
     */
    public void reqAddmemberData(HashMap<String, Object> params, final AddMemberFrgView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.boundFamilyByStudentIdUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);

                            if (view != null) {
                                view.reqAddmemberData(responseBean);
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
