/*
 * Builds a white list row for a spent-scholarship order and fills it from a ShipUse.ShipUseOrder.
 * initView stacks a title, a participant line and a purchase time in a left column. It puts the
 * amount over a fixed label in a right column. setData rewrites the four variable texts on each
 * call.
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
import www.yishanxiang.model.ShipUse;

public class ScholarShipUseItem extends LinearLayout {
    private Context context;
    /**
     * Assigned once in initView; setData rewrites all four.
     */
    private TextView title,cankeren,time,money;

    public ScholarShipUseItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(16),dp(16),dp(16),dp(16));
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT));

        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        addView(layout1,createLinear(0,WRAP_CONTENT,1f));

        title = new TextView(context);
        title.setTypeface(AppFonts.normalTypeface);
        title.setTextSize(15);
        title.setTextColor(Color.BLACK);
        layout1.addView(title,createLinear(WRAP_CONTENT,WRAP_CONTENT));

        cankeren = new TextView(context);
        // This initial purchase text is replaced by the participant label in setData.
        cankeren.setText("购买了xxx课程");
        cankeren.setTextSize(13);
        cankeren.setTextColor(0xFF4E4E4E);
        cankeren.setTypeface(AppFonts.normalTypeface);
        layout1.addView(cankeren,createLinear(WRAP_CONTENT,WRAP_CONTENT,0.0F,3.0F,0.0F,0.0F));

        time = new TextView(context);
        time.setText("购课时间：");
        time.setTextSize(14);
        time.setTextColor(0xFFB8B8B8);
        time.setTypeface(AppFonts.normalTypeface);
        layout1.addView(time,createLinear(WRAP_CONTENT,WRAP_CONTENT,0.0F,3.0F,0.0F,0.0F));

        LinearLayout layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setGravity(Gravity.CENTER);
        addView(layout3,createLinear(WRAP_CONTENT,WRAP_CONTENT));
        money = new TextView(context);
        // Starts at -0.00 until setData writes the order's paid amount.
        money.setText("-0.00");
        money.setTextSize(17);
        money.setTextColor(Color.BLACK);
        money.setTypeface(AppFonts.numberTypeface);
        layout3.addView(money,createLinear(WRAP_CONTENT,WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setText("奖学金");
        tv.setTextSize(13);
        tv.setTextColor(0xFFB8B8B8);
        layout3.addView(tv,createLinear(WRAP_CONTENT,WRAP_CONTENT));
    }

    public void setData(ShipUse.ShipUseOrder data){
        title.setText(data.getTitle());
        // Wraps the user name in the label and full-width brackets, e.g. a name A gives 参课人：【A】; a
        // null name shows as null between the brackets.
        cankeren.setText("参课人：【"+data.getUserName()+"】");
        time.setText("购课时间："+data.getOrderFinish());
        // The paid amount is shown as a deduction: 12.5 becomes -12.5, in whatever format
        // getPayMoney returns.
        money.setText("-"+ data.getPayMoney());
    }
}
