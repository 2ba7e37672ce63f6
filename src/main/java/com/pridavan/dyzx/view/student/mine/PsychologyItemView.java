/*
 * Builds one list row in code: a dated title with an icon, one or two lines of score text and a
 * large value on the right, followed by a thin divider. Each constructor stores the context first
 * and then calls createView, which builds the nested layouts and assigns the public fields that
 * callers use to fill the row. Spacing values are read from TrackingCodes.dpInPixels by index,
 * while the divider thickness goes through ScreenUtils2.dp2px.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class PsychologyItemView extends RelativeLayout {
    /**
     * Public handles to the row's widgets, each assigned in createView or its helpers, so callers
     * can set text and visibility after construction.
     */
    public  LinearLayout mainRelativeLayout;
    public  LinearLayout jumpH5Layout;
    public  TextView jumptimeTv;
    public  TextView jumpTitleTv;
    public  TextView scoreTv1;
    public  TextView scoreTv2;
    public  TextView jumpbtnTv;
    public  View taskItemLineView;
    /**
     * Kept as a field because the helper methods build every child from it; it must be assigned
     * before createView runs.
     */
    private Context context;
    public PsychologyItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    /**
     * 初始化父布局
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        //父布局
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //model内容
        RelativeLayout mainRl = new RelativeLayout(context);
        LayoutParams mainRlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainRlLp.addRule(RelativeLayout.BELOW,R.id.excm_plan_list_stage_title_tv);
        mainRl.setLayoutParams(mainRlLp);
        addView(mainRl);
        //task内容
        LinearLayout taskItemLl = new LinearLayout(context);
        // Vertical, so the row content comes first and the divider added by initTaskItemLineView
        // sits under it; the call order in createView fixes that order.
        taskItemLl.setOrientation(LinearLayout.VERTICAL);
        LayoutParams taskItemLlLp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        taskItemLl.setLayoutParams(taskItemLlLp);
        mainRl.addView(taskItemLl);
        //创建章节的item
        chapterLay(taskItemLl);
        //---初始化分割线
        initTaskItemLineView(taskItemLl);
    }

    private void chapterLay(LinearLayout mainLl) {
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setId(R.id.excl_cust_card_plan_1);
        // mainRelativeLayout stacks its children vertically; jumpH5Layout is its only child here.
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams mainRlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(mainRlLp);
        mainLl.addView(mainRelativeLayout);


        jumpH5Layout = new LinearLayout(context);
        jumpH5Layout.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are read from TrackingCodes.dpInPixels by index at construction, so later
        // changes do not affect views already built. Index 13 pads the sides and index 10 pads the
        // top and bottom.
        jumpH5Layout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10));
        // Horizontal row: the weighted text column on the left and jumpbtnTv on the right, both
        // centred vertically.
        jumpH5Layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams jumpH5LayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        jumpH5Layout.setLayoutParams(jumpH5LayoutLp);
        mainRelativeLayout.addView(jumpH5Layout);

        LinearLayout jumpTitleLay = new LinearLayout(context);
        jumpTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        jumpTitleLay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives this column all the horizontal space that jumpbtnTv does not
        // take, so the value on the right keeps its full width.
        LinearLayout.LayoutParams jumpTitleLayLp = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        jumpTitleLayLp.weight = 1;
        jumpTitleLay.setLayoutParams(jumpTitleLayLp);
        jumpTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpTitleLay);
        jumptimeTv = new TextView(context);
        LinearLayout.LayoutParams jumptimeTvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        jumptimeTv.setLayoutParams(jumptimeTvLp);
        jumptimeTv.setTextSize(12);
        jumptimeTv.setText("完成任务时间：2025-06-30");
        jumptimeTv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        jumpTitleLay.addView(jumptimeTv);
        jumpTitleTv = new TextView(context);
        LinearLayout.LayoutParams jumpTitleTvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        jumpTitleTvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        // One line with an ellipsis at the end, so the row height does not grow with long titles.
        jumpTitleTv.setMaxLines(1);
        jumpTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        jumpTitleTv.setLayoutParams(jumpTitleTvLp);
        jumpTitleTv.setTextSize(14);
        jumpTitleTv.setText("找到深层次的原因");
        jumpTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        jumpTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The icon is drawn at the start of the title text, separated by the padding set just
        // above, and is taken at its intrinsic size.
        jumpTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.chology_icon, 0, 0, 0);
        jumpTitleLay.addView(jumpTitleTv);

        LinearLayout jumpScoreLay = new LinearLayout(context);
        jumpScoreLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams jumpScoreLayLp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Gap between the title and the score block.
        jumpScoreLayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        jumpTitleLay.addView(jumpScoreLay,jumpScoreLayLp);
        scoreTv1 = new TextView(context);
        LinearLayout.LayoutParams scoreTv1Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        scoreTv1.setLayoutParams(scoreTv1Lp);
        scoreTv1.setTextSize(12);
        scoreTv1.setText("胜任感+31 | 胜任感+3 | 胜任感+36 | 胜任感+33 | ");
        scoreTv1.setTextColor(ContextCompat.getColor(context,R.color.color_727272));
        jumpScoreLay.addView(scoreTv1);
        scoreTv2 = new TextView(context);
        // Hidden by default, so only scoreTv1 shows; when a caller makes it visible, it sits under
        // scoreTv1 with the gap set below.
        scoreTv2.setVisibility(GONE);
        LinearLayout.LayoutParams scoreTv2Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        scoreTv2Lp.topMargin = TrackingCodes.dpInPixels.get(5);
        scoreTv2.setLayoutParams(scoreTv2Lp);
        scoreTv2.setTextSize(12);
        scoreTv2.setText("胜任感+3 | 胜任感+3 | ");
        scoreTv2.setTextColor(ContextCompat.getColor(context,R.color.color_727272));
        jumpScoreLay.addView(scoreTv2);
        jumpbtnTv = new TextView(context);
        // The setGravity call further down replaces this value, so the text ends up centred
        // vertically only.
        jumpbtnTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams jumpbtnTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        jumpbtnTv.setLayoutParams(jumpbtnTvLp);
        jumpbtnTv.setTextSize(20);
        jumpbtnTv.setText("+6");
        // Regular weight, not bold.
        jumpbtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        jumpbtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_fe4f4f));
        jumpbtnTv.setGravity(Gravity.CENTER_VERTICAL);
        // Added after jumpTitleLay, so it is the rightmost child of the horizontal row.
        jumpH5Layout.addView(jumpbtnTv);
    }

    /**
     * 初始化分割线
     */
    private void initTaskItemLineView(LinearLayout taskItemLl) {
        taskItemLineView = new View(context);
        // A half-unit height passed through dp2px, spanning the full width minus equal side
        // margins taken from index 16.
        LinearLayout.LayoutParams tivLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        tivLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        tivLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        taskItemLineView.setLayoutParams(tivLp);
        taskItemLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        // Added last to taskItemLl, so it draws under the row content.
        taskItemLl.addView(taskItemLineView);
    }

    /**
     * Same sequence as the single-argument constructor: the context is stored first, then
     * createView runs.
     */
    public PsychologyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public PsychologyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
