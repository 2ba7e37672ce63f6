/*
 * Builds a refund-detail screen entirely in code and exposes the views that a caller fills with
 * data. Every constructor runs init, which stores the Context and then runs createView; that
 * method lays out a pull-to-refresh scroll area holding four white cards, plus a hidden bottom
 * button bar. The cards cover goods and order lines, after-sales phone, refund progress, and
 * refund details. The public fields point at the empty containers and value TextViews in that
 * skeleton. The public builders goodsInfoItem, orderInfoItem, refndStateProgress and stateLineView
 * create extra rows, which the caller or the builder itself places into those containers.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Root is a RelativeLayout so the refresh area can be pinned above the bottom button bar while
 * that bar is aligned to the parent bottom.
 */
public class RefundDetailView extends RelativeLayout {
    /**
     * Set by init before createView runs; every builder method creates its views with it, so no
     * builder may be called before construction finishes.
     */
    private Context mContext;
    public SmartRefreshLayout refreshLayout;
    /**
     * Vertical column inside the scroll view. It receives the cards in this order: order info,
     * after-sales service, refund status, refund detail.
     */
    public LinearLayout parentLlay;
    //商品信息
    public LinearLayout goodsInfoLlay;
    /**
     * Row under the goods list holding unfoldOrPackUpTv and arrowsIv; no click listener is
     * attached here, so a caller must wire any expand or collapse behaviour and swap the text and
     * arrow itself.
     */
    public LinearLayout unfoldOrPackUpLlay;
    public TextView unfoldOrPackUpTv;
    public ImageView arrowsIv;
    //订单信息
    public LinearLayout orderItemLlay;
    //申请退款金额
    public TextView refndAmountTv;
    //售后服务
    public RelativeLayout serviceRlay;
    /**
     * Right-aligned phone text in the service card; it carries an id because the phone icon is
     * positioned relative to it.
     */
    public TextView servicePhoneTv;
    //退款状态
    public LinearLayout refndStateContentLlay;
    //驳回原因
    public RelativeLayout rejectCauseLlay;
    /**
     * Value text of the reject-reason row, which starts hidden; setting this text alone does not
     * show the row.
     */
    public TextView rejectCauseTv;
    /**
     * Value text for the refund reason, empty until a caller sets it.
     */
    public TextView refndCauseTv;
    /**
     * Refund amount value in the detail card; unlike refndAmountTv, no currency sign is placed
     * beside it.
     */
    public TextView refndMoney;
    /**
     * Refund number value, empty until a caller sets it.
     */
    public TextView nmbTv;

    /**
     * Bottom bar wrapping unRefund; created GONE and pinned to the parent bottom.
     */
    public LinearLayout botBtnLay;
    /**
     * Cancel-refund button text view; this class gives it no click listener.
     */
    public TextView unRefund;

    /**
     * All four constructors delegate to init so the view tree exists however the view is inflated
     * or created.
     */
    public RefundDetailView(Context context) {
        super(context);
        init(context);
    }

    public RefundDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefundDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument View constructor exists only from API 21, so this overload is usable only
     * on those platform levels.
     */
    public RefundDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        // Light page background that shows between the white rounded cards.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));

