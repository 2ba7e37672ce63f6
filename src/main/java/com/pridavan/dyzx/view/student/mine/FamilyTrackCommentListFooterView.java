/*
 * Builds a fixed footer showing the gray line "—— 查看更早的消息 ——" (view earlier messages), centered
 * with space above and below. Nothing here attaches a click handler or changes the text after
 * construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamilyTrackCommentListFooterView extends LinearLayout {
    private Context mContext;

    public FamilyTrackCommentListFooterView(Context context) {
        super(context);
        // Every constructor sets mContext before initView, because initView creates its children
        // from it.
        mContext = context;
        initView();
    }

    public FamilyTrackCommentListFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public FamilyTrackCommentListFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public FamilyTrackCommentListFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // The text sits in a wrap-content horizontal row, and gravity CENTER inside this vertical
        // parent centers that row horizontally.
        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(HORIZONTAL);
        LayoutParams contentLayLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayLp.gravity = Gravity.CENTER;
        // Top and bottom margins of the 16 entry give the footer its height around the single line
        // of text.
        contentLayLp.topMargin = TrackingCodes.dpInPixels.get(16);
        contentLayLp.bottomMargin = TrackingCodes.dpInPixels.get(16);
        contentLay.setLayoutParams(contentLayLp);
        addView(contentLay);

        TextView tv = new TextView(mContext);
        LayoutParams tvLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(tvLp);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_b9b9b9));
        tv.setTextSize(12);
        tv.setText("—— 查看更早的消息 ——");
        contentLay.addView(tv);

    }
}
