/*
 * Builds, entirely in code, a task-issue reporting screen: a header image drawn behind a
 * SmartRefreshLayout whose content is a vertical scroll of three cards, plus a white bar pinned to
 * the bottom that holds a rounded button. Every constructor calls init, which stores the Context
 * that all later builders read and then runs createView. createView calls the card builders in
 * screen order. No data is loaded here. The public fields expose the views a caller fills or wires
 * up, such as subtitleTv for the status line and futurePlanRv for the list of selectable reasons.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * 学习任务问题填报view
 */
public class LearnTaskIssuesView extends RelativeLayout {
    /**
     * Kept from the constructor so each builder method can create children with the same Context;
     * init sets it before createView runs, and every builder depends on that order.
     */
    private Context mContext;
    /**
     * Public handles to the built containers. centreContentLay is assigned twice during
     * construction, and after createView it holds the container made by initFuturePlanLay.
     */
    public LinearLayout topIssuesItemLay,centreContentLay,learnPlanLay;
    /**
     * subtitleTv and contentTv are created by the builders. subtitleTv starts with no text, so the
     * status line stays blank until a caller sets it.
     */
    public TextView subtitleTv,contentTv,learnPlanTv;
    /**
     * Gets a vertical LinearLayoutManager but no adapter here, so it shows no rows until the
     * caller attaches one.
     */
    public RecyclerView futurePlanRv;
    /**
     * Bottom bar holding the button; the button TextView itself is not kept in a field, so this
     * bar is the public handle to that area.
     */
    public RelativeLayout addTaskRlay;
    /**
     * Wraps the scrolling content. The header and footer set in createView give it pull-down and
     * pull-up indicators, and no refresh or load listeners are set in this class.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * The same instance is applied to mainLay, so changing its margins and requesting a layout
     * moves the content's edges.
     */
    public RelativeLayout.LayoutParams parentLayParams;
    /**
     * Each constructor forwards to the matching super constructor and then builds the whole tree
     * through init, whether the view is made in code or inflated.
     */
    public LearnTaskIssuesView(Context context) {
        super(context);
        init(context);
    }

    public LearnTaskIssuesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnTaskIssuesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearnTaskIssuesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Until this runs, every public field is null, so callers must not touch them before
     * construction finishes.
     */
    private void init(Context context) {
        this.mContext = context;

        createView();
    }

