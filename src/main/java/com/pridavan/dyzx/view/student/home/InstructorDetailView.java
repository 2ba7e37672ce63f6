/*
 * Builds, entirely in code, a screen with a white bar pinned to the bottom and a scrolling area
 * above it. The scrolling area holds a header drawn over stacked images, a collapsible
 * introduction section, and a gray-topped panel with a list. All views are created once, in init,
 * and the public fields hold the ones a caller fills or toggles later. No listeners are attached
 * here, so showing or hiding collegeLayout and the text of the empty labels come from the code
 * that holds this view. The bottom bar's height and the scroll view's bottom margin use the same
 * value, so scrolled content stops at the bar's top edge.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 指导师详情布局View
 */
public class InstructorDetailView extends RelativeLayout {

    //报名(加入)
    public TextView joinText;
    //报名(加入)人数
    public TextView joinCountText;
    //系统学习
    public TextView learningText;
    //考试认证
    public TextView examinationText;
    //课程标题
    public TextView titleText;
    //课程介绍
    public TextView introduceText;
    //老师证书
    public TextView certificateText;
    //展开查看学园图标
    public TextView openText;
    //展开隐藏布局
    public LinearLayout collegeLayout;
    //学园介绍
    public TextView collegeIntroduce;
    //收起
    public TextView closeText;
    //部分已解锁
    public TextView partText;
    //指导师课程
    public RecyclerView partRecycler;


    /**
     * Only a Context constructor exists, so the view must be created in code; inflating it from
     * XML would need a constructor that also takes an AttributeSet.
     */
    public InstructorDetailView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Children are added in a fixed order, and RelativeLayout draws later siblings over earlier
     * ones, so add order decides what covers what.
     */
    private void init(Context context) {
        // These preset params fill the parent. A parent of another type converts them on addView,
        // keeping width and height.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Bottom bar: full width, height dpInPixels.get(58), pinned to the bottom edge; its white
        // background covers anything behind it.
        RelativeLayout joinLayout = new RelativeLayout(context);
        LayoutParams joinParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(58));
        joinParams.addRule(ALIGN_PARENT_BOTTOM);
        joinLayout.setLayoutParams(joinParams);
        joinLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(joinLayout);

