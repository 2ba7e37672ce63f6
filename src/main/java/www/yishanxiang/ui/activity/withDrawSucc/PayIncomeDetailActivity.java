/*
 * Builds, in code, a scrollable detail page for one consumption or income record. The page has a
 * success icon, an amount, a status line, and label/value rows for name, payment method, time and
 * order number, plus a participant row that starts hidden. createView lays out the views and reads
 * a Transfer from the bundle under the key "transfer". It then shows the loading page and asks a
 * WithDrawSuccPresenter for the record by kind type and cash record number. The presenter is given
 * this activity as its view, and setInfo fills the value fields. setInfo reads the type field that
 * createView stores before calling getData, so that assignment must stay ahead of the request.
 */
package www.yishanxiang.ui.activity.withDrawSucc;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.WithDrawSuccInfo;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.DivLinView;

/**
 * 消费收入成功页面
 */
public class PayIncomeDetailActivity extends BaseActivity implements WithDrawSuccView {
    /**
     * Created in createView with this activity as its view; it is what fetches the record.
     */
    private WithDrawSuccPresenter presenter;
    private TextView money;
    private TextView statusText;
    /**
     * Alias of this activity, used as the Context for every view built in createView.
     */
    private Context activity;
    private TextView tvfee;
    private TextView fee;
    private TextView payTypeLabel;
    private TextView payTypeText;
    private TextView time;
    /**
     * Kept as a field so setInfo can reach the row whose label orderNoLabel is renamed for type 3.
     */
    private FrameLayout orderRow;
    private TextView orderNoLabel;
    private TextView code;
    /**
     * Hidden when built; only setInfo with type 1 makes it visible.
     */
    private FrameLayout studyUserRow;
    private TextView studyUserText;
    /**
     * Record number taken from the Transfer and passed to the presenter with the type.
     */
    private String cashRecordNo;
    /**
     * Kind type from the Transfer: 1 selects the consumption layout, 3 the income layout, and any
     * other value gets the income titles but no field updates in setInfo.
     */
    private int type;

