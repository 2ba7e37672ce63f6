/*
 * Builds a scrolling detail page for one withdrawal or refund record in code, then fills it from a
 * WithDrawSuccPresenter. createView lays out every row with initial text and reads a serialized
 * Transfer from the launch bundle. It shows a loading page and asks the presenter for data, keyed
 * by the record's kind type and cash record number. The presenter answers through setInfo, which
 * uses the stored type to pick the rows to hide and the WithDrawSuccInfo getters that fill them.
 * Kind 2 is titled as a withdrawal record and kind 4 as a refund record, so type must be set
 * before the reply arrives.
 */
package www.yishanxiang.ui.activity.withDrawSucc;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.WithDrawSuccInfo;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.TimeLineStatus;

/**
 * Acts as the WithDrawSuccView for its presenter, so content only arrives through the setInfo
 * callback.
 */
public class WithRefundActivity extends BaseActivity implements  WithDrawSuccView {
    private WithDrawSuccPresenter presenter;
    private FrameLayout statusLayout;
    private TextView typeText;
    private TextView time;
    private CircleImageView bankIcon;
    private TextView money;
    private TextView statusText;
    private TextView orderNoText;
    private TextView explainText;
    private TextView explainLabel;
    private DivLinView feeDivider;
    private TextView feeLabel;
    private TextView nameText;
    private TextView methodLabel;
    private FrameLayout feeLayout;
    private TextView feeText;
    private DivLinView applyStateDivider;
    /**
     * Taken from the bundle's Transfer and passed to the presenter as the record key.
     */
    private String cashRecordNo;
    /**
     * Kind type from the Transfer; createView uses it to pick the title and setInfo uses it to
     * pick the layout branch, so it must be assigned before the presenter replies.
     */
    private int type;
    private TimeLineStatus timeLine;
    private DivLinView divider;
    /**
     * Holds this activity as the Context that every view below is built with.
     */
    private Context activity;
    @Override
    public View createView() {
        // Assigned first because every constructor below receives activity; without it each view
        // would get a null context.
        activity=this;
        actionBarView.setRightTitle("完成");
        actionBarView.getRightView().setTextColor(0XffFF7000);
        actionBarView.getRightView().setTextSize(17);
        // The right-hand action bar title ("完成") only closes the page and sends no data back.
        actionBarView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // A ScrollView takes a single child, so all rows are stacked inside one vertical white
        // LinearLayout that scrolls as a whole.
        ScrollView scrollView=new ScrollView(activity);
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setBackgroundColor(0xffffffff);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        // The header block centres the name-and-icon row, the large amount and the status line,
        // with 26 of top margin.
        LinearLayout line0=new LinearLayout(activity);
        linearLayout.addView(line0,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,26f,0f,0f));
        line0.setBackgroundColor(0xffffffff);
        line0.setOrientation(LinearLayout.VERTICAL);

