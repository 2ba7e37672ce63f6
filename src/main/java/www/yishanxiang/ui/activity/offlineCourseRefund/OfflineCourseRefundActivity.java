/*
 * Refund application page for one offline-course order. startInitData reads the order number from
 * the launch bundle, fetches refund info and fills the image, title, type tag, participant and
 * price through bindRefund, which writes into views built in createView. Submit requires a
 * non-empty reason and a confirmation before requestRefund sends the order number and reason.
 * Success opens RechargeExamInfoActivity with the same order number and closes this page; failure
 * maps known status codes to specific messages.
 */
package www.yishanxiang.ui.activity.offlineCourseRefund;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import java.text.DecimalFormat;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineRefund;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 线下课程申请退款页
 */
public class OfflineCourseRefundActivity extends BaseActivity {
    /**
     * Taken from bundle key "orderNo"; 0 means missing and blocks both the fetch and the submit.
     */
    private int orderNo;
    /**
     * These views are filled by bindRefund once the refund info arrives.
     */
    private RoundedImageView img;
    private TextView title, subtitle, participantView;
    private TextView tvPrice;
    /**
     * Its trimmed text is checked on submit and sent as the refund reason.
     */
    private EditText reasonInput;
    private TextView submitButton;

    @Override
    public View createView() {


        LinearLayout mainContainer = new LinearLayout(mContext);
        mainContainer.setBackgroundColor(0xFFF2F2F2);
        mainContainer.setOrientation(LinearLayout.VERTICAL);


        // White card holding the course row, with 16 dp top padding.
        FrameLayout infoContainer = new FrameLayout(mContext);
        infoContainer.setBackgroundColor(Color.WHITE);
        int padding = AndroidUtilities.dp(16);
        infoContainer.setPadding(0, padding, 0, 0);
        mainContainer.addView(infoContainer,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                        LayoutHelper.WRAP_CONTENT));

        /**
         * 课程信息
         */
        {

            LinearLayout courseInfo = new LinearLayout(mContext);
            courseInfo.setOrientation(LinearLayout.HORIZONTAL);
            infoContainer.addView(courseInfo,
                    LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                            LayoutHelper.WRAP_CONTENT,
                            16f, 0f, 8f, 0f));

            // 左侧课程图片
            FrameLayout mImgContainer = new FrameLayout(mContext);
            courseInfo.addView(mImgContainer, LayoutHelper.createLinear(
                    LayoutHelper.WRAP_CONTENT,
                    LayoutHelper.WRAP_CONTENT, 15, 0, 8, 0));

            img = new RoundedImageView(mContext);
            img.setCornerRadiiDP(5, 5, 5, 5);
            mImgContainer.addView(img, LayoutHelper.createFrame(155, 95,Gravity.CENTER));

