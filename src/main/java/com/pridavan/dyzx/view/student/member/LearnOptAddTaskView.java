/*
 * Builds, entirely in code, a screen with a stretched top background image, a scrolling card
 * holding a task list, and a bottom bar with an add-task button and a count badge. Each
 * constructor stores the context in init and runs createView. createView adds the image, the
 * scroll wrapper and addTaskRlay to this RelativeLayout in that order, so the bar draws over the
 * wrapper's reserved bottom margin. No adapter is attached to the list and the badge starts at
 * 0/0; the owner fills both through the public fields.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 添加任务视图
 */
public class LearnOptAddTaskView extends RelativeLayout {

    private Context mContext;

    /**
     * Plain RecyclerView with a white rounded background; only its layout manager is set here, so
     * the owner must attach an adapter.
     */
    public RecyclerView futurePlanRv; //未来规划 列表视图
    public LinearLayout learnPlanLay; //学习计划 布局
    public TextView learnPlanTv; //学习计划 文字
    /**
     * Badge that starts as 0/0 and is drawn over the right end of the add-task button; no code
     * here updates it.
     */
    public TextView stageMsgNmbTv; //该阶段数量
    /**
     * Visible from the start, pinned to the root's bottom edge, and added last so it is on top of
     * the scroll wrapper.
     */
    public RelativeLayout addTaskRlay; //添加任务父布局


    public LearnOptAddTaskView(Context context) {
        super(context);
        init(context);
    }

    public LearnOptAddTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnOptAddTaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearnOptAddTaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext); //获取当前屏幕宽度
        ScreenUtils2.getStatusBarHeight(mContext);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));

        // Same 400/375 scaling with integer division: a 720-pixel-wide screen gives 720 * 400 /
        // 375 = 768 pixels of height.
        int imageHeight = screenWidth * 400 / 375;

        ImageView topImgIcon = new ImageView(mContext); //顶部背景
        topImgIcon.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
        topImgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        topImgIcon.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        // First child, so the scroll wrapper and the bottom bar are drawn over it.
        addView(topImgIcon);

        LinearLayout parentContentLay = new LinearLayout(mContext); //父布局
        parentContentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams parentContentLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This bottom margin, entry 50 of TrackingCodes.dpInPixels, leaves room for
        // addTaskRlay, which overlays this area. The end of the list stays uncovered only while
        // the bar is no taller than this margin.
        parentContentLayParams.bottomMargin = TrackingCodes.dpInPixels.get(50);
        parentContentLay.setLayoutParams(parentContentLayParams);
        // Added straight to the root with no refresh layout around it, so this screen has no
        // pull-to-refresh.
        addView(parentContentLay);

        NestedScrollView nestedScrollView = new NestedScrollView(mContext); //滚动布局
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滚动到边缘的水波纹显示效果
        LinearLayout.LayoutParams nestedScrollViewLayParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The scroll viewport fills the wrapper, which ends at the reserved bottom margin rather
        // than at the root's bottom edge.
        nestedScrollView.setLayoutParams(nestedScrollViewLayParam);
        parentContentLay.addView(nestedScrollView);

        LinearLayout contentLay = new LinearLayout(mContext); //内容父布局
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout; the scroll view measures
        // this child by its content height.
        FrameLayout.LayoutParams contentLayParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentLayParam);
        nestedScrollView.addView(contentLay);

        initFuturePlanLay(contentLay); //初始化未来规划

        addTaskRlay = new RelativeLayout(mContext); //添加任务 父布局
        RelativeLayout.LayoutParams addTaskRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParamsUtils supplies the full-width, wrap-height params; ALIGN_PARENT_BOTTOM pins
        // the bar to the root's bottom edge.
        addTaskRlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.color.white);
        addView(addTaskRlay, addTaskRlayParams);


        TextView addTaskTv = new TextView(mContext); //添加任务 视图
        addTaskTv.setTextColor(mContext.getResources().getColor(R.color.white));
        addTaskTv.setTextSize(15);
        addTaskTv.setText("加入任务");
        addTaskTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addTaskTv.setGravity(Gravity.CENTER);
        addTaskTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // The button spans the bar minus entry 16 on each side. Its top and bottom margins of
        // entry 12, plus its own padding, set the bar's height.
        LinearLayout.LayoutParams addTaskTvParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addTaskTvParams.gravity = Gravity.CENTER;
        addTaskTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        addTaskTvParams.topMargin = TrackingCodes.dpInPixels.get(12);
        addTaskTvParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        addTaskTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        addTaskRlay.addView(addTaskTv, addTaskTvParams);


        // Added after addTaskTv in the same RelativeLayout, so where the two overlap, the badge is
        // drawn on top of the button.
        stageMsgNmbTv = new TextView(mContext);
        stageMsgNmbTv.setText("0/0");
        stageMsgNmbTv.setTextSize(12);
        RelativeLayout.LayoutParams stageMsgNmbTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stageMsgNmbTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The offsets are entries 32 and 5 of TrackingCodes.dpInPixels, measured from the
        // bar's right and top edges.
        stageMsgNmbTvParams.rightMargin = TrackingCodes.dpInPixels.get(32);
        stageMsgNmbTvParams.topMargin = TrackingCodes.dpInPixels.get(5);
        stageMsgNmbTv.setLayoutParams(stageMsgNmbTvParams);
        stageMsgNmbTv.setGravity(Gravity.CENTER);
        stageMsgNmbTv.setTextColor(getResources().getColor(R.color.black));
        stageMsgNmbTv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1));
        stageMsgNmbTv.setBackgroundResource(R.drawable.shape_round_fff500_tl_tr_br_10);
        addTaskRlay.addView(stageMsgNmbTv);


    }


    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * 初始化未来规划
     */
    private void initFuturePlanLay(LinearLayout contentLay) {
        futurePlanRv = new RecyclerView(mContext);
         // The rounded white background is drawn behind the whole list, so all items sit on a
         // single card.
         futurePlanRv.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams futurePlanLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        futurePlanLayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The bottom margin leaves a gap between the card and the end of the scrollable content.
        futurePlanLayParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanRv.setLayoutParams(futurePlanLayParams);
        // A vertical, non-reversed LinearLayoutManager lists tasks from top to bottom.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滚动到边缘的水波纹显示效果
        contentLay.addView(futurePlanRv);

    }

}
