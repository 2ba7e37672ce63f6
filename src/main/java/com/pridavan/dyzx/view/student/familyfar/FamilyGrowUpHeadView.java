/*
 * Builds a vertical header. Its top row holds a bold "我的亲友团" title and a "查看全部成员" link; below that
 * is a panel on a background image holding a horizontal RecyclerView and an add button. init
 * caches one dp in pixels in dp, then createTopBtnView builds everything. rafListRv,
 * lookAllMemberTv and addBtnIv are public fields; no adapter or click listener is set on them
 * here.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.zxing.util.ScreenUtil;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamilyGrowUpHeadView extends LinearLayout {

    public RecyclerView rafListRv;
    public TextView lookAllMemberTv;
    public ImageView addBtnIv;
    private int dp;

    private Context mContext;

    public FamilyGrowUpHeadView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowUpHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);

    }

    public FamilyGrowUpHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowUpHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Must be set before createTopBtnView, which multiplies it for padding. The rounded 1dp is
        // what gets scaled, so if it comes back as 3 on a 2.75 density screen, dp * 16 gives 48 px
        // instead of 44.
        dp = ScreenUtil.dpToPxRounded(mContext, 1);
        setOrientation(VERTICAL);
        createTopBtnView();
    }

    /**
     * 创建顶部 查看全部和新增 btn
     */
    private void createTopBtnView() {
        LinearLayout topLlay = new LinearLayout(mContext);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        topLlay.setGravity(Gravity.CENTER_VERTICAL);
        topLlay.setPadding(dp * 16, dp * 16, dp * 16, 0);
        addView(topLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //我的亲友团 标题
        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.mine_family_raf_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setText("我的亲友团");
        // Weight 1 lets the title take all spare width, which pushes the link to the end of the
        // row.
        topLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsWithWeight(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));

        //查看全部
        lookAllMemberTv = new TextView(mContext);
        lookAllMemberTv.setId(R.id.mine_family_look_all_member_tv);
        lookAllMemberTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        lookAllMemberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        lookAllMemberTv.setText("查看全部成员");
        // Icon drawn on the right side of the text, at its intrinsic size.
        lookAllMemberTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.look_all_member_icon), null);
        lookAllMemberTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        topLlay.addView(lookAllMemberTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //设置添加亲友的背景布局
        RelativeLayout addFriedLlay = new RelativeLayout(mContext);
        addFriedLlay.setId(R.id.mine_family_rela_and_fried_llay);
        addFriedLlay.setBackgroundResource(R.mipmap.relaandfried_bg);
        // Padding on start, top and end only; bottom is 0, so the list sits on the panel's lower
        // edge.
        addFriedLlay.setPadding(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40), 0);
        addView(addFriedLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //列表
        rafListRv = new RecyclerView(mContext);
        rafListRv.setId(R.id.mine_family_raf_list_rv);
        // Horizontal and not reversed, so members scroll sideways from the start edge.
        rafListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rafListRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams recyclerParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // Spans from the panel's start to the left edge of the add button. The rule refers to the
        // button's id before the button is added, which RelativeLayout resolves at layout time.
        recyclerParams.addRule(RelativeLayout.LEFT_OF, R.id.mine_family_raf_add_btn_iv);
        addFriedLlay.addView(rafListRv, recyclerParams);

        //添加
        addBtnIv = new ImageView(mContext);
        addBtnIv.setId(R.id.mine_family_raf_add_btn_iv);
        addBtnIv.setImageResource(R.mipmap.mine_family_add);
        addBtnIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // LayoutParams sizes are raw pixels, so 44 x 44 is not scaled by density, unlike the
        // dp-based padding above.
        RelativeLayout.LayoutParams addBtnParams = LayoutParamsUtils.relativeLayoutParamsSize(44, 44);
        // Centred in the panel, so the list to its left ends short of the middle of the width.
        addBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addFriedLlay.addView(addBtnIv, addBtnParams);
    }
}
