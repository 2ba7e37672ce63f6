/*
 * Draws one selectable category tab, 74 tall, whose label comes from getBigVType(). setData styles
 * the tab from isSelect. A selected tab gets a white background, orange text and a flag image at
 * its left edge; an unselected tab gets a gray background and gray text.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AttentionsContentsRoot;

public class AttentionContentsItem extends FrameLayout {

    private TextView title;
    private ImageView flag;
    private FrameLayout frameLayout;

    public AttentionContentsItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 74f));

        // The flag starts hidden, so an unbound tab looks unselected.
        flag = new ImageView(context);
        flag.setVisibility(View.GONE);
        flag.setImageResource(R.mipmap.attention_contents_flag);
        frameLayout.addView(flag, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextSize(14);
        frameLayout.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setData(AttentionsContentsRoot attentionsContentsRoot) {
        title.setText(attentionsContentsRoot.getBigVType());
        // Both branches set the background, text color and flag visibility, so a rebound tab never
        // keeps the previous entry's selection style.
        if (attentionsContentsRoot.isSelect()) {
            flag.setVisibility(View.VISIBLE);
            frameLayout.setBackgroundColor(0xffffffff);
            title.setTextColor(0xffff8700);
        } else {
            frameLayout.setBackgroundColor(0xfff0f0f0);
            title.setTextColor(0xff888888);
            flag.setVisibility(View.GONE);
        }


    }
}
