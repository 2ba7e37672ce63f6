/*
 * Builds one row of a live-course list as a RelativeLayout: a rounded cover image on the left,
 * small text tags over its top-left and bottom-right corners, a bold title and a teacher line to
 * its right, a status pill at the right edge, and a thin divider below. Every placement rule is
 * anchored on the cover image's id, so the image is created and given its id before the other
 * children. All three constructors store the context and run init. The views that callers fill are
 * public fields, and the row keeps no data of its own.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * describe 带动圈 直播课列表itemView
 */
public class DaidongLiveItemView extends RelativeLayout {

    /**
     * Used by init to create children; it is assigned in each constructor before init runs.
     */
    private Context context;

    public RoundedImagView image;

    /**
     * Text slots a binder fills: two corner tags, an alternate bottom tag, the title, the teacher
     * line and the learn status.
     */
    public TextView tagTopTxt,tagBottomTxt,tagBottomTxt1,titleTxt,teacherTextView,learnStatus;

    public DaidongLiveItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DaidongLiveItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DaidongLiveItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The horizontal padding of 16 on the root insets every child, including the status pill
        // aligned to the parent's right and the full-width divider, because RelativeLayout aligns
        // children to its padded edges.
        setPadding(dpInPixels.get(16),0,dpInPixels.get(16),0);

        image = new RoundedImagView(context);
        // The id must be set before any rule below reads image.getId(); without it getId returns
        // View.NO_ID, and the tags, title, teacher line, status and divider would lose their
        // anchor.
        image.setId(R.id.image);
        image.setCornerRadius(4);
        LayoutParams imageParams = LayoutParamsUtils.relativeLayoutParamsSize(118,66);
        imageParams.topMargin = dpInPixels.get(16);
        image.setLayoutParams(imageParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A flat colour resource fills the cover until other content is set on it.
        image.setImageResource(R.color.color_f7f7f7);
        addView(image);

        tagTopTxt = new TextView(context);
        tagTopTxt.setId(R.id.dd_live_top_left_lead);
        LayoutParams tagTopTxtParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT plus ALIGN_TOP pins the tag inside the cover's top-left corner, inset by the
        // margins of 4. Because it is added after the image, it is drawn over it.
        tagTopTxtParams.addRule(ALIGN_LEFT,image.getId());
        tagTopTxtParams.addRule(ALIGN_TOP,image.getId());
        tagTopTxtParams.topMargin = dpInPixels.get(4);
        tagTopTxtParams.leftMargin = dpInPixels.get(4);
        tagTopTxt.setLayoutParams(tagTopTxtParams);
        tagTopTxt.setTextColor(ContextCompat.getColor(context,R.color.white));
        tagTopTxt.setTextSize(10f);
        tagTopTxt.setPadding(dpInPixels.get(5),dpInPixels.get(2),dpInPixels.get(5),dpInPixels.get(2));
        tagTopTxt.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_ff7a08_4);
        addView(tagTopTxt);

