/*
 * Wraps the personal-centre backend calls behind one callback-style model. Every method except
 * uploadUserImage does the same things: it picks an endpoint from ApiUrls, builds or forwards a
 * parameter map, and creates a request through ApiRequest.newInstance(context). It sends that
 * request with postEncrypted, except getLoginUserList, which uses get. The response string is
 * parsed with Gson into a bean, and the bean goes to the matching method of the view interface
 * passed in. Some methods choose between endpoints by a map entry (rightBuyType, isQuestAnsw) or
 * by whether CacheStore holds an access token. The stored Context is the only state kept between
 * calls. Request failures go straight to the view's error method, while parse failures are handled
 * per method: some report an error, some fall back to a bean, and the rest only catch.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.message.MessageInfoBean;
import com.pridavan.dyzx.bean.message.MessageListBean;
import com.pridavan.dyzx.bean.student.AddRightsOrderBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.InviteBean;
import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.bean.student.LiveStudyPlanBean;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.MemberRightsCashierBean;
import com.pridavan.dyzx.bean.student.MineAttentionBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.PayDataBean;
import com.pridavan.dyzx.bean.student.PayRightsOrderBean;
import com.pridavan.dyzx.bean.student.PendingSelectRightsBean;
import com.pridavan.dyzx.bean.student.QueryOrderPaySuccessBean;
import com.pridavan.dyzx.bean.student.Rights18PendingBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.SelectCourseAndScheduleBean;
import com.pridavan.dyzx.bean.student.SellingSchedulesBean;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;
import com.pridavan.dyzx.bean.student.camp.RightPayResultBean;
import com.pridavan.dyzx.bean.student.home.CoursePayResultBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.minemodule.IAddRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IAlipayPaymentAppPayView;
import com.pridavan.dyzx.interfaces.minemodule.IAllMessageDeleteView;
import com.pridavan.dyzx.interfaces.minemodule.IAllMessageWatchView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseMemberRightsCashierAppdtoView;
import com.pridavan.dyzx.interfaces.minemodule.ICreateBaseMemberRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteQuestionAnswerView;
import com.pridavan.dyzx.interfaces.minemodule.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.minemodule.IHomePageAllMessageView;
import com.pridavan.dyzx.interfaces.minemodule.IInviteFriendsPictureView;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.interfaces.minemodule.ILiveStudyView;
import com.pridavan.dyzx.interfaces.minemodule.ILoginUserListLoginView;
import com.pridavan.dyzx.interfaces.minemodule.ILoginUserListView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberRightsCashierView;
import com.pridavan.dyzx.interfaces.minemodule.IMessageDetailsView;
import com.pridavan.dyzx.interfaces.minemodule.IModifyTheMottoView;
import com.pridavan.dyzx.interfaces.minemodule.IMyFollowOrFollowMeView;
import com.pridavan.dyzx.interfaces.minemodule.IPayOrderSuccessView;
import com.pridavan.dyzx.interfaces.minemodule.IPayRightCallBackView;
import com.pridavan.dyzx.interfaces.minemodule.IPayRightsOrderView;
import com.pridavan.dyzx.interfaces.minemodule.IPaymentAppPayView;
import com.pridavan.dyzx.interfaces.minemodule.IPendingSelectRightsView;
import com.pridavan.dyzx.interfaces.minemodule.IQueryOrderPaySuccessView;
import com.pridavan.dyzx.interfaces.minemodule.IRights18PendingView;
import com.pridavan.dyzx.interfaces.minemodule.ISelectCourseAndScheduleView;
import com.pridavan.dyzx.interfaces.minemodule.ISellingSchedulesView;
import com.pridavan.dyzx.interfaces.minemodule.ISingleMessageDeleteView;
import com.pridavan.dyzx.interfaces.minemodule.IStudentInformationView;
import com.pridavan.dyzx.interfaces.minemodule.ITeacherInformationView;
import com.pridavan.dyzx.interfaces.minemodule.IThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.minemodule.IUpdataUserInfoView;
import com.pridavan.dyzx.interfaces.minemodule.IUploadUserImageView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 个人中心 Model
 */
public class MineFunctionModel {

    /**
     * Handed to ApiRequest.newInstance on every request and to the image compression helper; it is
     * the only field, so calls on one instance do not depend on each other's order.
     */
    private Context context;

    /**
     * The reference is kept for the model's whole lifetime, so whatever Context is passed stays
     * reachable as long as this model is.
     */
    public MineFunctionModel(Context context) {
        this.context = context;
    }

