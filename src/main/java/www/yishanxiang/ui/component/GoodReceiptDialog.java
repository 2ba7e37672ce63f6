/*
 * A confirmation dialog for marking a good as received, whose content onCreateView assembles: a
 * title, a divider, and a row of two equal buttons split by a thin line. The back button dismisses
 * the dialog. The confirm button only calls SignClickListener.receipt and leaves the dialog open,
 * so closing it after confirmation is left to the listener or the caller.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

//确认收货弹窗
public class GoodReceiptDialog extends BaseDialog {

    /**
     * Public, so it can be set directly or through setOnSignClickListener; while it is null,
     * tapping confirm does nothing.
     */
    public SignClickListener signClickListener;
    public void setOnSignClickListener(SignClickListener click){
        this.signClickListener=click;
    }

    public GoodReceiptDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // This vertical card is the whole returned view; everything below stacks inside it, top to
        // bottom.
        LinearLayout chrysanthemum = new LinearLayout(context);
        chrysanthemum.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(chrysanthemum, AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), 0xffffffff);
        TextView title= new TextView(context);
        title.setText("确认已收该商品");
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextSize(18);
        title.setTextColor(0xff000000);
        chrysanthemum.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 35, 0, 0));
        //分割线
        DivLinView divLinView= new DivLinView(context);
        // A full-width divider 1 unit high, 35 below the title, separating the title from the
        // buttons.
        chrysanthemum.addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_HORIZONTAL, 0, 35, 0, 0));
        //底部按钮
        LinearLayout llUpgradeVip= new LinearLayout(context);
        llUpgradeVip.setOrientation(LinearLayout.HORIZONTAL);
        chrysanthemum.addView(llUpgradeVip, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        //左侧返回
        TextView exit= new TextView(context);
        exit.setTextColor(0xff4e4e4e);
        exit.setTextSize(17);
        exit.setText("返回");
        // The vertical padding, not a fixed height, sets how tall each button's tap area is.
        exit.setPadding(0,AndroidUtilities.dp(15),0,AndroidUtilities.dp(15));
        exit.setGravity(Gravity.CENTER);
        exit.setTypeface(AppFonts.defaultTypeface);
        // Both buttons have width 0 and weight 1, so they split the space left after the 1-pixel
        // line equally; e.g. a 301px row gives each button 150px.
        llUpgradeVip.addView(exit, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //分割线
        View line= new View(context);
        line.setBackgroundColor(0xffe3e3e5);
        // Plain ViewGroup.LayoutParams carry no weight, so the line keeps its fixed 1px width and
        // matches the row's height.
        llUpgradeVip.addView(line, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        //右侧确定
        TextView sure= new TextView(context);
        sure.setTextColor(0xffff0000);
        sure.setTextSize(17);
        sure.setPadding(0,AndroidUtilities.dp(15),0,AndroidUtilities.dp(15));
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setTypeface(AppFonts.defaultTypeface);
        llUpgradeVip.addView(sure, LayoutHelper.createLinear(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定收货
                if(signClickListener!=null)signClickListener.receipt();
            }
        });
        return chrysanthemum;
    }

    @Override
    protected void onDismissed() {

    }

    /**
     * The callback run by the confirm button.
     */
    public interface SignClickListener{
        void receipt();
    }
}
