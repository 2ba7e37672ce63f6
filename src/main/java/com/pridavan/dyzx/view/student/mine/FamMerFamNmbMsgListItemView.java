/*
 * Builds one message row: a full-width strip on top, then a horizontal line holding a small
 * coloured square, a label that takes the free width, and a value at the right end. lineV,
 * contentTv and contentValueTv are public so a caller can style the strip and set both texts,
 * which start as "--". Every constructor goes through init, which stores the context before
 * createView builds each child from it.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamMerFamNmbMsgListItemView extends LinearLayout {

    private Context mContext;

    /**
     * Given no background here, so it is empty space of the dpInPixels height for 8 until a caller
     * styles it.
     */
    public View lineV;
    public TextView contentTv;
    public TextView contentValueTv;

    public FamMerFamNmbMsgListItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        //设置整个内容区布局属性
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(llp);
        //分割线
        lineV = new View(mContext);
        LayoutParams vlp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(8));
        lineV.setLayoutParams(vlp);
        addView(lineV);
        //圈圈和文本
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams llp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(llp1);
        // CENTER_VERTICAL lines the square marker up with the middle of the label and value text.
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);
        View view = new View(mContext);
        // A square whose sides are the dpInPixels entry for 4, filled with a solid colour; no
        // shape drawable is applied, so it draws with square corners.
        LayoutParams plp = new LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        view.setLayoutParams(plp);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        linearLayout.addView(view);
        contentTv = new TextView(mContext);
        // Width 0 with weight 1 gives the label all width left after the marker and the value,
        // which pushes contentValueTv to the right edge; long labels wrap instead of moving the
        // value.
        LayoutParams tvp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        tvp.weight = 1;
        tvp.leftMargin = TrackingCodes.dpInPixels.get(5);
        contentTv.setLayoutParams(tvp);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.black));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentTv.setText("--");
        linearLayout.addView(contentTv);
        contentValueTv = new TextView(mContext);
        LayoutParams pvp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The same 5 left margin as the label keeps a gap between label and value text.
        pvp.leftMargin = TrackingCodes.dpInPixels.get(5);
        contentValueTv.setLayoutParams(pvp);
        contentValueTv.setTextColor(mContext.getResources().getColor(R.color.black));
        contentValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentValueTv.setText("--");
        linearLayout.addView(contentValueTv);
    }

    private void init(Context context) {
        // Must run before createView, since every child view is constructed from mContext.
        mContext = context;
        createView();
    }

    public FamMerFamNmbMsgListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamMerFamNmbMsgListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The four-argument LinearLayout constructor exists only from API level 21 onward.
     */
    public FamMerFamNmbMsgListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
