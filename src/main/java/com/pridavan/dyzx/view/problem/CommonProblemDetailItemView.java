/*
 * Builds, in code, one row of a problem-detail list: a white inner RelativeLayout that fills this
 * view, holding a bold-free 14sp black title pinned to the left and a smaller grey text pinned to
 * the right. Every constructor goes through init, which stores the context and then calls
 * createView, so the whole tree exists as soon as the view is constructed. The two TextViews are
 * kept in private fields and carry resource ids, so other code can reach them through those ids.
 */
package com.pridavan.dyzx.view.problem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CommonProblemDetailItemView extends RelativeLayout {


    /**
     * Set by init before createView runs, because createView uses it to build every child and to
     * read colours.
     */
    private Context mContext;

    /**
     * 文本样式
     */
    private TextView textView;
    /**
     * 右侧文本样式设置
     */
    private TextView rightText;

    public CommonProblemDetailItemView(Context context) {
        super(context);
        init(context);
    }

    public CommonProblemDetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonProblemDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommonProblemDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {

        // Every padding and margin here is a multiple of this one-unit value, so any rounding
        // dp2px applies to 1 is scaled along with it.
        int UNIT = ScreenUtils2.dp2px(mContext, 1);

        //总布局布局
        RelativeLayout totalRLay = new RelativeLayout(mContext);

        // The inner layout and both TextViews get fixed resource ids, so code holding this view
        // can find them with findViewById.
        totalRLay.setId(R.id.common_probiem_detail_item_rlay);
        totalRLay.setBackgroundResource(R.color.white);
        RelativeLayout.LayoutParams mTotalRLayLParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bottom margin comes from index 1 of TrackingCodes.dpInPixels and is read
        // once here; later changes to that entry do not move this row.
        mTotalRLayLParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(1));
        totalRLay.setLayoutParams(mTotalRLayLParams);
        // Padding of 15 units on each side keeps both texts inset from the white background's
        // edges.
        totalRLay.setPadding(UNIT * 15, UNIT * 15, UNIT * 15, UNIT * 15);

        addView(totalRLay);

        //文本样式的设置
        textView = new TextView(mContext);
        textView.setId(R.id.common_probiem_detail_item_title_tv);
        RelativeLayout.LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textViewLayoutParams.setMargins(0, 0, UNIT * 15, 0);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setText("标题");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(14);
        // Selectable text lets the user long-press the title to copy it.
        textView.setTextIsSelectable(true);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));

        //右侧文本样式设置
        rightText = new TextView(mContext);
        rightText.setId(R.id.common_probiem_detail_item_right_tv);
        RelativeLayout.LayoutParams rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning to the parent's right edge puts this text opposite the title, which keeps a
        // 15-unit gap on its own right side.
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText.setLayoutParams(rightLayoutParams);
        rightText.setText("时间");
        rightText.setTextSize(12);
        rightText.setTextColor(mContext.getResources().getColor(R.color.color_9a9a9a));
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        // The 7-unit padding only takes effect once a compound drawable is set on this text; none
        // is set here.
        rightText.setCompoundDrawablePadding(UNIT * 7);


        totalRLay.addView(textView);
        totalRLay.addView(rightText);
    }
}
