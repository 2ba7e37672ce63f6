/*
 * Builds a refund-detail screen in code and exposes the views a caller fills in. The view tree is
 * a refresh layout wrapping a scroll view and one vertical column. That column holds, in order: a
 * goods block, an unfold row, an order card with the refund amount, a customer-service row, a
 * refund-progress block, and a reason block with a number row. Every constructor goes through
 * init, which stores the context before createView builds the tree, because createView reads
 * mContext throughout. goodsInfoItem and orderInfoItem return detached rows that the caller must
 * add somewhere, while refndStateProgress and stateLineView append their views straight to the
 * LinearLayout passed in.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * The root RelativeLayout's content child is the refresh layout. After construction, the only
 * state the class keeps is mContext and the public view references.
 */
public class ShopingRefundDetailView extends RelativeLayout {

    /**
     * Set by init before createView runs. Every view built in createView and in the item-building
     * methods is created with this context.
     */
    private Context mContext;

    /**
     * Both a header and a footer are set in createView. No listeners or enable flags are set here,
     * so what a pull actually does is up to the caller.
     */
    public SmartRefreshLayout refreshLayout; //刷新控件

    /**
     * parentLlay is the scroll view's column and holds every section in display order.
     * goodsInfoLlay, orderItemLlay and refndStateContentLlay get no children in createView and
     * stay empty until a caller adds rows, for example those from goodsInfoItem or orderInfoItem,
     * or those appended by refndStateProgress and stateLineView.
     */
    public LinearLayout parentLlay, goodsInfoLlay, unfoldOrPackUpLlay, orderItemLlay, refndStateContentLlay;

    /**
     * Only unfoldOrPackUpTv gets a starting text in createView. servicePhoneTv, refndAmountTv,
     * refndCauseTv and nmbTv start blank and show nothing until the caller sets their text.
     */
    public TextView unfoldOrPackUpTv, servicePhoneTv, refndAmountTv, refndCauseTv, nmbTv;

    /**
     * Public so the caller can attach click handling to the whole service row. This class attaches
     * no listener to it.
     */
    public RelativeLayout serviceRlay;

    /**
     * Starts with solid_bottom_arrows_icon. Nothing in this class swaps the arrow or the unfold
     * text, so switching between the unfolded and folded look is left to whoever holds these
     * fields.
     */
    public ImageView arrowsIv;

    /**
     * Each of the four constructors ends in init, so the full tree exists whichever constructor
     * the framework or calling code uses.
     */
    public ShopingRefundDetailView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Must run after mContext is set and only once, because each call adds another complete
     * refresh layout and content tree to this view.
     */
    private void createView(){
        // The page grey shows through the top margins left between the white sections, which is
        // what visually separates the cards.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        //创建刷新控件
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        // The refresh layout wraps one RelativeLayout that holds the scroll view, so the scrolling
        // content is what the user pulls to refresh or load more.
        addView(refreshLayout);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);

