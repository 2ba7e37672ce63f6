/*
 * Shows the outcome of a withdrawal request as a scrollable page. The top block holds the holder's
 * name with a bank logo, the amount and a status line. Below it are rows for fee, withdrawal
 * method, a status timeline, order number, creation time and an explanatory note. createView
 * builds every view, then reads a WithDrawRequest from the bundle under the key "info" and hands
 * it to bindData, which fills the views directly from that object. The Done item, the action bar
 * back and right items, and the hardware back key each start AccountActivity and finish this one,
 * so leaving by any of them lands on the account screen.
 */
package www.yishanxiang.ui.activity.withDrawSucc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.WithDrawRequest;
import www.yishanxiang.ui.activity.account.AccountActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.TimeLineStatus;

public class WithDrawSuccessActivity extends BaseActivity {
    private Context activity;
    /**
     * Hidden together with statusRow when the request carries no apply states.
     */
    private DivLinView statusDivider;
    private FrameLayout statusRow;
    /**
     * Receives the apply-state list in bindData; its place in the row is set by the margins in
     * createView.
     */
    private TimeLineStatus timeLineStatus;
    private TextView money;
    private TextView statusText;
    private TextView realNameText;
    /**
     * Starts with the check icon; showBankLogo replaces it only for a recognised bank short name.
     */
    private CircleImageView bankLogo;
    /**
     * bindData hides this row and feeDivider unconditionally, so they are visible only when no
     * bundle was supplied.
     */
    private FrameLayout feeRow;
    private DivLinView feeDivider;
    /**
     * Request read from the bundle under "info"; it is the only data source for this page.
     */
    private WithDrawRequest request;
    private TextView tvfee;
    private TextView fee;
    private TextView cashTypeLabel;
    private TextView cashTypeText;
    private TextView cashOrderNoText;
    private TextView time;
    private TextView explainLabel;
    private TextView explainText;

    /**
     * Fixed title "提现" (withdraw), used by the action bar in place of a per-request title.
     */
    @Override
    public String getActionBarTitle() {
        return "提现";
    }

