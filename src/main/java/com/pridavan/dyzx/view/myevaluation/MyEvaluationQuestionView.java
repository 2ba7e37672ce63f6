/*
 * Builds, in code, a vertical block for reading one question's result. It stacks a title chip on a
 * tinted rounded background, the question text, and a list of rows under both. The three children
 * are public fields. Filling in the text and giving the list an adapter are left to outside code.
 * Every constructor runs initView once.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 结果解读问题解读view
 */

public class MyEvaluationQuestionView extends LinearLayout {
    /**
     * Title chip. Its text colour and background are set here; its text is not.
     */
    public TextView tvTitle;
    public TextView tvQuestion;
    /**
     * List under the question. Its layout manager is set here, but its adapter is not.
     */
    public RecyclerView recyclerView;


    public MyEvaluationQuestionView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // These params are used when the view is added to a parent without supplying any. A parent
        // that passes its own params replaces them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        // Children stack top to bottom. The gravity only matters when this block is given more
        // height than its content needs.
        setGravity(Gravity.CENTER_VERTICAL);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvTitle.setBackgroundResource(R.drawable.shape_round_color_fed6d2_10);
        tvTitle.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
        // Despite the name, these params belong to tvTitle. WRAP_CONTENT width keeps the
        // background tight around the text.
        LinearLayout.LayoutParams tvQuestionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvQuestionParams.topMargin = TrackingCodes.dpInPixels.get(10);
        tvTitle.setLayoutParams(tvQuestionParams);
        addView(tvTitle);

        // Question text, padded by the same amount as the title so the two texts start at the same
        // horizontal offset.
        tvQuestion = new TextView(context);
        tvQuestion.setTextSize(15);
        LinearLayout.LayoutParams tvQuestionParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvQuestion.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
        tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvQuestionParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        tvQuestion.setLayoutParams(tvQuestionParams1);
        addView(tvQuestion);

        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes will not alter the list's own size.
        recyclerView.setHasFixedSize(true);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams2);
        // Turns off nested scrolling, so the list does not take part in the scrolling of an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView);
    }


    /**
     * Every constructor calls LinearLayout's matching constructor and then builds the same three
     * children.
     */
    public MyEvaluationQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyEvaluationQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
