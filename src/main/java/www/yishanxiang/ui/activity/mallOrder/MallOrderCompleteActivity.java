/*
 * Shows the result of a finished order: a success icon, the paid amount, a waiting hint, four
 * label-and-value rows and three help links to customer service, feedback and a FAQ web page.
 * createView builds the whole layout, reads the Transfer object from the bundle, stores its order
 * number and pay type, and asks MallOrderConPresenter for the order details. When they arrive,
 * orderInfoSucc fills the amount and the rows; of the presenter callbacks overridden here, it is
 * the only one that does anything. Both the hardware back key and the action bar back button clear
 * the task, open the order manager and close this screen.
 */
package www.yishanxiang.ui.activity.mallOrder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MallOrderComplete;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.ShoppingCartList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.activity.customerservice.CustomerserviceActivity;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.DivLinView;

public class MallOrderCompleteActivity extends BaseActivity implements MallOrderConView {

    /**
     * The four value rows are created in createView and filled in only by orderInfoSucc.
     */
    private InfoRow productNameRow,payTypeRow,payTimeRow,payNoRow;
    private TextView money;
    private MallOrderConPresenter presenter;
    /**
     * Both are copied from the bundle's Transfer in createView; payType then decides how
     * orderInfoSucc formats the amount.
     */
    private long orderNo;
    private int payType;

    @Override
    public String getActionBarTitle() {
        return "完成订单";
    }
    /**
     * Set to this activity at the start of createView; InfoRow builds its child views from this
     * field, so no InfoRow may be created before createView has run.
     */
    private Context activity;


