/*
 * Builds an order card entirely in code as a rounded white RelativeLayout. It holds a title row
 * with a type label and a time, a vertical goods list, and a bottom block with sign-in time,
 * address, a hidden amount module and a button row, followed by a hidden deposit hint under
 * everything. Every constructor runs init, which stores the context and calls createView once, so
 * all children exist as soon as construction returns. Only goodsListLlay is kept in a field, and
 * the other children are reached through the ids set on them. goodsListItemView appends one goods
 * row to a given list, and the two price helpers split a decimal string into a two-style
 * SpannableString.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 订单列表布局
 */
public class OrderListItemView extends RelativeLayout {
    /**
     * Context saved by init and used to create every child view; it must be set before createView
     * runs, because every child is built from it.
     */
    private Context mContext;

    public OrderListItemView(Context context) {
        super(context);
        init(context);
    }

    public OrderListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors; the context is stored first because createView reads
     * mContext for every view it builds.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the whole tree in one pass. Vertical order inside this card comes only from BELOW
     * rules that chain the title row, goods list, bottom block and hint by id, so these sibling
     * ids must stay unique or the chain breaks. A second call would add a second copy of every
     * child.
     */
    private void createView() {
        //整体布局
        setBackgroundResource(R.drawable.shape_round_white_8);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The margins are the pixel values from TrackingCodes.dpInPixels, as setMargins
        // expects. The bottom margin is 0, so stacked items are separated only by the next item's
        // top margin.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16), 0);
        setLayoutParams(layoutParams);
        setId(R.id.order_list_item);
        //标题栏布局
        RelativeLayout typeTitleLayout = new RelativeLayout(mContext);
        typeTitleLayout.setId(R.id.order_item_type_title_rlay);
        // The space above the title text comes from this top padding, 12 converted to pixels,
        // because the title row gets no top margin.
        typeTitleLayout.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, 0);
        // The 12, 0, 12, 0 margins handed to LayoutParamsUtils match those of the goods list and
        // bottom block, so all three sections share the same side insets.
        addView(typeTitleLayout,
                LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        12, 0, 12, 0));
        //订单类型
        TextView orderTypeTv = new TextView(mContext);
        orderTypeTv.setId(R.id.order_item_give_ta_tv);
        orderTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        orderTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        orderTypeTv.setText("为Ta购买");
        orderTypeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        // With no rules, the type label sits at the top-start corner of the title row.
        typeTitleLayout.addView(orderTypeTv,
                LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //时间
        TextView orderTimeTv = new TextView(mContext);
        orderTimeTv.setId(R.id.order_item_order_time_tv);
        orderTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        orderTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        orderTimeTv.setText("9-9 14:21");
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The time is pinned to the end and bottom of the title row,
        // opposite the type label.
        layoutParams1.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams1.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        typeTitleLayout.addView(orderTimeTv, layoutParams1);
        //物品列表
        goodsListLlay = new LinearLayout(mContext);
        goodsListLlay.setId(R.id.order_item_goods_list_llay);
        goodsListLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams5 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 12, 0, 12, 0);
        // Anchors the list under the title row by id; without this rule it would overlap the title
        // at the top of the card.
        layoutParams5.addRule(BELOW, R.id.order_item_type_title_rlay);
        addView(goodsListLlay, layoutParams5);
        //底部
        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.setId(R.id.order_item_bottom_lay);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setPadding(0, 0, 0, 0);
        LayoutParams layParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 12, 0, 12, 0);
        // Chains the bottom block under the goods list, so it moves down as rows are added to
        // goodsListLlay.
        layParams.addRule(BELOW, R.id.order_item_goods_list_llay);
        addView(bottomLayout, layParams);
        //签到时间
        TextView signTimeTv = new TextView(mContext);
        signTimeTv.setId(R.id.order_item_sign_in_time_tv);
        signTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        signTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        signTimeTv.setText("签到时间: 2021-10-10 13:00");
        bottomLayout.addView(signTimeTv,
                LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        0, 3, 0, 0));
        //地址
        TextView adrTv = new TextView(mContext);
        adrTv.setId(R.id.order_item_address_tv);
        adrTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        adrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        adrTv.setText("示例省 示例市 示例区 示例大厦1栋101");
        adrTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The relative start drawable puts the location icon on the start side, so it flips sides
        // in right-to-left layouts; the compound padding set just before keeps the text clear of
        // the icon.
        adrTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon, 0, 0, 0);
        bottomLayout.addView(adrTv,
                LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        0, 5, 0, 0));
        //MARK-订单金额模块
        RelativeLayout orderMoneyLayout = new RelativeLayout(mContext);
        // Starts GONE, so the vertical bottomLayout gives it no space, and its 10 top and 13
        // bottom margins vanish too until it is made visible.
        orderMoneyLayout.setVisibility(View.GONE);
        orderMoneyLayout.setId(R.id.order_item_order_money_rlay);
        bottomLayout.addView(orderMoneyLayout,
                LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        0, 10, 0, 13));
        // orderMoneyModule fills this layout and relies on it being a RelativeLayout, because its
        // children are placed by relative rules against each other's ids.
        orderMoneyModule(orderMoneyLayout);
        //MARK-按钮布局
        RelativeLayout btnLayout = new RelativeLayout(mContext);
        btnLayout.setId(R.id.order_item_btn_rlay);
        bottomLayout.addView(btnLayout,
                LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        0, 0, 0, 12));
        // A divider one unit high with no rules sits at the top-start of the button row; the
        // buttons' top margins push them below it.
        View view = new View(mContext);
        view.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
        view.setId(R.id.view_line);
        btnLayout.addView(view);
        //右侧按钮
        TextView rightsTv = new TextView(mContext);
        rightsTv.setId(R.id.order_item_btn_rights_tv);
        rightsTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        rightsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightsTv.setText("退款中");
        rightsTv.setGravity(Gravity.CENTER);
        rightsTv.setBackgroundResource(R.drawable.shape_round_cccccc_20);
        rightsTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        RelativeLayout.LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge; the logistics button is placed against this view's id, so it has
        // to keep that id and stay in btnLayout.
        layoutParams3.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams3.addRule(BELOW, -1);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(12);
        btnLayout.addView(rightsTv, layoutParams3);
        //查看物流
        TextView lookLogisticsTv = new TextView(mContext);
        lookLogisticsTv.setId(R.id.order_item_btn_left_tv);
        lookLogisticsTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        lookLogisticsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        lookLogisticsTv.setText("查看物流");
        lookLogisticsTv.setGravity(Gravity.CENTER);
        lookLogisticsTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        lookLogisticsTv.setBackgroundResource(R.mipmap.grey_circular_bead_bg_icon);
        RelativeLayout.LayoutParams layoutParams4 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 0, 12, 0);
        // Puts the logistics button on the start side of the refund button, with the end margin of
        // 12 given to LayoutParamsUtils as the gap between them.
        layoutParams4.addRule(START_OF, R.id.order_item_btn_rights_tv);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(12);
        btnLayout.addView(lookLogisticsTv, layoutParams4);
        //全局支付定金提醒组件

        TextView advDepositHintTv = new TextView(mContext);
        advDepositHintTv.setId(R.id.order_item_advdep_hint_tv);
        RelativeLayout.LayoutParams hintLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        hintLayoutParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        // This is anchored by bottomLayout's id, so the hint sits under the whole bottom block.
        // The negative top margin of TrackingCodes.dpInPixels.get(4) pulls it up into the
        // gap left by the button row's bottom margin.
        hintLayoutParams.addRule(BELOW, bottomLayout.getId());//下面
        hintLayoutParams.topMargin = -TrackingCodes.dpInPixels.get(4);
        hintLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        hintLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(12);
        advDepositHintTv.setLayoutParams(hintLayoutParams);
        advDepositHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // setTextSize with one float is in sp, so this matches the 13 sp given explicitly to the
        // other texts.
        advDepositHintTv.setTextSize(13);
        advDepositHintTv.setText("您已支付定金，请尽快补缴尾款");
        addView(advDepositHintTv);

        //默认不显示
        advDepositHintTv.setVisibility(View.GONE);

    }

    //MARK-订单金额模块
    private void orderMoneyModule(RelativeLayout parent) {
        //运费
        TextView totalAmt = new TextView(mContext);
        // This freight text carries the order_item_btn_more_tv id, and the totals row is anchored
        // BELOW that id, so both must change together.
        totalAmt.setId(R.id.order_item_btn_more_tv);
        totalAmt.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        totalAmt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        totalAmt.setText("运费: ¥12");
        totalAmt.setTypeface(Typeface.SANS_SERIF);
        RelativeLayout.LayoutParams layParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        parent.addView(totalAmt, layParams);
        //应付和实付金额
        LinearLayout totalAmtLayout = new LinearLayout(mContext);
        totalAmtLayout.setOrientation(LinearLayout.HORIZONTAL);
        totalAmtLayout.setId(R.id.order_item_order_total_amount_llay);
        totalAmtLayout.setGravity(15);
        RelativeLayout.LayoutParams layParams2 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);
        layParams2.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        layParams2.addRule(BELOW, R.id.order_item_btn_more_tv);
        // End-aligned under the freight text, so freight and totals share the right edge of the
        // amount block.
        parent.addView(totalAmtLayout, layParams2);
        //应付：
        TextView payableTv = new TextView(mContext);
        payableTv.setId(R.id.order_item_order_total_tv);
        payableTv.setText("应付：");
        payableTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        totalAmtLayout.addView(payableTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //应付金额单位
        TextView payableUnitTv = new TextView(mContext);
        payableUnitTv.setId(R.id.order_item_order_amt_unit_tv);
        payableUnitTv.setText("¥");
        payableUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        totalAmtLayout.addView(payableUnitTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //应付金额
        TextView payableAmount = new TextView(mContext);
        payableAmount.setId(R.id.order_item_order_total_amount_tv);
        payableAmount.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        payableAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableAmount.setText("--");
        totalAmtLayout.addView(payableAmount,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //实付：
        TextView paidTv = new TextView(mContext);
        paidTv.setId(R.id.order_item_order_actual_pay_tv);
        paidTv.setText("实付：");
        paidTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The paid label, unit and amount all use color_eb4035 while the payable group uses
        // color_666666, setting the paid figure apart.
        paidTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        // A start margin of 15 on the paid label is the only gap between the payable group and the
        // paid group in this row.
        totalAmtLayout.addView(paidTv,
                LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        //实付单位
        TextView paidUnitTv = new TextView(mContext);
        paidUnitTv.setId(R.id.order_item_order_actual_pay_unit_tv);
        paidUnitTv.setText("¥");
        paidUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        paidUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        totalAmtLayout.addView(paidUnitTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //实付金额
        TextView paidAmount = new TextView(mContext);
        paidAmount.setId(R.id.order_item_order_actual_pay_amount_tv);
        paidAmount.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        paidAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        paidAmount.setText("--");
        totalAmtLayout.addView(paidAmount,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //更多信息
        TextView moreInfoTv = new TextView(mContext);
        moreInfoTv.setId(R.id.order_item_more_info_tv);
        moreInfoTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        moreInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreInfoTv.setText(R.string.order_more_info);
        RelativeLayout.LayoutParams layParams3 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);
        layParams3.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
        // Pinned to the start and bottom-aligned with the totals row, so the more-info text lines
        // up with the amounts on the opposite side.
        layParams3.addRule(ALIGN_BOTTOM, R.id.order_item_order_total_amount_llay);
        parent.addView(moreInfoTv, layParams3);
    }

    /**
     * Builds one goods row, adds it to the given list and returns it already attached; adding the
     * returned view to another parent makes Android throw IllegalStateException. Every row reuses
     * the same child ids, so findViewById on the card finds only the first row's views, and a
     * specific row's views must be looked up inside the returned row.
     */
    public LinearLayout goodsListItemView(LinearLayout goodsListLlay) {
        LinearLayout goodsItem = new LinearLayout(mContext);
        goodsItem.setOrientation(LinearLayout.HORIZONTAL);
        goodsItem.setGravity(Gravity.CENTER_VERTICAL);
        // Rows are stacked with no margins, so this padding of 12 converted to pixels, top and
        // bottom, gives 24 between the images of neighbouring rows.
        goodsItem.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        goodsListLlay.addView(goodsItem, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //物品图片
        RoundedImagView goodsIv = new RoundedImagView(mContext);
        goodsIv.setId(R.id.order_item_goods_img_iv);
        goodsIv.setBackgroundResource(R.drawable.shape_round_d9d9d9_4);
        goodsIv.setCornerRadius(4);
        goodsIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image gets a fixed square size, and the column beside it asks for MATCH_PARENT
        // height, so LinearLayout stretches the column to the row height, which the image sets
        // whenever it is the taller child.
        goodsItem.addView(goodsIv, LayoutParamsUtils.linearLayoutParamsGravity(90, 90, Gravity.CENTER_VERTICAL));
        //竖排布局
        LinearLayout verticalLayout = new LinearLayout(mContext);
        verticalLayout.setId(R.id.order_item_goods_vllay);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        goodsItem.addView(verticalLayout,
                LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                        Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        //商品名称
        TextView goodsNameTv = new TextView(mContext);
        goodsNameTv.setId(R.id.order_item_goods_name_tv);
        goodsNameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        goodsNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        goodsNameTv.setText("五周年");
        // The name is always two lines tall, even when short, and longer names are cut with an
        // ellipsis at the end.
        goodsNameTv.setLines(2);
        goodsNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        goodsNameTv.setEllipsize(TextUtils.TruncateAt.END);
        // Height 0 with weight 1 gives the name all column height the price row leaves, which
        // pushes the price row to the bottom of the column.
        verticalLayout.addView(goodsNameTv, LayoutParamsUtils.linearLayoutParamsWithWeight(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout priceLayout = new LinearLayout(mContext);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        priceLayout.setGravity(15);
        LinearLayout.LayoutParams lParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);
        // Right gravity places the price row at the right edge of the column rather than under the
        // start of the name.
        lParams.gravity = Gravity.RIGHT;
        verticalLayout.addView(priceLayout, lParams);
        //应付：
        TextView payableTv = new TextView(mContext);
        payableTv.setText("应付：");
        payableTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        priceLayout.addView(payableTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //应付金额单位
        TextView payableUnitTv = new TextView(mContext);
        payableUnitTv.setText("¥");
        payableUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        priceLayout.addView(payableUnitTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //应付金额
        TextView payableAmount = new TextView(mContext);
        payableAmount.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        payableAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        payableAmount.setText("--");
        priceLayout.addView(payableAmount,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //实付：
        TextView paidTv = new TextView(mContext);
        paidTv.setText("实付：");
        paidTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        paidTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        priceLayout.addView(paidTv,
                LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        //实付单位
        TextView paidUnitTv = new TextView(mContext);
        paidUnitTv.setText("¥");
        paidUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        paidUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        priceLayout.addView(paidUnitTv,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //实付金额
        TextView paidAmount = new TextView(mContext);
        paidAmount.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        paidAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        paidAmount.setText("--");
        priceLayout.addView(paidAmount,
                LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        return goodsItem;
    }

    /**
     * Styles the part before the first dot with TextViewTextStyle40 and everything from that dot
     * on with TextViewTextStyle41. For "128.50", components[0] is "128", so sLen is 3 and eLen 6:
     * "128" gets the first style and ".50" the second. Returns null for null or empty input, and
     * also when the try block throws, as for "." alone, where StringUtils.split returns an empty
     * array and components[0] fails.
     */
    public SpannableString totalPriceText(String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            return null;
        }
        try {
            String[] components = StringUtils.split(strValue, ".");
            if (components == null) {
                return null;
            }
            int sLen = components[0].length();
            int eLen = strValue.length();
            SpannableString spannableString = new SpannableString(strValue);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle40), 0, sLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle41), sLen, eLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same split as totalPriceText, but with TextViewTextStyle before the first dot and
     * TextViewTextStyle1 from it on. For "9.9" the ranges are "9" and ".9". With no dot, as in
     * "99", sLen equals eLen, so the second range is empty.
     */
    public SpannableString unitPriceText(String strValue) {

        if (TextUtils.isEmpty(strValue)) {
            return null;
        }
        try {
            String[] components = StringUtils.split(strValue, ".");
            if (components == null) {
                return null;
            }
            int sLen = components[0].length();
            int eLen = strValue.length();
            SpannableString spannable = new SpannableString(strValue);
            spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle), 0, sLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle1), sLen, eLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Assigned by createView during construction, so it is non-null once any constructor returns;
     * rows are added to it through goodsListItemView.
     */
    public LinearLayout goodsListLlay;

}
