/*
 * Lays out one row in code, with a figure pinned to the right edge and, to its left, a vertical
 * stack of a bold title, a user line and a time line. Only totalText and userText are kept as
 * fields; the title and time views are reached through their ids. The three-argument constructor
 * passes its first context to the superclass but keeps the third argument as the context that init
 * uses to build every child view.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;

import www.yishanxiang.R;

public class FamBankItemView extends RelativeLayout {

    private Context context;

    public TextView totalText;
    public TextView userText;

    public FamBankItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutParams rLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top and bottom margins use the TrackingCodes.dpInPixels entry for 16; here LayoutParams
        // means RelativeLayout.LayoutParams.
        rLP.topMargin = TrackingCodes.dpInPixels.get(16);
        rLP.bottomMargin = TrackingCodes.dpInPixels.get(16);
        setLayoutParams(rLP);

        //可用家庭奖学金
        totalText = new TextView(context);
        totalText.setId(R.id.tv_family_scholarship_total);
        LayoutParams tvTModeP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT with CENTER_VERTICAL keeps the figure at the right edge, centred
        // against the height of the text stack.
        tvTModeP.addRule(ALIGN_PARENT_RIGHT);
        tvTModeP.addRule(CENTER_VERTICAL);
        totalText.setLayoutParams(tvTModeP);
        totalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        totalText.setTextColor(getResources().getColor(R.color.color_333333));
        totalText.setTypeface(FontUtils.getBebasTypeface(context));
        //邀请家庭奖学金
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF is resolved through totalText's id, so the stack spans from the left edge up to
        // the figure; totalText must keep that id for the rule to find it.
        llP.addRule(LEFT_OF, R.id.tv_family_scholarship_total);
        textLayout.setLayoutParams(llP);
        //可用/目标
        TextView textTv = new TextView(context);
        textTv.setId(R.id.tv_family_scholarship_title);
        textTv.setTypeface(Typeface.DEFAULT_BOLD);
        // The parent here is textLayout, so LinearLayout.LayoutParams is needed; the WRAP_CONTENT
        // constant is the same value in both params classes.
        LinearLayout.LayoutParams tvP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textTv.setLayoutParams(tvP);
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textTv.setTextColor(getResources().getColor(R.color.black));
        //邀请人
        userText = new TextView(context);
        userText.setId(R.id.tv_family_scholarship_user);
        LinearLayout.LayoutParams targetLLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        targetLLP.topMargin = TrackingCodes.dpInPixels.get(6);
        userText.setLayoutParams(targetLLP);
        userText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        userText.setTextColor(getResources().getColor(R.color.color_333333));
        // INVISIBLE rather than GONE keeps this line's height reserved, so the time line sits in
        // the same place whether or not the user line is shown.
        userText.setVisibility(INVISIBLE);
        //时间
        TextView timeTv = new TextView(context);
        timeTv.setId(R.id.tv_family_scholarship_time);
        // timeTv reuses the very same targetLLP object as userText, so it gets the same 6 top
        // margin, and any later change to that object affects both lines.
        timeTv.setLayoutParams(targetLLP);
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeTv.setTextColor(getResources().getColor(R.color.color_999999));

        textLayout.addView(textTv);
        textLayout.addView(userText);
        textLayout.addView(timeTv);

        // RelativeLayout resolves LEFT_OF by id when it lays out, so adding totalText before
        // textLayout is not required for the rule to work.
        addView(totalText);
        addView(textLayout);

    }

    public FamBankItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context1;
        init();
    }
}