    /**
     * The customer service row opens the customer service screen with no arguments.
     */
    private View.OnClickListener serviceClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //联系客服
            startPage(new CustomerserviceActivity());
        }
    };

    /**
     * The feedback row only shows an alert asking the user to wait, and its button closes that
     * alert.
     */
    private View.OnClickListener feedbackClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //意见反馈
            showAlterDialog("请耐心等待", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    dismissAlterDialog();
                }
            });
        }
    };

    /**
     * The FAQ row opens WebActivity with a fixed help page address passed under the url key.
     */
    private View.OnClickListener faqClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //常见问题
            Bundle args=new Bundle();
            args.putString("url", "http://app.example/apihtm/help.php");
            startPage(new WebActivity(), args);
        }
    };

    /**
     * Builds the screen inside a ScrollView so the rows can scroll on short displays, then starts
     * the order details request before returning the root view.
     */
    @Override
    public View createView() {
        activity=this;
        ScrollView scrollView
                =new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout linearLayout = new LinearLayout(this);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout1 = new LinearLayout(activity);
        linearLayout.addView(linearLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout1.setBackgroundColor(Color.WHITE);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        ImageView image = new ImageView(activity);
        image.setImageResource(R.mipmap.check_success);
        // The image is centred horizontally in the vertical column, like the amount and hint text
        // below.
        linearLayout1.addView(image, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,25,0,0));

        // The amount text starts empty and is set later by orderInfoSucc, whose format depends on
        // payType.
        money = new TextView(activity);
        money.setTypeface(AppFonts.textTypeface);
        money.setTextColor(0xff000000);
        money.setTextSize(30);
        linearLayout1.addView(money, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,24,0,0));

        TextView textView = new TextView(activity);
        textView.setTypeface(AppFonts.textTypeface);
        textView.setText("请等待收货");
        textView.setTextColor(0xffb3b3b3);
        textView.setTextSize(13);
        linearLayout1.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,17,0,0));

        // Each InfoRow shows a fixed label on the left, its value on the right and a divider
        // below; the first row has a larger top margin to separate it from the header block.
        productNameRow=new InfoRow(activity,"商品名称");
        linearLayout.addView(productNameRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,35,10,0));
        payTypeRow=new InfoRow(activity,"支付方式");
        linearLayout.addView(payTypeRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,0));
        payTimeRow=new InfoRow(activity,"支付时间");
        linearLayout.addView(payTimeRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,0));
        payNoRow=new InfoRow(activity,"支付编号");
        linearLayout.addView(payNoRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,0));



        // Separate white container for the three help rows, placed below the order details.
        LinearLayout list = new LinearLayout(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(list, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0.0F,12.0F,0.0F,0.0F));


        // The whole row, not only its text, is clickable because the listener is on the
        // FrameLayout that holds both the label and the arrow.
        FrameLayout fram = new FrameLayout(activity);
        fram.setOnClickListener(serviceClickListener);
        list.addView(fram,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,0));

        TextView textView1 = new TextView(activity);
        textView1.setTypeface(AppFonts.textTypeface);
        textView1.setText("在线客服");
        textView1.setTextColor(0xffb8b8b8);
        textView1.setTextSize(15);
        fram.addView(textView1, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.arrow_go);
        fram.addView(imageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.RIGHT| Gravity.CENTER_VERTICAL));

        // One-pixel divider between the help rows, inset on both sides.
        list.addView(new DivLinView(activity),LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1,10.0F,15.0F,10.0F,0.0F));




        FrameLayout feedbackRow = new FrameLayout(activity);
        feedbackRow.setOnClickListener(feedbackClickListener);
        list.addView(feedbackRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,0));

        TextView textView2 = new TextView(activity);
        textView2.setTypeface(AppFonts.textTypeface);
        textView2.setText("意见反馈");
        textView2.setTextColor(0xffb8b8b8);
        textView2.setTextSize(15);
        feedbackRow.addView(textView2, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        ImageView imageView2 = new ImageView(activity);
        imageView2.setImageResource(R.mipmap.arrow_go);
        feedbackRow.addView(imageView2, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.RIGHT| Gravity.CENTER_VERTICAL));

        list.addView(new DivLinView(activity),LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1,10.0F,15.0F,10.0F,0.0F));



        FrameLayout faqRow = new FrameLayout(activity);
        faqRow.setOnClickListener(faqClickListener);
        // The last help row carries a bottom margin, so the scroll content ends with space below
        // it.
        list.addView(faqRow,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,15,35));

        TextView textView3 = new TextView(activity);
        textView3.setTypeface(AppFonts.textTypeface);
        textView3.setText("常见问题");
        textView3.setTextColor(0xffb8b8b8);
        textView3.setTextSize(15);
        faqRow.addView(textView3, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        ImageView imageView3 = new ImageView(activity);
        imageView3.setImageResource(R.mipmap.arrow_go);
        faqRow.addView(imageView3, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.RIGHT| Gravity.CENTER_VERTICAL));


        // The presenter must exist before the request below, and the bundle must hold a
        // Serializable under the transfer key for the order to be loaded.
        presenter = new MallOrderConPresenter(this, null);
        Transfer transfer = (Transfer) getBundle().getSerializable("transfer");
        // With no Transfer the request is never sent and orderNo and payType stay 0, so the amount
        // and all four rows stay blank.
        if (transfer!=null){
            orderNo = transfer.getOrderNo();
            presenter.vipOrderInfo(orderNo);
            payType = transfer.getPayType();
        }
        return scrollView;
    }

    /**
     * These presenter callbacks are left empty on this screen; failures here give the user no
     * message and leave the fields blank.
     */
    @Override
    public void setData(Object data) {
    }

    @Override
    public void goods(ShoppingCartList data) {

    }


    @Override
    public void orderSucc(MallOrderComplete data) {

    }

    @Override
    public void orderFailed(int errorCode) {

    }

    /**
     * Fills the amount and the four rows from the returned OrderInfo; a null result leaves
     * everything as it was.
     */
    @Override
    public void orderInfoSucc(OrderInfo data) {
        if (data!=null){
            productNameRow.setInfo(data.getTitle());
            // For pay type 7 the amount is cut to a whole number with the points label appended
            // and the pay type row gets a fixed text, so 120.5 becomes 120 followed by that label;
            // any other type shows 120.5 after a yuan sign together with the server's own pay type
            // text.
            if (payType==7){
                money.setText(((int) data.getOrderMoney())+"积分");
                payTypeRow.setInfo("积分支付");
            }else{
                money.setText("¥" + data.getOrderMoney());
                payTypeRow.setInfo(data.getViewPayType());
            }
            payTimeRow.setInfo(data.getPayTime());
            payNoRow.setInfo(data.getOrderOwnNo());
        }
    }

    @Override
    public void orderInfoError(int errorCode) {

    }

    @Override
    public void onError(int code) {

    }

    /**
     * Label-and-value row used for the order details; setInfo changes only the value text.
     */
    class InfoRow extends LinearLayout{
        private TextView info;
        public InfoRow(Context context,String label) {
            super(context);
            setOrientation(VERTICAL);
            // Child views are built from the outer activity field, not from the context passed in,
            // which is why createView sets that field first.
            FrameLayout frameLayout = new FrameLayout(activity);
            addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

            TextView textView = new TextView(activity);
            textView.setTypeface(AppFonts.textTypeface);
            textView.setText(label);
            textView.setTextColor(0xff4e4e4e);
            textView.setTextSize(15);
            frameLayout.addView(textView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


            info = new TextView(activity);
            info.setTypeface(AppFonts.textTypeface);
            info.setText("");
            info.setTextColor(0xffb3b3b3);
            info.setTextSize(14);
            // The value sits at the right edge, and the 100 offset given to createFrame keeps long
            // values clear of the label on the left.
            frameLayout.addView(info, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT| Gravity.CENTER_VERTICAL,100.0F,0.0F,0.0F,0.0F));
            // Each row ends with its own one-pixel divider, 15 below the label line.
            addView(new DivLinView(activity),LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1,0.0F,15.0F,0.0F,0.0F));

            // The action bar back button is wired here, so it is set again for each row built;
            // tapping it clears the task, opens the order manager and finishes, the same as the
            // hardware back key.
            actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
                @Override
                public void onBackClick() {
                    clearTask();
                    startPage(new OrderManagerActivity());
                    finish();
                }

                @Override
                public void onRightClick() {

                }

                @Override
                public void onTitleClick() {

                }
            });
        }

        /**
         * Replaces only the value text on the right; the label set in the constructor never
         * changes.
         */
        public void setInfo(String str){
            info.setText(str);
        }

    }


    /**
     * The back key does not return to the previous screen: the task is cleared and the order
     * manager started before this activity finishes. Other keys go straight to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            clearTask();
            startPage(new OrderManagerActivity());
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
