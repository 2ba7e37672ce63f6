/*
 * Builds one card-bag list item entirely in code, with no XML inflation. A vertical LinearLayout
 * inside this RelativeLayout holds a header block (title, date and fee row, badge, status image),
 * a card-number and exchange-code row, a hidden user line, a divider, a usage row and a row of
 * three buttons. Every constructor calls init, which stores the context and then builds the tree,
 * so each instance is complete once constructed. Every child gets a resource id, which lets
 * RelativeLayout rules place siblings relative to one another and lets outside code find the views
 * by id.
 */
package com.pridavan.dyzx.view.student.mcardbag;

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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 我的卡包item View
 */
public class MineCardBagCourseItemView extends RelativeLayout {
    private Context mContext;
    /**
     * All four constructors end in init, so an item inflated from XML and one made in code get the
     * same tree; the attributes and styles go only to the RelativeLayout parent.
     */
    public MineCardBagCourseItemView(Context context) {
        super(context);
        init(context);
    }

    public MineCardBagCourseItemView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagCourseItemView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagCourseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**自定义xml布局转view*/
    private void createView(){
        //卡包父布局
        LinearLayout mineCardBagbParentLlay = new LinearLayout(mContext);
        mineCardBagbParentLlay.setId(R.id.mine_card_bag_parent_llay);
        // Vertical, so the header, code row, user line, divider, usage row and buttons stack in
        // the order they are added below; reordering the addView calls reorders the card.
        mineCardBagbParentLlay.setOrientation(LinearLayout.VERTICAL);
        // Start padding 13 and bottom padding 15 come from the dpInPixels lookup while end and top
        // padding are zero; the rows below add their own end margins instead.
        mineCardBagbParentLlay.setPadding(TrackingCodes.dpInPixels.get(13),0,0, TrackingCodes.dpInPixels.get(15));
        // The values 10, 6, 10, 6 given to LayoutParamsUtils set the gap around the whole card
        // inside this item.
        addView(mineCardBagbParentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                10,6,10,6));

        //卡包顶部卡相关信息
        RelativeLayout mineCardBagHeadTopRlay = new RelativeLayout(mContext);
        // The header block is a RelativeLayout, so the title, the fee row and the badge share one
        // area and are placed by rules rather than by their order.
        mineCardBagbParentLlay.addView(mineCardBagHeadTopRlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //卡标题
        LinearLayout mineCardBagTitleRlay = new LinearLayout(mContext);
        // This id anchors the fee row's BELOW rule; without it the rule has nothing to resolve and
        // the fee row would sit at the top over the title.
        mineCardBagTitleRlay.setId(R.id.mine_card_bag_title_rlay);
        mineCardBagTitleRlay.setOrientation(LinearLayout.VERTICAL);
        mineCardBagHeadTopRlay.addView(mineCardBagTitleRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,20,13,0));

