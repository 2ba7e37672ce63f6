/*
 * Builds a scrolling refund-detail screen and fills it from one server record. createView
 * assembles a white vertical column of rows and keeps each value-bearing view in a field.
 * startInitData reads an integer "orderNo" from the launch bundle and requests the record through
 * the shared API client. On status 2000 it passes the result to setInfo, which writes each field
 * into those views. setInfo therefore needs createView to have run first, since it dereferences
 * every view field that createView assigns.
 */
package www.yishanxiang.ui.activity.offlineCourseRefund;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RechExam;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.OfflineTimeLineStatus;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Activity that renders one refund record; layout is built entirely in code rather than inflated
 * from XML, and data arrives asynchronously after the views exist.
 */
public class RechargeExamInfoActivity extends BaseActivity {

    /**
     * Holds this activity as a Context for most view constructors; the course block further down
     * uses the inherited mContext instead.
     */
    private Context activity;
    /**
     * Large amount at the top of the screen; setInfo writes the same money value here and into
     * refundAmount.
     */
    private TextView money;
    private TextView noticeText;
    private CircleImageView statusIcon;
    /**
     * Custom view that receives the record's recharge list through setdata in setInfo.
     */
    private OfflineTimeLineStatus timeLine;
    private TextView createTime;
    private RoundedImageView img;
    private TextView title;
    private TextView subtitle;
    private TextView studyUserLabel;
    private TextView refundRemark;
    private TextView customerPhone;
    private TextView refundAmount;
    private TextView applyTime;
    private TextView refundNo;
    private DivLinView divider;
    private FrameLayout statusLayout;

    /**
     * Creates the whole view tree in one pass, assigning the fields that setInfo later writes
     * into; nothing is fetched here, so texts set below stay until setInfo replaces them.
     */
    @Override
    public View createView() {
        activity = this;
        // ScrollView accepts only one direct child, so every row is added to progressBody rather
        // than to the root.
        ScrollView rootView = new ScrollView(activity);

        LinearLayout progressBody = new LinearLayout(this);
        progressBody.setBackgroundColor(Color.WHITE);
        progressBody.setOrientation(LinearLayout.VERTICAL);

        rootView.addView(progressBody, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));


        statusIcon = new CircleImageView(activity);
        statusIcon.setImageResource(R.mipmap.check_success);
        // Status icon sized 34 by 34 and centred horizontally at the top of the column.
        progressBody.addView(statusIcon, LayoutHelper.createLinear(34, 34, Gravity.CENTER_HORIZONTAL, 0, 26, 0, 0));


