/*
 * Shows the receipt after a VIP membership payment: a success icon, the amount, and six label and
 * value rows filled from the order. createView builds the rows with empty values. It then reads a
 * Transfer from the bundle and asks VIPPresenter for that order by its number, and vipOrder writes
 * the reply into the views. Leaving through the Done button or through Back posts the
 * vipPaySuccess notification and then finishes. onError, vipError and setData do nothing, so a
 * failed lookup leaves the rows blank.
 */
package www.yishanxiang.ui.activity.vip;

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
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.component.DivLinView;

public class VipSuccessInfoActivity extends BaseActivity implements VIPView {
    /**
     * Same object as the activity, used as the context for every view built here.
     */
    private Context activity;
    private TextView money;
    private TextView fee;
    private TextView name;
    private TextView paymentMethod;
    private TextView time;
    private TextView expireDate;
    private TextView code;
    private TextView doneButton;
    private VIPPresenter presenter;
    /**
     * Order number taken from the bundle's Transfer; it stays 0 when there is no bundle, and then
     * no lookup is made.
     */
    private long orderNo;

    @Override
    public View createView() {
        activity = this;

        // Done button, placed in the right slot of the action bar; tapping it posts vipPaySuccess
        // and closes the screen.
        doneButton = new TextView(activity);
        doneButton.setText("完成");
        doneButton.setTextColor(0xffff8700);
        doneButton.setTextSize(15);
        doneButton.setTypeface(AppFonts.bodyFont);
        actionBarView.addRightContentView(doneButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // The scroll view is what createView returns; the column inside it scrolls vertically with
        // the scrollbar hidden.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout rootLin = new LinearLayout(this);
        scrollView.addView(rootLin, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The gray background shows below the white card that holds the receipt.
        rootLin.setBackgroundColor(0xfff0f0f0);
        rootLin.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout(activity);
        rootLin.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView successImg = new ImageView(activity);
        linearLayout.addView(successImg, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));
        // Fixed success icon; it is shown before the order data arrives and whatever the lookup
        // returns.
        successImg.setImageResource(R.mipmap.check_success);

        // Amount starts empty; vipOrder fills it either as points or as currency.
        money = new TextView(activity);
        money.setTypeface(AppFonts.bodyFont);
        money.setText("");
        money.setTextColor(Color.BLACK);
        money.setTextSize(30);
        linearLayout.addView(money, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 24, 0, 0));

        TextView paymentStatus = new TextView(activity);
        paymentStatus.setTypeface(AppFonts.bodyFont);
        // Fixed paid-status text; unlike the amount, it is never updated from the order.
        paymentStatus.setText("已支付成功");
        paymentStatus.setTextColor(0xffb3b3b3);
        paymentStatus.setTextSize(13);
        linearLayout.addView(paymentStatus, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 17, 0, 0));