        //卡标题左边
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        // The title width is fixed: the screen width scaled by 0.68 through NumberUtils, run
        // through ScreenUtils2.px2dpDouble and truncated to int. A bounded width is what gives the
        // single-line END ellipsis room to act.
        int titleTvWidth = (int) ScreenUtils2.px2dpDouble(mContext, NumberUtils.scaleByFactor(screenWidth, 0.68f));
        TextView mineCardBagTitleTv = new TextView(mContext);
        mineCardBagTitleTv.setId(R.id.mine_card_bag_title_tv);
        mineCardBagTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_d3936f));
        mineCardBagTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCardBagTitleTv.setTextSize(20f);
        mineCardBagTitleTv.setSingleLine();
        mineCardBagTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        mineCardBagTitleTv.setText("1人中关会员卡");
        mineCardBagTitleRlay.addView(mineCardBagTitleTv, LayoutParamsUtils.linearLayoutParams(titleTvWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        //推广 会费
        RelativeLayout mineCardBagSpreadClubCostRlay = new RelativeLayout(mContext);
        mineCardBagSpreadClubCostRlay.setId(R.id.mine_card_bag_spread_club_cost_rlay);
        // The bottom margin of 30 leaves space under the date/fee row before the card-number row.
        RelativeLayout.LayoutParams mineCardBagSpreadClubCostLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 6, 13, 30);
        // BELOW refers to the title column's id in the same parent RelativeLayout; the rule works
        // only while both remain children of that one layout.
        mineCardBagSpreadClubCostLp.addRule(RelativeLayout.BELOW, R.id.mine_card_bag_title_rlay);
        mineCardBagHeadTopRlay.addView(mineCardBagSpreadClubCostRlay, mineCardBagSpreadClubCostLp);

        //推广时间
        TextView mineCardBagSpreadSpreadDateTv = new TextView(mContext);
        mineCardBagSpreadSpreadDateTv.setId(R.id.mine_card_bag_spread_spread_date_tv);
        mineCardBagSpreadSpreadDateTv.setTextColor(mContext.getResources().getColor(R.color.color_acadaf));
        mineCardBagSpreadSpreadDateTv.setTextSize(14f);
        mineCardBagSpreadSpreadDateTv.setText("推广日期 " + "2021-09-22");
        RelativeLayout.LayoutParams mineCardBagSpreadSpreadDateLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The date sits on the start side and the fee group on the end side of one RelativeLayout
        // row, both centred vertically so they line up whatever their text sizes.
        mineCardBagSpreadSpreadDateLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardBagSpreadSpreadDateLp.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
        mineCardBagSpreadClubCostRlay.addView(mineCardBagSpreadSpreadDateTv, mineCardBagSpreadSpreadDateLp);

        //会费
        LinearLayout mineCardClubCostLLay = new LinearLayout(mContext);
        mineCardClubCostLLay.setId(R.id.mine_card_bag_clubcost_llay);
        mineCardClubCostLLay.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines the 12 sp label up with the foot of the 16 sp amount beside it
        // instead of centring the two.
        mineCardClubCostLLay.setGravity(Gravity.BOTTOM);
        RelativeLayout.LayoutParams mineCardClubCostLLayRp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mineCardClubCostLLayRp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardClubCostLLayRp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        mineCardBagSpreadClubCostRlay.addView(mineCardClubCostLLay, mineCardClubCostLLayRp);

        //会务费标签
        TextView mineCardBagClubCostPrTv = new TextView(mContext);
        mineCardBagClubCostPrTv.setId(R.id.mine_card_bag_clubcost_pr_tv);
        mineCardBagClubCostPrTv.setTextColor(mContext.getResources().getColor(R.color.color_acadaf));
        mineCardBagClubCostPrTv.setTextSize(12f);
        // The trailing spaces in this label, together with the end margin of 1 below, form the gap
        // before the amount.
        mineCardBagClubCostPrTv.setText("会务费  ");
        mineCardClubCostLLay.addView(mineCardBagClubCostPrTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,0,1,0));

        //会费数值
        TextView mineCardBagClubCostTv = new TextView(mContext);
        mineCardBagClubCostTv.setId(R.id.mine_card_bag_clubcost_tv);
        mineCardBagClubCostTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        mineCardBagClubCostTv.setTextSize(16f);
        mineCardBagClubCostTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCardBagClubCostTv.setText("¥500");
        mineCardClubCostLLay.addView(mineCardBagClubCostTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //会员图片背景
        LinearLayout mineCardVipLlay = new LinearLayout(mContext);
        mineCardVipLlay.setId(R.id.mine_card_bag_vip_llay);
        mineCardVipLlay.setOrientation(LinearLayout.HORIZONTAL);
        // Only the badge's background image is fixed here; its icon and type text start empty, and
        // its content hugs the right edge, centred vertically.
        mineCardVipLlay.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mineCardVipLlay.setBackgroundResource(R.mipmap.card_unused_vip_bg);
        RelativeLayout.LayoutParams mineCardVipLlayRp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the end with no vertical rule, so it sits in the top end corner of the header
        // block.
        mineCardVipLlayRp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        mineCardBagHeadTopRlay.addView(mineCardVipLlay, mineCardVipLlayRp);

        // FIT_XY stretches the drawable to the view's bounds; with both sides wrapping content, an
        // image keeps its own size.
        ImageView mineCardBagVipIv = new ImageView(mContext);
        mineCardBagVipIv.setId(R.id.mine_card_bag_vip_iv);
        mineCardBagVipIv.setScaleType(ImageView.ScaleType.FIT_XY);
        mineCardVipLlay.addView(mineCardBagVipIv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //会员卡类型
        TextView mineCardBagVipCardTypeTv = new TextView(mContext);
        mineCardBagVipCardTypeTv.setId(R.id.mine_card_bag_vip_card_type_tv);
        mineCardBagVipCardTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mineCardBagVipCardTypeTv.setTextSize(10F);
        mineCardVipLlay.addView(mineCardBagVipCardTypeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                4,0,10,0));

        //已使用图片
        ImageView mineCardBagUseIv = new ImageView(mContext);
        mineCardBagUseIv.setId(R.id.mine_card_bag_use_iv);
        mineCardBagUseIv.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams mineCardBagUseIvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,20,13,0);
        // Placed under the badge against the end edge; it relies on the badge keeping the id
        // mine_card_bag_vip_llay in the same parent.
        mineCardBagUseIvLp.addRule(RelativeLayout.BELOW, R.id.mine_card_bag_vip_llay);
        mineCardBagUseIvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        mineCardBagHeadTopRlay.addView(mineCardBagUseIv, mineCardBagUseIvLp);

        // A horizontal LinearLayout row, centred vertically, holding two texts.
        LinearLayout mineCardBagCardNoExchangeTv = new LinearLayout(mContext);
        mineCardBagCardNoExchangeTv.setId(R.id.mine_card_bag_cardno_exchange_tv);
        mineCardBagCardNoExchangeTv.setOrientation(LinearLayout.HORIZONTAL);
        mineCardBagCardNoExchangeTv.setGravity(Gravity.CENTER_VERTICAL);
        // Margins 0, 0, 15, 13 passed to LayoutParamsUtils give this row end spacing and a gap
        // beneath it before the user line or divider.
        mineCardBagbParentLlay.addView(mineCardBagCardNoExchangeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,0,15,13));

        //卡号
        TextView mineCardBagCardNoTv = new TextView(mContext);
        mineCardBagCardNoTv.setId(R.id.mine_card_bag_cardno_tv);
        mineCardBagCardNoTv.setTextColor(mContext.getResources().getColor(R.color.color_a16340));
        mineCardBagCardNoTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCardBagCardNoTv.setTextSize(14f);
        mineCardBagCardNoTv.setText("卡号 " + "2585674235266");
        mineCardBagCardNoTv.setSingleLine();
        mineCardBagCardNoTv.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the card number all the space the exchange code leaves, so a
        // long number is ellipsized while the code keeps its full width.
        mineCardBagCardNoExchangeTv.addView(mineCardBagCardNoTv, LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        //兑换码
        TextView mineCardBagExchangeNoTv = new TextView(mContext);
        mineCardBagExchangeNoTv.setId(R.id.mine_card_bag_exchange_no_tv);
        mineCardBagExchangeNoTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        mineCardBagExchangeNoTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCardBagExchangeNoTv.setTextSize(14f);
        mineCardBagExchangeNoTv.setText("兑换码 " + "123456");
        mineCardBagExchangeNoTv.setSingleLine();
        mineCardBagExchangeNoTv.setEllipsize(TextUtils.TruncateAt.END);
        mineCardBagCardNoExchangeTv.addView(mineCardBagExchangeNoTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                3,0,0,0));

        TextView mineCardBagPersonTv = new TextView(mContext);
        mineCardBagPersonTv.setId(R.id.mine_card_bag_person_tv);
        mineCardBagPersonTv.setTextColor(mContext.getResources().getColor(R.color.color_434a55));
        mineCardBagPersonTv.setTextSize(14f);
        mineCardBagPersonTv.setText("使用人：" + "李白");
        mineCardBagPersonTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mineCardBagPersonTv.setSingleLine();
        mineCardBagPersonTv.setEllipsize(TextUtils.TruncateAt.END);
        // Starts GONE and takes no space; once it is shown, the -6 top margin set below pulls it
        // up against the row above.
        mineCardBagPersonTv.setVisibility(GONE);
        mineCardBagbParentLlay.addView(mineCardBagPersonTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, -6, 0, 0));
        //item 分割线
        View imLineV = new View(mContext);
        imLineV.setId(R.id.mine_card_bag_im_line_v);
        // A full-width view 1 high separates the item body from the usage row, with end margin 15
        // and bottom margin 5 passed to LayoutParamsUtils.
        mineCardBagbParentLlay.addView(imLineV, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1,
                0, 0, 15, 5));

        //使用相关信息
        RelativeLayout mineCardBagUseRlay = new RelativeLayout(mContext);
        mineCardBagUseRlay.setId(R.id.mine_card_bag_use_rlay);
        // Margins 0, 12, 15, 0 put a gap of 12 between the divider and the time and user texts.
        mineCardBagbParentLlay.addView(mineCardBagUseRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 12, 15, 0));

        //使用时间
        TextView mineCardBagUseTimeTv = new TextView(mContext);
        mineCardBagUseTimeTv.setId(R.id.mine_card_bag_use_time_tv);
        mineCardBagUseTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_a16340));
        mineCardBagUseTimeTv.setTextSize(15f);
        mineCardBagUseTimeTv.setText("转售时间 " + "2021.09.18 16:24");
        RelativeLayout.LayoutParams mineCardBagUseTimeLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mineCardBagUseTimeLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // The time on the start side and the user text on the end side are both centred
        // vertically, so the two texts line up on one line.
        mineCardBagUseRlay.addView(mineCardBagUseTimeTv, mineCardBagUseTimeLp);

        //使用人
        TextView mineCardBagExchangeParsonTv = new TextView(mContext);
        mineCardBagExchangeParsonTv.setId(R.id.mine_card_bag_exchange_parson_tv);
        mineCardBagExchangeParsonTv.setTextColor(mContext.getResources().getColor(R.color.color_a16340));
        mineCardBagExchangeParsonTv.setTextSize(15f);
        mineCardBagExchangeParsonTv.setText("使用人 " + "李商隐");
        RelativeLayout.LayoutParams mineCardBagExchangeParsonLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mineCardBagExchangeParsonLp.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        mineCardBagExchangeParsonLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardBagUseRlay.addView(mineCardBagExchangeParsonTv, mineCardBagExchangeParsonLp);

        //底部按钮
        RelativeLayout mineCardBagshowCodeRefRlay = new RelativeLayout(mContext);
        // Three buttons sit in one RelativeLayout chained by END_OF: left first, middle after
        // left, right after middle, all centred vertically.
        mineCardBagshowCodeRefRlay.setId(R.id.mine_card_bag_bottom_btn_rlay);
        mineCardBagbParentLlay.addView(mineCardBagshowCodeRefRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 10, 15, 0));

        //保存到本地
        TextView mineCardBagLefTv = new TextView(mContext);
        mineCardBagLefTv.setId(R.id.mine_card_bag_left_tv);
        mineCardBagLefTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        mineCardBagLefTv.setTextSize(12f);
        mineCardBagLefTv.setText("保存到本地");
        mineCardBagLefTv.setGravity(Gravity.CENTER);
        // Icon gap and padding come from TrackingCodes.dpInPixels by index. All three
        // buttons use the same indices, so they match in size.
        mineCardBagLefTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The relative variant puts the icon at the start side, so it mirrors in right-to-left
        // layouts.
        mineCardBagLefTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.download_icon, 0, 0, 0);
        // The same background resource on all three buttons gives them the same outline.
        mineCardBagLefTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        mineCardBagLefTv.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams mineCardBagLefTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, 6, 0);
        mineCardBagLefTvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardBagshowCodeRefRlay.addView(mineCardBagLefTv, mineCardBagLefTvLp);

        TextView mineCardBagMiddleTv = new TextView(mContext);
        mineCardBagMiddleTv.setId(R.id.mine_card_bag_middle_tv);
        mineCardBagMiddleTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        mineCardBagMiddleTv.setTextSize(12f);
        mineCardBagMiddleTv.setText("转售给好友");
        mineCardBagMiddleTv.setGravity(Gravity.CENTER);
        mineCardBagMiddleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        mineCardBagMiddleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mutual_icon, 0, 0, 0);
        mineCardBagMiddleTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        mineCardBagMiddleTv.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams mineCardBagMiddleTvLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, 6, 0);
        // END_OF needs the left button's id; if that id changed, the middle button would fall back
        // to the start edge and overlap it.
        mineCardBagMiddleTvLp.addRule(END_OF, R.id.mine_card_bag_left_tv);
        mineCardBagMiddleTvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardBagshowCodeRefRlay.addView(mineCardBagMiddleTv, mineCardBagMiddleTvLp);

        TextView mineCardBagRightTv = new TextView(mContext);
        mineCardBagRightTv.setId(R.id.mine_card_bag_right_tv);
        mineCardBagRightTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        mineCardBagRightTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        mineCardBagRightTv.setTextSize(12f);
        mineCardBagRightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        mineCardBagRightTv.setGravity(Gravity.CENTER);
        mineCardBagRightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.user_icon, 0, 0, 0);
        mineCardBagRightTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        mineCardBagRightTv.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(6));

        // The last button gets no end margin; only the gaps between buttons carry the 6.
        RelativeLayout.LayoutParams mineCardBagRightTvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chained after the middle button, so any width change in the first two buttons moves it
        // along.
        mineCardBagRightTvLp.addRule(END_OF, R.id.mine_card_bag_middle_tv);
        mineCardBagRightTvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        mineCardBagshowCodeRefRlay.addView(mineCardBagRightTv, mineCardBagRightTvLp);
    }

    private void init(Context context) {
        // The context is stored first because createView reads mContext for every child it
        // creates.
        mContext = context;
        createView();
    }
}
