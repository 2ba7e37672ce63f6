/*
 * Shows one answer as a single block of styled text: a red label prefix followed by the answer
 * content in black. The text is built with SpanTextBuilder from the Context kept at construction.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AnswerList;
import www.yishanxiang.utils.SpanTextBuilder;

public class MyFeedBackHisSon extends LinearLayout {
    private Context activity;
    private TextView desc;
    public MyFeedBackHisSon(Context context) {
        super(context);
        activity = context;
        setOrientation(VERTICAL);
        desc = new TextView(context);
        desc.setTypeface(AppFonts.regular);
        desc.setTextSize(15);
        desc.setTextColor(0xff4e4e4e);
        addView(desc,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,0,15,0));
    }

    public void setData(AnswerList item) {
        // A null item leaves the current text in place, so a reused view keeps showing the last
        // answer bound to it.
        if(item != null) {
            desc.setText(SpanTextBuilder.getBuilder(activity,"示例课堂:").setForegroundColor(Color.RED)
                    .append(item.getContent()).setForegroundColor(Color.BLACK)
                    .create());
        }
    }
}
