/*
 * Shows a payment result as a centered vertical stack: a success icon, a large amount line and a
 * gray status line. The amount, points and title setters all write the same TextView, so whichever
 * is called last wins. The status line keeps its default success text until setPaySuccessTips
 * replaces it.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;

public class OrderInfoHeader extends LinearLayout {

    private ImageView img;
    private TextView money;
    private TextView status;

    public OrderInfoHeader(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
              setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        img = new ImageView(context);
        img.setImageResource(R.mipmap.check_success);
        addView(img, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        money = new TextView(context);
        money.setTextSize(30);
        money.setTextColor(0xff000000);
        money.setTypeface(AppFonts.boldTypeface);
        addView(money,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,13,0,0));

        status = new TextView(context);
        status.setTypeface(AppFonts.regularTypeface);
        status.setTextColor(0xffb3b3b3);
        status.setTextSize(13);
        status.setText("已支付成功");
        addView(status,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,13,0,0));
    }
    public void setPaySuccessTips(String msg){
        status.setText(msg);
    }
    public void setPayMoney(double mon){
        // Uses the double's default string form, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0.
        money.setText("¥"+mon);
    }
    public void setPayPiont(double mon){
        // The cast truncates toward zero, so 99.9 shows as 99积分.
        money.setText((int)mon+"积分");
    }
    public void setTitleText(String title){
        money.setText(title);
    }
}
