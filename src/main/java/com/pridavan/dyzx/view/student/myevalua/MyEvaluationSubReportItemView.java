/*
 * Builds in code one white card row for a sub-report list. The row has an icon that starts hidden,
 * a text column and a red rounded 查看报告 button at the end. The text column holds a bold title, a
 * hidden type line and a date. Every constructor stores the context and builds the tree at once.
 * The texts set here are only initial values, and each view can be found by its resource id.
 * Unlike MyEvaluationReportItemView, this card's height follows its content.
 */
package com.pridavan.dyzx.view.student.myevalua;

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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MyEvaluationSubReportItemView extends RelativeLayout {

    /**
     * Context for every child view; init sets it before createView reads it.
     */
    private Context mContext;

    public MyEvaluationSubReportItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        //创建父布局
        LinearLayout parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        // Margins of 16 at start, top and end but 0 at the bottom, so in a vertical list the gap
        // between cards comes only from each card's top margin.
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                16, 16, 16, 0));

        //创建第一行
        RelativeLayout mainLlay = new RelativeLayout(mContext);
        parentLlay.addView(mainLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //左侧图标
        ImageView iv = new ImageView(mContext);
        iv.setId(R.id.my_evaluation_parent_icon_iv);
        // Starts GONE. The text column's END_OF rule then falls back to the row's start, so the
        // text begins at the card's padding.
        iv.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.evaluation_report_icon);
        LayoutParams ivLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        mainLlay.addView(iv, ivLP);

        //文字
        LinearLayout textLLay = new LinearLayout(mContext);
        textLLay.setId(R.id.my_evaluation_parent_content_llay);
        textLLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams textLP = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 8, 0, 8);
        // Full width bounded by the button on the end side and the icon on the start side, so the
        // text fills the space between them and wraps before reaching the button. The button is
        // referenced by id before it is added, which RelativeLayout resolves at layout time.
        textLP.addRule(RelativeLayout.START_OF,R.id.my_evaluation_parent_btn_tv);
        textLP.addRule(RelativeLayout.END_OF,R.id.my_evaluation_parent_icon_iv);
        textLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mainLlay.addView(textLLay, textLP);
        //主标题
        TextView title = new TextView(mContext);
        title.setId(R.id.my_evaluation_title_iv);
        title.setTextColor(mContext.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Title stops at two lines and ends with an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(15);
        title.setText("亲子关系系列");
        textLLay.addView(title, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //类型
        TextView type = new TextView(mContext);
        type.setId(R.id.my_evaluation_parent_type_tv);
        type.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        type.setTextSize(15);
        type.setText("类型：测评报告");
        // GONE takes no space, so the date's top margin of 4 follows the title directly.
        type.setVisibility(View.GONE);  //隐藏
        textLLay.addView(type, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 5, 0, 0));
        //时间
        TextView date = new TextView(mContext);
        date.setId(R.id.my_evaluation_parent_date_tv);
        date.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        date.setTextSize(12);
        date.setText("2020年3月28日测评报告");
        textLLay.addView(date, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 4, 0, 0));
        //按钮
        TextView enter = new TextView(mContext);
        // Pinned to the row's end and centered vertically, so a two-line title keeps the button in
        // the middle of the row.
        enter.setId(R.id.my_evaluation_parent_btn_tv);
        enter.setTextColor(mContext.getResources().getColor(R.color.white));
        enter.setTextSize(14);
        enter.setText("查看报告");
        enter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        enter.setGravity(Gravity.CENTER);
        enter.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        enter.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(6));
        LayoutParams buttonLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonLP.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        buttonLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mainLlay.addView(enter, buttonLP);
    }

    /**
     * Shared by all four constructors: context first, then the view tree.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public MyEvaluationSubReportItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationSubReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationSubReportItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
