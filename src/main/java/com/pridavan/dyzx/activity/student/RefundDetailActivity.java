/*
 * Shows the detail of one order's refund request, using the order id and the goods, course and
 * status codes taken from the launching intent's extras. On start it asks the presenter for the
 * order detail and the refund detail by that id. The presenter answers through the rsp callbacks,
 * which store the data in fields and rebuild the goods, payment and progress sections of
 * RefundDetailView. The refund records are reshaped into a start, approving and end stage list in
 * processNodes, and that list is drawn as nodes joined by lines. Pull to refresh repeats both
 * requests. The withdraw button, after confirmation, asks the presenter to cancel the refund,
 * posts an UnRefundResultEvent on success and closes the page.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;
import com.pridavan.dyzx.bean.student.OrderRefundDetailBean;
import com.pridavan.dyzx.event.student.UnRefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundDetailView;
import com.pridavan.dyzx.presenter.RefundDetailPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.order.RefundDetailView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 描述：退款申请详情
 */
@Route(path = "/activity/refunddetail")
public class RefundDetailActivity extends BaseActivity implements IRefundDetailView {
    /**
     * Order id from the intent extras. Both detail requests and the withdraw request send it, and
     * getData makes no request when it is empty.
     */
    private String orderId = null;
    private String scheduleId = null;
    /**
     * Goods type code from the intent. It decides the station-name suffix, whether the approving
     * stage is built ("8" skips it) and which page a goods click opens ("4" opens none).
     */
    private String goodsType = null;
    private String cardType = null;
    private String courseType = null;
    private String rightsType = null;
    /**
     * Order status from the intent; getInt gives 0 when the extra is absent, and only 15 makes the
     * bottom button bar visible.
     */
    private int orderStatus = 0;
    private RefundDetailView refundDetailView;
    private RefundDetailPresenter presenter;
    /**
     * Data of the last successful refund detail response; setData, the progress view and the
     * service phone click all read it.
     */
    private OrderRefundDetailBean.DataBean refundDetail;
    /**
     * Whether the goods list toggle is in its expanded state; each toggle click flips it before
     * the arrow animation runs.
     */
    private boolean expanded = false;
    /**
     * Data of the last successful order detail response, read by bindOrderData to fill the goods
     * and payment rows.
     */
    private OrderDetailInfoBean.DataBean orderDetail;
    /**
     * Progress stages shown in the refund progress section. initView creates the list,
     * buildProcessNodes fills it, and it is cleared before each rebuild so a refresh does not
     * append the stages a second time.
     */
    private List<OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean> processNodes;

