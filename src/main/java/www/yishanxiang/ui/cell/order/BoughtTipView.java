/*
 * Builds a white card with a fixed "购课须知" heading, a divider and a grey body text view;
 * setBuyTipDesc fills the body by parsing its string as HTML.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Rounded white card titled "购课须知", with a divider under the title and the purchase notes below
 * it.
 */
public class BoughtTipView extends LinearLayout {
    /**
     * Body text view; only setBuyTipDesc ever sets its text.
     */
    private final TextView content;

    public BoughtTipView(Context mContext) {
        super(mContext);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3,
                Color.WHITE);
        TextView title = new TextView(mContext);
        title.setTextSize(15);
        title.setTextColor(Color.BLACK);
        title.setText("购课须知");
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, 10, 15, 10, 15));
        addView(new DivLinView(mContext), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT));
        content = new TextView(mContext);
        content.setTextSize(13);
        content.setTextColor(0xff979797);
        content.setLineSpacing(0, 1.2f);
        addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, 10, 15, 10, 15));
    }

    /**
     * Empty or null input is ignored, so the body keeps whatever it showed before, which is blank
     * on a fresh view. Non-empty input goes through Html.fromHtml, so any tags in it are rendered
     * as styling instead of being shown as literal text.
     */
    public void setBuyTipDesc(String buyHintInfo) {
        if (!TextUtils.isEmpty(buyHintInfo)) {
            content.setText(Html.fromHtml(buyHintInfo));
        }
    }
}
