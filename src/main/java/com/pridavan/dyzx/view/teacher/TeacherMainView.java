/*
 * Lays out a teacher's main screen from top to bottom: a content FrameLayout that takes all spare
 * height, a thin divider, and a bottom bar of three MainRadioButton tabs in a horizontal
 * RadioGroup. The frame, divider, group and buttons are public fields, so code holding this view
 * reaches them directly, and the frame and each button also carry their own id. The live tab
 * starts checked.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.MainRadioButton;

import www.yishanxiang.R;

public class TeacherMainView extends LinearLayout {
    public FrameLayout frameLayout;
    public View lineView;
    public RadioGroup radioGroup;
    public MainRadioButton liveButton;
    public MainRadioButton coursesButton;
    public MainRadioButton setButton;

    public TeacherMainView(Context context) {
        super(context);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        this.setOrientation(LinearLayout.VERTICAL);

        frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.frameLayout);
        // Height 0 with weight 1 lets the frame take whatever height is left after the divider and
        // the tab bar are measured at their own sizes, which keeps the bar at the bottom.
        LayoutParams frameLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        frameLayoutParams.weight = 1;
        frameLayout.setLayoutParams(frameLayoutParams);
        this.addView(frameLayout);

        // The divider's height comes from DensityUtil.dpToPx(context, 1), not from a DimenList
        // key.
        LayoutParams lineViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 1));
        lineView = new View(context);
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        this.addView(lineView);

        radioGroup = new RadioGroup(context);
        // HORIZONTAL is the constant inherited from LinearLayout, so the three tabs sit side by
        // side.
        radioGroup.setOrientation(HORIZONTAL);
        radioGroup.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        radioGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        liveButton = new MainRadioButton(context);
        liveButton.setId(R.id.rb_teacher_main_live);
        liveButton.setText(context.getString(R.string.live_plan));
        liveButton.setCompoundDrawablePadding(DimenList.dimens.get(3));
        // The live button is checked before it is added to the group, so it is the selected tab on
        // first display; the other two are added unchecked.
        liveButton.setChecked(true);
        // The icon goes in the top slot, so it sits above the label with DimenList key 3 as the
        // gap; the other two tabs do the same.
        liveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.selector_teacher_main_live,
                0,
                0
        );
        radioGroup.addView(liveButton);
        coursesButton = new MainRadioButton(context);
        coursesButton.setId(R.id.rb_teacher_main_courses);
        coursesButton.setText(context.getString(R.string.my_courses));
        coursesButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.selector_teacher_main_courses,
                0,
                0
        );
        coursesButton.setCompoundDrawablePadding(DimenList.dimens.get(3));
        radioGroup.addView(coursesButton);
        setButton = new MainRadioButton(context);
        setButton.setId(R.id.rb_teacher_main_set);
        setButton.setText(context.getString(R.string.mine_set));
        setButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.selector_teacher_mine,
                0,
                0
        );
        setButton.setCompoundDrawablePadding(DimenList.dimens.get(3));
        radioGroup.addView(setButton);
        // The group is added last, so it sits below the divider at the bottom of the screen.
        this.addView(radioGroup);
    }
}
