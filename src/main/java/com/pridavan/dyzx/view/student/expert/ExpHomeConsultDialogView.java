/*
 * Builds a choice sheet: a header with a left-side prompt and a cancel label, and below it a
 * scrolling list that starts empty. init runs createTop and then createContent, so llContent
 * exists once a constructor has returned. Each consultItem call appends one clickable card to
 * llContent, in call order. A card is a background image, an icon, a bold title, a price preceded
 * by a ¥ sign, a grey hint and a right arrow. The host attaches the cancel action through the
 * public mTVCancel field.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExpHomeConsultDialogView extends LinearLayout {

    /**
     * Holds the cards in the order consultItem appends them.
     */
    public LinearLayout llContent;
    /**
     * Cancel label at the header's end; no listener is set here.
     */
    public TextView mTVCancel;

    private Context context;

    public ExpHomeConsultDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExpHomeConsultDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The value ScreenUtils2.dp2px returns for 1.0F. init sets it first because createTop and
     * consultItem multiply it for their margins.
     */
    private int dp;

    private void init() {
        dp = ScreenUtils2.dp2px(context, 1.0F);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.shape_round_ffffff_top_15);

        createTop();
        createContent();
    }

    private void createContent() {
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // The list scrolls once the cards are taller than the space the sheet is given.
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llContent = new LinearLayout(context);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(nestedScrollView);
        nestedScrollView.addView(llContent);

    }

    private void createTop() {
        //标题区域
        RelativeLayout rlFilterTop = new RelativeLayout(context);
        // Header strip 56 units tall; both of its children are centred vertically inside it.
        rlFilterTop.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56)));
        addView(rlFilterTop);

        TextView TVTitle = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // A start margin follows layout direction, so the prompt keeps its gap on the leading side
        // in right-to-left layouts too. With dp = 3 the gap is 45 pixels.
        layoutParams.setMarginStart(15 * dp);
        TVTitle.setLayoutParams(layoutParams);
        TVTitle.setTextSize(17);
        TVTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        TVTitle.setText("请选择咨询方式");

        mTVCancel = new TextView(context);
        RelativeLayout.LayoutParams Bp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Bp.addRule(RelativeLayout.ALIGN_PARENT_END);
        Bp.addRule(RelativeLayout.CENTER_VERTICAL);
        Bp.leftMargin = TrackingCodes.dpInPixels.get(10);
        mTVCancel.setLayoutParams(Bp);
        // Padding of 10 by 4 units enlarges the touch area around the short label.
        mTVCancel.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        mTVCancel.setTextSize(17);
        mTVCancel.setTextColor(getResources().getColor(R.color.color_999999));
        mTVCancel.setText(R.string.cancle);

        rlFilterTop.addView(mTVCancel);
        rlFilterTop.addView(TVTitle);
    }

    /**
     * Appends one card to llContent and gives the whole card onClickListener, so taps on its
     * non-clickable children reach that handler. marginTop is scaled by dp, and icon is a drawable
     * resource id. The three strings are shown as given, and a null string shows as empty text.
     * Nothing is returned, so the card cannot be changed later through this class.
     */
    public void consultItem(int icon, int marginTop, String title, String hint1, String price, View.OnClickListener onClickListener) {
        RelativeLayout rlItem = new RelativeLayout(context);
        rlItem.setOnClickListener(onClickListener);
        LinearLayout.LayoutParams layoutParamsitem = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: marginTop 12 with dp = 3 gives a 36-pixel gap above this card, and the side
        // margins are 45 pixels each.
        layoutParamsitem.topMargin = marginTop * dp;
        layoutParamsitem.setMarginStart(15 * dp);
        layoutParamsitem.setMarginEnd(15 * dp);
        llContent.addView(rlItem, layoutParamsitem);

        ImageView bg = new ImageView(context);
        bg.setImageResource(R.mipmap.consult_item_bg);
        // The numbers given to LayoutParamsUtils here are not multiplied by dp, unlike the margins
        // set directly, so their units are whatever that helper applies.
        RelativeLayout.LayoutParams layoutParamsbg = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 104, 40, 0, 0, 0);
        rlItem.addView(bg, layoutParamsbg);

        ImageView avatarIv = new ImageView(context);
        avatarIv.setImageResource(icon);
        // The avatar id anchors the title, price, hint and arrow rules. RelativeLayout resolves
        // these ids among rlItem's own children only, so reusing the same id in every card does
        // not mix cards up.
        avatarIv.setId(R.id.iv_avatar);
        RelativeLayout.LayoutParams layoutParamsIcon = LayoutParamsUtils.relativeLayoutParamsWithMargins(40, 40, 16, 20, 0, 0);
        rlItem.addView(avatarIv, layoutParamsIcon);

        TextView nickNameTv = new TextView(context);
        nickNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nickNameTv.setTextColor(getResources().getColor(R.color.color_3d3d3d));
        nickNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nickNameTv.setText(title);
        RelativeLayout.LayoutParams layoutParamsNickName = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title shares the avatar's top edge and sits just after it.
        layoutParamsNickName.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
        layoutParamsNickName.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        layoutParamsNickName.setMarginStart(10 * dp);
        rlItem.addView(nickNameTv, layoutParamsNickName);

        TextView dayExpendTv = new TextView(context);
        dayExpendTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        dayExpendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dayExpendTv.setText("¥");
        // The ¥ sign gets its own id so the price can be placed directly after it. Both align to
        // the avatar's bottom edge, which puts the price line level with the avatar's base.
        dayExpendTv.setId(R.id.tag1);
        RelativeLayout.LayoutParams layoutParamsDayExpend = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsDayExpend.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_avatar);
        layoutParamsDayExpend.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        layoutParamsDayExpend.setMarginStart(10 * dp);
        rlItem.addView(dayExpendTv, layoutParamsDayExpend);

        TextView dayExpendNumTv = new TextView(context);
        dayExpendNumTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        dayExpendNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dayExpendNumTv.setText(price);
        RelativeLayout.LayoutParams layoutParamsDayExpendNum = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // No start margin, so the price text sits right against the ¥ sign.
        layoutParamsDayExpendNum.addRule(RelativeLayout.END_OF, R.id.tag1);
        layoutParamsDayExpendNum.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_avatar);
        rlItem.addView(dayExpendNumTv, layoutParamsDayExpendNum);

        TextView hintTv = new TextView(context);
        hintTv.setTextColor(getResources().getColor(R.color.color_b3b3b3));
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintTv.setText(hint1);
        RelativeLayout.LayoutParams layoutParamsHint = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 24);
        layoutParamsHint.addRule(RelativeLayout.BELOW, R.id.iv_avatar);
        layoutParamsHint.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        layoutParamsHint.setMarginStart(10 * dp);
        // Set after the helper call, so this 10 * dp value replaces any top margin the helper
        // applied.
        layoutParamsHint.topMargin = 10 * dp;
        rlItem.addView(hintTv, layoutParamsHint);

        ImageView rightIv = new ImageView(context);
        rightIv.setImageResource(R.mipmap.home_right_arrow);
        RelativeLayout.LayoutParams layoutParamsRight = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 26, 0);
        layoutParamsRight.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
        // The arrow is pinned to the card's trailing edge and top-aligned with the avatar.
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlItem.addView(rightIv, layoutParamsRight);

    }

}
