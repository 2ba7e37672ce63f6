/*
 * Builds one card of an evaluation package list in code. The card is a white rounded row of fixed
 * height, with a text column on the left and, to its right, a report button and a hidden go link.
 * Every constructor ends in initView, so the same tree results whether the item is made in code or
 * inflated, and each call builds a fresh set of children. The title, date, in-progress tag, report
 * button and go layout are public fields that outside code fills, shows or hides. The date, tag
 * and go layout start GONE, while the report button starts visible.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class EvaluationPkgChildItem extends LinearLayout {
    /**
     * Each of these is set once in initView; callers bind text and toggle visibility through these
     * references.
     */
    public TextView tvTitle;
    public TextView tvDateTime;
    public TextView tvEvaluationing;
    public TextView tvCheckReport;
    public LinearLayout layoutGo;

    /**
     * All four constructors call the superclass first and then initView, so any XML attributes are
     * applied before the children are added.
     */
    public EvaluationPkgChildItem(Context context) {
        super(context);
        initView(context);
    }

    public EvaluationPkgChildItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluationPkgChildItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EvaluationPkgChildItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {

        // The outer gap comes from the card's own margins: dpMap key 12 on left and right and key
        // 6 above and below. Two stacked cards are therefore separated by both cards' key-6
        // margins added together.
        LinearLayout.LayoutParams cLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cLp.setMargins(
                TrackingCodes.dpMap.get(12),
                TrackingCodes.dpMap.get(6),
                TrackingCodes.dpMap.get(12),
                TrackingCodes.dpMap.get(6));
        setLayoutParams(cLp);

        {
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
            // The height is fixed by dpMap key 100 instead of wrapping content, so every card has
            // the same height whatever its text; CENTER_VERTICAL on this row centres the column
            // and buttons within it.
            ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpMap.get(100)));
            addView(ll);

            {
                LinearLayout ll1 = new LinearLayout(context);
                ll1.setOrientation(VERTICAL);
                // Zero width with weight 1 gives the text column all the width the report button
                // and go layout leave, minus the key-10 right margin that keeps the text off the
                // button.
                LayoutParams ll1p = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                ll1p.weight = 1;
                ll1p.rightMargin = TrackingCodes.dpMap.get(10);
                ll1.setLayoutParams(ll1p);
                ll.addView(ll1);

                {
                    tvTitle = new TextView(context);
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    txp.bottomMargin = TrackingCodes.dpMap.get(6);
                    tvTitle.setTextSize(15);
                    // The title may wrap to at most eight lines and then ends with an ellipsis.
                    tvTitle.setMaxLines(8);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                    tvTitle.setLayoutParams(txp);
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    ll1.addView(tvTitle);
                }

                //测评时间
                {
                    tvDateTime = new TextView(context);
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    txp.topMargin = TrackingCodes.dpMap.get(6);
                    tvDateTime.setTextSize(13);
                    tvDateTime.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
                    tvDateTime.setLayoutParams(txp);
                    // Hidden by default, and GONE also takes no space, so the title sits alone
                    // until a caller shows the date.
                    tvDateTime.setVisibility(GONE);
                    ll1.addView(tvDateTime);
                }

                //测评中
                {
                    tvEvaluationing = new TextView(context);
                    LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    txp.topMargin = TrackingCodes.dpMap.get(8);
                    tvEvaluationing.setTextSize(12);
                    tvEvaluationing.setTextColor(ContextCompat.getColor(context, R.color.color_ff5700));
                    tvEvaluationing.setLayoutParams(txp);
                    // Starts GONE like the date; when shown, it appears below the date, or
                    // directly below the title if the date stays hidden.
                    tvEvaluationing.setVisibility(GONE);
                    tvEvaluationing.setText("测评中");
                    tvEvaluationing.setPadding(
                            TrackingCodes.dpMap.get(4),
                            TrackingCodes.dpMap.get(4),
                            TrackingCodes.dpMap.get(4),
                            TrackingCodes.dpMap.get(4));
                    tvEvaluationing.setBackgroundResource(R.drawable.shape_round_color_ffe4c4_6);
                    ll1.addView(tvEvaluationing);
                }
            }

            {
                //查看详情
                tvCheckReport = new TextView(context);
                LayoutParams txp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tvCheckReport.setTextSize(12);
                tvCheckReport.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                tvCheckReport.setLayoutParams(txp);
                tvCheckReport.setText("查看详情");
                tvCheckReport.setBackgroundResource(R.drawable.shape_round_color_f12556_16);
                tvCheckReport.setGravity(Gravity.CENTER);
                tvCheckReport.setPadding(
                        TrackingCodes.dpMap.get(10),
                        TrackingCodes.dpMap.get(6),
                        TrackingCodes.dpMap.get(10),
                        TrackingCodes.dpMap.get(6));
                ll.addView(tvCheckReport);
            }

            //马上测评
            {

                // Also placed at the row's right end, after the report button; it starts GONE, so
                // by default only the button shows, and showing both would put them side by side.
                layoutGo = new LinearLayout(context);
                layoutGo.setOrientation(HORIZONTAL);
                layoutGo.setGravity(Gravity.CENTER_VERTICAL);
                layoutGo.setVisibility(GONE);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpMap.get(50));
                layoutGo.setLayoutParams(lp);
                ll.addView(layoutGo);

                {
                    TextView textGoText = new TextView(context);
                    textGoText.setTextSize(13);
                    textGoText.setTextColor(ContextCompat.getColor(context, R.color.color_f22657));
                    textGoText.setText("马上测评");
                    layoutGo.addView(textGoText);
                }

                {
                    ImageView imageGoText = new ImageView(context);
                    // The left margin is set on lpImage after the params are handed to the view.
                    // It still applies because the view keeps this same params object and reads it
                    // when laid out, giving the arrow a key-10 gap after the text.
                    LayoutParams lpImage = new LayoutParams(TrackingCodes.dpMap.get(10), TrackingCodes.dpMap.get(10));
                    imageGoText.setLayoutParams(lpImage);
                    lpImage.leftMargin = TrackingCodes.dpMap.get(10);
                    imageGoText.setImageResource(R.mipmap.ic_go_evaluation);
                    layoutGo.addView(imageGoText);
                }
            }
        }
    }
}
