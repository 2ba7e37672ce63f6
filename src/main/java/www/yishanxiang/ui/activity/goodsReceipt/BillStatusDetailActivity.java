/*
 * Shows an order that has been shipped: goods list, receiver, order number, pay and delivery
 * times, courier with a copy button, and a status timeline. These sit in a ScrollView, under a
 * bottom bar that stays fixed and holds the confirm-receipt button. createView builds the views,
 * reads a Course from the bundle and asks the presenter to load the order by course type and order
 * number; setData then fills the views from a ReceiptGoodsDetail. Confirming in the
 * GoodReceiptDialog calls presenter.receipt. receiptStatus then either opens the order-complete
 * page and closes this one, or shows a retry toast.
 */
package www.yishanxiang.ui.activity.goodsReceipt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ApplyState;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.ReceiptGoodsDetail;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.mallOrder.MallOrderCompleteActivity;
import www.yishanxiang.ui.adapters.ReceiptGoodsAdapter;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.GoodReceiptDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.TimeLineStatus;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class BillStatusDetailActivity extends BaseActivity implements BillStatusDetailView {

    private Context activity;
    /**
     * Receives the order's goods in setData.
     */
    private ReceiptGoodsAdapter adapter;
    /**
     * setData writes into these text views; the copy button reads logisticsNumberText at click
     * time.
     */
    private TextView name, address, code, time, deliveryTimeText, logisticsNumberText, companyText;//companyText快递公司，logisticsNumberText快递单号
    private TimeLineStatus timeLineStatus;
    /**
     * Built eagerly in createView; the submit handler also creates it if it is null.
     */
    private GoodReceiptDialog receiptDialog;
    /**
     * Decimal text of the course's order number. presenter.receipt takes it as is, and
     * receiptStatus parses it back with Long.parseLong, which throws NumberFormatException on
     * anything but a long value.
     */
    private String orderNo;
    private BillStatusDetailPresenter presenter;

    @Override
    public View createView() {
        activity = this;

        FrameLayout frameView = new FrameLayout(activity);
        receiptDialog = new GoodReceiptDialog(activity);
        // 滚动内容区域，底部留出确认收货栏的高度
        ScrollView scrollView = new ScrollView(activity);
        frameView.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 0f, 0f, 0f, 100f));
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout linearLayout = new LinearLayout(activity);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout topView = new FrameLayout(activity);
        linearLayout.addView(topView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // The header is a background image with the status label inset 35 from the left.
        topView.setBackgroundResource(R.mipmap.bill_detail_head_back);
        TextView headState = new TextView(activity);
        headState.setTextSize(18);
        headState.setTextColor(Color.WHITE);
        headState.setText("买家已发货");
        headState.setTypeface(AppFonts.regularTypeface);
        topView.addView(headState, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 35f, 0f, 0f, 0f));

        MRecyclerView goodsList = new MRecyclerView(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(linearLayoutManager);
        adapter = new ReceiptGoodsAdapter(activity);
        goodsList.setAdapter(adapter);
        linearLayout.addView(goodsList, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 10f, 0f));

        DivLinView line = new DivLinView(activity);
        linearLayout.addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 0f, 20f, 0f, 0f));
        LinearLayout addressLine = new LinearLayout(activity);
        addressLine.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(addressLine, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 20f, 20f, 20f));

        ImageView icon = new ImageView(activity);
        icon.setImageResource(R.mipmap.recipient_address);
        addressLine.addView(icon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // A vertical column beside the location icon that holds the receiver line and the address.
        LinearLayout addressInfo = new LinearLayout(activity);
        addressInfo.setOrientation(LinearLayout.VERTICAL);
        addressLine.addView(addressInfo, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 0f, 0f, 0f));

        name = new TextView(activity);
        addressInfo.addView(name, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        address = new TextView(activity);
        address.setText("示例省示例市示例区示例路1号");
        addressInfo.addView(address, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        View line2 = new View(activity);
        line2.setBackgroundColor(0xfff0f0f0);
        // A 10-high grey band separating the address block from the order info rows.
        linearLayout.addView(line2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 10));

        FrameLayout payMethod = new FrameLayout(activity);
        payMethod.setVisibility(View.GONE);//付款方式隐藏
        linearLayout.addView(payMethod, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        TextView payMethodText = new TextView(activity);
        payMethodText.setTypeface(AppFonts.regularTypeface);
        payMethodText.setText("付款方式");
        payMethodText.setTextColor(0xff4e4e4e);
        payMethodText.setTextSize(15);
        payMethod.addView(payMethodText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView payMethodNum = new TextView(activity);
        payMethodNum.setTypeface(AppFonts.regularTypeface);
        payMethodNum.setText("¥59.9");
        payMethodNum.setTextColor(0xff4e4e4e);
        payMethodNum.setTextSize(14);
        payMethod.addView(payMethodNum, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        FrameLayout order = new FrameLayout(activity);
        // Each info row follows the same pattern: a FrameLayout with the title at the left and the
        // value pinned right with Gravity.RIGHT, using the same margins.
        linearLayout.addView(order, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        TextView orderText = new TextView(activity);
        orderText.setTypeface(AppFonts.regularTypeface);
        orderText.setText("订单号");
        orderText.setTextColor(Color.BLACK);
        orderText.setTextSize(15);
        order.addView(orderText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        code = new TextView(activity);
        code.setTypeface(AppFonts.regularTypeface);
        code.setText("20152526325632154125");
        code.setTextColor(0xffB3B3B3);
        code.setTextSize(14);
        order.addView(code, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        FrameLayout person = new FrameLayout(activity);
        linearLayout.addView(person, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        TextView personText = new TextView(activity);
        personText.setTypeface(AppFonts.regularTypeface);
        personText.setText("支付时间");
        personText.setTextColor(Color.BLACK);
        personText.setTextSize(15);
        person.addView(personText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        time = new TextView(activity);
        time.setTypeface(AppFonts.regularTypeface);
        time.setText("2018-12-12 15:20:23");
        time.setTextColor(0xffB3B3B3);
        time.setTextSize(14);
        person.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        FrameLayout deliveryTime = new FrameLayout(activity);
        linearLayout.addView(deliveryTime, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        TextView deliveryTimeTextTitle = new TextView(activity);
        deliveryTimeTextTitle.setTypeface(AppFonts.regularTypeface);
        deliveryTimeTextTitle.setText("发货时间");
        deliveryTimeTextTitle.setTextColor(Color.BLACK);
        deliveryTimeTextTitle.setTextSize(15);
        deliveryTime.addView(deliveryTimeTextTitle, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        deliveryTimeText = new TextView(activity);
        deliveryTimeText.setTypeface(AppFonts.regularTypeface);
        deliveryTimeText.setTextColor(0xffB3B3B3);
        deliveryTimeText.setTextSize(14);
        deliveryTime.addView(deliveryTimeText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        FrameLayout endQuery = new FrameLayout(activity);
        linearLayout.addView(endQuery, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        companyText = new TextView(activity);
        companyText.setTypeface(AppFonts.regularTypeface);
        companyText.setText("中通快递");
        companyText.setTextColor(Color.BLACK);
        companyText.setTextSize(16);
        endQuery.addView(companyText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // 快递单号和复制按钮
        LinearLayout host = new LinearLayout(activity);
        host.setOrientation(LinearLayout.HORIZONTAL);
        endQuery.addView(host, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        // 快递单号
        logisticsNumberText = new TextView(activity);
        logisticsNumberText.setTypeface(AppFonts.regularTypeface);
        logisticsNumberText.setText("589624152632987");
        logisticsNumberText.setTextColor(0xffB3B3B3);
        logisticsNumberText.setTextSize(14);
        host.addView(logisticsNumberText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        // 复制
        TextView repeat = new TextView(activity);
        repeat.setTypeface(AppFonts.regularTypeface);
        repeat.setText("复制");
        repeat.setTextColor(0xffB3B3B3);
        repeat.setTextSize(14);
        repeat.setPadding(AndroidUtilities.dp(7), AndroidUtilities.dp(3), AndroidUtilities.dp(7), AndroidUtilities.dp(3));
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        // The stroke width is a raw 1 pixel, while the corner radius is converted with dp.
        gd.setStroke(1, 0xffB3B3B3);
        gd.setCornerRadius(AndroidUtilities.dp(2));
        repeat.setBackgroundDrawable(gd);
        host.addView(repeat, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 10, 0, 0, 0));

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is read when the button is clicked, so the copy is whatever setData
                // last wrote.
                ClipData clip = ClipData.newPlainText("Label", logisticsNumberText.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.show(activity, "已成功复制到剪切板");
            }
        });

        // 退款状态
        FrameLayout refundState = new FrameLayout(activity);
        linearLayout.addView(refundState, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 14, 10, 0));

        TextView tvRefundState = new TextView(activity);
        tvRefundState.setTypeface(AppFonts.regularTypeface);
        tvRefundState.setText("退款状态");
        tvRefundState.setTextColor(Color.BLACK);
        tvRefundState.setTextSize(15);
        refundState.addView(tvRefundState, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        timeLineStatus = new TimeLineStatus(activity);
        // FrameLayout stacks its children, so the left offset of 77 places the timeline beside the
        // title instead of over it.
        refundState.addView(timeLineStatus, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 77f, 15f, -15f, 35f));

        LinearLayout statementLine = new LinearLayout(activity);
        statementLine.setOrientation(LinearLayout.VERTICAL);
        // A sibling of the ScrollView, pinned to the bottom of the frame, so it stays in place
        // while the content scrolls above it.
        frameView.addView(statementLine, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        View line6 = new View(activity);
        line6.setBackgroundColor(0xfff0f0f0);
        statementLine.addView(line6, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 6));
        TextView submit = new TextView(activity);
        statementLine.addView(submit, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 12, 15, 12));
        submit.setText("确认收货");
        submit.setTypeface(AppFonts.regularTypeface);
        submit.setTextSize(15);
        submit.setTextColor(0xffff7000);
        submit.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(1, 0xff8d8d8d);
        bg.setCornerRadius(AndroidUtilities.dp(17));
        bg.setShape(GradientDrawable.RECTANGLE);
        submit.setBackgroundDrawable(bg);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiptDialog == null) {
                    /**
                     * 此处 初始化dialog 为null时才执行
                     */
                    receiptDialog = new GoodReceiptDialog(activity);
                }
                receiptDialog.show();
                // The dialog's confirm action sends orderNo to the presenter; the outcome returns
                // through receiptStatus.
                receiptDialog.setOnSignClickListener(new GoodReceiptDialog.SignClickListener() {
                    @Override
                    public void receipt() {
                        presenter.receipt(orderNo);
                    }
                });
            }
        });

        // Created before the bundle is read, because the load request below goes through it.
        presenter = new BillStatusDetailPresenter(BillStatusDetailActivity.this, null);
        Bundle bundle = getBundle();
        if (bundle != null) {
            Course course = (Course) bundle.getSerializable("course");
            // Kept as text for the receipt call; the course type and the number together select
            // the order to load.
            orderNo = String.valueOf(course.getOrderNo());
            int courseType = course.getCourseType();
            presenter.getNetWork(courseType, orderNo);
        }

        return frameView;
    }

    @Override
    public void setData(Object o) {
        // A null result leaves every view as it was.
        if (o != null) {
            ReceiptGoodsDetail receiptGoodsDetail = (ReceiptGoodsDetail) o;
            // The receiver name and the phone number, separated by two spaces, go into one
            // span-built text; each part is followed by its own color and size-proportion calls.
            name.setText(SpanTextBuilder.getBuilder(activity, receiptGoodsDetail.getOrderDeliverInfo().getReceiveUser()).setProportion(1.4f)
                    .setForegroundColor(0xff000000).append("  " + receiptGoodsDetail.getOrderDeliverInfo().getReceiveTel()).setForegroundColor(0xffB3B3B3).setProportion(1.2f).create());
            address.setText(receiptGoodsDetail.getOrderDeliverInfo().getAddress());
            code.setText(receiptGoodsDetail.getOrderDeliverInfo().getOrderOwnNo());
            // Both times pass through timeStamp2Date, so a null, empty, "null" or unparsable value
            // shows as blank.
            time.setText(timeStamp2Date(receiptGoodsDetail.getOrderDeliverInfo().getPayTime()));//支付时间
            deliveryTimeText.setText(timeStamp2Date(receiptGoodsDetail.getOrderDeliverInfo().getDeliveryTime()));//发货时间
            // TextUtils.isEmpty is true for null or empty, and in both cases a fixed label
            // replaces the company name.
            if (TextUtils.isEmpty(receiptGoodsDetail.getOrderDeliverInfo().getCompany())) {//快递公司
                companyText.setText("快递编号");
            } else {
                companyText.setText(receiptGoodsDetail.getOrderDeliverInfo().getCompany());
            }
            logisticsNumberText.setText(receiptGoodsDetail.getOrderDeliverInfo().getLogisticsNumber());//快递号
            List<ApplyState> timeList = new ArrayList<>();

            // Each order state becomes one ApplyState for the timeline. Only an isView of exactly
            // 1 marks it as reached; any other value, such as 0 or 2, leaves it unmarked.
            for (int i = 0; i < receiptGoodsDetail.getOrderStateList().size(); i++) {
                ApplyState state = new ApplyState();
                if (receiptGoodsDetail.getOrderStateList().get(i).getIsView() == 1) {
                    state.setHave(true);
                } else {
                    state.setHave(false);
                }
                state.setExamTime(timeStamp2Date(receiptGoodsDetail.getOrderStateList().get(i).getViewTime()));
                state.setRemark(receiptGoodsDetail.getOrderStateList().get(i).getViewState());
                timeList.add(state);
            }
            // The whole list is handed over at once, in the order the states arrived.
            timeLineStatus.setdata(timeList);
            //设置商品列表
            if (receiptGoodsDetail.getOrderGoodsList() != null && receiptGoodsDetail.getOrderGoodsList().size() > 0) {
                adapter.setList(receiptGoodsDetail.getOrderGoodsList());
            }
        }
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析并重新格式化时间，为空或无法解析时返回空串
     */
    public static String timeStamp2Date(String timeStamp) {
        // The literal text "null" is treated the same as a missing value.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        // The same pattern is used to parse and to format, so a valid input comes back unchanged,
        // e.g. "2018-12-12 15:20:23" gives "2018-12-12 15:20:23".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse reads from the start and ignores trailing text, so "2018-12-12 15:20:23.0"
            // becomes "2018-12-12 15:20:23". Default lenient parsing also rolls out-of-range
            // fields, e.g. month 13 of 2018 becomes January 2019.
            return simpleDateFormat.format(simpleDateFormat.parse(timeStamp));
        } catch (ParseException e) {
            return "";
        }
    }

    @Override
    public void receiptStatus(int status) {
        // Only status 2000 counts as success; any other code keeps this page open so the user can
        // confirm again.
        if (status == 2000) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            // The completion page receives the order number as a long inside a Transfer under the
            // key "transfer".
            transfer.setOrderNo(Long.parseLong(orderNo));
            bundle.putSerializable("transfer", transfer);
            // The next page is started before the dialog is dismissed and this activity finishes,
            // so the user lands on the completion page.
            startPage(new MallOrderCompleteActivity(), bundle);
            receiptDialog.dismiss();
            finish();
        } else {
            showToast("收货失败请重试");
        }
    }

    @Override
    public void onError(int status) {
    }

    @Override
    public String getActionBarTitle() {
        // Title shown in the base activity's action bar for this page.
        return "订单详情";
    }

}
