/*
 * Builds, in code, one question entry of an evaluation analysis: a white block with the question
 * text, a vertical container for answer rows below it, and a thin divider under the block. Every
 * constructor goes through init and createView, so titleTv and answerLlay exist once construction
 * ends. selectItemView then fills a given container with one answer row and adds an icon when the
 * answer is marked as correct.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MyEvaluationAnalyseItemView extends RelativeLayout {

    private Context mContext;
    public TextView titleTv;
    public LinearLayout answerLlay;

    public MyEvaluationAnalyseItemView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationAnalyseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationAnalyseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationAnalyseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView(){
        final LinearLayout parentLlay = new LinearLayout(mContext);
        // The divider added at the end of createView is placed BELOW this id, so the id must be
        // set.
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundResource(R.color.white);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        titleTv = new TextView(mContext);
        titleTv.setId(R.id.evaluation_analyse_item_topic_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(14);
        titleTv.setText("您是否当众批评孩子？");
        parentLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // Empty after construction. Rows appear only when this container is passed to
        // selectItemView.
        answerLlay = new LinearLayout(mContext);
        answerLlay.setId(R.id.evaluation_analyse_item_answerlist_llay);
        answerLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.addView(answerLlay,LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                0,10,0,0));

        // Added to the root, not to parentLlay, and placed BELOW parentLlay. This keeps the
        // divider outside the white padded block, spanning the item's width minus the margins
        // passed to the helper.
        View lineIv = new View(mContext);
        lineIv.setBackgroundResource(R.color.color_f5f5f5);
        LayoutParams lineParams = LayoutParamsUtils.relativeLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,0.5f,
                16,0,16,0);
        lineParams.addRule(BELOW,parentLlay.getId());
        addView(lineIv,lineParams);
    }


    /**
     * The parameter shadows the field, so the target is whichever container the caller passes,
     * such as the answerLlay field. Every call clears that container first, so it holds one row at
     * a time: calling with "A" and then with "B" leaves only the "B" row.
     */
    public LinearLayout selectItemView(final LinearLayout answerLlay, String text, boolean isTrueAnswer){
        if(answerLlay != null){
            answerLlay.removeAllViews();
        }

        LinearLayout selectLlay = new LinearLayout(mContext);
        selectLlay.setOrientation(LinearLayout.HORIZONTAL);
        // LEFT with CENTER puts the text and icon at the row's left edge, centered vertically.
        selectLlay.setGravity(Gravity.LEFT | Gravity.CENTER);
        answerLlay.addView(selectLlay,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,0,0,0));

        TextView selectItemTv = new TextView(mContext);
        selectItemTv.setId(R.id.evaluation_analyse_select_item_tv);
        selectItemTv.setTextSize(14);
        selectItemTv.setText(text);
        selectItemTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        selectItemTv.setGravity(Gravity.CENTER_VERTICAL);
        selectLlay.addView(selectItemTv,LayoutParamsUtils.linearLayoutParamsGravity(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));


        ImageView iconIv = new ImageView(mContext);
        iconIv .setId(R.id.evaluation_analyse_icon_iv);
        iconIv.setImageResource(R.mipmap.true_icon);
        // The icon is created on every call but added only when isTrueAnswer is true; otherwise
        // the row holds just the text.
        if(isTrueAnswer){
            selectLlay.addView(iconIv,LayoutParamsUtils.linearLayoutParamsGravity(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        }


        // The returned row is already attached to the container, so the caller can adjust it
        // further without adding it again.
        return selectLlay;
    }

}