        refreshLayout = new SmartRefreshLayout(mContext);
        // The ABOVE rule is added after setLayoutParams, which still works because the same params
        // object is read later at layout time. The anchor id is given to botBtnLay only at the end
        // of createView; RelativeLayout resolves it among its children during measurement, not
        // when the rule is added.
        RelativeLayout.LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParams);
        refreshParams.addRule(RelativeLayout.ABOVE, R.id.refund_amount_detail_unrefund_lay);
        // Custom header and footer supply the pull-down and pull-up indicators of the refresh
        // layout.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        RelativeLayout scrollRlay = new RelativeLayout(mContext);
        SmartRefreshLayout.LayoutParams snLayoutParams = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Bottom margin uses the entry stored under key 12 in TrackingCodes.dpValues, the same
        // lookup used for every padding and margin in this class.
        snLayoutParams.bottomMargin = TrackingCodes.dpValues.get(12).intValue();
        scrollRlay.setLayoutParams(snLayoutParams);
        refreshLayout.addView(scrollRlay);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        // Disables the overscroll glow so it does not compete with the refresh layout's own pull
        // gestures.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Padding on left, top and right only; the bottom is left at zero so the last card reaches
        // the scroll end.
        scrollView.setPadding(TrackingCodes.dpValues.get(16).intValue(), TrackingCodes.dpValues.get(16).intValue(),TrackingCodes.dpValues.get(16).intValue(),0);
        scrollRlay.addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentParams.addRule(RelativeLayout.ABOVE,R.id.refund_sure_btn_tv);
        scrollView.addView(parentLlay,parentParams);

        // First white card: goods list, unfold row, order lines and applied refund amount.
        LinearLayout orderInfoLlay = new LinearLayout(mContext);
        orderInfoLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        orderInfoLlay.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams orderInfoParams = LayoutParamsUtils.frameLayoutParamsSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        orderInfoLlay.setLayoutParams(orderInfoParams);
        parentLlay.addView(orderInfoLlay);

        //商品信息
        goodsInfoLlay = new LinearLayout(mContext);
        // Horizontal container that starts empty; nothing in this class adds to it.
        goodsInfoLlay.setOrientation(LinearLayout.HORIZONTAL);
        goodsInfoLlay.setPadding(TrackingCodes.dpValues.get(8).intValue(), TrackingCodes.dpValues.get(15).intValue(),TrackingCodes.dpValues.get(8).intValue(),0);
        // Margins are passed as raw numbers to LayoutParamsUtils, which does any unit handling.
        LinearLayout.LayoutParams ilayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        orderInfoLlay.addView(goodsInfoLlay,ilayoutParams);

        unfoldOrPackUpLlay = new LinearLayout(mContext);
        unfoldOrPackUpLlay.setOrientation(LinearLayout.HORIZONTAL);
        unfoldOrPackUpLlay.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        orderInfoLlay.addView(unfoldOrPackUpLlay,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        unfoldOrPackUpTv = new TextView(mContext);
        unfoldOrPackUpTv.setTextColor(mContext.getResources().getColor(R.color.color_2d5ea6));
        unfoldOrPackUpTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Starts with the unfold text; the collapsed or expanded label is only ever changed by
        // callers.
        unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        unfoldOrPackUpTv.setPadding(0,TrackingCodes.dpValues.get(13).intValue(),0, TrackingCodes.dpValues.get(13).intValue());
        unfoldOrPackUpTv.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.addView(unfoldOrPackUpTv,LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        arrowsIv = new ImageView(mContext);
        arrowsIv.setImageResource(R.mipmap.solid_bottom_arrows_icon);
        // Arrow icon sized and spaced through LayoutParamsUtils with 8 for width, height and start
        // margin.
        unfoldOrPackUpLlay.addView(arrowsIv,LayoutParamsUtils.linearLayoutParamsWithMargins(8,8,8,0,0,0));

        //订单信息
        LinearLayout orderDetailLlay = new LinearLayout(mContext);
        orderDetailLlay.setOrientation(LinearLayout.VERTICAL);
        // Small top padding because the rows above already carry their own vertical spacing.
        orderDetailLlay.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(1).intValue(),TrackingCodes.dpValues.get(12).intValue(),TrackingCodes.dpValues.get(15).intValue());
        orderInfoLlay.addView(orderDetailLlay,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        // Empty vertical container for order lines; orderInfoItem returns rows meant for a
        // container like this.
        orderItemLlay = new LinearLayout(mContext);
        orderItemLlay.setOrientation(LinearLayout.VERTICAL);
        orderDetailLlay.addView(orderItemLlay,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // Divider one unit high separating the order lines from the applied-amount row.
        orderDetailLlay.addView(view, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));

        //申请退款金额
        RelativeLayout rlay = new RelativeLayout(mContext);
        // Row with the label on the start side and the red amount group aligned to the end.
        rlay.setGravity(Gravity.CENTER_VERTICAL);
        orderDetailLlay.addView(rlay,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        TextView tv1 = new TextView(mContext);
        tv1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv1.setText(R.string.refund_applyfor_amount_pr_text);
        RelativeLayout.LayoutParams tvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay.addView(tv1,tvParams);

        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rlay.addView(llay,layoutParams);

        TextView tv2 = new TextView(mContext);
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The currency sign is a separate TextView so refndAmountTv only has to hold the number;
        // refndAmountTv gets no text here.
        tv2.setText("¥");
        tv2.setTypeface(Typeface.SANS_SERIF);
        llay.addView(tv2, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        refndAmountTv = new TextView(mContext);
        refndAmountTv.setId(R.id.refund_amount_tv);
        refndAmountTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refndAmountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        refndAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams rv2 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llay.addView(refndAmountTv, rv2);

        //售后服务
        serviceRlay = new RelativeLayout(mContext);
        // Service card of fixed height 46 with its children centered vertically.
        serviceRlay.setGravity(Gravity.CENTER_VERTICAL);
        serviceRlay.setBackgroundResource(R.drawable.shape_round_white_8);
        serviceRlay.setPadding(TrackingCodes.dpValues.get(12).intValue(), 0, TrackingCodes.dpValues.get(12).intValue(),  0);
        parentLlay.addView(serviceRlay,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 46, 0, 10, 0, 0));

        TextView tv3 = new TextView(mContext);
        tv3.setTextColor(mContext.getResources().getColor(R.color.black));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv3.setText(R.string.refund_applyfor_service_pr_text);
        RelativeLayout.LayoutParams t3Params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        t3Params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(tv3,t3Params);

        servicePhoneTv = new TextView(mContext);
        // This id is the anchor of the LEFT_OF rule on img1, so the phone icon sits directly left
        // of the number and moves with the width of that text.
        servicePhoneTv.setId(R.id.refund_service_phone_tv);
        servicePhoneTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        servicePhoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams tv4 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv4.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        tv4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(servicePhoneTv,tv4);

        ImageView img1 = new ImageView(mContext);
        img1.setId(R.id.refund_amount_detail_service_phone_tv);
        img1.setImageResource(R.mipmap.service_tel_icon);
        // Icon sized 15 by 15 through LayoutParamsUtils and vertically centered in the
        // fixed-height card.
        RelativeLayout.LayoutParams imgParams = LayoutParamsUtils.relativeLayoutParamsSize(15, 15);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imgParams.addRule(RelativeLayout.LEFT_OF, R.id.refund_service_phone_tv);
        serviceRlay.addView(img1,imgParams);

        //退款状态
        LinearLayout cntLay = new LinearLayout(mContext);
        // Refund-status card: a bold title followed by the progress rows container.
        cntLay.setOrientation(LinearLayout.VERTICAL);
        cntLay.setGravity(Gravity.CENTER_VERTICAL);
        cntLay.setBackgroundResource(R.drawable.shape_round_white_8);
        cntLay.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(22).intValue(),TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(22).intValue());
        parentLlay.addView(cntLay,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        TextView tv5 = new TextView(mContext);
        tv5.setTextColor(mContext.getResources().getColor(R.color.black));
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv5.setText(R.string.refund_applyfor_detail_state_pr_text);
        tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cntLay.addView(tv5, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Empty vertical container for progress rows; refndStateProgress and stateLineView both
        // take a LinearLayout to add into, and this is the one this layout provides for that.
        refndStateContentLlay = new LinearLayout(mContext);
        refndStateContentLlay.setOrientation(LinearLayout.VERTICAL);
        refndStateContentLlay.setGravity(Gravity.CENTER_VERTICAL);
        refndStateContentLlay.setBackgroundResource(R.color.white);

        cntLay.addView(refndStateContentLlay,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

        //申请退款详情
        LinearLayout refndDetailLayout = new LinearLayout(mContext);
        // Refund-detail card stacking four rows: reject reason (hidden), refund reason, refund
        // amount, refund number.
        refndDetailLayout.setOrientation(LinearLayout.VERTICAL);
        refndDetailLayout.setGravity(Gravity.CENTER_VERTICAL);
        refndDetailLayout.setBackgroundResource(R.drawable.shape_round_white_8);
        parentLlay.addView(refndDetailLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        //驳回原因
        rejectCauseLlay = new RelativeLayout(mContext);
        rejectCauseLlay.setGravity(Gravity.CENTER_VERTICAL);
        rejectCauseLlay.setBackgroundResource(R.color.white);
        // GONE removes the row from layout entirely, so the card shrinks to three rows until a
        // caller makes it visible.
        rejectCauseLlay.setVisibility(GONE);
        rejectCauseLlay.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(8).intValue());
        refndDetailLayout.addView(rejectCauseLlay,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView refndCuse = new TextView(mContext);
        // The same id is set on tv7 in another row. RIGHT_OF is resolved only among siblings in
        // the same RelativeLayout, so each value view finds the label of its own row.
        refndCuse.setId(R.id.refund_amount_detail_reason_tv);
        refndCuse.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refndCuse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        refndCuse.setText("驳回原因");
        RelativeLayout.LayoutParams refndCuseParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        rejectCauseLlay.addView(refndCuse,refndCuseParams);

        rejectCauseTv = new TextView(mContext);
        rejectCauseTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        rejectCauseTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Right gravity combined with the MATCH_PARENT width and RIGHT_OF below makes the value
        // fill the space after the label and end-align its text. Long reasons wrap inside that
        // span instead of overlapping the label.
        rejectCauseTv.setGravity(Gravity.RIGHT);
        // Preset text shown in the row until a caller replaces it through rejectCauseTv.
        rejectCauseTv.setText("已参课，无法退款");
        rejectCauseTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams rejParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rejParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rejParams.addRule(RelativeLayout.RIGHT_OF,R.id.refund_amount_detail_reason_tv);
        rejectCauseLlay.addView(rejectCauseTv,rejParams);

        //退款原因
        RelativeLayout rLay = new RelativeLayout(mContext);
        rLay.setGravity(Gravity.CENTER_VERTICAL);
        // Top padding 12 and bottom 8, matching the reject row, so the two reason rows have the
        // same spacing whichever one is visible first.
        rLay.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(12).intValue(),TrackingCodes.dpValues.get(12).intValue(),TrackingCodes.dpValues.get(8).intValue());
        refndDetailLayout.addView(rLay,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView tv7 = new TextView(mContext);
        tv7.setId(R.id.refund_amount_detail_reason_tv);
        tv7.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tv7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv7.setText(R.string.refund_applyfor_detail_cause_pr_text);
        RelativeLayout.LayoutParams rp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        rLay.addView(tv7,rp);

        refndCauseTv = new TextView(mContext);
        refndCauseTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refndCauseTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Same end-aligned filling layout as rejectCauseTv, so a multi-line refund reason stays to
        // the right of its label.
        refndCauseTv.setGravity(Gravity.RIGHT);
        RelativeLayout.LayoutParams rv7 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rv7.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rv7.addRule(RelativeLayout.RIGHT_OF,R.id.refund_amount_detail_reason_tv);
        rLay.addView(refndCauseTv,rv7);

        //退款金额
        RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        relativeLayout1.setGravity(Gravity.CENTER_VERTICAL);
        // Padding 8 above and below; together with the neighbouring rows this gives even gaps
        // through the card.
        relativeLayout1.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(8).intValue(),TrackingCodes.dpValues.get(12).intValue(),TrackingCodes.dpValues.get(8).intValue());
        refndDetailLayout.addView(relativeLayout1,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView tnd = new TextView(mContext);
        tnd.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tnd.setText(R.string.refund_applyfor_detail_amount_pr_text);
        RelativeLayout.LayoutParams rpd = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        relativeLayout1.addView(tnd,rpd);

        refndMoney = new TextView(mContext);
        refndMoney .setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refndMoney .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams rv1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only end-aligned, not RIGHT_OF the label, so a very long amount could reach under the
        // label; amounts are short in practice for this row.
        rv1.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        relativeLayout1.addView(refndMoney,rv1);

        //退款编号
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The last row takes 12 at the bottom to close the card with the same inset as the top of
        // the reason rows.
        relativeLayout.setPadding(TrackingCodes.dpValues.get(12).intValue(), TrackingCodes.dpValues.get(8).intValue(),TrackingCodes.dpValues.get(12).intValue(),TrackingCodes.dpValues.get(12).intValue());
        refndDetailLayout.addView(relativeLayout,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView numberTv = new TextView(mContext);
        numberTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        numberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        numberTv.setText(R.string.refund_applyfor_detail_nmb_pr_text);
        RelativeLayout.LayoutParams rn = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        relativeLayout.addView(numberTv,rn);

        nmbTv = new TextView(mContext);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        nmbTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams rnNber = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rnNber.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        relativeLayout.addView(nmbTv,rnNber);

        //退款按钮
        botBtnLay = bottomBtnLay();
        botBtnLay.setId(R.id.refund_amount_detail_unrefund_lay);
        botBtnLay.setVisibility(GONE);
        addView(botBtnLay);
    }

    /**
     * 退款按钮
     */
    private LinearLayout bottomBtnLay() {
        // Bar is laid out vertically with one full-width child so the button spans the bar minus
        // the 30 side padding.
        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setBackgroundResource(R.color.white);
        llay.setPadding(TrackingCodes.dpValues.get(30).intValue(),TrackingCodes.dpValues.get(6).intValue(), TrackingCodes.dpValues.get(30).intValue(),TrackingCodes.dpValues.get(10).intValue());
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Bottom alignment keeps the bar fixed under the scrolling content rather than scrolling
        // with it.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        llay.setLayoutParams(layoutParams1);


        unRefund = new TextView(mContext);
        unRefund.setId(R.id.refund_amount_detail_unrefund_tv);
        unRefund.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        unRefund.setText("撤销退款");
        // Rounded orange background drawable gives the text view its button look; the vertical
        // padding sets the button height.
        unRefund.setBackgroundResource(R.drawable.shape_round_color_ff7d45_20);
        unRefund.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        unRefund.setGravity(Gravity.CENTER);
        unRefund.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        unRefund.setPadding(0,TrackingCodes.dpValues.get(10).intValue(),0,TrackingCodes.dpValues.get(10).intValue());
        LinearLayout.LayoutParams lpb = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llay.addView(unRefund,lpb);

        return llay;
    }

    /**
     * 商品信息
     */
    public LinearLayout goodsInfoItem(String imgUrl, String courseTitle, String seriesType, String subType, String goodsType, String skipType, String coursePrice, String commodityType) {
        // Builds a new goods row and returns it unattached; the caller decides where to add it.
        // The imgUrl parameter is not read, and the image is chosen from the type codes below.
        LinearLayout skipDdetail = new LinearLayout(mContext);
        LinearLayout.LayoutParams skipParameter = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins use dpValues keys 5, 5, 5 and 20, leaving a larger gap under each row when
        // several rows are stacked.
        skipParameter.setMargins(TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(20).intValue());
        skipDdetail.setLayoutParams(skipParameter);
        skipDdetail.setOrientation(LinearLayout.HORIZONTAL);
        skipDdetail.setGravity(Gravity.CENTER_VERTICAL);

        RoundedImagView iv = new RoundedImagView(mContext);
        iv.setId(R.id.mine_course_img_iv);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rounded corners on the fixed 90 by 90 thumbnail, stretched with FIT_XY.
        iv.setCornerRadius(3);
        skipDdetail.addView(iv, LayoutParamsUtils.linearLayoutParams(90, 90));

        // Thumbnail is chosen by subType first, then by a second code. For example, subType "3"
        // with seriesType "3" gives the order icon, while subType "3" with any other seriesType
        // gives the equity icon. subType "5" or "6" gives the consulting icon.
        if (TextUtils.equals("2", subType)) {
            iv.setImageResource(R.mipmap.course_card_icon);
        } else if (TextUtils.equals("3", subType)) {
            if (TextUtils.equals("3", seriesType)) {
                iv.setImageResource(R.mipmap.course_order_icon);
            } else {
                iv.setImageResource(R.mipmap.course_equity_icon);
            }
        } else if (TextUtils.equals("4", subType)) {
            iv.setImageResource(R.mipmap.apply_exam_cost_icon);
        } else if (TextUtils.equals("5", subType) || TextUtils.equals("6", subType)) {
            iv.setImageResource(R.mipmap.consu_service);
        } else {
            // For subType "1" the icon follows skipType: "1" offline, "3", "4" camp, "5"
            // specialty, "6". Any other skipType, including null or empty, sets no image and
            // leaves the thumbnail blank. A subType outside "1" to "8" also sets none.
            if (TextUtils.equals("1", subType)) {
                if (!TextUtils.isEmpty(skipType) && TextUtils.equals("1", skipType)) {
                    iv.setImageResource(R.mipmap.offline_course_icon);
                } else if (!TextUtils.isEmpty(skipType) && TextUtils.equals("4", skipType)) {
                    iv.setImageResource(R.mipmap.camp_icon);
                } else if (!TextUtils.isEmpty(skipType) && TextUtils.equals("5", skipType)) {
                    iv.setImageResource(R.mipmap.specialty_course_icon);
                } else if (!TextUtils.isEmpty(skipType) && TextUtils.equals("3", skipType)) {
                    iv.setImageResource(R.mipmap.alove_course_icon);
                } else if (!TextUtils.isEmpty(skipType) && TextUtils.equals("6", skipType)) {
                    iv.setImageResource(R.mipmap.abook_course_icon);
                }
            } else if (TextUtils.equals("7", subType)) {
                // subType "7" splits on goodsType alone: "1" shows the card icon and anything
                // else, null included, shows the equity icon.
                if (TextUtils.equals("1", goodsType)) {
                    iv.setImageResource(R.mipmap.course_card_icon);
                } else {
                    iv.setImageResource(R.mipmap.course_equity_icon);
                }
            } else if (TextUtils.equals("8", subType)) {
                // This branch calls equals on commodityType directly, so callers must pass a
                // non-null commodityType whenever subType is "8". Codes not listed, such as "3" or
                // "7", fall to the default book icon.
                if (commodityType.equals("1")) {
                    iv.setImageResource(R.mipmap.abook_course_icon);
                } else if (commodityType.equals("2")) {
                    iv.setImageResource(R.mipmap.abook_course_jnh_icon);
                } else if (commodityType.equals("4")) {
                    iv.setImageResource(R.mipmap.abook_course_hbk_icon);
                } else if (commodityType.equals("5")) {
                    iv.setImageResource(R.mipmap.abook_course_yxfm_icon);
                } else if (commodityType.equals("6")) {
                    iv.setImageResource(R.mipmap.abook_course_ptzxpxy_icon);
                } else if (commodityType.equals("8")) {
                    iv.setImageResource(R.mipmap.abook_course_fnk_icon);
                } else {
                    iv.setImageResource(R.mipmap.abook_course_icon);
                }
            }
        }

        LinearLayout layout1 = new LinearLayout(mContext);
        // Text column has the same fixed height of 90 as the thumbnail, which lets the spacer
        // below push the price to the bottom edge.
        LinearLayout.LayoutParams layParameter = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, 90);
        layParameter.setMarginStart(TrackingCodes.dpValues.get(10).intValue());
        layout1.setLayoutParams(layParameter);
        layout1.setOrientation(LinearLayout.VERTICAL);
        skipDdetail.addView(layout1);

        TextView courseStr = new TextView(mContext);
        courseStr.setTextColor(mContext.getResources().getColor(R.color.black));
        courseStr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        courseStr.setText(courseTitle);
        // Title limited to two lines with an end ellipsis so it cannot push the price out of the
        // 90-high column.
        courseStr.setMaxLines(2);
        courseStr.setEllipsize(TextUtils.TruncateAt.END);
        courseStr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layout1.addView(courseStr, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View eleView = new View(mContext);
        // Weighted spacer inside the fixed-height column absorbs the height left between title and
        // price.
        eleView.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeight(2, 0, 1));
        layout1.addView(eleView);

        TextView priceTv = new TextView(mContext);
        priceTv.setId(R.id.order_item_goods_price_tv);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // Prefixes the fullwidth yen sign U+FFE5; a null coursePrice is rendered by string
        // concatenation as the sign followed by "null".
        priceTv.setText("\uFFE5" + coursePrice);
        layout1.addView(priceTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        return skipDdetail;
    }

    /**
     * 订单信息
     */
    public RelativeLayout orderInfoItem(String orderTitle, boolean descType, String descPrice) {
        // Builds one order-line row (title, optional non-refundable note, price) and returns it
        // unattached for the caller to add.
        RelativeLayout rlay = new RelativeLayout(mContext);

        //名称
        TextView tv1 = new TextView(mContext);
        // This id is the anchor for the END_OF rule that places the non-refundable note right
        // after the title.
        tv1.setId(R.id.refund_item_title_tv);
        tv1.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv1.setText(orderTitle);
        RelativeLayout.LayoutParams tv1LayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv1LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        rlay.addView(tv1,tv1LayoutParams);

        //是否不可退
        if (descType){
            // When descType is true, the note is added after the title to mark the line as not
            // refunded; when false, the row only has title and price.
            TextView noRefund = new TextView(mContext);
            noRefund.setTextColor(mContext.getResources().getColor(R.color.color_777777));
            noRefund.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            noRefund.setText("（不予退回）");
            RelativeLayout.LayoutParams layParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layParams.addRule(RelativeLayout.END_OF, R.id.refund_item_title_tv);

            rlay.addView(noRefund,layParams);
        }

        //价格
        LinearLayout tv2Lay = new LinearLayout(mContext);
        // The sign and the price are separate TextViews in a horizontal group that is aligned to
        // the row end as one unit.
        tv2Lay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lnParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lnParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rlay.addView(tv2Lay, lnParams);

        TextView tv2 = new TextView(mContext);
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv2.setText("¥");
        tv2.setTypeface(Typeface.SANS_SERIF);
        tv2Lay.addView(tv2, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(descPrice);
        LinearLayout.LayoutParams tvParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tv2Lay.addView(tv,tvParams);

        return rlay;
    }

    /**
     * Appends one progress row to linearLayout: an icon, the step text str1 and the time str2 at
     * the end. The orderStatus code sets the icon and the colour of both texts. Each call creates
     * new views; alternating it with stateLineView builds a vertical timeline.
     */
    public void refndStateProgress(LinearLayout linearLayout, String str1, String str2, String orderStatus) {
        // Returns without doing anything for a null container, so callers need not check it first.
        if (linearLayout == null) return;
        RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        linearLayout.addView(relativeLayout1, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView iv_1 = new ImageView(mContext);
        // Every row reuses the same ids. This is safe because the END_OF and START_OF rules are
        // resolved only inside this row's own RelativeLayout.
        iv_1.setId(R.id.refund_amount_detail_state_icon_tv);
        RelativeLayout.LayoutParams rp5 = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
        rp5.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        relativeLayout1.addView(iv_1,rp5);

        TextView tv_1 = new TextView(mContext);
        tv_1.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_1.setText(str1);
        RelativeLayout.LayoutParams rp2 =   LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,6,0,0,0);
        rp2.addRule(RelativeLayout.END_OF,R.id.refund_amount_detail_state_icon_tv);
        // START_OF points at the time view that is added below; resolution at layout time makes
        // the order of addView irrelevant and keeps long step text from running into the time.
        rp2.addRule(RelativeLayout.START_OF,R.id.refund_amount_detail_state_time_tv);
        rp2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout1.addView(tv_1, rp2);

        TextView tv_2 = new TextView(mContext);
        tv_2.setId(R.id.refund_amount_detail_state_time_tv);
        tv_2.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        tv_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_2.setText(str2);
        RelativeLayout.LayoutParams rt1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rt1.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rt1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout1.addView(tv_2, rt1);
        // The colours set above are overwritten here. Example: "2" gives the alternate unfinished
        // icon in dark red, "3" gives the finished icon in red, and any other value, null
        // included, gives the unfinished icon in grey.
        if ("2".equals(orderStatus)) {
            iv_1.setImageResource(R.mipmap.unaccomplish_state1);
            tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c312a));
            tv_2.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c312a));
        } else if ("3".equals(orderStatus)) {
            iv_1.setImageResource(R.mipmap.accomplish_state);
            tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
            tv_2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
        } else {
            iv_1.setImageResource(R.mipmap.unaccomplish_state);
            tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.color_adadad));
            tv_2.setTextColor(ContextCompat.getColor(mContext, R.color.color_adadad));
        }
    }


    /**
     * Appends a thin connector view to linearLayout and returns it so the caller can style it, for
     * example with a background; returns null when the container is null.
     */
    public View stateLineView(LinearLayout linearLayout) {
        if (linearLayout == null) return null;
        View deView = new View(mContext);
        // Forces software rendering for this view, which affects how any background later set on
        // it is drawn.
        deView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The first two arguments give the connector width 1 and height 30; the remaining gravity
        // and margin arguments are interpreted by LayoutParamsUtils.
        linearLayout.addView(deView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(1, 30, Gravity.LEFT, 8, Gravity.CENTER_HORIZONTAL, 0, 1));

        return deView;
    }

    public void setiSetOnClickListener() {
    }

    /**初始化*/
    private void init(Context context) {
        // mContext must be assigned before createView, because every view created there is built
        // with it.
        mContext = context;
        createView();
    }
}
