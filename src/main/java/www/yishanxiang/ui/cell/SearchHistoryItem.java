/*
 * Builds one row of the search history list: a divider on top, then a single-line text with a
 * history icon on its left, and setData puts an entry's search text into it.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.SearchhHistory;
import www.yishanxiang.ui.component.DivLinView;

public class SearchHistoryItem extends LinearLayout {
    private final TextView textView;

    public SearchHistoryItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT));
        // The background is set on the whole row, so it spans the divider and the text together.
        setBackgroundDrawable(AppFonts.createSelectorRectDrawable());
        DivLinView divLinView = new DivLinView(context);
        addView(divLinView,createLinear(MATCH_PARENT,WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xFF4B4B4B);
        textView.setTypeface(AppFonts.normalTypeface);
        textView.setSingleLine(true);
        // Long queries are cut to one line with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("直播进不去怎么办");
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_history_record, 0, 0,0);
        textView.setCompoundDrawablePadding(dp(5));
        textView.setGravity(Gravity.CENTER);
        addView(textView,createLinear(WRAP_CONTENT,WRAP_CONTENT,30.0F,12.0F,15.0F,12.0F));
    }

    public void setData(SearchhHistory entity){
        // A null entry is ignored, so the row keeps the text it showed before.
        if(entity != null){
            textView.setText(entity.getSearchContent());
        }
    }
}
