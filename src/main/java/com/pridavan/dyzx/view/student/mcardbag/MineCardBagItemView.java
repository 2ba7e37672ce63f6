/*
 * Builds one card-bag list item in code, with no layout XML. Each constructor stores the context,
 * and createView then hangs a vertical column of rows under this RelativeLayout. The rows hold a
 * status chip with a corner image, a subtitle, a title block with fee and VIP badge, a card-number
 * row with three brown buttons, a user line, a divider and a time row. Only four views are kept in
 * public fields. The others carry resource ids so they can be found with findViewById. Several
 * views start GONE or with fixed text set here, so each item's real text and visibility must be
 * set after construction.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.NumberUtils;

import www.yishanxiang.R;

/**
 * Describe: 卡包item
 */
public class MineCardBagItemView extends RelativeLayout {

    /**
     * Stored by init before createView runs. Every child built in createView is created with it,
     * so it has to be assigned first.
     */
    private Context mContext;

    /**
     * 使用状态
     */
    public TextView tvStatus;
    /**
     * 线性布局
     */
    public LinearLayout linearbtn;
    /**
     * 布局
     */
    public LinearLayout llTag;

    /**
     * 右上角图片
     */
    public ImageView defaultImgIv;


    /**
     * Each constructor passes its arguments to the matching RelativeLayout constructor and then
     * calls init, so the whole child tree exists as soon as construction returns. The attrs and
     * style values reach only the superclass.
     */
    public MineCardBagItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 创建视图
     */
    private void createView() {
        // 最外层LinearLayout
        LinearLayout parentLayout = new LinearLayout(mContext);
        // This id lets code outside the class reach the outer column with findViewById.
        parentLayout.setId(R.id.mine_card_bag_parent_llay);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is the TrackingCodes.dpInPixels value for 15, which leaves room under the
        // last row inside the card.
        parentLayout.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(15));
        // Full width, with height following the content. The margins 16, 16, 16 and 0 are handed
        // to LayoutParamsUtils, which builds the RelativeLayout params for the column.
        LayoutParams parentLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 16, 16, 0);
        addView(parentLayout, parentLayoutParams);

        /**
         * 新增LinearLayout
         */
        llTag = new LinearLayout(mContext);
        // Top row of the column, laid out left to right: status chip, weighted spacer, corner
        // image.
        llTag.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearBtnParam = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentLayout.addView(llTag, linearBtnParam);


        /**
         * 新增状态layout
         */
        linearbtn = new LinearLayout(mContext);
        linearbtn.setOrientation(LinearLayout.HORIZONTAL);
        linearbtn.setGravity(Gravity.CENTER);
        // Chip height is fixed at 22 dp, converted to pixels by ScreenUtils2.dp2px. Together with
        // CENTER gravity on linearbtn, this keeps the status text vertically centred in a chip of
        // constant height.
        LinearLayout.LayoutParams launchParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 22f));
        // Offsets of 0.8 dp at the start and top nudge the chip slightly inside the card's corner.
        launchParams.leftMargin = ScreenUtils2.dp2px(mContext, 0.8f);
        launchParams.topMargin = ScreenUtils2.dp2px(mContext, 0.8f);
        llTag.addView(linearbtn, launchParams);
        /**
         * 状态
         */
        tvStatus = new TextView(mContext);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 15 dp margins on both sides of the text act as the chip's horizontal padding,
        // because linearbtn has no padding of its own.
        tvParams.leftMargin = ScreenUtils2.dp2px(mContext, 15f);
        tvParams.rightMargin = ScreenUtils2.dp2px(mContext, 15f);
        tvStatus.setGravity(Gravity.RIGHT);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvStatus.setTypeface(RippleUtils.primaryTypeface);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextColor(getResources().getColor(R.color.white));
        // This gap applies only if a compound drawable is later set on tvStatus; none is set here.
        tvStatus.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        linearbtn.addView(tvStatus, tvParams);

        // The spacer gets a weight through LayoutParamsUtils, so it takes the row's free width and
        // pushes defaultImgIv to the row's end.
        View zanwei = new View(mContext);
        llTag.addView(zanwei, LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1));
        defaultImgIv = new ImageView(mContext);
        LinearLayout.LayoutParams mImageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin keeps the corner image 16 away from the row's end. The params are attached
        // with setLayoutParams, so the one-argument addView below keeps them.
        mImageLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        defaultImgIv.setLayoutParams(mImageLayoutParams);
        llTag.addView(defaultImgIv);

        // 占位视图
        View zanweiVw = new View(mContext);
        // Hidden spacer with weight 1 in the vertical column. While GONE it takes no room; when
        // made VISIBLE it can absorb spare height between the top row and the subtitle.
        zanweiVw.setId(R.id.mine_card_bag_zanwei_vw);
        zanweiVw.setVisibility(GONE);
        LinearLayout.LayoutParams zanweiVwParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        zanweiVwParams.weight = 1;
        zanweiVw.setLayoutParams(zanweiVwParams);
        parentLayout.addView(zanweiVw);
        // 卡包种类
        TextView tvSubTitle = new TextView(mContext);
        tvSubTitle.setId(R.id.mine_card_sub_title);
        // Bold subtitle for the card kind. setTextSize without a unit is in sp, so the 20 here
        // scales with the user's font setting.
        tvSubTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        tvSubTitle.setTextSize(20);
        // Start padding of 3 plus the 15 start margin below lines the subtitle up with the other
        // indented rows. The bottom padding of 5 separates it from the info block.
        tvSubTitle.setPadding(TrackingCodes.dpInPixels.get(3), 0, 0, TrackingCodes.dpInPixels.get(5));
        LinearLayout.LayoutParams tvSubTitleLayoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvSubTitleLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        tvSubTitle.setLayoutParams(tvSubTitleLayoutParams);
        parentLayout.addView(tvSubTitle);
        //信息layout
        RelativeLayout rightInfoRlay = new RelativeLayout(mContext);
        // Relative container for the title block, gift line, fee block, VIP badge and stamp icon.
        // Children placed by rules refer to each other by id. Children without a rule start at its
        // top-left corner.
        LayoutParams rightInfoRlayParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0);
        rightInfoRlayParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        parentLayout.addView(rightInfoRlay, rightInfoRlayParams);

        //中间layout
        LinearLayout centerInfoLlay = new LinearLayout(mContext);
        centerInfoLlay.setId(R.id.mine_card_bag_title_rlay);
        // Vertical stack of title, date line and number line, placed at the container's top-left
        // because it has no position rule.
        centerInfoLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams centerInfoLayParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 16, 13, 0);
        rightInfoRlay.addView(centerInfoLlay, centerInfoLayParams);
        //屏幕宽度
        int screenW = ScreenUtils2.getScreenWidth(mContext);
        //标题宽度为屏幕宽度的0.68
        int mRightPadding = (int) ScreenUtils2.px2dpDouble(mContext, NumberUtils.multiplyByRatio(screenW, 0.68f));
        //kck内 年卡名称 标题 默认显示
        TextView kckTitleTv = new TextView(mContext);
        kckTitleTv.setId(R.id.mine_card_bag_title_tv);
        // Dark-teal bold title for the card name. Its width is capped at addView further down.
        kckTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_2e6a7d));
        kckTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        kckTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));//距离图标的距离
        // The icon is drawn on the relative start side, so it moves to the right in right-to-left
        // layouts. It sits 5 away from the text because of the padding set just above.
        kckTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.kc_card_vip_icon, 0, 0, 0);
        kckTitleTv.setTextSize(20);
        // A single line with an END ellipsis, plus the fixed width given at addView, means a long
        // card name is cut with "…" instead of wrapping or widening the block.
        kckTitleTv.setSingleLine();
        kckTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        kckTitleTv.setText("1人中关会员卡");
        // The width is mRightPadding. NumberUtils.multiplyByRatio takes 0.68 of the screen width
        // in pixels, ScreenUtils2.px2dpDouble turns that into a dp-scale value, and the cast drops
        // the fraction. For example, a 1080 px screen gives about 734 px before the conversion.
        centerInfoLlay.addView(kckTitleTv, LayoutParamsUtils.linearLayoutParams(mRightPadding, LayoutParams.WRAP_CONTENT));
        TextView kckDateTitleTv = new TextView(mContext);
        kckDateTitleTv.setId(R.id.mine_card_bag_kck_date_tv);
        // The date line and the number line below both start GONE, so by default the block shows
        // only the title.
        kckDateTitleTv.setVisibility(GONE);
        kckDateTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_acadaf));
        kckDateTitleTv.setTextSize(13);
        LinearLayout.LayoutParams kckDateTitleTvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        centerInfoLlay.addView(kckDateTitleTv, kckDateTitleTvParams);
        TextView kckDateNoTv = new TextView(mContext);
        kckDateNoTv.setId(R.id.mine_card_bag_kck_no_tv);
        kckDateNoTv.setTextColor(mContext.getResources().getColor(R.color.white));
        kckDateNoTv.setTextSize(11);
        kckDateNoTv.setVisibility(GONE);
        // The helper gets margins 0, 8, 5, 0, the same top spacing of 8 as the date line above it.
        LinearLayout.LayoutParams kckDateNoTvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 5, 0);
        centerInfoLlay.addView(kckDateNoTv, kckDateNoTvParams);
        // 占位视图
        View kckzwVw = new View(mContext);
        // Second hidden weighted spacer. It sits between the info block and the card-number row
        // and behaves like the first one.
        kckzwVw.setId(R.id.mine_card_bag_kckzw_vw);
        kckzwVw.setVisibility(GONE);
        LinearLayout.LayoutParams kckzwVwParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        kckzwVwParams.weight = 1;
        kckzwVw.setLayoutParams(kckzwVwParams);
        parentLayout.addView(kckzwVw);
        //转卖人或被赠送人
        TextView giftPersonTv = new TextView(mContext);
        // No position rule, so it sits at rightInfoRlay's top-left. The fee block's RIGHT_OF rule
        // points at this id, so the id must stay unchanged.
        giftPersonTv.setId(R.id.mine_card_bag_exchange_no_tv);
        giftPersonTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        giftPersonTv.setTextSize(11);
        RelativeLayout.LayoutParams giftPersonTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 3, 0, 2, 0);
        rightInfoRlay.addView(giftPersonTv, giftPersonTvParams);


        //推广会 layout
        RelativeLayout spreadClubCostLayout = new RelativeLayout(mContext);
        spreadClubCostLayout.setId(R.id.mine_card_bag_spread_club_cost_rlay);
        RelativeLayout.LayoutParams spreadClubCostLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 3, 0, 0, 0);
        // Centred vertically in rightInfoRlay and placed right of giftPersonTv. The anchor
        // resolves because both views are children of the same RelativeLayout.
        spreadClubCostLayoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        spreadClubCostLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.mine_card_bag_exchange_no_tv);
        rightInfoRlay.addView(spreadClubCostLayout, spreadClubCostLayoutParams);
        // 推广日期
        TextView spreadDateTv = new TextView(mContext);
        spreadDateTv.setId(R.id.mine_card_bag_spread_spread_date_tv);
        // The promotion date starts GONE. subscriberTv, which is also GONE, is positioned below it
        // by id.
        spreadDateTv.setVisibility(GONE);
        spreadDateTv.setTextColor(mContext.getResources().getColor(R.color.color_7c7c7c));
        spreadDateTv.setTextSize(13);
        spreadDateTv.setText("推广日期 2021-09-22");
        RelativeLayout.LayoutParams spreadDateTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        spreadClubCostLayout.addView(spreadDateTv, spreadDateTvParams);
        //预购人
        TextView subscriberTv = new TextView(mContext);
        subscriberTv.setVisibility(GONE);
        subscriberTv.setId(R.id.mine_card_bag_subscriber_tv);
        subscriberTv.setTextColor(mContext.getResources().getColor(R.color.color_7c7c7c));
        subscriberTv.setTextSize(13);
        subscriberTv.setText("预购人：张伟");
        RelativeLayout.LayoutParams subscriberTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0);
        // RelativeLayout resolves BELOW only against siblings. That holds here because the date
        // and the subscriber are both inside spreadClubCostLayout.
        subscriberTvParams.addRule(RelativeLayout.BELOW, R.id.mine_card_bag_spread_spread_date_tv);
        spreadClubCostLayout.addView(subscriberTv, subscriberTvParams);
        //会务费
        LinearLayout clubCostLlay = new LinearLayout(mContext);
        clubCostLlay.setId(R.id.mine_card_bag_clubcost_llay);
        clubCostLlay.setOrientation(LinearLayout.HORIZONTAL);
        // BOTTOM gravity lines the 12-size label up with the bottom of the larger 16-size amount
        // rather than its top.
        clubCostLlay.setGravity(Gravity.BOTTOM);
        RelativeLayout.LayoutParams clubCostLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clubCostLlayParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // Centred vertically and pushed to the end of spreadClubCostLayout. That layout wraps its
        // content, so the end is its own right edge.
        clubCostLlayParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        spreadClubCostLayout.addView(clubCostLlay, clubCostLlayParams);
        // 费用标题
        TextView clubCostPrTv = new TextView(mContext);
        clubCostPrTv.setId(R.id.mine_card_bag_clubcost_pr_tv);
        clubCostPrTv.setTextColor(mContext.getResources().getColor(R.color.color_acadaf));
        clubCostPrTv.setTextSize(12);
        // The trailing spaces in the label form the gap before the amount, since neither view has
        // a margin between them.
        clubCostPrTv.setText("会务费  ");
        LinearLayout.LayoutParams clubCostPrTvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 1, 0);
        clubCostLlay.addView(clubCostPrTv, clubCostPrTvParams);
        // 费用
        TextView clubCostTv = new TextView(mContext);
        clubCostTv.setId(R.id.mine_card_bag_clubcost_tv);
        clubCostTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        clubCostTv.setTextSize(16);
        clubCostTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The amount is shown bold and red at 16 sp.
        clubCostTv.setText("¥500");
        LinearLayout.LayoutParams clubCostTvParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clubCostLlay.addView(clubCostTv, clubCostTvParams);
        // vip
        LinearLayout vipLlay = new LinearLayout(mContext);
        vipLlay.setId(R.id.mine_card_bag_vip_llay);
        vipLlay.setOrientation(LinearLayout.HORIZONTAL);
        // Children are centred vertically and packed to the right inside the badge.
        vipLlay.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // The badge background image is sized by the wrapped icon and type text.
        vipLlay.setBackgroundResource(R.mipmap.card_unused_vip_bg);

        LayoutParams vipLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // End-aligned in rightInfoRlay with no vertical rule, so the badge sits at the top-right
        // corner. useIcon is positioned below it by id.
        vipLlayParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);

        rightInfoRlay.addView(vipLlay, vipLlayParams);
        //vip图标
        ImageView vipImg = new ImageView(mContext);
        vipImg.setId(R.id.mine_card_bag_vip_iv);
        // FIT_XY stretches the image to the view's bounds. With WRAP_CONTENT those bounds are the
        // drawable's own size.
        vipImg.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams vipImgParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vipLlay.addView(vipImg, vipImgParams);
        //vip 卡类型
        TextView useVipTv = new TextView(mContext);
        useVipTv.setId(R.id.mine_card_bag_vip_card_type_tv);
        useVipTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        useVipTv.setTextSize(10);
        // The helper gets margins 4, 0, 10, 0, which set the type text apart from the icon and the
        // badge edge.
        LinearLayout.LayoutParams useVipTvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4, 0, 10, 0);
        vipLlay.addView(useVipTv, useVipTvParams);

        //已使用右 盖章图标
        ImageView useIcon = new ImageView(mContext);
        useIcon.setId(R.id.mine_card_bag_use_iv);
        useIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams useIconParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 20, 13, 0);
        // Below the VIP badge and end-aligned, so the stamp sits under the badge at the right
        // edge. Changing the badge's id breaks this rule.
        useIconParams.addRule(RelativeLayout.BELOW, R.id.mine_card_bag_vip_llay);
        useIconParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightInfoRlay.addView(useIcon, useIconParams);

        //卡号 layout
        RelativeLayout cardNoExchangeLlay = new RelativeLayout(mContext);
        // Relative row holding the card number at the top-left and the button group anchored to
        // the right and bottom.
        cardNoExchangeLlay.setId(R.id.mine_card_bag_cardno_exchange_tv);
        LinearLayout.LayoutParams cardNoExchangeLlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 22, 0, 0);
        cardNoExchangeLlayParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        parentLayout.addView(cardNoExchangeLlay, cardNoExchangeLlayParams);

        // 卡号
        TextView destructionBtnTv = new TextView(mContext);
        destructionBtnTv.setId(R.id.mine_card_bag_cardno_tv);
        destructionBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_7c7c7c));
        destructionBtnTv.setTextSize(15);
        destructionBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        // The height of 30 is passed to the helper as given. Gravity CENTER_VERTICAL centres the
        // number inside that height.
        LinearLayout.LayoutParams destructionTvParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, 30);
        cardNoExchangeLlay.addView(destructionBtnTv, destructionTvParams);
        //使用人
        TextView personTv = new TextView(mContext);
        personTv.setId(R.id.mine_card_bag_person_tv);
        personTv.setTextColor(mContext.getResources().getColor(R.color.color_434a55));
        personTv.setTextSize(14);
        personTv.setText("使用人：李白");
        personTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        personTv.setSingleLine();
        personTv.setEllipsize(TextUtils.TruncateAt.END);
        personTv.setVisibility(GONE);
        // The negative top margin of -6 passed to the helper draws the user line up toward the
        // card-number row.
        LinearLayout.LayoutParams personVwParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, -6, 0, 0);
        personVwParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        // Starts GONE, so the user line appears only when it is made visible.
        parentLayout.addView(personTv, personVwParams);


        // 间隔线
        View imLineVw = new View(mContext);
        // Full-width divider 1 high. The helper gets margins 0, 0, 15, 5 for it.
        imLineVw.setId(R.id.mine_card_bag_im_line_v);
        LinearLayout.LayoutParams imLineVwParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.MATCH_PARENT, 1, 0, 0, 15, 5);
        parentLayout.addView(imLineVw, imLineVwParams);
        //使用 结束 layout
        RelativeLayout mUseRlay = new RelativeLayout(mContext);
        mUseRlay.setId(R.id.mine_card_bag_use_rlay);
        // Row holding the time on the left and the user on the right, 12 below the divider.
        LinearLayout.LayoutParams mUseRlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 12, 15, 0);
        parentLayout.addView(mUseRlay, mUseRlayParams);
        //使用时间
        TextView updateTime = new TextView(mContext);
        updateTime.setId(R.id.mine_card_bag_use_time_tv);
        updateTime.setTextColor(mContext.getResources().getColor(R.color.color_a16340));
        updateTime.setTextSize(14);
        updateTime.setText("转售时间 2021.09.18 16:24");
        RelativeLayout.LayoutParams useTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        useTvParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // The time has only a vertical rule, so it stays at the row's start.
        mUseRlay.addView(updateTime, useTvParams);

        //使用人
        TextView exchangeParsonTv = new TextView(mContext);
        exchangeParsonTv.setId(R.id.mine_card_bag_exchange_parson_tv);
        exchangeParsonTv.setTextColor(mContext.getResources().getColor(R.color.color_a16340));
        exchangeParsonTv.setTextSize(15);
        exchangeParsonTv.setText("使用人 李商隐");
        RelativeLayout.LayoutParams exchangeParsonTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // End-aligned and vertically centred, so the user text sits opposite the time on the same
        // row.
        exchangeParsonTvParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        exchangeParsonTvParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);

        mUseRlay.addView(exchangeParsonTv, exchangeParsonTvParams);

        //下边按钮layout
        RelativeLayout bottomBtnLlay = new RelativeLayout(mContext);
        bottomBtnLlay.setId(R.id.mine_card_bag_bottom_btn_rlay);
        RelativeLayout.LayoutParams bottomBtnLlayParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 15, 0);
        // Anchored to the right and bottom of the card-number row, so the three buttons share that
        // row and sit at its bottom when the row is taller.
        bottomBtnLlayParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        bottomBtnLlayParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        cardNoExchangeLlay.addView(bottomBtnLlay, bottomBtnLlayParams);

        // First button in the chain. It has no horizontal rule, so it sits at the start of
        // bottomBtnLlay.
        TextView leftBtnTv = new TextView(mContext);
        leftBtnTv.setId(R.id.mine_card_bag_left_tv);
        leftBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        leftBtnTv.setTextSize(14);
        leftBtnTv.setText("保存到本地");
        leftBtnTv.setGravity(Gravity.CENTER);
        leftBtnTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        // Padding is 13 on both sides, 6 on top and 0 at the bottom for each of the three buttons.
        leftBtnTv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(13), 0);
        RelativeLayout.LayoutParams leftBtnTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 6, 0);
        leftBtnTvParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomBtnLlay.addView(leftBtnTv, leftBtnTvParams);


        TextView zhuanshouBtnTv = new TextView(mContext);
        zhuanshouBtnTv.setId(R.id.mine_card_bag_middle_tv);
        zhuanshouBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        zhuanshouBtnTv.setTextSize(14);
        zhuanshouBtnTv.setText("转售给好友");
        zhuanshouBtnTv.setGravity(Gravity.CENTER);
        zhuanshouBtnTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        zhuanshouBtnTv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(13), 0);
        RelativeLayout.LayoutParams zhuanshouBtnTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 6, 0);
        // Placed after the left button by id. The chain runs left, middle, right, so each button
        // needs its anchor's id to be set.
        zhuanshouBtnTvParams.addRule(RelativeLayout.END_OF, R.id.mine_card_bag_left_tv);
        zhuanshouBtnTvParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomBtnLlay.addView(zhuanshouBtnTv, zhuanshouBtnTvParams);

        TextView rightBtnTv = new TextView(mContext);
        rightBtnTv.setId(R.id.mine_card_bag_right_tv);
        rightBtnTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        rightBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_8b572a));
        rightBtnTv.setTextSize(14);
        rightBtnTv.setGravity(Gravity.CENTER);
        rightBtnTv.setBackgroundResource(R.drawable.shape_brown_btn_bg);
        rightBtnTv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(13), 0);
        RelativeLayout.LayoutParams rightBtnTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed after the middle button. No text is set for this button here.
        rightBtnTvParams.addRule(RelativeLayout.END_OF, R.id.mine_card_bag_middle_tv);
        rightBtnTvParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomBtnLlay.addView(rightBtnTv, rightBtnTvParams);
    }


    /**
     * 初始化
     *
     * @param context
     */
    private void init(final Context context) {
        // mContext must be assigned before createView, which reads it for every child it creates.
        this.mContext = context;
        createView();
    }

    public MineCardBagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
