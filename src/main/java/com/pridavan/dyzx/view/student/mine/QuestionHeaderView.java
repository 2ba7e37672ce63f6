/*
 * Builds a header row in code: a white full-width strip that centres a content-sized box with an
 * image background, holding one text view. The text view is kept in the public textView field so
 * callers can set its text and any drawable.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class QuestionHeaderView extends LinearLayout {
    public TextView textView;
    public QuestionHeaderView(Context context) {
        super(context);
        int id = R.id.ll_mine_question_head;
        int height = LayoutParams.WRAP_CONTENT;
        setId(id);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // Side padding comes from index 15 and bottom padding from index 10 of
        // TrackingCodes.dpInPixels; there is no top padding.
        setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The wrapper wraps its content, so the background image covers only the text plus its
        // side padding.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        linearLayout.setBackgroundResource( R.mipmap.my_question_head_bg);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);
        TextView textView2 = new TextView(context);
        int height2 = LayoutParams.WRAP_CONTENT;
        int width2 = LayoutParams.WRAP_CONTENT;
        textView2.setLayoutParams(new LayoutParams(width2, height2));
        textView2.setTextSize(13.0f);
        int textColorRes = R.color.color_c37c38;
        textView2.setTextColor(ContextCompat.getColor(context, textColorRes));
        // This only has an effect once a caller sets a compound drawable on textView, since none
        // is set here.
        textView2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        this.textView = textView2;
        linearLayout.addView(textView2);
    }


}
