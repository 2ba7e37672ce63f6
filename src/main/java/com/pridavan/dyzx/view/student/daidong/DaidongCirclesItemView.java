/*
 * Builds one list item in code: a card with a picture area on top and a white details panel below,
 * with a shadow applied to the whole item. The picture area layers a badge with centred text at
 * its top start, plus a bottom row of three texts with two more texts beside and above it, all
 * over a rounded-top image. The details panel stacks a bold title, three one-line rows with
 * coloured markers, a price row hidden at first and a full-width sign-up button. Only the badge
 * views are kept in fields; the other views carry ids, so binding code has to find them by id.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class DaidongCirclesItemView extends LinearLayout {
    private Context context;

    /**
     * The badge image has a fixed width from dpValues.get(75), and its height follows the
     * picture's aspect ratio.
     */
    public ImageView courseIv;

    /**
     * Wraps the badge image and its text so the text can be centred over the image.
     */
    public RelativeLayout relativeLayout;

    /**
     * White text centred over courseIv; it starts empty.
     */
    public TextView courseText;

    /**
     * Only this code constructor exists, so the item cannot be inflated from XML.
     */
    public DaidongCirclesItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        setId(R.id.ll_study_offline_list);
        LayoutParams parentLayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(parentLayParams);

        setOrientation(LinearLayout.VERTICAL);
        // The dpValues 16 entries inset the card at both sides, and the 10 entry leaves a gap
        // below it; there is no top padding, so stacked items are separated only by that bottom
        // gap.
        setPadding(TrackingCodes.dpValues.get(16).intValue(), TrackingCodes.dpValues.get(0).intValue(), TrackingCodes.dpValues.get(16).intValue(),
                TrackingCodes.dpValues.get(10).intValue());
        ShadowDrawable.applyTo(this, Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(0), Color.parseColor("#128C312A"), AndroidUtilities.dpToPxRound(16), 0, 0, false);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // The picture height keeps a 194:345 ratio to the screen width minus dpValues.get(30). For
        // example, with a 1080 px screen and a 90 px offset, (1080 − 90) × 194 / 345 = 556 px
        // after integer truncation.
        int imgHeight = (screenWidth - TrackingCodes.dpValues.get(30).intValue()) * 194 / 345;

        RelativeLayout rl = new RelativeLayout(context);
        // The picture area fills the width but gets that fixed pixel height, so every item's image
        // box has the same size.
        LayoutParams layoutParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
        rl.setLayoutParams(layoutParam);

        RoundedImagView learningCourseListImg = new RoundedImagView(context);
        learningCourseListImg.setId(R.id.iv_study_offline_list);
        // Only the top corners are rounded, matching linearLayout1's background with rounded
        // bottom corners, so the two halves read as one card.
        learningCourseListImg.setCornerTopLeftRadius(8);
        learningCourseListImg.setCornerTopRightRadius(8);
        // The image starts as a flat colour resource until another drawable is set.
        learningCourseListImg.setImageResource(R.color.color_999999);
        RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        learningCourseListImg.setLayoutParams(layoutParam2);
        rl.addView(learningCourseListImg);


        relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParam3 = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No positioning rule is set, so RelativeLayout puts the badge at the picture's top-left,
        // shifted by the dpValues 11 entry from the left edge.
        layoutParam3.setMargins(TrackingCodes.dpValues.get(11).intValue(), TrackingCodes.dpValues.get(0).intValue(), 0, 0);
        relativeLayout.setLayoutParams(layoutParam3);

        courseIv = new ImageView(context);
        courseIv.setId(R.id.course_issue_course_btn_tv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TrackingCodes.dpValues.get(75).intValue(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseIv.setLayoutParams(params);
        courseIv.setImageResource(R.mipmap.mine_course_top_bg);
        // adjustViewBounds with a WRAP_CONTENT height lets the badge height follow the image's
        // aspect ratio at the fixed width.
        courseIv.setAdjustViewBounds(true);
        relativeLayout.addView(courseIv);

        courseText = new TextView(context);
        courseText.setId(R.id.course_issue_course_btn_tv_text);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred inside the wrap-content container, so the text lands over the middle of the
        // badge image whenever the image is the larger child.
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        params2.setMargins(TrackingCodes.dpValues.get(14).intValue(), 0, TrackingCodes.dpValues.get(5).intValue(), 0);
        courseText.setLayoutParams(params2);
        courseText.setTextSize(15);
        courseText.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout.addView(courseText);
        rl.addView(relativeLayout);






        //------------------------------------------------------------------------------
        TextView learningCourseTv = new TextView(context);
        learningCourseTv.setId(R.id.tv_study_offline_teacher);
        RelativeLayout.LayoutParams learningCourseTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RelativeLayout resolves sibling ids when it lays out, so rules here may point at views
        // added later, such as totalTvText and shareLl.
        learningCourseTvParams.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_total);
        // Pinned to the start edge and stacked above totalTvText; the minimum width keeps the view
        // from shrinking to nothing while its text is empty.
        learningCourseTvParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        learningCourseTvParams.setMargins(TrackingCodes.dpValues.get(20).intValue(), 0, TrackingCodes.dpValues.get(5).intValue(), 0);
        learningCourseTv.setLayoutParams(learningCourseTvParams);
        learningCourseTv.setTextSize(14);
        learningCourseTv.setMinWidth(TrackingCodes.dpValues.get(30).intValue());
        learningCourseTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        rl.addView(learningCourseTv);

        //------------------------------------------------------------------------------


        TextView totalTvText = new TextView(context);
        totalTvText.setId(R.id.tv_study_offline_total);
        RelativeLayout.LayoutParams totalTvTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed at the end of shareLl and bottom-aligned with it, so this text continues the
        // bottom row; ALIGN_PARENT_BOTTOM also ties it to the picture's bottom edge.
        totalTvTextParams.addRule(RelativeLayout.END_OF, R.id.tv_home_bottom_money);
        totalTvTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_home_bottom_money);
        totalTvTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        totalTvTextParams.setMargins(TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(5).intValue(),
                TrackingCodes.dpValues.get(15).intValue());

        totalTvText.setLayoutParams(totalTvTextParams);
        totalTvText.setTextSize(13);
        totalTvText.setMinWidth(TrackingCodes.dpValues.get(40).intValue());
        totalTvText.setTextColor(ContextCompat.getColor(context, R.color.white));
        rl.addView(totalTvText);


        //------------------------------------------------------------------------------
        LinearLayout shareLl = new LinearLayout(context);
        // totalTvText's END_OF and ALIGN_BOTTOM rules point at this id, and through it
        // learningCourseTv's position; changing the id breaks the layout of the bottom row.
        shareLl.setId(R.id.tv_home_bottom_money);
        RelativeLayout.LayoutParams shareLlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareLlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareLlParams.setMargins(TrackingCodes.dpValues.get(20).intValue(), TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(5).intValue(),
                TrackingCodes.dpValues.get(15).intValue());

        shareLl.setLayoutParams(shareLlParams);
        shareLl.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines the three texts up along their lower edges when their heights
        // differ.
        shareLl.setGravity(Gravity.BOTTOM);
        rl.addView(shareLl);


        TextView courseContent = new TextView(context);
        //创建布局参数，宽和高都是包裹内容
        LayoutParams courseLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseContent.setLayoutParams(courseLayoutParams);
        //字体大小，单位sp
        courseContent.setTextSize(13);
        //字体颜色
        courseContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The first and last texts of this row come from string resources; only the middle one has
        // an id, so it is the only one in the row that can be found and filled later.
        courseContent.setText(context.getString(R.string.study_offline_always_open));
        shareLl.addView(courseContent);

        TextView classCourse = new TextView(context);
        // No text is set here; a count shows only after code looks this view up by its id.
        classCourse.setId(R.id.tv_study_offline_count);
        //创建布局参数，宽和高都是包裹内容
        LayoutParams params5 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classCourse.setLayoutParams(params5);
        //字体大小，单位sp
        classCourse.setTextSize(13);
        //字体颜色
        classCourse.setTextColor(ContextCompat.getColor(context, R.color.white));
        //添加到父容器
        shareLl.addView(classCourse);

        TextView classHour = new TextView(context);
        //创建布局参数，宽和高都是包裹内容
        LayoutParams params6 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classHour.setLayoutParams(params6);
        //字体大小，单位sp
        classHour.setTextSize(13);
        //字体颜色
        classHour.setTextColor(ContextCompat.getColor(context, R.color.white));

        //添加TextView显示 --> 课时
        classHour.setText(context.getString(R.string.study_offline_period));
        shareLl.addView(classHour);
        //------------------------------------------------------------------------------
        this.addView(rl);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_ffffff_bottom_8);
        // The bottom padding uses the dpValues 24 entry against 16 on the other sides, leaving
        // more room below the button.
        linearLayout1.setPadding(TrackingCodes.dpValues.get(16).intValue(), TrackingCodes.dpValues.get(16).intValue(), TrackingCodes.dpValues.get(16).intValue(),
                TrackingCodes.dpValues.get(24).intValue());
        LayoutParams llparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(llparams);
        this.addView(linearLayout1);

        //课程标题--------------------------------------------
        TextView title = new TextView(context);
        title.setId(R.id.tv_study_offline_title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Titles wrap to at most two lines and then end with an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(18);
        //字体颜色
        title.setTextColor(ContextCompat.getColor(context, R.color.black));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        title.setLayoutParams(titleParams);
        linearLayout1.addView(title);

        //上课时间--------------------------------------------
        TextView classTime = new TextView(context);
        classTime.setId(R.id.tv_study_offline_class_time);
        classTime.setTextSize(15);
        // The time, address and enroll rows are each one line, ellipsized at the end, with a small
        // coloured shape at the start separated by the dpValues 8 entry.
        classTime.setSingleLine();
        classTime.setEllipsize(TextUtils.TruncateAt.END);
        //字体颜色
        classTime.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The non-relative variant keeps the marker on the left even in right-to-left layouts,
        // unlike the relative variant used for the header icon.
        classTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_round_f92c1b, 0, 0, 0);
        classTime.setCompoundDrawablePadding(TrackingCodes.dpValues.get(8).intValue());
        classTime.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams classTimeParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first row gets the 8 entry as its top margin; the following rows use the 4 entry, so
        // the three rows sit closer to each other than to the title.
        classTimeParams.topMargin = TrackingCodes.dpValues.get(8).intValue();
        classTime.setLayoutParams(classTimeParams);
        linearLayout1.addView(classTime);

        //上课地点--------------------------------------------
        TextView classAddr = new TextView(context);
        classAddr.setId(R.id.tv_study_offline_class_addr);
        classAddr.setTextSize(15);
        classAddr.setSingleLine();
        classAddr.setEllipsize(TextUtils.TruncateAt.END);
        //字体颜色
        classAddr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        classAddr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_round_3edfa4, 0, 0, 0);
        classAddr.setCompoundDrawablePadding(TrackingCodes.dpValues.get(8).intValue());
        classAddr.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams classAddrParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classAddrParams.topMargin = TrackingCodes.dpValues.get(4).intValue();
        classAddr.setLayoutParams(classAddrParams);
        linearLayout1.addView(classAddr);

        //上课报名--------------------------------------------
        TextView classEnroll = new TextView(context);
        classEnroll.setId(R.id.tv_study_offline_class_enroll);
        classEnroll.setTextSize(15);
        classEnroll.setSingleLine();
        classEnroll.setEllipsize(TextUtils.TruncateAt.END);
        //字体颜色
        classEnroll.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        classEnroll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_round_9735, 0, 0, 0);
        classEnroll.setCompoundDrawablePadding(TrackingCodes.dpValues.get(8).intValue());
        classEnroll.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams classEnrollParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classEnrollParams.topMargin = TrackingCodes.dpValues.get(4).intValue();
        classEnroll.setLayoutParams(classEnrollParams);
        linearLayout1.addView(classEnroll);

        //上课费用--------------------------------------------
        TextView classPr = new TextView(context);
        classPr.setId(R.id.tv_study_offline_class_pr);
        classPr.setTextSize(15);
        classPr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        classPr.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams classPrParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classPrParams.topMargin = TrackingCodes.dpValues.get(8).intValue();
        classPr.setLayoutParams(classPrParams);
        // The price row starts GONE and takes no space; it shows only if other code makes it
        // visible.
        classPr.setVisibility(View.GONE);
        linearLayout1.addView(classPr);


        TextView read = new TextView(context);

        // The button has a fixed height from dpValues.get(34), spans the panel width and sits a 12
        // entry below the row above it.
        RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(34).intValue());
        params18.topMargin = TrackingCodes.dpValues.get(12).intValue();
        read.setLayoutParams(params18);
        // The view is held only in a local, so this id is the way other code can reach the button.
        read.setId(R.id.tv_study_offline_class_apply);
        read.setGravity(Gravity.CENTER);
        read.setTextSize(15);

        read.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        read.setTextColor(ContextCompat.getColor(context, R.color.white));
        read.setText(context.getString(R.string.study_read_sign_up_now));
        linearLayout1.addView(read);
    }



}