        // Each row is a FrameLayout holding a gray title at the left and a darker value at the
        // right, both centered vertically, and it is followed by a height-1 DivLinView divider.
        FrameLayout consumeTitleFl = new FrameLayout(activity);
        linearLayout.addView(consumeTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView feeTitle = new TextView(activity);
        feeTitle.setTypeface(AppFonts.bodyFont);
        feeTitle.setText("消费名称");
        feeTitle.setTextColor(0xffb8b8b8);
        feeTitle.setTextSize(15);
        consumeTitleFl.addView(feeTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Value for the purchase name (消费名称), set from the order title.
        fee = new TextView(activity);
        fee.setTypeface(AppFonts.bodyFont);
        fee.setText("");
        fee.setTextColor(0xff4e4e4e);
        fee.setTextSize(14);
        consumeTitleFl.addView(fee, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));


        FrameLayout nameTitleFl = new FrameLayout(activity);
        linearLayout.addView(nameTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView nameTitle = new TextView(activity);
        nameTitle.setTypeface(AppFonts.bodyFont);
        nameTitle.setText("开通账户");
        nameTitle.setTextColor(0xffb8b8b8);
        nameTitle.setTextSize(15);
        nameTitleFl.addView(nameTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Account row (开通账户); vipOrder fills it with the user's phone number from the order.
        name = new TextView(activity);
        name.setTypeface(AppFonts.bodyFont);
        name.setText("");
        name.setTextColor(0xff4e4e4e);
        name.setTextSize(14);
        nameTitleFl.addView(name, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));


        FrameLayout payMethodTitleFl = new FrameLayout(activity);
        linearLayout.addView(payMethodTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView paymentMethodTitle = new TextView(activity);
        paymentMethodTitle.setTypeface(AppFonts.bodyFont);
        paymentMethodTitle.setText("支付方式");
        paymentMethodTitle.setTextColor(0xffb8b8b8);
        paymentMethodTitle.setTextSize(15);
        payMethodTitleFl.addView(paymentMethodTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Payment method row; the same pay-type text also decides how vipOrder formats the amount.
        paymentMethod = new TextView(activity);
        paymentMethod.setTypeface(AppFonts.bodyFont);
        paymentMethod.setText("");
        paymentMethod.setTextColor(0xff4e4e4e);
        paymentMethod.setTextSize(14);
        payMethodTitleFl.addView(paymentMethod, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));


        FrameLayout timeTitleFl = new FrameLayout(activity);
        linearLayout.addView(timeTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView timeTitle = new TextView(activity);
        timeTitle.setTypeface(AppFonts.bodyFont);
        timeTitle.setText("支付时间");
        timeTitle.setTextColor(0xffb8b8b8);
        timeTitle.setTextSize(15);
        timeTitleFl.addView(timeTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Payment time, shown exactly as the order string gives it, with no date formatting
        // applied here.
        time = new TextView(activity);
        time.setTypeface(AppFonts.bodyFont);
        time.setText("");
        time.setTextColor(0xff4e4e4e);
        time.setTextSize(14);
        timeTitleFl.addView(time, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));


        FrameLayout expireDateTitleFl = new FrameLayout(activity);
        linearLayout.addView(expireDateTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView expireDateTitle = new TextView(activity);
        expireDateTitle.setTypeface(AppFonts.bodyFont);
        expireDateTitle.setText("会员到期");
        expireDateTitle.setTextColor(0xffb8b8b8);
        expireDateTitle.setTextSize(15);
        expireDateTitleFl.addView(expireDateTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Membership end date, shown as returned by the order.
        expireDate = new TextView(activity);
        expireDate.setTypeface(AppFonts.bodyFont);
        expireDate.setText("");
        expireDate.setTextColor(0xff4e4e4e);
        expireDate.setTextSize(14);
        expireDateTitleFl.addView(expireDate, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));


        FrameLayout codeTitleFl = new FrameLayout(activity);
        linearLayout.addView(codeTitleFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        TextView codeTitle = new TextView(activity);
        codeTitle.setTypeface(AppFonts.bodyFont);
        codeTitle.setText("交易编号");
        codeTitle.setTextColor(0xffb8b8b8);
        codeTitle.setTextSize(15);
        codeTitleFl.addView(codeTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Transaction number row, filled from getOrderOwnNo rather than from the numeric orderNo
        // used for the lookup.
        code = new TextView(activity);
        code.setTypeface(AppFonts.bodyFont);
        code.setText("");
        code.setTextColor(0xff4e4e4e);
        code.setTextSize(14);
        codeTitleFl.addView(code, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        linearLayout.addView(new DivLinView(activity), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10f, 15f, 10f, 0f));

        // Must be created before the bundle block below, because the lookup calls it straight
        // away.
        presenter = new VIPPresenter(this, null);

        // Without a bundle no lookup runs, and every value stays empty.
        Bundle bundle = getBundle();
        if (bundle != null) {
            // The Transfer stored under the key transfer supplies the order number.
            Transfer transfer = (Transfer) bundle.getSerializable("transfer");
            orderNo = transfer.getOrderNo();
            // The reply arrives in vipOrder; a failure goes to vipError or onError, which leave
            // the rows untouched.
            presenter.vipOrderInfo(orderNo);
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification is posted before finish, so observers of vipPaySuccess hear of
                // it as this screen closes; onKeyDown does the same for Back.
                NotificationController.getInstance().postNotification(NotificationController.vipPaySuccess);
                finish();
            }
        });

        return scrollView;
    }


    @Override
    public void vipOrder(OrderInfo result) {
        // A null result changes nothing, and the rows keep their empty placeholders.
        if (result != null) {
            // A pay type whose label contains 积分 shows the amount cast to int with a points
            // suffix, so 120.0 becomes 120积分 and 9.9 becomes 9积分. Any other type shows the
            // currency sign before the raw value, for example ¥9.9.
            if (result.getViewPayType().contains("积分")) {
                money.setText((int) result.getOrderMoney() + "积分");
            } else {
                money.setText("\u00a5" + result.getOrderMoney());
            }
            // The remaining rows copy the order fields one to one, with no null checks or
            // formatting.
            fee.setText(result.getTitle());
            name.setText(result.getUserTel());
            paymentMethod.setText(result.getViewPayType());
            time.setText(result.getPayTime());
            expireDate.setText(result.getExpirationDate());
            code.setText(result.getOrderOwnNo());
        }
    }


    @Override
    public void onError(int state) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public String getActionBarTitle() {
        return "开通会员成功";
    }


    @Override
    public void vipError(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like Done: it posts vipPaySuccess and finishes, and super still receives
        // the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NotificationController.getInstance().postNotification(NotificationController.vipPaySuccess);
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