    private void createView() {
        // Screen width in pixels, used below to size the header image to the full width.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getStatusBarHeight(mContext);

        // Default size for when the view is added without params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_e7f0fe));


        // Keeps a 375:400 width-to-height ratio in pixels, multiplying before dividing so integer
        // division loses less; for example, a width of 1080 gives 1080*400/375 = 1152 px tall.
        int topImgH = screenWidth*400/375;
        ImageView topImg = new ImageView(mContext);
        RelativeLayout.LayoutParams topLayParams = new RelativeLayout.LayoutParams(screenWidth,topImgH);
        topImg.setLayoutParams(topLayParams);
        // FIT_XY stretches the bitmap to exactly these computed bounds, not to the bitmap's own
        // shape.
        topImg.setScaleType(ImageView.ScaleType.FIT_XY);
        topImg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        // Added first and with no position rules, so it sits at the top-left and every later child
        // draws over it.
        addView(topImg);

        //刷新控件
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        // Added after the image and filling the parent, so the scrolling cards are drawn on top of
        // the header artwork.
        addView(refreshLayout);

        LinearLayout mainLay = new LinearLayout(mContext);
        mainLay.setOrientation(LinearLayout.VERTICAL);
        parentLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin is the value dpInPixels holds for 60. addTaskRlay is anchored
        // to the parent bottom and added later, so it lies over this strip.
        parentLayParams.bottomMargin = TrackingCodes.dpInPixels.get(60);
        mainLay.setLayoutParams(parentLayParams);
        // mainLay becomes the refresh layout's content, the part that moves when the user pulls.
        refreshLayout.addView(mainLay);

        //列表
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        // Turns off the edge glow at the scroll ends.
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        mainLay.addView(nestedScrollView);

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout subclass and holds one child, so the three cards are
        // stacked inside this single LinearLayout with FrameLayout params.
        contentLay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(contentLay);

        /**
         * 顶部状态标题提醒控件
         */
        initTopIssuesItemLay(contentLay);
        /**
         * 填报问题的说明卡片
         */
        initCentreContribItemMsgLay(contentLay);
        /**
         * 学生学习计划
         */
        initFuturePlanLay(contentLay);

        /**
         * 底部领取任务按钮布局
         */
        addTaskRlay = new RelativeLayout(mContext);
        // The height wraps the button. ALIGN_PARENT_BOTTOM pins the bar to this view's bottom
        // edge, outside the refresh layout, so it stays in place while the content scrolls.
        RelativeLayout.LayoutParams addTasklayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addTasklayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.color.white);
        // Added last, so it is drawn above the refresh layout that fills the same area.
        addView(addTaskRlay,addTasklayParams);

        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTextSize(15f);
        textView.setText("取得任务");
        // The bar wraps this text, so its height comes from the 12 dp vertical padding here plus
        // the 12 dp top and bottom margins below.
        textView.setPadding(0,TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // The width fills the bar minus the 16 dp side margins. The margins survive inside a
        // RelativeLayout because both param types extend MarginLayoutParams.
        LinearLayout.LayoutParams params1 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        params1.leftMargin = TrackingCodes.dpInPixels.get(16);
        params1.topMargin = TrackingCodes.dpInPixels.get(12);
        params1.bottomMargin = TrackingCodes.dpInPixels.get(12);
        params1.rightMargin = TrackingCodes.dpInPixels.get(16);
        addTaskRlay.addView(textView,params1);
    }

    /**
    *  创建布局-->顶部状态标题提醒控件
    */
    private void initTopIssuesItemLay(LinearLayout layout) {
        // Builds the status card at the top of the scroll content with one bold title; the caller
        // supplies the text through subtitleTv.
        topIssuesItemLay = new LinearLayout(mContext);
        // Given a resource id so the card can be found or matched by that id.
        topIssuesItemLay.setId(R.id.excl_cust_goto_apply_lay);
        topIssuesItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        layLayParams.topMargin = TrackingCodes.dpInPixels.get(10);
        topIssuesItemLay.setLayoutParams(layLayParams);
        // Centers the single title both horizontally and vertically inside the card.
        topIssuesItemLay.setGravity(Gravity.CENTER);
        topIssuesItemLay.setBackgroundResource(R.drawable.shape_round_white_8);
        topIssuesItemLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(10));
        layout.addView(topIssuesItemLay);