    /**
     * Returns the ScrollView as the page root; the value texts start empty and are filled later by
     * setInfo.
     */
    @Override
    public View createView() {
        activity=this;
        // The right-hand "完成" (Done) item only finishes this activity.
        actionBarView.setRightTitle("完成");
        actionBarView.getRightView().setTextColor(0xffff7000);
        actionBarView.getRightView().setTextSize(17);
        actionBarView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ScrollView scrollView=new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        // Despite its name this is the ScrollView's single child, because a ScrollView hosts only
        // one direct child; its grey background frames the white block below.
        LinearLayout scrollview=new LinearLayout(this);
        scrollView.addView(scrollview, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        scrollview.setBackgroundColor(0xfff0f0f0);
        scrollview.setOrientation(LinearLayout.VERTICAL);
        // White block holding every row. Each row is a FrameLayout with a grey label on the left
        // and a darker right-aligned value, followed by a 1-high DivLinView with the same 10/15/10
        // margins.
        LinearLayout main= new LinearLayout(activity);
        scrollview.addView(main, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        main.setBackgroundColor(0xffffffff);
        main.setOrientation(LinearLayout.VERTICAL);
        ImageView chenggong=new ImageView(activity);
        chenggong.setImageResource(R.mipmap.check_success);
        main.addView(chenggong,LayoutHelper.createLinear(34,34,Gravity.CENTER_HORIZONTAL,0,25,0,0));
        money=new TextView(activity);
        money.setTypeface(AppFonts.regular);
        money.setText("");
        money.setTextColor(0xff000000);
        money.setTextSize(30);
        main.addView(money,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,24,0,0));
        statusText=new TextView(activity);
        statusText.setTypeface(AppFonts.regular);
        statusText.setText("已支付成功");
        statusText.setTextColor(0xffb3b3b3);
        statusText.setTextSize(13);
        main.addView(statusText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,17,0,0));
        FrameLayout typeRow=new FrameLayout(activity);
        main.addView(typeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));
        tvfee=new TextView(activity);
        tvfee.setTypeface(AppFonts.regular);
        tvfee.setText("消费名称");
        tvfee.setTextColor(0xffb8b8b8);
        tvfee.setTextSize(15);
        typeRow.addView(tvfee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        fee=new TextView(activity);
        fee.setTypeface(AppFonts.regular);
        fee.setText("");
        fee.setTextColor(0xff4e4e4e);
        fee.setTextSize(14);
        typeRow.addView(fee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divLinView=new DivLinView(activity);
        main.addView(divLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        FrameLayout payTypeRow=new FrameLayout(activity);
        main.addView(payTypeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));
        payTypeLabel=new TextView(activity);
        payTypeLabel.setTypeface(AppFonts.regular);
        payTypeLabel.setText("支付方式");
        payTypeLabel.setTextColor(0xffb8b8b8);
        payTypeLabel.setTextSize(15);
        payTypeRow.addView(payTypeLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        payTypeText=new TextView(activity);
        payTypeText.setTypeface(AppFonts.regular);
        payTypeText.setText("");
        payTypeText.setTextColor(0xff4e4e4e);
        payTypeText.setTextSize(14);
        payTypeRow.addView(payTypeText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divpayTypeRow=new DivLinView(activity);
        main.addView(divpayTypeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        FrameLayout timeRow=new FrameLayout(activity);
        main.addView(timeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));
        TextView timeLabel=new TextView(activity);
        timeLabel.setTypeface(AppFonts.regular);
        timeLabel.setText("支付时间");
        timeLabel.setTextColor(0xffb8b8b8);
        timeLabel.setTextSize(15);
        timeRow.addView(timeLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        time=new TextView(activity);
        time.setTypeface(AppFonts.regular);
        time.setText("");
        time.setTextColor(0xff4e4e4e);
        time.setTextSize(14);
        timeRow.addView(time,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divtimeRow=new DivLinView(activity);
        main.addView(divtimeRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        orderRow=new FrameLayout(activity);
        main.addView(orderRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));
        orderNoLabel=new TextView(activity);
        orderNoLabel.setTypeface(AppFonts.regular);
        orderNoLabel.setText("交易编号");
        orderNoLabel.setTextColor(0xffb8b8b8);
        orderNoLabel.setTextSize(15);
        orderRow.addView(orderNoLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        code=new TextView(activity);
        code.setTypeface(AppFonts.regular);
        code.setText("");
        code.setTextColor(0xff4e4e4e);
        code.setTextSize(14);
        orderRow.addView(code,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        DivLinView divorderRow=new DivLinView(activity);
        main.addView(divorderRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
        // Added as GONE so an unanswered or non-consumption record shows no empty participant row.
        studyUserRow=new FrameLayout(activity);
        studyUserRow.setVisibility(View.GONE);
        main.addView(studyUserRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));
        TextView studyUser=new TextView(activity);
        studyUser.setTypeface(AppFonts.regular);
        studyUser.setText("参课人");
        studyUser.setTextColor(0xffb8b8b8);
        studyUser.setTextSize(15);
        studyUserRow.addView(studyUser,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        studyUserText=new TextView(activity);
        studyUserText.setTypeface(AppFonts.regular);
        studyUserText.setText("");
        studyUserText.setTextColor(0xff4e4e4e);
        studyUserText.setTextSize(14);
        // The left margin of 60 keeps a long right-aligned name from running over the "参课人" label.
        studyUserRow.addView(studyUserText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL,60,0,0,0));
        DivLinView divstudyUserRow=new DivLinView(activity);
        main.addView(divstudyUserRow,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10,15,10,0));
       // This activity is passed as the presenter's view.
       presenter=new WithDrawSuccPresenter(this,null);
       // With no bundle, no request is made and the page keeps its empty values and the initial
       // labels.
       Bundle bundle=getBundle();
        if (bundle!=null){
            // The cast assumes the "transfer" entry holds a Transfer. The kind type is stored
            // before getData so that setInfo can branch on it.
            Transfer transfer=(Transfer) bundle.getSerializable("transfer");
            cashRecordNo=transfer.getCashRecordNo();
            type=transfer.getKindType();
            // The loading page is shown before the request starts.
            showDefaultPager(DefaultPageView.DefaultType.LOADING,null);
            presenter.getData(type,cashRecordNo);
            // Only type 1 is treated as consumption. Every other type, for example 3, gets the
            // "收入记录" (income record) title and the "收入名称" (income name) label.
            if (type==1) {
                actionBarView.setTitleViewText("消费记录");
                tvfee.setText("消费名称");
            }else {
                actionBarView.setTitleViewText("收入记录");
                tvfee.setText("收入名称");
            }
        }
        return scrollView;
    }

    /**
     * Ignores its argument; in this class only setInfo writes record values to the views.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Ignores the error code, so a failed load leaves the page unchanged.
     */
    @Override
    public void onError(int error) {

    }

    /**
     * A null info is ignored. For type 1, every value is filled: for example, payMoney 12.5
     * becomes "¥12.5". The participant row is then shown with the study user name. For type 3, the
     * amount is hidden and two rows are reused. The payment row is relabeled "收入帐户" (income
     * account) and shows the user name, and the order row is relabeled "用户电话" (user phone) and
     * shows the phone. The status line repeats the type remark. For any other type, nothing
     * changes.
     */
    @Override
    public void setInfo(WithDrawSuccInfo withDrawSuccInfo) {
        if (withDrawSuccInfo!=null){
            if (type==1) {
                money.setText("¥"+withDrawSuccInfo.getPayMoney());
                statusText.setText(withDrawSuccInfo.getCostState());
                fee.setText(withDrawSuccInfo.getTypeRemark());
                payTypeText.setText(withDrawSuccInfo.getPayType());
                time.setText(withDrawSuccInfo.getCreateTime());
                code.setText(withDrawSuccInfo.getOrderOwnNo());
                studyUserRow.setVisibility(View.VISIBLE);
                studyUserText.setText(withDrawSuccInfo.getStudyUserName());
            }else if (type==3){
                // The amount view is set to GONE rather than cleared, so the success icon sits
                // directly above the status line.
                money.setVisibility(View.GONE);
                fee.setText(withDrawSuccInfo.getTypeRemark());
                time.setText(withDrawSuccInfo.getCreateTime());
                statusText.setText(withDrawSuccInfo.getTypeRemark());
                payTypeLabel.setText("收入帐户");
                payTypeText.setText(withDrawSuccInfo.getStudyUserName());
                orderNoLabel.setText("用户电话");
                code.setText(withDrawSuccInfo.getStudyUserTel());
                studyUserRow.setVisibility(View.GONE);
            }
        }
    }
}
