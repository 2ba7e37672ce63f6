/*
 * Builds, entirely in code, a full-screen page with two regions. The first is a pull-to-refresh,
 * scrolling column holding a title bar, a question header, and a white card with text, a list and
 * an unlock button. The second is a panel pinned to the bottom showing a student name, a plan name
 * and two count-plus-progress rows. Every constructor goes through init, which stores the context
 * and then calls createView. createView adds children to this RelativeLayout in a fixed order
 * (background image, refresh layout, then the bottom panel), so the panel is drawn over the
 * scrolling content. tietalLay, initFuturePlanLay and initLevelLay each build one region and store
 * the views callers need in public fields, which start with sample text and zero progress until
 * the owner fills them.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LevelProgressBar;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * Holds no data of its own: each public field is a view created once during construction, meant to
 * be read or updated by the code that owns this view.
 */
public class LearnTaskIssuesLevelView extends RelativeLayout {

    /**
     * Saved by init before createView runs; every builder method reads it to create views and
     * resolve colors, so it must be assigned first.
     */
    private Context mContext;

    public TextView studentName;//學生姓名
    public TextView planName;//學習計劃名字


    /**
     * Pull-to-refresh container wrapping the whole scrolling column, with the project's
     * MClassicsHeader and MClassicsFooter; no refresh or load listeners are attached in this
     * class.
     */
    public SmartRefreshLayout refreshLayout;

    public LinearLayout centreContentLay;//中心內容佈局
    public LinearLayout learnPlanLay;
    public RecyclerView futurePlanRv;
    public ImageView backImage;
    public TextView titleText;
    public TextView learnPlanTv;
    /**
     * Kept as a field so the owner can change the column's margins after construction; editing it
     * in place only shows after a new layout pass such as requestLayout.
     */
    public RelativeLayout.LayoutParams parentLayParams;
    public TextView yangText;//第几问
    public TextView contentTv;
    /**
     * Styled TextView used as the unlock button; no click listener is set here, so the owner must
     * attach one.
     */
    public TextView addStageBtnTv;

    /**
     * levelNumber shows the current count in red and leveltv the total with a leading slash, so
     * together they read like 3/10; taskNumber and tasktv follow the same pattern for the task
     * row.
     */
    public TextView levelNumber;
    public TextView leveltv;
    public TextView tasktv;
    public TextView taskNumber;
    /**
     * progressBarRw sits in the task row and progressBarGk in the level row; both start at 0 and
     * are updated by the owner.
     */
    public LevelProgressBar progressBarRw;
    public LevelProgressBar progressBarGk;

    /**
     * Every constructor forwards to init, so the view tree is identical whether the view is
     * created in code or inflated; attributes and styles reach only the superclass and change
     * nothing built here.
     */
    public LearnTaskIssuesLevelView(Context context) {
        super(context);
        init(context);
    }

    public LearnTaskIssuesLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnTaskIssuesLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearnTaskIssuesLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Child order matters in this RelativeLayout: later children draw on top, so the background
     * goes first, the refresh layout second, and the bottom panel last.
     */
    private void createView() {
        // Screen width, not this view's measured width, sizes the background, because nothing has
        // been measured yet during construction.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A parent that adds this view with its own layout params replaces this fill-parent
        // setting.
        setLayoutParams(layoutParams);
        int bgId = R.color.color_faf6f6;
        setBackgroundColor(ContextCompat.getColor(mContext, bgId));
        //添加背景圖片
        int bgWidth = screenWidth;
        // Keeps a 375:400 width-to-height ratio with integer math; a 1080 px wide screen gives
        // 1080 * 400 / 375 = 1152 px, with any fraction dropped.
        int bgHeight = bgWidth * 400 / 375;

        ImageView bgImageView = new ImageView(mContext);
        LayoutParams bgLayParams = new LayoutParams(bgWidth, bgHeight);
        bgImageView.setLayoutParams(bgLayParams);
        // FIT_XY stretches the image to exactly bgWidth by bgHeight, so the computed ratio decides
        // its shape rather than the image's own proportions.
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImageView.setImageResource(R.mipmap.ic_level_baike_bg);
        // Added first and sized only to its ratio, so it covers the top of the page beneath the
        // transparent regions drawn over it.
        addView(bgImageView);

        //列表刷新佈局
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshParamas = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParamas);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        //父佈局
        LinearLayout parentLay = new LinearLayout(mContext);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        parentLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Ends the column 160 dp above the bottom, the area where initLevelLay later pins its
        // panel; the panel wraps its content, so its real height may differ from this margin.
        parentLayParams.bottomMargin = ScreenUtils2.dp2px(mContext, 160.0F);
        parentLay.setLayoutParams(parentLayParams);
        // The column becomes the refresh layout's content, so pulling anywhere in it, including
        // the title bar, drives the refresh header.
        refreshLayout.addView(parentLay);

