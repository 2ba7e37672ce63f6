/*
 * Builds the whole medal detail screen in code, with no XML. Every constructor stores the context
 * and calls createView, which stacks a top bar with a back image, a fixed-size ViewPager under it,
 * and a vertical scroll area. That scroll area holds the grade strip, grade name, task and count
 * texts, a hidden horizontal RecyclerView, the award panel and a share button. The views a caller
 * must fill or listen to are exposed as public fields. gradeItemView and gradeItemLineView return
 * new, unattached grade and connector views. Nothing is bound to data here, so every text starts
 * with a fixed initial value.
 */
package com.pridavan.dyzx.view.student.medal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MyMedalDetailView extends RelativeLayout {
    private Context mContext;
    public TextView titleText;
    public ViewPager viewPager;
    public RecyclerView medalAwardRv;
    /**
     * Horizontal row inside the grade HorizontalScrollView; it starts empty and nothing in this
     * class adds children to it, so other code fills it through this public field.
     */
    public LinearLayout progressLlay;
    public TextView gradeName;
    public TextView taskTv;
    public TextView gainCountTv;
    public TextView shardTv;
    public LinearLayout parentLlay;
    public TextView awardTv;
    public TextView happyLotCountTv;
    public ImageView closeImage;
    public View bgView;

    /**
     * Every constructor, including the ones used by XML inflation, ends in init, so the view tree
     * is built the same way on each path; attrs and style arguments go only to the superclass and
     * are not read here.
     */
    public MyMedalDetailView(Context context) {
        super(context);
        init(context);
    }

    public MyMedalDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMedalDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMedalDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Builds the entire tree from top to bottom; order matters because the RelativeLayout rules
     * below refer to earlier siblings by id, and the vertical column stacks its children in the
     * order they are added.
     */
    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Read once at construction and used twice below: added to the top bar height and used as
        // the back image's top margin, which together keep the image out of the status bar area.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        //外部LlayParent
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // These params apply when a parent adds this view without passing params of its own;
        // params given to addView replace them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //任务说明 等
        RelativeLayout taskLlay = new RelativeLayout(mContext);
        taskLlay.setId(R.id.my_medal_detail_task_tv);
        // Bar height is the TrackingCodes.dpInPixels.get(48) value plus the status bar
        // height, so the usable strip starts below the status bar.
        LayoutParams task_lp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + statusBarHeight);
        taskLlay.setLayoutParams(task_lp);
        addView(taskLlay);

        //关闭imgaev
        closeImage = new ImageView(mContext);
        LayoutParams close_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT height, a top margin equal to the status bar height makes the image
        // fill only the part of the bar below the status bar.
        close_lp.setMargins(0, statusBarHeight, 0, 0);
        close_lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        closeImage.setLayoutParams(close_lp);
        // Horizontal padding comes from TrackingCodes.dpInPixels, but the vertical 5 is raw
        // pixels, so only the sideways padding scales with density.
        closeImage.setPadding(TrackingCodes.dpInPixels.get(15), 5, TrackingCodes.dpInPixels.get(15), 5);
        closeImage.setImageResource(R.mipmap.base_back);
        taskLlay.addView(closeImage);

        // Stops this layout from clipping each child to its own bounds, so children such as the
        // pager can draw outside the area they are measured into.
        setClipChildren(false);
        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.invite_friend_vp);
        // The size is fixed at 230 by 212 dp through ScreenUtils2.dp2px and does not follow the
        // screen width; the 20-unit margins on every side add to the space it reserves.
        LayoutParams lp_pager = new LayoutParams(ScreenUtils2.dp2px(mContext, 230), ScreenUtils2.dp2px(mContext, 212));
        // RelativeLayout resolves rules only among its own direct children, so this anchors to the
        // top bar added above and not to any deeper view that carries the same id.
        lp_pager.addRule(RelativeLayout.BELOW, R.id.my_medal_detail_task_tv);
        lp_pager.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_pager.topMargin = TrackingCodes.dpInPixels.get(20);
        lp_pager.bottomMargin = TrackingCodes.dpInPixels.get(20);
        lp_pager.leftMargin = TrackingCodes.dpInPixels.get(20);
        lp_pager.rightMargin = TrackingCodes.dpInPixels.get(20);
        viewPager.setLayoutParams(lp_pager);
        addView(viewPager);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        LayoutParams lp_scrollView = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height combined with BELOW makes the scroll area take whatever height is
        // left under the pager.
        lp_scrollView.addRule(RelativeLayout.BELOW, R.id.invite_friend_vp);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(lp_scrollView);
        addView(scrollView);

        //Llay最终布局一
        RelativeLayout parentFinal_Llay = new RelativeLayout(mContext);
        // NestedScrollView is a FrameLayout that takes a single direct child, hence the frame
        // layout params; everything that scrolls must go inside this one RelativeLayout.
        scrollView.addView(parentFinal_Llay, LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        //Llay中间布局
        LinearLayout parentMids_Llay = new LinearLayout(mContext);
        parentMids_Llay.setOrientation(LinearLayout.VERTICAL);
        parentMids_Llay.setGravity(Gravity.CENTER_HORIZONTAL);
        // This vertical column holds all the remaining content; each addView below places a view
        // under the previous one, centred by the column's gravity unless its own params set a
        // gravity.
        parentFinal_Llay.addView(parentMids_Llay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // initBanner has an empty body, so this call adds nothing to the column.
        initBanner(parentMids_Llay);

        //等级
        gradeLay(parentMids_Llay);

        //等级名称
        gradeName = new TextView(mContext);
        gradeName.setId(R.id.my_medal_detail_grade_name_tv);
        // setTextSize with a bare number is read as sp, so 23 here scales with the user's font
        // setting; the same holds for every text size in this class.
        gradeName.setTextSize(23);
        gradeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        gradeName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        gradeName.setText("传播大使LV.1");
        parentMids_Llay.addView(gradeName, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        //任务描述
        taskTv = new TextView(mContext);
        taskTv.setId(R.id.my_medal_detail_task_tv);
        taskTv.setTextSize(13);
        taskTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        taskTv.setText("任务：发布第一条公开评论");
        parentMids_Llay.addView(taskTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));


        //已有多少人获得
        gainCountTv = new TextView(mContext);
        gainCountTv.setId(R.id.my_medal_detail_grade_count_tv);
        gainCountTv.setTextSize(13);
        gainCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        gainCountTv.setText("已有12546人获得");
        parentMids_Llay.addView(gainCountTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        //我的勋章、领取奖励列表
        medalAwardRv = new RecyclerView(mContext);
        // Starts GONE, so it takes no space in the column until a caller makes it visible; it gets
        // a horizontal LinearLayoutManager here but no adapter.
        medalAwardRv.setVisibility(GONE);
        medalAwardRv.setId(R.id.my_medal_detail_medal_awardlist_rv);
        medalAwardRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        medalAwardRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        medalAwardRv.setBackgroundResource(R.color.white);
        parentMids_Llay.addView(medalAwardRv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // The award panel paints this image behind four stacked parts built below: a hint text, a
        // divider, a row with the count and award title, and a row with usage and lock texts.
        parentLlay.setBackgroundResource(R.mipmap.grade_award_bg);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(12));
        parentMids_Llay.addView(parentLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 30, 20, 0));

        //快乐抽奖
        TextView extractTv = new TextView(mContext);
        extractTv.setTextSize(10);
        extractTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        extractTv.setText("获得勋章即可拥有");
        parentLlay.addView(extractTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View lineView = new View(mContext);
        lineView.setBackgroundResource(R.color.white_20);
        // A plain View measures to the full available width when its width is WRAP_CONTENT, so
        // this divider spans the panel, with a height argument of 1.
        parentLlay.addView(lineView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, 1, 0, 10, 0, 0));

        //1个
        RelativeLayout rowLlay1 = new RelativeLayout(mContext);
        parentLlay.addView(rowLlay1, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        // countLlay spans the whole row while awardTv is aligned to the end on top of it, so a
        // long count and the award title overlap rather than push each other aside.
        LinearLayout countLlay = new LinearLayout(mContext);
        countLlay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams countLlay_lp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        countLlay_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rowLlay1.addView(countLlay, countLlay_lp);

        //个数
        happyLotCountTv = new TextView(mContext);
        happyLotCountTv.setTextSize(12);
        happyLotCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        happyLotCountTv.setText("1");
        countLlay.addView(happyLotCountTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        awardTv = new TextView(mContext);
        awardTv.setId(R.id.my_medal_item_botm_award_tv);
        awardTv.setTextSize(17);
        awardTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        awardTv.setText("勋章1级奖励");
        LayoutParams lp_awardTv = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_awardTv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp_awardTv.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rowLlay1.addView(awardTv, lp_awardTv);


        // The second row uses the same split as the first: prTextView at the start and lockTv at
        // the end, both centred vertically.
        RelativeLayout rowLlay2 = new RelativeLayout(mContext);
        parentLlay.addView(rowLlay2, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        TextView prTextView = new TextView(mContext);
        prTextView.setId(R.id.my_medal_item_botm_pr_tv1);
        prTextView.setTextSize(10);
        prTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        prTextView.setText("可用于支付会员费");
        LayoutParams lp_prTextView = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_prTextView.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rowLlay2.addView(prTextView, lp_prTextView);

        TextView lockTv = new TextView(mContext);
        lockTv.setId(R.id.my_medal_item_botm_lock_tv);
        lockTv.setTextSize(10);
        lockTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        lockTv.setText(R.string.my_medal_detail_botm_item_lock);
        // The row wraps its content, so its height is that of the taller child; this padding makes
        // lockTv that child, and prTextView is centred against it.
        lockTv.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(6));
        LayoutParams lockTv_lp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lockTv_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lockTv_lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rowLlay2.addView(lockTv, lockTv_lp);

        //分享
        shardTv = new TextView(mContext);
        shardTv.setId(R.id.my_medal_detail_share_tv);
        shardTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93929));
        shardTv.setTextSize(13);
        shardTv.setText("分享");
        shardTv.setGravity(Gravity.CENTER);
        shardTv.setBackgroundResource(R.drawable.shape_round_red_frame_white_bg_30);
        shardTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        shardTv.setPadding(TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(12));
        // Relative compound drawables put the share icon on the start edge, which is the right
        // side in right-to-left layouts; the drawable padding set above separates it from the
        // text.
        shardTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.medal_share_icon, 0, 0, 0);
        // The bottom margin of 20 is the last spacing in the column, so it sets the empty gap at
        // the end of the scroll content.
        parentMids_Llay.addView(shardTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 20));
    }

    /**
     * 等级
     */
    private void gradeLay(LinearLayout layout) {
        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        // The strip wraps its content and is centred, so items that fit sit in the middle, while
        // wider content scrolls sideways with no scrollbars shown.
        layout.addView(scrollView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        progressLlay = new LinearLayout(mContext);
        progressLlay.setOrientation(LinearLayout.HORIZONTAL);
        progressLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        scrollView.addView(progressLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

    }

    private void initBanner(LinearLayout parentMids_Llay) {
    }

    /**
     * Each call creates a new grey grade cell that is not attached to any parent, with the
     * unchecked icon drawn above the text and 15 units between them. Every cell gets the same id,
     * so when several are added to one parent, findViewById returns only the first.
     */
    public TextView gradeItemView() {
        TextView gradeTv = new TextView(mContext);
        gradeTv.setId(R.id.my_medal_detail_grade_tv);
        gradeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_d3d3d3));
        gradeTv.setTextSize(9);
        gradeTv.setText("1级");
        gradeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(15));
        gradeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_unchecked_icon, 0, 0);
        gradeTv.setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, LayoutParams.WRAP_CONTENT, 0, 0, 0));
        return gradeTv;
    }

    /**
     * Builds a connector piece with a fixed width argument of 40, the unchecked line image on top
     * and a single space as text; like gradeItemView, every call returns a new view with the same
     * id.
     */
    public TextView gradeItemLineView() {
        TextView gradeLineTv = new TextView(mContext);
        gradeLineTv.setId(R.id.my_medal_detail_grade_line_tv);
        gradeLineTv.setText(" ");
        gradeLineTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(11));
        gradeLineTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_unchecked_line_icon, 0, 0);
        gradeLineTv.setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(40, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, LayoutParams.WRAP_CONTENT, 0, 0, 0));
        return gradeLineTv;
    }


    /**
     * createView reads mContext from its first line, so the field must be assigned before the
     * call.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

}