    @Override
    public View createView() {
        activity=this;
        // "完成" (Done) goes to AccountActivity before finishing, not merely back to the previous
        // screen.
        actionBarView.setRightTitle("完成");
        actionBarView.getRightView().setTextColor(0xffff7000);
        actionBarView.getRightView().setTextSize(17);
        actionBarView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WithDrawSuccessActivity.this,AccountActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Back and right items repeat the Done navigation; a title click does nothing.
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                Intent intent=new Intent(WithDrawSuccessActivity.this,AccountActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                Intent intent=new Intent(WithDrawSuccessActivity.this,AccountActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The LinearLayout below is the ScrollView's single child; all rows are stacked in it.
        ScrollView scrollView=new ScrollView(activity);
        LinearLayout scrollview=new LinearLayout(this);
        scrollview.setBackgroundColor(0xffffffff);
        scrollview.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollview, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        LinearLayout main= new LinearLayout(activity);
        // The white top block sits 26 below the top. Only the name, logo, amount and status go
        // inside it, and the detail rows are added to the outer layout beneath it.
        scrollview.addView(main, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,26,0,0));
        main.setBackgroundColor(0xffffffff);
        main.setOrientation(LinearLayout.VERTICAL);
        // Centred horizontal pair: the name, then the 34-size logo with a 4 gap on its left.
        LinearLayout bank=new LinearLayout(activity);
        bank.setOrientation(LinearLayout.HORIZONTAL);
        main.addView(bank,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,0,0,0));
        realNameText=new TextView(activity);
        realNameText.setTypeface(AppFonts.regular);
        // Initial texts that bindData overwrites whenever a bundle is present.
        realNameText.setText("王某某");
        realNameText.setTextColor(0xff4e4e4e);
        realNameText.setTextSize(16);
        realNameText.setGravity(Gravity.CENTER_VERTICAL);
        bank.addView(realNameText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,0,0,0));
        bankLogo=new CircleImageView(activity);
        bankLogo.setImageResource(R.mipmap.check_success);
        bank.addView(bankLogo,LayoutHelper.createLinear(34,34,Gravity.CENTER_VERTICAL,4,0,0,0));
        money=new TextView(activity);
        // The amount uses AppFonts.amount, while every other text here uses AppFonts.regular.
        money.setTypeface(AppFonts.amount);
        money.setText("¥5000,00");
        money.setTextColor(0xff000000);
        money.setTextSize(30);
        main.addView(money,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,15,0,0));
        statusText=new TextView(activity);
        statusText.setTypeface(AppFonts.regular);
        statusText.setText("提现申请成功");
        statusText.setTextColor(0xffb8b8b8);
        statusText.setTextSize(14);
        main.addView(statusText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,12,0,0));
        feeRow=new FrameLayout(activity);
        scrollview.addView(feeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,30,10,0));
        tvfee=new TextView(activity);
        tvfee.setTypeface(AppFonts.regular);
        tvfee.setText("手续费");
        tvfee.setTextColor(0xffb8b8b8);
        tvfee.setTextSize(16);
        feeRow.addView(tvfee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        fee=new TextView(activity);
        fee.setTypeface(AppFonts.regular);
        fee.setText("0");
        fee.setTextColor(0xff4e4e4e);
        fee.setTextSize(15);
        feeRow.addView(fee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        feeDivider=new DivLinView(activity);
        scrollview.addView(feeDivider,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        // The value stays blank until bindData maps the cash type code to a method name.
        FrameLayout cashTypeRow=new FrameLayout(activity);
        scrollview.addView(cashTypeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,11,10,0));
        cashTypeLabel=new TextView(activity);
        cashTypeLabel.setTypeface(AppFonts.regular);
        cashTypeLabel.setText("提现方式");
        cashTypeLabel.setTextColor(0xffb8b8b8);
        cashTypeLabel.setTextSize(16);
        cashTypeRow.addView(cashTypeLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        cashTypeText=new TextView(activity);
        cashTypeText.setTypeface(AppFonts.regular);
        cashTypeText.setTextColor(0xff4e4e4e);
        cashTypeText.setTextSize(15);
        cashTypeRow.addView(cashTypeText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divLinView=new DivLinView(activity);
        scrollview.addView(divLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        // The label has no gravity, so it sits at the top left. The timeline is offset 119 to the
        // left so it starts clear of the label and can grow downward for several states.
        statusRow=new FrameLayout(activity);
        scrollview.addView(statusRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,14,10,0));
        TextView status=new TextView(activity);
        status.setTypeface(AppFonts.regular);
        status.setText("提现状态");
        status.setTextColor(0xffb8b8b8);
        status.setTextSize(15);
        statusRow.addView(status,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        timeLineStatus=new TimeLineStatus(activity);
        statusRow.addView(timeLineStatus,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,119,2,0,0));
        statusDivider=new DivLinView(activity);
        scrollview.addView(statusDivider,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        // Order number row, labelled "退款单号"; its value comes from the request's own cash number.
        FrameLayout cashOrderNo=new FrameLayout(activity);
        scrollview.addView(cashOrderNo,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,14,10,0));
        TextView cashOrderNoLabel=new TextView(activity);
        cashOrderNoLabel.setTypeface(AppFonts.regular);
        cashOrderNoLabel.setText("退款单号");
        cashOrderNoLabel.setTextColor(0xffb8b8b8);
        cashOrderNoLabel.setTextSize(16);
        cashOrderNo.addView(cashOrderNoLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        cashOrderNoText=new TextView(activity);
        cashOrderNoText.setTypeface(AppFonts.regular);
        cashOrderNoText.setTextColor(0xff4e4e4e);
        cashOrderNoText.setTextSize(15);
        cashOrderNo.addView(cashOrderNoText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divcashOrderNo=new DivLinView(activity);
        scrollview.addView(divcashOrderNo,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        FrameLayout timeRow=new FrameLayout(activity);
        scrollview.addView(timeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,14,10,0));
        TextView timeLabel=new TextView(activity);
        timeLabel.setTypeface(AppFonts.regular);
        timeLabel.setText("创建时间");
        timeLabel.setTextColor(0xffb8b8b8);
        timeLabel.setTextSize(16);
        timeRow.addView(timeLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        time=new TextView(activity);
        time.setTypeface(AppFonts.regular);
        time.setTextColor(0xff4e4e4e);
        time.setTextSize(15);
        timeRow.addView(time,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divtimeRow=new DivLinView(activity);
        scrollview.addView(divtimeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        // Note block: the text is set only when the request carries a non-empty explanation.
        explainLabel=new TextView(activity);
        explainLabel.setTypeface(AppFonts.regular);
        explainLabel.setText("到账申明");
        explainLabel.setTextColor(0xffb8b8b8);
        explainLabel.setTextSize(16);
        scrollview.addView(explainLabel,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,10,13,0,0));
        explainText=new TextView(activity);
        explainText.setTypeface(AppFonts.regular);
        explainText.setTextColor(0xff808080);
        // Adds 1 pixel of extra spacing and scales the line height by 1.2.
        explainText.setLineSpacing(1,1.2f);
        explainText.setTextSize(12);
        scrollview.addView(explainText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,10,13,0,0));
        // Without a bundle, nothing is bound and no loading page is shown, so the initial texts
        // remain.
        Bundle bundle=getBundle();
        if (bundle!=null){
            // The cast assumes the "info" entry holds a WithDrawRequest. bindData dereferences it,
            // so it must be non-null.
            request=(WithDrawRequest) bundle.getSerializable("info");
            showDefaultPager(DefaultPageView.DefaultType.LOADING,null);
            bindData(request);
        }
        return scrollView;
    }

    /**
     * Fills every row from the request in a single pass. The fee row is hidden first. The amount
     * is shown with a ¥ prefix, so a cash money of 100 appears as "¥100". getApplyState() must
     * return a non-null list, because its size is read without a check.
     */
    private void bindData(WithDrawRequest request) {
        feeRow.setVisibility(View.GONE);
        feeDivider.setVisibility(View.GONE);
        realNameText.setText(request.getRealName());
        showBankLogo(request);
        money.setText("¥"+request.getCashMoney());
        cashOrderNoText.setText(request.getCashOwnNo());
        // Codes 1 to 4 map to "余额" (balance), "微信", "支付宝" and "银行卡" (bank card). A code of 0, or
        // anything outside 1 to 4, leaves the method text blank.
        if (request.getCashType()!=0){
            if (request.getCashType()==1){
                cashTypeText.setText("余额");
            }else if (request.getCashType()==2){
                cashTypeText.setText("微信");
            }else if (request.getCashType()==3){
                cashTypeText.setText("支付宝");
            }else if (request.getCashType()==4){
                cashTypeText.setText("银行卡");
            }
        }
        time.setText(request.getCreateTime());
        // TextUtils.isEmpty is true for both null and "". In that case the note text stays empty;
        // otherwise the explanation is rendered as HTML markup.
        if (!TextUtils.isEmpty(request.getCashExplain())){
            explainText.setText(Html.fromHtml(request.getCashExplain()));
        }
        // An empty state list hides the status row and its divider instead of drawing an empty
        // timeline.
        if (request.getApplyState().size()==0){
            statusRow.setVisibility(View.GONE);
            statusDivider.setVisibility(View.GONE);
        }else {
            timeLineStatus.setdata(request.getApplyState());
        }
    }

    //绑定银行卡logo
    private void showBankLogo(WithDrawRequest request) {
        // Each short name is compared case-sensitively against five codes. A null or unlisted name
        // keeps the check icon set in createView.
        if (request.getShortName()!=null) {
            if (request.getShortName().equals("ICBC")) {
                bankLogo.setImageResource(R.mipmap.bank_gongshang);
            } else if (request.getShortName().equals("BOC")) {
                bankLogo.setImageResource(R.mipmap.bank_china);
            } else if (request.getShortName().equals("ABC")) {
                bankLogo.setImageResource(R.mipmap.bank_nongye);
            } else if (request.getShortName().equals("CBC")) {
                bankLogo.setImageResource(R.mipmap.bank_jianshe);
            } else if (request.getShortName().equals("CMB")) {
                bankLogo.setImageResource(R.mipmap.bank_zhaoshang);
            }
        }
    }

    /**
     * Empty because this page has no data to load; createView binds everything from the bundle.
     */
    @Override
    public void startInitData() {

    }

    /**
     * The back key opens AccountActivity and finishes this page, then still passes the event to
     * the superclass. Other keys go straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(WithDrawSuccessActivity.this,AccountActivity.class);
            startActivity(intent);
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
