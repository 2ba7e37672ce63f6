/*
 * Builds a fixed comment bar: a divider on top, then a rounded, grey-outlined, single-line text
 * box showing a "share your view" hint, which takes whatever height the parent gives this view.
 */
package www.yishanxiang.ui.cell.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class BottomInputView extends LinearLayout {
    public BottomInputView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        DivLinView divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView editText = new TextView(context);
        editText.setHint("说说你的看法...");
        editText.setTextColor(0xffB8B8B8);
        editText.setMaxLines(1);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(14);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setPadding(AndroidUtilities.dp(10),0,AndroidUtilities.dp(10),0);

        GradientDrawable gradientDrawable = new GradientDrawable();

        // Corner radius 20dp gives a pill shape at typical bar heights; the stroke is 1 px, not 1
        // dp, because setStroke takes pixels.
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(20));
        gradientDrawable.setStroke(1, 0xffE1E1E1);
        editText.setBackground(gradientDrawable);
        // Height 0 with weight 1.0 makes the text box fill all vertical space left after the
        // divider, inset 15 on the sides and 5 above and below.
        addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0F, 15, 5, 15, 5));
    }
}
