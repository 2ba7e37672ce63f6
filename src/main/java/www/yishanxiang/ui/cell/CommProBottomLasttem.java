/*
 * Shows one help question as a white, full-width row of grey text with 15dp padding, filled from a
 * HelpTitleList by setData.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpTitleList;

public class CommProBottomLasttem extends LinearLayout {
    private final TextView desc;

    public CommProBottomLasttem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        desc = new TextView(context);
        desc.setText("如何查看开通会员到期日期？");
        desc.setTypeface(AppFonts.regular);
        desc.setTextSize(14);
        desc.setTextColor(0xFF6E6E6E);
        addView(desc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,15, 15, 15, 15));
    }

    /**
     * Only the help title is shown; the row keeps no other data from the element.
     */
    public void setData(HelpTitleList element, int height, int position) {
        desc.setText(element.getHelpTitle());
    }
}
