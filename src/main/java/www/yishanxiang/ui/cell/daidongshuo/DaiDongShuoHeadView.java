/*
 * Builds a white, padded header with a large title over a single grey line that shows how many
 * people have studied the item. The constructor lays out both text views once, and setData fills
 * them each time it is called. Neither view is cleared, so old text stays until the next call.
 */
package www.yishanxiang.ui.cell.daidongshuo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class DaiDongShuoHeadView extends LinearLayout {

    private TextView titleView = null;
    private TextView learnCountTv;

    public DaiDongShuoHeadView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));

        titleView=new TextView(context);
        titleView.setTextSize(20);
        // The title uses the app's shared title typeface, so it matches other headings.
        titleView.setTypeface(AppFonts.titleTypeface);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        learnCountTv=new TextView(context);
        learnCountTv.setTextSize(14);
        learnCountTv.setTextColor(0xffb3b3b3);
        // Kept to one line with an end ellipsis, so a long count string is cut off instead of
        // wrapping.
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        // The icon sits to the left of the count text, 2dp away from it.
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        addView(learnCountTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 10, 0, 0));
    }

    public void setData(String title, int learnCount){
        titleView.setText(title);
        // The count is shown as a plain integer with the suffix appended, so 1500 becomes
        // "1500人学过". Zero and negative values appear unchanged.
        learnCountTv.setText(learnCount+"人学过");
    }
}