        LinearLayout line1=new LinearLayout(activity);
        line1.setOrientation(LinearLayout.HORIZONTAL);
        line0.addView(line1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0, 0, 0, 0));
        nameText=new TextView(activity);
        nameText.setTypeface(AppFonts.typefaceRegular);
        nameText.setText("王某某");
        nameText.setTextColor(0xff4e4e4e);
        nameText.setTextSize(16);
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        line1.addView(nameText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,0, 0, 0, 0));
        // Starts with the success check image; setBankIcon replaces it only when the record's
        // short bank code is recognised.
        bankIcon=new CircleImageView(activity);
        bankIcon.setImageResource(R.mipmap.check_success);
        line1.addView(bankIcon,LayoutHelper.createLinear(34,34,Gravity.CENTER_VERTICAL,4,0,0,0));
        money=new TextView(activity);
        money.setTypeface(AppFonts.typefaceBold);
        money.setText("¥5000,00");
        money.setTextColor(0xff000000);
        money.setTextSize(30);
        line0.addView(money,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0, 15, 0, 0));
        statusText=new TextView(activity);
        statusText.setTypeface(AppFonts.typefaceRegular);
        statusText.setText("提现申请成功");
        statusText.setTextColor(0xffb8b8b8);
        statusText.setTextSize(14);
        line0.addView(statusText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0, 12, 0, 0));

        // The fee row puts its label on the left and its value on the right. Kind 2 hides it
        // together with feeDivider, and kind 4 relabels it to show the refund name.
        feeLayout=new FrameLayout(activity);
        linearLayout.addView(feeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,10, 30, 10, 0));
        feeLabel =new TextView(activity);
        feeLabel.setTypeface(AppFonts.typefaceRegular);
        feeLabel.setText("手续费");
        feeLabel.setTextColor(0xffb8b8b8);
        feeLabel.setTextSize(16);
        feeLayout.addView(feeLabel, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        feeText=new TextView(activity);
        feeText.setTypeface(AppFonts.typefaceRegular);
        feeText.setText("0");
        feeText.setTextColor(0xff4e4e4e);
        feeText.setTextSize(15);
        feeLayout.addView(feeText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        feeDivider =new DivLinView(activity);
        linearLayout.addView(feeDivider,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10f,15f,10f,0f));

        // The method row's right-hand typeText starts empty. It is filled from the numeric cash
        // type for kind 2, or from the recharge remark for kind 4.
        FrameLayout method=new FrameLayout(activity);
        linearLayout.addView(method,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,10, 11, 10, 0));
        methodLabel=new TextView(activity);
        methodLabel.setTypeface(AppFonts.typefaceRegular);
        methodLabel.setText("提现方式");
        methodLabel.setTextColor(0xffb8b8b8);
        methodLabel.setTextSize(16);
        method.addView(methodLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        typeText=new TextView(activity);
        typeText.setTypeface(AppFonts.typefaceRegular);
        typeText.setTextColor(0xff4e4e4e);
        typeText.setTextSize(15);
        method.addView(typeText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));

        divider=new DivLinView(activity);
        linearLayout.addView(divider,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10f,15f,10f,0f));

        // The status row puts its label at the top left and offsets the timeline 119 to the right,
        // so the steps line up beside the label. Kind 2 hides the row and applyStateDivider when
        // the apply-state list is empty.
        statusLayout=new FrameLayout(activity);
        linearLayout.addView(statusLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,10, 14, 10, 0));
        TextView line=new TextView(activity);
        line.setTypeface(AppFonts.typefaceRegular);
        line.setText("退款状态");
        line.setTextColor(0xffb8b8b8);
        line.setTextSize(15);
        statusLayout.addView(line,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        timeLine=new TimeLineStatus(activity);
        statusLayout.addView(timeLine,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,119f,2f,0f,0f));
        applyStateDivider =new DivLinView(activity);
        linearLayout.addView(applyStateDivider,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10f,15f,10f,0f));

        FrameLayout order=new FrameLayout(activity);
        linearLayout.addView(order,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,10, 14, 10, 0));
        TextView orderNo=new TextView(activity);
        orderNo.setTypeface(AppFonts.typefaceRegular);
        orderNo.setText("退款单号");
        orderNo.setTextColor(0xffb8b8b8);
        orderNo.setTextSize(16);
        order.addView(orderNo,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        orderNoText=new TextView(activity);
        orderNoText.setTypeface(AppFonts.typefaceRegular);
        orderNoText.setTextColor(0xff4e4e4e);
        orderNoText.setTextSize(15);
        order.addView(orderNoText,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        // Unnamed dividers like this one have no field, so setInfo can never hide them; only
        // feeDivider and applyStateDivider are toggled.
        linearLayout.addView(new DivLinView(activity),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10f,15f,10f,0f));

        FrameLayout applyTime=new FrameLayout(activity);
        linearLayout.addView(applyTime,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,10, 14, 10, 0));
        TextView applyTimeLabel=new TextView(activity);
        applyTimeLabel.setTypeface(AppFonts.typefaceRegular);
        applyTimeLabel.setText("创建时间");
        applyTimeLabel.setTextColor(0xffb8b8b8);
        applyTimeLabel.setTextSize(16);
        applyTime.addView(applyTimeLabel,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        time=new TextView(activity);
        time.setTypeface(AppFonts.typefaceRegular);
        time.setTextColor(0xff4e4e4e);
        time.setTextSize(15);
        applyTime.addView(time,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));
        linearLayout.addView(new DivLinView(activity),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,10f,15f,10f,0f));

        // The explanation label and text are the last rows. Kind 2 fills the text from HTML, and
        // kind 4 hides both.
        explainLabel=new TextView(activity);
        explainLabel.setTypeface(AppFonts.typefaceRegular);
        explainLabel.setText("到账申明");
        explainLabel.setTextColor(0xffb8b8b8);
        explainLabel.setTextSize(16);
        linearLayout.addView(explainLabel,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10f,13f, 0f, 0f));
        explainText=new TextView(activity);
        explainText.setTypeface(AppFonts.typefaceRegular);
        explainText.setTextColor(0xff808080);
        explainText.setLineSpacing(1f,1.2f);
        explainText.setTextSize(12);
        linearLayout.addView(explainText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10f,13f, 0f, 0f));

        // The presenter must exist before the bundle is read, because getData is called on it in
        // the same pass.
        presenter=new WithDrawSuccPresenter(this,null);
        Bundle bundle=getBundle();
        // Without a bundle no request is made, no loading page is shown and the title is not set,
        // so the initial texts stay on screen.
        if(bundle!=null){
            Transfer transfer= (Transfer) bundle.getSerializable("transfer");
            cashRecordNo=transfer.getCashRecordNo();
            type=transfer.getKindType();
            // Shows the loading page before the request. Only setInfo dismisses it, or swaps it
            // for the empty-data page when info is null.
            showDefaultPager(DefaultPageView.DefaultType.LOADING,null);
            presenter.getData(type,cashRecordNo);
           // Only kinds 2 and 4 set a title; any other kind keeps the action bar's default.
           if(type==2){
               actionBarView.setTitleViewText("提现记录");
           }else if(type==4){
               actionBarView.setTitleViewText("退款记录");
           }
        }
        return scrollView;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void setInfo(WithDrawSuccInfo info) {
        // A null info replaces the loading page with the empty-state page and its "暂无数据" text;
        // otherwise the loading page is dismissed before any row is filled.
        if(info!=null){
            dissDefaultPager();
            // Withdrawal branch: hides the fee row and its divider, then fills the header, order
            // number, method, time, explanation and timeline.
            if(type==2){
                feeLayout.setVisibility(View.GONE);
                feeDivider.setVisibility(View.GONE);
                nameText.setText(info.getRealName());
                setBankIcon(info);
                // The amount is the getter's value prefixed with the currency sign and not
                // formatted further. For example, a value of 50.5 shows as "¥50.5".
                money.setText("¥"+info.getCashMoney());
                statusText.setText(info.getCashStatus());
                orderNoText.setText(info.getCashOwnNo());
                // Maps cash type 1–4 to a fixed label in the method row; for example, 4 shows
                // "银行卡". A value of 0 or outside 1–4 leaves typeText as it was created, with no
                // text.
                if(info.getCashType()==0){

                }else if(info.getCashType()==1){
                    typeText.setText("余额");
                }else if(info.getCashType()==2){
                    typeText.setText("微信");
                }else if(info.getCashType()==3){
                    typeText.setText("支付宝");
                }else if(info.getCashType()==4){
                    typeText.setText("银行卡");
                }
                time.setText(info.getCreateTime());
                // The explanation is parsed as HTML so tags in the server text render as styling.
                // An empty or null explanation leaves explainText with no text.
                if (!TextUtils.isEmpty(info.getCashExplain())){
                    explainText.setText(Html.fromHtml(info.getCashExplain()));
                }

                // An empty apply-state list hides both the status row and its divider. Otherwise
                // the whole list goes to the timeline.
                if(info.getApplyState().size()==0){
                    statusLayout.setVisibility(View.GONE);
                    applyStateDivider.setVisibility(View.GONE);
                }else{
                    timeLine.setdata(info.getApplyState());
                }

            }else if(type==4){
                nameText.setText(info.getRealName());
                setBankIcon(info);
                money.setText("¥"+info.getRechargeMoney());
                statusText.setText(info.getCashStatus());
                feeLabel.setText("退款名称");
                feeText.setText(info.getRechType());
                methodLabel.setText("退款方式");
                typeText.setText(info.getRechRemark());
                orderNoText.setText(info.getRechargeOwnNo());
                time.setText(info.getCreateTime());
                explainText.setVisibility(View.GONE);
                explainLabel.setVisibility(View.GONE);
                // Unlike the withdrawal branch, the status row is never hidden here, even when the
                // list is empty.
                timeLine.setdata(info.getApplyState());

            }

        }else{
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT,"暂无数据");
        }

    }

    /**
     * Compares the short bank code against five fixed codes and shows the matching bank icon. A
     * null or unmatched code leaves the current image, which is the success check at first.
     */
    private void setBankIcon(WithDrawSuccInfo info) {
        if(info.getShortName()!=null){
            if(info.getShortName().equals("ICBC")){
                bankIcon.setImageResource(R.mipmap.bank_gongshang);
            }else if(info.getShortName().equals("BOC")){
                bankIcon.setImageResource(R.mipmap.bank_china);
            }else if(info.getShortName().equals("ABC")){
                bankIcon.setImageResource(R.mipmap.bank_nongye);
            }else if(info.getShortName().equals("CBC")){
                bankIcon.setImageResource(R.mipmap.bank_jianshe);
            }else if(info.getShortName().equals("CMB")){
                bankIcon.setImageResource(R.mipmap.bank_zhaoshang);
            }

        }

    }


    @Override
    public void onError(int code) {

    }
}
