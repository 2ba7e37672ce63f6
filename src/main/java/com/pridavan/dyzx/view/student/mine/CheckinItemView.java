/*
 * Lays out one row in code: a bold value text pinned to the right edge and centered vertically,
 * and a vertical text column that fills the width to its left. The column's position depends on
 * the value text's view ID, which init assigns before the column's rule refers to it. Each
 * constructor sets the context field before calling init, and init builds every child from that
 * field. The column's title and time texts have no fields and are reachable only by their IDs.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;

import www.yishanxiang.R;

public class CheckinItemView extends RelativeLayout {
    /**
     * In the three-argument constructor this holds context2, not the Context passed to super.
     */
    private Context context;
    public TextView totalText;
    public TextView userText;

    public CheckinItemView(Context context){
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin= TrackingCodes.dpSizes.get(16);
        lp.bottomMargin= TrackingCodes.dpSizes.get(16);
        setLayoutParams(lp);

        totalText = new TextView(context);
        // LEFT_OF below looks up this ID among this RelativeLayout's children, so if the ID
        // changes the column loses its anchor and spans the full width under the value text.
        totalText.setId(R.id.tv_family_scholarship_total);
        LayoutParams tlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tlp.addRule(RelativeLayout.CENTER_VERTICAL);
        totalText.setLayoutParams(tlp);
        totalText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0f);
        totalText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Typeface typeface = FontUtils.getBebasTypeface(context);
        totalText.setTypeface(typeface);
        totalText.setTextColor(getResources().getColor(R.color.color_999999));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.LEFT_OF, R.id.tv_family_scholarship_total);
        linearLayout.setLayoutParams(llp);
        TextView textView = new TextView(context);
        textView.setId(R.id.tv_family_scholarship_title);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0f);
        textView.setTextColor(getResources().getColor(R.color.black));
        userText = new TextView(context);
        userText.setId(R.id.tv_family_scholarship_user);
        LinearLayout.LayoutParams ulp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ulp.topMargin= TrackingCodes.dpSizes.get(6);
        userText.setLayoutParams(ulp);
        userText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0f);
        userText.setTextColor(getResources().getColor(R.color.color_666666));

        TextView timeText = new TextView(context);
        timeText.setId(R.id.tv_family_scholarship_time);
        // timeText shares the LayoutParams object already given to userText, so the topMargin
        // assigned next applies to both at layout time, set to the key 8 entry.
        timeText.setLayoutParams(ulp);
        ulp.topMargin= TrackingCodes.dpSizes.get(8);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
        timeText.setTextColor(getResources().getColor(R.color.color_999999));


        linearLayout.addView(textView);
        linearLayout.addView(timeText);

        addView(totalText);
        addView(linearLayout);
    }

    /**
     * Children are created from context2 through the field, while colors still come from
     * getResources() of the Context given to super.
     */
    public CheckinItemView(Context context, AttributeSet attributeSet, Context context2) {
        super(context, attributeSet);
        this.context = context2;
        init();
    }


}