        tagBottomTxt = new TextView(context);
        tagBottomTxt.setId(R.id.dd_live_bottom_right_lead);
        LayoutParams tagBottomTxtParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Pinned inside the cover's bottom-right corner. The relative-drawable call puts the play
        // icon on the leading side of the text, which is the right side in right-to-left layouts.
        tagBottomTxtParams.addRule(ALIGN_RIGHT,image.getId());
        tagBottomTxtParams.addRule(ALIGN_BOTTOM,image.getId());
        tagBottomTxtParams.bottomMargin = dpInPixels.get(4);
        tagBottomTxtParams.rightMargin = dpInPixels.get(4);
        tagBottomTxt.setLayoutParams(tagBottomTxtParams);
        tagBottomTxt.setTextColor(ContextCompat.getColor(context,R.color.white));
        tagBottomTxt.setTextSize(8f);
        tagBottomTxt.setCompoundDrawablePadding(dpInPixels.get(3));
        tagBottomTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_live_play_icon,0,0,0);
        tagBottomTxt.setPadding(dpInPixels.get(5),dpInPixels.get(2),dpInPixels.get(5),dpInPixels.get(2));
        tagBottomTxt.setGravity(Gravity.CENTER_VERTICAL);
        tagBottomTxt.setBackgroundResource(R.drawable.shape_round_color_99000000_50);
        addView(tagBottomTxt);

        // Uses the same bottom-right anchor and margins as tagBottomTxt, but with larger text and
        // no background. It starts GONE, so only tagBottomTxt shows in that corner until a caller
        // changes visibility.
        tagBottomTxt1 = new TextView(context);
        tagBottomTxt1.setId(R.id.dd_live_bottom_right_lead1);
        LayoutParams tagBottomTxtParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagBottomTxtParams1.addRule(ALIGN_RIGHT,image.getId());
        tagBottomTxtParams1.addRule(ALIGN_BOTTOM,image.getId());
        tagBottomTxtParams1.bottomMargin = dpInPixels.get(4);
        tagBottomTxtParams1.rightMargin = dpInPixels.get(4);
        tagBottomTxt1.setLayoutParams(tagBottomTxtParams1);
        tagBottomTxt1.setTextColor(ContextCompat.getColor(context,R.color.white));
        tagBottomTxt1.setTextSize(12f);
        tagBottomTxt1.setVisibility(GONE);
        addView(tagBottomTxt1);

        titleTxt = new TextView(context);
        titleTxt.setId(R.id.dd_live_title_tv);
        // Full width combined with RIGHT_OF makes the title fill the space between the cover and
        // the row's right padding. It is capped at two lines, and longer text is cut with an
        // ellipsis at the end.
        LayoutParams titleTxtParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleTxtParams.leftMargin = dpInPixels.get(8);
        titleTxtParams.addRule(RIGHT_OF,image.getId());
        titleTxtParams.addRule(ALIGN_TOP,image.getId());
        titleTxt.setLayoutParams(titleTxtParams);
        titleTxt.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleTxt.setTextSize(16);
        titleTxt.setMaxLines(2);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleTxt);

        teacherTextView = new TextView(context);
        teacherTextView.setId(R.id.dd_live_teacher_tv);
        LayoutParams teacherTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-aligned to the cover and placed right of it, so it sits in the title's column at
        // the cover's lower edge; setLines(1) keeps it one line tall.
        teacherTextViewParams.addRule(ALIGN_BOTTOM,image.getId());
        teacherTextViewParams.leftMargin = dpInPixels.get(8);
        teacherTextViewParams.rightMargin = dpInPixels.get(5);
        teacherTextViewParams.bottomMargin = dpInPixels.get(3);
        teacherTextViewParams.addRule(RIGHT_OF,image.getId());
        teacherTextView.setLayoutParams(teacherTextViewParams);
        teacherTextView.setTextSize(11f);
        teacherTextView.setLines(1);
        teacherTextView.setTextColor(getResources().getColor(R.color.color_666666));
        teacherTextView.setText("李老师｜3232人已学过");
        addView(teacherTextView);

        learnStatus = new TextView(context);
        learnStatus.setId(R.id.dd_live_learn_state);
        LayoutParams learnStatusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Shares the cover's bottom edge with the teacher line but is pinned to the parent's
        // right, so the two sit on the same lower line at opposite ends. It shows "--" until a
        // caller sets its text.
        learnStatusParams.addRule(ALIGN_BOTTOM,image.getId());
        learnStatusParams.addRule(ALIGN_PARENT_RIGHT);
        learnStatus.setLayoutParams(learnStatusParams);
        learnStatus.setTextSize(12f);
        learnStatus.setTypeface(Typeface.DEFAULT_BOLD);
        learnStatus.setText("--");
        learnStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
        learnStatus.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
        learnStatus.setPadding(dpInPixels.get(11),dpInPixels.get(4),dpInPixels.get(11),dpInPixels.get(4));
        addView(learnStatus);

        View line = new View(context);
        // Placed BELOW the cover with a top margin of 16, which matches the image's top margin of
        // 16, so the cover has equal space above and below it within the row.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        lineParams.addRule(BELOW,image.getId());
        lineParams.topMargin = dpInPixels.get(16);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(ContextCompat.getColor(context,R.color.color_eeeeee));
        addView(line);
    }
}