        money = new TextView(activity);
        money.setTypeface(AppFonts.amountTypeface);
        money.setText("¥5000,00");
        money.setTextColor(Color.BLACK);
        money.setTextSize(30);
        progressBody.addView(money, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));

        noticeText = new TextView(activity);
        noticeText.setTypeface(AppFonts.defaultTypeface);
        noticeText.setText("请注意查收");
        noticeText.setTextColor(0xffb8b8b8);
        noticeText.setTextSize(14);
        progressBody.addView(noticeText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 0, 12, 0, 0));

        // Key/value row pattern used throughout: a FrameLayout holding a grey label with default
        // left gravity and a darker value with RIGHT gravity, so both sit on one line at opposite
        // edges.
        FrameLayout boomlayout = new FrameLayout(activity);
        progressBody.addView(boomlayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 30, 10, 0));

        TextView boomleft = new TextView(activity);
        boomleft.setTypeface(AppFonts.defaultTypeface);
        boomleft.setText("客服电话");
        boomleft.setTextColor(0xffb8b8b8);
        boomleft.setTextSize(16);
        boomlayout.addView(boomleft, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        customerPhone = new TextView(activity);
        customerPhone.setText("400300200");
        customerPhone.setTypeface(AppFonts.defaultTypeface);
        customerPhone.setTextColor(0xff4e4e4e);
        customerPhone.setTextSize(15);
        boomlayout.addView(customerPhone, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        DivLinView segmentView1 = new DivLinView(activity);

        // One-pixel-high divider spanning the width between rows; segmentView1 to segmentView6
        // repeat this with identical parameters.
        progressBody.addView(segmentView1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));

        // Kept as a field, this row stacks the status label and the timeline inside one
        // FrameLayout.
        statusLayout = new FrameLayout(activity);
        progressBody.addView(statusLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));


        TextView statusLayout_key = new TextView(activity);
        statusLayout_key.setTypeface(AppFonts.defaultTypeface);
        statusLayout_key.setText("退款状态");
        statusLayout_key.setTextColor(0xffb8b8b8);
        statusLayout_key.setTextSize(15);
        statusLayout.addView(statusLayout_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        timeLine = new OfflineTimeLineStatus(activity);
        // The offset 5 + 60 + 54 = 119 pushes the timeline past the "退款状态" label sharing this
        // FrameLayout; since FrameLayout overlaps its children, shrinking it would draw the
        // timeline over the label.
        statusLayout.addView(timeLine, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                , 5 + 60 + 54, 2, 0, 0));


        divider = new DivLinView(activity);
        progressBody.addView(divider, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));

        FrameLayout createFrame = new FrameLayout(activity);
        progressBody.addView(createFrame, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));

        TextView createTime_key = new TextView(activity);
        createTime_key.setTypeface(AppFonts.defaultTypeface);
        createTime_key.setText("创建时间");
        createTime_key.setTextColor(0xffb8b8b8);
        createTime_key.setTextSize(16);
        createFrame.addView(createTime_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        createTime = new TextView(activity);
        createTime.setTypeface(AppFonts.defaultTypeface);
        createTime.setTextColor(0xff4e4e4e);
        createTime.setTextSize(15);
        createFrame.addView(createTime, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        DivLinView segmentView2 = new DivLinView(activity);

        progressBody.addView(segmentView2, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));


        // Horizontal row with the course image on the left and a vertical text column on the
        // right.
        LinearLayout courseLayout = new LinearLayout(mContext);
        courseLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressBody.addView(courseLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 8, 0));

        FrameLayout imgFl = new FrameLayout(mContext);

        img = new RoundedImageView(mContext);
        img = new RoundedImageView(mContext);
        // Rounds all four image corners by 5.
        img.setCornerRadiiDP(5, 5, 5, 5);

        // The image has a fixed 155 by 95 size, so covers of any aspect are drawn into the same
        // box inside imgFl.
        imgFl.addView(img, LayoutHelper.createFrame(155, 95, Gravity.CENTER));

        courseLayout.addView(imgFl, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 8, 0));

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        // MATCH_PARENT inside the horizontal row lets the text column take the width left over
        // after the image.
        courseLayout.addView(ll, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        title = new TextView(mContext);
        title.setTextSize(14);
        title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextColor(Color.BLACK);
        // Long titles are capped at two lines and cut with an ellipsis at the end, keeping the row
        // height bounded.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        ll.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 5, 0));

        subtitle = new TextView(mContext);
        subtitle.setTextSize(10);
        subtitle.setText("线下课程");
        subtitle.setBackgroundColor(0xfffff2e9);
        subtitle.setTypeface(AppFonts.defaultTypeface);
        subtitle.setTextColor(0xffff7000);
        // Padding goes through AndroidUtilities.dp so the tag's inner spacing scales with screen
        // density.
        subtitle.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        ll.addView(subtitle, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

        studyUserLabel = new TextView(mContext);
        studyUserLabel.setTextSize(10);
        studyUserLabel.setText("参课人");
        studyUserLabel.setBackgroundColor(0xfff2f2f2);
        studyUserLabel.setTypeface(AppFonts.defaultTypeface);
        studyUserLabel.setTextColor(Color.BLACK);
        studyUserLabel.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        ll.addView(studyUserLabel, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));


        // Remark row; unlike the other rows the label is pinned to the top, so it stays aligned
        // with the first line when the remark wraps.
        FrameLayout remarkLayout = new FrameLayout(activity);
        progressBody.addView(remarkLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));

        TextView remarkLayout_key = new TextView(activity);
        remarkLayout_key.setTypeface(AppFonts.defaultTypeface);
        remarkLayout_key.setText("退款备注");
        // setMaxEms(15) limits the label width to about fifteen character widths.
        remarkLayout_key.setMaxEms(15);
        remarkLayout_key.setTextColor(0xffb8b8b8);
        remarkLayout_key.setTextSize(16);
        remarkLayout.addView(remarkLayout_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));


        refundRemark = new TextView(activity);
        refundRemark.setText("不喜欢");
        refundRemark.setTypeface(AppFonts.defaultTypeface);
        refundRemark.setTextColor(0xff4e4e4e);
        refundRemark.setTextSize(15);
        // A WRAP_CONTENT right-aligned child with a 90 offset on the left cannot grow into the
        // leftmost 90 units, so a long remark wraps before it reaches the label.
        remarkLayout.addView(refundRemark, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 90, 0, 0, 0));

        DivLinView segmentView3 = new DivLinView(activity);

        progressBody.addView(segmentView3, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));


        FrameLayout moneyLayout = new FrameLayout(activity);
        progressBody.addView(moneyLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));

        TextView moneyLayout_key = new TextView(activity);
        moneyLayout_key.setTypeface(AppFonts.defaultTypeface);
        moneyLayout_key.setText("退款金额");
        moneyLayout_key.setTextColor(0xffb8b8b8);
        moneyLayout_key.setTextSize(16);
        moneyLayout.addView(moneyLayout_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        refundAmount = new TextView(activity);
        refundAmount.setText("¥0.00");
        refundAmount.setTypeface(AppFonts.defaultTypeface);
        refundAmount.setTextColor(0xff4e4e4e);
        refundAmount.setTextSize(15);
        moneyLayout.addView(refundAmount, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        DivLinView segmentView4 = new DivLinView(activity);

        progressBody.addView(segmentView4, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));


        // Apply-time row; its value stays empty until setInfo writes getApplyRechargeTime into it.
        FrameLayout applyLayout = new FrameLayout(activity);
        progressBody.addView(applyLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));

        TextView applyLayout_key = new TextView(activity);
        applyLayout_key.setTypeface(AppFonts.defaultTypeface);
        applyLayout_key.setText("申请时间");
        applyLayout_key.setTextColor(0xffb8b8b8);
        applyLayout_key.setTextSize(16);
        applyLayout.addView(applyLayout_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        applyTime = new TextView(activity);
        applyTime.setTypeface(AppFonts.defaultTypeface);
        applyTime.setTextColor(0xff4e4e4e);
        applyTime.setTextSize(15);
        applyLayout.addView(applyTime, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        DivLinView segmentView5 = new DivLinView(activity);

        progressBody.addView(segmentView5, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));


        // Refund-number row, filled by setInfo from getRechargeOwnNo.
        FrameLayout orderNoLayout = new FrameLayout(activity);
        progressBody.addView(orderNoLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 10, 14, 10, 0));

        TextView orderNoLayout_key = new TextView(activity);
        orderNoLayout_key.setTypeface(AppFonts.defaultTypeface);
        orderNoLayout_key.setText("退款编号");
        orderNoLayout_key.setTextColor(0xffb8b8b8);
        orderNoLayout_key.setTextSize(16);
        orderNoLayout.addView(orderNoLayout_key, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        refundNo = new TextView(activity);
        refundNo.setTypeface(AppFonts.defaultTypeface);
        refundNo.setTextColor(0xff4e4e4e);
        refundNo.setTextSize(15);
        orderNoLayout.addView(refundNo, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        DivLinView segmentView6 = new DivLinView(activity);

        progressBody.addView(segmentView6, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 10, 15, 10, 0));

        return rootView;
    }

    /**
     * Entry point for loading data; validates the bundle, then starts the asynchronous request
     * whose callback drives setInfo.
     */
    @Override
    public void startInitData() {
        // Base-class initialisation runs before this screen's own loading logic.
        super.startInitData();
        Bundle bundle = getBundle();
        // Without a bundle the screen shows a toast and keeps the texts from createView; no
        // request is sent.
        if (bundle == null) {
            showToast("订单编号错误");
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so the zero check below covers both an absent
        // and an explicit zero order number.
        final int orderNo = bundle.getInt("orderNo");
        if (orderNo == 0) {
            showToast("订单编号错误");
        } else {
            // The loading indicator is shown before the request, and dissLoading is the first call
            // in the callback, so it is hidden on success and on error alike.
            showLoading("请稍等");
            ApplicationLoader.apiClient.getRechargeExamInfo(orderNo, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    dissLoading();
                    // Only status 2000 reaches setInfo; any other value is appended to the toast,
                    // for example a status of 500 shows "请求错误500".
                    if (result.getstatus() == 2000) {
                        // The payload is cast to RechExam; a null payload is handled by setInfo,
                        // which then shows the empty page.
                        RechExam rechExam = (RechExam) result.getData();
                        setInfo(rechExam);
                    } else {
                        showToast("请求错误" + result.getstatus());
                    }
                }
            });
        }
    }

    /**
     * Copies every displayed field from the record into the views created in createView; must run
     * on the UI thread after createView.
     */
    public void setInfo(RechExam rechExam) {
        if(rechExam == null) {
            // A null record shows the empty-state page with "暂无数据" and leaves all views unchanged.
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT,"暂无数据");
            return;
        }
        // Hides any empty-state page left from an earlier call before the views are filled.
        dissDefaultPager();
        // String concatenation adds the currency sign, so a money value of 12.5 shows as "¥12.5"
        // with no fixed decimals.
        money.setText("¥" + rechExam.getRechargeMoney());
        customerPhone.setText(rechExam.getCustomTel());
        timeLine.setdata(rechExam.getRechargeExamList());
        // The statement after this one loads getImgUrl through the shared Glide request manager
        // into img, with the fade-in animation turned off.
        createTime.setText(rechExam.getCreateTime());
        ((RequestBuilder) ApplicationLoader.glideRequestManager.load(rechExam.getImgUrl()).dontAnimate()).into(img);
        title.setText(rechExam.getTitle());
        subtitle.setText(rechExam.getViewCourseType());
        // The name is appended after "参课人:"; by Java string concatenation a null name appears as
        // "参课人:null".
        studyUserLabel.setText("参课人:"+rechExam.getStudyUserName());
        refundRemark.setText(rechExam.getRemark());
        // The refund-amount row repeats getRechargeMoney, the same value shown in the large header
        // amount.
        refundAmount.setText("¥" + rechExam.getRechargeMoney());
        applyTime.setText(rechExam.getApplyRechargeTime());
        refundNo.setText(rechExam.getRechargeOwnNo());
    }

    /**
     * Supplies the fixed action-bar title "退款详情" for this screen.
     */
    @Override
    public String getActionBarTitle() {
        return "退款详情";
    }
}
