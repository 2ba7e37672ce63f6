/*
 * Builds a white list row for a scholarship award entry and fills it from a
 * ShipHave.HaveAwardItem. initView builds a left column and a right column. The left column holds
 * the name and phone side by side, then the purchase line and the purchase time. The right column
 * holds the amount over a fixed label. setData overwrites the five variable text views in one
 * pass, so the same row can be rebound to any item.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.ShipHave;

public class ScholarShipItem extends LinearLayout {
    private Context context;
    /**
     * Filled by initView from the constructor; setData writes each of them on every call.
     */
    private TextView name,phone,buyClass,time,money;

    public ScholarShipItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(16),dp(16),dp(16),dp(16));
        // Sets the row's own layout params to full width and wrap height; a parent that adds the
        // row with other params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT));

        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        addView(layout1,createLinear(0,WRAP_CONTENT,1f));

        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_VERTICAL);
        layout1.addView(layout2,createLinear(WRAP_CONTENT,WRAP_CONTENT));

        name = new TextView(context);
        name.setText("王明明");
        name.setTypeface(AppFonts.normalTypeface);
        name.setTextSize(15);
        name.setTextColor(Color.BLACK);
        layout2.addView(name,createLinear(WRAP_CONTENT,WRAP_CONTENT));

        phone = new TextView(context);
        phone.setText("15555555555");
        phone.setTextSize(14);
        phone.setTextColor(Color.BLACK);
        layout2.addView(phone,createLinear(WRAP_CONTENT,WRAP_CONTENT,8.0F,0.0F,0.0F,0.0F));

        buyClass = new TextView(context);
        buyClass.setText("购买了xxx课程");
        buyClass.setTextSize(13);
        buyClass.setTextColor(0xFF4E4E4E);
        buyClass.setTypeface(AppFonts.normalTypeface);
        layout1.addView(buyClass,createLinear(WRAP_CONTENT,WRAP_CONTENT,0.0F,3.0F,0.0F,0.0F));

        time = new TextView(context);
        time.setText("购买时间：");
        time.setTextSize(14);
        time.setTextColor(0xFFB8B8B8);
        time.setTypeface(AppFonts.normalTypeface);
        layout1.addView(time,createLinear(WRAP_CONTENT,WRAP_CONTENT,0.0F,3.0F,0.0F,0.0F));

        LinearLayout layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setGravity(Gravity.CENTER);
        addView(layout3,createLinear(WRAP_CONTENT,WRAP_CONTENT));
        money = new TextView(context);
        money.setText("+2000");
        money.setTextSize(17);
        money.setTextColor(Color.BLACK);
        // The amount uses the number typeface, apart from the normal typeface of the texts in the
        // left column.
        money.setTypeface(AppFonts.numberTypeface);
        layout3.addView(money,createLinear(WRAP_CONTENT,WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setText("奖学金");
        tv.setTextSize(13);
        tv.setTextColor(0xFFB8B8B8);
        layout3.addView(tv,createLinear(WRAP_CONTENT,WRAP_CONTENT));
    }

    public void setData(ShipHave.HaveAwardItem item){
        name.setText(item.getUserName());
        phone.setText(item.getAccountTel());
        // Concatenating with an empty string turns a null title into the word null instead of an
        // empty view, unlike the plain setText calls above.
        buyClass.setText(""+item.getTitle());
        time.setText("购买时间："+item.getOrderFinish());
        // The amount gets a leading plus, e.g. 2000 becomes +2000; a null amount would read +null.
        money.setText("+"+ item.getOrderMoney());
    }
}
