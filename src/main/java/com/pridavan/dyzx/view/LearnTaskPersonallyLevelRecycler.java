/*
 * Builds in code a full-screen page with a header image, a title bar, and a pull-to-refresh area
 * holding a hidden banner, a hidden task list and a hidden empty-state view, plus a progress panel
 * pinned to the bottom. The constructor adds children to the root RelativeLayout in drawing order:
 * the image, then the refresh layout, then (through initLevelLay) the bottom panel, so each is
 * drawn over the ones before it. Inside the refresh area, tietalLay, initTopIssuesItemLay, the
 * list and the empty view append to one vertical column in that order, which fixes their
 * top-to-bottom order. Views the caller must fill or show are public fields; several start GONE or
 * showing zero counts.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 个性化推进计划关卡学习任务页面整体容器
 */
public class LearnTaskPersonallyLevelRecycler extends RelativeLayout {
    /**
     * 下拉刷新
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * 任务列表，在构造方法中初始化
     */
    public RecyclerView recyclerView;
    // 无数据提示
    public BaseNoDataView baseNoDataView;
    // 顶部提交原因字样
    public TextView subtitleTv;
    /**
     * Banner row created GONE. Its subtitleTv is also GONE, so both must be made visible for the
     * subtitle to appear.
     */
    public LinearLayout topIssuesItemLay;
    //中央提交项目
    public LinearLayout centreContentLay;
    public LinearLayout ccTitleLay;
    // 任务名称
    public TextView ccTitleTv;
    // 推进计划名称
    public TextView planName;
    // 查看报告
    public TextView viewReport;

    public RelativeLayout progressBarLlay;

    public CustomProgressBar progressBar;
    // 标题
    public TextView titleText;
    // 返回
    public ImageView backImage;
    // 学员名字
    public TextView studentName;
    // 关卡进度条
    public LevelProgressBar progressBarGk;
    //关卡数量
    public TextView levelNumber;
    /**
     * Text starting with a slash, placed right after levelNumber in the same 50-wide box, so the
     * two read together like 3/8. It starts as "/0".
     */
    public TextView leveltv;
    //任务进度条
    public LevelProgressBar progressBarRw;
    //任务数量
    public TextView taskNumber;
    /**
     * Same pairing as leveltv, but after taskNumber in the task row.
     */
    public TextView tasktv;

