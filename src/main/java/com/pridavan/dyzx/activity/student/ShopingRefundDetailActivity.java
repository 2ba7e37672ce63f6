/*
 * Shows the after-sales refund detail of a shop order. The order id and service phone number come
 * from the launching intent extras, the presenter is asked for the detail, and its response fills
 * a ShopingRefundView. The response callback stores the order and refund beans and rebuilds a
 * three-step progress list (request, approval, result) from the server's process list. It then
 * renders the refund text, the progress timeline and the goods and amount rows, in that order.
 * Pull-to-refresh repeats the same request, a phone row opens the dialer, and a toggle switches
 * the goods list between the first item and all items.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.ShopingOrderDetailInfoBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundDetailView;
import com.pridavan.dyzx.presenter.ShoppingRefundDetailPresenter;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.ShopingRefundView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 商城商品售后退款详情页
 */

@Route(path = "/activity/shoprefunddetail")
public class ShopingRefundDetailActivity extends BaseActivity implements IShoppingRefundDetailView {
    private ShopingRefundView refundView;
    private String orderId = null;
    /**
     * Set from each successful response; the phone-row click does nothing until it is non-null.
     */
    private ShopingOrderDetailInfoBean.DataBean.OrderBean orderBean;
    private ShopingOrderDetailInfoBean.DataBean.RefundDetailBean refundDetailBean;
    /**
     * Display nodes built by buildProcessNodes. They are created in initView, cleared and refilled
     * on every response, and read by renderProgress.
     */
    private List<ShopingOrderDetailInfoBean.DataBean.ProcessListBean> processNodes;
    private ShoppingRefundDetailPresenter presenter;
    /**
     * Goods-list toggle state, flipped on each tap and passed to renderGoodsItems.
     */
    private boolean expanded = false;
    private String serviceTel = null;

    /**
     * Requests the detail only when an order id arrived in the extras; with no id nothing is
     * requested and the page stays empty.
     */
    private void getData() {
        if (TextUtils.isEmpty(orderId)) {
            TextUtils.isEmpty("订单id不存在，请返回上一页重新进入！");
            return;
        }

        requestRefundDetail(orderId);
    }

