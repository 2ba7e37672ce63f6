/*
 * Builds one finished-record card in code as a white rounded horizontal row. Its weighted left
 * column holds a highlighted title, a grey subtitle, and a line with the date followed by an arrow
 * icon. A fixed completed tag sits on the right. Every constructor calls initView after the
 * superclass, so the tree is the same however the view is created. Only the two titles and the
 * date are public for outside code to fill; the tag text and arrow are set here and cannot be
 * reached from outside.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 我的测评--测评记录
 */
public class EvaluationRecordItemView extends LinearLayout {
    /**
     * These are assigned in initView and left without text; the caller writes the record data into
     * them.
     */
    public TextView textTitle;
    public TextView textTitle2;
    public TextView tvDateTime;

    public EvaluationRecordItemView(Context context) {
        super(context);
        initView(context);
    }

    public EvaluationRecordItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluationRecordItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EvaluationRecordItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {


        // The spacing between cards comes from these margins: dpMap key 12 left and right, key 6
        // top and bottom.
        LinearLayout.LayoutParams cLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cLp.setMargins(
                TrackingCodes.dpMap.get(12),
                TrackingCodes.dpMap.get(6),
                TrackingCodes.dpMap.get(12),
                TrackingCodes.dpMap.get(6));
        setLayoutParams(cLp);

        {
            //背景
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(HORIZONTAL);
            ll.setBackgroundResource(R.drawable.shape_color_ffffff_15);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setPadding(
                    TrackingCodes.dpMap.get(12),
                    TrackingCodes.dpMap.get(12),
                    TrackingCodes.dpMap.get(12),
                    TrackingCodes.dpMap.get(12)
            );
            // The height wraps content, so the card grows with the two titles and the date line.
            ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(ll);

            {
                LinearLayout typeLayout = new LinearLayout(context);
                typeLayout.setOrientation(VERTICAL);
                // Width 0 with weight 1 lets the column take whatever the tag on the right leaves,
                // less the key-10 right margin.
                LayoutParams typeChildLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                typeChildLp.weight = 1;
                typeChildLp.rightMargin = TrackingCodes.dpMap.get(10);
                typeLayout.setLayoutParams(typeChildLp);
                ll.addView(typeLayout);

                {
                    textTitle = new TextView(context);
                    // White text on the rounded coloured background, with key-6 padding on every
                    // side, makes the title read as a filled label.
                    textTitle.setTextSize(16);
                    textTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    textTitle.setLayoutParams(txp);
                    textTitle.setBackgroundResource(R.drawable.shape_round_color_f12556_6);
                    textTitle.setPadding(
                            TrackingCodes.dpMap.get(6),
                            TrackingCodes.dpMap.get(6),
                            TrackingCodes.dpMap.get(6),
                            TrackingCodes.dpMap.get(6));
                    typeLayout.addView(textTitle);
                }

                {
                    textTitle2 = new TextView(context);
                    textTitle2.setTextSize(14);
                    textTitle2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    txp.topMargin = TrackingCodes.dpMap.get(8);
                    textTitle2.setLayoutParams(txp);
                    typeLayout.addView(textTitle2);
                }

                //时间和箭头
                {

                    // The date and arrow share a horizontal sub-row, kept in a local variable,
                    // which is added below both titles with a key-12 gap.
                    LinearLayout layoutGo = new LinearLayout(context);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.topMargin = TrackingCodes.dpMap.get(12);
                    layoutGo.setOrientation(HORIZONTAL);
                    layoutGo.setGravity(Gravity.CENTER_VERTICAL);
                    layoutGo.setLayoutParams(lp);

                    tvDateTime = new TextView(context);
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvDateTime.setTextSize(13);
                    tvDateTime.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
                    tvDateTime.setLayoutParams(txp);
                    // Added before the icon, so the date reads first and the arrow follows it.
                    layoutGo.addView(tvDateTime);
                    {
                        //icon
                        ImageView imageGo = new ImageView(context);
                        // The icon is given a fixed square of dpMap key 12 on each side.
                        RelativeLayout.LayoutParams lpImage = new RelativeLayout.LayoutParams(
                                TrackingCodes.dpMap.get(12), TrackingCodes.dpMap.get(12));
                        imageGo.setLayoutParams(lpImage);
                        imageGo.setImageResource(R.mipmap.ic_right_arrow);
                        layoutGo.addView(imageGo);
                    }
                    // Attached only after both of its children are in place, as the third and last
                    // child of the column.
                    typeLayout.addView(layoutGo);
                }

            }

            {
                //完成
                TextView tvFinish = new TextView(context);
                LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tvFinish.setTextSize(12);
                tvFinish.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
                tvFinish.setLayoutParams(txp);
                tvFinish.setText("已完成");
                tvFinish.setPadding(
                        TrackingCodes.dpMap.get(4),
                        TrackingCodes.dpMap.get(4),
                        TrackingCodes.dpMap.get(4),
                        TrackingCodes.dpMap.get(4));
                tvFinish.setBackgroundResource(R.drawable.shape_round_bg_f6f8fa_4);
                ll.addView(tvFinish);
            }
        }
    }
}
