/*
 * Builds a card for a recommended live session entirely in code, with no XML layout: a rounded
 * background image with a bottom overlay, and over its lower part a translucent band holding a
 * head image, a title, a speaker label and name, a separator, a time label and value, and a
 * right-side button. Every constructor stores the context and calls init(), which creates each
 * child once. Children are placed with ConstraintLayout constraints that reference each other's
 * ids. init sets styling only; images, title, name, time text and button text are left to whoever
 * holds the public fields.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class LiveRecomdView extends ConstraintLayout {

    /**
     * Kept so init() can build child views; every constructor assigns it before calling init(), so
     * it is never null there.
     */
    private Context context;
    /**
     * These public views are created once in init() and carry only styling, so images, title,
     * teacher name, time and button text have to be set on them after construction.
     */
    public RoundedImagView headImg;
    public TextView titleTxt;
    public TextView timeTxt;
    public TextView teacherNameTxt;
    public TextView timeTitle;
    public TextView rightBtn;
    public RoundedImagView bgImg;

    public LiveRecomdView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LiveRecomdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LiveRecomdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Builds the card in drawing order: children added later are drawn over earlier ones, so the
     * RelativeLayout holding the background goes first and the band, head image and texts land on
     * top of it.
     */
    private void init() {

        //获取布局参数，分别是View的宽和高
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT , 273);
        // The card's own params are LinearLayout params, so these margins take effect when it is
        // placed in a LinearLayout parent.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);

        // Holds the background image and its overlay; as the card's first child it sits beneath
        // every view added afterwards.
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT ,273));
        addView(rootView);
        this.setLayoutParams(layoutParams);
        //设置背景
        bgImg = new RoundedImagView(context);
        bgImg.setCornerRadius(8);
        bgImg.setLayoutParams(LayoutParamsUtils.constraintLayoutParams(LayoutParams.MATCH_PARENT ,193));
        bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rootView.addView(bgImg);
        // Added after bgImg inside rootView, so this drawable-backed view paints over the
        // background image, and ALIGN_PARENT_BOTTOM pins it to rootView's bottom edge.
        TextView bottonView = new TextView(context);
        RelativeLayout.LayoutParams botton_params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT ,300);
        botton_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottonView.setLayoutParams(botton_params);
        bottonView.setBackgroundResource(R.drawable.shape_mass_learn_botton_bg);
        rootView.addView(bottonView);

        //添加内容背景
        RoundedImagView contentBgImg = new RoundedImagView(context);
        // The id must be set before the other children read it through getId(); their constraints
        // use it to place themselves relative to this band.
        contentBgImg.setId(R.id.live_txt_bg);
        contentBgImg.setCornerRadius(8);
        // Width 0 with both left and right constrained to the parent stretches the band across the
        // card between its side margins, and bottomToBottom keeps it at the card's bottom above
        // its bottom margin.
        ConstraintLayout.LayoutParams contentBgLayoutParams = LayoutParamsUtils.constraintLayoutParams(0,68);
        contentBgLayoutParams.leftToLeft = LayoutParams.PARENT_ID;
        contentBgLayoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        contentBgLayoutParams.rightToRight = LayoutParams.PARENT_ID;
        contentBgLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        contentBgLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        contentBgLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        contentBgImg.setLayoutParams(contentBgLayoutParams);
        // A color resource serves as the image so the band shows a flat tint, and FIT_XY fills the
        // whole rounded area with it.
        contentBgImg.setImageResource(R.color.color_1affffff);
        contentBgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(contentBgImg);

        //添加头像
        headImg = new RoundedImagView(context);
        headImg.setId(R.id.image_sc_head);
        headImg.setCornerRadius(4);
        // Anchored to the band's left and bottom edges so it moves with the band; its height is
        // passed as 85 against the band's 68 through the same helper, so the head image rises
        // above the band's top edge.
        ConstraintLayout.LayoutParams headParams = LayoutParamsUtils.constraintLayoutParams(59,85);

        headParams.leftToLeft = contentBgImg.getId();
        headParams.bottomToBottom  = contentBgImg.getId();
        headParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        headParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        headImg.setLayoutParams(headParams);
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headImg);

        //添加标题
        titleTxt = new TextView(context);
        // titleTxt has no id, so nothing is constrained to it; width 0 between the head image's
        // right edge and the parent's right edge, with one line and END ellipsizing, cuts a long
        // title with an ellipsis instead of wrapping it.
        ConstraintLayout.LayoutParams titleParams = LayoutParamsUtils.constraintLayoutParams(0,85);
        titleParams.leftToRight = headImg.getId();
        titleParams.topToTop = headImg.getId();
        titleParams.rightToRight = LayoutParams.PARENT_ID;
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(7);
        titleTxt.setLines(1);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setLayoutParams(titleParams);
        titleTxt.setTextSize(16);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTxt);

        //添加老师
        TextView tv = new TextView(context);
        // Fixed speaker label from a string resource; its id is what teacherNameTxt is placed
        // below.
        tv.setId(R.id.tv);
        ConstraintLayout.LayoutParams txtParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        txtParams.leftToRight = headImg.getId();
        txtParams.topToTop = contentBgImg.getId();
        txtParams.leftMargin = TrackingCodes.dpInPixels.get(9);
        txtParams.topMargin = TrackingCodes.dpInPixels.get(13);
        tv.setLayoutParams(txtParams);
        tv.setTextSize(11);
        tv.setText(context.getResources().getString(R.string.live_list_speaker));
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_b3ffffff));
        addView(tv);
        //添加老师名称
        teacherNameTxt = new TextView(context);
        teacherNameTxt.setId(R.id.tv_sc_teacher_name);
        // The name sits under the speaker label and is held to one line of at most four ems, which
        // bounds how far it can push the separator to the right.
        ConstraintLayout.LayoutParams teacherNameParam = LayoutParamsUtils.constraintLayoutParams(0,LayoutParams.WRAP_CONTENT);
        teacherNameParam.leftToLeft = tv.getId();
        teacherNameParam.topToBottom = tv.getId();
        teacherNameParam.topMargin = TrackingCodes.dpInPixels.get(4);
        teacherNameTxt.setLayoutParams(teacherNameParam);
        teacherNameTxt.setTextSize(13);
        teacherNameTxt.setMaxEms(4);
        teacherNameTxt.setLines(1);
        teacherNameTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        teacherNameTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(teacherNameTxt);

        //添加直播时间布局
        //讲师和时间的分割线
        View view_line = new View(context);
        view_line.setId(R.id.view_line);
        ConstraintLayout.LayoutParams viewParams = new ConstraintLayout.LayoutParams(ScreenUtils2.dp2px(context,1),ScreenUtils2.dp2px(context,38));
        viewParams.topToTop = contentBgImg.getId();
        viewParams.bottomToBottom = contentBgImg.getId();
        viewParams.leftToRight = teacherNameTxt.getId();
        viewParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        view_line.setLayoutParams(viewParams);
        view_line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view_line);

        // Unlike the speaker label, no text is set for this time label here; its constraints
        // mirror the speaker label's so both labels share the same top row.
        timeTitle = new TextView(context);
        ConstraintLayout.LayoutParams timeTitleParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        timeTitleParams.leftToRight = view_line.getId();
        timeTitleParams.topToTop = contentBgImg.getId();
        timeTitleParams.leftMargin = TrackingCodes.dpInPixels.get(9);
        timeTitleParams.topMargin = TrackingCodes.dpInPixels.get(13);
        timeTitle.setLayoutParams(timeTitleParams);
        timeTitle.setTextSize(11);
        timeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_b3ffffff));
        addView(timeTitle);

        timeTxt = new TextView(context);
        ConstraintLayout.LayoutParams timeTxtParams = LayoutParamsUtils.constraintLayoutParams(0,LayoutParams.WRAP_CONTENT);
        timeTxtParams.leftToRight = view_line.getId();
        // Aligning the top to teacherNameTxt rather than to timeTitle keeps the name and the time
        // value on the same row even if the two labels differ in height.
        timeTxtParams.topToTop = teacherNameTxt.getId();
        timeTxtParams.leftMargin = TrackingCodes.dpInPixels.get(9);
        timeTxt.setLayoutParams(timeTxtParams);
        timeTxt.setTextSize(13);
        timeTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        timeTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(timeTxt);

        rightBtn = new TextView(context);
        // The tag starts as Boolean false, so code that reads it as a Boolean sees false until it
        // is replaced.
        rightBtn.setTag(false);
        rightBtn.setId(R.id.live_state);
        ConstraintLayout.LayoutParams rightParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Top and bottom constraints to the band centre the button vertically, and rightToRight
        // pins it to the band's right edge inside its right margin.
        rightParams.topToTop = contentBgImg.getId();
        rightParams.bottomToBottom = contentBgImg.getId();
        rightParams.rightToRight = contentBgImg.getId();
        rightParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        rightBtn.setLayoutParams(rightParams);
        rightBtn.setTextSize(12);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightBtn.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtn.setBackgroundResource(R.drawable.shape_round_eb4035_4);
        addView(rightBtn);

    }

}
