/*
 * A white header row, 44dp high. The constructor only sets styling, and init must then be called
 * to add the children. init adds a bold title, then a coloured count and a grey reminder only when
 * the count is above 0, and then a right-aligned label with an arrow. The label has weight 1 and
 * fills the remaining width. Calling init again adds a second set of children.
 */
package com.pridavan.dyzx.view.student.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeHeadView extends LinearLayout {
    private Context context;
    /**
     * The views are public. wholeViews also has a getter and setter, but setWholeViews only swaps
     * the field and does not put the new view into the layout.
     */
    public TextView remindView, msgView, wholeViews, msgViews;

    public TextView getWholeViews() {
        return wholeViews;
    }

    public void setWholeViews(TextView wholeViews) {
        this.wholeViews = wholeViews;
    }

    public HomeHeadView(Context context) {
        super(context);
        this.context = context;
        setPadding(ScreenUtils2.dp2px(context, 15), 0, ScreenUtils2.dp2px(context, 15), 0);
        // Horizontal padding is 15dp on each side. Gravity CENTER keeps the children vertically
        // centred in the 44dp height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 44)));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @SuppressLint("StringFormatInvalid")
    public void init(String text1, int text2, String string) {
        remindView = new TextView(context);
        remindView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        remindView.setTextSize(18);
        remindView.setText(text1);
        remindView.setTypeface(Typeface.DEFAULT_BOLD);
        remindView.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(remindView);
//        msgView数字
        msgView = new TextView(context);
        msgView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        msgView.setTextSize(12);
        // The count is turned into a String to fill the home_msg_num format. For example, 3 is
        // passed as "3".
        msgView.setText(context.getResources().getString(R.string.home_msg_num, text2 + ""));
        msgView.setTextColor(ContextCompat.getColor(context, R.color.color_fa3723));
        msgView.setPadding(ScreenUtils2.dp2px(context, 7), ScreenUtils2.dp2px(context, 3), 0, 0);
        // Both views are always created, but they are attached only when the count is positive.
        // With a count of 0 they stay out of the layout.
        msgViews = new TextView(context);
        msgViews.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        msgViews.setTextSize(12);
        msgViews.setText(R.string.home_remind_msg);
        msgViews.setPadding(0, ScreenUtils2.dp2px(context, 3), 0, 0);
        msgViews.setTextColor(ContextCompat.getColor(context, R.color.color_b3b3b3));
//        有留言时才显示数字和留言提示
        if (text2 > 0) {
            addView(msgView);
            addView(msgViews);
        }
//        wholeViews
        wholeViews = new TextView(context);
        // Zero width with weight 1 lets this view take the rest of the row, and right gravity
        // places its text against the right padding.
        wholeViews.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        wholeViews.setTextSize(12);
        // text1 must not be null, because equals is called on it.
        if (text1.equals(context.getResources().getString(R.string.home_dajia))) {
            wholeViews.setText(R.string.home_qu_ti_wen);
        }else{
            wholeViews.setText(R.string.home_whole1);
        }
        // The label that is finally shown is always the string argument, because it is set last.
        wholeViews.setText(string);

        wholeViews.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        wholeViews.setTextColor(ContextCompat.getColor(context, R.color.color_b3b3b3));
        // The arrow image is drawn to the right of the label text, with a 4dp gap.
        wholeViews.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.home_right_arrow), null);
        wholeViews.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 4));

        addView(wholeViews);
    }
}
