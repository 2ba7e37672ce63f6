/*
 * Builds the top block of the card-bag screen in code: a horizontal row with a rounded background
 * holding one centred text that starts GONE. Both the row and the text are public so callers can
 * show the text and attach click handling. Every constructor calls init, which stores the context
 * before createView uses it.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * 我的卡包顶部view
 */

public class MineCardBagHeadView extends LinearLayout {
    public TextView createVipCardBtnTv;
    private Context mContext;
    public LinearLayout createVipCardLlay;

    public MineCardBagHeadView(Context context) {
        super(context);
        init(context);
    }

    public MineCardBagHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 自定义xml布局转view
     */
    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        // The view sets its own MATCH_PARENT width and WRAP_CONTENT height; layout params passed
        // by a parent's addView replace these.
        setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //整体布局
        createVipCardLlay = new LinearLayout(mContext);
        createVipCardLlay.setId(R.id.mine_card_bag_create_vip_btn_llay);
        createVipCardLlay.setOrientation(LinearLayout.HORIZONTAL);
        createVipCardLlay.setBackgroundResource(R.drawable.shape_round_color_fdebe6_50);
        createVipCardLlay.setGravity(Gravity.CENTER);
        // Margins 10, 16, 10, 0 passed to LayoutParamsUtils inset the rounded row from the sides
        // and from the top.
        addView(createVipCardLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                10, 16, 10, 0));

        //生成会员卡
        createVipCardBtnTv = new TextView(mContext);
        // Hidden until a caller makes it VISIBLE; the row's wrap-content height is sized by this,
        // its only child.
        createVipCardBtnTv.setVisibility(GONE);
        createVipCardBtnTv.setId(R.id.mine_card_bag_create_vip_tv);
        createVipCardBtnTv.setGravity(Gravity.CENTER);
        createVipCardBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        createVipCardBtnTv.setTextSize(14f);
        createVipCardBtnTv.setText("生成一张卓越父母课卡");
        // Top and bottom margins of 12 give the row its height around the text, and the start
        // margin of 6 shifts the text slightly.
        createVipCardLlay.addView(createVipCardBtnTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                6, 12, 0, 12));
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }
}
