/*
 * Builds a timeline-style list item in code on a RelativeLayout. At the top left is a 16dp icon
 * with a line beneath it, and a title row sits to the icon's right. Below the title row is a
 * vertical content column holding a hidden diary text, a three-column image grid, a course row,
 * and a time row with a share icon. All four constructors pass through init, which stores the
 * context before createView uses it. Positioning relies on RelativeLayout rules that name the ids
 * of the icon and the title row, so those ids must stay set. Public fields are left for outside
 * code to fill with text and images and to show or hide.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.SpacesItemDecoration;
import com.pridavan.dyzx.view.student.ImageClassRigthTagView;

import www.yishanxiang.R;

public class ExclusCusMadeTrackListItemView extends RelativeLayout {
    private Context mContext;
    public ImageView iconIv;
    /**
     * Starts at zero height, so it draws nothing until outside code gives it a height.
     */
    public View dashedLine;
    public TextView itemTitleTv,teacherTv;
    public ImageView tagIv;

    public NoScrollTextView diaryTv;
    public TextView titleText,learnedText;
    public ImageClassRigthTagView courseTagView;
    /**
     * Laid out as a three-column grid. No adapter is set here.
     */
    public RecyclerView imgRcv;
    public LinearLayout timeLay;
    public TextView timeTv;
    public ImageView shareIv;
    /**
     * Added hidden; outside code decides when to show it.
     */
    public BaseLabelView leabView;
    /**
     * Holds the course cover and its detail column. It is added after the image grid and before
     * the time row.
     */
    public LinearLayout courseLay;
    public ExclusCusMadeTrackListItemView(Context context) {
        super(context);
        init(context);
    }

    public ExclusCusMadeTrackListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusCusMadeTrackListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusCusMadeTrackListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Common path for all four constructors. The context must be stored first because every
     * builder in createView reads mContext.
     */
    private void init(Context context){
        this.mContext = context;
        createView();
    }
    private void createView(){
        // Sets the root id and MATCH_PARENT by WRAP_CONTENT params. A parent that adds the item
        // with its own params replaces these.
        setId(R.id.family_growth_gt_fp_item_view);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        iconIv = new ImageView(mContext);
        // The line, the title row and the content column position themselves against this id with
        // BELOW or RIGHT_OF rules.
        iconIv.setId(R.id.family_growth_gt_fp_item_icon_iv);
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        iconIv.setLayoutParams(layoutParams2);
        addView(iconIv);
        dashedLine = new View(mContext);
        dashedLine.setId(R.id.family_growth_gt_fp_item_dashed_line);
        // The line is 0.8dp wide with a 7.4dp left margin, so its centre falls at 7.8dp, next to
        // the 8dp centre of the 16dp icon above. It starts 1.5dp below the icon.
        LayoutParams dLPa = new LayoutParams(ScreenUtils2.dp2px(mContext,0.8f), 0);
        dLPa.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_fp_item_icon_iv);
        dLPa.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        dLPa.topMargin = ScreenUtils2.dp2px(mContext,1.5f);
        dLPa.leftMargin = ScreenUtils2.dp2px(mContext,7.4f);
        dashedLine.setLayoutParams(dLPa);
        // Forces the background to be drawn in a software layer instead of a hardware one.
        dashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashedLine.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line2);
        addView(dashedLine);
        RelativeLayout other = new RelativeLayout(mContext);
        // The content column's BELOW rule refers to this id.
        other.setId(R.id.family_growth_gt_fp_item_title_lay);

        LayoutParams layoutParams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.addRule(RelativeLayout.RIGHT_OF,R.id.family_growth_gt_fp_item_icon_iv);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams5.rightMargin = TrackingCodes.dpInPixels.get(4);
        // CENTER_VERTICAL gravity aligns the tag image and the title vertically within the row.
        other.setGravity(Gravity.CENTER_VERTICAL);
        other.setLayoutParams(layoutParams5);
        addView(other);
        tagIv = new ImageView(mContext);
        tagIv.setId(R.id.excl_cust_card_gf_icon_iv);
        LayoutParams tagLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagIv.setLayoutParams(tagLayoutParams);
        other.addView(tagIv);
        itemTitleTv = new TextView(mContext);
        itemTitleTv.setId(R.id.family_growth_gt_fp_item_title_tv);
        // Neither the tag nor the title gets a positioning rule, so both start at the row's left
        // edge. The title is offset only by its 6dp left margin.
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(6);
        // Line height is 1.2 times normal spacing. The title shows "--" until outside code sets
        // one.
        itemTitleTv.setLineSpacing(0,1.2f);
        itemTitleTv.setLayoutParams(layoutParams3);
        itemTitleTv.setTextSize(14);
        itemTitleTv.setText("--");
        itemTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        itemTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        other.addView(itemTitleTv);
        LinearLayout addContent = new LinearLayout(mContext);
        addContent.setId(R.id.family_growth_content_lay);
        addContent.setOrientation(LinearLayout.VERTICAL);
        LayoutParams laP2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Placed under the title row and to the right of the icon. Views added to it stack in call
        // order, so the diary text, image grid, course row and time row appear from top to bottom.
        laP2.addRule(RelativeLayout.BELOW,R.id.family_growth_gt_fp_item_title_lay);
        laP2.addRule(RelativeLayout.RIGHT_OF,R.id.family_growth_gt_fp_item_icon_iv);
        addContent.setLayoutParams(laP2);
        addView(addContent);
        //初始日记内容
        diaryTv = new NoScrollTextView(mContext);
        diaryTv.setId(R.id.tv_sc_content);
        LinearLayout.LayoutParams diaryTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        diaryTvParams.topMargin = TrackingCodes.dpInPixels.get(8);
        diaryTvParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        diaryTvParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        diaryTv.setLayoutParams(diaryTvParams);
        diaryTv.setTextSize(12);
        // Keeps at least 20dp of height when the text is short. Lines get 6px of extra spacing at
        // a 1.0 multiplier.
        diaryTv.setMinHeight(TrackingCodes.dpInPixels.get(20));
        diaryTv.setTypeface(RippleUtils.secondaryTypeface);
        diaryTv.setLineSpacing(6, 1);
        // Lets the user select and copy the diary text.
        diaryTv.setTextIsSelectable(true);
        diaryTv.setTextColor(getResources().getColor(R.color.color_333333));
        addContent.addView(diaryTv);
        // Hidden until outside code shows it, so the column starts with the image grid.
        diaryTv.setVisibility(GONE);


        initImageUI(addContent);
        initCourseView(addContent);
        initTimeLay(addContent);
    }
    /**
     * Builds the course block: a horizontal row with an 80 by 110dp cover on the left and a detail
     * column on the right. The detail column holds the title, teacher, label and time badge, from
     * top to bottom.
     */
    private void initCourseView(LinearLayout addContent){
        courseLay = new LinearLayout(mContext);
        courseLay.setId(R.id.excl_cust_growth_gt_fp_item_course_lay);
        courseLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams courseLayParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        courseLayParams.topMargin = TrackingCodes.dpInPixels.get(12);
        courseLayParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        courseLayParams.bottomMargin = TrackingCodes.dpInPixels.get(6);
        courseLay.setLayoutParams(courseLayParams);
        addContent.addView(courseLay);


        LinearLayout itemXyDetatilLay = new LinearLayout(mContext);
        itemXyDetatilLay.setOrientation(LinearLayout.HORIZONTAL);
        itemXyDetatilLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        courseLay.addView(itemXyDetatilLay);
        //图片
        courseTagView = new ImageClassRigthTagView(mContext);
        // The fixed 110dp height of the cover sets the height of the wrap-content row, and the
        // MATCH_PARENT detail area is then sized to fill it.
        LinearLayout.LayoutParams courseTagViewLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(80),TrackingCodes.dpInPixels.get(110));
        courseTagView.setLayoutParams(courseTagViewLayoutParams);
        itemXyDetatilLay.addView(courseTagView);
        //详情
        RelativeLayout studySkin = new RelativeLayout(mContext);
        LinearLayout.LayoutParams studySkinLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        studySkin.setLayoutParams(studySkinLayoutParams);
        itemXyDetatilLay.addView(studySkin);
        LinearLayout topLay = new LinearLayout(mContext);
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        topLay.setLayoutParams(topLayoutParams);
        // The 8dp left padding separates the text from the cover.
        topLay.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        topLay.setOrientation(LinearLayout.VERTICAL);
        studySkin.addView(topLay);

        LinearLayout titleLl = new LinearLayout(mContext);
        titleLl.setId(R.id.ll_study_course_title);
        LinearLayout.LayoutParams titleLlLayoutParams = new LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        titleLlLayoutParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(2));
        titleLl.setLayoutParams(titleLlLayoutParams);
        titleLl.setOrientation(LinearLayout.HORIZONTAL);
        topLay.addView(titleLl);
        //课程详情标题
        titleText = new TextView(mContext);
        LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextLayoutParams);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        titleText.setTextSize(12);
        // Titles longer than two lines are cut with an ellipsis at the end.
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLl.addView(titleText);
        //课程详情老师
        teacherTv = new TextView(mContext);
        // Zero height with weight 1 gives the teacher text all the vertical space left in the
        // column. This pushes the label and time badge toward the bottom of the 110dp row.
        LinearLayout.LayoutParams teacherTxtLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        teacherTxtLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        teacherTxtLayoutParams.weight = 1;
        teacherTv.setLayoutParams(teacherTxtLayoutParams);
        teacherTv.setId(R.id.tv_study_list_teacher_tv);
        teacherTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7e7e7e));
        teacherTv.setTextSize(12);
        teacherTv.setEllipsize(TextUtils.TruncateAt.END);
        topLay.addView(teacherTv);
        //待生长生长标注
        leabView = new BaseLabelView(mContext);
        leabView.setId(R.id.ll_study_list_base_leab);
        LinearLayout.LayoutParams leabViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leabViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(9);
        leabView.setLayoutParams(leabViewLayoutParams);
        topLay.addView(leabView);
        leabView.setVisibility(GONE);
        //已闯关时间标注
        learnedText = new TextView(mContext);
        learnedText.setId(R.id.tv_study_list_learned);
        // A fixed 20dp-high pill with a leading icon placed 5dp from the text. Its padding is 7dp
        // on the left, 9dp on the right and 1dp above and below.
        LinearLayout.LayoutParams learnedTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        learnedTextLayoutParams.gravity = Gravity.BOTTOM;
        learnedTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        learnedTextLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        learnedText.setLayoutParams(learnedTextLayoutParams);
        learnedText.setTextSize(10);
        learnedText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        learnedText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        learnedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.xy_play_learn_icon, 0, 0, 0);
        learnedText.setGravity(Gravity.CENTER_VERTICAL);
        learnedText.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
        learnedText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(1));
        topLay.addView(learnedText);
    }
    /**
     * Builds the image grid with three columns from FullyGridLayoutManager and 4dp spacing from
     * SpacesItemDecoration, inside 4dp side margins and 12dp below the diary text.
     */
    private void initImageUI(LinearLayout addContent) {
        imgRcv = new RecyclerView(mContext);
        imgRcv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        imgRcv.setId(R.id.family_growth_img_reclyview);
        LinearLayout.LayoutParams imgRcvParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imgRcvParams.topMargin = TrackingCodes.dpInPixels.get(12);
        imgRcvParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        imgRcvParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        imgRcv.setLayoutParams(imgRcvParams);
        imgRcv.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        int spacingInPixels = TrackingCodes.dpInPixels.get(4);
        imgRcv.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        addContent.addView(imgRcv);
    }
    /**
     * Builds the bottom row of the content column, with the time text and the share icon side by
     * side.
     */
    private void initTimeLay(LinearLayout addContent) {
        timeLay = new LinearLayout(mContext);
        timeLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams timeLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        timeLay.setLayoutParams(timeLayParams);

        addContent.addView(timeLay);
        timeTv = new TextView(mContext);
        timeTv.setId(R.id.family_growth_gt_fp_item_time_tv);

        // Zero width with weight 1 makes the time text take all the width the share icon leaves,
        // which keeps the icon at the right end.
        final LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams4.weight = 1;
        timeTv.setLayoutParams(layoutParams4);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_b9b9b9));
        timeTv.setTextSize(11);
        // Shows "--" until outside code sets a time. Its 6dp top and 10dp bottom padding match the
        // share icon's padding, so the two line up.
        timeTv.setText("--");
        timeTv.setPadding(0,TrackingCodes.dpInPixels.get(6),0,
                TrackingCodes.dpInPixels.get(10));
        timeLay.addView(timeTv);

        shareIv = new ImageView(mContext);
        shareIv.setId(R.id.family_track_share_iv);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareIv.setLayoutParams(layoutParams6);
        // The padding is part of the view's bounds, so it widens the icon's touch area beyond the
        // image. The 10dp bottom padding mirrors the time text.
        shareIv.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(10));
        shareIv.setImageResource(R.mipmap.family_track_share_icon);
        timeLay.addView(shareIv);
    }

}