        //TitleBar佈局
        tietalLay(parentLay);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        // Turns off the over-scroll edge effect of the scroll view.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        parentLay.addView(scrollView);

        LinearLayout scrollParentLay = new LinearLayout(mContext);
        scrollParentLay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params are used because NestedScrollView is a FrameLayout and accepts a
        // single direct child, which is why all scrolling content goes into this one column.
        scrollParentLay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        scrollView.addView(scrollParentLay);

        //設置中心內容
        initFuturePlanLay(scrollParentLay);


        //底部關卡佈局
        initLevelLay();
    }


    /**
     * Adds two siblings to the scroll column: a header strip with the question label on an image
     * background, then a white card with text, a list and the unlock button.
     */
    private void initFuturePlanLay(LinearLayout scrollParentLay) {
        centreContentLay = new LinearLayout(mContext);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parTentLayPth = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top 10 and side 16 margins come from TrackingCodes.dpInPixels under those keys; the card
        // below uses the same side key, so both edges line up.
        parTentLayPth.topMargin = TrackingCodes.dpInPixels.get(10);
        parTentLayPth.leftMargin = TrackingCodes.dpInPixels.get(16);
        parTentLayPth.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setLayoutParams(parTentLayPth);
        scrollParentLay.addView(centreContentLay);

        LinearLayout titleLay = new LinearLayout(mContext);
        titleLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        titleLay.setBackgroundResource(R.mipmap.level_tab_icon);
        titleLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.addView(titleLay);

        yangText = new TextView(mContext);
        LayoutParams yangTextPh = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        yangText.setLayoutParams(yangTextPh);
        yangText.setTypeface(Typeface.DEFAULT_BOLD);
        yangText.setTextSize(14);
        yangText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Sample label shown until the owner sets the real question number.
        yangText.setText("第1问 ");
        titleLay.addView(yangText);

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setBackgroundResource(R.drawable.shape_round_whiteradius_10);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentLayPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayPs.leftMargin = TrackingCodes.dpInPixels.get(16);
        contentLayPs.rightMargin = TrackingCodes.dpInPixels.get(16);
        contentLay.setLayoutParams(contentLayPs);
        // Added to the scroll column, not to centreContentLay, so the card sits directly under the
        // header strip as its sibling.
        scrollParentLay.addView(contentLay);

        contentTv = new TextView(mContext);
        LinearLayout.LayoutParams contentTvPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTvPh.topMargin = TrackingCodes.dpInPixels.get(10);
        contentTvPh.leftMargin = TrackingCodes.dpInPixels.get(16);
        contentTvPh.rightMargin = TrackingCodes.dpInPixels.get(16);
        contentTv.setLayoutParams(contentTvPh);
        // Starts empty, so the text takes no height until the owner sets it.
        contentTv.setText("");
        contentTv.setTextSize(14);
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        contentLay.addView(contentTv);

        futurePlanRv = new RecyclerView(mContext);
        // Bottom padding keeps the last list row from touching the button below.
        futurePlanRv.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));
        LinearLayout.LayoutParams futurePlanRvPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content height inside a NestedScrollView lets the list lay out all its rows and
        // scroll with the page instead of on its own.
        futurePlanRv.setLayoutParams(futurePlanRvPs);
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentLay.addView(futurePlanRv);
        //解锁关卡按钮
        addStageBtnTv = new TextView(mContext);
        addStageBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        addStageBtnTv.setTextSize(15);
        addStageBtnTv.setText("解锁关卡");
        addStageBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addStageBtnTv.setGravity(Gravity.CENTER);
        addStageBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams addStageBtnTvPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addStageBtnTvPh.leftMargin = TrackingCodes.dpInPixels.get(16);
        addStageBtnTvPh.topMargin = TrackingCodes.dpInPixels.get(12);
        addStageBtnTvPh.bottomMargin = TrackingCodes.dpInPixels.get(12);
        addStageBtnTvPh.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Passing the params to addView applies the 12 and 16 margins around the button.
        contentLay.addView(addStageBtnTv, addStageBtnTvPh);

    }

    /**
     * Builds a bottom-pinned panel: a row with the student and plan names, then a white card
     * holding the level row and the task row, each made of a label, a fixed-width count box and a
     * progress bar.
     */
    private void initLevelLay() {
        RelativeLayout levelparentLay = new RelativeLayout(mContext);
        LayoutParams parTentLayPsj = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the panel to this view's bottom edge; because it is the last
        // child, it draws over the refresh layout.
        parTentLayPsj.addRule(ALIGN_PARENT_BOTTOM);
        levelparentLay.setBackgroundResource(R.mipmap.comment_level_tab_icon);
        levelparentLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        addView(levelparentLay, parTentLayPsj);

        LinearLayout parTentLayTkj = new LinearLayout(mContext);
        parTentLayTkj.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parTentLayTkjPsc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parTentLayTkj.setLayoutParams(parTentLayTkjPsc);
        // This column is the panel's only child, so the RelativeLayout's missing position rules do
        // not matter here.
        levelparentLay.addView(parTentLayTkj);

        LinearLayout studentLay = new LinearLayout(mContext);
        studentLay.setOrientation(LinearLayout.HORIZONTAL);
        studentLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        studentLay.setGravity(15);
        parTentLayTkj.addView(studentLay);

        studentName = new TextView(mContext);
        LinearLayout.LayoutParams studentNamePr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        studentNamePr.rightMargin = TrackingCodes.dpInPixels.get(10);
        studentName.setLayoutParams(studentNamePr);
        studentName.setTextSize(12);
        // Sample name shown until the owner sets the real student.
        studentName.setText("大宝");
        studentName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        studentName.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        studentName.setBackgroundResource(R.drawable.shape_round_ff6d4f_4);
        studentLay.addView(studentName);

        planName = new TextView(mContext);
        // Long plan names wrap to at most two lines and end in an ellipsis instead of pushing the
        // row taller.
        planName.setMaxLines(2);
        planName.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams planNameP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        planName.setLayoutParams(planNameP);
        planName.setTextSize(14);
        planName.setText("0-1岁亲子沟通养成计划");
        planName.setTypeface(Typeface.DEFAULT_BOLD);
        planName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        studentLay.addView(planName);


        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setGravity(Gravity.CENTER_VERTICAL);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        contentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams contentLayPp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayPp.topMargin = TrackingCodes.dpInPixels.get(10);
        contentLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        contentLay.setLayoutParams(contentLayPp);
        // The white card sits 10 below the name row and holds both count rows.
        parTentLayTkj.addView(contentLay);

        LinearLayout guanKayLayParent = new LinearLayout(mContext);
        guanKayLayParent.setOrientation(LinearLayout.VERTICAL);
        guanKayLayParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        contentLay.addView(guanKayLayParent);

        LinearLayout guanKayLay = new LinearLayout(mContext);
        guanKayLay.setOrientation(LinearLayout.HORIZONTAL);
        guanKayLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        guanKayLay.setGravity(Gravity.CENTER_VERTICAL);
        guanKayLayParent.addView(guanKayLay);

        TextView levelTextView = new TextView(mContext);
        levelTextView.setText("关卡：");
        levelTextView.setTextSize(14);
        LinearLayout.LayoutParams levelTextViewP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        levelTextViewP.rightMargin = TrackingCodes.dpInPixels.get(6);
        levelTextView.setLayoutParams(levelTextViewP);
        levelTextView.setTextColor(getResources().getColor(R.color.gray_666666));
        guanKayLay.addView(levelTextView);

        LinearLayout heightLay = new LinearLayout(mContext);
        heightLay.setOrientation(LinearLayout.HORIZONTAL);
        // A fixed width from key 50 holds the count pair, so the progress bar beside it does not
        // shift when 3/10 grows to 12/100; the task row uses the same key, so both bars start at
        // the same x.
        heightLay.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(50), LinearLayout.LayoutParams.WRAP_CONTENT));
        guanKayLay.addView(heightLay);

        levelNumber = new TextView(mContext);
        levelNumber.setText("0");
        levelNumber.setTextSize(14);
        LinearLayout.LayoutParams levelNumberPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        levelNumber.setLayoutParams(levelNumberPh);
        levelNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        heightLay.addView(levelNumber);

        leveltv = new TextView(mContext);
        // Paired with levelNumber's "0", so the row first reads 0/0.
        leveltv.setText("/0");
        leveltv.setTextSize(14);
        LinearLayout.LayoutParams leveltvPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leveltv.setLayoutParams(leveltvPh);
        leveltv.setTextColor(getResources().getColor(R.color.black));
        heightLay.addView(leveltv);

        progressBarGk = new LevelProgressBar(mContext);
        // Width MATCH_PARENT after the label and count box makes the bar take whatever width is
        // left in the row; the height comes from key 18.
        RelativeLayout.LayoutParams progressBarGkP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBarGk.setLayoutParams(progressBarGkP);
        progressBarGk.setProgress(0);
        guanKayLay.addView(progressBarGk);


        LinearLayout taskLayParent = new LinearLayout(mContext);
        taskLayParent.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams taskLayParentP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 10 top margin separates the task row from the level row above it.
        taskLayParentP.topMargin = TrackingCodes.dpInPixels.get(10);
        taskLayParent.setLayoutParams(taskLayParentP);
        taskLayParent.setGravity(Gravity.CENTER_VERTICAL);
        guanKayLayParent.addView(taskLayParent);

        TextView taskTextView = new TextView(mContext);
        taskTextView.setText("任务：");
        taskTextView.setTextSize(14);
        LinearLayout.LayoutParams taskTextViewP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taskTextViewP.rightMargin = TrackingCodes.dpInPixels.get(6);
        taskTextView.setLayoutParams(taskTextViewP);
        taskTextView.setTextColor(getResources().getColor(R.color.gray_666666));
        taskLayParent.addView(taskTextView);

        LinearLayout taskHeightLay = new LinearLayout(mContext);
        taskHeightLay.setOrientation(LinearLayout.HORIZONTAL);
        taskHeightLay.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(50), LinearLayout.LayoutParams.WRAP_CONTENT));
        taskLayParent.addView(taskHeightLay);

        taskNumber = new TextView(mContext);
        taskNumber.setText("0");
        taskNumber.setTextSize(14);
        LinearLayout.LayoutParams taskNumberPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taskNumber.setLayoutParams(taskNumberPh);
        taskNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        taskHeightLay.addView(taskNumber);

        tasktv = new TextView(mContext);
        // Paired with taskNumber's "0", so the row first reads 0/0.
        tasktv.setText("/0");
        tasktv.setTextSize(14);
        LinearLayout.LayoutParams tasktvPh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tasktv.setLayoutParams(tasktvPh);
        tasktv.setTextColor(getResources().getColor(R.color.black));
        taskHeightLay.addView(tasktv);


        progressBarRw = new LevelProgressBar(mContext);
        RelativeLayout.LayoutParams progressBarRwP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBarRw.setLayoutParams(progressBarRwP);
        progressBarRw.setProgress(0);
        // Last in the row, so, like the level bar, it fills the leftover width.
        taskLayParent.addView(progressBarRw);

    }

    /**
     * Builds a column with a spacer sized to the status bar, then a fixed-height bar holding a
     * back image on the left and a centered title.
     */
    private void tietalLay(LinearLayout mainLin) {
        LinearLayout titleLay = new LinearLayout(mContext);
        // Gives the title block an id so other code can find it by that id.
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layTp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(layTp);
        mainLin.addView(titleLay);

        View statusBarView = new View(mContext);
        // The spacer matches the status bar height, so the title bar starts below the status bar
        // when the page draws behind it.
        LinearLayout.LayoutParams statusBarViewPr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext));
        statusBarView.setLayoutParams(statusBarViewPr);
        titleLay.addView(statusBarView);

        RelativeLayout titleBarLay = new RelativeLayout(mContext);
        // The bar's height is the value stored under key 44 in TrackingCodes.dpInPixels.
        titleBarLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        titleLay.addView(titleBarLay);

        backImage = new ImageView(mContext);
        LayoutParams backImagePh = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(backImagePh);
        // Horizontal padding of 15 widens the back image's touchable area without enlarging its
        // icon.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // The id lets other code find the back button and attach its click handling.
        backImage.setId(R.id.iv_base_back);
        titleBarLay.addView(backImage);

        titleText = new TextView(mContext);
        LayoutParams titleTextPj = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar rather than placed after the back image, so the title stays in
        // the middle whatever the icon's width.
        titleTextPj.addRule(CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextPj);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16);
        // The length filter cuts any title set through setText to its first 10 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        titleText.setFilters(filters);
        titleBarLay.addView(titleText);
    }

}
