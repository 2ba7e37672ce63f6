/*
 * Builds, entirely in code, a white full-screen form for writing a homework answer. A single
 * scroll area holds, top to bottom, a course header with a hidden chapter row, a thin divider, a
 * bold title row, a description line, a rounded input box with a multi-line EditText and a
 * counter, and a submit button. The constructor creates these views in display order and calls
 * topCourseInfo first so the header and divider come before everything else. No listeners or data
 * are set here. The public fields let callers fill in the texts, show the hidden header parts,
 * watch the EditText and enable the submit button.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * The class acts only as a host: its one direct child is the scroll view, so all real layout
 * happens inside the vertical contentLayout.
 */
public class StudyAiHandHomeworkView extends LinearLayout {
    /**
     * Kept so that topCourseInfo, which runs during construction, can create views and read
     * resources without taking a parameter.
     */
    private Context context;
    /**
     * topCourseInfo assigns these header views, so they are non-null once the constructor returns;
     * chapterTotalTv starts GONE, and chapterTitle and selectTv sit inside chapterLayout, which
     * also starts GONE.
     */
    public TextView courseTitle,chapterTotalTv,chapterTitle,selectTv;
    public LinearLayout chapterLayout;
    /**
     * The constructor assigns these after the header. countText and submitBtnView only get their
     * starting state here, so callers must keep the counter and the enabled state in step with
     * editText.
     */
    public TextView titleTitle,descText,countText,submitBtnView;
    public EditText editText;

    public StudyAiHandHomeworkView(Context context){
        super(context);
        this.context = context;
        ScreenUtils2.dp2px(context,1.0f);
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // The scroll view fills this view, so the whole form scrolls as one block when the 15-line
        // input and the rest need more height than the screen gives.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView);
        LinearLayout contentLayout = new LinearLayout(context);
        // FrameLayout.LayoutParams, because NestedScrollView lays out its child as a FrameLayout.
        // The MATCH_PARENT height does not cap the content, since the scroll view measures its
        // child by the child's own content height.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(VERTICAL);
        // Padding is applied on the sides and bottom only; the header added next brings its own
        // top padding.
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(16),0, TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        scrollView.addView(contentLayout);
        // This must run here, after contentLayout exists and before the title row is added. It
        // appends both the header and the divider to contentLayout, so calling it later would push
        // them below the form.
        topCourseInfo(contentLayout);
        // Despite its name, this variable holds LinearLayout params. Each child is given a freshly
        // built instance before the variable is reassigned, so no two views share one params
        // object.
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(6));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Keeps the title row at least TrackingCodes.dpInPixels.get(65) pixels tall, even
        // while titleTitle is empty.
        linearLayout.setMinimumHeight(TrackingCodes.dpInPixels.get(65));
        linearLayout.setLayoutParams(relativeLayoutParams);
        contentLayout.addView(linearLayout);