    /**
     * Does nothing before getLayoutView has created the presenter. Otherwise the loading dialog
     * shown here is dismissed by rspRefrundDetailData or rspDataError.
     */
    private void requestRefundDetail(String id) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getRefundDetailData(id);
        }
    }

    /**
     * A missing intent or extras bundle leaves orderId and serviceTel null, so getData skips the
     * request and the phone row ignores taps.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null)return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        orderId = bundle.getString("orderId");
        serviceTel = bundle.getString("servicTel");
    }

    /**
     * Without a refund detail, the text fields and the progress timeline stay as they were, even
     * though processNodes may have been rebuilt.
     */
    private void setData() {
        if (refundDetailBean == null) return;

        refundView.servicePhoneTv.setText(serviceTel);

        // Falls back to a fixed reason text when the server remark is null or empty.
        String refundState = !TextUtils.isEmpty(refundDetailBean.getRemark())?refundDetailBean.getRemark():"书籍破损，无法退款";
        refundView.backCauseTv.setText(refundState);
        refundView.refndCauseTv.setText(refundDetailBean.getApplyRefundReason());

        refundView.refundNmbTv.setText(refundDetailBean.getRefundOrderNo());

        // Must run after buildProcessNodes, since it draws whatever processNodes holds at this
        // point.
        renderProgress(refundView.refndStateContentLlay);
    }

    /**
     * Draws one row per node with a connector view between consecutive rows. Status "2" or "3"
     * marks a node as done and shows its leave date; any other status shows no time. A connector's
     * background is set while the node after it is drawn, so the line leading into a node reflects
     * that node. With nodes done, done, pending, the first connector gets imaginary_line1 and the
     * second gets adadad_line1.
     */
    private  void renderProgress(LinearLayout itemLlay) {
        if (refundView == null || itemLlay == null) {
            return;
        }

        if (processNodes == null || processNodes == null || processNodes.size() <= 0) {
            return;
        }
        // Clearing first keeps repeated responses from stacking duplicate timelines.
        itemLlay.removeAllViews();

        View imaginaryView = null;
        for (int i = 0; i < processNodes.size(); i++) {
            boolean isDoned = false;
            if ("2".equals(processNodes.get(i).getStatus())
                    || "3".equals(processNodes.get(i).getStatus())) {
                isDoned = true;
            }

            String nodeTimeStr = "";
            if ("2".equals(processNodes.get(i).getStatus())) {
                nodeTimeStr = processNodes.get(i).getLeaveDate();
            } else if ("3".equals(processNodes.get(i).getStatus())) {
                nodeTimeStr = processNodes.get(i).getLeaveDate();
            } else {
                nodeTimeStr = "";
            }

            if (imaginaryView != null) {
                if (isDoned) {
                    imaginaryView.setBackgroundResource(R.drawable.layer_list_vertical_imaginary_line1);
                } else {
                    imaginaryView.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line1);
                }
            }

            refundView.refndStateProgress(itemLlay, isDoned, processNodes.get(i).getNodeName(), nodeTimeStr);

            // No connector follows the last node, so n nodes yield n-1 connectors.
            if (i < processNodes.size() - 1) {
                imaginaryView = refundView.stateLineView(itemLlay);
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Turns the raw process list into exactly three display nodes, or none when the list is null
     * or empty. The first raw entry itself is renamed and reused as the request node. The approval
     * node copies the first entry's status and takes the date of the entry at cpos. The result
     * node uses the entry at cpos if its status is "2", otherwise the last entry. It becomes a
     * rejection node that shows the reason area when that status is "2".
     */
    private void buildProcessNodes(ShopingOrderDetailInfoBean.DataBean dataBean) {
        if (dataBean == null
                || dataBean.getProcessList() == null
                || dataBean.getProcessList().size() <= 0) {
            return;
        }

        ShopingOrderDetailInfoBean.DataBean.ProcessListBean beginRApply = dataBean.getProcessList().get(0);
        beginRApply.setNodeName("发起退款");
        processNodes.add(beginRApply);



        // Index of the furthest entry that counts as reached; it stays 0 when no later entry
        // qualifies.
        int cpos = 0;
        if (dataBean.getProcessList().size() >= 1) {
            ShopingOrderDetailInfoBean.DataBean.ProcessListBean approve = new ShopingOrderDetailInfoBean.DataBean.ProcessListBean();
            approve.setNodeName("审批中");
            approve.setStatus(dataBean.getProcessList().get(0).getStatus());

            for (int i = 0; i < dataBean.getProcessList().size(); i ++) {
                // Because && binds tighter than ||, status "1" counts only with a non-empty leave
                // date, while "2" and "3" always count.
                if ("1".equals(dataBean.getProcessList().get(i).getStatus())
                        && !TextUtils.isEmpty(dataBean.getProcessList().get(i).getLeaveDate())
                        || "2".equals(dataBean.getProcessList().get(i).getStatus())
                        || "3".equals(dataBean.getProcessList().get(i).getStatus())) {
                    cpos = i;
                }

                // Stops at the first status "2" entry, so later entries cannot move cpos past it.
                // Example: statuses "3", "2", "1" give cpos 1.
                if ("2".equals(dataBean.getProcessList().get(i).getStatus())) {
                    break;
                }

            }

            // Both branches copy the date of the entry at cpos; with cpos 0 the approval node gets
            // no date.
            if (cpos == 1) {
                approve.setLeaveDate(dataBean.getProcessList().get(1).getLeaveDate());
            } else if (cpos > 1) {
                approve.setLeaveDate(dataBean.getProcessList().get(cpos).getLeaveDate());
            }

            processNodes.add(approve);
        }

        // When the entry at cpos is not a rejection, the result node follows the last entry
        // instead. Example: statuses "3", "3", "1" with an empty last date give cpos 1, then 2, so
        // the result node gets status "1" and shows as not done.
        if (!"2".equals(dataBean.getProcessList().get(cpos).getStatus())) {
            cpos = dataBean.getProcessList().size() - 1;
        }

        ShopingOrderDetailInfoBean.DataBean.ProcessListBean success = new ShopingOrderDetailInfoBean.DataBean.ProcessListBean();
        success.setStatus(dataBean.getProcessList().get(cpos).getStatus());
        success.setLeaveDate(dataBean.getProcessList().get(cpos).getLeaveDate());
        success.setNodeName("退款成功");
        // The reason area is hidden by default and shown only for a rejection result.
        refundView.backCauseLlay.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getProcessList().get(cpos).getStatus())
                && "2".equals(dataBean.getProcessList().get(cpos).getStatus())) {
            success.setNodeName("拒绝申请");
            refundView.backCauseLlay.setVisibility(View.VISIBLE);
        }
        processNodes.add(success);

    }

    @Override
    public View getLayoutView() {
        // The presenter is created once and wired back to this activity, which receives its
        // results through the IShoppingRefundDetailView callbacks.
        refundView = new ShopingRefundView(mInstance);
        if (presenter == null) {
            presenter = new ShoppingRefundDetailPresenter(mInstance);
            presenter.setView(this);
        }
        return refundView;
    }

    @Override
    public void initData() {
        // Extras must be read before getData, which depends on orderId.
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        refundView.refreshLayout.setEnableAutoLoadMore(false);
        refundView.refreshLayout.setEnableLoadMore(false);
        // The refresh indicator is finished right away rather than when the response arrives;
        // progress is shown by the loading dialog instead.
        refundView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                getData();
                refundView.refreshLayout.finishRefresh();
            }
        });

        refundView.serviceRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Taps are ignored until a detail response has set orderBean, and while no phone
                // number was passed in.
                if (orderBean == null) return;
                if (TextUtils.isEmpty(serviceTel)) {
                    return;
                }
                callPhone(serviceTel);
            }
        });

        refundView.unfoldOrPackUpLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                expanded = !expanded;
                toggleGoodsExpand(expanded);
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.refund_applyfor_detail_title_text);
        setTopVis(1, 8);
        baseView.topView.rightText.setVisibility(View.GONE);

        // Created here, before any response is handled, because buildProcessNodes adds to it
        // directly.
        processNodes = new ArrayList<>();
    }


    /**
     * 显示订单详情
     */
    private void showOrderDetail() {
        // Switches the layout to the refund-detail sections, shows the first goods item and adds
        // the amount rows. The rows are: order amount when present, a points row for pay way 12, a
        // coupon row for pay ways 117 and 17, and freight.
        refundView.refndStateLlay.setVisibility(View.VISIBLE);
        refundView.refndCauseDetailLlay.setVisibility(View.VISIBLE);
        refundView.refndCauseLlay.setVisibility(View.GONE);
        refundView.linearLayout.setVisibility(View.GONE);

        // The expand toggle appears only when the order has more than one goods item.
        refundView.unfoldOrPackUpLlay.setVisibility(View.GONE);
        if (orderBean != null && orderBean.getDetailList().size() > 1) {
            refundView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
        }

        // Resets the goods list to its collapsed form with just the first item.
        refundView.goodsInfoLlay.removeAllViews();

        if (orderBean != null) {
            refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(orderBean.getDetailList().get(0).getListCoverImg(),
                    orderBean.getDetailList().get(0).getGoodsName(), orderBean.getDetailList().get(0).getGoodsPrice(),
                    orderBean.getDetailList().get(0).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        refundView.orderItemLlay.removeAllViews();
        if (orderBean == null) return;
        if (!TextUtils.isEmpty(orderBean.getOrderAmount())) {
            refundView.orderItemLlay.addView(refundView.orderInfoItem("订单金额", false, orderBean.getOrderAmount()),
                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));
        }

        if (orderBean.getPayWay() == 12) { //学点支付
            refundView.orderItemLlay.addView(refundView.orderInfoItem("学点支付", true, orderBean.getPointAmount()),
                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 12f, 0f, 0f));
        }

        if (orderBean.getPayWay() == 117 || orderBean.getPayWay() == 17) { //优惠券支付
            try {
                double goodsPrice = 0.00;
                if (orderBean == null
                        || orderBean.getDetailList() == null
                        || orderBean.getDetailList().size() <= 0) {
                    goodsPrice = 0.00;
                } else {
                    goodsPrice = NumberUtils.toDouble(orderBean.getDetailList().get(0).getDetailPrice());
                }

                // Coupon amount is the order amount minus the first item's detail price. For
                // example, order amount 50.00 and detail price 45.00 give 5.0, shown as "5.0"
                // through string concatenation.
                double couponAmount = NumberUtils.subtract(NumberUtils.toDouble(orderBean.getOrderAmount()), goodsPrice);

                refundView.orderItemLlay.addView(refundView.orderInfoItem("优惠券支付", true, "" + couponAmount),
                        LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 12f, 0f, 0f));
            } catch (Exception e) {
                // A parse or arithmetic failure only drops the coupon row; the freight row and
                // refund amounts below still render.
                e.printStackTrace();
            }
        }


        if (!TextUtils.isEmpty("" + orderBean.getGoodsFreight())) {
            refundView.orderItemLlay.addView(refundView.orderInfoItem("运费金额", false, orderBean.getGoodsFreight() + ""),
                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 12f, 0f, 0f));
        }

        // Refund amount and refund price both display the order's payment amount.
        refundView.refndAmountTv.setText(orderBean.getPaymentAmount());
        refundView.refndPriceTv.setText(orderBean.getPaymentAmount());
    }

    /**
     * 展开/收起
     *
     * @param isDisplayAll
     */
    private void toggleGoodsExpand(boolean isDisplayAll) {
        renderGoodsItems(isDisplayAll);
    }

    /**
     * 设置商品数据列表
     *
     * @param isDisplayAll
     */
    private void renderGoodsItems(boolean isDisplayAll) {

        // Cleared first so both modes rebuild the list from scratch.
        refundView.goodsInfoLlay.removeAllViews();

        if (orderBean == null || orderBean.getDetailList() == null) return;
        // Expanded mode lists every item and hides the toggle; collapsed mode shows the first item
        // and the toggle.
        if (isDisplayAll) {
            refundView.unfoldOrPackUpLlay.setVisibility(View.GONE);
            for (int i = 0; i < orderBean.getDetailList().size(); i ++) {
                refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(orderBean.getDetailList().get(i).getListCoverImg(),
                        orderBean.getDetailList().get(i).getGoodsName(), orderBean.getDetailList().get(i).getGoodsPrice(),
                        orderBean.getDetailList().get(i).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            refundView.unfoldOrPackUpLlay.setVisibility(View.VISIBLE);
            refundView.goodsInfoLlay.addView(refundView.goodsInfoItem(orderBean.getDetailList().get(0).getListCoverImg(),
                    orderBean.getDetailList().get(0).getGoodsName(), orderBean.getDetailList().get(0).getGoodsPrice(),
                    orderBean.getDetailList().get(0).getGoodsNum()), LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }


    @Override
    public void refresh() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void rspDataError(int errorCode, String errorMsg) {
        // A null or empty message is replaced with a network hint before the toast.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errorMsg);
    }

    @Override
    public void rspRefrundDetailData(ShopingOrderDetailInfoBean detailInfoBean) {
        LoadingUtils.dismissLoading();
        // Any code other than 0 is treated as failure, and the server message is toasted.
        if (detailInfoBean == null
                || detailInfoBean.getCode() != 0) {
            ToastHelper.showTipToast(detailInfoBean != null ? detailInfoBean.getMsg() : "获得数据失败");
            return;
        }

        if (detailInfoBean.getData() == null) {
            ToastHelper.showTipToast("获得数据失败");
            return;
        }

        orderBean = detailInfoBean.getData().getOrder();
        refundDetailBean = detailInfoBean.getData().getRefundDetail();

        // Clearing before rebuilding keeps a refresh from appending a second set of nodes.
        if (processNodes != null) processNodes.clear();

        // Nodes are built before setData because setData draws them; showOrderDetail runs last to
        // fill the goods and amounts.
        buildProcessNodes(detailInfoBean.getData());

        setData();
        showOrderDetail();
    }

}
