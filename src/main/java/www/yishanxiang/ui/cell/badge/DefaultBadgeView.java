/*
 * Builds a fixed empty-state column: the badge_head icon above one line of text. It has no data
 * method, so everything it shows is set once in the constructor.
 */
package www.yishanxiang.ui.cell.badge;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class DefaultBadgeView extends LinearLayout {

    public DefaultBadgeView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.mipmap.badge_head);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        // CENTER scale type draws the icon unscaled inside a slot 150 tall and only as wide as its
        // content.
        addView(iconView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,150,Gravity.CENTER_HORIZONTAL));

        TextView textView = new TextView(context);
        textView.setText("暂未获得任何徽章");
        textView.setTextColor(0xfff3e1c9);
        textView.setTextSize(15);
        addView(textView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));

    }

}
