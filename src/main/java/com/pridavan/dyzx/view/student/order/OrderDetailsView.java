/*
 * Builds the whole order-details screen in code: a pull-to-refresh scroll area sits above a bottom
 * bar of two buttons, with a thin divider line between them. Every constructor calls init, which
 * stores the context and runs createView. createView builds the cards of the scrolling column and
 * ends by calling advDepLay, which appends the deposit and final-payment card. Views that need
 * data are public fields, and several start GONE or hold "¥--" placeholders, so code outside this
 * class fills and shows them. goodsInfoItem and orderInfoItem return new rows that are not
 * attached to any parent and do not touch the fields.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class OrderDetailsView extends RelativeLayout {

    /**
     * Wraps the scrolling content. It is laid out above the bottom bar through that bar's id, not
     * through a reference to the bar.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Horizontal bar holding leftBtnTv and rightBtnTv, pinned to the bottom of this view. It
     * starts GONE, so the buttons stay hidden until something outside this class shows the bar.
     */
    public LinearLayout bottomLay;
    /**
     * Card holding the order-number label, the order number and the copy text.
     */
    public RelativeLayout orderNoRlay;
    /**
     * Divider placed directly above the bottom bar. It starts GONE, independently of bottomLay.
     */
    public View linev;
    /**
     * 父部局
     */
    public LinearLayout parentLlay;
    /**
     * 商品或服务信息
     */
    public LinearLayout goodsInfoLlay;
    /**
     * 订单商品
     */
    public LinearLayout orderItemLlay;
    /**
     * 定金
     */
    public LinearLayout advDepLlay;
    /**
     * 定金金额
     */
    public TextView adPriceTv;
    /**
     * 尾款
     */
    public TextView fpTitleTv,fpPriceTv;
    /**
     * finalPayDot and finalPayLine form the grey dot and connector of the final-payment step in
     * the deposit card.
     */
    public View finalPayLine,finalPayDot;
    /**
     * Row under the final-payment step holding the fixed hint text and the hidden fpHintPriceTv.
     */
    public LinearLayout hintLlay;
    public TextView fpHintTv,fpHintPriceTv;
    /**
     * 订单总金额
     */
    public TextView orderAmountTv;
    /**
     * Vertical container placed after the order-total row in the first card. It is created empty,
     * and only code outside this class adds rows to it.
     */
    public LinearLayout actualPayMoneyItemLlay;
    /**
     * 实付总金额与订单号
     */
    public TextView refndAmountTv, servicePrTv, orderNoTv;
    /**
     * 底部按钮
     */
    public TextView leftBtnTv, rightBtnTv;
    /**
     * Kept from init so that createView, advDepLay and the two row builders can create views and
     * resolve colours without taking a context parameter.
     */
    private Context mContext;

    public OrderDetailsView(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this once, after super, so each instance builds its own child tree
     * exactly one time.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Order matters only inside each container: addView order decides the vertical order of the
     * cards in parentLlay. Cross-view rules such as ABOVE refer to ids, which RelativeLayout
     * resolves at measure time.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.order_details_ll_bottom);
        refreshLayout.setLayoutParams(params);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);
        linev = new View(mContext);
        linev.setId(R.id.order_details_bottom_line_v);
        // Full width, with a height equal to whatever ScreenUtils2.dp2px returns for 0.5.
        RelativeLayout.LayoutParams linevParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(mContext, 0.5f));
        // Uses the same ABOVE rule as the refresh layout, so when the line is shown it sits in the
        // band between the scroll area and the button bar.
        linevParams.addRule(RelativeLayout.ABOVE, R.id.order_details_ll_bottom);
        linev.setLayoutParams(linevParams);
        linev.setVisibility(GONE);
        linev.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fefefe));
        addView(linev);
        bottomLay = new LinearLayout(mContext);
        bottomLay.setOrientation(LinearLayout.HORIZONTAL);
        bottomLay.setId(R.id.order_details_ll_bottom);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Together with the ABOVE rules at 108 and 117, this pins the bar to the bottom and stacks
        // everything else above it.
        params2.addRule(ALIGN_PARENT_BOTTOM);
        bottomLay.setLayoutParams(params2);
        bottomLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The values read from dpInPixels go straight to setPadding, which takes pixels.
        bottomLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20));
        bottomLay.setVisibility(GONE);
        addView(bottomLay);
        leftBtnTv = new TextView(mContext);
        // Both buttons have width 0 plus a weight, so the bar's free width is split 1:2. For
        // example, with 308px of inner width and an 8px right margin on this button, the left
        // button gets 100px and the right button gets 200px.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0,
                TrackingCodes.dpInPixels.get(40));
        params3.rightMargin = TrackingCodes.dpInPixels.get(8);
        params3.weight = 1;
        leftBtnTv.setLayoutParams(params3);
        leftBtnTv.setBackgroundResource(R.drawable.shape_round_color_cccccc_50);
        leftBtnTv.setText("申请退定金");
        // The one-argument setTextSize is interpreted in SP, the same unit as the explicit
        // COMPLEX_UNIT_SP calls elsewhere.
        leftBtnTv.setTextSize(14);
        leftBtnTv.setTextColor(getResources().getColor(R.color.color_666666));
        leftBtnTv.setGravity(Gravity.CENTER);
        bottomLay.addView(leftBtnTv);
        rightBtnTv = new TextView(mContext);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0,
                TrackingCodes.dpInPixels.get(40));
        params4.weight = 2;
        rightBtnTv.setLayoutParams(params4);
        rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        rightBtnTv.setText("申请退款");
        rightBtnTv.setTextSize(14);
        rightBtnTv.setTextColor(getResources().getColor(R.color.white));
        rightBtnTv.setGravity(Gravity.CENTER);
        bottomLay.addView(rightBtnTv);
        // This single child is the content of refreshLayout. It holds only the NestedScrollView,
        // which lets the scroll area fill the refresh layout.
        final RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);
        final NestedScrollView scrollView = new NestedScrollView(mContext);
        // Turns off the scroll view's own edge over-scroll effect inside the refresh layout.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The bottom padding is 0, while the left, top and right padding use the same looked-up
        // value for 16.
        scrollView.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        relativeLayout.addView(scrollView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The scroll view holds only this vertical column. Every card below is added to it, and
        // their order here is the order on screen.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.refund_sure_btn_tv); // 在按钮上方
        scrollView.addView(parentLlay, params);
        // First white rounded card. From top to bottom it holds the goods-info row, then the item
        // list, a divider, the order-total row and the actual-payment container.
        final LinearLayout divLayout = new LinearLayout(mContext);
        divLayout.setBackgroundResource(R.drawable.shape_round_white_8);
        divLayout.setOrientation(LinearLayout.VERTICAL);
        divLayout.setLayoutParams(LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLlay.addView(divLayout);
        // Horizontal and empty here. Its content comes from outside this class, for example a row
        // returned by goodsInfoItem.
        goodsInfoLlay = new LinearLayout(mContext);
        goodsInfoLlay.setOrientation(LinearLayout.HORIZONTAL);
        goodsInfoLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(11),
                TrackingCodes.dpInPixels.get(8), 0);
        divLayout.addView(goodsInfoLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        // Local padded wrapper. It sets the inner 12-unit side padding shared by the item list,
        // the divider and the total row, so none of them pads itself.
        LinearLayout orderItemLayout = new LinearLayout(mContext);
        orderItemLayout.setOrientation(LinearLayout.VERTICAL);
        orderItemLayout.setPadding(
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        divLayout.addView(orderItemLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Public and left empty here, so its rows are added from outside this class.
        orderItemLlay = new LinearLayout(mContext);
        orderItemLlay.setOrientation(LinearLayout.VERTICAL);
        orderItemLayout.addView(orderItemLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Divider with height 1 and a top margin of 8 that separates the item list from the
        // order-total row.
        View v2 = new View(mContext);
        v2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        orderItemLayout.addView(v2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 8, 0, 0));
        // Total row: the label is vertically centred at the start, and the "¥" plus the amount are
        // grouped in linearLayout3 at the end through ALIGN_PARENT_END.
        RelativeLayout totalMoneyLay = new RelativeLayout(mContext);
        totalMoneyLay.setGravity(Gravity.CENTER_VERTICAL);
        orderItemLayout.addView(totalMoneyLay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 12, 0, 0));

        TextView totalMoneyTv = new TextView(mContext);
        totalMoneyTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        totalMoneyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        totalMoneyTv.setText(R.string.order_details_total_money);
        RelativeLayout.LayoutParams totalMoneyPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalMoneyPar.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        totalMoneyLay.addView(totalMoneyTv, totalMoneyPar);
        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        totalMoneyPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalMoneyPar.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        totalMoneyPar.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        totalMoneyLay.addView(linearLayout3, totalMoneyPar);
        TextView rmbTv1 = new TextView(mContext);
        rmbTv1.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
        rmbTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rmbTv1.setText("¥");
        rmbTv1.setTypeface(Typeface.SANS_SERIF);
        linearLayout3.addView(rmbTv1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Despite the field name, this view carries the id R.id.refund_amount_tv. Code that looks
        // it up by id must use that id.
        orderAmountTv = new TextView(mContext);
        orderAmountTv.setId(R.id.refund_amount_tv);
        orderAmountTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        orderAmountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams orderAmountTvPar = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(orderAmountTv, orderAmountTvPar);
        // Added after the total row inside orderItemLayout, so anything put in it appears below
        // the total.
        actualPayMoneyItemLlay = new LinearLayout(mContext);
        actualPayMoneyItemLlay.setOrientation(LinearLayout.VERTICAL);
        orderItemLayout.addView(actualPayMoneyItemLlay, LayoutParamsUtils.linearLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Second card, showing the actually-paid amount. The label is at the start and a larger
        // red "¥" plus a bold amount are at the end.
        LinearLayout linearLayout4 = new LinearLayout(mContext);
        linearLayout4.setOrientation(LinearLayout.VERTICAL);
        linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout4.setBackgroundResource(R.drawable.shape_round_white_8);
        linearLayout4.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(linearLayout4, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));
        final RelativeLayout rL1 = new RelativeLayout(mContext);
        rL1.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout4.addView(rL1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, 0, 0));
        final TextView jfzfTv = new TextView(mContext);
        jfzfTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        jfzfTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        jfzfTv.setText(R.string.order_details_total_ap_money);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rL1.addView(jfzfTv, params);
        final LinearLayout linearLayout6 = new LinearLayout(mContext);
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rL1.addView(linearLayout6, params);
        final TextView rmbTv2 = new TextView(mContext);
        rmbTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
        rmbTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rmbTv2.setText("¥");
        rmbTv2.setTypeface(Typeface.SANS_SERIF);
        linearLayout6.addView(rmbTv2, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The paid amount goes here. This field carries the id R.id.order_details_amount_tv, not
        // the refund_amount_tv id used by orderAmountTv.
        refndAmountTv = new TextView(mContext);
        refndAmountTv.setId(R.id.order_details_amount_tv);
        refndAmountTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refndAmountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        refndAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        final LinearLayout.LayoutParams layoutParams7 = LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout6.addView(refndAmountTv, layoutParams7);
        // Third card. Its row is centred vertically, with padding only on the left and right, so
        // its fixed height, not padding, sets how tall it is.
        orderNoRlay = new RelativeLayout(mContext);
        orderNoRlay.setGravity(Gravity.CENTER_VERTICAL);
        orderNoRlay.setBackgroundResource(R.drawable.shape_round_white_8);
        orderNoRlay.setPadding(TrackingCodes.dpInPixels.get(12), 0,
                TrackingCodes.dpInPixels.get(12), 0);
        parentLlay.addView(orderNoRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                46, 0, 16, 0, 0));
        // Despite the field name, this view only shows the order-number label string. The number
        // itself goes into orderNoTv.
        servicePrTv = new TextView(mContext);
        servicePrTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        servicePrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        servicePrTv.setText(R.string.order_details_total_order_no);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderNoRlay.addView(servicePrTv, params);
        TextView copyTv = new TextView(mContext);
        copyTv.setId(R.id.order_details_orderno_copy_tv);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, 15);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.leftMargin = TrackingCodes.dpInPixels.get(5);
        copyTv.setText("复制");
        copyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        copyTv.setTextSize(14);
        // Draws the copy icon at the left of the text, with a gap equal to ScreenUtils2.dp2px(2).
        copyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
        copyTv.setCompoundDrawablePadding(ScreenUtils2.dp2px(mContext, 2));
        orderNoRlay.addView(copyTv, params);
        // Holds the order number. It is placed just left of the copy text, which is pinned to the
        // end, so a long number grows leftward toward the label.
        orderNoTv = new TextView(mContext);
        orderNoTv.setId(R.id.order_details_orderno_tv);
        orderNoTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        orderNoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.LEFT_OF, R.id.order_details_orderno_copy_tv);
        orderNoRlay.addView(orderNoTv, params);
        // Called last so that the deposit card is appended after the order-number card and ends up
        // at the bottom of the scrolling column.
        advDepLay();
    }

    /**
     * Builds a hidden card that draws two payment steps as a small timeline. Each step is a dot, a
     * title and a price right-aligned by weight, and the steps are joined by short vertical lines
     * that RelativeLayout places over the rows.
     */
    private void advDepLay() {
        advDepLlay = new LinearLayout(mContext);
        advDepLlay.setOrientation(LinearLayout.VERTICAL);
        advDepLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        advDepLlay.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(advDepLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));
        // The card is hidden from the start. Code outside this class must make it VISIBLE after
        // filling adPriceTv, fpPriceTv and the hint.
        advDepLlay.setVisibility(GONE);

        // A RelativeLayout lets badLineV overlap the content row. Because the line is added after
        // the row, it is drawn on top of it.
        final RelativeLayout badRow = new RelativeLayout(mContext);
        badRow.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        advDepLlay.addView(badRow);
        final LinearLayout badContentRow = new LinearLayout(mContext);
        badContentRow.setOrientation(LinearLayout.HORIZONTAL);
        badContentRow.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        badContentRow.setGravity(Gravity.CENTER_VERTICAL);
        badRow.addView(badContentRow);
        final View badV = new View(mContext);
        badV.setLayoutParams(LayoutParamsUtils.linearLayoutParams(8, 8));
        badV.setBackgroundResource(R.drawable.shape_f92c1b_circle);
        badContentRow.addView(badV);
        final TextView badTitleTv = new TextView(mContext);
        badTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        badTitleTv.setTextSize(14);
        badTitleTv.setText(R.string.order_details_bad_text);
        LinearLayout.LayoutParams layoutParams7 =
                LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.leftMargin = TrackingCodes.dpInPixels.get(8);
        badContentRow.addView(badTitleTv, layoutParams7);
        adPriceTv = new TextView(mContext);
        adPriceTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        adPriceTv.setTextSize(16);
        adPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        adPriceTv.setText("¥--");
        adPriceTv.setGravity(Gravity.RIGHT);
        // Width 0 with weight 1 makes the price take all space left after the dot and title.
        // Together with Gravity.RIGHT, this pushes the amount to the card's end.
        layoutParams7 =
                LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        badContentRow.addView(adPriceTv, layoutParams7);
        // Connector running down from the red dot. A 14-unit top margin starts it below the dot,
        // and it extends past the row into the gap before the next step.
        final View badLineV = new View(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(mContext,
                1.4f), ScreenUtils2.dp2px(mContext, 15));
        // A left margin of 3.3 plus half of the 1.4 width puts the line's centre at 4. If the
        // dot's 8 is in the same units, that is the dot's centre.
        params.leftMargin = ScreenUtils2.dp2px(mContext, 3.3f);
        params.topMargin =
                TrackingCodes.dpInPixels.get(14);
        badLineV.setLayoutParams(params);
        badLineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        badRow.addView(badLineV);

        final RelativeLayout finalRow = new RelativeLayout(mContext);
        finalRow.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        advDepLlay.addView(finalRow);
        final LinearLayout finalContentRow = new LinearLayout(mContext);
        finalContentRow.setOrientation(LinearLayout.HORIZONTAL);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This top margin is the gap between the two steps. finalPayLine starts at the top of
        // finalRow, so it fills this gap and links the connector from the red dot to the grey dot.
        params.topMargin =
                TrackingCodes.dpInPixels.get(8);
        finalContentRow.setLayoutParams(params);
        finalContentRow.setGravity(Gravity.CENTER_VERTICAL);
        finalRow.addView(finalContentRow);
        finalPayDot = new View(mContext);
        layoutParams7 = LayoutParamsUtils.linearLayoutParams(8, 8);
        finalPayDot.setLayoutParams(layoutParams7);
        finalPayDot.setBackgroundResource(R.drawable.shape_cdcdcd_circle);
        finalContentRow.addView(finalPayDot);
        fpTitleTv = new TextView(mContext);
        fpTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        fpTitleTv.setTextSize(14);
        fpTitleTv.setText(R.string.order_details_fp_text);
        layoutParams7 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.leftMargin =
                TrackingCodes.dpInPixels.get(8);
        finalContentRow.addView(fpTitleTv, layoutParams7);
        fpPriceTv = new TextView(mContext);
        fpPriceTv.setTextColor(mContext.getResources().getColor(R.color.black));
        fpPriceTv.setTextSize(16);
        fpPriceTv.setText("¥--");
        fpPriceTv.setGravity(Gravity.RIGHT);
        fpPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutParams7 = LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1);
        finalContentRow.addView(fpPriceTv, layoutParams7);
        // Grey segment with no top margin, so it begins at the top of finalRow and continues the
        // red connector down to finalPayDot.
        finalPayLine = new View(mContext);
        params = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(mContext, 1.4f),
                ScreenUtils2.dp2px(mContext, 15));
        params.leftMargin = ScreenUtils2.dp2px(mContext, 3.3f);
        finalPayLine.setLayoutParams(params);
        finalPayLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_cdcdcd));
        finalRow.addView(finalPayLine);
        hintLlay = new LinearLayout(mContext);
        hintLlay.setOrientation(LinearLayout.HORIZONTAL);
        // hintLlay is indented 16 from the card's left padding, so the hint text lines up under
        // the step titles rather than under the dots.
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin =
                TrackingCodes.dpInPixels.get(3);
        params.leftMargin =
                TrackingCodes.dpInPixels.get(16);
        hintLlay.setLayoutParams(params);
        hintLlay.setGravity(Gravity.CENTER_VERTICAL);
        advDepLlay.addView(hintLlay);
        fpHintTv = new TextView(mContext);
        fpHintTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        fpHintTv.setTextSize(12);
        fpHintTv.setText("您已支付定金，请尽快补缴尾款");
        layoutParams7 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLlay.addView(fpHintTv, layoutParams7);
        fpHintPriceTv = new TextView(mContext);
        fpHintPriceTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        fpHintPriceTv.setTextSize(12);
        fpHintPriceTv.setText("¥--");
        fpHintPriceTv.setGravity(Gravity.RIGHT);
        layoutParams7 = LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1);
        hintLlay.addView(fpHintPriceTv, layoutParams7);
        // Only the fixed hint sentence shows at first. The amount after it stays GONE until it is
        // made visible.
        fpHintPriceTv.setVisibility(GONE);
    }

    public void setiSetOnClickListener() {

    }

    /**
     * Returns a new horizontal row: a 90 by 90 rounded image, then a column with the title capped
     * at two lines and ending in an ellipsis. The caller must add the row to a parent, such as
     * goodsInfoLlay. The image is chosen from status first and then from one more argument,
     * depending on status.
     */
    public LinearLayout goodsInfoItem(
            String logoId,
            String title, // 课程名称
            String statuTitle,
            String status,
            String goodsLbl,
            String goodsNum,
            String goodsAmount,
            String refund_content_id) {
        LinearLayout body1LLay1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(20));

        body1LLay1.setLayoutParams(param);
        body1LLay1.setOrientation(LinearLayout.HORIZONTAL);
        body1LLay1.setGravity(Gravity.CENTER_VERTICAL);
        final RoundedImagView imgIv = new RoundedImagView(mContext);
        // Every row built here gets this same id, so looking it up by id from a parent holding
        // several rows finds only one of them.
        imgIv.setId(R.id.mine_course_img_iv);
        imgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        imgIv.setCornerRadius(3);
        body1LLay1.addView(imgIv, LayoutParamsUtils.linearLayoutParams(90, 90));
        // 按订单类型选择图标
        if (TextUtils.equals("2", status)) {//付费卡
            imgIv.setImageResource(R.mipmap.course_card_icon);

        } else if (TextUtils.equals("3", status)) {//权益卡
            // With status "3", the second check is on statuTitle. Only "3" gives
            // course_order_icon, and any other value, null included, gives course_equity_icon.
            if (TextUtils.equals("3", statuTitle)) {
                imgIv.setImageResource(R.mipmap.course_order_icon);
            } else {
                imgIv.setImageResource(R.mipmap.course_equity_icon);
            }
        } else if (TextUtils.equals("4", status)) {
            imgIv.setImageResource(R.mipmap.apply_exam_cost_icon);
        } else if (TextUtils.equals("5", status) || TextUtils.equals("6", status)) {//服务订单
            imgIv.setImageResource(R.mipmap.consu_service);
        }
        else if (TextUtils.equals("1", status)) {
            // With status "1", goodsNum picks the icon. For example, "4" gives camp_icon and "6"
            // gives abook_course_icon. A value outside 1, 3, 4, 5 and 6, such as "2", sets no
            // image.
            if (!TextUtils.isEmpty(goodsNum) && TextUtils.equals("1", goodsNum)) {//线下课
                imgIv.setImageResource(R.mipmap.offline_course_icon);
            } else if (!TextUtils.isEmpty(goodsNum) && TextUtils.equals("4", goodsNum)) {//训练营
                imgIv.setImageResource(R.mipmap.camp_icon);
            } else if (!TextUtils.isEmpty(goodsNum) && TextUtils.equals("5", goodsNum)) {//专业课程
                imgIv.setImageResource(R.mipmap.specialty_course_icon);
            } else if (!TextUtils.isEmpty(goodsNum) && TextUtils.equals("3", goodsNum)) {
                imgIv.setImageResource(R.mipmap.alove_course_icon);
            } else if (!TextUtils.isEmpty(goodsNum) && TextUtils.equals("6", goodsNum)) {
                imgIv.setImageResource(R.mipmap.abook_course_icon);
            }
        }
        else if (TextUtils.equals("7", status)) {
            // With status "7", goodsLbl "1" gives course_card_icon, and every other value gives
            // course_equity_icon.
            if (TextUtils.equals("1", goodsLbl)) {
                imgIv.setImageResource(R.mipmap.course_card_icon);
            } else {
                imgIv.setImageResource(R.mipmap.course_equity_icon);
            }
        } else if (TextUtils.equals("8", status)) {
            // Here equals is called on refund_content_id itself, so callers passing status "8"
            // must supply a non-null value. Unmatched codes such as "3" or "7" fall through to
            // abook_course_icon.
            if (refund_content_id.equals("1")) {
                imgIv.setImageResource(R.mipmap.abook_course_icon);
            } else if (refund_content_id.equals("2")) {
                imgIv.setImageResource(R.mipmap.abook_course_jnh_icon);
            } else if (refund_content_id.equals("4")) {// 黑板课
                imgIv.setImageResource(R.mipmap.abook_course_hbk_icon);
            } else if (refund_content_id.equals("5")) {
                imgIv.setImageResource(R.mipmap.abook_course_yxfm_icon);
            } else if (refund_content_id.equals("6")) {
                imgIv.setImageResource(R.mipmap.abook_course_ptzxpxy_icon);
            } else if (refund_content_id.equals("8")) {
                imgIv.setImageResource(R.mipmap.abook_course_fnk_icon);
            } else { //其他
                imgIv.setImageResource(R.mipmap.abook_course_icon);
            }
        }
        LinearLayout body1LLay1LLay1 = new LinearLayout(mContext);
        // The text column is exactly 90 high to match the image, which gives the weighted spacer
        // below a fixed height to share.
        param = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, 90);
        param.setMarginStart(TrackingCodes.dpInPixels.get(10));
        body1LLay1LLay1.setLayoutParams(param);
        body1LLay1LLay1.setOrientation(LinearLayout.VERTICAL);
        body1LLay1.addView(body1LLay1LLay1);
        final TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setText(title);
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        param = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        param.topMargin = TrackingCodes.dpInPixels.get(6);
        body1LLay1LLay1.addView(titleTv, param);
        // Weight 1 with height 0 makes this spacer take the column's remaining height below the
        // title. For example, if the title plus its margin takes 40 of the 90, the spacer gets 50.
        final View descV = new View(mContext);
        descV.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeight(2,
                0, 1));
        body1LLay1LLay1.addView(descV);
        return body1LLay1;
    }

    /**
     * Returns a new row with the label at the start and an amount at the end. It has no layout
     * params of its own, so the parent it is added to supplies defaults. leftTextColor must be a
     * colour resource id, because it goes through ContextCompat.getColor, and it colours both the
     * label and the amount.
     */
    public RelativeLayout orderInfoItem(
            String text1,
            int leftTextColor, boolean noRefundVis, boolean rightYwfVis, String rightText) {
        RelativeLayout body1RL7 = new RelativeLayout(mContext);
        final TextView led7Tv = new TextView(mContext);
        led7Tv.setId(R.id.refund_item_title_tv);
        led7Tv.setTextColor(ContextCompat.getColor(mContext, leftTextColor));
        led7Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        led7Tv.setText(text1);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        body1RL7.addView(led7Tv, params);
        // When noRefundVis is true, a grey suffix is added after the label. When it is false, the
        // label stands alone.
        if (noRefundVis) {
            final TextView bhTv = new TextView(mContext);
            bhTv.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
            bhTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bhTv.setText("（不予退回）");
            params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.END_OF, R.id.refund_item_title_tv);
            body1RL7.addView(bhTv, params);
        }

        final LinearLayout linearLayout8 = new LinearLayout(mContext);
        linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
        params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        body1RL7.addView(linearLayout8, params);
        final TextView rmbTv1 = new TextView(mContext);
        rmbTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_a2a2a2));
        rmbTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rmbTv1.setText("¥");
        rmbTv1.setTypeface(Typeface.SANS_SERIF);
        linearLayout8.addView(rmbTv1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The "¥" sign is hidden by default and shown only when rightYwfVis is true. This lets
        // rightText be either a bare amount or text that needs no currency sign.
        rmbTv1.setVisibility(GONE);
        if (rightYwfVis) {
            rmbTv1.setVisibility(VISIBLE);
        }
        // Shows rightText as given, with no formatting. Any currency formatting must already be in
        // the string.
        final TextView priceTv1 = new TextView(mContext);
        priceTv1.setTextColor(ContextCompat.getColor(mContext, leftTextColor));
        priceTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        priceTv1.setText(rightText);
        linearLayout8.addView(priceTv1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return body1RL7;
    }
}