            // 课程信息
            LinearLayout mRightInfo = new LinearLayout(mContext);
            mRightInfo.setOrientation(LinearLayout.VERTICAL);
            courseInfo.addView(mRightInfo, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

            // 标题
            title = new TextView(mContext);
            title.setTextSize(14);
            // Shown until bindRefund sets the course title from the response.
            title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
            title.setTypeface(AppFonts.typeface);
            title.setTextColor(0xff000000);
            // Long titles are cut to two lines with an ellipsis.
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            mRightInfo.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, 0, 0, 5, 0));

            // 子标题
            subtitle = new TextView(mContext);
            subtitle.setTextSize(10);
            // Replaced by the course type from the response.
            subtitle.setText("线下课程");
            subtitle.setBackgroundColor(0xfffff2e9);
            subtitle.setTypeface(AppFonts.typeface);
            subtitle.setTextColor(0xffff7000);
            subtitle.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
            mRightInfo.addView(subtitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

            // 参课人
            participantView = new TextView(mContext);
            participantView.setTextSize(10);
            participantView.setText("参课人");
            participantView.setBackgroundColor(0xfff2f2f2);
            participantView.setTypeface(AppFonts.typeface);
            participantView.setTextColor(0xff000000);
            participantView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
            mRightInfo.addView(participantView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));
        }

        {/**
         * 退款金额
         */
            int padding15dp = AndroidUtilities.dp(15);
            LinearLayout priceView = new LinearLayout(mContext);
            priceView.setMinimumHeight(AndroidUtilities.dp(45));
            priceView.setGravity(Gravity.CENTER_VERTICAL);
            priceView.setBackgroundColor(Color.WHITE);
            priceView.setOrientation(LinearLayout.HORIZONTAL);
            priceView.setPadding(padding15dp, padding15dp, 0, padding15dp);
            mainContainer.addView(priceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

            TextView label = new TextView(mContext);
            label.setTextSize(16);
            label.setTextColor(0xff4e4e4e);
            label.setText("退款金额");
            label.setSingleLine(true);
            label.setMaxWidth(AndroidUtilities.dp(200));
            // Zero width with weight 1 gives the label the spare width, pushing the price to the
            // right edge.
            priceView.addView(label, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

            tvPrice = new TextView(mContext);
            tvPrice.setTextSize(16);
            tvPrice.setTextColor(0xffff0000);
            // Shown until bindRefund sets the formatted pay amount.
            tvPrice.setText("¥0.00");
            tvPrice.setSingleLine(true);
            tvPrice.setEllipsize(TextUtils.TruncateAt.END);
            priceView.addView(tvPrice, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 20, 0));
        }

        {/**
         * 退款理由
         */
            LinearLayout reasonContainer = new LinearLayout(mContext);
            reasonContainer.setMinimumHeight(AndroidUtilities.dp(45));
            reasonContainer.setGravity(Gravity.CENTER_VERTICAL);
            reasonContainer.setBackgroundColor(Color.WHITE);
            reasonContainer.setOrientation(LinearLayout.HORIZONTAL);
            reasonContainer.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
            mainContainer.addView(reasonContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

            TextView label = new TextView(mContext);
            label.setTextSize(16);
            label.setTextColor(0xff4e4e4e);
            label.setText("退款理由");
            label.setSingleLine(true);
            label.setEllipsize(TextUtils.TruncateAt.END);
            // Top gravity with a small top margin aligns the label with the first line of the
            // multi-line input.
            reasonContainer.addView(label, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 8, 0, 0));

            reasonInput = new EditText(mContext);
            reasonInput.setTextSize(16);
            reasonInput.setGravity(Gravity.TOP);
            // A null background removes the EditText's default underline.
            reasonInput.setBackground(null);
            reasonInput.setHint("请输入退款原因");
            reasonInput.setEllipsize(TextUtils.TruncateAt.END);
            // Fixed height of 120 gives the reason box room for several lines.
            reasonContainer.addView(reasonInput, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 120, 8, 0, 20, 0));
        }

        /**
         * submitButton
         */
        View holderView = new View(mContext);
        // Spacer with weight 1 takes the free height, pushing the submit button to the bottom.
        mainContainer.addView(holderView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0, 1f));
        submitButton = new TextView(mContext);
        submitButton.setTextColor(Color.WHITE);
        submitButton.setTextSize(17);
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setText("申请退款");
        // Rejects an empty trimmed reason with a toast; otherwise asks for confirmation, and only
        // OK calls requestRefund.
        submitButton.setOnClickListener(view -> {

            String reason = reasonInput.getText().toString().trim();
            if (reason.isEmpty()) {
                showToast("请输入退款原因");
                return;
            }

            showconfirmdialog("确定申请退款", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    requestRefund();
                }

                @Override
                public void onCancle() {

                }
            });

        });

        int radius = 3;
        // Rounds all four corners by the same radius over an orange fill.
        AndroidUtilities.setCornerBackground(submitButton, radius, radius, radius,
                radius, 0xffff7800);
        mainContainer.addView(submitButton,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                        50, 16, 0, 16, 13));

        return mainContainer;
    }

    @Override
    public String getActionBarTitle() {
        return "申请退款";
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // Bundle.getInt returns 0 for an absent key, so a missing order number lands in the check
        // below and no request is sent.
        Bundle bundle = getBundle();
        orderNo = bundle.getInt("orderNo");
        if (orderNo == 0) {
            showToast("订单编号错误");
            return ;
        }

        showLoading("请稍等");
        // Status 2000 means success; any other status is shown with its code, for example -1 gives
        // "请求错误-1".
        ApplicationLoader.apiClient.getRechargeInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResutl) {
                dissLoading();
                if (ccApiResutl.getstatus() == 2000) {
                    // The data is cast to OfflineRefund; a null payload is handled inside
                    // bindRefund.
                    OfflineRefund data = (OfflineRefund) ccApiResutl.getData();
                    bindRefund(data);
                } else {
                    showToast("请求错误" + ccApiResutl.getstatus());
                }
            }
        });
    }

    /**
     * Fills the page from refund info; null data only shows a toast and leaves the initial texts
     * in place.
     */
    private void bindRefund(OfflineRefund data) {
        if (data == null) {
            showToast("数据请求失败");
            return ;
        }
        // Loads the course image with Glide, without a fade, into the rounded image view.
        RequestBuilder<Drawable> requestBuilder = ApplicationLoader.glideRequestManager.load(data.getImgUrl());
        requestBuilder.dontAnimate().into(img);
        title.setText(data.getTitle());
        subtitle.setText(data.getViewCourseType());
        participantView.setText("参课人:" + data.getStudyUserName());
        // Raw amount as a fallback; the format below gives two decimals, e.g. 12.5 becomes
        // "¥12.50" and 0 becomes "¥0.00".
        String moneyStr = "¥" + data.getPayMoney();
        try {
            // If formatting throws, the unformatted string built above is kept.
            moneyStr = "¥" + new DecimalFormat("0.00").format(data.getPayMoney());
        } catch (Exception e) {

        }
        tvPrice.setText(moneyStr);
    }

    /**
     * Checks the order number again because the early return in startInitData does not disable the
     * submit button.
     */
    final void requestRefund() {
        if (orderNo == 0) {
            showToast("订单编号错误");
            return;
        }
        showLoading("请稍等");
        // The reason is trimmed again, so the text sent matches the text validated on click.
        ApplicationLoader.apiClient.saveRechargeInfo(orderNo, reasonInput.getText().toString().trim(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResutl) {
                dissLoading();
                // On success the same order number goes to the next page, and finish keeps back
                // navigation from returning to this form.
                if (ccApiResutl.getstatus() == 2000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderNo", orderNo);
                    startPage(new RechargeExamInfoActivity(), bundle);
                    finish();
                } else {
                    //    -2067、没有此消费记录，退款错误
                    //    -2068、不能重复退款
                    //    -2069、该课程不支持退款
                    //    -2070、退款正在审批,不能重复退款
                    String message = "申请失败" + ccApiResutl.getstatus();
                    // Known refund codes get specific messages; any other code keeps the generic
                    // text, e.g. -1 gives "申请失败-1".
                    switch (ccApiResutl.getstatus()) {
                        case -2070: message = "退款正在审批,不能重复退款"; break;
                        case -2069: message = "该课程不支持退款"; break;
                        case -2068: message = "不能重复退款"; break;
                        case -2067: message = "没有此消费记录，退款错误"; break;
                        default: break;
                    }
                    showToast(message);
                }
            }
        });
    }
}
