/*
 * Renders the order list, one order per row, and shows Broccoli placeholders instead of data while
 * loading is set. On a real bind, convert first clears every placeholder collected so far. It then
 * turns the order into a one-entry goods list with wrapSingleGoods, fills the goods rows with
 * bindGoodsList and shows the totals. Last, bindButtons chooses the two action buttons from the
 * deposit, payment, order and refund fields. Both buttons and the row itself report clicks to the
 * same IOrderAdapterClickListener with the bound position and order, so the receiver tells them
 * apart by the clicked view.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.OederListBean;
import com.pridavan.dyzx.interfaces.IOrderAdapterClickListener;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.order.OrderListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class OrderListAdapter extends BaseQuickAdapter<OederListBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * Read by convert on every bind; because setLoading only stores it, a change shows only when
     * rows are bound again.
     */
    private boolean loading = false;
    /**
     * Holds the placeholders gathered from all rows while loading. The first bind with loading off
     * removes and forgets them all, not just the placeholders of its own row.
     */
    private List<Broccoli> placeholders = new ArrayList<>();
    private IOrderAdapterClickListener clickListener;

    /**
     * Layout id 0 is passed because createBaseViewHolder builds each row as an OrderListItemView
     * in code.
     */
    public OrderListAdapter(IOrderAdapterClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        OrderListItemView itemView = new OrderListItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * The position is the holder's layout position at bind time, captured in the listener rather
     * than re-read on click. Each call replaces any listener the view already had.
     */
    private void setItemClickListener(int position, View item, OederListBean.DataListBean.RowsBean rowsBean) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, v, rowsBean);
                }
            }
        });
    }


    /**
     * A null view is ignored. When the balance-payment end time is null or empty the hint is
     * hidden; otherwise it shows a fixed reminder text, and the time itself is not displayed.
     */
    private void setAdvanceHint(TextView advancedHintTv, String balanceTime) {
        if (advancedHintTv == null) {
            return;
        }
        DateUtils2.formatMonthDayTime(balanceTime);
        if (TextUtils.isEmpty(balanceTime)) {
            advancedHintTv.setVisibility(View.GONE);
        } else {
            advancedHintTv.setVisibility(View.VISIBLE);
            advancedHintTv.setText("您已支付定金，请尽快补缴尾款");
        }

    }

    /**
     * 根据订单状态设置左右按钮及定金提示
     */
    private void bindButtons(BaseViewHolder holder, OederListBean.DataListBean.RowsBean rowsBean) {
        TextView btnLeft = holder.getView(R.id.order_item_btn_left_tv);
        TextView btnRights = holder.getView(R.id.order_item_btn_rights_tv);
        TextView advDepHintTv = holder.getView(R.id.order_item_advdep_hint_tv);

        // Rows are recycled, so both buttons and the hint are reset to hidden first; each branch
        // below turns on only what it needs.
        btnRights.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);
        setAdvanceHint(advDepHintTv, null);

        //已支付定金（补交尾款，申请退定金按钮）
        if (TextUtils.equals("1", rowsBean.getIsDepositFee())
                && TextUtils.equals("2", rowsBean.getPayStatus()) && Double.parseDouble(rowsBean.getPaymentAmount()) > 0
                && 15 != rowsBean.getOrderStatus()
                && 20 != rowsBean.getOrderStatus()
        ) {
            // The deposit case needs isDepositFee "1", payStatus "2", a payment amount above zero
            // and an order status other than 15 or 20. Because && short-circuits, the amount is
            // parsed only after both string checks pass. At that point it must be a parseable
            // number, or Double.parseDouble throws out of the bind.
            btnLeft.setVisibility(View.VISIBLE);
            btnRights.setVisibility(View.VISIBLE);
            btnLeft.setText("申请退定金");
            btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            btnLeft.setBackgroundResource(R.drawable.shape_round_cccccc_20);
            btnRights.setText("补交尾款");
            btnRights.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnRights.setBackgroundResource(R.drawable.shape_round_color_ff7d45_20);
            setAdvanceHint(advDepHintTv, rowsBean.getBalancePaymentEndTime());
        } else {
            // Outside the deposit case the checks run in order, and later ones overwrite earlier
            // ones. For example, take status 15 with refund status "2" and isRefundApply 1. The
            // left button is first set to 退款记录 and the right to 申请退款, then the status-15 block
            // turns them into 撤销退款 and 退款中.
            if (rowsBean.getOrderStatus() == 20 || TextUtils.equals("2", rowsBean.getRefundStatus())) {
                //显示退款记录按钮
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("退款记录");
                btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                btnLeft.setBackgroundResource(R.drawable.shape_round_cccccc_20);
            }

            if (1 == rowsBean.getIsRefundApply()) {
                if (5 == rowsBean.getOrderStatus() || 10 == rowsBean.getOrderStatus()
                ) {
                    //显示申请退款按钮
                    btnRights.setVisibility(View.VISIBLE);
                    btnRights.setText("申请退款");
                    btnRights.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    btnRights.setBackgroundResource(R.drawable.shape_round_cccccc_20);
                }
            }
            // Shows 申请退款 whenever refunds are allowed and the refund status is "2", whatever the
            // order status. The block above, by contrast, needs status 5 or 10.
            if (1 == rowsBean.getIsRefundApply() && !TextUtils.isEmpty(rowsBean.getRefundStatus()) && "2".equals(rowsBean.getRefundStatus())) {
                //显示申请退款按钮
                btnRights.setVisibility(View.VISIBLE);
                btnRights.setText("申请退款");
                btnRights.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                btnRights.setBackgroundResource(R.drawable.shape_round_cccccc_20);
            }
            //退款中（退款中和撤销退款按钮）
            if (15 == rowsBean.getOrderStatus()) {
                //显示退款中按钮
                btnRights.setVisibility(View.VISIBLE);
                btnRights.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                btnRights.setText("退款中");
                btnRights.setBackgroundResource(R.drawable.shape_round_cccccc_20);
                //显示撤销退款按钮
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                btnLeft.setText("撤销退款");
                btnLeft.setBackgroundResource(R.drawable.shape_round_color_ff7d45_20);
            }
        }

        // The button bar is made visible first, so a recycled row that hid it shows it again; it
        // is hidden only when neither button is shown.
        RelativeLayout btnRLay = holder.getView(R.id.order_item_btn_rlay);
        btnRLay.setVisibility(View.VISIBLE);
        if (btnLeft.getVisibility() == View.GONE && btnRights.getVisibility() == View.GONE) {
            btnRLay.setVisibility(View.GONE);
        }

        // Listeners are attached even to buttons left GONE; a GONE view receives no taps, so only
        // the visible buttons report clicks.
        setItemClickListener(holder.getLayoutPosition(), btnRights, rowsBean);
        setItemClickListener(holder.getLayoutPosition(), btnLeft, rowsBean);
        setItemClickListener(holder.getLayoutPosition(), holder.itemView, rowsBean);
        layoutHintBelow(btnLeft, btnRights);
    }

    /**
     * Empties the container first so a recycled row does not pile up goods rows from earlier
     * orders, then creates one goods row per entry through goodsListItemView. The icon comes from
     * the order's goodsType, and for some types also from courseType, cardType, orderType or
     * courseSecondType. Every goods row of one order therefore shows the same icon. Combinations
     * not matched below leave the icon as goodsListItemView made it.
     */
    private void bindGoodsList(BaseViewHolder holder, LinearLayout goodsListContainer,
                               OederListBean.DataListBean.RowsBean rowsBean, List<OederListBean.DataListBean.RowsBean.GoodsListBean> goodsList) {
        if (goodsListContainer != null) {
            goodsListContainer.removeAllViews();
        }
        for (OederListBean.DataListBean.RowsBean.GoodsListBean goodsBean : goodsList) {
            LinearLayout container = ((OrderListItemView) (holder.itemView)).goodsListItemView(goodsListContainer);
            ImageView iconImg = (ImageView) container.getChildAt(0);
            if (2 == rowsBean.getGoodsType()) {
                iconImg.setImageResource(R.mipmap.course_card_icon);
            } else if (3 == rowsBean.getGoodsType()) {
                if (rowsBean.getOrderType().equals("3")) {
                    iconImg.setImageResource(R.mipmap.course_order_icon);
                } else {
                    iconImg.setImageResource(R.mipmap.course_equity_icon);
                }
            } else if (4 == rowsBean.getGoodsType()) {
                iconImg.setImageResource(R.mipmap.apply_exam_cost_icon);
            } else if (5 == rowsBean.getGoodsType() || 6 == rowsBean.getGoodsType()) {
                iconImg.setImageResource(R.mipmap.consu_service);
            } else if (1 == rowsBean.getGoodsType()) {
                //按课程类型区分图标
                if (!TextUtils.isEmpty(rowsBean.getCourseType()) && "1".equals(rowsBean.getCourseType())) {
                    iconImg.setImageResource(R.mipmap.offline_course_icon);
                } else if (!TextUtils.isEmpty(rowsBean.getCourseType()) && "4".equals(rowsBean.getCourseType())) {
                    iconImg.setImageResource(R.mipmap.camp_icon);
                } else if (!TextUtils.isEmpty(rowsBean.getCourseType()) && "5".equals(rowsBean.getCourseType())) {
                    iconImg.setImageResource(R.mipmap.specialty_course_icon);
                } else if (!TextUtils.isEmpty(rowsBean.getCourseType()) && "3".equals(rowsBean.getCourseType())) {
                    iconImg.setImageResource(R.mipmap.alove_course_icon);
                } else if (!TextUtils.isEmpty(rowsBean.getCourseType()) && "6".equals(rowsBean.getCourseType())) {
                    iconImg.setImageResource(R.mipmap.abook_course_icon);
                }
            }else if (7 == rowsBean.getGoodsType()) {
                //按卡类型区分图标
                if (1 == rowsBean.getCardType()) {
                    iconImg.setImageResource(R.mipmap.course_card_icon);
                } else {
                    iconImg.setImageResource(R.mipmap.course_equity_icon);
                }
            } else if (8 == rowsBean.getGoodsType()) {
                //按课程二级类型区分图标
                if (rowsBean.getCourseSecondType().equals("1")) {
                    iconImg.setImageResource(R.mipmap.abook_course_icon);
                } else if (rowsBean.getCourseSecondType().equals("2")) {
                    iconImg.setImageResource(R.mipmap.abook_course_jnh_icon);
                } else if (rowsBean.getCourseSecondType().equals("4")) {
                    iconImg.setImageResource(R.mipmap.abook_course_hbk_icon);
                } else if (rowsBean.getCourseSecondType().equals("5")) {
                    iconImg.setImageResource(R.mipmap.abook_course_yxfm_icon);
                } else if (rowsBean.getCourseSecondType().equals("6")) {
                    iconImg.setImageResource(R.mipmap.abook_course_ptzxpxy_icon);
                }else if (rowsBean.getCourseSecondType().equals("8")) {
                    iconImg.setImageResource(R.mipmap.abook_course_fnk_icon);
                }else{
                    // Any courseSecondType not listed above falls back to the same icon as "1".
                    iconImg.setImageResource(R.mipmap.abook_course_icon);
                }
            }



            // These child indexes assume the layout that goodsListItemView builds. Child 0 is the
            // icon and child 1 is the info column. Inside that column, child 0 is the name and
            // child 1 is a price row, whose children 2 and 5 take the unit price and the paid
            // amount. Changing that layout means changing these indexes.
            LinearLayout infoContainer = (LinearLayout) container.getChildAt(1);
            TextView nameTV = (TextView) infoContainer.getChildAt(0);
            nameTV.setText(goodsBean.getGoodsName());

            LinearLayout countAmountContainer = (LinearLayout) infoContainer.getChildAt(1);
            TextView countTV = (TextView) countAmountContainer.getChildAt(2);
            countTV.setText(CommonUtils.formatCount(goodsBean.getGoodsPrice()));

            TextView totalEquealTV = (TextView) countAmountContainer.getChildAt(5);
            totalEquealTV.setText(CommonUtils.formatCount(goodsBean.getPaymentAmount()));
        }
    }

    /**
     * Places the left button within the RelativeLayout bar. When the right button is not visible,
     * the left one is pinned to the parent's end with no right margin. Otherwise it sits just
     * before the right button, using the value TrackingCodes.dpInPixels gives for 12 as its
     * margin. New params replace the old ones on every bind, so rules from a previous order do not
     * linger. Any exception is printed, and the button keeps its earlier params.
     */
    private void layoutHintBelow(TextView tv, TextView belowTV) {
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
            if (null != belowTV && View.VISIBLE != belowTV.getVisibility()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.addRule(RelativeLayout.START_OF, belowTV.getId());
                layoutParams.rightMargin = TrackingCodes.dpInPixels.get(12);
            }
            tv.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the order itself into a single goods entry and stores it as the order's goods list,
     * changing the list item in place. Every bind rebuilds this entry, so any earlier goods list
     * on the bean is replaced.
     */
    private OederListBean.DataListBean.RowsBean wrapSingleGoods(OederListBean.DataListBean.RowsBean rowsBean) {
        if (rowsBean == null) {
            return null;
        }
        List<OederListBean.DataListBean.RowsBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        OederListBean.DataListBean.RowsBean.GoodsListBean goodsBean;
        // Argument order follows the GoodsListBean constructor. The quantity becomes "x" plus
        // buyNums, so 2 gives "x2". For goods type 1 with course type "3" or "6", the name gets a
        // space plus the class address passed through TextHelper.toStationName.
        goodsBean = new OederListBean.DataListBean.RowsBean.GoodsListBean(
                rowsBean.getExchangeContent(),
                rowsBean.getDetailCoverImg(),
                //课程类型为3或6时，名称后添加教室地址
                (1 == rowsBean.getGoodsType() && ("3".equals(rowsBean.getCourseType()) || "6".equals(rowsBean.getCourseType()))) ?
                        rowsBean.getOrderContent() + " " + TextHelper.toStationName(rowsBean.getClassAddress())
                        : rowsBean.getOrderContent(),
                rowsBean.getPayableAmount(),
                "x" + rowsBean.getBuyNums(),
                rowsBean.getStudentName(),
                rowsBean.getPaymentAmount());
        goodsListBeans.add(goodsBean);
        rowsBean.setGoodsList(goodsListBeans);
        return rowsBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, OederListBean.DataListBean.RowsBean rowsBean) {
        if (rowsBean == null) {
            return;
        }
        OrderListItemView itemView = (OrderListItemView) (holder.itemView);
        // While loading, only placeholders are shown, over the listed views and over one goods
        // row, and the method returns before any order data is bound.
        if (loading) {
            Broccoli mControlBroccoli = new Broccoli();
            mControlBroccoli.addPlaceholders(itemView,
                    R.id.order_item_order_time_tv,
                    R.id.order_item_give_ta_tv,
                    R.id.order_item_sign_in_time_tv,
                    R.id.order_item_address_tv,

                    R.id.order_item_btn_rights_tv,
                    R.id.order_item_btn_left_tv,

                    R.id.order_item_more_info_tv,
                    R.id.order_item_order_total_tv,
                    R.id.order_item_order_total_amount_tv,
                    R.id.order_item_order_amt_unit_tv,
                    R.id.order_item_order_actual_pay_tv,
                    R.id.order_item_order_actual_pay_unit_tv,
                    R.id.order_item_order_actual_pay_amount_tv,
                    R.id.order_item_btn_more_tv,
                    R.id.order_item_advdep_hint_tv
            );
            mControlBroccoli.show();
            placeholders.add(mControlBroccoli);

            LinearLayout goodsListContainer = (LinearLayout) holder.getView(R.id.order_item_goods_list_llay);
            // A goods row is added here only to carry the goods placeholders; the next real bind
            // empties the container in bindGoodsList.
            LinearLayout container = ((OrderListItemView) (holder.itemView)).goodsListItemView(goodsListContainer);
            Broccoli goodsListBroccoli = new Broccoli();
            goodsListBroccoli.addPlaceholders(container,
                    R.id.order_item_name_tv,
                    R.id.order_item_goods_img_iv,
                    R.id.order_item_goods_name_tv
            );
            goodsListBroccoli.show();
            placeholders.add(goodsListBroccoli);
            return;
        }

        // Placeholders are removed before real data is set so that they do not cover it.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }

        //订单状态
        TextView giveTaStatusTv = holder.getView(R.id.order_item_give_ta_tv);
        //下单时间
        TextView orderTimeTv = holder.getView(R.id.order_item_order_time_tv);
        //商品列表容器
        LinearLayout goodsListContainer = holder.getView(R.id.order_item_goods_list_llay);

        giveTaStatusTv.setText(rowsBean.getOrderInfo());
        orderTimeTv.setText(rowsBean.getOrderTime());

        // The returned bean is the same object as rowsBean, now with its goods list set, and is
        // not null here because rowsBean was checked above.
        OederListBean.DataListBean.RowsBean wrapOrderBean = wrapSingleGoods(rowsBean);
        bindGoodsList(holder, goodsListContainer, wrapOrderBean, wrapOrderBean.getGoodsList());

        TextView signTimeTv = holder.getView(R.id.order_item_sign_in_time_tv);
        signTimeTv.setVisibility(View.GONE);


        TextView addressTV = holder.getView(R.id.order_item_address_tv);
        addressTV.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon, 0, 0, 0);

        addressTV.setVisibility(View.GONE);
        TextView moreBtnTv = holder.getView(R.id.order_item_btn_more_tv);
        moreBtnTv.setVisibility(View.GONE);
        TextView moreInfoTv = holder.getView(R.id.order_item_more_info_tv);
        moreInfoTv.setVisibility(View.GONE);

        //底部
        TextView orderTotalTv = holder.getView(R.id.order_item_order_total_tv);
        TextView orderAmtUnitTv = holder.getView(R.id.order_item_order_amt_unit_tv);
        TextView orderTotalAmtTv = holder.getView(R.id.order_item_order_total_amount_tv);
        TextView orderActualPayTv = holder.getView(R.id.order_item_order_actual_pay_tv);
        TextView orderActualPayUnitTv = holder.getView(R.id.order_item_order_actual_pay_unit_tv);
        TextView orderActualPayAmtTv = holder.getView(R.id.order_item_order_actual_pay_amount_tv);

        //合计
        orderTotalTv.setVisibility(View.VISIBLE);
        orderTotalAmtTv.setText("--");
        // The total line shows only when payableAmount is non-empty, formatted by
        // CommonUtils.formatCount; otherwise its label, unit and amount are all hidden.
        if (!TextUtils.isEmpty(wrapOrderBean.getPayableAmount())) {
            orderTotalAmtTv.setVisibility(View.VISIBLE);
            orderTotalTv.setVisibility(View.VISIBLE);
            orderAmtUnitTv.setVisibility(View.VISIBLE);
            orderTotalAmtTv.setText(CommonUtils.formatCount(wrapOrderBean.getPayableAmount()));
        } else {
            orderTotalTv.setVisibility(View.GONE);
            orderAmtUnitTv.setVisibility(View.GONE);
            orderTotalAmtTv.setVisibility(View.GONE);
        }

        //实付
        orderActualPayTv.setVisibility(View.VISIBLE);
        orderActualPayAmtTv.setText("--");
        // The paid line uses the same payableAmount test for its visibility but shows
        // paymentAmount as its text.
        if (!TextUtils.isEmpty(wrapOrderBean.getPayableAmount())) {
            orderActualPayAmtTv.setVisibility(View.VISIBLE);
            orderActualPayTv.setVisibility(View.VISIBLE);
            orderActualPayUnitTv.setVisibility(View.VISIBLE);
            orderActualPayAmtTv.setText(CommonUtils.formatCount(wrapOrderBean.getPaymentAmount()));
        } else {
            orderActualPayTv.setVisibility(View.GONE);
            orderActualPayUnitTv.setVisibility(View.GONE);
            orderActualPayAmtTv.setVisibility(View.GONE);
        }

        // The status text color is set on every bind so all recycled rows use the same color.
        giveTaStatusTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));

        //右侧按钮
        bindButtons(holder, wrapOrderBean);
    }

    /**
     * Only stores the flag; no refresh is triggered here.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


}
