/*
 * Search-result row for a matched question: a title of up to two lines and a one-line summary of
 * like and answer counts, both filled by setData.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MatchConsultant;
import www.yishanxiang.utils.AndroidUtilities;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class QuestSearchItem extends LinearLayout {
    private final TextView titleView;
    private final TextView descView;

    public QuestSearchItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff4e4e4e);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(13);
        descView.setTextColor(0xff8d8d8d);
        descView.setSingleLine(true);
        descView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        addView(descView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 0, 10, 0, 0));

    }

    public void setData(MatchConsultant consultant){
        if(consultant != null){
            // The highlighted content is parsed as HTML, so markup in it renders as styled text
            // rather than literal tags.
            titleView.setText(Html.fromHtml(consultant.getHighLighterLuceneContent()));
            // For example, likeNum 4 and answerNum 2 give "4点赞 · 2回答". A null consultant leaves
            // the previous text in place.
            descView.setText(consultant.getLikeNum()+"点赞 · "+consultant.getAnswerNum()+"回答");
        }
    }
}