        // titleTitle is the only child of the horizontal row, so the row's own padding and minimum
        // height decide the row's size around it.
        titleTitle = new TextView(context);
        titleTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTitle.setTextColor(ContextCompat.getColor(context, R.color.color_c36900));
        titleTitle.setTextSize(16);
        titleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(titleTitle);
        // Added to contentLayout rather than to the title row, so the description sits on its own
        // line below the title, 12 above and 20 below in dpInPixels units.
        descText = new TextView(context);
        relativeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(20));
        descText.setLayoutParams(relativeLayoutParams);
        descText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        descText.setTextSize(14);
        contentLayout.addView(descText);

        // A vertical box with the rounded background behind both the text field and the counter,
        // so the two read as one input area.
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(VERTICAL);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        inputLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
        inputLayout.setMinimumHeight(TrackingCodes.dpInPixels.get(65));
        contentLayout.addView(inputLayout);

        editText = new EditText(context);
        relativeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Removing the EditText's own background drops its default underline, leaving only the
        // rounded inputLayout background around the text.
        editText.setBackground(null);
        // This replaces the EditText's default gravity as a whole. With no vertical gravity left,
        // text and hint start at the top-left of the box instead of being centred within the 15
        // lines.
        editText.setGravity(Gravity.START);
        // Keeps the field 15 lines tall even when it is empty. Longer text grows the field
        // further, and the scroll view absorbs the extra height.
        editText.setMinLines(15);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        editText.setHint(context.getString(R.string.study_hand_homework_hint));
        editText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        editText.setTextSize(14);
        editText.setLayoutParams(relativeLayoutParams);
        inputLayout.addView(editText);

        countText = new TextView(context);
        relativeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(relativeLayoutParams);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
        // The 2000 is only display text here. No length filter is set on editText in this class,
        // and nothing here updates the count as the user types.
        countText.setText("0/2000");
        // With the full width of the box, RIGHT gravity puts the count at the box's right edge,
        // under the text.
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        inputLayout.addView(countText);

        submitBtnView = new TextView(getContext());
        // Fixed height of dpInPixels.get(44) and full content width, with 32 above and 20 below in
        // the same units.
        relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        relativeLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(20);
        relativeLayoutParams.topMargin = TrackingCodes.dpInPixels.get(32);
        submitBtnView.setLayoutParams(relativeLayoutParams);
        submitBtnView.setGravity(Gravity.CENTER);
        submitBtnView.setTextSize(15);
        submitBtnView.setText(context.getString(R.string.study_hand_homework_submit));
        // Text colour comes from a ColorStateList that follows the view's state. Because the
        // button starts disabled, it shows its disabled look and ignores clicks until a caller
        // calls setEnabled(true).
        submitBtnView.setTextColor(ContextCompat.getColorStateList(context, R.color.select_study_home_work_btn));
        submitBtnView.setEnabled(false);
        submitBtnView.setBackgroundResource(R.drawable.selector_study_home_work_submit_btn);
        contentLayout.addView(submitBtnView);

    }

    /**
     * Appends two views to parentLayout: a vertical header (course row on top, chapter row under
     * it), then a divider line. It assigns the five header fields as it goes, and it reads the
     * context field, so it only works after the constructor has stored that field.
     */
    private void topCourseInfo(LinearLayout parentLayout){
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 20 top and bottom padding here is the only vertical spacing above the course title,
        // because contentLayout has no top padding.
        headerLayout.setPadding(0,TrackingCodes.dpInPixels.get(20),0,TrackingCodes.dpInPixels.get(20));
        parentLayout.addView(headerLayout);

        LinearLayout courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(HORIZONTAL);
        courseLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        courseLayout.setGravity(Gravity.TOP);
        headerLayout.addView(courseLayout);

        courseTitle = new TextView(context);
        // MATCH_PARENT width with weight 1 makes the title take whatever width remains after
        // chapterTotalTv is measured. This keeps the badge at the right end instead of pushing it
        // off the row.
        courseTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        courseTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        courseTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitle.setTextSize(18);
        courseLayout.addView(courseTitle);
        chapterTotalTv = new TextView(context);
        chapterTotalTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams)chapterTotalTv.getLayoutParams()).leftMargin = TrackingCodes.dpInPixels.get(15);
        chapterTotalTv.setBackgroundResource(R.drawable.shape_round_f6f8fa_e2e2e2_50);
        chapterTotalTv.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        chapterTotalTv.setGravity(Gravity.CENTER);
        chapterTotalTv.setTextColor(ContextCompat.getColor(context, R.color.color_a5a5a5));
        chapterTotalTv.setTextSize(10);
        chapterTotalTv.setText("共-讲");
        // Starts GONE, so it takes no space in the course row until a caller sets its text and
        // makes it visible.
        chapterTotalTv.setVisibility(GONE);
        courseLayout.addView(chapterTotalTv);


        // chapterLayout holds chapterTitle and selectTv. Because it starts GONE, the header shows
        // only the course row until a caller reveals it; its 12-unit top margin only counts once
        // it is visible.
        chapterLayout = new LinearLayout(context);
        chapterLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
        chapterLayout.setLayoutParams(layoutParams);
        // CENTER gravity centres the two children vertically against each other; chapterTitle
        // already fills the free width, so the horizontal part of the gravity has nothing left to
        // move.
        chapterLayout.setGravity(Gravity.CENTER);
        chapterLayout.setVisibility(GONE);
        headerLayout.addView(chapterLayout);

        chapterTitle = new TextView(context);
        // Same MATCH_PARENT-with-weight pattern as the course title, so selectTv keeps its natural
        // width at the right end of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        chapterTitle.setLayoutParams(params);
        chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.color_626262));
        chapterTitle.setTextSize(14);
        chapterLayout.addView(chapterTitle);
        selectTv = new TextView(context);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(8);
        selectTv.setLayoutParams(params);
        selectTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        selectTv.setTextSize(12);
        // The relative (start, top, end, bottom) slots put the arrow on the end side: to the right
        // of the text in left-to-right layouts, and mirrored in right-to-left layouts.
        selectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.ai_warit_chapter_select_arrow_icon,0);
        // This is 8 raw pixels, not a TrackingCodes.dpInPixels value like the spacing
        // around it, so this gap changes with screen density.
        selectTv.setCompoundDrawablePadding(8);
        selectTv.setGravity(Gravity.CENTER_VERTICAL);
        selectTv.setText("选择章节");
        selectTv.setPadding(0,TrackingCodes.dpInPixels.get(3),0,TrackingCodes.dpInPixels.get(3));
        chapterLayout.addView(selectTv);

        View line = new View(context);
        // The divider's height comes from ScreenUtils2.dp2px with a fractional 0.8. It is added to
        // parentLayout, not headerLayout, so it spans the full content width just below the
        // header's bottom padding.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f)));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e4e8ea));
        chapterTitle.setTextSize(14);
        parentLayout.addView(line);
    }
}
