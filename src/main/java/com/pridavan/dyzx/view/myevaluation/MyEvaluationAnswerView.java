/*
 * Builds one answer row: an inner padded horizontal layout holding the answer text, which
 * stretches, and a small selection icon at its right end. All constructors call initView. The row,
 * text and icon are public so outside code can fill the text and change the icon.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MyEvaluationAnswerView extends LinearLayout {

    public LinearLayout layoutContent;
    public TextView tvAnswer;
    public ImageView ivSelect;

    public MyEvaluationAnswerView(Context context) {
        super(context);
        initView(context);
    }

    public MyEvaluationAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationAnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyEvaluationAnswerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(HORIZONTAL);
        layoutContent.setGravity(Gravity.CENTER_VERTICAL);
        // Added before its params are set, so it first gets default params; the setLayoutParams
        // call below replaces them with full width and key-6 top and bottom margins.
        addView(layoutContent);

        LayoutParams ll1p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll1p.topMargin = TrackingCodes.dpMap.get(6);
        ll1p.bottomMargin = TrackingCodes.dpMap.get(6);
        layoutContent.setPadding(
                TrackingCodes.dpMap.get(6),
                TrackingCodes.dpMap.get(6),
                TrackingCodes.dpMap.get(6),
                TrackingCodes.dpMap.get(6));
        layoutContent.setLayoutParams(ll1p);

        {
            tvAnswer = new TextView(context);
            // Width 0 with weight 1 gives the text all the width the icon and the key-6 right
            // margin leave, so long answers wrap instead of pushing the icon out.
            LayoutParams pLP1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            pLP1.rightMargin = TrackingCodes.dpMap.get(6);
            pLP1.weight = 1;
            tvAnswer.setLayoutParams(pLP1);
            tvAnswer.setTextSize(13);
            tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.color000000));
            layoutContent.addView(tvAnswer);
        }

        // Starts with the unselected image, and nothing here tracks selection, so showing a chosen
        // answer means changing this image from outside.
        ivSelect = new ImageView(context);
        {
            //选中图标
            LayoutParams typeRightLp = new LayoutParams(TrackingCodes.dpMap.get(12), TrackingCodes.dpMap.get(12));
            ivSelect.setLayoutParams(typeRightLp);
            ivSelect.setImageResource(R.mipmap.ic_answer_unselected);
            layoutContent.addView(ivSelect);
        }
    }
}
