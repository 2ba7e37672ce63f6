/*
 * Shows one VIP plan option as a vertical card with the plan name, a per-month price line and the
 * total price after a ¥ sign. setData fills these from a MemberDetailsBean and then calls
 * setSelect, which swaps the card background between a bordered highlight and a plain grey fill.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.utils.AndroidUtilities;

public class VipOptionsItem extends LinearLayout{

    private TextView vipTitleTv;
    private Context context;
    private TextView monthTv;
    private TextView totalPriceTv;

    public VipOptionsItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Builds the card with sample name and price texts, which setData later replaces.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(AndroidUtilities.dp(16f),AndroidUtilities.dp(18f), AndroidUtilities.dp(16f), AndroidUtilities.dp(14f));

        vipTitleTv = ViewFactory.createTextView(context, 14f, 0xffc58d2b, AppFonts.regularTypeface);
        vipTitleTv.setText("1年VIP");
        addView(vipTitleTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        monthTv = ViewFactory.createTextView(context, 10f, 0xff999999, AppFonts.regularTypeface);
        monthTv.setText("每月仅需¥4.99");
        addView(monthTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0f,3f,0f,21f));

        LinearLayout linearLayout = ViewFactory.createLinearLayout(context,0);
        addView(linearLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        linearLayout.addView(ViewFactory.createNoSingleLineTextView(context, 17f, 0xffc58d2b, AppFonts.numberTypeface,"¥"));

        totalPriceTv = ViewFactory.createTextView(context, 24f, 0xffc58d2b, AppFonts.numberTypeface);
        totalPriceTv.setText("480");
        linearLayout.addView(totalPriceTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(OpenVIPDetailBean.MemberDetailsBean vipOption){
        vipTitleTv.setText(vipOption.getParamName());
        // Appending "" turns whatever getAndroidMoney returns into its string form for the
        // TextView.
        totalPriceTv.setText(vipOption.getAndroidMoney()+"");
        // The plan key sets how many months the total is spread over: 12 for A, 36 for B and 60
        // for C. For example, a total of 480 under member_price_B gives Math.round(480 / 36.0) =
        // round(13.33) = 13. Any other key keeps the month text already shown.
        if (vipOption.getParamKey().equals("member_price_A")){
            monthTv.setText("每月仅需¥"+Math.round(vipOption.getAndroidMoney()/12.0));
        }else if (vipOption.getParamKey().equals("member_price_B")){
            monthTv.setText("每月仅需¥"+Math.round(vipOption.getAndroidMoney()/36.0));
        }else if (vipOption.getParamKey().equals("member_price_C")){
            monthTv.setText("每月仅需¥"+Math.round(vipOption.getAndroidMoney()/60.0));
        }
        // The background follows the bean's isChoosed flag each time data is bound.
        setSelect(vipOption.isChoosed());
    }

    /**
     * Each call builds a new GradientDrawable: selected draws a 1 pixel light border around a pale
     * fill, unselected only a grey fill, and both use a corner radius of 5.
     */
    public void setSelect(boolean select) {
        if (select){
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(1,0xffffda9a);
            gd.setColor(0xfffffae9);
            gd.setCornerRadius(5);
            setBackground(gd);
        }else {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(0xfff6f6f6);
            gd.setCornerRadius(5);
            setBackground(gd);
        }
    }
}
