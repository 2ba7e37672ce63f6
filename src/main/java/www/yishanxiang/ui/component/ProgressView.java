/*
 * Draws a thin bar with a row of two numbers beneath it. In the bar, a red segment and an
 * invisible spacer share the width by layout weight. Each number cell uses the same weight as the
 * bar piece above it, so the right-aligned numbers end where each piece ends. setProgress
 * recomputes all four weights on every call. Until setProgress is called, the constructor gives an
 * even split and the text "1".
 */
package www.yishanxiang.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 自定义的progressview
 */

public class ProgressView extends LinearLayout {

    /**
     * Passed to createLinear as the height of the bar row.
     */
    private final int Hight = 3;
    private final View viewAlready;
    private final View viewRemain;
    private final TextView tvAlready;
    private final TextView tvRemain;

    @SuppressLint("ResourceAsColor")
    public ProgressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(linearLayout, 1, 1, 1, 1, 0xffe1e1e1);
        // The grey rounded background of this row shows through wherever the red segment does not
        // cover it.
        addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, Hight,
                0.0F, 0.0F, 0.0F, 0.0F));

        viewAlready = new View(context);
        AndroidUtilities.setCornerBackground(viewAlready, 1, 1, 1, 1, 0xffff4e4e);
        // Width 0 with weight 1 lets the weight alone decide the width; the spacer below also
        // starts at weight 1, giving a half-and-half split.
        linearLayout.addView(viewAlready, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));

        viewRemain = new View(context);
        // Height 0 makes the spacer take up width without drawing anything, leaving the grey track
        // visible.
        linearLayout.addView(viewRemain, LayoutHelper.createLinear(0, 0, 1.0F));

        LinearLayout txtLinearLayout = new LinearLayout(context);
        txtLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(txtLinearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 5.0F, 0.0F, 0.0F));

        tvAlready = new TextView(context);
        tvAlready.setTextColor(0xffff4e4e);
        tvAlready.setTextSize(10);
        tvAlready.setText("1");
        tvAlready.setGravity(Gravity.RIGHT);
        txtLinearLayout.addView(tvAlready, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

        tvRemain = new TextView(context);
        tvRemain.setTextColor(0xff7e7e7e);
        tvRemain.setTextSize(10);
        tvRemain.setGravity(Gravity.RIGHT);
        txtLinearLayout.addView(tvRemain, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

    }

    /**
     * A negative already is ignored and nothing changes. The red segment gets weight all - already
     * and the spacer gets already. For example, already 3 and all 10 give weights 7 and 3: red
     * covers 70% from the left, "7" ends under the red end, and "10" sits at the far right.
     */
    public void setProgress(int already, int all) {
        if (already < 0) {
            return;
        }

        // When all is over 10 and already is at most 2, the total's cell is at most about a fifth
        // of the width. For example, with all 20 and already 1 it is 5%, so the total label is
        // hidden.
        if (all > 10 && already <= 2) {
            tvRemain.setVisibility(View.GONE);
        } else {
            tvRemain.setVisibility(View.VISIBLE);
        }
        viewAlready.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                all - already));
        viewRemain.setLayoutParams(new LinearLayout.LayoutParams(0, 0, already));
        tvAlready.setText(String.valueOf(all - already));
        tvAlready.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                all - already));
        tvRemain.setText(String.valueOf(all));
        tvRemain.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, already));
    }
}
