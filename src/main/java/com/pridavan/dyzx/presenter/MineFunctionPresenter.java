/*
 * Forwards this module's payment, order, coupon, message, follow, profile and question requests to
 * a single MineFunctionModel, passing each call's arguments and callback through unchanged. The
 * constructor creates the model at once through getInstance, so the public methods use the model
 * field directly. No method returns a value; each result reaches the caller only through the view
 * interface it passed in. Apart from the model and the Context it was built with, the presenter
 * keeps no state between calls.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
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
import com.pridavan.dyzx.model.MineFunctionModel;

import java.util.HashMap;
import java.util.List;

public class MineFunctionPresenter {
    /**
     * Read only when the model is built; no other method uses it.
     */
    private Context context;

    /**
     * Set once, from the constructor, and never replaced, so every public method talks to the same
     * model instance.
     */
    private MineFunctionModel model;

    public MineFunctionPresenter(Context context) {
        this.context = context;
        // The returned model is discarded; the call exists to fill the model field before any
        // public method runs.
        getInstance();
    }

    /**
     * Builds the model only if none exists yet. The method is synchronized on this presenter, so
     * two threads cannot each build one. Because the constructor calls it first, any later call
     * just returns the existing instance.
     */
    private synchronized MineFunctionModel getInstance() {
        if (model == null) {
            model = new MineFunctionModel(context);
        }
        return model;
    }

    // 发起（支付宝）支付
    public void alipayPaymentAppPay(HashMap<String, Object> body, IAlipayPaymentAppPayView iAlipayPaymentAppPayView) {
        // The body map goes to the model as given. The payment outcome reaches the caller only
        // through the callback.
        model.alipayPaymentAppPay(body, iAlipayPaymentAppPayView);
    }

    // 检查待选
    public void rights18Pending(HashMap<String, Object> body, IRights18PendingView useQueryOrderPaySuccess) {
        // The presenter neither reads nor checks the body; any filtering is left to the model.
        model.rights18Pending(body, useQueryOrderPaySuccess);
    }

    // 订阅商品列表查询
    public void getSubscribeList(HashMap<String, Object> body, IGetSubscribeListView rights18PendingView) {
        // The listing parameters travel inside body. Results arrive on IGetSubscribeListView,
        // which getQuestionList also reports to.
        model.getSubscribeList(body, rights18PendingView);
    }

    // 预约课程列表查询
    public void getMemberListRecord(HashMap<String, Object> body, String orderNo, IMemberListView rights18PendingView) {
        // orderNo is passed as a separate argument beside the body map rather than inside it.
        model.getMemberListRecord(body, orderNo, rights18PendingView);
    }

    // 查询优惠券列表数据
    public void getSelectCouponList(String goodsId, String goodsType, String mchNo, String orderPrice, String orderNum, int type, ICheckstandCouponView useQueryOrderPaySuccess) {
        if (model != null) {
            // Unlike most calls here, the query is six separate values rather than a map, and type
            // is an int passed through unchecked. The null check only skips the request, with no
            // callback fired. The constructor has already set the model, so the check passes.
            model.getSelectCouponList(goodsId, goodsType, mchNo, orderPrice, orderNum, type, useQueryOrderPaySuccess);
        }
    }

    // 查询支付状态（微信或者积分支付展示的传的orderNo）
    public void getPayStatusOrderNo(HashMap<String, Object> body, IZhIntegPayResultView zhIntegPayResultView) {
        // The presenter does not check that body actually holds the order number.
        model.getPayStatusOrderNo(body, zhIntegPayResultView);
    }

    // 查询选课订单支付信息
    public void getPayRightCallBack(HashMap<String, Object> body, IPayRightCallBackView rights18PendingView) {
        // Only forwards the call; reading the payment information is left to the model and the
        // callback.
        model.getPayRightCallBack(body, rights18PendingView);
    }

    // 支付订单
    public void getPaymentPay(HashMap<String, Object> body, IPaymentPayView orderPayView) {
        // This is one of three payment entry points, with alipayPaymentAppPay and paymentAppPay.
        // Each goes to its own model method and reports on its own callback type, so the caller
        // must use the one whose interface it implements.
        model.getPaymentPay(body, orderPayView);
    }

    //提交selectEvaNmb
    public void verifySelectNmb(HashMap<String, Object> body, IVerifySelectNmbView verifySelectNmbView) {
        // The body is handed over unchanged. The outcome comes back on IVerifySelectNmbView, an
        // interface from the professional course package.
        model.verifySelectNmb(body, verifySelectNmbView);
    }

    //查询我的关注或关注我的列表
    public void getMyFollowOrFollowMe(HashMap<String, Object> body, IMyFollowOrFollowMeView myFollowOrFollowMeView) {
        // Which of the two lists is wanted is decided by what the caller puts in body; the
        // presenter does not choose.
        model.getMyFollowOrFollowMe(body, myFollowOrFollowMeView);
    }

    //点赞或取消点赞
    public void thumbUpOrCancel(HashMap<String, Object> body, IThumbUpOrCancelView iThumbUpOrCancelView) {
        // Like and unlike share one call. Which action is taken depends on the body contents the
        // model sends.
        model.thumbUpOrCancel(body, iThumbUpOrCancelView);
    }

    //支付宝（微信支付宝）支付
    public void paymentAppPay(HashMap<String, Object> body, IPaymentAppPayView iPaymentAppPayView) {
        // Routes to a different model method from alipayPaymentAppPay and reports on
        // IPaymentAppPayView instead.
        model.paymentAppPay(body, iPaymentAppPayView);
    }

    //首页推荐课程列表（课程购买记录）
    public void getLineClassLearningRecord(HashMap<String, Object> body, ILineClassLearningRecordView iLineClassLearningRecordView) {
        model.getLineClassLearningRecord(body, iLineClassLearningRecordView);
    }

    //支付订单成功
    public void payOrderSuccess(HashMap<String, Object> body, IPayOrderSuccessView payOrderSuccessView) {
        // Only forwards the body; this presenter does not link it to an earlier payment call.
        model.payOrderSuccess(body, payOrderSuccessView);
    }

    //生成权益订单
    public void addRightsOrder(HashMap<String, Object> body, IAddRightsOrderView iAddRightsOrderView) {
        // The created order's details come back through IAddRightsOrderView.
        model.addRightsOrder(body, iAddRightsOrderView);
    }

    //获取消息详情
    public void getMessageDetails(String id, IMessageDetailsView iMessageDetailsView) {
        // Only the message id is sent, with no body map.
        model.getMessageDetails(id, iMessageDetailsView);
    }

    //校验支付成功
    public void queryOrderPaySuccess(HashMap<String, Object> body, IQueryOrderPaySuccessView iQueryOrderPaySuccessView) {
        // This is a separate check from getPayStatusOrderNo, with its own model method and
        // callback type.
        model.queryOrderPaySuccess(body, iQueryOrderPaySuccessView);
    }

    //信息全部观看
    public void allMessageWatch(IAllMessageWatchView iAllMessageWatchView) {
        // Takes no arguments besides the callback, so the set of messages affected is decided
        // entirely by the model.
        model.allMessageWatch(iAllMessageWatchView);
    }

    //生成积分（金额）商品订单
    public void getBaseMemberRightsCashierAppdto(HashMap<String, Object> body, IBaseMemberRightsCashierAppdtoView iBaseMemberRightsCashierAppdtoView) {
        model.getBaseMemberRightsCashierAppdto(body, iBaseMemberRightsCashierAppdtoView);
    }

    //删除指定消息记录
    public void deleteSingleMessage(String id, ISingleMessageDeleteView iSingleMessageDeleteView) {
        // The message is selected by a single id string; the presenter does not check that it is
        // non-empty.
        model.deleteSingleMessage(id, iSingleMessageDeleteView);
    }

    //创建权益订单
    public void createBaseMemberRightsOrder(HashMap<String, Object> body, ICreateBaseMemberRightsOrderView iCreateBaseMemberRightsOrderView) {
        model.createBaseMemberRightsOrder(body, iCreateBaseMemberRightsOrderView);
    }

    //查询点播回放 直播回放记录
    public void liveStudyPlanList(ILiveStudyView iLiveStudyView) {
        // Unlike liveStudyLevelList below, no body is sent, so nothing can narrow this request
        // from the presenter.
        model.liveStudyPlanList(iLiveStudyView);
    }

    //查询点播回放和播课程回放
    public void liveStudyLevelList(HashMap<String, Object> body, ILiveStudyView iLiveStudyView) {
        // Shares ILiveStudyView with liveStudyPlanList, so one view may receive replies from both
        // calls.
        model.liveStudyLevelList(body, iLiveStudyView);
    }

    //邀请好友二维码
    public void getInviteFriendsPicture(IInviteFriendsPictureView iInviteFriendsPictureView) {
        // Needs no input beyond the callback; the picture request is built by the model.
        model.getInviteFriendsPicture(iInviteFriendsPictureView);
    }

    //修改我的箴言
    public void modifyTheMotto(String ext4, IModifyTheMottoView iModifyTheMottoView) {
        // The new text is passed as the single string ext4; the presenter applies no length or
        // empty check.
        model.modifyTheMotto(ext4, iModifyTheMottoView);
    }

    //消息页查询
    public void getHomePageAllMessage(int type, IHomePageAllMessageView iHomePageAllMessageView) {
        // type is an int selector handed over as given; this presenter does not check its range.
        model.getHomePageAllMessage(type, iHomePageAllMessageView);
    }

    //删除全部消息记录
    public void deleteAllMessage(IAllMessageDeleteView iAllMessageDeleteView) {
        model.deleteAllMessage(iAllMessageDeleteView);
    }

    //登录用户列表接口
    public void getLoginUserList(ILoginUserListView iLoginUserListView) {
        // Takes no arguments besides the callback.
        model.getLoginUserList(iLoginUserListView);
    }

    //登录用户选择接口
    public void getLoginUserListLogin(HashMap<String, Object> hashMap, ILoginUserListLoginView iLoginUserListLoginView) {
        // The caller's choice travels in hashMap; the presenter does not inspect it.
        model.getLoginUserListLogin(hashMap, iLoginUserListLoginView);
    }

    // 获取专家老师信息
    public void getTeacherInformation(boolean hasRxLesson, String teacherId, ITeacherInformationView iTeacherInformationView) {
        // hasRxLesson is passed through as a flag, and the model decides its effect on the
        // request.
        model.getTeacherInformation(hasRxLesson, teacherId, iTeacherInformationView);
    }

    // 获取学生信息
    public void getStudentInformation(String studentId, IStudentInformationView iStudentInformationView) {
        // Only the student id string is sent.
        model.getStudentInformation(studentId, iStudentInformationView);
    }

    //用户修改信息接口
    public void upDataUserInfo(String nickName, IUpdataUserInfoView iUpdataUserInfoView) {
        // Only nickName is sent here. A new avatar goes through uploadUserImage instead.
        model.upDataUserInfo(nickName, iUpdataUserInfoView);
    }

    //用户修改头像接口
    public void uploadUserImage(List<LocalMedia> list, IUploadUserImageView iUploadUserImageView) {
        // The picked media list is forwarded as is; the presenter does not check that it is
        // non-empty or holds one item.
        model.uploadUserImage(list, iUploadUserImageView);
    }

    // 会员权益结算详情（待结算跟去购买）
    public void getMemberRightsCashier(HashMap<String, Object> body, IMemberRightsCashierView iMemberRightsCashierView) {
        // The body decides which settlement view is fetched; the presenter passes it unchanged.
        model.getMemberRightsCashier(body, iMemberRightsCashierView);
    }

    /**
     * 权益订单支付
     */
    public void payRightsOrder(HashMap<String, Object> body, IPayRightsOrderView iPayRightsOrderView) {
        // This is separate from the other payment calls, with its own model method and
        // IPayRightsOrderView callback.
        model.payRightsOrder(body, iPayRightsOrderView);
    }

    /**
     * Forwards the body to the model method of the same name; the result arrives on
     * ISelectCourseAndScheduleView.
     */
    public void selectCourseAndSchedule(HashMap<String, Object> body, ISelectCourseAndScheduleView iSelectCourseAndScheduleView) {
        model.selectCourseAndSchedule(body, iSelectCourseAndScheduleView);
    }

    /**
     * 查询已销售日程列表
     */
    public void sellingSchedules(HashMap<String, Object> body, ISellingSchedulesView iSellingSchedulesView) {
        // Only forwards the call; no paging is added here.
        model.sellingSchedules(body, iSellingSchedulesView);
    }

    /**
     * 请求问题列表
     */
    public void getQuestionList(HashMap<String, Object> body, IGetSubscribeListView iGetSubscribeListView) {
        // Reports on IGetSubscribeListView, the same callback type as getSubscribeList. A view
        // that implements it for both calls gets both kinds of reply on one interface.
        model.getQuestionList(body, iGetSubscribeListView);
    }

    /**
     * 提问，回答，删除
     */
    public void deleteQuestionAnswer(HashMap<String, Object> body, IDeleteQuestionAnswerView iDeleteQuestionAnswerView) {
        // Asking, answering and deleting share this one entry point; the body decides which action
        // is taken.
        model.deleteQuestionAnswer(body, iDeleteQuestionAnswerView);
    }

    /**
     * 支付成功再选课
     */
    public void pendingSelectRights(HashMap<String, Object> body, IPendingSelectRightsView iPendingSelectRightsView) {
        // Only forwards the call; this presenter does not check that a payment came first.
        model.pendingSelectRights(body, iPendingSelectRightsView);
    }

}
