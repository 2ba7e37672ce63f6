/*
 * Builds a course detail screen in code. A SmartRefreshLayout with custom header and footer wraps
 * a gray RelativeLayout holding a bottom fee bar and, above it, a NestedScrollView with the page
 * body. The body layers a background image, a wave image and a corner icon, then a fixed-height
 * header block built by titleView(). Below that is a column with a hidden introduction section and
 * a course section holding two RecyclerViews. Every view a caller fills or toggles is a public
 * field; several start GONE or INVISIBLE, and no title, fee or count text is set here.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class GoodParentsDetailView extends RelativeLayout {
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout bottomLayout;
    public LinearLayout examinationLayout;
    public TextView learningMoney, learningDecimal, examinationMoney, examinationDecimal, joinText,
            joinCountText, discountText;
    //左边内容
    public RelativeLayout layout;
    public ImageView bgImage, imgView;
    public TextView collegeIntroduce, partText;
    //右边内容
    public TextView titleText, introduceText, openText, certificateText;
    public RelativeLayout titleContentRlay;
    public RecyclerView recyclerView,partRecycler;
    public TextView collegeText;
    public LinearLayout collegeLayout;
    /**
     * The context is stored because titleView() takes no parameter. The constructor assigns it
     * first, so the header views are built with a valid context.
     */
    private Context context;

    public GoodParentsDetailView(Context context) {
        super(context);
        this.context = context;
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(refreshLayout);
        // The custom header and footer supply the pull-down and pull-up indicators that the
        // refresh layout shows.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout recyclerContent = new RelativeLayout(context);
        recyclerContent.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        // recyclerContent is the refresh layout's only content child; both the fee bar and the
        // body scroller live inside it.
        refreshLayout.addView(recyclerContent);


        //底部报名信息布局
        bottomLayout = new RelativeLayout(context);
        // This id is the anchor for the scroll view's ABOVE rule later in the constructor. That
        // rule makes the body end where this bar begins instead of running underneath it.
        bottomLayout.setId(R.id.rl_right_bottom);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(58));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(layoutParams);
        // The bar starts GONE, so it takes no space until a caller sets it VISIBLE.
        bottomLayout.setVisibility(GONE);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerContent.addView(bottomLayout);

        //系统学习
        joinText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(38));
        layoutParams1.addRule(ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(CENTER_VERTICAL);
        // joinText is anchored to the right edge with an end margin and centered vertically in the
        // bar. INVISIBLE keeps it measured but unseen until a caller reveals it.
        layoutParams1.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        joinText.setLayoutParams(layoutParams1);
        joinText.setText(context.getString(R.string.system_to_learn));
        joinText.setVisibility(INVISIBLE);
        joinText.setTextColor(ContextCompat.getColor(context, R.color.white));
        joinText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        joinText.setTextSize(15.0f);
        joinText.setPadding(TrackingCodes.dpInPixels.get(25), 0, TrackingCodes.dpInPixels.get(25), 0);
        joinText.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.addView(joinText);
        //入学人数
        joinCountText = new TextView(context);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The badge uses the same right anchor and end margin as joinText but has no vertical
        // rule, so it sits at the top of the bar. Because it is added after joinText, it is drawn
        // over the right end of the join button.
        countParams.addRule(ALIGN_PARENT_RIGHT);
        countParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        joinCountText.setLayoutParams(countParams);
        joinCountText.setTextSize(9.0f);
        joinCountText.setTextColor(ContextCompat.getColor(context, R.color.white));
        joinCountText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3));
        joinCountText.setBackgroundResource(R.mipmap.instructor_detail_join);
        joinCountText.setGravity(Gravity.CENTER);
        joinCountText.setVisibility(INVISIBLE);
        bottomLayout.addView(joinCountText);
        //文字描述布局
        LinearLayout linearLayout = new LinearLayout(context);
        // This is the bar's left column: the tuition row on top and the exam-fee row under it,
        // centered vertically as one block. Because the block wraps its height, hiding the exam
        // row re-centers the tuition row on its own.
        RelativeLayout.LayoutParams LinearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearParams.addRule(CENTER_VERTICAL);
        LinearParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        linearLayout.setLayoutParams(LinearParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(linearLayout);

        //学费布局
        LinearLayout feeLayout = new LinearLayout(context);
        feeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        feeLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(feeLayout);
        //文字
        TextView text = new TextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        text.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        text.setTextSize(12f);
        text.setText(context.getString(R.string.instructor_detail_learning_fee));
        feeLayout.addView(text);
        //货币符号
        TextView currencyText = new TextView(context);
        currencyText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        currencyText.setTypeface(Typeface.DEFAULT_BOLD);
        currencyText.setTextSize(14.0f);
        currencyText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The currency sign is a fixed literal in its own bold view, so only the number views need
        // text from outside.
        currencyText.setText("¥");
        feeLayout.addView(currencyText);
        //费用
        learningMoney = new TextView(context);
        learningMoney.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        learningMoney.setTextSize(18f);
        learningMoney.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        learningMoney.setTypeface(Typeface.DEFAULT_BOLD);
        feeLayout.addView(learningMoney);
        //费用小数点后面的数字
        learningDecimal = new TextView(context);
        learningDecimal.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        learningDecimal.setTextSize(14.0f);
        learningDecimal.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        feeLayout.addView(learningDecimal);
        //折扣提示
        discountText = new TextView(context);
        discountText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        discountText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        discountText.setTextSize(12f);
        // discountText starts GONE. Its small left padding separates it from the amount once it is
        // shown.
        discountText.setVisibility(GONE);
        discountText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        feeLayout.addView(discountText);

        //结业考试费用布局
        examinationLayout = new LinearLayout(context);
        examinationLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        examinationLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The exam-fee row starts GONE, so by default the column shows only the tuition row.
        examinationLayout.setVisibility(GONE);
        linearLayout.addView(examinationLayout);
        //文字
        TextView text1 = new TextView(context);
        text1.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        text1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        text1.setTextSize(12f);
        text1.setText(context.getString(R.string.instructor_detail_examination_fee));
        examinationLayout.addView(text1);
        //货币符号
        TextView currencyText1 = new TextView(context);
        currencyText1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        currencyText1.setTypeface(Typeface.DEFAULT_BOLD);
        currencyText1.setTextSize(14.0f);
        currencyText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        currencyText1.setText("¥");
        examinationLayout.addView(currencyText1);
        //费用
        examinationMoney = new TextView(context);
        examinationMoney.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        examinationMoney.setTextSize(18f);
        examinationMoney.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        examinationMoney.setTypeface(Typeface.DEFAULT_BOLD);
        examinationLayout.addView(examinationMoney);
        //费用小数点后面的数字
        examinationDecimal = new TextView(context);
        examinationDecimal.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        examinationDecimal.setTextSize(14.0f);
        examinationDecimal.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        examinationLayout.addView(examinationDecimal);

        // This is the body scroller. Like any NestedScrollView it takes one child, layout, which
        // carries every section of the page.
        NestedScrollView scrollView = new NestedScrollView(context);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollParams.addRule(RelativeLayout.ABOVE, R.id.rl_right_bottom);
        scrollView.setLayoutParams(scrollParams);
        //移除上下滑动阴影
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerContent.addView(scrollView);
        // layout is a RelativeLayout so the background, wave, corner icon, header block and lower
        // column can overlap, or be placed relative to each other by id.
        layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(layout);


        //背景
        bgImage = new ImageView(context);
        // bgImage has no image source, so its wrapped height comes from the background drawable's
        // own minimum height.
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        bgImage.setBackgroundResource(R.mipmap.instructor_detail_bg);
        layout.addView(bgImage);
        //波浪
        ImageView waveImage = new ImageView(context);
        waveImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        waveImage.setBackgroundResource(R.mipmap.instructor_detail_wave);
        waveImage.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        layout.addView(waveImage);
        //背影图片
        imgView = new ImageView(context);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        // imgView is a fixed square pinned near the top-right corner of layout. It is drawn over
        // both background images because it is added after them.
        imgParams.addRule(ALIGN_PARENT_RIGHT);
        imgParams.setMargins(0, TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(30), 0);
        imgView.setLayoutParams(imgParams);
        imgView.setImageResource(R.mipmap.instructor_detail_per);
        layout.addView(imgView);

        //右侧信息布局
        titleView();


        //左边部分
        LinearLayout allLayout = new LinearLayout(context);
        // allLayout is placed below the header block through the ll_left_top id that titleView()
        // gives to titleContentRlay. titleView() must run after layout is created, because it adds
        // that block to layout.
        RelativeLayout.LayoutParams alllayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        alllayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_left_top);
        allLayout.setLayoutParams(alllayoutParams);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(allLayout);

        //专业简介
        collegeLayout = new LinearLayout(context);
        collegeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        collegeLayout.setOrientation(LinearLayout.VERTICAL);
        collegeLayout.setGravity(Gravity.RIGHT);
        // The whole introduction section starts GONE; showing collegeLayout reveals the heading,
        // the divider and the text together.
        collegeLayout.setVisibility(GONE);
        collegeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(15), 0);
        allLayout.addView(collegeLayout);
        //简介还是专业介绍
        collegeText = new TextView(context);
        collegeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        collegeText.setTextSize(14.0f);
        collegeText.setText(context.getString(R.string.college_introduced));
        collegeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.instructor_detail_college, 0, 0, 0);
        collegeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        collegeText.setGravity(Gravity.CENTER_VERTICAL);
        collegeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeText.setTextIsSelectable(true);
        collegeLayout.addView(collegeText);
        // This white divider is one dpInPixels-entry high and separates the heading from the
        // introduction text.
        View view = new View(context);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        viewLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(6));
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        collegeLayout.addView(view);
        //简介内容
        collegeIntroduce = new TextView(context);
        // The inner params are copied into a new RelativeLayout.LayoutParams, then converted again
        // by the LinearLayout parent. The result is full width and wrapped height.
        collegeIntroduce.setLayoutParams(new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)));
        collegeIntroduce.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeIntroduce.setTextSize(13.0f);
        collegeIntroduce.setTextIsSelectable(true);
        collegeLayout.addView(collegeIntroduce);

        //学习课程
        LinearLayout study = new LinearLayout(context);
        LinearLayout.LayoutParams studParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        studParams.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        study.setLayoutParams(studParams);
        study.setOrientation(LinearLayout.VERTICAL);
        // The minimum height keeps this rounded section at least dp2px(500) tall even when both
        // lists are empty.
        study.setMinimumHeight(ScreenUtils2.dp2px(context, 500f));
        study.setBackgroundResource(R.drawable.shape_round_gray_top_16);
        allLayout.addView(study);
        recyclerView = new RecyclerView(context);
        recyclerView.setVisibility(GONE);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerParams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), 0);
        recyclerView.setLayoutParams(recyclerParams);
        // The horizontal, non-reversed list starts GONE, and its overscroll glow is off like the
        // page scroller's.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        study.addView(recyclerView);
        LinearLayout indexLayout = new LinearLayout(context);
        indexLayout.setOrientation(LinearLayout.HORIZONTAL);
        indexLayout.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, 0);
        indexLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // This is the course list's header row: a fixed label on the left, with partText after it.
        // A horizontal LinearLayout measures a MATCH_PARENT child with the width already used
        // subtracted, so partText fills the remaining width and right-aligns its text there.
        study.addView(indexLayout);
        TextView studTextView = new TextView(context);
        studTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        studTextView.setText(context.getString(R.string.learning_courses));
        studTextView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        studTextView.setTextSize(14f);
        studTextView.setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, TrackingCodes.dpInPixels.get(15));
        indexLayout.addView(studTextView);
        partText = new TextView(context);
        partText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        partText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        partText.setTextSize(14f);
        partText.setGravity(Gravity.RIGHT);
        partText.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(12));
        indexLayout.addView(partText);
        // partRecycler gets no LayoutManager in this constructor, and a RecyclerView lays out no
        // items until one is set.
        partRecycler = new RecyclerView(context);
        partRecycler.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        partRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        study.addView(partRecycler);
    }

    /**
     * 右侧信息
     */
    private void titleView() {
        // The header block's height is the sum of two dpInPixels entries: index 100 for the
        // content and index 31 for the status bar area. Fixing it makes the lower column start at
        // a constant offset whatever the title length.
        int topHeight = TrackingCodes.dpInPixels.get(100);
        int statusBarHeight = TrackingCodes.dpInPixels.get(31);
        int titleAndStatusBarHeight = topHeight + statusBarHeight;
        titleContentRlay = new RelativeLayout(context);
        titleContentRlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleAndStatusBarHeight));
        layout.addView(titleContentRlay);

        LinearLayout linearLayout = new LinearLayout(context);
        titleContentRlay.setId(R.id.ll_left_top);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The column is centered vertically in the
        // fixed-height block.
        linearParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        titleContentRlay.addView(linearLayout);

        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.rl_title_tv);
        RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // When added to the LinearLayout column, these RelativeLayout params are converted to the
        // column's own type, which keeps all four margins. The right margin uses a larger entry
        // than the left, leaving the right side of the block to imgView and openLayout.
        paramsTitle.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(75), TrackingCodes.dpInPixels.get(4));
        titleText.setLayoutParams(paramsTitle);
        titleText.setTextSize(18.0f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Selectable text lets the user long-press to select and copy the title, like the
        // introduction texts.
        titleText.setTextIsSelectable(true);
        linearLayout.addView(titleText);
        //简介信息
        introduceText = new TextView(context);
        introduceText.setId(R.id.rl_title_tv);
        RelativeLayout.LayoutParams introduceParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        introduceParams.addRule(BELOW, R.id.rl_title_tv);
        introduceText.setLayoutParams(introduceParams);
        // This later setId replaces the earlier one, so this view's id is rl_pr_tv and rl_title_tv
        // stays on titleText alone.
        introduceText.setId(R.id.rl_pr_tv);
        introduceText.setTextColor(ContextCompat.getColor(context, R.color.white));
        introduceText.setTextSize(12f);
        introduceText.setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        introduceText.setTextIsSelectable(true);
        linearLayout.addView(introduceText);
        certificateText = new TextView(context);
        // The certificate chip starts GONE, so the column shows only the title and introduction.
        // Once shown, it adds its height and top margin inside the fixed-height block, which does
        // not grow with it.
        certificateText.setVisibility(GONE);
        certificateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        certificateText.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
        certificateText.setText(context.getString(R.string.my_certificate));
        certificateText.setTextSize(13f);
        certificateText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.instructor_detail_book, 0, 0, 0);
        certificateText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        certificateText.setGravity(Gravity.CENTER);
        certificateText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        LinearLayout.LayoutParams cerParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cerParams.topMargin = TrackingCodes.dpInPixels.get(20);
        cerParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        certificateText.setLayoutParams(cerParams);
        linearLayout.addView(certificateText);

        LinearLayout openLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams openParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // openLayout is pinned to the bottom-end corner of the fixed header block, independent of
        // the vertically centered column, so the unfold control stays in place however the
        // column's height changes.
        openParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        openParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        openLayout.setLayoutParams(openParams);
        openLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(16));
        openLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleContentRlay.addView(openLayout);

        openText = new TextView(context);
        openText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        openText.setTextColor(ContextCompat.getColor(context, R.color.white));
        openText.setTextSize(13f);
        openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_open, 0);
        openText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        openText.setGravity(Gravity.CENTER_VERTICAL);
        openText.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        openText.setText(context.getString(R.string.evaluation_proposal_unfold_text));
        // INVISIBLE rather than GONE keeps openText measured, so openLayout keeps its size and
        // position while the control is hidden.
        openText.setVisibility(INVISIBLE);
        openLayout.addView(openText);
    }
}
