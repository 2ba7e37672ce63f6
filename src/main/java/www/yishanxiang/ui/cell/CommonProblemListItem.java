/*
 * Lays out one help-question row: a medium-weight title in a horizontal row, above a grey
 * description clipped to two lines with a trailing ellipsis. The constructor fills both with fixed
 * text, and setData replaces that with a HelpTitleList entry's title and content.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpTitleList;

public class CommonProblemListItem extends LinearLayout {

    private ImageView icon;
    private TextView title, desc;

    public CommonProblemListItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Gives the row full width and wrapped height as default params, which apply when it is
        // added to a parent without params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 0,15,0 ,0));

        title = new TextView(context);
        title.setText("我的订单去哪里查询啊");
        title.setTypeface(AppFonts.medium);
        title.setTextSize(15f);
        title.setTextColor(0xff000000);
        linearLayout.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        desc = new TextView(context);
        desc.setTextColor(0xff8d8d8d);
        desc.setText("首先打开苏宁易购app，如下图所示。等待系统跳转到首页页面。进入首页页面后，如下图所示，我们需要点击...");
        desc.setTextSize(15f);
        // Long content is cut after two lines and ends in an ellipsis, so every row keeps a
        // bounded height.
        desc.setMaxLines(2);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setTypeface(AppFonts.regular);
        addView(desc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 15, 15));
    }

    public void setData(HelpTitleList list, int postion, int num){
        title.setText(list.getHelpTitle());
        desc.setText(list.getHelpContent());
    }
}
