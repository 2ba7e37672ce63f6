/*
 * Builds a refund-request screen entirely in code and exposes its containers and text views as
 * public fields for a caller to fill. Every constructor calls init, which stores the context and
 * then runs createView; that method nests a SmartRefreshLayout, a RelativeLayout, a
 * NestedScrollView and the vertical column parentLlay, then stacks cards into that column. The
 * cards are goods info, an unfold strip, order info with the refund amount, a reason input with a
 * character counter, a service line, a hidden refund-state card and a hidden detail card, followed
 * by a submit bar. The public builder methods make goods rows, order rows, state rows and
 * connector lines from mContext. The row builders return their row for the caller to add, while
 * the state builders add into the container they are given.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * A vertical LinearLayout whose whole child tree exists as soon as any constructor returns. Text
 * values such as amounts, reasons and the phone number are left empty here and are meant to be set
 * through the public fields.
 */
public class ShopingRefundView extends LinearLayout {

    /**
     * Set once by init before createView runs; every view and every helper method below builds
     * with it, so it must be set first.
     */
    private Context mContext;
    //用于计算最多输入文字数量
    private final int MAX_INPUT_NMB = 150;

    /**
     * The outermost child of this view, given the classic header and footer so the scrolling
     * content can be pulled to refresh or load more.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * The scrolling column that receives every card; the order of the addView calls in createView
     * fixes the top-to-bottom order of the cards.
     */
    public LinearLayout parentLlay;

    /**
     * Empty top card of the goods block; callers fill it with rows from goodsInfoItem.
     */
    public LinearLayout goodsInfoLlay;
    /**
     * Empty list at the top of the order card, above the divider and the amount row; intended for
     * rows built by orderInfoItem.
     */
    public LinearLayout orderItemLlay;
    /**
     * Refund-state card, created GONE, so it takes no space until the caller makes it visible.
     */
    public LinearLayout refndStateLlay;
    /**
     * Receives the rows added by refndStateProgress and the lines added by stateLineView, in call
     * order.
     */
    public LinearLayout refndStateContentLlay;
    /**
     * Detail card, created GONE, holding four label/value rows: rejection reason, refund cause,
     * amount and refund number.
     */
    public LinearLayout refndCauseDetailLlay;
    /**
     * Rejection-reason row inside the detail card; it starts GONE separately, so it can be shown
     * only when a rejection applies even while the card is visible.
     */
    public RelativeLayout backCauseLlay;
    public LinearLayout refndCauseLlay;
    public RelativeLayout serviceRlay;
    /**
     * A centered white strip between the goods card and the order card, holding the pill-shaped
     * toggle text.
     */
    public LinearLayout unfoldOrPackUpLlay;
    public TextView unfoldOrPackUpTv;

    /**
     * Value of the last detail row; only aligned to the row end, with no width rule, so a long
     * value can overlap the label.
     */
    public TextView refundNmbTv;
    /**
     * Bold red amount shown after the ¥ sign at the right of the order card's amount row.
     */
    public TextView refndAmountTv;
    public TextView refndPriceTv;
    public TextView refndCauseTv;
    public TextView backCauseTv;
    public TextView servicePhoneTv;
    /**
     * Full-width pill button in the bottom bar; no click listener is attached in this class.
     */
    public TextView putInRefudTv;
    /**
     * The reason input, limited to 150 characters by a LengthFilter and watched by
     * textEdtInputLinister.
     */
    public EditText textEdt;

    /**
     * Bottom bar holding the submit button, given the id R.id.ll.
     */
    public LinearLayout linearLayout;

    public ImageView arrowsIv;

    public void setiSetOnClickListener() {

    }

    /**
     * Shared by all four constructors so each builds the same tree; mContext has to be assigned
     * before createView because that method reads it immediately.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Runs exactly once per instance. The result is this → refreshLayout → reLayout → scrollView →
     * parentLlay, with each card appended to parentLlay in display order.
     */
    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The header and footer are attached before the content is added, so refreshLayout has its
        // indicators in place when reLayout becomes its content.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));//设置 Footer 样式
        this.addView(refreshLayout);