        subtitleTv = new TextView(mContext);
        // Long titles stop at two lines and end with an ellipsis.
        subtitleTv.setMaxLines(2);
        subtitleTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleTv.setLayoutParams(params);
        subtitleTv.setTextSize(16f);
        subtitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        subtitleTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        topIssuesItemLay.addView(subtitleTv);

    }

    /**
     * 创建填报问题内容描述卡片
     */
    private void initCentreContribItemMsgLay(LinearLayout mContentLay) {
        // Builds the description card as a header row (avatar plus a fixed name label), followed
        // by a rounded white box holding the long message in contentTv.
        centreContentLay = new LinearLayout(mContext);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setLayoutParams(layoutParams);
        mContentLay.addView(centreContentLay);

        //标题栏布局
        LinearLayout headerLay = new LinearLayout(mContext);
        headerLay.setGravity(Gravity.CENTER_VERTICAL);
        headerLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = TrackingCodes.dpInPixels.get(10);
        headerLay.setLayoutParams(linearParams);
        centreContentLay.addView(headerLay);

        //头像
        ImageView mHeadImg = new ImageView(mContext);
        mHeadImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeadImg.setImageResource(R.mipmap.ic_ybs_profile);
        headerLay.addView(mHeadImg);
        //职位
        TextView posiTv = new TextView(mContext);
        posiTv.setText("艺博士");
        posiTv.setTextSize(14f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        posiTv.setLayoutParams(params);
        posiTv.setTextColor(getResources().getColor(R.color.black));
        headerLay.addView(posiTv);
        /**
        * 问卷描述信息
        */
        LinearLayout msgLay2 = new LinearLayout(mContext);
        msgLay2.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        msgLay2.setBackgroundResource(R.drawable.shape_round_whitetop_10);
        msgLay2.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams msgLay2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        msgLay2Params.topMargin = TrackingCodes.dpInPixels.get(5);
        msgLay2.setLayoutParams(msgLay2Params);
        msgLay2.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(msgLay2);

        // contentTv starts with the fixed message set below; because it is public, a caller can
        // replace that text.
        contentTv = new TextView(mContext);
        LinearLayout.LayoutParams contentTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(contentTvParams);
        contentTv.setText("恭喜XX妈妈已经开始执行第一项任务了，您知道吗？当众批评就像当众撕碎孩子的心。那一刻，孩子记住的不是错误，而是羞耻、愤怒和无助。长期如此，孩子要么畏缩自卑，觉得“我永远不够好”；要么叛逆对抗，用更极端的方式证明自己。真正的教育是关起门来纠正错误，打开门时给予孩子尊严。孩子需要的是成长，而不是当众难堪。您是否想要了解一下更深层次的原因哦~您也可以补充自己的原因");
        contentTv.setTextSize(16f);
        contentTv.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        msgLay2.addView(contentTv);

    }

    //创建学生学习计划
    private void initFuturePlanLay(LinearLayout mContentLay) {
        // Reuses the centreContentLay field for a new header container, so after this method the
        // field no longer refers to the description card built just before it.
        centreContentLay = new LinearLayout(mContext);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setLayoutParams(layoutParams);
        mContentLay.addView(centreContentLay);

        //标题栏布局
        LinearLayout headerLay = new LinearLayout(mContext);
        headerLay.setGravity(Gravity.CENTER_VERTICAL);
        headerLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = TrackingCodes.dpInPixels.get(10);
        headerLay.setLayoutParams(linearParams);
        centreContentLay.addView(headerLay);

        //头像
        ImageView mHeadImg = new ImageView(mContext);
        mHeadImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeadImg.setImageResource(R.mipmap.ic_ybs_profile);
        headerLay.addView(mHeadImg);
        //职位
        TextView posiTv = new TextView(mContext);
        posiTv.setText("艺博士");
        posiTv.setTextSize(14f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        posiTv.setLayoutParams(params);
        posiTv.setTextColor(getResources().getColor(R.color.black));
        headerLay.addView(posiTv);

        // This white card is added to mContentLay, not to centreContentLay. It therefore follows
        // the header as a sibling and takes its own 16 dp side margins.
        LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setBackgroundResource(R.drawable.shape_round_whitetop_10);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = TrackingCodes.dpInPixels.get(5);
        imgParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        imgParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        mainLayout.setLayoutParams(imgParams);
        mContentLay.addView(mainLayout);

        TextView posiTv2 = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(10);
        params2.leftMargin = TrackingCodes.dpInPixels.get(16);
        posiTv2.setLayoutParams(params2);
        posiTv2.setText("请选择您认为的原因，可多选");
        posiTv2.setTextSize(16f);
        posiTv2.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        mainLayout.addView(posiTv2);

        futurePlanRv = new RecyclerView(mContext);
        // Bottom padding leaves 16 dp between the last row and the card's bottom edge.
        futurePlanRv.setPadding(0,0,0,TrackingCodes.dpInPixels.get(16));
        LinearLayout.LayoutParams rvparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        futurePlanRv.setLayoutParams(rvparams);
        // A vertical, non-reversed list. With WRAP_CONTENT height it grows with its rows inside
        // the outer NestedScrollView.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        futurePlanRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mainLayout.addView(futurePlanRv);
    }


}
