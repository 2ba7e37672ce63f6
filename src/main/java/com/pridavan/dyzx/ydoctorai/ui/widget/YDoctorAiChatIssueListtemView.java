/*
 * A vertical row holding one TextView with a bordered background, issueItemTv. The text is left
 * empty here and exposed as a public field. Every constructor stores the context and then calls
 * initView.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class YDoctorAiChatIssueListtemView extends LinearLayout {
    private Context context;
    public TextView issueItemTv;

    public YDoctorAiChatIssueListtemView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public YDoctorAiChatIssueListtemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public YDoctorAiChatIssueListtemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public YDoctorAiChatIssueListtemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView();
    }

    private void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        // The row sets its own LayoutParams with a top margin of 8 to space stacked items apart. A
        // parent that adds it with different params replaces these.
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);

        issueItemTv = new TextView(context);
        // WRAP_CONTENT width makes the bordered box fit the text instead of spanning the whole
        // row.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        issueItemTv.setLayoutParams(layoutParams1);
        issueItemTv.setTextSize(12);
        issueItemTv.setTextColor(context.getResources().getColor(R.color.color_414141));
        issueItemTv.setBackgroundResource(R.drawable.shape_border_e5e5e5_4_bg);
        // Equal padding of 6 on every side keeps the text off the edge of the border background.
        issueItemTv.setPadding(
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(6)
        );
        addView(issueItemTv);

    }
}