    public LearnTaskPersonallyLevelRecycler(Context context) {
        super(context);
        // Screen width in pixels sets the header image size below.
        int viewWidth = ScreenUtils2.getScreenWidth(context);
        //设置整体背景颜色
        setBackgroundColor(ContextCompat.getColor(context,R.color.color_faf6f6));
        //设置控件整体的宽高
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // 顶部背景图片，高度按屏幕宽度等比计算
        int viewHeight = viewWidth * 400 / 375;
        // Worked example: a 1080-pixel-wide screen gives 1080 * 400 / 375 = 1152. Integer division
        // drops any remainder, so 1000 gives 1066.
        ImageView backgroundImage = new ImageView(context);
        RelativeLayout.LayoutParams istLayoutParams4 = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        backgroundImage.setLayoutParams(istLayoutParams4);
        // FIT_XY stretches the image to exactly that box, ignoring its own aspect ratio.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundImage.setImageResource(R.mipmap.level_mem_bg);
        addView(backgroundImage);

        // 创建刷新控件
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams plParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Fills the root and so overlaps the header image. The image stays visible wherever
        // nothing drawn on top covers it.
        refreshLayout.setLayoutParams(plParams);

        // The refresh layout takes focus before its children, so the list does not grab focus
        // first.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        addView(refreshLayout);

        // 布局载体
        RelativeLayout relativeLayout = new RelativeLayout(context);

        // This RelativeLayout is the refresh layout's single content view.
        refreshLayout.addView(relativeLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom panel from initLevelLay is pinned to the root's bottom and drawn over this
        // area. The 160 dp margin, converted to pixels by dp2px, keeps the column's end out from
        // under that panel as long as the panel is no taller than 160 dp.
        linearLayoutParams.bottomMargin = ScreenUtils2.dp2px(context, 160F);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        relativeLayout.addView(linearLayout);
        // 标题
        tietalLay(linearLayout, context);

        //内容容器
        LinearLayout linearLayoutParent = new LinearLayout(context);
        linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
        linearLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(linearLayoutParent);

        //顶部常用原因
        initTopIssuesItemLay(context, linearLayoutParent);
        //加载recyclerView
        recyclerView = new SlideRecycleView(context);
        // The list starts GONE, as does baseNoDataView below it, so only the title and banner area
        // shows until a caller changes their visibility.
        recyclerView.setVisibility(GONE);
        // White rounded background with 16 side padding, so the items sit inside a card rather
        // than edge to edge.
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams4.topMargin = TrackingCodes.dpInPixels.get(10);
        recyclerView.setLayoutParams(linearLayoutParams4);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        linearLayoutParent.addView(recyclerView);

        // 无数据
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        linearLayoutParent.addView(baseNoDataView);

        // 底部固定推进计划/关卡/任务根据进度信息
        initLevelLay(context);
    }

    /**
     * 底部固定推进计划/关卡/任务根据进度信息
     *
     * @param context 上下文
     */
    private void initLevelLay(Context context) {
        // Builds the bottom panel: a name and plan row, then a white card holding a level row and
        // a task row. Each of those two rows is a label, a 50-wide count box and a progress bar;
        // only the texts and bars are kept in fields.
        RelativeLayout levelLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the panel to the root's bottom. Because it is added last in the constructor, it is
        // drawn over the refresh area.
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        levelLay.setBackgroundResource(R.mipmap.comment_level_tab_icon);
        levelLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        addView(levelLay, linearLayoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        levelLay.addView(linearLayout);
        // 名字与课程内容信息
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(RelativeLayout.CENTER_VERTICAL);
        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(linearLayout1);
        //名称 - 左
        studentName = new TextView(context);

        LinearLayout.LayoutParams studentNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A right margin of 10 separates the name tag from the plan name.
        studentNameParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        studentName.setLayoutParams(studentNameParams);
        studentName.setTextSize(12F);
        studentName.setText("大宝");
        studentName.setTextColor(ContextCompat.getColor(context, R.color.white));

        studentName.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));

        // Rounded coloured tag behind the white name text; padding of 4 on each side keeps the
        // text off its edges.
        studentName.setBackgroundResource(R.drawable.shape_round_ff6d4f_4);

        linearLayout1.addView(studentName);

        //推进计划名称 - 左
        planName = new TextView(context);

        // Plan names longer than two lines end in an ellipsis.
        planName.setMaxLines(2);
        planName.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams planNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        planName.setLayoutParams(planNameParams);
        planName.setTextSize(14F);
        planName.setText("0-1岁亲子沟通养成计划");
        planName.setTypeface(Typeface.DEFAULT_BOLD);
        planName.setTextColor(ContextCompat.getColor(context, R.color.black));

        linearLayout1.addView(planName);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundResource(R.drawable.shape_round_white_8);

        // White card placed 10 below the name row, with 16 padding on every side.
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout2.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        linearLayout2.setLayoutParams(linearLayoutParams2);
        linearLayout.addView(linearLayout2);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout2.addView(linearLayout3);
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.addView(linearLayout4);
        // 关卡
        TextView guanka = new TextView(context);
        guanka.setText("关卡：");
        guanka.setTextSize(14F);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp7.rightMargin = TrackingCodes.dpInPixels.get(6);
        guanka.setLayoutParams(lp7);
        guanka.setTextColor(getResources().getColor(R.color.gray_666666));
        linearLayout4.addView(guanka);
        LinearLayout linearLayout6 = new LinearLayout(context);
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        // A fixed 50 width for the count box keeps the bar at the same start whatever the digit
        // count, so "1/5" and "12/30" leave the bar in the same place.
        linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(
        TrackingCodes.dpInPixels.get(50), ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout4.addView(linearLayout6);

        levelNumber = new TextView(context);
        levelNumber.setText("0");
        levelNumber.setTextSize(14F);
        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        levelNumber.setLayoutParams(lp8);
        levelNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        linearLayout6.addView(levelNumber);
        leveltv = new TextView(context);
        leveltv.setText("/0");
        leveltv.setTextSize(14F);
        LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leveltv.setLayoutParams(lp10);
        leveltv.setTextColor(getResources().getColor(R.color.black));
        linearLayout6.addView(leveltv);
        progressBarGk = new LevelProgressBar(context);
        // As the last child of the horizontal row, the MATCH_PARENT width gives the bar the width
        // left after the label and count box. Its height is fixed at 18.
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(18));
        progressBarGk.setLayoutParams(layoutParams7);
        // Starts at 0 to match the "0" and "/0" texts beside it.
        progressBarGk.setProgress(0);
        linearLayout4.addView(progressBarGk);

        LinearLayout linearLayout5 = new LinearLayout(context);
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout.LayoutParams linearLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 10 separates the task row from the level row above it.
        linearLayoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout5.setLayoutParams(linearLayoutParams1);
        linearLayout5.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.addView(linearLayout5);
        TextView rwText = new TextView(context);
        rwText.setText("任务：");
        rwText.setTextSize(14F);
        LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp9.rightMargin = TrackingCodes.dpInPixels.get(6);
        rwText.setLayoutParams(lp9);
        rwText.setTextColor(getResources().getColor(R.color.gray_666666));
        linearLayout5.addView(rwText);
        LinearLayout linearLayout7 = new LinearLayout(context);
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        // Same 50 width as the level row's box, so both bars start at the same offset when the two
        // labels are equally wide.
        linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(50), ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout5.addView(linearLayout7);

        taskNumber = new TextView(context);
        taskNumber.setText("0");
        taskNumber.setTextSize(14F);
        LinearLayout.LayoutParams  taskLayParams        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        taskNumber.setLayoutParams(taskLayParams);
        taskNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        linearLayout7.addView(taskNumber);

        tasktv = new TextView(context);
        tasktv.setText("/0");
        tasktv.setTextSize(14F);
        LinearLayout.LayoutParams taskLayLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tasktv.setLayoutParams(taskLayLayoutParams);
        tasktv.setTextColor(getResources().getColor(R.color.black));
        linearLayout7.addView(tasktv);

        progressBarRw = new LevelProgressBar(context);
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(18));
        progressBarRw.setLayoutParams(layoutParams17);
        // Same size and starting value as the level bar.
        progressBarRw.setProgress(0);
        linearLayout5.addView(progressBarRw);
    }

    /**
     * 顶部常用原因
     *
     * @param context           上下文
     * @param linearLayout     视图载体
     */
    private void initTopIssuesItemLay(Context context, LinearLayout linearLayout) {
        // Builds the banner row and its subtitle into the given column. Unlike the version in
        // LearnTaskIssuesCourseRecycler, it has no background or padding, and both the row and the
        // subtitle start GONE.
        topIssuesItemLay = new LinearLayout(context);
        topIssuesItemLay.setVisibility(GONE);
        // The same id LearnTaskIssuesCourseRecycler gives its banner.
        topIssuesItemLay.setId(R.id.excl_cust_goto_apply_lay);
        topIssuesItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayoutParams4.leftMargin = TrackingCodes.dpInPixels.get(16);

        linearLayoutParams4.rightMargin = TrackingCodes.dpInPixels.get(16);

        linearLayoutParams4.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayoutParams4.bottomMargin = TrackingCodes.dpInPixels.get(10);

        topIssuesItemLay.setLayoutParams(linearLayoutParams4);
        linearLayout.addView(topIssuesItemLay);

        subtitleTv = new TextView(context);
        subtitleTv.setVisibility(GONE);
        // Two-line cap with an ellipsis at the end.
        subtitleTv.setMaxLines(2);
        subtitleTv.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        subtitleTv.setLayoutParams(linearLayoutParams1);
        subtitleTv.setTextSize(17F);
        subtitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        subtitleTv.setTextColor(ContextCompat.getColor(context, R.color.black_text));

        topIssuesItemLay.addView(subtitleTv);
    }

    /**
     * 标题
     *
     * @param linearLayout 父级容器
     * @param context      上下文
     */
    private void tietalLay(LinearLayout linearLayout, Context context) {
        //标题
        LinearLayout titleLay = new LinearLayout(context);
        // Builds the title block: a spacer as tall as the status bar, then a 44-high bar with the
        // back button at the left and titleText centred. It is appended to the given column, so it
        // has to run before anything meant to sit below it.
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(layoutParams);
        linearLayout.addView(titleLay);

        View statusBar = new View(context);
        // The spacer height comes from the status bar height, so the 44-high bar starts below a
        // gap of that size.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        titleLay.addView(statusBar);
        // 创建一个新的 RelativeLayout 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));

        relativeLayout.setLayoutParams(p2);
        titleLay.addView(relativeLayout);
        // 创建一个返回按钮
        backImage = new ImageView(context);
        // Full bar height plus 15 side padding make the tap area larger than the icon itself.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // Fixed id so the back button can be found by id.
        backImage.setId(R.id.iv_base_back);
        relativeLayout.addView(backImage);

        // 创建一个标题 TextView
        titleText = new TextView(context);
        // 创建 RelativeLayout.LayoutParams 对象
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 设置子 TextView 居中对齐父容器
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

        titleText.setLayoutParams(layoutParams2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(16F);
        // LengthFilter also applies to text passed to setText, so a title longer than ten
        // characters is cut to its first ten. For example, a 12-character title loses its last
        // two, and nothing marks the cut.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        relativeLayout.addView(titleText);
    }
}