    /**
     * 会员权益购买 -- 创建订单
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void addRightsOrder(HashMap<String, Object> paramMap, IAddRightsOrderView view) {
        //请求地址
        String url = ApiUrls.addRightsOrderUrl;

        // A request object is obtained per call and given its URL before the post, the same
        // setUrl-then-send order every request method here follows.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted as is; this method adds no keys, so the caller decides what
        // the order endpoint receives.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // Flag and message from the request layer reach the view unchanged.
                view.addRightsOrderError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Gson maps the whole response onto AddRightsOrderBean; if that throws, the
                    // catch below swallows it and neither view method is called for this response.
                    AddRightsOrderBean mBean = gson.fromJson(resultData, AddRightsOrderBean.class);
                    //返回数据
                    view.addRightsOrder(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 支付宝APP支付
     *
     * @param mapInfo     参数信息
     * @param perfectView 返回
     */
    public void alipayPaymentAppPay(HashMap<String, Object> mapInfo, IAlipayPaymentAppPayView perfectView) {
        //请求地址
        String url = ApiUrls.aliPayPaymentUrl;

        // Same request pattern as addRightsOrder, pointed at ApiUrls.aliPayPaymentUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // mapInfo is forwarded untouched; the response is read into the generic BaseStringBean
        // rather than a payment-specific bean.
        request.postEncrypted(mapInfo, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // Failure is passed through with no local handling such as dismissing a loading
                // indicator.
                perfectView.alipayPaymentAppPayError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // A parse exception here is caught and dropped, so the view receives neither
                    // data nor error.
                    BaseStringBean mBean = gson.fromJson(s, BaseStringBean.class);
                    perfectView.alipayPaymentAppPay(mBean);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * 全部已读
     *
     * @param onAllMessageWatchView 返回
     */
    public void allMessageWatch(IAllMessageWatchView onAllMessageWatchView) {
        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();

        //请求地址
        String url = ApiUrls.updateMessageStatusUrl;

        // The map built above is empty, yet it still goes through postEncrypted, so this call
        // takes the same encrypted-post path as calls that carry data.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // The view's error method receives the raw flag and message from the request
                // layer.
                onAllMessageWatchView.allMessageWatchError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Only the generic BaseBean outcome is parsed; the view learns whether the
                    // call succeeded, not which messages changed.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    onAllMessageWatchView.allMessageWatch(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 会员权益信息-创建权益订单
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void createBaseMemberRightsOrder(HashMap<String, Object> paramMap, ICreateBaseMemberRightsOrderView view) {
        //请求地址
        String url = ApiUrls.createBaseMemberRightsOrderUrl;
        //权益购买类型，hyRenew：会员续费
        String rightBuyType = null;
        // Both the null-map and missing-key cases are guarded before toString, so a caller may
        // pass null or omit rightBuyType and still get the default create-order endpoint.
        if (paramMap != null && paramMap.get("rightBuyType") != null) {
            // toString lets the value be any type; only its text form is compared below.
            rightBuyType = paramMap.get("rightBuyType").toString();
        }

        // TextUtils.equals is null-safe and exact. With rightBuyType null it returns false and the
        // default URL stays. Example: {rightBuyType: "hyRenew"} switches to the renew endpoint,
        // while "HYRENEW" or "hyRenew " with a trailing space do not.
        if (TextUtils.equals("hyRenew", rightBuyType)) {
            //会员续费
            url = ApiUrls.createBaseMemberRightsOrderRenewUrl;
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The same map, rightBuyType included, is posted to whichever endpoint was chosen.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // Errors from either endpoint arrive at the same view method, so the view cannot
                // tell from the callback which endpoint failed.
                view.createBaseMemberRightsOrderError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Both endpoints are parsed into RightOrderBean, so the renew response must
                    // share that bean's shape.
                    RightOrderBean mBean = gson.fromJson(resultData, RightOrderBean.class);
                    //返回数据
                    view.createBaseMemberRightsOrder(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 消息模块-清空所有消息
     *
     * @param view 回调
     */
    public void deleteAllMessage(IAllMessageDeleteView view) {
        // No parameters are needed, but an empty map is still posted rather than null.
        HashMap<String, Object> paramMap = new HashMap<>();

        //请求地址
        String url = ApiUrls.deleteAllMessageUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The request carries nothing that names a message; which messages are cleared is left
        // entirely to the server side of this endpoint.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.deleteAllMessageError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Result is the generic BaseBean; a parse exception is swallowed without a
                    // callback.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    view.deleteAllMessage(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 问答板块列表-删除指定问答
     *
     * @param mapInfo 传入id
     * @param view    返回
     */
    public void deleteQuestionAnswer(HashMap<String, Object> mapInfo, IDeleteQuestionAnswerView view) {
        //请求地址
        String url = ApiUrls.deleteQuestionAnswerUrl;

        // Same request pattern; the URL is ApiUrls.deleteQuestionAnswerUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // mapInfo is expected to hold the id of the entry to delete and is posted unchanged.
        request.postEncrypted(mapInfo, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.deleteQuestionAnswerError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed as BaseBean, so the view only gets a generic success or failure
                    // result.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    view.deleteQuestionAnswer(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 消息模块-删除指定消息
     *
     * @param idInfo   id
     * @param onSingleMessageDeleteView 返回
     */
    public void deleteSingleMessage(String idInfo, ISingleMessageDeleteView onSingleMessageDeleteView) {
        // The id travels in the URL, not the body: every occurrence of the placeholder "@1" in
        // deleteMessageByIdUrl is replaced by idInfo.
        String[] pa = {"@1"};
        // pa and pb are parallel arrays; TextUtils.replace swaps the i-th source string for the
        // i-th destination. Example: a template ending in "/@1" with idInfo "42" becomes a path
        // ending in "/42". The id is inserted as is, with no URL encoding.
        String[] pb = {idInfo};
        //请求地址
        String url = TextUtils.replace(ApiUrls.deleteMessageByIdUrl, pa, pb).toString();

        // The body stays empty because the id is already in the path.
        HashMap<String, Object> paramMap = new HashMap<>();

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // Failure goes to the view with no retry or local state change.
                onSingleMessageDeleteView.deleteSingleMessageError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parse exceptions are dropped here, so a malformed response produces no
                    // callback.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    onSingleMessageDeleteView.deleteSingleMessage(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 会员权益信息-获取会员权益支付数据
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void getBaseMemberRightsCashierAppdto(HashMap<String, Object> paramMap, IBaseMemberRightsCashierAppdtoView view) {
        //请求地址
        String url = ApiUrls.getBaseMemberRightsCashierAppDtoUrl;

        // Same request pattern, against getBaseMemberRightsCashierAppDtoUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's parameters are posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getBaseMemberRightsCashierAppdtoError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The response is read into PayDataBean; the view gets it only when parsing
                    // succeeds.
                    PayDataBean mBean = gson.fromJson(resultData, PayDataBean.class);
                    //返回数据
                    view.getBaseMemberRightsCashierAppdto(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取消息列表
     *
     * @param pageNum 页码
     * @param iv    返回
     */
    public void getHomePageAllMessage(int pageNum, IHomePageAllMessageView iv) {

        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();
        //分页参数
        paramMap.put("params", HttpUtils.buildPageParams(pageNum, 15));

        //请求地址
        String url = ApiUrls.homePageAllMessageUrl;

        // Paging is nested under the "params" key, built by HttpUtils.buildPageParams with a fixed
        // page size of 15. getSelectCouponList instead sends pageNum and pageSize as top-level
        // keys, so the two endpoints expect different body shapes. The caller chooses pageNum, and
        // nothing here clamps it.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // The error callback does not say which page failed, so the caller must remember
                // which pageNum it asked for.
                iv.getHomePageAllMessageError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // One response is parsed into MessageListBean; any merging of pages happens
                    // outside this method.
                    MessageListBean mBean = gson.fromJson(resultData, MessageListBean.class);
                    //返回数据
                    iv.getHomePageAllMessage(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取邀请好友的图片
     *
     * @param view 邀请好友的图片
     */
    public void getInviteFriendsPicture(IInviteFriendsPictureView view) {
        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();
        //广告位类型：邀请好友图片
        paramMap.put("advertiseType", "3");

        //请求地址
        String url = ApiUrls.splashScreenOrLoadPageUrl;

        // Reuses ApiUrls.splashScreenOrLoadPageUrl and selects the slot only through
        // advertiseType, so the same endpoint can serve other slots with other type values.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // Failure is forwarded with its flag and message.
                view.getInviteFriendsPictureError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The response is parsed as InviteBean; a parse exception leaves the view
                    // without a callback.
                    InviteBean mBean = gson.fromJson(resultData, InviteBean.class);
                    //返回数据
                    view.getInviteFriendsPicture(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 线性课程学习记录
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void getLineClassLearningRecord(HashMap<String, Object> paramMap, ILineClassLearningRecordView view) {
        //请求地址
        String url = ApiUrls.lineClassLearningListUrl;

        // Same request pattern, against lineClassLearningListUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map, including any paging keys it needs, is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getLineClassLearningRecordError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into LearnRecordClassV1Bean before being handed to the view.
                    LearnRecordClassV1Bean mBean = gson.fromJson(resultData, LearnRecordClassV1Bean.class);
                    //返回数据
                    view.getLineClassLearningRecord(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * app登录页面-获取已登录用户列表
     *
     * @param view 回调
     */
    public void getLoginUserList(ILoginUserListView view) {
        //请求地址
        String url = ApiUrls.getLoginUserListUrl;

        // Only the URL is set here, because this request has no body.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // This is the only request in this class sent with get instead of postEncrypted: no
        // parameter map exists, so the call depends only on the URL.
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                // The flag and message from the get request are forwarded to the view.
                view.getLoginUserListError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The account list is parsed into AccountListBean; a parse exception is caught
                    // without calling the view.
                    AccountListBean mBean = gson.fromJson(s, AccountListBean.class);
                    view.getLoginUserList(mBean);
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * app登录页面-登录
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void getLoginUserListLogin(HashMap<String, Object> paramMap, ILoginUserListLoginView view) {
        //请求地址
        String url = ApiUrls.loginUrl;

        // Same request pattern, pointed at ApiUrls.loginUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's login parameters are posted unchanged. Nothing is stored locally here, so
        // keeping any returned value is up to the view.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.getLoginUserListLoginError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The result is read into the generic BaseStringBean.
                    BaseStringBean mBean = gson.fromJson(s, BaseStringBean.class);
                    view.getLoginUserListLogin(mBean);
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * “购买会员”页顶部列表
     *
     * @param paramMap 参数集合
     * @param rows     拼接在地址后的参数
     * @param view     回调
     */
    public void getMemberListRecord(HashMap<String, Object> paramMap, String rows, IMemberListView view) {
        //请求地址
        String url = ApiUrls.memberRightsHomePageNewUrl + rows;

        // rows is concatenated straight onto the base URL with no separator or encoding, so it
        // must already contain any path or query delimiter it needs. Example: base "/x" plus rows
        // "?rows=5" gives "/x?rows=5", while rows "5" gives "/x5". A null rows appends the text
        // "null".
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // paramMap is posted in addition to whatever rows put in the URL.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getMemberListError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into MemberClassBean; a parse exception is swallowed.
                    MemberClassBean mBean = gson.fromJson(resultData, MemberClassBean.class);
                    //返回数据
                    view.getMemberList(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 会员权益信息-收银台查询权益配置详情信息数据
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void getMemberRightsCashier(HashMap<String, Object> paramMap, IMemberRightsCashierView view) {
        //请求地址
        String url = ApiUrls.getMemberRightsCashierUrl;

        // Same request pattern, against getMemberRightsCashierUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Parameters are posted as given; the response becomes a MemberRightsCashierBean.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getMemberRightsCashierError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // If Gson cannot map the response, no view method is called.
                    MemberRightsCashierBean mBean = gson.fromJson(resultData, MemberRightsCashierBean.class);
                    //返回数据
                    view.getMemberRightsCashier(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 消息模块-获取消息详情
     *
     * @param messageId 消息id
     * @param iv    返回
     */
    public void getMessageDetails(String messageId, IMessageDetailsView iv) {

        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();
        // The id goes in the body under messageId, unlike deleteSingleMessage, which puts its id
        // into the URL path.
        paramMap.put("messageId", messageId);

        //请求地址
        String url = ApiUrls.getMessageInfoUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // A null messageId is still put in the map, since HashMap accepts null values; what the
        // encrypted post does with it is up to ApiRequest.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                iv.getMessageDetailsError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into MessageInfoBean and handed to the view.
                    MessageInfoBean mBean = gson.fromJson(resultData, MessageInfoBean.class);
                    //返回数据
                    iv.getMessageDetails(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 关注或者粉丝列表
     *
     * @param paramMap 参数
     * @param view     返回
     */
    public void getMyFollowOrFollowMe(HashMap<String, Object> paramMap, IMyFollowOrFollowMeView view) {
        //请求地址
        String url = ApiUrls.myFollowOrFollowMeUrl;

        // One endpoint serves both the following and follower lists.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Which list comes back depends only on the caller's map.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getMyFollowOrFollowMeError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Both lists are parsed into the same MineAttentionBean.
                    MineAttentionBean mBean = gson.fromJson(resultData, MineAttentionBean.class);
                    //返回数据
                    view.getMyFollowOrFollowMe(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 权益支付回调-获取支付结果
     *
     * @param map  支付数据
     * @param view 返回数据
     */
    public void getPayRightCallBack(HashMap<String, Object> map, IPayRightCallBackView view) {
        //请求的地址
        String url = ApiUrls.payRightCallbackUrl;
        //权益购买类型，hyRenew：会员续费
        String rightBuyType = null;
        // This is the same rightBuyType check as in createBaseMemberRightsOrder, so a caller that
        // passes the same value gets matching create and callback endpoints.
        if (map != null && map.get("rightBuyType") != null) {
            rightBuyType = map.get("rightBuyType").toString();
        }

        // Example: {rightBuyType: "hyRenew"} selects payRightCallbackRenewUrl. A null map, a
        // missing key or any other text keeps payRightCallbackUrl.
        if (TextUtils.equals("hyRenew", rightBuyType)) {
            //会员续费
            url = ApiUrls.payRightCallbackRenewUrl;
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The map with rightBuyType is posted to the chosen endpoint.
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.getPayRightCallBackError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Both endpoints are parsed into RightPayResultBean; a parse exception leaves
                    // the view without a callback.
                    RightPayResultBean mBean = gson.fromJson(s, RightPayResultBean.class);
                    view.getPayRightCallBack(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 根据订单号获取支付状态
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void getPayStatusOrderNo(HashMap<String, Object> paramMap, IZhIntegPayResultView view) {
        //请求地址
        String url = ApiUrls.getAliPayStatusUrl;

        // Same request pattern, against getAliPayStatusUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // The failure path leaves the loading indicator alone, so dismissing it on failure
                // is up to the view.
                view.getZhIntegPayResultError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                // The shared loading indicator is closed before parsing, so it is hidden even when
                // the parse below fails.
                LoadingUtils.dismiss();
                try {
                    //数据解析
                    Gson gson = new Gson();
                    ZhIntegPayResultBean mBean = gson.fromJson(resultData, ZhIntegPayResultBean.class);
                    //返回数据
                    view.getZhIntegPayResultData(mBean);
                } catch (Exception e) {
                    // A parse failure is only printed; the view gets neither data nor error.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 启动支付
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void getPaymentPay(HashMap<String, Object> paramMap, IPaymentPayView view) {
        //请求地址
        String url = ApiUrls.allinPayUrl;

        // Same request pattern, against allinPayUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's payment parameters are posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // The failure path does not dismiss the loading indicator, whereas the success
                // path does.
                view.getPaymentAppPayError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                // As in getPayStatusOrderNo, success dismisses the loading indicator before
                // parsing.
                LoadingUtils.dismiss();
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into PayBean; a parse exception is dropped with no view call.
                    PayBean mBean = gson.fromJson(resultData, PayBean.class);
                    //返回数据
                    view.getPaymentAppPayData(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 专家动态-问答列表
     *
     * @param paramMap 参数
     */
    public void getQuestionList(HashMap<String, Object> paramMap, IGetSubscribeListView view) {
        //请求URL
        String url = ApiUrls.questionsAndAnswersUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            //未登录用户的接口
            url = ApiUrls.questionsAndAnswersUrl;
        }
        // The request is built the same way as in getSubscribeList.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Results go through IGetSubscribeListView as ExpertsSubscribeBean, the same types
        // getSubscribeList uses, so one view receives both lists through the same two methods.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getSubscribeListError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // A parse exception here is caught and no view method runs.
                    ExpertsSubscribeBean mBean = gson.fromJson(resultData, ExpertsSubscribeBean.class);
                    //返回数据
                    view.getSubscribeList(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取可使用优惠券列表数据
     *
     * @param familyId    家庭ID
     * @param goodsId     商品ID
     * @param reqSource   资源来源
     * @param isTraining  是否过滤掉体验班和训练营 -1 不过滤
     * @param goodsType   商品类型
     * @param pageNum     页码
     * @param view        回调
     */
    public void getSelectCouponList(String familyId, String goodsId, String reqSource, String isTraining,
                                    String goodsType, int pageNum, ICheckstandCouponView view) {

        // The whole body is built here rather than taken from the caller. The page size is fixed
        // at 15 and useStatus is always the string "0". The id and type strings are put even when
        // null.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", 15);
        // pageNum sits at the top level of the body beside pageSize, not nested like the
        // message-list paging.
        paramMap.put("pageNum", pageNum);
        paramMap.put("useStatus", "0");
        paramMap.put("familyId", familyId);
        paramMap.put("goodsId", goodsId);
        paramMap.put("reqSource", reqSource);
        paramMap.put("goodsType", goodsType);
        // isTraining is sent only when it is non-empty and not "-1". Example: "1" adds
        // isTraining=1, while null, a zero-length string or "-1" leave the key out entirely.
        if (!TextUtils.isEmpty(isTraining) && !isTraining.equals("-1")) {
            paramMap.put("isTraining", isTraining);
        }

        //请求地址
        String url = ApiUrls.getAvailableFamilyCouponListUrl;

        // Same request pattern, against getAvailableFamilyCouponListUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // The view may be null; every callback path in this method checks it before
                // calling.
                if (null != view) {
                    view.getSelectCouponError(flag, errorMsg);
                }
            }

            @Override
            public void onSuccess(String json) {
                // new Handler() binds to the Looper of the thread running onSuccess, and the
                // parsing runs on a later turn of that loop. Android's no-argument Handler
                // constructor throws if that thread has no Looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // errorMsg is declared outside the try so the catch block can put it into
                        // the fallback bean.
                        String errorMsg = "";
                        try {
                            // fastjson reads msg separately, before Gson runs. If the body is JSON
                            // but Gson cannot map it onto SelectCouponListBean, msg has already
                            // been captured. Example: a response with a readable msg and a
                            // malformed list field yields a fallback bean carrying that msg.
                            JSONObject jsonObject = JSON.parseObject(json);
                            errorMsg = jsonObject.getString("msg");
                            //数据解析
                            Gson gson = new Gson();
                            // A successful Gson parse goes to the view as is; the msg read above
                            // is used only in the fallback.
                            SelectCouponListBean selectCouponListBean = gson.fromJson(json, SelectCouponListBean.class);
                            if (view != null) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any exception the view still gets getSelectCouponList, with a
                            // bean that is empty apart from msg, not getSelectCouponError. Callers
                            // must inspect the bean's content to see that parsing failed. If
                            // parseObject itself threw, msg keeps its initial value.
                            SelectCouponListBean selectCouponListBean = new SelectCouponListBean();
                            selectCouponListBean.setMsg(errorMsg);
                            if (null != view) {
                                view.getSelectCouponList(selectCouponListBean);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * 获取用户信息-根据studentId
     *
     * @param studentId 传入studentId
     * @param view      返回
     */
    public void getStudentInformation(String studentId, IStudentInformationView view) {
        //请求参数集合
        HashMap<String, Object> paramMap = new HashMap<>();
        //学生id
        paramMap.put("studentId", studentId);

        //请求地址
        String url = ApiUrls.personInfoUrl;
        // Without a cached access token the anonymous personInfoBizUrl is used, and with one,
        // personInfoUrl. TextUtils.isEmpty treats a null and a zero-length token alike.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            //未登录用户的接口
            url = ApiUrls.personInfoBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Only studentId is sent, so this always looks a person up by student id.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getStudentInformationError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into ExpertsHomeBean, the same bean getTeacherInformation uses.
                    ExpertsHomeBean mBean = gson.fromJson(resultData, ExpertsHomeBean.class);
                    //返回数据
                    view.getStudentInformation(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 订阅专家列表
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void getSubscribeList(HashMap<String, Object> paramMap, IGetSubscribeListView view) {
        //请求地址
        String url = ApiUrls.getSubscribeListUrl;
        //是否问答
        String isQuestAns = (String) paramMap.get("isQuestAnsw");
        // paramMap must be non-null and its isQuestAnsw value must be a String or null, or the
        // cast above throws before any request starts. The endpoint table is: "1" with a token
        // gives getSubscribeListApp5Url; "1" without a token gives getSubscribeListApp5ApiUrl; any
        // other value with a token keeps getSubscribeListUrl; without a token it becomes
        // getWisdomSubscribeListUrl.
        if (!TextUtils.isEmpty(isQuestAns) && TextUtils.equals("1", isQuestAns)) {
            //订阅专家列表-问答列表
            url = ApiUrls.getSubscribeListApp5Url;
            // The token check is repeated inside each branch, so the logged-out endpoint differs
            // between the two kinds of list.
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                //未登录用户的接口
                url = ApiUrls.getSubscribeListApp5ApiUrl;
            }
        } else {
            // Example: isQuestAnsw absent and no cached token selects getWisdomSubscribeListUrl.
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                //未登录用户的接口
                url = ApiUrls.getWisdomSubscribeListUrl;
            }
        }

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The isQuestAnsw entry stays in the posted map; it is not removed after choosing the URL.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getSubscribeListError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Every endpoint variant is parsed into ExpertsSubscribeBean, so the views
                    // need not know which one answered.
                    ExpertsSubscribeBean mBean = gson.fromJson(resultData, ExpertsSubscribeBean.class);
                    //返回数据
                    view.getSubscribeList(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取用户信息-根据studentId或teacherId
     *
     * @param isLook    为true时按studentId查询，否则按teacherId查询
     * @param studentId 传入id
     * @param view      返回
     */
    public void getTeacherInformation(boolean isLook, String studentId, ITeacherInformationView view) {
        //请求参数集合
        HashMap<String, Object> paramMap = new HashMap<>();
        // The single id argument is sent under studentId when isLook is true, otherwise under
        // teacherId; exactly one of the two keys is present.
        if (isLook) {
            //学生id
            paramMap.put("studentId", studentId);
        } else {
            //老师id
            paramMap.put("teacherId", studentId);
        }
        //请求地址
        String url = ApiUrls.personInfoUrl;
        // The same token rule as getStudentInformation: with no cached token the request goes to
        // personInfoBizUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            //未登录用户的接口
            url = ApiUrls.personInfoBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The map carries only the one id key chosen above.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.getTeacherInformationError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Both lookups return ExpertsHomeBean; a parse exception leaves the view
                    // without a callback.
                    ExpertsHomeBean mBean = gson.fromJson(resultData, ExpertsHomeBean.class);
                    //返回数据
                    view.getTeacherInformation(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 直播学习档位列表
     *
     * @param paramMap 参数
     * @param iv       回调
     */
    public void liveStudyLevelList(HashMap<String, Object> paramMap, ILiveStudyView iv) {
        //请求地址
        String url = ApiUrls.liveStudyLevelListUrl;
        // Same request pattern, against liveStudyLevelListUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // ILiveStudyView has separate error methods for the level list and the plan list,
                // so the two calls can share one view without mixing results.
                iv.liveStudyLevelListError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    Gson gson = new Gson();
                    // Unlike most methods here, a parse failure still produces a callback, so the
                    // view hears back once for every response.
                    LiveStudyLevelBean myBean = gson.fromJson(resultData, LiveStudyLevelBean.class);
                    iv.liveStudyLevelList(myBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Local parse failures are reported with flag -1 and a fixed parse-failure
                    // message.
                    iv.liveStudyLevelListError(-1, "数据解析失败");
                }
            }
        });
    }

    /**
     * 直播学习方案列表
     *
     * @param iv 回调
     */
    public void liveStudyPlanList(ILiveStudyView iv) {
        //请求地址
        String url = ApiUrls.liveStudyPlanListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // A fresh empty map is posted, so this endpoint receives no parameters.
        request.postEncrypted(new HashMap<>(), new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                iv.liveStudyPlanListError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    Gson gson = new Gson();
                    LiveStudyPlanBean myBean = gson.fromJson(resultData, LiveStudyPlanBean.class);
                    // The parsed LiveStudyPlanBean goes to the plan-list method of the shared
                    // view.
                    iv.liveStudyPlanList(myBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Same fallback as the level list: flag -1 with the fixed parse-failure
                    // message.
                    iv.liveStudyPlanListError(-1, "数据解析失败");
                }
            }
        });
    }

    /**
     * 修改座右铭
     *
     * @param motto 座右铭
     */
    public void modifyTheMotto(String motto, IModifyTheMottoView view) {

        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();
        // Only motto is sent, to modifyUserInfoUrl, the endpoint upDataUserInfo also uses with
        // different fields.
        paramMap.put("motto", motto);

        //请求地址
        String url = ApiUrls.modifyUserInfoUrl;

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The motto is posted as given; an empty or null motto is not filtered here.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.modifyTheMottoError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The result is the generic BaseBean; a parse exception is swallowed.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    view.modifyTheMotto(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 支付结果回调
     *
     * @param paramMap 参数集合
     * @param view     回调接口
     */
    public void payOrderSuccess(HashMap<String, Object> paramMap, IPayOrderSuccessView view) {
        //请求地址
        String url = ApiUrls.payOrderSuccessNewUrl;

        // Same request pattern, against payOrderSuccessNewUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.payOrderSuccessError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    Gson gson = new Gson();
                    // Parsed into CoursePayResultBean; if parsing throws, the view gets no
                    // callback.
                    CoursePayResultBean mBean = gson.fromJson(resultData, CoursePayResultBean.class);
                    view.payOrderSuccess(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 权益订单支付
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void payRightsOrder(HashMap<String, Object> paramMap, IPayRightsOrderView view) {
        //请求地址
        String url = ApiUrls.payRightsOrderUrl;

        // Same request pattern, against payRightsOrderUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.payRightsOrderError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into PayRightsOrderBean before being handed to the view.
                    PayRightsOrderBean mBean = gson.fromJson(resultData, PayRightsOrderBean.class);
                    //返回数据
                    view.payRightsOrder(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 发起收银台支付
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void paymentAppPay(HashMap<String, Object> paramMap, IPaymentAppPayView view) {
        //请求地址
        String url = ApiUrls.payWechatAppUrl;

        // Same request pattern, against payWechatAppUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.paymentAppPayError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The response is parsed into WxPayBean; a parse exception is caught without a
                    // view call.
                    WxPayBean mBean = gson.fromJson(resultData, WxPayBean.class);
                    //返回数据
                    view.paymentAppPay(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 待选择权益列表
     *
     * @param paramMap 参数
     * @param view     回调
     */
    public void pendingSelectRights(HashMap<String, Object> paramMap, IPendingSelectRightsView view) {
        //请求地址
        String url = ApiUrls.pendingSelectRightsUrl;

        // Same request pattern, against pendingSelectRightsUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.pendingSelectRightsError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into PendingSelectRightsBean.
                    PendingSelectRightsBean mBean = gson.fromJson(resultData, PendingSelectRightsBean.class);
                    //返回数据
                    view.pendingSelectRights(mBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures become an error callback with flag -1, as in the live-study
                    // methods, so the view is always answered.
                    view.pendingSelectRightsError(-1, "数据解析失败");
                }
            }
        });

    }

    /**
     * 判断订单是否支付成功
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void queryOrderPaySuccess(HashMap<String, Object> paramMap, IQueryOrderPaySuccessView view) {
        //请求地址
        String url = ApiUrls.queryOrderPaySuccessUrl;

        // Same request pattern, against queryOrderPaySuccessUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.queryOrderPaySuccessError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into QueryOrderPaySuccessBean. This method makes one query per call
                    // and does no polling; any repeat checks must come from the caller.
                    QueryOrderPaySuccessBean mBean = gson.fromJson(resultData, QueryOrderPaySuccessBean.class);
                    view.queryOrderPaySuccess(mBean);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取18周岁以下权益配置
     *
     * @param mapInfo 传入参数
     */
    public void rights18Pending(HashMap<String, Object> mapInfo, IRights18PendingView view) {
        //请求的地址
        String url = ApiUrls.rights18PendingUrl;

        // Same request pattern, against rights18PendingUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // mapInfo is posted unchanged.
        request.postEncrypted(mapInfo, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.rights18PendingError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into Rights18PendingBean.
                    Rights18PendingBean mBean = gson.fromJson(s, Rights18PendingBean.class);
                    view.rights18Pending(mBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failure is reported as flag -1 with the fixed message.
                    view.rights18PendingError(-1, "数据解析失败");
                }
            }
        });
    }

    /**
     * 选课程及上课日期列表
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void selectCourseAndSchedule(HashMap<String, Object> paramMap, ISelectCourseAndScheduleView view) {
        //请求地址
        String url = ApiUrls.selectCourseAndScheduleUrl;

        // Same request pattern, against selectCourseAndScheduleUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.selectCourseAndScheduleError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into SelectCourseAndScheduleBean.
                    SelectCourseAndScheduleBean mBean = gson.fromJson(resultData, SelectCourseAndScheduleBean.class);
                    view.selectCourseAndSchedule(mBean);
                } catch (Exception e) {
                    // A parse failure is only printed, so the view receives no callback in that
                    // case.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 售卖上课日期
     *
     * @param paramMap 参数集合
     */
    public void sellingSchedules(HashMap<String, Object> paramMap, ISellingSchedulesView view) {
        //请求地址
        String url = ApiUrls.sellingSchedulesUrl;

        // Same request pattern, against sellingSchedulesUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is posted unchanged.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                view.sellingSchedulesError(i, s);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // Parsed into SellingSchedulesBean.
                    SellingSchedulesBean mBean = gson.fromJson(s, SellingSchedulesBean.class);
                    view.sellingSchedules(mBean);
                } catch (Exception e) {
                    // As in selectCourseAndSchedule, a parse failure is printed and the view is
                    // not told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 问题点赞或取消点赞
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void thumbUpOrCancel(HashMap<String, Object> paramMap, IThumbUpOrCancelView view) {
        //请求地址
        String url = ApiUrls.thumbUpOrCancelNewQuestionUrl;

        // One endpoint handles both liking and cancelling.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // The caller's map is the only input, so it alone decides whether this call likes or
        // cancels.
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                view.thumbUpOrCancelError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The result is the generic BaseBean; the new like state is not parsed here.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    view.thumbUpOrCancel(mBean);
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * app修改学生信息
     *
     * @param mapInfo 传入参数  exclusiveImg
     * @param view    返回
     */
    public void upDataUserInfo(String mapInfo, IUpdataUserInfoView view) {
        //请求参数
        HashMap<String, Object> paramMap = new HashMap<>();
        // The single string argument is sent as exclusiveImg.
        paramMap.put("exclusiveImg", mapInfo);
        //基本信息
        paramMap.put("nickName", CacheStore.getUserInfo().getNickName());

        //请求地址
        String url = ApiUrls.modifyUserInfoUrl;

        // nickName is read from CacheStore at call time and sent with the image. Because the call
        // dereferences CacheStore.getUserInfo() directly, it relies on user info already being
        // cached.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // Failure goes to upDataUserInfoEError, the error method name as the view
                // interface declares it.
                view.upDataUserInfoEError(flag, errorMsg);
            }

            @Override
            public void onSuccess(String resultData) {
                try {
                    //数据解析
                    Gson gson = new Gson();
                    // The result is the generic BaseBean; updating the cached user info afterwards
                    // is not done here.
                    BaseBean mBean = gson.fromJson(resultData, BaseBean.class);
                    //返回数据
                    view.upDataUserInfo(mBean);
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * 图片上传
     *
     * @param imgStringList 图片集合
     * @param view          返回
     */
    public void uploadUserImage(final List<LocalMedia> imgStringList, IUploadUserImageView view) {
        // No ApiRequest is used here. HttpUtils.compressAndUploadImages receives the selected
        // media, the context and two fixed numeric arguments, and reports through its own
        // UploadCallBack.
        HttpUtils.compressAndUploadImages(imgStringList, context, 750, 1024, new HttpUtils.UploadCallBack() {
            @Override
            public void UploadError(String msg) {
                // Upload failure carries only a message and no flag, unlike the request-based
                // methods.
                view.uploadUserImageError(msg);
            }

            @Override
            public void UploadSuccess(List<String> msg) {
                // The list of strings from the helper is forwarded unchanged to the view.
                view.uploadUserImage(msg);
            }
        });
    }

    /**
     * 验证是否可选体验课
     *
     * @param paramMap 参数集合
     * @param view     回调
     */
    public void verifySelectNmb(HashMap<String, Object> paramMap, IVerifySelectNmbView view) {
        //验证是否可选体验课
        String url = ApiUrls.ckHvCozSchUrl;

        // Same request pattern, against ckHvCozSchUrl.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int flag, String errorMsg) {
                // On failure this method itself dismisses the loading indicator and shows a toast
                // before rspErrorData runs, so a view that also shows the message would show it
                // twice.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errorMsg);
                view.rspErrorData(flag, errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                // As in getSelectCouponList, parsing is posted to the Looper of the thread running
                // onSuccess rather than run inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //数据解析
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                            // A successful parse is delivered as a BaseBean through
                            // rspSuccessData.
                            view.rspSuccessData(baseBean);
                        } catch (Exception e) {
                            // A parse failure is reported through rspSuccessData with null, not
                            // through rspErrorData, so the success handler must accept a null
                            // bean.
                            view.rspSuccessData(null);
                        }
                    }
                });
            }
        });
    }

}