    /**
     * Goods row click handler; the rapid-click guard drops repeated taps so the target page is not
     * opened twice.
     */
    private void onGoodsItemClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        openRelatedPage();
    }

    /**
     * 根据订单ID加载退款详情列表
     */
    private void loadRefundDetail(String orderId) {
        // Both loaders do nothing until getLayoutView has created the presenter; the matching rsp
        // callback dismisses the loading indicator shown here.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getRefundDetailData(orderId);
        }
    }

    /**
     * 根据订单ID加载订单详情
     */
    private void loadOrderDetail(String orderId) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getOrderDetailInfo(orderId);
        }
    }

    /**
     * Hides the bottom button bar first so that any status other than 15 leaves it gone.
     */
    private void updateBottomButton() {
        refundDetailView.botBtnLay.setVisibility(View.GONE);
        if (orderStatus == 15) {
            refundDetailView.botBtnLay.setVisibility(View.VISIBLE);
        }
    }

    private void bindOrderData() {
        // The goods list holds just the one order detail, so the size check leaves the
        // expand/collapse row hidden.
        List<OrderDetailInfoBean.DataBean> items = new ArrayList<>();
        items.add(orderDetail);
        refundDetailView.unfoldOrPackUpLlay.setVisibility(View.GONE);
        if (items.size() > 1) {
            refundDetailView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
        }
        // Clears earlier rows first, because each order detail response (including those from a
        // refresh) rebuilds the section.
        refundDetailView.goodsInfoLlay.removeAllViews();
        for (OrderDetailInfoBean.DataBean item : items) {
            String orderContent = item.getOrderContent();
            // For goods type "1" with course type "3" or "6", the station name from the class area
            // is appended to the order text after a space.
            if ("1".equals(goodsType) && ("3".equals(courseType) || "6".equals(courseType))) {
                orderContent = item.getOrderContent() + " " + TextHelper.toStationName(item.getClassArea());
            }
            LinearLayout addLlay = refundDetailView.goodsInfoItem(item.getImagePath(), orderContent, item.getOrderType(), goodsType,
                    cardType, courseType, item.getOrderAmount(), item.getCourseSecondType());
            // Every goods row opens the same related page, chosen from the intent codes, not from
            // the row's own data.
            addLlay.setOnClickListener(view -> onGoodsItemClick(view));
            refundDetailView.goodsInfoLlay.addView(addLlay);
        }

        // Rebuilds the amount rows: the order amount first with a bottom margin of 5, then one row
        // per payment part with a top margin of 5.
        refundDetailView.orderItemLlay.removeAllViews();
        // 订单金额
        if (!TextUtils.isEmpty(orderDetail.getOrderAmount())) {
            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("订单金额", false,
                    orderDetail.getOrderAmount())
                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            0, 0, 0, 5));
        }

        // 使用的支付方式及支付金额
        if (orderDetail.getDetailObjects() != null && orderDetail.getDetailObjects().size() > 0) {
            for (OrderDetailInfoBean.DataBean.DetailObjectsBean item : orderDetail.getDetailObjects()) {
                if (item == null) continue;
                // Parts with an empty or missing pay way are skipped, as are codes outside the
                // cases below.
                String payWay = "";
                if (!TextUtils.isEmpty(item.getPayWay())) {
                    payWay = item.getPayWay();
                }
                if (TextUtils.isEmpty(payWay)) continue;
                switch (payWay) {
                    case "1":
                        // Money parts (codes 1, 2, 6 and 17) get a row only when the part price is
                        // non-empty and above zero, formatted with the "0.00" pattern.
                        if (!TextUtils.isEmpty(item.getDetailPrice()) && Double.parseDouble(item.getDetailPrice()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatDecimal(NumberUtils.parseDoubleSafe(item.getDetailPrice()), "0.00");
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("微信支付", false, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(item.getDetailPrice()) && Double.parseDouble(item.getDetailPrice()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatDecimal(NumberUtils.parseDoubleSafe(item.getDetailPrice()), "0.00");
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("支付宝支付", false, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    case "6":
                        if (!TextUtils.isEmpty(item.getDetailPrice()) && Double.parseDouble(item.getDetailPrice()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatDecimal(NumberUtils.parseDoubleSafe(item.getDetailPrice()), "0.00");
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("余额支付", false, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    case "9":
                        // The points row for code 9 is gated on the order's scholarship amount
                        // being above zero, while the shown figure comes from this part's own
                        // price.
                        if (!TextUtils.isEmpty(orderDetail.getScholarshipAmount()) && Double.parseDouble(orderDetail.getScholarshipAmount()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatPoints(item.getDetailPrice());
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("福点支付", true, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    // Code 12 is shown as points through formatPoints, like code 9, instead of the
                    // two-decimal money format.
                    case "12":
                        if (!TextUtils.isEmpty(item.getDetailPrice()) && Double.parseDouble(item.getDetailPrice()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatPoints(item.getDetailPrice());
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("学点支付", true, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    case "17":
                        if (!TextUtils.isEmpty(item.getDetailPrice()) && Double.parseDouble(item.getDetailPrice()) > 0) {
                            // 金额
                            String format1 = NumberUtils.formatDecimal(NumberUtils.parseDoubleSafe(item.getDetailPrice()), "0.00");
                            refundDetailView.orderItemLlay.addView(refundDetailView.orderInfoItem("优惠券支付", true, format1)
                                    , LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                            0, 5, 0, 0));
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // The payment amount fills both the refund amount text and the refund money text; when it
        // is empty both keep their previous text.
        if (!TextUtils.isEmpty(orderDetail.getPaymentAmount())) {
            refundDetailView.refndAmountTv.setText(orderDetail.getPaymentAmount());
            refundDetailView.refndMoney.setText(orderDetail.getPaymentAmount());
        }
    }

    /**
     * Plays the up or down arrow animation; setFillAfter keeps the arrow at the animation's end
     * state instead of snapping back, then the label text is switched to match.
     */
    private void animateArrow(boolean expanded) {
        if (expanded) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.historicalrecord_top);
            animation.setFillAfter(true);
            refundDetailView.arrowsIv.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.historicalrecord_bottom);
            animation.setFillAfter(true);
            refundDetailView.arrowsIv.startAnimation(animation);
        }
        updateUnfoldText(expanded);
    }

    private void updateUnfoldText(boolean expanded) {
        if (expanded) {
            refundDetailView.unfoldOrPackUpTv.setText(R.string.refund_packup_text);
        } else {
            refundDetailView.unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        }
    }

    /**
     * Requests the order detail and the refund detail in parallel; each answer arrives separately
     * through its own rsp callback, so the two sections can fill in either order.
     */
    private void getData() {
        if (TextUtils.isEmpty(orderId)) {
            String msg = "订单id不存在，请返回上一页重新进入！";
            if (TextUtils.isEmpty(msg)) {
            }
            return;
        }
        loadOrderDetail(orderId);
        loadRefundDetail(orderId);
    }

    /**
     * Copies the launch extras into fields; a missing intent or bundle leaves every field at its
     * default, and getData then makes no request.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        orderId = bundle.getString("orderId");
        scheduleId = bundle.getString("scheduleId");
        bundle.getString("rightsId");
        goodsType = bundle.getString("goodsType");
        cardType = bundle.getString("cardType");
        courseType = bundle.getString("courseType");
        rightsType = bundle.getString("rightsType");
        orderStatus = bundle.getInt("orderStatus");
    }

    @Override
    public void rspDataError(int code, String msg) {
        // Shared failure callback: an empty server message is replaced by a network-check hint,
        // and the loading indicator is closed so the page does not stay blocked.
        String message = (TextUtils.isEmpty(msg)) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(message);
    }

    @Override
    public void rspRefrundDetailData(OrderRefundDetailBean refundDetailBean) {
        LoadingUtils.dismissLoading();
        // A null response or a non-zero code shows the server message and leaves the previous
        // refund display untouched.
        if (refundDetailBean == null || refundDetailBean.getCode() != 0) {
            ToastHelper.showTipToast(refundDetailBean == null ? null : refundDetailBean.getMsg());
            return;
        }
        if (refundDetailBean.getData() == null) {
            String msg = "获得数据失败";
            if (!TextUtils.isEmpty(msg)) ToastHelper.showTipToast(msg);
            return;
        }
        refundDetail = refundDetailBean.getData();

        // Clears the old stages before rebuilding, since buildProcessNodes only appends.
        if (processNodes != null) {
            processNodes.clear();
        }
        buildProcessNodes(refundDetail);
        setData();
    }

    private void setData() {
        if (refundDetail == null) return;

        // Fills the service phone, rejection reason, refund reason and refund number texts
        // straight from the response fields.
        refundDetailView.servicePhoneTv.setText(refundDetail.getServicTel());
        refundDetailView.rejectCauseTv.setText(refundDetail.getRemark());
        refundDetailView.refndCauseTv.setText(refundDetail.getApplyRefundReason());
        refundDetailView.nmbTv.setText(refundDetail.getRefundOrderNo());

        // 退款进度
        buildProgressView(refundDetailView.refndStateContentLlay);
    }

    /**
     * Draws the stages top to bottom. A separator line is added after each stage except the last,
     * and its colour is set only when the next stage is processed: highlighted stage (status "2"
     * or "3") gets the imaginary line drawable, others the adadad one. For three stages this gives
     * stage, line, stage, line, stage, where the first line is coloured by stage two.
     */
    private void buildProgressView(LinearLayout refndStateContentLlay) {
        if (refundDetailView == null || refndStateContentLlay == null) return;
        if (refundDetail == null) return;
        if (processNodes == null || processNodes.size() <= 0) return;

        refndStateContentLlay.removeAllViews();
        View lastLineView = null;
        for (int i = 0; i < processNodes.size(); i++) {
            boolean isHighLights = "2".equals(processNodes.get(i).getStatus()) || "3".equals(processNodes.get(i).getStatus());
            // Only highlighted stages show their date; status "1" or any other status gets an
            // empty date.
            String date = "2".equals(processNodes.get(i).getStatus()) ? processNodes.get(i).getLeaveDate() : "3".equals(processNodes.get(i).getStatus()) ? processNodes.get(i).getLeaveDate() : "";
            // 设置上一个分隔线的背景
            if (lastLineView != null) {
                if (isHighLights) {
                    lastLineView.setBackgroundResource(R.drawable.layer_list_vertical_imaginary_line1);
                } else {
                    lastLineView.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line1);
                }
            }
            refundDetailView.refndStateProgress(refndStateContentLlay, processNodes.get(i).getNodeName(), date, processNodes.get(i).getStatus());
            if (i < processNodes.size() - 1) {
                lastLineView = refundDetailView.stateLineView(refndStateContentLlay);
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; an empty number does nothing.
     */
    private void callServicePhone(String servicTel) {
        if (TextUtils.isEmpty(servicTel)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicTel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void rspUnRefundOrderData(BaseBean response) {
        LoadingUtils.dismissLoading();
        // The withdraw call counts as successful for code 0 or 200; anything else, or a null
        // response, shows the server message or a fallback text.
        if (response == null || (response.getCode() != 0 && response.getCode() != 200)) {
            ToastHelper.showTipToast(response != null && !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : "撤销失败");
            return;
        }
        // 发送撤销退款结果通知
        EventBus.getDefault().post(new UnRefundResultEvent(true));
        finish();
    }

    @Override
    public void rspOrderDetailInfoData(OrderDetailInfoBean orderDetailInfoBean) {
        LoadingUtils.dismissLoading();
        // Same handling as the refund callback: a bad response shows its message, and empty data
        // shows a no-data text; in both cases the goods and amount sections stay unchanged.
        if (orderDetailInfoBean == null || orderDetailInfoBean.getCode() != 0) {
            ToastHelper.showTipToast(orderDetailInfoBean == null ? null : orderDetailInfoBean.getMsg());
            return;
        }
        if (orderDetailInfoBean.getData() == null) {
            String msg = "暂无数据";
            if (!TextUtils.isEmpty(msg)) ToastHelper.showTipToast(msg);
            return;
        }
        orderDetail = orderDetailInfoBean.getData();
        bindOrderData();
    }

    /**
     * @description 打开商品对应的详情页面
     */
    private void openRelatedPage() {
        // Goods type "4" has no related page. Otherwise the course detail route is the default.
        // Course type "1" goes to the offline detail page. Course type "-1" goes to the card bag
        // (tab index 1) for goods type "2", or to the membership page for goods type "3", with
        // defType parsed from rightsType and 0 when it is empty.
        if (TextUtils.equals("4", goodsType)) return;
        Bundle bundle = new Bundle();
        String tagName = "/activity/coursedetail";
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("courseType", courseType);
        // The schedule id is sent under both "scheduleId" and "id", so either key works on the
        // target page.
        bundle.putString("id", scheduleId);
        if (TextUtils.equals("1", courseType)) {
            tagName = "/activity/stuofflinedetails";
        } else if (TextUtils.equals("-1", courseType)) {
            if (TextUtils.equals("2", goodsType)) {
                bundle.putString("defaultSelectedIndex", "1");
                tagName = "/activity/minecardbag";
            }
            if (TextUtils.equals("3", goodsType)) {
                bundle.putInt("defType", !TextUtils.isEmpty(rightsType) ? Integer.parseInt(rightsType) : 0);
                AccountController.getInstance().setRightEvent("3");
                tagName = "/activity/membersilverac";
            }
        }
        RouteNavigator.navigate(mInstance, "0", tagName, bundle, "0");
    }

    /**
     * Turns the server records into display stages. Example with statuses 3,2,1: the loop sets
     * lastIndex to 0, then to 1 and stops at the "2", so the approving stage takes record 1's
     * date. Record 1 has status "2", so the end stage keeps index 1 and becomes "拒绝申请" with the
     * rejection reason shown. With statuses 3,3,1 the loop ends with lastIndex 1; that record is
     * not "2", so the end stage takes record 2 (status "1", not highlighted) and reads "退款成功".
     */
    private void buildProcessNodes(OrderRefundDetailBean.DataBean refundDetail) {
        if (refundDetail == null) return;
        if (refundDetail.getActProcessNodeRecords() == null || refundDetail.getActProcessNodeRecords().size() <= 0) return;
        // 处理node节点数据，发起退款
        OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean progressData = refundDetail.getActProcessNodeRecords().get(0);
        // The first record object itself is renamed and added, not a copy; the other stages are
        // new objects built from record fields.
        progressData.setNodeName("发起退款");
        processNodes.add(progressData);

        // 处理node节点数据，审批中
        int lastIndex = 0;
        if (refundDetail.getActProcessNodeRecords().size() >= 1 && !TextUtils.equals("8", goodsType)) {
            // 添加审批中 状态
            OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean approvingNode = new OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean();
            approvingNode.setNodeName("审批中");
            approvingNode.setStatus(refundDetail.getActProcessNodeRecords().get(0).getStatus());
            // The scan stops before the last record. It keeps the latest record that is "1" with a
            // date, "2" or "3", and stops at the first "2".
            for (int i = 0; i < refundDetail.getActProcessNodeRecords().size() - 1; i++) {
                if (("1".equals(refundDetail.getActProcessNodeRecords().get(i).getStatus()) && !TextUtils.isEmpty(refundDetail.getActProcessNodeRecords().get(i).getLeaveDate()))
                        || "2".equals(refundDetail.getActProcessNodeRecords().get(i).getStatus())
                        || "3".equals(refundDetail.getActProcessNodeRecords().get(i).getStatus())) {
                    lastIndex = i;
                }
                if ("2".equals(refundDetail.getActProcessNodeRecords().get(i).getStatus())) {
                    break;
                }
            }
            // 设置审批中节点日期
            if (lastIndex == 1) {
                approvingNode.setLeaveDate(refundDetail.getActProcessNodeRecords().get(1).getLeaveDate());
            } else if (lastIndex > 1) {
                approvingNode.setLeaveDate(refundDetail.getActProcessNodeRecords().get(lastIndex).getLeaveDate());
            }
            processNodes.add(approvingNode);
        }

        // 处理node节点数据，退款成功 或 拒绝申请
        lastIndex = "2".equals(refundDetail.getActProcessNodeRecords().get(lastIndex).getStatus()) ? lastIndex : refundDetail.getActProcessNodeRecords().size() - 1;
        OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean progressEndData = new OrderRefundDetailBean.DataBean.ActProcessNodeRecordsBean();
        progressEndData.setStatus(refundDetail.getActProcessNodeRecords().get(lastIndex).getStatus());
        progressEndData.setLeaveDate(refundDetail.getActProcessNodeRecords().get(lastIndex).getLeaveDate());
        progressEndData.setNodeName("退款成功");
        // The rejection reason block is hidden on each rebuild and shown again only for a rejected
        // end stage.
        refundDetailView.rejectCauseLlay.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(refundDetail.getActProcessNodeRecords().get(lastIndex).getStatus()) && "2".equals(refundDetail.getActProcessNodeRecords().get(lastIndex).getStatus())) {
            progressEndData.setNodeName("拒绝申请");
            refundDetailView.rejectCauseLlay.setVisibility(View.VISIBLE);
        }
        processNodes.add(progressEndData);
    }

    @Override
    public View getLayoutView() {
        // 创建界面
        refundDetailView = new RefundDetailView(mInstance);
        // 网络请求
        if (presenter == null) {
            presenter = new RefundDetailPresenter(mInstance);
            presenter.setView(this);
        }
        return refundDetailView;
    }

    @Override
    public void initData() {
        // The extras must be read before getData, which needs orderId, and before
        // updateBottomButton, which needs orderStatus.
        mIntent();
        getData();
        updateBottomButton();
    }

    @Override
    public void initListeners() {
        // The refresh layout is used only for pull to refresh; load-more is turned off.
        refundDetailView.refreshLayout.setEnableAutoLoadMore(false);
        refundDetailView.refreshLayout.setEnableLoadMore(false);
        refundDetailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                // The pull indicator closes at once; the data itself arrives later through the rsp
                // callbacks.
                refundDetailView.refreshLayout.finishRefresh();
            }
        });
        // 平台客服服务电话点击
        refundDetailView.serviceRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                // The phone row does nothing until a refund detail with a phone number has loaded.
                if (refundDetail == null || TextUtils.isEmpty(refundDetail.getServicTel())) return;
                callServicePhone(refundDetail.getServicTel());
            }
        });
        // 展开 或者 收起
        refundDetailView.unfoldOrPackUpLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                // Flips the stored state before animating, so the arrow and label always show the
                // new state.
                expanded = !expanded;
                animateArrow(expanded);
            }
        });
        // 撤销退款事件
        refundDetailView.unRefund.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;
            // Button index 1 is the confirm button; only it sends the withdraw request for this
            // order id, and the cancel button does nothing here.
            DialogUtils.showDialog(mInstance, "提示", "确定撤销退款？", "取消", "确定", new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    if (index == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId", orderId);
                        if (presenter != null) {
                            LoadingUtils.showLoading(mInstance);
                            presenter.unRefundOrder(params);
                        }
                    }
                }
            });
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.refund_applyfor_detail_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, 8);
        // The stage list is created here, because buildProcessNodes appends to it without a null
        // check.
        processNodes = new ArrayList<>();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
