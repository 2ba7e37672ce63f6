/*
 * Builds a white card with the practice question's title, a grey description and a full-width
 * orange button. The owner supplies the button's click handler through setOnWritePracticeListener.
 * setData fills both text lines with fixed prefixes. setStyle switches the card to a
 * question-asking variant, and nothing in this class switches it back.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class CoursePracticeView extends LinearLayout {


    private final TextView titleView;
    private final TextView descView;
    private final TextView startBtn;


    public CoursePracticeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(18f);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        descView = new TextView(context);
        descView.setTextSize(16f);
        descView.setTextColor(0xffb3b3b3);
        addView(descView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 10f, 0f, 0f));
        startBtn = new TextView(context);
        startBtn.setTextSize(17f);
        startBtn.setTextColor(Color.WHITE);
        startBtn.setText("开始练习");
        startBtn.setGravity(Gravity.CENTER);
        startBtn.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        // Rounds all four corners of the button by 3 and fills it with orange.
        AndroidUtilities.setCornerBackground(startBtn, 3, 3, 3, 3, 0xffff7800);
        addView(startBtn, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f, 20f, 0f, 0f));


    }

    /**
     * Can hide the title, always turns the description black and relabels the button, and none of
     * these changes is undone here.
     */
    public void setStyle(boolean ishideTitle) {
        titleView.setVisibility(ishideTitle ? GONE : VISIBLE);
        descView.setTextColor(Color.BLACK);
        startBtn.setText("我要提问");
    }

    public void setData(String title, String question){
        // String concatenation turns a null title or question into the text "null" after the
        // prefix.
        titleView.setText("问题："+title);
        descView.setText("问题描述：" + question);
    }

    public void setOnWritePracticeListener(View.OnClickListener onClickListener){
        startBtn.setOnClickListener(onClickListener);
    }

}