        //刷新布局
        RelativeLayout reLayout = new RelativeLayout(mContext);
        reLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This RelativeLayout becomes the refresh layout's content view, and the scroll view is
        // placed inside it.
        refreshLayout.addView(reLayout);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams scrollLayoutParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        reLayout.addView(scrollView, scrollLayoutParams);

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, so its single child needs FrameLayout parameters.
        FrameLayout.LayoutParams parentParams = LayoutParamsUtils.frameLayoutParamsSize
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.addView(parentLlay, parentParams);

        //商品信息
        goodsInfoLlay = new LinearLayout(mContext);
        goodsInfoLlay.setOrientation(LinearLayout.VERTICAL);
        // Rounded only on top; with the plain white unfold strip and the bottom-rounded order card
        // below it, and equal side margins and no vertical gap between them, the three read as one
        // card.
        goodsInfoLlay.setBackgroundResource(R.drawable.shape_round_white_top_8);
        LinearLayout.LayoutParams goodsParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 8, 16, 0);
        // The side paddings are looked up by index from TrackingCodes.dpInPixels. Index
        // 12 is the same side padding used by the cause, service, state and detail cards, which
        // keeps their content edges lined up.
        goodsInfoLlay.setPadding(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 16);
        parentLlay.addView(goodsInfoLlay, goodsParams);

        unfoldOrPackUpLlay = new LinearLayout(mContext);
        unfoldOrPackUpLlay.setOrientation(LinearLayout.HORIZONTAL);
        unfoldOrPackUpLlay.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LinearLayout.LayoutParams tvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 0, 16, 0);
        // Uses the same side margin value as the goods and order cards so its white background
        // fills the seam between them.
        parentLlay.addView(unfoldOrPackUpLlay, tvParams);

        unfoldOrPackUpTv = new TextView(mContext);
        unfoldOrPackUpTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        unfoldOrPackUpTv.setTextSize(12);
        unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        // Uneven padding (indices 13 and 9 at the sides) offsets the extra width taken by the end
        // icon, keeping the pill visually balanced.
        unfoldOrPackUpTv.setPadding(TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(4));
        unfoldOrPackUpTv.setGravity(Gravity.CENTER);
        // Puts the icon in the end (right) slot; compoundDrawablePadding at index 2 sets the gap
        // to the text.
        unfoldOrPackUpTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_select_expert, 0);
        unfoldOrPackUpTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        unfoldOrPackUpTv.setBackgroundResource(R.drawable.shape_round_cccccc_20);
        LinearLayout.LayoutParams unfoldParams = LayoutParamsUtils.linearLayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        unfoldOrPackUpLlay.addView(unfoldOrPackUpTv, unfoldParams);

        LinearLayout orderInfoLlay = new LinearLayout(mContext);
        orderInfoLlay.setOrientation(LinearLayout.VERTICAL);
        orderInfoLlay.setBackgroundResource(R.drawable.shape_round_white_bottom_8);
        LinearLayout.LayoutParams orderParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 0, 16, 0);
        // Top padding is only index 1 because this card continues directly below the unfold strip.
        orderInfoLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(orderInfoLlay, orderParams);

        //商品退款订单信息
        orderItemLlay = new LinearLayout(mContext);
        orderItemLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams orderItemParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        orderInfoLlay.addView(orderItemLlay, orderItemParams);

        // A 1-pixel-high rule in the page background color that separates the item rows above from
        // the amount row below.
        View divideView = new View(mContext);
        divideView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        LinearLayout.LayoutParams divideParams = LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0);
        orderInfoLlay.addView(divideView, divideParams);

        // Amount row: the label is vertically centered at the start, and the ¥ plus amount pair is
        // pinned to the end by ALIGN_PARENT_END.
        RelativeLayout moneyRlay1 = new RelativeLayout(mContext);
        moneyRlay1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams moneyParams1 = LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 12, 0, 0);
        orderInfoLlay.addView(moneyRlay1, moneyParams1);

        TextView applyForAmountPrTextTv = new TextView(mContext);
        applyForAmountPrTextTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        applyForAmountPrTextTv.setTextSize(14);
        applyForAmountPrTextTv.setText(R.string.refund_applyfor_amount_pr_text);

        RelativeLayout.LayoutParams pric1Params = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pric1Params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        moneyRlay1.addView(applyForAmountPrTextTv, pric1Params);

        LinearLayout refundAmountLlay = new LinearLayout(mContext);
        refundAmountLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams priceLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        priceLlayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        priceLlayParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        moneyRlay1.addView(refundAmountLlay, priceLlayParams);

        // The ¥ sign is a separate view in SANS_SERIF, so the sign keeps a fixed font while
        // refndAmountTv is bold; both share size 20 and the red color.
        TextView refundRmbTv = new TextView(mContext);
        refundRmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        refundRmbTv.setTextSize(20f);
        refundRmbTv.setText("¥");
        refundRmbTv.setTypeface(Typeface.SANS_SERIF);
        LinearLayout.LayoutParams refundRmbParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refundAmountLlay.addView(refundRmbTv, refundRmbParams);


        refndAmountTv = new TextView(mContext);
        // Gets a resource id so other code can look up the amount view by id; nothing in this
        // class refers to it.
        refndAmountTv.setId(R.id.refund_amount_tv);
        refndAmountTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        refndAmountTv.setTextSize(20);
        refndAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams amountParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refundAmountLlay.addView(refndAmountTv, amountParams);

        //原因父布局
        refndCauseLlay = new LinearLayout(mContext);
        refndCauseLlay.setOrientation(LinearLayout.VERTICAL);
        refndCauseLlay.setGravity(Gravity.CENTER_VERTICAL);
        refndCauseLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams refndCauselayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 8, 16, 0);
        // The top padding is larger than the bottom (indices 16 and 8), because the input box
        // below adds its own bottom space.
        refndCauseLlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8));
        parentLlay.addView(refndCauseLlay, refndCauselayParams);

        TextView applyforCausePrTextTv = new TextView(mContext);
        applyforCausePrTextTv.setTextColor(mContext.getResources().getColor(R.color.black));
        applyforCausePrTextTv.setTextSize(16);
        applyforCausePrTextTv.setText(R.string.refund_applyfor_cause_pr_text);
        applyforCausePrTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams refundCause = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refndCauseLlay.addView(applyforCausePrTextTv, refundCause);

        // Integer division floors the quarter, e.g. a 2401-pixel screen gives 600; that value goes
        // through ScreenUtils2.px2dp and then becomes the height of the input box, so the box
        // height follows the screen size and not the text.
        int screenH = ScreenUtils2.getScreenHeight(mContext);//获取屏幕高的四分之一
        int layodetH = (int) (ScreenUtils2.px2dp(mContext, screenH / 4));
        //内容父布局
        RelativeLayout editRlay = new RelativeLayout(mContext);
        editRlay.setId(R.id.refund_inptedit_edit_rlay);
        // A resource id of 0 clears any background, leaving the white of the cause card visible
        // behind the input.
        editRlay.setBackgroundResource(0);
        RelativeLayout.LayoutParams markParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT, layodetH, 0, 8, 0, 0);
        refndCauseLlay.addView(editRlay, markParams);

        RelativeLayout textRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams textParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ABOVE, R.id.refund_inptedit_nmb_tv);
        editRlay.addView(textRlay, textParams);

        // Gravity TOP starts the text in the top corner of the tall box, and the null background
        // removes the EditText's default underline.
        textEdt = new EditText(mContext);
        textEdt.setId(R.id.refund_inptedit_edit);
        // LengthFilter trims what is inserted rather than rejecting it: with 140 characters
        // present, pasting 20 keeps only the first 10, and the counter then shows 150/150.
        InputFilter[] filters = {new InputFilter.LengthFilter(150)};//150代表最大输入字数
        textEdt.setFilters(filters);
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint("请您详细填写退款原因");
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(14);
        textEdt.setBackground(null);
        // Adds 1 pixel plus a 1.1 multiplier to each line height, for slightly looser lines in
        // long reasons.
        textEdt.setLineSpacing(1, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        RelativeLayout.LayoutParams editParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                0, 0, 0, 8);
        textRlay.addView(textEdt, editParams);

        TextView markNmbTv = new TextView(mContext);
        markNmbTv.setId(R.id.refund_inptedit_nmb_tv);
        markNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        markNmbTv.setTextSize(12);
        // Matches what the watcher prints for empty text; this literal, the LengthFilter value and
        // MAX_INPUT_NMB all have to change together, or the counter and the real cap will
        // disagree.
        markNmbTv.setText("0/150");
        // The watcher is registered while the view is still empty, so the counter is correct from
        // the first keystroke.
        textEdtInputLinister(markNmbTv, textEdt);
        RelativeLayout.LayoutParams markNmbParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        markNmbParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        markNmbParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        //客服热线
        serviceRlay = new RelativeLayout(mContext);
        serviceRlay.setGravity(Gravity.CENTER_VERTICAL);
        serviceRlay.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams serviceLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 8, 16, 0);
        serviceRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(serviceRlay, serviceLayoutParams);


        TextView serviceNmbPrTextTv = new TextView(mContext);
        serviceNmbPrTextTv.setTextColor(mContext.getResources().getColor(R.color.black));
        serviceNmbPrTextTv.setTextSize(15);
        serviceNmbPrTextTv.setText(R.string.refund_applyfor_service_pr_text);
        RelativeLayout.LayoutParams serviceNmbParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        serviceNmbParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(serviceNmbPrTextTv, serviceNmbParams);

        ImageView serviceNmbIv = new ImageView(mContext);
        serviceNmbIv.setImageResource(R.mipmap.service_tel_icon);
        // A small top padding nudges the 16-by-16 icon down to line up with the text baseline.
        serviceNmbIv.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
        RelativeLayout.LayoutParams serviceNmbIvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                16, 16);
        // RelativeLayout resolves this rule at layout time, so it can name refund_service_phone_tv
        // before that view is added below.
        serviceNmbIvParams.addRule(RelativeLayout.START_OF, R.id.refund_service_phone_tv);
        serviceNmbIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(serviceNmbIv, serviceNmbIvParams);

        servicePhoneTv = new TextView(mContext);
        servicePhoneTv.setId(R.id.refund_service_phone_tv);
        servicePhoneTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        servicePhoneTv.setTextSize(15);
        RelativeLayout.LayoutParams serviceNmbTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, 6, 0);
        serviceNmbTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceNmbTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Replaces the left margin from the helper after it is built; with the icon using
        // START_OF, this margin becomes the gap between icon and number.
        serviceNmbTvParams.leftMargin = TrackingCodes.dpInPixels.get(2);
        serviceRlay.addView(servicePhoneTv, serviceNmbTvParams);

        //退款状态布局
        refndStateLlay = new LinearLayout(mContext);
        // Starts hidden; nothing in this class makes it visible, so showing it is the caller's job
        // once state rows exist.
        refndStateLlay.setVisibility(View.GONE);
        refndStateLlay.setOrientation(LinearLayout.VERTICAL);
        refndStateLlay.setGravity(Gravity.CENTER_VERTICAL);
        refndStateLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams refndStateLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 8, 16, 0);
        refndStateLlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16));
        parentLlay.addView(refndStateLlay, refndStateLlayParams);

        TextView refndDetailTv = new TextView(mContext);
        refndDetailTv.setTextColor(mContext.getResources().getColor(R.color.black));
        refndDetailTv.setTextSize(16f);
        refndDetailTv.setText(R.string.refund_applyfor_detail_state_pr_text);
        refndDetailTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams cuadParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        refndStateLlay.addView(refndDetailTv, cuadParams);

        //退款状态布局内容
        refndStateContentLlay = new LinearLayout(mContext);
        refndStateContentLlay.setOrientation(LinearLayout.VERTICAL);
        refndStateContentLlay.setGravity(Gravity.CENTER_VERTICAL);
        // A plain white background, unlike the rounded card around it, so the rows sit on the
        // card's fill.
        refndStateContentLlay.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams refndStateContentLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0);
        refndStateLlay.addView(refndStateContentLlay, refndStateContentLlayParams);

        //退款详情父布局
        refndCauseDetailLlay = new LinearLayout(mContext);
        // Hidden at creation like the state card; all four detail rows below become visible only
        // with it.
        refndCauseDetailLlay.setVisibility(View.GONE);
        refndCauseDetailLlay.setOrientation(LinearLayout.VERTICAL);
        refndCauseDetailLlay.setGravity(Gravity.CENTER_VERTICAL);
        refndCauseDetailLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams refndCauseDetailLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 16, 8, 16, 8);
        parentLlay.addView(refndCauseDetailLlay, refndCauseDetailLlayParams);

        backCauseLlay = new RelativeLayout(mContext);
        backCauseLlay.setVisibility(View.GONE);
        backCauseLlay.setGravity(Gravity.CENTER_VERTICAL);
        // Bottom padding is 0 for this row and for the next two, so the 16 top padding of each
        // following row gives the spacing; only the last row pads its bottom.
        backCauseLlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0);
        LinearLayout.LayoutParams backCauseLlayParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refndCauseDetailLlay.addView(backCauseLlay, backCauseLlayParams);

        TextView amountDetailReasonTv = new TextView(mContext);
        amountDetailReasonTv.setId(R.id.refund_amount_detail_reason_tv);
        amountDetailReasonTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        amountDetailReasonTv.setTextSize(14);
        amountDetailReasonTv.setText("驳回原因");
        RelativeLayout.LayoutParams amountDetailReasonParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backCauseLlay.addView(amountDetailReasonTv, amountDetailReasonParams);

        backCauseTv = new TextView(mContext);
        backCauseTv.setTextColor(mContext.getResources().getColor(R.color.black));
        backCauseTv.setTextSize(14);
        backCauseTv.setGravity(Gravity.RIGHT);
        backCauseTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // MATCH_PARENT width with RIGHT_OF the label and RIGHT gravity lets long text wrap in the
        // space to the label's right while staying right-aligned.
        RelativeLayout.LayoutParams backCauseTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backCauseTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        backCauseTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.refund_amount_detail_reason_tv);
        backCauseLlay.addView(backCauseTv, backCauseTvParams);

        RelativeLayout amountDetailCauseRlay = new RelativeLayout(mContext);
        amountDetailCauseRlay.setGravity(Gravity.CENTER_VERTICAL);
        amountDetailCauseRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0);
        LinearLayout.LayoutParams amountDetailCauseRlayParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refndCauseDetailLlay.addView(amountDetailCauseRlay, amountDetailCauseRlayParams);

        TextView amoutDetailCautTv = new TextView(mContext);
        // Each detail row reuses refund_amount_detail_reason_tv; RelativeLayout resolves RIGHT_OF
        // among siblings only, so each value view points at the label in its own row.
        amoutDetailCautTv.setId(R.id.refund_amount_detail_reason_tv);
        amoutDetailCautTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        amoutDetailCautTv.setTextSize(14);
        amoutDetailCautTv.setText(R.string.refund_applyfor_detail_cause_pr_text);
        RelativeLayout.LayoutParams amountDetailParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountDetailCauseRlay.addView(amoutDetailCautTv, amountDetailParams);

        refndCauseTv = new TextView(mContext);
        refndCauseTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refndCauseTv.setTextSize(14);
        refndCauseTv.setGravity(Gravity.RIGHT);
        RelativeLayout.LayoutParams refndCauseTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        refndCauseTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        refndCauseTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.refund_amount_detail_reason_tv);
        amountDetailCauseRlay.addView(refndCauseTv, refndCauseTvParams);

        RelativeLayout amountDetailPriceRlay = new RelativeLayout(mContext);
        amountDetailPriceRlay.setGravity(Gravity.CENTER_VERTICAL);
        amountDetailPriceRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0);
        LinearLayout.LayoutParams amountDetailPriceRlayParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refndCauseDetailLlay.addView(amountDetailPriceRlay, amountDetailPriceRlayParams);

        TextView amountDetailPriceTv = new TextView(mContext);
        amountDetailPriceTv.setId(R.id.refund_amount_detail_reason_tv);
        amountDetailPriceTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        amountDetailPriceTv.setTextSize(14);
        amountDetailPriceTv.setText(R.string.refund_applyfor_detail_amount_pr_text);
        RelativeLayout.LayoutParams amountDetailPriceTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountDetailPriceRlay.addView(amountDetailPriceTv, amountDetailPriceTvParams);

        refndPriceTv = new TextView(mContext);
        refndPriceTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refndPriceTv.setTextSize(14);
        refndPriceTv.setGravity(Gravity.RIGHT);
        RelativeLayout.LayoutParams priceTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        priceTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        priceTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.refund_amount_detail_reason_tv);
        amountDetailPriceRlay.addView(refndPriceTv, priceTvParams);

        RelativeLayout amountDetailNmbRlay = new RelativeLayout(mContext);
        amountDetailNmbRlay.setGravity(Gravity.CENTER_VERTICAL);
        amountDetailNmbRlay.setBackgroundResource(R.color.white);
        // The final row adds bottom padding and a white fill, which closes the detail card under
        // its last line.
        amountDetailNmbRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16));
        LinearLayout.LayoutParams amountDetailNmbRlayParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refndCauseDetailLlay.addView(amountDetailNmbRlay, amountDetailNmbRlayParams);

        TextView amountDetailNmbTv = new TextView(mContext);
        amountDetailNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        amountDetailNmbTv.setTextSize(14);
        amountDetailNmbTv.setText(R.string.refund_applyfor_detail_nmb_pr_text);
        RelativeLayout.LayoutParams amountDetailNmbTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountDetailNmbRlay.addView(amountDetailNmbTv, amountDetailNmbTvParams);

        refundNmbTv = new TextView(mContext);
        refundNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        refundNmbTv.setTextSize(14f);
        RelativeLayout.LayoutParams refundNmbTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        refundNmbTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        amountDetailNmbRlay.addView(refundNmbTv, refundNmbTvParams);

        //二级提交按钮父布局
        linearLayout = new LinearLayout(mContext);
        // The bar is white and sits 70 units below the last card, placing the submit button apart
        // from the content.
        linearLayout.setId(R.id.ll);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams buttoniLayouyParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 70, 0, 0);
        parentLlay.addView(linearLayout, buttoniLayouyParams);

        putInRefudTv = new TextView(mContext);
        putInRefudTv.setId(R.id.refund_sure_btn_tv);
        putInRefudTv.setTextColor(mContext.getResources().getColor(R.color.white));
        putInRefudTv.setTextSize(14);
        putInRefudTv.setText(R.string.refund_putin_text);
        putInRefudTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Only vertical padding at index 10 is set; the width comes from MATCH_PARENT minus the
        // margins of 16 at each side.
        putInRefudTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        putInRefudTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams butParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                16, 6, 16, 6);
        linearLayout.addView(putInRefudTv, butParams);

    }


    /**
     * Wires the character counter to textEdt; only onTextChanged does anything, and the other two
     * callbacks are empty.
     */
    private void textEdtInputLinister(final TextView textNmb, final EditText textEdt) {
        //监听edit变化
        textEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text from textEdt rather than the changed span, so the
                // count is the total length, e.g. 37 characters gives "37/150".
                String currInput = textEdt.getText().toString();
                textNmb.setText(currInput.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 商品信息布局
     */
    public RelativeLayout goodsInfoItem(String coverE, String name, double price,
                                        int count) {
        // Builds one goods row for the caller to add, usually into goodsInfoLlay. It never adds
        // itself to anything. The cover shows coverE, with the book icon while it loads and for an
        // empty or failed address.
        RelativeLayout psRlay = new RelativeLayout(mContext);

        RoundedImagView couverImg = new RoundedImagView(mContext);
        couverImg.setId(R.id.mine_course_img_iv);
        couverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        couverImg.setBackgroundResource(R.drawable.shape_round_d9d9d9_4);
        couverImg.setCornerRadius(4);
        final LinearLayout.LayoutParams couverImgParams = LayoutParamsUtils.linearLayoutParamsWithMargins
                (90, 90, 0, 16, 10, 0);
        psRlay.addView(couverImg, couverImgParams);

        // GlideImageUtils chooses the placeholder here; the row does not wait for the image before
        // it is returned.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mContext, coverE, couverImg, R.mipmap.shopping_book_icon);

        TextView courseTv = new TextView(mContext);
        courseTv.setTextColor(mContext.getResources().getColor(R.color.black));
        courseTv.setTextSize(14f);
        courseTv.setText(name);
        courseTv.setMaxLines(2);
        courseTv.setEllipsize(TextUtils.TruncateAt.END);
        courseTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams courseTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title sits to the right of the cover and shares its top edge; it is limited to two
        // lines, with an ellipsis at the end.
        courseTvParams.addRule(RelativeLayout.RIGHT_OF, couverImg.getId());
        courseTvParams.addRule(RelativeLayout.ALIGN_TOP, couverImg.getId());
        psRlay.addView(courseTv, courseTvParams);

        LinearLayout priceLlay = new LinearLayout(mContext);
        priceLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams priceLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The price line shares the cover's bottom edge, so the title and price frame the cover's
        // height whatever the title length.
        priceLlayParams.addRule(RelativeLayout.RIGHT_OF, couverImg.getId());
        priceLlayParams.addRule(RelativeLayout.ALIGN_BOTTOM, couverImg.getId());
        psRlay.addView(priceLlay, priceLlayParams);

        TextView rmbTv = new TextView(mContext);
        rmbTv.setTextSize(14);
        rmbTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        rmbTv.setText("¥");
        rmbTv.setTypeface(Typeface.SANS_SERIF);
        LinearLayout.LayoutParams priceParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLlay.addView(rmbTv, priceParams);

        TextView priceTv = new TextView(mContext);
        priceTv.setTextSize(14);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // Concatenating with an empty string uses Double's default formatting: 29.9 shows as
        // "29.9", 30 as "30.0", and very large values use exponent form such as "1.0E7".
        priceTv.setText(price + "");
        LinearLayout.LayoutParams priceTvParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLlay.addView(priceTv, priceTvParams);

        TextView numberTv = new TextView(mContext);
        numberTv.setTextSize(14);
        numberTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // MATCH_PARENT with RIGHT gravity takes the rest of the price line and pushes "×count" to
        // the row's right edge, e.g. count 3 shows "×3".
        numberTv.setGravity(Gravity.RIGHT);
        numberTv.setText("×" + count);
        LinearLayout.LayoutParams numberTvParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLlay.addView(numberTv, numberTvParams);

        return psRlay;
    }

    /**
     * 订单详情信息item
     */
    public RelativeLayout orderInfoItem(String name, boolean isRefund, String lastTxt) {

        // Builds one label/value row for the order card and returns it without adding it anywhere;
        // the caller adds it, for example into orderItemLlay. The id refund_item_title_tv is set
        // on every row's label, which works because END_OF below looks only among siblings.
        RelativeLayout orderItemRlay = new RelativeLayout(mContext);

        TextView itemNameTv = new TextView(mContext);
        itemNameTv.setId(R.id.refund_item_title_tv);
        itemNameTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        itemNameTv.setTextSize(14);
        itemNameTv.setText(name);
        RelativeLayout.LayoutParams itemNameParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemNameParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderItemRlay.addView(itemNameTv, itemNameParams);

        // When isRefund is true, the fixed "（不予退回）" note is placed right after the label and the
        // value gets no ¥ sign; when false, the note is omitted and ¥ is added before lastTxt.
        if (isRefund) {
            TextView isNoTv = new TextView(mContext);
            isNoTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            isNoTv.setTextSize(14);
            isNoTv.setText("（不予退回）");
            RelativeLayout.LayoutParams isNoParams = LayoutParamsUtils.relativeLayoutParamsSize(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            isNoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            isNoParams.addRule(RelativeLayout.END_OF, R.id.refund_item_title_tv);
            orderItemRlay.addView(isNoTv, isNoParams);
        }

        // The value group is pinned to the row's end; e.g. orderInfoItem(label, false, "12.00")
        // shows the label at the left and a bold "¥12.00" at the right.
        LinearLayout priceInfoLlay = new LinearLayout(mContext);
        priceInfoLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams priceLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        priceLlayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        priceLlayParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderItemRlay.addView(priceInfoLlay, priceLlayParams);

        if (!isRefund) {
            TextView priceTv = new TextView(mContext);
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            priceTv.setTextSize(15f);
            priceTv.setText("¥");
            priceTv.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams priceTvParams = LayoutParamsUtils.linearLayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            priceInfoLlay.addView(priceTv, priceTvParams);

        }

        TextView lastTxtTv = new TextView(mContext);
        lastTxtTv.setTextColor(mContext.getResources().getColor(R.color.black));
        lastTxtTv.setTextSize(15f);
        lastTxtTv.setText(lastTxt);
        lastTxtTv.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams isNoParams = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceInfoLlay.addView(lastTxtTv, isNoParams);
        return orderItemRlay;
    }

    /**
     * 退款状态进度条
     */
    public void refndStateProgress(LinearLayout refndStateContentLlay, boolean isSuccess, String text, String time) {
        // Passing null adds nothing and returns without an error; otherwise each call appends one
        // row below any earlier rows in the container.
        if (refndStateContentLlay == null) {
            return;
        }

        RelativeLayout refStateRlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams refStateRlayParams = LayoutParamsUtils.linearLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        refndStateContentLlay.addView(refStateRlay, refStateRlayParams);

        ImageView refStateIconIv = new ImageView(mContext);
        // Both ids in this row are set on every call; the END_OF and START_OF rules still work
        // because they resolve only among the row's own children.
        refStateIconIv.setId(R.id.refund_amount_detail_state_icon_tv);
        RelativeLayout.LayoutParams refStateIconIvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                18, 18);
        refStateIconIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        refStateRlay.addView(refStateIconIv, refStateIconIvParams);

        TextView refStateTextTv = new TextView(mContext);
        // This default color is always overwritten by one of the three branches below.
        refStateTextTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refStateTextTv.setTextSize(14);
        refStateTextTv.setText(text);
        RelativeLayout.LayoutParams refStateTextTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                6, 0, 0, 0);
        refStateTextTvParams.addRule(RelativeLayout.END_OF, R.id.refund_amount_detail_state_icon_tv);
        // Bounding the text on both sides keeps a long status from running under the time; the
        // rule names the time view before it is added, which RelativeLayout allows.
        refStateTextTvParams.addRule(RelativeLayout.START_OF, R.id.refund_amount_detail_state_time_tv);
        refStateTextTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        refStateRlay.addView(refStateTextTv, refStateTextTvParams);

        TextView refStateTimeTv = new TextView(mContext);
        refStateTimeTv.setId(R.id.refund_amount_detail_state_time_tv);
        refStateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refStateTimeTv.setTextSize(14);
        refStateTimeTv.setText(time);
        RelativeLayout.LayoutParams refStateTimeTvParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        refStateTimeTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        refStateTimeTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        refStateRlay.addView(refStateTimeTv, refStateTimeTvParams);

        // Three styles result: a successful step whose text is exactly "拒绝申请" gets the
        // accomplish_unstate icon and color_8c312a; any other successful step gets
        // new_accomplish_state and color_f92c1b; an unfinished step gets new_unaccomplish_state
        // and grey. A null text goes to the second branch because TextUtils.equals with one null
        // argument returns false.
        if (isSuccess) {
            if (TextUtils.equals("拒绝申请", text)) {
                refStateIconIv.setImageResource(R.mipmap.accomplish_unstate);
                refStateTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c312a));
                refStateTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c312a));
            } else {
                refStateIconIv.setImageResource(R.mipmap.new_accomplish_state);
                refStateTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                refStateTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
            }
        } else {
            refStateIconIv.setImageResource(R.mipmap.new_unaccomplish_state);
            refStateTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            refStateTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }

    }

    /**
     * 状态虚线
     */
    public View stateLineView(LinearLayout refndStateContentLlay) {
        // Returns null for a null container, so callers must check the result before styling it.
        if (refndStateContentLlay == null) {
            return null;
        }
        View lineView = new View(mContext);
        // Software rendering is needed for drawing effects that hardware acceleration can skip,
        // such as dashed strokes on the background the caller gives this line.
        lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A 1-wide, 30-tall view held to the left edge; its margins place it under the state icon
        // column. Adding it between two refndStateProgress calls puts it between their rows.
        LinearLayout.LayoutParams lineViewParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                1, 30, Gravity.LEFT, 8, 1, 0, 1);
        refndStateContentLlay.addView(lineView, lineViewParams);
        return lineView;
    }

    /**
     * All constructors run init after super, so the full tree exists whether the view is made in
     * code or inflated from XML with attributes.
     */
    public ShopingRefundView(Context context) {
        super(context);
        init(context);
    }

    public ShopingRefundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopingRefundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument super constructor exists only on Android API 21 and later, so only those
     * devices can use this overload.
     */
    public ShopingRefundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