        // 滚动布局
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); //禁止显示阴影
        relativeLayout.addView(nestedScrollView, LayoutParamsUtils.linearLayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // layout布局
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.refund_sure_btn_tv);
        // A NestedScrollView accepts a single direct child, so every section below goes into
        // parentLlay rather than into the scroll view itself.
        nestedScrollView.addView(parentLlay, params);

        goodsInfoLlay = new LinearLayout(mContext);
        goodsInfoLlay.setOrientation(LinearLayout.VERTICAL);
        goodsInfoLlay.setBackgroundResource(R.color.white);
        // Bottom padding is zero, so the goods rows run straight into the white unfold row added
        // next without a visible gap.
        goodsInfoLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), 0);
        // This block sits below a top margin, opening the page with a strip of the grey
        // background.
        parentLlay.addView(goodsInfoLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f,10f,0f,0f));

        // 展开/收起商品详情
        unfoldOrPackUpLlay = new LinearLayout(mContext);
        unfoldOrPackUpLlay.setOrientation(LinearLayout.HORIZONTAL);
        unfoldOrPackUpLlay.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Added with no margin directly after goodsInfoLlay, so the unfold control reads as the
        // bottom edge of the goods block.
        parentLlay.addView(unfoldOrPackUpLlay, LayoutParamsUtils.linearLayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        unfoldOrPackUpTv = new TextView(mContext);
        unfoldOrPackUpTv.setTextColor(mContext.getResources().getColor(R.color.color_2d5ea6));
        unfoldOrPackUpTv.setTextSize(15);
        // Starts with the unfold string. Changing it to a fold label later is the caller's job
        // through the public field.
        unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        unfoldOrPackUpTv.setPadding(0, TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13));
        unfoldOrPackUpTv.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.addView(unfoldOrPackUpTv, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        arrowsIv = new ImageView(mContext);
        arrowsIv.setImageResource(R.mipmap.solid_bottom_arrows_icon);
        // In the horizontal row the arrow follows the text, and the row's centre gravity keeps the
        // pair centred across the full width.
        unfoldOrPackUpLlay.addView(arrowsIv, LayoutParamsUtils.linearLayoutParamsWithMargins(8,8,8f,0f,0f,0f));

        /************************ 订单详情 ************************/
        LinearLayout orderInfoLlay = new LinearLayout(mContext);
        // The order card stacks orderItemLlay, a thin divider and the amount row. Only
        // orderItemLlay grows, so the divider and amount always stay at the bottom of the card.
        orderInfoLlay.setOrientation(LinearLayout.VERTICAL);
        orderInfoLlay.setBackgroundResource(R.color.white);
        orderInfoLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        parentLlay.addView(orderInfoLlay, LayoutParamsUtils.linearLayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Because this container is added before the divider, any number of rows added to it later
        // still appear above the divider and amount row.
        orderItemLlay = new LinearLayout(mContext);
        orderItemLlay.setOrientation(LinearLayout.VERTICAL);
        orderInfoLlay.addView(orderItemLlay, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View splitView = new View(mContext);
        splitView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // A one-high strip in the page grey colour, used as a divider line inside the white card.
        orderInfoLlay.addView(splitView, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT,1f,0f,15f,0f,0f));

        // The label sits at the start and amountLlay is pinned to the end, so the ¥ sign moves
        // left as the amount text gets wider.
        RelativeLayout amountRelLayout = new RelativeLayout(mContext);
        amountRelLayout.setGravity(Gravity.CENTER_VERTICAL);
        orderInfoLlay.addView(amountRelLayout
                ,LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,0f,15f,0f,0f));

        TextView amountTv = new TextView(mContext);
        amountTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        amountTv.setTextSize(16);
        amountTv.setText(R.string.refund_applyfor_amount_pr_text);
        amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        RelativeLayout.LayoutParams amountParams = LayoutParamsUtils.relativeLayoutParamsSize
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        amountRelLayout.addView(amountTv,amountParams);

        LinearLayout amountLlay = new LinearLayout(mContext);
        amountLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams amountParams2 = LayoutParamsUtils.relativeLayoutParamsSize
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        amountParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Grouping the sign and number in one horizontal LinearLayout keeps them adjacent, where
        // two separate end-aligned views would overlap.
        amountRelLayout.addView(amountLlay, amountParams2);

        TextView yenPriceTv = new TextView(mContext);
        yenPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ed3427));
        yenPriceTv.setTextSize(24);
        yenPriceTv.setText("¥");
        yenPriceTv.setTypeface(Typeface.SANS_SERIF);
        amountLlay.addView(yenPriceTv, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        // The caller's amount appears right after the ¥ sign, in the same red at a slightly larger
        // bold size.
        refndAmountTv = new TextView(mContext);
        refndAmountTv.setId(R.id.refund_amount_tv);
        refndAmountTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refndAmountTv.setTextSize(25);
        refndAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams amountParams3 = LayoutParamsUtils.linearLayoutParams
                (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        amountLlay.addView(refndAmountTv, amountParams3);

        /************************ 联系客服 ************************/
        serviceRlay = new RelativeLayout(mContext);
        serviceRlay.setGravity(Gravity.CENTER_VERTICAL);
        serviceRlay.setBackgroundResource(R.color.white);
        // End padding is smaller than start padding, leaving room for the icon that is pinned to
        // the row's end.
        serviceRlay.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(16));
        parentLlay.addView(serviceRlay, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f,10f,0f,0f));

        TextView serviceTextTv = new TextView(mContext);
        serviceTextTv.setTextColor(mContext.getResources().getColor(R.color.black));
        serviceTextTv.setTextSize(15);
        serviceTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        serviceTextTv.setText(R.string.refund_applyfor_service_pr_text);

        RelativeLayout.LayoutParams serviceParams = LayoutParamsUtils.relativeLayoutParamsSize
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        serviceParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(serviceTextTv, serviceParams);

        servicePhoneTv = new TextView(mContext);
        servicePhoneTv.setId(R.id.refund_service_phone_tv);
        servicePhoneTv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
        servicePhoneTv.setTextSize(15);
        RelativeLayout.LayoutParams phoneParams = LayoutParamsUtils.relativeLayoutParamsWithMargins
                (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT, 0,0, 6, 0);
        // The phone text sits on the start side of the view with id
        // refund_amount_detail_service_phone_tv, which is the icon set below, not this text view.
        // RelativeLayout resolves the rule by id within serviceRlay, so adding the icon afterwards
        // works, but that id must stay on the icon.
        phoneParams.addRule(RelativeLayout.START_OF, R.id.refund_amount_detail_service_phone_tv);
        phoneParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        serviceRlay.addView(servicePhoneTv, phoneParams);

        ImageView serviceIconIv = new ImageView(mContext);
        serviceIconIv.setId(R.id.refund_amount_detail_service_phone_tv);
        serviceIconIv.setImageResource(R.mipmap.service_tel_icon);
        serviceIconIv.setPadding(0,TrackingCodes.dpInPixels.get(2),0,0);
        // A fixed 36 by 36 icon pinned to the row's end and centred vertically. The phone number
        // lines up against its start edge with a small gap.
        RelativeLayout.LayoutParams serviceIconParams = LayoutParamsUtils.relativeLayoutParamsSize(36,36);
        serviceIconParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        serviceIconParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        serviceRlay.addView(serviceIconIv, serviceIconParams);

        /************************ 退款状态 ************************/
        LinearLayout refundRelLayout = new LinearLayout(mContext);
        // Title first, then refndStateContentLlay underneath. Progress rows and dotted lines
        // appended to that container stack vertically in call order.
        refundRelLayout.setOrientation(LinearLayout.VERTICAL);
        refundRelLayout.setGravity(Gravity.CENTER_VERTICAL);
        refundRelLayout.setBackgroundResource(R.color.white);
        refundRelLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22));
        parentLlay.addView(refundRelLayout, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f,10f,0f,0f));

        TextView refundTextTv = new TextView(mContext);
        refundTextTv.setTextColor(mContext.getResources().getColor(R.color.black));
        refundTextTv.setTextSize(15);
        refundTextTv.setText(R.string.refund_applyfor_detail_state_pr_text);
        refundTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        refundRelLayout.addView(refundTextTv, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        // Holds the progress steps. It starts empty and is the natural bg argument for
        // refndStateProgress and stateLineView.
        refndStateContentLlay = new LinearLayout(mContext);
        refndStateContentLlay.setOrientation(LinearLayout.VERTICAL);
        refndStateContentLlay.setGravity(Gravity.CENTER_VERTICAL);
        refndStateContentLlay.setBackgroundResource(R.color.white);
        refundRelLayout.addView(refndStateContentLlay, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f,16f,0f,0f));

        /************************ 退款原因 ************************/
        LinearLayout reasonLlay = new LinearLayout(mContext);
        // Stacks the cause row, a divider and the number row inside one white block that has a top
        // margin.
        reasonLlay.setOrientation(LinearLayout.VERTICAL);
        reasonLlay.setGravity(Gravity.CENTER_VERTICAL);
        reasonLlay.setBackgroundResource(R.color.white);
        parentLlay.addView(reasonLlay, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f,10f,0f,0f));

        RelativeLayout reasonRelLayout = new RelativeLayout(mContext);
        reasonRelLayout.setGravity(Gravity.CENTER_VERTICAL);
        reasonRelLayout.setBackgroundResource(R.color.white);
        reasonRelLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22));
        reasonLlay.addView(reasonRelLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView reasonTitleTv = new TextView(mContext);
        reasonTitleTv.setId(R.id.refund_amount_detail_reason_tv);
        reasonTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        reasonTitleTv.setTextSize(15);
        reasonTitleTv.setText(R.string.refund_applyfor_detail_cause_pr_text);
        reasonTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        reasonRelLayout.addView(reasonTitleTv, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        refndCauseTv = new TextView(mContext);
        refndCauseTv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
        refndCauseTv.setTextSize(15);
        refndCauseTv.setGravity(Gravity.RIGHT);
        RelativeLayout.LayoutParams reasonParams= LayoutParamsUtils.relativeLayoutParamsSize
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        reasonParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        // Together with MATCH_PARENT, these rules stretch refndCauseTv from the title's right edge
        // to the row's end. Right gravity pushes short text to the end, and long text wraps inside
        // that span instead of running under the title.
        reasonParams.addRule(RelativeLayout.RIGHT_OF, R.id.refund_amount_detail_reason_tv);
        reasonRelLayout.addView(refndCauseTv, reasonParams);

        View split_View = new View(mContext);
        split_View.setBackgroundResource(R.color.color_f7f7f7);
        reasonLlay.addView(split_View, LayoutParamsUtils.linearLayoutParamsWithMargins
                (LinearLayout.LayoutParams.MATCH_PARENT, 1f,14f,0f,0f,0f));

        RelativeLayout nmbRelLayout = new RelativeLayout(mContext);
        nmbRelLayout.setGravity(Gravity.CENTER_VERTICAL);
        nmbRelLayout.setBackgroundResource(R.color.white);
        nmbRelLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(22));
        reasonLlay.addView(nmbRelLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView nmbTitleTv = new TextView(mContext);
        nmbTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        nmbTitleTv.setTextSize(15);
        nmbTitleTv.setText(R.string.refund_applyfor_detail_nmb_pr_text);
        nmbTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nmbRelLayout.addView(nmbTitleTv, LayoutParamsUtils.relativeLayoutParamsSize
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        nmbTv = new TextView(mContext);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
        nmbTv.setTextSize(15);
        RelativeLayout.LayoutParams nmbParams = LayoutParamsUtils.relativeLayoutParamsSize
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The number is pinned to the end and its title to the start. No rule keeps the two apart,
        // so very long numbers can reach the title.
        nmbParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        nmbRelLayout.addView(nmbTv, nmbParams);
    }

    private void init(Context context){
        // This assignment must come before createView, which reads mContext for every view it
        // creates.
        mContext = context;
        createView();
    }

    /**
     * 商品底部详情
     */
    public LinearLayout goodsInfoItem(String imgUrl, String title, double price, int ziGouNumber){
        // Returns a row that is not attached to anything, so the caller must add it, for example
        // to goodsInfoLlay. The row has an 86 by 86 image at the start and a column with the
        // title, then the price and quantity line.
        LinearLayout goodsSpecItemLlay = new LinearLayout(mContext);
        goodsSpecItemLlay.setOrientation(LinearLayout.HORIZONTAL);
        goodsSpecItemLlay.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(10));

        RoundedImagView imgIv = new RoundedImagView(mContext);
        imgIv.setId(R.id.mine_course_img_iv);
        imgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        imgIv.setCornerRadius(3);
        goodsSpecItemLlay.addView(imgIv, LayoutParamsUtils.linearLayoutParamsWithMargins(86,86, 0f,0f, 10f, 0f));
        // The goods picture from imgUrl; the book icon shows while it loads, and for an empty or
        // failed address.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mContext, imgUrl, imgIv, R.mipmap.shopping_book_icon);

        LinearLayout titleLlay = new LinearLayout(mContext);
        titleLlay.setOrientation(LinearLayout.VERTICAL);
        goodsSpecItemLlay.addView(titleLlay, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(15);
        titleTv.setText(title);
        // The title is capped at two lines and ends with an ellipsis when cut, so long names don't
        // push the price line down.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout priceLlay = new LinearLayout(mContext);
        priceLlay.setOrientation(LinearLayout.HORIZONTAL);
        titleLlay.addView(priceLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(
                LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f,20f,0f,0f));

        TextView symbyolTv = new TextView(mContext);
        symbyolTv.setTextSize(13);
        symbyolTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        symbyolTv.setText("¥");
        symbyolTv.setTypeface(Typeface.SANS_SERIF);
        priceLlay.addView(symbyolTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView priceTv = new TextView(mContext);
        priceTv.setTextSize(13);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        // Concatenation uses Java's double-to-string rules, with no rounding or fixed decimals
        // here. For example, 12.5 shows "12.5", 12 shows "12.0", and 10000000 shows "1.0E7".
        priceTv.setText(price+"");
        priceLlay.addView(priceTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView ziGouNumberTv = new TextView(mContext);
        ziGouNumberTv.setTextSize(13);
        ziGouNumberTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        ziGouNumberTv.setGravity(Gravity.RIGHT);
        // A quantity of 3 shows "×3". Full width plus right gravity pushes it to the row's end,
        // after the ¥ sign and price.
        ziGouNumberTv.setText("×"+ziGouNumber);
        priceLlay.addView(ziGouNumberTv, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        return goodsSpecItemLlay;
    }

    /**
     * 订单items
     */
    public RelativeLayout orderInfoItem(String titleStr, boolean isRefund, String contentStr){
        // Returns a detached row for the caller to add, for example to orderItemLlay. isRefund
        // picks the layout: true puts the "(not refunded)" note after the title and shows
        // contentStr without ¥, while false omits the note and prefixes ¥. For example, a title
        // with false and "12.00" shows the title at the start and ¥12.00 at the end.
        RelativeLayout orderInfoItem = new RelativeLayout(mContext);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.refund_item_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        titleTv.setTextSize(14);
        titleTv.setText(titleStr);

        RelativeLayout.LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize
                (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        orderInfoItem.addView(titleTv, titleParams);

        // The note is placed at the end of the title by id, so it follows the title whatever the
        // title's length.
        if(isRefund){
            TextView isRefundTv = new TextView(mContext);
            isRefundTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
            isRefundTv.setTextSize(14);
            isRefundTv.setText("（不予退回）");

            RelativeLayout.LayoutParams isRefundParams = LayoutParamsUtils.relativeLayoutParamsSize
                    (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            isRefundParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            isRefundParams.addRule(RelativeLayout.END_OF,R.id.refund_item_title_tv);
            orderInfoItem.addView(isRefundTv, isRefundParams);
        }

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams contentParams = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        // The content group is pinned to the row's end. With a long title and note, nothing stops
        // them from meeting in the middle.
        orderInfoItem.addView(linearLayout, contentParams);

        // The currency sign is shown only for rows without the note, so noted rows show contentStr
        // as given.
        if(!isRefund) {
            TextView yenPriceTv = new TextView(mContext);
            yenPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            yenPriceTv.setTextSize(14);
            yenPriceTv.setText("¥");
            yenPriceTv.setTypeface(Typeface.SANS_SERIF);
            linearLayout.addView(yenPriceTv, LayoutParamsUtils.linearLayoutParams
                    (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        TextView contentTv = new TextView(mContext);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.black));
        contentTv.setTextSize(14);
        // contentStr is shown exactly as passed. Any number formatting happens before this call.
        contentTv.setText(contentStr);
        linearLayout.addView(contentTv, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        return orderInfoItem;
    }

    /**
     * 退款详情进度状态
     * @param isFinish 是否完成
     * @param state 状态
     * @param time 时间
     */
    public void refndStateProgress(LinearLayout bg, boolean isFinish, String state, String time){
        // With no container it returns silently. Otherwise each call appends exactly one step row
        // to bg, so call order decides the top-to-bottom order of the steps.
        if(bg == null){
            return;
        }
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        bg.addView(relativeLayout, LayoutParamsUtils.linearLayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView stateIcon = new ImageView(mContext);
        // Every step row reuses the same ids, which works because RelativeLayout resolves rules
        // only among its own children, and each row has its own RelativeLayout.
        stateIcon.setId(R.id.refund_amount_detail_state_icon_tv);
        RelativeLayout.LayoutParams stateIconParams = LayoutParamsUtils.relativeLayoutParamsSize
                (18,18);
        stateIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(stateIcon, stateIconParams);

        TextView stateTv = new TextView(mContext);
        stateTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        stateTv.setTextSize(12);
        stateTv.setText(state);
        RelativeLayout.LayoutParams stateParams = LayoutParamsUtils.relativeLayoutParamsWithMargins
                (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,6,0,0,0);
        stateParams.addRule(RelativeLayout.END_OF, R.id.refund_amount_detail_state_icon_tv);
        // Tying the state text between the icon's end and the time's start keeps a long state
        // label from running under the end-aligned time.
        stateParams.addRule(RelativeLayout.START_OF, R.id.refund_amount_detail_state_time_tv);
        stateParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(stateTv, stateParams);

        TextView stateTimeTv = new TextView(mContext);
        stateTimeTv.setId(R.id.refund_amount_detail_state_time_tv);
        stateTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        stateTimeTv.setTextSize(12);
        stateTimeTv.setText(time);
        RelativeLayout.LayoutParams timeParams = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(stateTimeTv, timeParams);

        // This branch sets the final icon and colours. A finished step keeps the red set above
        // with the accomplished icon, while an unfinished step overwrites both texts with grey and
        // uses the unaccomplished icon.
        if(isFinish){
            stateIcon.setImageResource(R.mipmap.accomplish_state);
            stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
            stateTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
        }else{
            stateIcon.setImageResource(R.mipmap.unaccomplish_state);
            stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_adadad));
            stateTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_adadad));
        }
    }

    /**
     * 点状线
     */
    public View stateLineView(LinearLayout bg){
        // Returns null and adds nothing when bg is null, so a caller that styles the returned line
        // must check for null first.
        if(bg == null){
            return null;
        }
        View lineView = new View(mContext);
        // Makes the line draw in software rather than through hardware acceleration. The view gets
        // no background here, so it stays invisible until the caller gives it a drawable.
        lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Appended to the end of bg, so calling it between two refndStateProgress calls places the
        // line between those two step rows.
        bg.addView(lineView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins
                (1, 30, Gravity.LEFT, 8, 1, 0, 1));
        return lineView;
    }

    /**
     * 点击事件
     */
    public void setiSetOnClickListener(){
    }

    /**
     * Used when the view is created with attributes. The attributes go only to the superclass, and
     * the tree is still built entirely by init.
     */
    public ShopingRefundDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Same as the two-argument form, with the default style attribute also forwarded to the
     * superclass.
     */
    public ShopingRefundDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Four-argument form forwarding the style resource as well. Like the others, it ends in init
     * to build the tree.
     */
    public ShopingRefundDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