        // Main button label, pinned right and vertically centered in the bar with a right margin
        // of dpInPixels.get(16); its width wraps the text, so the horizontal padding of
        // dpInPixels.get(30) sets how wide the rounded background is.
        joinText = new TextView(context);
        LayoutParams joinTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(42));
        joinTextParams.addRule(ALIGN_PARENT_RIGHT);
        joinTextParams.addRule(CENTER_VERTICAL);
        joinTextParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        joinText.setLayoutParams(joinTextParams);
        // Starting text only; a caller can replace it through the public field.
        joinText.setText(context.getString(R.string.system_to_learn));
        joinText.setTextColor(ContextCompat.getColor(context, R.color.white));
        joinText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        joinText.setTextSize(15);
        joinText.setPadding(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        joinText.setGravity(Gravity.CENTER_VERTICAL);
        joinLayout.addView(joinText);


        // No vertical rule is given, so RelativeLayout places this badge at the top of the bar.
        // Its right alignment and margin match joinText, so it sits over the button's upper right
        // area, and being added later it draws on top of it.
        joinCountText = new TextView(context);
        LayoutParams joinCountTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        joinCountTextParams.addRule(ALIGN_PARENT_RIGHT);
        joinCountTextParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        joinCountText.setLayoutParams(joinCountTextParams);
        joinCountText.setTextSize(9);
        joinCountText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Uneven padding positions the small text inside the instructor_detail_join image used as
        // its background.
        joinCountText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3));
        joinCountText.setBackgroundResource(R.mipmap.instructor_detail_join);
        joinLayout.addView(joinCountText);


        // Two stacked labels on the left side of the bar, vertically centered with a left margin
        // of dpInPixels.get(15); their text is set by the caller.
        LinearLayout learningLayout = new LinearLayout(context);
        LayoutParams learningLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        learningLayoutParams.addRule(CENTER_VERTICAL);
        learningLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        learningLayout.setLayoutParams(learningLayoutParams);
        learningLayout.setOrientation(LinearLayout.VERTICAL);
        joinLayout.addView(learningLayout);

        learningText = new TextView(context);
        LinearLayout.LayoutParams learningTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        learningText.setLayoutParams(learningTextParams);
        learningText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        learningText.setTextSize(12);
        learningLayout.addView(learningText);

        examinationText = new TextView(context);
        LinearLayout.LayoutParams examinationTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        examinationText.setLayoutParams(examinationTextParams);
        examinationText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        examinationText.setTextSize(12);
        learningLayout.addView(examinationText);


        // Fills the parent except for a bottom margin equal to the bar's height,
        // dpInPixels.get(58), so the scroll area ends where the bar begins instead of running
        // behind it.
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        LayoutParams nestedScrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        nestedScrollViewParams.bottomMargin = TrackingCodes.dpInPixels.get(58);
        nestedScrollView.setLayoutParams(nestedScrollViewParams);
        addView(nestedScrollView);

        // NestedScrollView accepts a single direct child, so every scrolling view goes inside this
        // one RelativeLayout.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(relativeLayout);

        // Background, wave and person images all sit at the top of relativeLayout; each later
        // image draws over the earlier ones.
        ImageView imageViewBg = new ImageView(context);
        imageViewBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageViewBg.setBackgroundResource(R.mipmap.instructor_detail_bg);
        relativeLayout.addView(imageViewBg);

        ImageView imageViewWave = new ImageView(context);
        imageViewWave.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageViewWave.setBackgroundResource(R.mipmap.instructor_detail_wave);
        imageViewWave.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        relativeLayout.addView(imageViewWave);

        // Person image in the top-right corner, offset by a top margin of dpInPixels.get(23) and a
        // right margin of dpInPixels.get(30).
        ImageView imageViewPer = new ImageView(context);
        LayoutParams imagePerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imagePerParams.addRule(ALIGN_PARENT_RIGHT);
        imagePerParams.setMargins(0, TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(30), 0);
        imageViewPer.setLayoutParams(imagePerParams);
        imageViewPer.setImageResource(R.mipmap.instructor_detail_per);
        relativeLayout.addView(imageViewPer);


        // Added after the three images, so this column and all its text draw over them.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);

        titleText = new TextView(context);
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(4));
        titleText.setLayoutParams(titleTextParams);
        titleText.setTextSize(18);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        linearLayout.addView(titleText);

        // No layout params are set, so LinearLayout supplies its defaults; the left padding of
        // dpInPixels.get(15) lines the text up with titleText's left margin.
        introduceText = new TextView(context);
        introduceText.setTextColor(ContextCompat.getColor(context, R.color.white));
        introduceText.setTextSize(12);
        introduceText.setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        linearLayout.addView(introduceText);


        // Horizontal row: certificate button on the left, a stretching spacer, then openText on
        // the right, all vertically centered.
        LinearLayout linearLayouts = new LinearLayout(context);
        linearLayouts.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayouts.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), 0);
        linearLayouts.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(linearLayouts);

        certificateText = new TextView(context);
        certificateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        certificateText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        certificateText.setText(context.getString(R.string.my_certificate));
        certificateText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.instructor_detail_book, 0, 0, 0);
        certificateText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        certificateText.setGravity(android.view.Gravity.CENTER);
        certificateText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        linearLayouts.addView(certificateText);

        // Zero width with weight 1 makes this spacer take all leftover width, pushing openText to
        // the right end; its height of dpInPixels.get(1) keeps it from enlarging the row.
        View view_ = new View(context);
        LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(1));
        view_params.weight = 1;
        view_.setLayoutParams(view_params);
        linearLayouts.addView(view_);

        // Its height matches the row, and its text is centered vertically, so the label lines up
        // with certificateText; the arrow icon sits after the text.
        openText = new TextView(context);
        openText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        openText.setTextColor(ContextCompat.getColor(context, R.color.white));
        openText.setTextSize(13);
        openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_open, 0);
        openText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        openText.setGravity(android.view.Gravity.CENTER_VERTICAL);
        openText.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        openText.setText(context.getString(R.string.evaluation_proposal_unfold_text));
        linearLayouts.addView(openText);


        //展开隐藏布局
        collegeLayout = new LinearLayout(context);
        // Starts GONE, so it takes no space and the gray panel sits directly under the button row
        // until a caller makes it visible. Gravity RIGHT pushes narrower children, such as
        // closeText, to the right edge.
        RelativeLayout.LayoutParams collegeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        collegeLayout.setLayoutParams(collegeLayoutParams);
        collegeLayout.setOrientation(LinearLayout.VERTICAL);
        collegeLayout.setGravity(Gravity.RIGHT);
        collegeLayout.setVisibility(GONE);
        collegeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), 0);
        linearLayout.addView(collegeLayout);

        // Section heading with an icon before the text; it spans the full width, so the right
        // gravity does not move it.
        TextView tv_ = new TextView(context);
        tv_.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_.setTextSize(14);
        tv_.setText(context.getString(R.string.college_introduced));
        tv_.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.instructor_detail_college, 0, 0, 0);
        tv_.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        tv_.setGravity(Gravity.CENTER_VERTICAL);
        tv_.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeLayout.addView(tv_);

        // White divider line, full width and dpInPixels.get(1) high, with small gaps above and
        // below.
        View view = new View(context);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        viewParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(6));
        view.setLayoutParams(viewParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        collegeLayout.addView(view);


        // Introduction body; empty until the caller sets its text.
        collegeIntroduce = new TextView(context);
        collegeIntroduce.setLayoutParams(new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)));
        collegeIntroduce.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeIntroduce.setTextSize(13);
        collegeLayout.addView(collegeIntroduce);

        // Collapse label, placed at the right edge by collegeLayout's gravity, with its icon after
        // the text.
        closeText = new TextView(context);
        closeText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        closeText.setTextSize(13);
        closeText.setText(context.getString(R.string.study_class_homework_pack_up));
        closeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        closeText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_close, 0);
        closeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        closeText.setGravity(android.view.Gravity.CENTER);
        closeText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0, 0);
        collegeLayout.addView(closeText);


        // Gray panel with rounded top corners, dpInPixels.get(20) below the section above it. The
        // minimum height from ScreenUtils2.dp2px(context, 500) keeps the panel tall even when the
        // list holds few items.
        LinearLayout linearLayout_t = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayout_tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout_tParams.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        linearLayout_t.setLayoutParams(linearLayout_tParams);
        linearLayout_t.setOrientation(LinearLayout.VERTICAL);
        linearLayout_t.setMinimumHeight(ScreenUtils2.dp2px(context, 500));
        linearLayout_t.setBackgroundResource(R.drawable.shape_round_gray_top_16);
        linearLayout.addView(linearLayout_t);


        // Header row of the panel: a fixed label on the left, partText on the right.
        LinearLayout tv_layout = new LinearLayout(context);
        tv_layout.setOrientation(LinearLayout.HORIZONTAL);
        tv_layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout_t.addView(tv_layout);

        TextView tv_1 = new TextView(context);
        tv_1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_1.setText(context.getString(R.string.learning_courses));
        tv_1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_1.setTextSize(14);
        tv_1.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        tv_layout.addView(tv_1);

        // As the second child with MATCH_PARENT width in a horizontal row, it takes the width left
        // after tv_1, and gravity RIGHT puts its text at the right edge. It starts with the
        // learning_courses string until a caller sets its text.
        partText = new TextView(context);
        RelativeLayout.LayoutParams partTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        partText.setLayoutParams(partTextParams);
        partText.setText(context.getString(R.string.learning_courses));
        partText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        partText.setTextSize(14);
        partText.setGravity(Gravity.RIGHT);
        partText.setPadding(0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        tv_layout.addView(partText);


        // The list below the header; it shows items only after a caller gives it a layout manager
        // and an adapter. OVER_SCROLL_NEVER turns off the overscroll glow.
        partRecycler = new RecyclerView(context);
        partRecycler.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        partRecycler.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout_t.addView(partRecycler);

    }
}
