/*
 * Wraps the habit-square server calls behind plain methods that take their inputs and a view
 * interface. Each method builds a parameter map and creates a fresh ApiRequest from the stored
 * Context. It sets one ApiUrls endpoint and sends either with postEncrypted or with addParams
 * followed by get. On success, the response string is parsed by Gson into the bean for that call
 * and handed to the view inside AndroidUtilities.post, while onFailure calls the view's error
 * method directly. The Context is the only state kept between calls, so requests do not depend on
 * each other or on call order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInDateBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInDetailsBean;
import com.pridavan.dyzx.bean.habitsquare.HabitCategoryBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanDetailsBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;
import com.pridavan.dyzx.bean.habitsquare.HabitSquareRecommendBean;
import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;
import com.pridavan.dyzx.bean.habitsquare.JoinedUserBean;
import com.pridavan.dyzx.bean.habitsquare.PublishCommentBean;
import com.pridavan.dyzx.bean.habitsquare.PublishDetailsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IFollowOrCancelView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanJoinedUserView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareCategoryView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquarePlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareRecommendInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.List;

public class HabitSquareModel {
    /**
     * Only handed to ApiRequest.newInstance; every method builds its own request from it, so no
     * request object is shared between calls.
     */
    private Context context;

    public HabitSquareModel(Context context) {
        this.context = context;
    }

    //获取所有实操计划中的分类
    public void getHabitCategory(IGetHabitSquareCategoryView view) {
        // An empty map is posted, so the endpoint alone decides what comes back; the reply is
        // parsed as HabitCategoryBean.
        String url = ApiUrls.getAllHabitPlanCategoryUrl;
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                // Called straight from the HTTP callback, unlike the success branch below, which
                // defers its work through AndroidUtilities.post.
                view.getHabitSquareCategoryError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                // Parsing and delivery run inside the posted Runnable; if fromJson or the view
                // throws, the exception is only printed and the view gets no callback at all for
                // this request.
                AndroidUtilities.post(() -> {
                    try {
                        HabitCategoryBean bean = new Gson().fromJson(data, HabitCategoryBean.class);
                        view.getHabitSquareCategory(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //通过某一个分类ID获取该分类下所有的习惯养成计划
    public void getAllPlanInfoWithCategoryId(String secondSort, int pageNum, int pageSize,
                                             IGetHabitSquarePlanView view) {
        String url = ApiUrls.getAllHabitPlanInfoUrl;
        // Raw HashMap holding only Strings: pageNum and pageSize are concatenated with the empty
        // string, so pageNum 3 and pageSize 10 are sent as "3" and "10".
        HashMap map = new HashMap();
        map.put("secondSort", secondSort);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Parameters are attached with addParams and sent with get rather than postEncrypted, the
        // same pattern used by getCheckInDetails, getPublishCommentList and getJoinedUsers.
        request.addParams(map);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getHabitSquarePlanError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        HabitPlanInfoBean bean = new Gson().fromJson(data, HabitPlanInfoBean.class);
                        view.getHabitSquarePlan(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //通过ID获取习惯养成计划的详细信息
    public void getHabitPlanDetails(String planId, IGetHabitPlanDetailsView view) {
        // The plan id is substituted into the {id} placeholder of the URL template; String.replace
        // throws NullPointerException if planId is null, before any request is made.
        String url = ApiUrls.habitSquareDetailUrl.replace("{id}", planId);
        HashMap map = new HashMap();
        map.put("id", planId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getPlanDetailsError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        HabitPlanDetailsBean bean = new Gson().fromJson(data, HabitPlanDetailsBean.class);
                        view.getPlanDetails(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    //加入计划
    public void joinPlan(String planId, IJoinPlanView view) {
        String url = ApiUrls.joinHabitPlanUrl;
        HashMap<String, Object> map = new HashMap<>();
        // The map mixes the plan id with the cached student id, so it is typed String to Object.
        map.put("developPlanId", planId);
        // The student id is read from CacheStore at call time, and getUserInfo() is dereferenced
        // without a check, so user info must already be cached when joining.
        map.put("studentId", CacheStore.getUserInfo().getStudentId());
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.joinPlanError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        JoinPlanBean bean = new Gson().fromJson(data, JoinPlanBean.class);
                        view.joinPlan(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    //打卡
    public void checkIn(String joinId, ICheckInView view) {
        String url = ApiUrls.habitCheckInUrl;
        HashMap<String, Object> map = new HashMap<>();
        // checkIn and getCheckInfo post the same single joinId key and differ only in endpoint and
        // in the bean the reply is parsed into.
        map.put("joinId", joinId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.checkInError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        CheckInBean bean = new Gson().fromJson(data, CheckInBean.class);
                        view.checkIn(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //打卡信息
    public void getCheckInfo(String joinId, ICheckInfoView view) {
        String url = ApiUrls.getCheckInfoUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("joinId", joinId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.checkInfoError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        CheckInDateBean bean = new Gson().fromJson(data, CheckInDateBean.class);
                        view.checkInfo(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //获取打卡详情
    public void getCheckInDetails(String clockId, ICheckInDetailsView view) {
        String url = ApiUrls.getCheckDetailUrl;
        HashMap<String, String> map = new HashMap<>();
        // The argument is named clockId but sent under the key clockInId, the same key
        // publishComments posts.
        map.put("clockInId", clockId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.addParams(map);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getCheckInDetailsError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        CheckInDetailsBean bean = new Gson().fromJson(data, CheckInDetailsBean.class);
                        view.getCheckInDetails(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //获取计划下参与者的动态
    public void getPublishCommentList(String planId, int pageNum, int pageSize,
                                      IPublishCommentDetailsView view) {
        String url = ApiUrls.getPublishListUrl;
        HashMap map = new HashMap();
        // The plan id goes out under the key id here, while joinPlan, publishComments and
        // getJoinedUsers send it as developPlanId; page values are stringified as in
        // getAllPlanInfoWithCategoryId.
        map.put("id", planId);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.addParams(map);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.publishCommentError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        PublishDetailsBean bean = new Gson().fromJson(data, PublishDetailsBean.class);
                        view.publishComment(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //发布
    public void publishComments(String content, List<String> urlList, int type,
                                String planId, String clockInId, IPublishCommentView view) {
        String url = ApiUrls.habitPublishUrl;
        HashMap<String, Object> map = new HashMap<>();
        // type is stored as an Integer under isTrans while the other values are Strings, hence the
        // Object-typed map.
        map.put("isTrans", type);
        map.put("developPlanId", planId);
        map.put("clockInId", clockInId);
        map.put("clockContent", content);
        // Images are optional: a null or empty list leaves imgUrlList out of the body entirely,
        // and a list of two URLs is put in as the two-element Object array from toArray.
        if (urlList != null && urlList.size() > 0) {
            map.put("imgUrlList", urlList.toArray());
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.publishCommentError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        PublishCommentBean bean = new Gson().fromJson(data, PublishCommentBean.class);
                        view.publishComment(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //获取计划下已参与者的信息
    public void getJoinedUsers(String planId, IGetHabitPlanJoinedUserView view) {
        String url = ApiUrls.getJoinUsersUrl;
        // String-typed map because the only value is the plan id, sent with addParams and get
        // under developPlanId.
        HashMap<String, String> map = new HashMap<>();
        map.put("developPlanId", planId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.addParams(map);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getJoinedUsersError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        JoinedUserBean bean = new Gson().fromJson(data, JoinedUserBean.class);
                        view.getJoinedUsers(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //关注或取消关注
    public void followOrCancelUser(String userId, String type, IFollowOrCancelView view) {
        // Both placeholders are filled by plain text replacement from the arguments; a null userId
        // or type makes replace throw before the request is built.
        String url = ApiUrls.followOrCancelMemorabiliaUrl.replace("{personId}", userId)
                .replace("{type}", type);
        // The body stays empty because the person and the action travel in the URL.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.followOrCancelError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        // The reply is parsed only as BaseBean, so the view receives no data
                        // beyond what BaseBean carries.
                        BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                        view.followOrCancel(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //获取实操计划的推荐信息
    public void getRecommendInfo(int gradeId, IGetHabitSquareRecommendInfoView view) {
        String url = ApiUrls.getRecommendInfoUrl;
        HashMap<String, Object> map = new HashMap<>();
        // The gradeId argument is sent under the key studentAge, boxed as an Integer.
        map.put("studentAge", gradeId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getRecommendInfoError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                AndroidUtilities.post(() -> {
                    try {
                        HabitSquareRecommendBean bean = new Gson().fromJson(data, HabitSquareRecommendBean.class);
                        view.getRecommendInfo(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


}
