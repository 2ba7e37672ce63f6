/*
 * One selectable option row: a small round dot, the option text filling the middle, and a tick
 * image on the right. setOnSelect switches the dot colour, text colour and tick together, so the
 * three always agree after it runs.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class RefundDialogListItem extends LinearLayout {

    private final TextView tvCount;
    private final ImageView imSele;
    private final View view;

    public RefundDialogListItem(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(26), AndroidUtilities.dp(23), AndroidUtilities.dp(23), AndroidUtilities.dp(26));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        view = new View(context);
        // The starting dot colour is a lighter grey than the unselected colour set in setOnSelect.
        // A row shows this lighter dot only until setData or setOnSelect is first called.
        AndroidUtilities.setCornerBackground(view, 50, 50, 50, 50, 0xffb3b3b3);
        addView(view, LayoutHelper.createLinear(8, 8));

        tvCount = new TextView(context);
        tvCount.setText("不喜欢/不想要");
        tvCount.setTextSize(16);
        tvCount.setGravity(Gravity.LEFT);
        tvCount.setTextColor(0xff4e4e4e);
        addView(tvCount, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        imSele = new ImageView(context);
        addView(imSele, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * Sets the text and applies the selection state in one call, so a reused row never keeps the
     * previous option's highlight.
     */
    public void setData(String title, boolean state) {
        tvCount.setText(title);
        setOnSelect(state);
    }

    public void setOnSelect(boolean state) {
        AndroidUtilities.setCornerBackground(view, 50, 50, 50, 50, state ? 0xffff8700 : 0xff4e4e4e);
        tvCount.setTextColor(state ? 0xffff8700 : 0xff4e4e4e);
        if (state) {
            imSele.setImageResource(R.mipmap.tick);
        } else {
            // Clearing the drawable removes the tick; the wrap-content image view then has nothing
            // to measure and collapses to zero size.
            imSele.setImageDrawable(null);
        }
    }
}
