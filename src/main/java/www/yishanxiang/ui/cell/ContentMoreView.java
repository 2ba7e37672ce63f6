/*
 * Renders a horizontal prompt: a short label between a left and a right icon, all centred
 * vertically. Only the label can change after construction, through setDescTv.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class ContentMoreView extends LinearLayout {

    private final TextView moreTv;

    public ContentMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView moreIcon1 = new ImageView(context);
        moreIcon1.setImageResource(R.mipmap.more_left_icon);
        addView(moreIcon1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        moreTv = new TextView(context);
        moreTv.setTextSize(12);
        moreTv.setText("点击展开全部");
        moreTv.setTextColor(0xffba9d64);
        // The 10 on each side keeps the label apart from both icons.
        addView(moreTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,10,0,10,0));

        ImageView moreIcon2 = new ImageView(context);
        moreIcon2.setImageResource(R.mipmap.more_right_icon);
        addView(moreIcon2,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

    }

    /**
     * Replaces the label text only; both icons keep their images.
     */
    public void setDescTv(String string){
        moreTv.setText(string);
    }
}
