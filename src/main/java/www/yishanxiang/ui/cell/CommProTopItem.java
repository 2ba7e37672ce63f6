/*
 * Builds a vertical tile with a 27 by 27 icon centred above a medium-weight label. The constructor
 * sets a local drawable and fixed text, and setData then swaps both for the values of one
 * HelpTopTitle entry.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpTopTitle;

public class CommProTopItem extends LinearLayout {

    private final TextView textView;
    private final ImageView icon;

    public CommProTopItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.service_select);
        addView(icon, LayoutHelper.createLinear(27, 27, Gravity.CENTER_HORIZONTAL));

        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setText("下载更新");
        textView.setTypeface(AppFonts.medium);
        textView.setTextSize(14f);
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL, 0,10,0,0));
    }

    /**
     * Loads the entry's icon URL through the shared Glide request manager with dontAnimate, so the
     * new image appears without a crossfade, and shows the entry's title as the label.
     */
    public void setData(HelpTopTitle helpTopTitle,int postion, int nuu){
        ApplicationLoader.glideRequestManager.load(helpTopTitle.getIcoUrl()).dontAnimate().into(icon);
        textView.setText(helpTopTitle.getHelpTitle());
    }
}
