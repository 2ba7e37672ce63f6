/*
 * Builds, entirely in code, one card of a shop order list: a title row, a vertical goods list, and
 * a footer with sign-in time, address, freight, amount due and two action buttons. Every
 * constructor goes through init, which stores the context and then calls createView once.
 * createView stacks the three blocks with RelativeLayout BELOW rules keyed on the R.id values it
 * assigns, and hands the money block to orderMoneyModule. goodsListItemView appends one goods row
 * to whatever LinearLayout it is given, such as the public goodsListLlay. totalPriceText and
 * unitPriceText only build styled amount strings and never touch the view tree.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 类：商城订单列表条目
 */
public class ShopOrderListItemView extends RelativeLayout {
    //商品列表
    public LinearLayout goodsListLlay;
    /**
     * Assigned in init before createView runs. Every child view below is constructed with it, so
     * it must be set before any layout is built.
     */
    private Context mContext;

    /**
     * All four constructors end in init, so the card is built the same way whichever one is used.
     * The attrs and style arguments only reach the superclass; nothing here reads them.
     */
    public ShopOrderListItemView(Context context) {
        super(context);
        init(context);
    }

    public ShopOrderListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopOrderListItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShopOrderListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The order matters: mContext has to be stored before createView, because createView reads it
     * for every view it creates.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the card top to bottom: the title block, the goods list BELOW the title, then the
     * footer BELOW the goods list. The footer is a vertical LinearLayout, so its children stack in
     * the order they are added. The R.id values set here are what the RelativeLayout rules refer
     * to.
     */
    private void createView() {
        //全部布局容器
        setBackgroundResource(R.drawable.shape_round_white_8);
        // The card fills its parent's width, and its height wraps whatever the goods list and
        // footer need.
        RelativeLayout.LayoutParams allViewRlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        // The side margins come from index 16 of TrackingCodes.dpInPixels and the top
        // margin from index 8. The bottom margin is 0.
        allViewRlp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),
                TrackingCodes
                .dpInPixels.get(16), 0);
        setLayoutParams(allViewRlp);
        // Gives the card itself a fixed id, distinct from the ids of its children.
        setId(R.id.order_list_item);
        //订单状态区域
        RelativeLayout orderItemTypeTitleRlay = new RelativeLayout(mContext);
        // The goods list's BELOW rule refers to this id, so it must stay on the title block.
        orderItemTypeTitleRlay.setId(R.id.order_item_type_title_rlay);
        // Only top padding, from the value at index 13, so the goods list starts right under the
        // title text.
        orderItemTypeTitleRlay.setPadding(0, TrackingCodes.dpInPixels.get(13), 0, 0);
        // The side margins of 15 passed to the helper are also used by the goods list and the
        // footer, so all three blocks share the same inset.
        addView(orderItemTypeTitleRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 0, 15, 0));
        TextView textView1 = new TextView(mContext);
        textView1.setId(R.id.order_item_give_ta_tv);
        textView1.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setText("为Ta购买");
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        orderItemTypeTitleRlay.addView(textView1, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        TextView textView2 = new TextView(mContext);
        textView2.setId(R.id.order_item_order_time_tv);
        textView2.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Initial text only; the real order time is set later on the view found by
        // order_item_order_time_tv.
        textView2.setText("9-9 14:21");
        RelativeLayout.LayoutParams textView2Rlp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // It puts the order time at the end of the title block, on its bottom edge.
        textView2Rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        textView2Rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        orderItemTypeTitleRlay.addView(textView2, textView2Rlp);
        //商品列表
        goodsListLlay = new LinearLayout(mContext);
        // The footer's BELOW rule points at this id. If the id changed or went missing,
        // RelativeLayout would drop the rule and the footer would overlap the top of the card.
        goodsListLlay.setId(R.id.order_item_goods_list_llay);
        goodsListLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams goodsListLineLayRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams
                .MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        // Anchors the goods list under the title block, so the list's top moves with the title
        // height.
        goodsListLineLayRlp.addRule(RelativeLayout.BELOW, R.id.order_item_type_title_rlay);
        addView(goodsListLlay, goodsListLineLayRlp);
        //下面统一布局体
        LinearLayout allOtherLlay = new LinearLayout(mContext);
        allOtherLlay.setOrientation(LinearLayout.VERTICAL);
        allOtherLlay.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams allOtherLlayRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams
                .MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        // The footer follows the goods list, so adding rows to goodsListLlay pushes the footer
        // down.
        allOtherLlayRlp.addRule(RelativeLayout.BELOW, R.id.order_item_goods_list_llay);
        addView(allOtherLlay, allOtherLlayRlp);
        //签到时间
        TextView signInTimeTv = new TextView(mContext);
        signInTimeTv.setId(R.id.order_item_sign_in_time_tv);
        signInTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        signInTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        signInTimeTv.setText("签到时间：2021-10-10 13:00");
        // The helper receives a top margin of 3 here and 5 for the address below, which sets the
        // vertical gap between these lines.
        allOtherLlay.addView(signInTimeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0, 3, 0, 0));
        //地址
        TextView addressTv = new TextView(mContext);
        addressTv.setId(R.id.order_item_address_tv);
        addressTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        addressTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addressTv.setText("示例省 示例市 示例区 示例路1号101");
        // The value at index 5 is the gap between the location icon and the address text.
        addressTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // A relative (start) drawable, so the icon sits on the text's leading side and switches
        // sides in right-to-left layouts.
        addressTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon, 0, 0, 0);
        allOtherLlay.addView(addressTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        //商品总额
        RelativeLayout orderItemOrderMoneyRlay = new RelativeLayout(mContext);
        orderItemOrderMoneyRlay.setId(R.id.order_item_order_money_rlay);
        // A top margin of 10 and a bottom margin of 13 separate the money block from the address
        // above and the button row below.
        allOtherLlay.addView(orderItemOrderMoneyRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams
                .MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 13));
        //填充订单费用模块布局
        orderMoneyModule(orderItemOrderMoneyRlay);
        //按钮布局
        RelativeLayout orderItemBtnRlay = new RelativeLayout(mContext);
        orderItemBtnRlay.setId(R.id.order_item_btn_rlay);
        // The bottom margin of 13 here is the card's bottom spacing, because the card itself has a
        // bottom margin of 0.
        allOtherLlay.addView(orderItemBtnRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams
                .MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 13));
        //分割线
        View viewLine = new View(mContext);
        // A full-width line with a height of 1. It has no rules, so it sits at the top-start of
        // the button row.
        viewLine.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 1));
        viewLine.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
        viewLine.setId(R.id.view_line);
        // The divider is added first and both buttons get a topMargin from index 12, which leaves
        // space between the line and the buttons.
        orderItemBtnRlay.addView(viewLine);
        //退款按钮
        TextView orderRightTv = new TextView(mContext);
        orderRightTv.setId(R.id.order_item_btn_rights_tv);
        orderRightTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        orderRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Initial label only; callers are expected to replace it by looking up
        // order_item_btn_rights_tv.
        orderRightTv.setText("退款中");
        orderRightTv.setGravity(Gravity.CENTER);
        orderRightTv.setBackgroundResource(R.drawable.shape_round_cccccc_20);
        orderRightTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        RelativeLayout.LayoutParams orderRightTvRlp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pins this button to the end edge. The logistics button is then placed relative to it
        // through its id.
        orderRightTvRlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderRightTvRlp.addRule(RelativeLayout.BELOW, RelativeLayout.TRUE);
        // This top margin, not the divider, is what sets the vertical offset of the buttons within
        // the row.
        orderRightTvRlp.topMargin = TrackingCodes.dpInPixels.get(12);
        orderItemBtnRlay.addView(orderRightTv, orderRightTvRlp);
        //查看物流按钮
        TextView orderLogisticsTv = new TextView(mContext);
        orderLogisticsTv.setId(R.id.order_item_btn_left_tv);
        orderLogisticsTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        orderLogisticsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        orderLogisticsTv.setText("查看物流");
        orderLogisticsTv.setGravity(Gravity.CENTER);
        orderLogisticsTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        // Unlike the refund button, which uses a drawable shape, this background comes from a
        // mipmap image.
        orderLogisticsTv.setBackgroundResource(R.mipmap.grey_circular_bead_bg_icon);
        RelativeLayout.LayoutParams orderLogisticsTvRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 13, 0);
        // Places the logistics button just before the refund button, with an end margin of 13
        // between them. If the refund button is made GONE, RelativeLayout follows that view's own
        // START_OF rule, finds none, and ignores this rule, so the logistics button moves to the
        // start edge.
        orderLogisticsTvRlp.addRule(RelativeLayout.START_OF, R.id.order_item_btn_rights_tv);
        orderLogisticsTvRlp.topMargin = TrackingCodes.dpInPixels.get(12);
        orderItemBtnRlay.addView(orderLogisticsTv, orderLogisticsTvRlp);
    }

    /**
     * Lays out three children in the given RelativeLayout: the freight text at the top end; the
     * amount row BELOW it, also at the end; and a grey label at the start, aligned to the bottom
     * of the amount row. The BELOW and ALIGN_BOTTOM rules depend on the ids order_item_btn_more_tv
     * and order_item_order_total_amount_llay.
     */
    private void orderMoneyModule(RelativeLayout orderItemOrderMoneyRlay) {
        //运费
        TextView freightTv = new TextView(mContext);
        // The amount row's BELOW rule refers to this id, so the id must stay on the freight text.
        freightTv.setId(R.id.order_item_btn_more_tv);
        freightTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        freightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // String concatenation turns the int 12 into text, so the initial value reads "运费：¥12".
        freightTv.setText("运费："+ "\u00A5" +12);
        freightTv.setTypeface(Typeface.SANS_SERIF);
        RelativeLayout.LayoutParams freightTvRlp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        freightTvRlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderItemOrderMoneyRlay.addView(freightTv, freightTvRlp);
        //实付款
        //线性布局 水平
        LinearLayout orderTotalAmtLay = new LinearLayout(mContext);
        orderTotalAmtLay.setOrientation(LinearLayout.HORIZONTAL);
        orderTotalAmtLay.setId(R.id.order_item_order_total_amount_llay);
        orderTotalAmtLay.setGravity(15);
        RelativeLayout.LayoutParams orderTotalAmtLayRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0,5, 0, 0);
        orderTotalAmtLayRlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Puts the amount row under the freight text. The helper above adds a top margin of 5
        // between them.
        orderTotalAmtLayRlp.addRule(RelativeLayout.BELOW, R.id.order_item_btn_more_tv);
        orderItemOrderMoneyRlay.addView(orderTotalAmtLay, orderTotalAmtLayRlp);

        // The label, the currency sign and the number sit side by side in the horizontal row. Each
        // one gets CENTER_VERTICAL, so all three line up even if their sizes differ.
        TextView totalPriceTv = new TextView(mContext);
        totalPriceTv.setId(R.id.order_item_order_total_tv);
        totalPriceTv.setText("应付金额：");
        totalPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        totalPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPriceTv.setTextColor(mContext.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams totalPriceTvLp = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        orderTotalAmtLay.addView(totalPriceTv, totalPriceTvLp);

        TextView totalPriceTvUnit = new TextView(mContext);
        totalPriceTvUnit.setId(R.id.order_item_order_amt_unit_tv);
        totalPriceTvUnit.setText("¥");
        totalPriceTvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        totalPriceTvUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPriceTvUnit.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        LinearLayout.LayoutParams totalPriceUnitTv = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        orderTotalAmtLay.addView(totalPriceTvUnit, totalPriceUnitTv);

        TextView totalPriceNumTv = new TextView(mContext);
        totalPriceNumTv.setId(R.id.order_item_order_total_amount_tv);
        totalPriceNumTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        totalPriceNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        totalPriceNumTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // "--" is what the row shows until a caller sets a real amount on
        // order_item_order_total_amount_tv.
        totalPriceNumTv.setText("--");
        LinearLayout.LayoutParams totalPriceNumTvLp = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        orderTotalAmtLay.addView(totalPriceNumTv, totalPriceNumTvLp);

        TextView paidTv = new TextView(mContext);
        paidTv.setId(R.id.order_item_more_info_tv);
        paidTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        paidTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The text comes from the string resource order_more_info, not from a literal.
        paidTv.setText(R.string.order_more_info);
        RelativeLayout.LayoutParams paidTvRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,0,5, 0, 0);
        paidTvRlp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // ALIGN_BOTTOM to the amount row, combined with ALIGN_PARENT_START, puts this label on the
        // opposite side of the row with the same bottom edge. The top margin of 5 passed above
        // matches the amount row's margin.
        paidTvRlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.order_item_order_total_amount_llay);
        orderItemOrderMoneyRlay.addView(paidTv, paidTvRlp);
    }

    /**
     * 功能点：平台商品--展示层
     */
    public LinearLayout goodsListItemView(LinearLayout itemGoodsModule) {
        //平台商品布局
        LinearLayout itemGoodsModuleLl = new LinearLayout(mContext);
        // The row is appended to itemGoodsModule right away, then filled with the image and a text
        // column, and finally returned. Each call adds a new row that reuses the same child ids.
        // Look up children through the returned row: findViewById on the whole card returns the
        // first match in depth-first order, which belongs to the first row.
        itemGoodsModuleLl.setOrientation(LinearLayout.HORIZONTAL);
        itemGoodsModuleLl.setGravity(Gravity.CENTER_VERTICAL);
        // Top and bottom padding from the value at index 8 separate consecutive rows.
        itemGoodsModuleLl.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        itemGoodsModule.addView(itemGoodsModuleLl, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        //商品图片
        RoundedImagView orderItemGoodsImgIv = new RoundedImagView(mContext);
        orderItemGoodsImgIv.setId(R.id.order_item_goods_img_iv);
        orderItemGoodsImgIv.setBackgroundResource(R.drawable.shape_round_d9d9d9_4);
        orderItemGoodsImgIv.setCornerRadius(4);
        orderItemGoodsImgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image gets a fixed 90 by 90 size from the helper and is centered vertically.
        // CENTER_CROP fills that box, and the corner radius of 4 rounds it. No image source is set
        // here.
        itemGoodsModuleLl.addView(orderItemGoodsImgIv, LayoutParamsUtils.linearLayoutParamsGravity(90, 90, Gravity.CENTER_VERTICAL));
        //商品文字介绍和金额纵型线性布局
        LinearLayout orderItemGoodsVlLay = new LinearLayout(mContext);
        orderItemGoodsVlLay.setId(R.id.order_item_goods_vllay);
        orderItemGoodsVlLay.setOrientation(LinearLayout.VERTICAL);

        // Height MATCH_PARENT lets the column span the row. The start margin of 15 separates it
        // from the image.
        itemGoodsModuleLl.addView(orderItemGoodsVlLay,
                LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        //商品名称
        TextView orderItemGoodsNameTv = new TextView(mContext);
        orderItemGoodsNameTv.setId(R.id.order_item_goods_name_tv);
        orderItemGoodsNameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        orderItemGoodsNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        orderItemGoodsNameTv.setText("五周年");
        orderItemGoodsNameTv.setLines(2);
        orderItemGoodsNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        orderItemGoodsNameTv.setEllipsize(TextUtils.TruncateAt.END);
        // A height of 0 with weight 1 gives the name whatever column height the price block and
        // tag leave over. setLines(2) with an END ellipsis keeps long names to two lines ending in
        // an ellipsis.
        orderItemGoodsVlLay.addView(orderItemGoodsNameTv, LayoutParamsUtils.linearLayoutParamsWithWeight(LayoutParams.MATCH_PARENT,
                0, 1.0f));

        //价钱模块
        RelativeLayout orderItemGoodsPriceRl = new RelativeLayout(mContext);
        // Inside the price block, the unit sits at the start, the value sits just after it (END_OF
        // the unit's id), and the count is pinned to the end. All three are centered vertically.
        orderItemGoodsVlLay.addView(orderItemGoodsPriceRl, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        //单位
        TextView orderItemGoodsPriceUnitTv = new TextView(mContext);
        orderItemGoodsPriceUnitTv.setId(R.id.order_item_goods_price_unit_tv);
        orderItemGoodsPriceUnitTv.setText("¥");
        orderItemGoodsPriceUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        orderItemGoodsPriceUnitTv.setTypeface(RippleUtils.secondaryTypeface);
        orderItemGoodsPriceUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        RelativeLayout.LayoutParams orderItemGoodsPriceUnitRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 1);
        orderItemGoodsPriceUnitRlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderItemGoodsPriceRl.addView(orderItemGoodsPriceUnitTv, orderItemGoodsPriceUnitRlp);
        //价格
        TextView orderItemGoodsPriceValueTv = new TextView(mContext);
        orderItemGoodsPriceValueTv.setId(R.id.order_item_goods_price_tv);
        orderItemGoodsPriceValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        orderItemGoodsPriceValueTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // No initial text: the value stays blank until a caller sets a price on
        // order_item_goods_price_tv.
        RelativeLayout.LayoutParams orderItemGoodsPriceValueRlp = LayoutParamsUtils.relativeLayoutParamsSize
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        orderItemGoodsPriceValueRlp.addRule(RelativeLayout.END_OF, R.id.order_item_goods_price_unit_tv);
        orderItemGoodsPriceValueRlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderItemGoodsPriceRl.addView(orderItemGoodsPriceValueTv, orderItemGoodsPriceValueRlp);
        //商品数量
        TextView orderItemGoodsCountTv = new TextView(mContext);
        orderItemGoodsCountTv.setId(R.id.order_item_goods_count_tv);
        orderItemGoodsCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        orderItemGoodsCountTv.setText("");
        // Starts GONE with empty text, so a caller that shows a count has to set both the text and
        // the visibility.
        orderItemGoodsCountTv.setVisibility(View.GONE);
        orderItemGoodsCountTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        RelativeLayout.LayoutParams orderItemGoodsCountRlp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        orderItemGoodsCountRlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderItemGoodsCountRlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderItemGoodsPriceRl.addView(orderItemGoodsCountTv, orderItemGoodsCountRlp);
        //签到代表标签
        TextView orderItemNameTv = new TextView(mContext);
        orderItemNameTv.setId(R.id.order_item_name_tv);
        orderItemNameTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        orderItemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        orderItemNameTv.setBackgroundResource(R.mipmap.grey_bg_icon);
        orderItemNameTv.setGravity(Gravity.CENTER);
        orderItemNameTv.setText("张三");
        // Also starts GONE, so the tag takes no space unless a caller makes it visible.
        orderItemNameTv.setVisibility(View.GONE);
        orderItemNameTv.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        orderItemGoodsVlLay.addView(orderItemNameTv, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams
                .WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 2, 0, 0));
        return itemGoodsModuleLl;
    }

    //得到商品总价格span
    public SpannableString totalPriceText(String totalMoney) {
        // Returns null for null or empty input. For "128.50", split gives ["128","50"] and i = 3,
        // so TextViewTextStyle40 covers "128" (0 to 3) and TextViewTextStyle41 covers ".50" (3 to
        // 6). The decimal point therefore takes the second style.
        if (TextUtils.isEmpty(totalMoney)){
            return null;
        }
        SpannableString ss;
        try {
            // StringUtils.split treats runs of separators as one and drops empty tokens. So "1..5"
            // gives ["1","5"], and "." gives an empty array, which makes split[0] throw and the
            // method return null.
            String[] split = StringUtils.split(totalMoney, ".");
            if (split == null){
                return null;
            }
            // i is the length of the text before the first "." and is where the style changes.
            // With no "." at all, as in "128", i equals the length and the second span's range is
            // 3 to 3, which is empty.
            int i = split[0].length();
            ss = new SpannableString(totalMoney);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle40), 0, i, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE); //设置大小和颜色
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle41), i, totalMoney.length(),Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE); //设置大小和颜色
            return ss;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    //得到单位价格span
    public SpannableString unitPriceText(String unitMoney) {
        // Same algorithm as totalPriceText, but with TextViewTextStyle for the integer part and
        // TextViewTextStyle1 for the rest. For "9.90", i = 1: "9" gets the first style and ".90"
        // (1 to 4) gets the second.
        if (TextUtils.isEmpty(unitMoney)){
            return null;
        }
        SpannableString ss;
        try {
            String[] split = StringUtils.split(unitMoney, ".");
            if (split == null){
                return null;
            }
            // As in totalPriceText, i is the length of the text before the first "." and marks
            // where the first style ends and the second begins.
            int i = split[0].length();
            ss = new SpannableString(unitMoney);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle), 0,
                    i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置大小和颜色
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style
                    .TextViewTextStyle1), i, unitMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
