/*
 * Builds the VIP purchase screen in code and runs the purchase from price choice to payment
 * hand-off. startInitData asks the presenter for data, and setData fills the price buttons, member
 * status, notice text and a filtered list of pay methods. A price button click sets selectedPrice,
 * and a pay-type click sets selectedPayType, payType and index. The main button shows a confirm
 * dialog that builds an OrderParam for produceOrder, which creates the order and then branches on
 * payType to a payment call. The shared order field is read again when a paySuccess notification
 * arrives; the observer is added in startInitData and removed in onDestroy.
 */
package www.yishanxiang.ui.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ActivityInfo;
import www.yishanxiang.model.ChargeVipInfoRoot;
import www.yishanxiang.model.MemberPriceList;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.exchangevip.ExchangeVipActivity;
import www.yishanxiang.ui.adapters.PayTypeAdapter2;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.GradientColorTextView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MarqueeTextView;
import www.yishanxiang.ui.component.PaymentMethodView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.HtmlTextUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * used to pay vip
 */
public class RechargeVIPActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, VIPView {
    private PayTypeAdapter2 payTypeAdapter;
    /**
     * Pay method last picked in the list, or the checked entry found while setData filters the
     * list; the main button refuses to order while it is null.
     */
    private PayTypeData selectedPayType;
    /**
     * Pay type code sent with the order and used by produceOrder to choose the payment call. It
     * starts at 2 and is changed only by payTypeClickListener.
     */
    private int payType = 2;
    /**
     * Position of the checked entry in the pay type list, or -1 before any is known;
     * payTypeClickListener uses it to uncheck the old entry.
     */
    private int index = -1;
    private Context mContext;
    private TextView money, btn;
    /**
     * Data from the last setData call; onError also uses it to tell a first-load failure from a
     * failure after data is shown.
     */
    private ChargeVipInfoRoot rechargeInfo;
    private VIPPresenter presenter;
    /**
     * Price entry the order is built from; populatePriceButtons sets it to the first entry, and
     * each price button click replaces it.
     */
    private MemberPriceList selectedPrice;
    private TextView buttonTipView;
    private MarqueeTextView activityNoticeView;
    /**
     * Order returned by produceOrder; its number is passed to the success page on both the direct
     * success path and the paySuccess notification path.
     */
    private Order order;
    /**
     * Pay money of the selected price, written on the default selection and on each price button
     * click.
     */
    private double selectedMoney;
    /**
     * Price buttons in list order, so that index i matches the tag set on each button and the loop
     * in highlightPriceButton.
     */
    private TextView[] priceButtons;
    /**
     * Maps each price button view to its price entry so a click handler can find its entry from
     * the clicked view.
     */
    private HashMap<TextView, MemberPriceList> priceButtonMap;
    private GradientColorTextView memberStatusText;
    private TextView memberPayNoticeText;
    private LinearLayout moneyLayout;
    private LinearLayout contentCard;
    private LinearLayout priceButtonsLayout;

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Balances the addObserver in startInitData so a paySuccess notification is not delivered
        // to a finished activity.
        NotificationController.getInstance().removeObserver(this, NotificationController.paySuccess);
        super.onDestroy();
    }

    /**
     * Builds the whole view tree by hand: a header image behind a vertical column with a title
     * row, notice row and scroll view. The scroll view holds the price card, the purchase notice
     * card and the rope images between them.
     */
    @Override
    public View createView() {
        // The base action bar is hidden because this layout draws its own title row with a back
        // arrow over the header image.
        actionBarView.setVisibility(View.GONE);
        AndroidUtilities.getStatusBarHeight(this);
        mContext = this;
        actionBarView.setBackGraound(0);

        FrameLayout contentView = new FrameLayout(mContext);
        contentView.setBackgroundColor(0xfff0f0f0);

        ImageView head = new ImageView(this);
        head.setScaleType(ImageView.ScaleType.FIT_XY);
        head.setImageResource(R.mipmap.vip_head_back);
        contentView.addView(head, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout actionContentLayout = new LinearLayout(mContext);
        actionContentLayout.setOrientation(LinearLayout.VERTICAL);
        // The 35 top margin pushes the title row down so it sits below the status bar area over
        // the header image.
        contentView.addView(actionContentLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0.0f, 35.0f, 0.0f, 0.0f));

        FrameLayout titleLayout = new FrameLayout(mContext);
        actionContentLayout.addView(titleLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        ImageView back = new ImageView(mContext);
        back.setImageResource(R.mipmap.back_white);
        back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        titleLayout.addView(back, LayoutHelper.createFrame(48, 48, Gravity.CENTER_VERTICAL));

        TextView title = new TextView(mContext);
        title.setText("开通会员");
        title.setTextColor(0xffffffff);
        title.setTypeface(AppFonts.textTypeface);
        title.setTextSize(20);
        titleLayout.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        //notice message
        LinearLayout tipLayout = new LinearLayout(mContext);
        tipLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionContentLayout.addView(tipLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 40, 0.0f, 20.0f, 0.0f, 0.0f));

        // Marquee banner for a running activity. setSelected(true) and focusable are needed for a
        // TextView marquee to scroll, and a repeat limit of -1 makes it loop forever.
        activityNoticeView = new MarqueeTextView(mContext);
        activityNoticeView.setSingleLine(true);
        activityNoticeView.setMaxLines(1);
        activityNoticeView.setVisibility(View.INVISIBLE);
        activityNoticeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activityNoticeView.setSelected(true);
        activityNoticeView.setClickable(true);
        activityNoticeView.setEnabled(true);
        activityNoticeView.setFocusable(true);
        activityNoticeView.setFocusableInTouchMode(true);
        activityNoticeView.setMarqueeRepeatLimit(-1);
        activityNoticeView.setHorizontallyScrolling(true);
        activityNoticeView.setTextSize(14);
        activityNoticeView.setTextColor(0xffff0000);
        activityNoticeView.setBackgroundColor(0xffffe0e0);
        activityNoticeView.setGravity(Gravity.CENTER);
        activityNoticeView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(0), AndroidUtilities.dp(10), AndroidUtilities.dp(0));
        // This text stays hidden, because the view is INVISIBLE until setData finds a running
        // activity and replaces the text with its content.
        activityNoticeView.setText("TextView的跑马灯效果也就是指当你只想让TextView单行显示，可是文本内容却又超过一行时，自动从左往右慢慢滑动显示的效果就叫跑马灯效果。");
        tipLayout.addView(activityNoticeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL));


        NestedScrollView actionContent = new NestedScrollView(mContext);
        actionContent.setVerticalScrollBarEnabled(false);
        actionContent.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        actionContentLayout.addView(actionContent, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 15, 0, 15, 0));

        RelativeLayout leyoutContent = new RelativeLayout(mContext);
        actionContent.addView(leyoutContent, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // The id lets the notice card and the rope row be placed BELOW this card by RelativeLayout
        // rules further down.
        contentCard = new LinearLayout(this);
        contentCard.setId(R.id.re_content1);
        contentCard.setBackgroundColor(Color.WHITE);
        contentCard.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(contentCard, 10, 10, 10, 10, Color.WHITE);
        contentCard.setPadding(0, 0, 0, AndroidUtilities.dp(14));
        leyoutContent.addView(contentCard, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout controlContainer = new FrameLayout(mContext);
        contentCard.addView(controlContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                10.0f, 10.0f, 10.0f, 0.0f));

        controlContainer.setBackgroundResource(R.mipmap.vip);

        // Shows the selected price as "¥" plus the pay money; populatePriceButtons and each price
        // click update it.
        moneyLayout = new LinearLayout(mContext);
        controlContainer.addView(moneyLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.NO_GRAVITY, 20.0f, 27.0f, 0.0f, 0.0f));
        moneyLayout.setOrientation(LinearLayout.HORIZONTAL);

        money = new TextView(mContext);
        money.setTextSize(50);
        money.setTypeface(AppFonts.headingTypeface);
        money.setTextColor(0xffffffff);
        moneyLayout.addView(money, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        FrameLayout tectLay = new FrameLayout(mContext);
        controlContainer.addView(tectLay, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 21.0f, 0.0f, 21.0f, 30.0f));

        FrameLayout memberLayout = new FrameLayout(mContext);
        tectLay.addView(memberLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        memberLayout.setBackgroundResource(R.mipmap.vip_time);

        // Filled in setData with the user's member info, or a fixed fallback text when that info
        // is empty.
        memberStatusText = new GradientColorTextView(mContext);
        memberStatusText.setPadding(0, 0, AndroidUtilities.dp(5), 0);
        memberLayout.addView(memberStatusText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 35.0f, 2.0f, 0.0f, 0.0f));
        memberStatusText.setTextSize(15);
        memberStatusText.setColor(0xffffe1c2, 0xffd4b082);
        memberStatusText.setTypeface(AppFonts.textTypeface);

        ImageView exchangeVipButton = new ImageView(mContext);
        exchangeVipButton.setImageResource(R.mipmap.exchange_vip);
        tectLay.addView(exchangeVipButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0.0f, 0.0f, 7.0f, 0.0f));

        // Opens the exchange page over this one without finishing it.
        exchangeVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(new ExchangeVipActivity());
            }
        });

        TextView ratatext1 = new TextView(this);
        ratatext1.setText("购买时长");
        ratatext1.setTextSize(18);
        ratatext1.setTypeface(AppFonts.headingTypeface);
        ratatext1.setTextColor(0xff4b4b4b);

        ratatext1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.rectagle_flag), null, null, null);
        ratatext1.setCompoundDrawablePadding(AndroidUtilities.dp(6));

        contentCard.addView(ratatext1,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 19, 10, 0, 0));

        // Emptied and refilled by populatePriceButtons each time setData delivers a price list.
        priceButtonsLayout = new LinearLayout(mContext);
        priceButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);

        contentCard.addView(priceButtonsLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                19.0f, 20.0f, 0.0f, 0.0f));

        TextView ratatext2 = new TextView(this);
        ratatext2.setText("支付方式");
        ratatext2.setTextSize(18);
        ratatext2.setTypeface(AppFonts.headingTypeface);
        ratatext2.setTextColor(0xff4b4b4b);

        ratatext2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.rectagle_flag), null, null, null);
        ratatext2.setCompoundDrawablePadding(AndroidUtilities.dp(6));

        contentCard.addView(ratatext2,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 19, 15, 0, 0));

        // Pay method list; setData gives the adapter its filtered list, and item clicks go to
        // payTypeClickListener.
        MRecyclerView payTypeListView = new MRecyclerView(this);
        contentCard.addView(payTypeListView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 15, 0, 0));
        payTypeAdapter = new PayTypeAdapter2(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖直方向排列
        payTypeListView.setLayoutManager(layoutManager);

        payTypeAdapter.setOnItemClickListener(payTypeClickListener);

        payTypeListView.setAdapter(payTypeAdapter);

        //bottom
        FrameLayout buttomLayout = new FrameLayout(mContext);
        contentCard.addView(buttomLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 15.0f, 0.0f, 20.0f));

        btn = new TextView(mContext);
        btn.setBackgroundResource(R.mipmap.login_et_complete);
        btn.setTypeface(AppFonts.textTypeface);
        btn.setTextColor(0xffffffff);

        // The first span is scaled by 1.8 and the appended span by 1.2. This zero amount shows
        // until populatePriceButtons writes the first price.
        btn.setText(SpanTextBuilder.getBuilder(mContext, "¥0元/年").setProportion(1.8f).append("  开通会员").setProportion(1.2f).create());

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs a pay method, so with none picked only a toast is shown and no
                // dialog opens.
                if (null == selectedPayType) {
                    ToastUtils.show(RechargeVIPActivity.this, "请选择支付方式");
                    return;
                }

                showconfirmdialog("确定开通会员", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        // Order type 3 is sent with every order from this screen. For the entry
                        // whose key is POINT_PAY the point amount of the selected price is sent as
                        // pay money; every other method sends the cash pay money.
                        OrderParam orderParam = new OrderParam();
                        orderParam.setOrderType(3);
                        orderParam.setPayType(payType);
                        orderParam.setGoodsNo(selectedPrice.getMoneyParamNo());
                        if (selectedPayType.getParamKey().equals("POINT_PAY")) {
                            orderParam.setPayMoney(selectedPrice.getPointMoney());
                        } else {
                            orderParam.setPayMoney(selectedPrice.getPayMoney());
                        }
                        // Runs only after the user confirms; produceOrder itself does nothing when
                        // no price has been selected.
                        produceOrder(orderParam);
                    }

                    @Override
                    public void onCancle() {
                        dismissconfirmdialog();
                    }
                });

            }
        });

        btn.setGravity(Gravity.CENTER);
        buttomLayout.addView(btn, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Small badge at the top right of the main button; it stays GONE unless setData finds a
        // running activity with a button tip.
        buttonTipView = new TextView(mContext);
        buttonTipView.setTextSize(10);
        buttonTipView.setTextColor(0xffffffff);
        buttonTipView.setText("跑马灯效果也就是指当你只想");
        buttonTipView.setVisibility(View.GONE);

        buttonTipView.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));

        // corner drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable radii come as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. With the last pair at 0 the badge has a square bottom-left corner next to
        // the button.
        gradientDrawable.setCornerRadii(new float[]{
                AndroidUtilities.dp(3), AndroidUtilities.dp(3),
                AndroidUtilities.dp(3), AndroidUtilities.dp(3),
                AndroidUtilities.dp(3), AndroidUtilities.dp(3),
                0, 0});
        gradientDrawable.setStroke(1, 0xffff2a52);
        gradientDrawable.setColor(0xffff2a52);
        buttonTipView.setBackground(gradientDrawable);
        buttomLayout.addView(buttonTipView, LayoutHelper
                .createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0f, 5.0f, 18.0f, 0.0f));

        // Grows the badge from 1 to 1.05 about its centre. With REVERSE and INFINITE repeat it
        // keeps pulsing: 800 ms up, 800 ms back.
        ScaleAnimation animation = new ScaleAnimation(
                1, 1.05f,//起始值和结束值
                1, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(800);// 动画的执行时间：ms
        animation.setRepeatCount(Animation.INFINITE);//动画的重复次数
        animation.setRepeatMode(Animation.REVERSE);//重复的类型
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setInterpolator(new LinearInterpolator());//设置动画插值器,LinearInterpolator  匀速
        buttonTipView.startAnimation(animation);

        // Created at the end of createView; startInitData calls presenter.getData, and the results
        // arrive through setData or onError.
        presenter = new VIPPresenter(this, null);

        //content
        LinearLayout consumerLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams rea = LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, AndroidUtilities.dp(5), 0, 0);
        // Places the notice card under the price card, whose id was set to re_content1.
        rea.addRule(RelativeLayout.BELOW, R.id.re_content1);

        consumerLayout.setBackgroundColor(Color.WHITE);
        consumerLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(consumerLayout, 10, 10, 10, 10, Color.WHITE);
        consumerLayout.setPadding(0, 0, 0, AndroidUtilities.dp(14));
        leyoutContent.addView(consumerLayout, rea);

        TextView consumerTitle = new TextView(this);
        consumerTitle.setText("购买须知");
        consumerTitle.setTextSize(18);
        consumerTitle.setTypeface(AppFonts.headingTypeface);
        consumerTitle.setTextColor(Color.BLACK);
        consumerTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.rectagle_flag), null, null, null);

        consumerTitle.setCompoundDrawablePadding(AndroidUtilities.dp(6));

        consumerLayout.addView(consumerTitle,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 19, 30, 0, 0));

        memberPayNoticeText = new TextView(mContext);
        memberPayNoticeText.setTextSize(16);
        memberPayNoticeText.setTypeface(AppFonts.textTypeface);
        memberPayNoticeText.setTextColor(0xff4e4e4e);

        consumerLayout.addView(memberPayNoticeText,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 25.0f, 15.0f, 20.0f, 15.0f));

        //绳子标签
        LinearLayout ropeLayout = new LinearLayout(mContext);
        ropeLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The negative top and bottom margins pull the rope row over the edges of both cards so it
        // spans the gap between them.
        RelativeLayout.LayoutParams relativeParam = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        relativeParam.setMargins(0, AndroidUtilities.dp(-25), 0, AndroidUtilities.dp(-20));
        relativeParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParam.addRule(RelativeLayout.BELOW, R.id.re_content1);
        relativeParam.addRule(RelativeLayout.ABOVE, R.id.re_content2);
        leyoutContent.addView(ropeLayout, relativeParam);

        ImageView rope1 = new ImageView(mContext);
        rope1.setImageResource(R.mipmap.evaluation_dialog_rope);
        ropeLayout.addView(rope1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        ImageView rope2 = new ImageView(mContext);
        rope2.setImageResource(R.mipmap.evaluation_dialog_rope);
        // The 149 left margin sets the space between the two rope images.
        ropeLayout.addView(rope2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 149.0f, 0.0f, 0.0f, 0.0f));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        return contentView;
    }

    /**
     * pay type click event
     */
    private BaseRecycleAdapter.OnItemClickListener payTypeClickListener = new BaseRecycleAdapter.OnItemClickListener<PayTypeData, PaymentMethodView>() {
        @Override
        public void onClick(PayTypeData data, int position, PaymentMethodView view) {

            // The pick is stored even when the same row is tapped again; only a new position
            // changes check marks, payType and the button text.
            selectedPayType = data;

            //if it is a new index
            if (position != index) {
                // Checks the new row before unchecking the old one, and the old one only if index
                // is valid. For example, from index -1 a tap on row 1 only checks row 1. A later
                // tap on row 0 checks row 0, unchecks row 1 and sets index to 0.
                rechargeInfo.getPayTypeList().get(position).setChecked(true);
                //first  < 0
                if (index >= 0)
                    rechargeInfo.getPayTypeList().get(index).setChecked(false);
                payTypeAdapter.notifyDataSetChanged();

                index = position;
                // payType comes from the list entry at the tapped position, so it must match the
                // list the adapter shows.
                payType = rechargeInfo.getPayTypeList().get(position).getPayType();

                // With POINT_PAY the button shows the point amount cast to int, so 300.0 points
                // read "300积分". Other methods show the cash pay money.
                if (data.getParamKey().equals("POINT_PAY")) {
                    btn.setText(SpanTextBuilder.getBuilder(mContext,
                            (int) selectedPrice.getPointMoney() + "积分"
                    ).setProportion(1.8f).append("  开通会员").setProportion(1.2f).create());
                } else {
                    btn.setText(SpanTextBuilder.getBuilder(mContext,
                            "¥" + selectedPrice.getPayMoney() + "元"
                    ).setProportion(1.8f).append("  开通会员").setProportion(1.2f).create());
                }
            }
        }
    };

    /**
     * Shows the loading pager before the request and starts listening for paySuccess, which
     * didReceivedNotification turns into the success page.
     */
    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        presenter.getData();
        NotificationController.getInstance().addObserver(this, NotificationController.paySuccess);
    }

    @Override
    public void vipOrder(OrderInfo orderInfo) {

    }

    /**
     * Creates the order on the server, stores it in order, then starts payment for payType: 3
     * calls wxPay, 4 calls aliPay, and 2 or 7 call otherPay with payType. Any other code stops
     * after the order is created.
     */
    public void produceOrder(OrderParam orderParam) {

        // The order is built from selectedPrice, so nothing is sent while no price is selected.
        if (null != selectedPrice) {
            showLoading("请稍等!");
            ApplicationLoader.apiClient.produceOrder(orderParam, new CcApiClient.OnCcListener<Order>() {
                @Override
                public void onResponse(CcApiResult<Order> result) {
                    if (result.isOk()) {
                        order = result.getData();
                        // Each branch shows its own loading text before its payment call, and each
                        // callback hides it again.
                        if (payType == 3) {
                            showLoading("请稍等...");
                            ApplicationLoader.apiClient.wxPay(order.getOrderNo(), order.getPayMoney(), "开通会员", new CcApiClient.OnCcListener<String>() {
                                @Override
                                public void onResponse(CcApiResult<String> result) {
                                    dissLoading();
                                    if (result.isOk()) {
                                        String wxReqInfo = result.getData();
                                        // Hands the server's request string to PayManager; this
                                        // screen then waits for paySuccess in
                                        // didReceivedNotification to open the success page.
                                        PayManager.getInstance().wxPay(wxReqInfo, "memberbuy");
                                    } else {
                                        dissLoading();
                                        showToast("网络异常,请重试!");
                                    }
                                }
                            });
                        } else if (payType == 4) {
                            showLoading("请稍等...");
                            ApplicationLoader.apiClient.aliPay(order.getOrderNo(), order.getPayMoney(), "开通会员", new CcApiClient.OnCcListener<String>() {
                                @Override
                                public void onResponse(CcApiResult<String> result) {
                                    dissLoading();
                                    if (result.isOk()) {
                                        String reqInfo = result.getData();
                                        // Passes 13 and this activity to PayManager along with the
                                        // request string; as with wxPay, the success page opens
                                        // from the paySuccess notification.
                                        PayManager.getInstance().alipay(reqInfo, 13, RechargeVIPActivity.this);
                                    } else {
                                        showToast("网络异常,请重试!");
                                    }
                                }
                            });
                        } else if (payType == 2 || payType == 7) {
                            showLoading("请稍等...");
                            // For these codes the payment is done by the server call itself, so
                            // success opens the success page right away with the order number and
                            // closes this screen.
                            ApplicationLoader.apiClient.otherPay(order.getOrderNo(), order.getPayMoney(), payType, "开通会员", new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    dissLoading();
                                    if (result.isOk()) {
                                        Bundle bundle = new Bundle();
                                        Transfer transfer = new Transfer();
                                        transfer.setOrderNo(order.getOrderNo());
                                        bundle.putSerializable("transfer", transfer);
                                        startPage(new VipSuccessInfoActivity(), bundle);
                                        finish();
                                    } else {
                                        showToast("网络异常,请重试!");
                                    }
                                }
                            });
                        }
                    } else {
                        // The order was not created, so no payment call is made and the user can
                        // tap the button again.
                        dissLoading();
                        showToast("网络异常请重试!");
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one button per price entry and makes the first the default. For three entries it
     * creates three buttons tagged 0 to 2 and fills priceButtons and priceButtonMap. Entry 0 is
     * drawn highlighted and written to selectedPrice, selectedMoney, the money text and the main
     * button. A null or empty list leaves the row empty and priceButtons null.
     */
    private void populatePriceButtons(List<MemberPriceList> memberPriceList) {
        priceButtonsLayout.removeAllViews();
        priceButtons = null;

        if (memberPriceList != null && !memberPriceList.isEmpty()) {

            // The map is cleared, not replaced, so buttons from an earlier list cannot be found by
            // view lookups.
            if (priceButtonMap == null) {
                priceButtonMap = new HashMap<>();
            } else {
                priceButtonMap.clear();
            }

            if (priceButtons == null) {
                priceButtons = new TextView[memberPriceList.size()];
            }


            for (int i = 0; i < memberPriceList.size(); i++) {
                TextView priceButton = new TextView(mContext);
                priceButton.setText(memberPriceList.get(i).getParamName());

                priceButton.setTextSize(20);
                priceButton.setGravity(Gravity.CENTER);

                priceButton.setTag(i);
                priceButton.setPadding(AndroidUtilities.dp(20),
                        AndroidUtilities.dp(5),
                        AndroidUtilities.dp(20),
                        AndroidUtilities.dp(5));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
                gradientDrawable.setStroke(1, 0xffe2e2e2);
                gradientDrawable.setColor(0xffffffff);

                if (i == 0) {
                    gradientDrawable.setColors(new int[]{0xfffbdf19, 0xffffcf06});
                }
                priceButton.setBackground(gradientDrawable);

                // Copied to an effectively final variable so the click listener can read this
                // button's entry from memberPriceList.
                int finalI = i;
                priceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Highlight first, using the tag that equals the button's position in
                        // priceButtons.
                        highlightPriceButton((Integer) priceButton.getTag());

                        if (priceButtonMap == null || priceButtonMap.isEmpty()) {
                            return;
                        }

                        // The entry comes from the clicked view through the map. It updates the
                        // money text and the button text, and sends the new amounts to the pay
                        // adapter.
                        selectedPrice = priceButtonMap.get(view);
                        if (selectedPrice != null) {
                            money.setText("¥" + selectedPrice.getPayMoney());
                            selectedMoney = selectedPrice.getPayMoney();
                            btn.setText(
                                    SpanTextBuilder.getBuilder(mContext, "¥" + selectedPrice.getPayMoney() + "元")
                                            .setProportion(1.8f)
                                            .append("  开通会员")
                                            .setProportion(1.2f)
                                            .create()
                            );
                            payTypeAdapter.setPayMoneyAndPoint(memberPriceList.get(finalI).getPayMoney(), memberPriceList.get(finalI).getPointMoney());
                            if (selectedPayType != null) {
                                // Replaces the cash text with the point amount when points are the
                                // chosen method, so the button text matches what the order will
                                // send.
                                if (selectedPayType.getParamKey().equals("POINT_PAY")) {
                                    btn.setText(
                                            SpanTextBuilder.getBuilder(mContext,
                                                    selectedPrice.getPointMoney() + "积分")
                                                    .setProportion(1.8f)
                                                    .append("  开通会员")
                                                    .setProportion(1.2f)
                                                    .create());
                                }
                            }
                        }
                    }
                });

                priceButton.setTextColor(getResources().getColorStateList(R.color.pay_btn_text_selected));
                //select the first as default
                if (i == 0) {
                    priceButton.setTextColor(0xffffffff);
                } else {
                    priceButton.setTextColor(0xff4e4e4e);
                }

                // A 20 left margin spaces the buttons in the horizontal row; the first button is
                // also indented by it.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(AndroidUtilities.dp(20), 0, 0, 0);
                priceButtonsLayout.addView(priceButton, layoutParams);
                priceButtonMap.put(priceButton, memberPriceList.get(i));
                priceButtons[i] = priceButton;

                // Makes the first entry the default selection, matching the highlight given to
                // button 0 above.
                if (i == 0) {
                    selectedPrice = memberPriceList.get(i);
                    selectedMoney = selectedPrice.getPayMoney();
                    money.setText("¥" + memberPriceList.get(i).getPayMoney());
                    btn.setText(SpanTextBuilder.getBuilder(mContext, "¥" + memberPriceList.get(i).getPayMoney() + "元")
                            .setProportion(1.8f)
                            .append("  开通会员")
                            .setProportion(1.2f)
                            .create());
                }
            }
        }
    }

    /**
     * changed the selected button style each time you choose it
     *
     * @param selectedIndex
     */
    private void highlightPriceButton(int selectedIndex) {
        // Gives every button a new drawable on each call: the selected index gets the yellow
        // left-to-right gradient and white text, and the rest get white fill and grey text. An
        // index outside the array leaves all buttons unselected.
        if (priceButtons != null && priceButtons.length > 0) {
            for (int i = 0; i < priceButtons.length; i++) {
                if (selectedIndex == i) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
                    gradientDrawable.setStroke(1, 0xffe2e2e2);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    gradientDrawable.setColors(new int[]{0xfffbdf19, 0xffffcf06});
                    priceButtons[i].setTextColor(0xffffffff);
                    priceButtons[i].setBackground(gradientDrawable);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
                    gradientDrawable.setStroke(1, 0xffe2e2e2);
                    gradientDrawable.setColor(0xffffffff);
                    priceButtons[i].setTextColor(0xff4e4e4e);
                    priceButtons[i].setBackground(gradientDrawable);
                }
            }
        }
    }


    /**
     * Reached after a wallet-style payment started by produceOrder. It passes the stored order
     * number to the success page and closes this screen.
     */
    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.paySuccess) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setOrderNo(order.getOrderNo());
            bundle.putSerializable("transfer", transfer);
            startPage(new VipSuccessInfoActivity(), bundle);
            finish();
        }
    }

    /**
     * Fills the screen from a ChargeVipInfoRoot; null data shows the no-data pager. The order
     * matters: price buttons are built first, then the first price sets the amounts used to filter
     * pay methods, and only then does the adapter get its list.
     */
    @Override
    public void setData(Object data) {
        dissDefaultPager(); //dismiss load or fail

        rechargeInfo = (ChargeVipInfoRoot) data;

        if (null != rechargeInfo) {  //if get info is ok

            ActivityInfo activityInfo = rechargeInfo.getActivityInfo();
            // activity is running
            if (null != activityInfo && activityInfo.getActivityState() == 1) {
                // Banner and badge are shown only when the activity state is 1; otherwise they
                // keep their hidden states from createView.
                activityNoticeView.setText(activityInfo.getActivityContent() + "");
                buttonTipView.setText(activityInfo.getButtonTip() + "");

                activityNoticeView.setVisibility(View.VISIBLE);
                buttonTipView.setVisibility(View.VISIBLE);

            }

            populatePriceButtons(rechargeInfo.getMemberPriceList());

            String memberInfo = rechargeInfo.getUserMemberInfo();
            // Empty or null member info falls back to the fixed text.
            memberStatusText.setText(TextUtils.isEmpty(memberInfo) ? "未开通会员" : memberInfo);
            HtmlTextUtils.setTextFromHtml((Activity) mContext, memberPayNoticeText, rechargeInfo.getMemberPayNotice());

            // Amounts stay 0 when there is no first price, so no pay method is removed by the
            // filter below.
            double payMoney = 0, pointMoney = 0;
            if (rechargeInfo.getMemberPriceList() != null && !rechargeInfo.getMemberPriceList().isEmpty()
                    && rechargeInfo.getMemberPriceList().get(0) != null) {
                payMoney = rechargeInfo.getMemberPriceList().get(0).getPayMoney();
                pointMoney = rechargeInfo.getMemberPriceList().get(0).getPointMoney();
                payTypeAdapter.setPayMoneyAndPoint(rechargeInfo.getMemberPriceList().get(0).getPayMoney(), rechargeInfo.getMemberPriceList().get(0).getPointMoney());
            }

            //list of pay methods
            List<PayTypeData> list = rechargeInfo.getPayTypeList();
            // Removes a method whose balance cannot cover the first price. With pointMoney 300, a
            // POINT_PAY entry whose overMoney is 200 is removed. A CASH_PAY entry is kept when
            // overMoney equals payMoney. Entries with other keys are always kept, and any checked
            // entry seen is stored in selectedPayType.
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                PayTypeData payTypeList = (PayTypeData) iterator.next();
                if (payTypeList.isChecked()) {
                    selectedPayType = payTypeList;
                }

                if (payTypeList.getParamKey().equals("POINT_PAY")) {
                    if (payTypeList.getOverMoney() < pointMoney) {
                        iterator.remove();
                    }
                } else if (payTypeList.getParamKey().equals("CASH_PAY")) {
                    if (payTypeList.getOverMoney() < payMoney) {
                        iterator.remove();
                    }
                }
            }

            //find check pay method
            for (int i = 0; i < list.size(); i++) {
                // Sets index to the first checked entry in the filtered list, so a later tap
                // unchecks the right row; with none checked, index keeps its old value.
                if (list.get(i).isChecked()) {
                    index = i;
                    break;
                }
            }

            payTypeAdapter.setList(rechargeInfo.getPayTypeList());

        } else { //null  show no data
            showDefaultPager(DefaultPageView.DefaultType.NONETDATA, "暂无数据");
        }
    }

    /**
     * Status 1 or any status of 500 or more counts as a network failure. With no data yet it shows
     * the retry pager; after data is loaded it only shows a toast, so a 502 on reload keeps the
     * screen. Other statuses, such as 401, go to handlerError.
     */
    @Override
    public void onError(int status) {
        dissDefaultPager();  //dismiss load
        if (status == 1 || status >= 500) {  //exception
            if (rechargeInfo == null) {
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(status);
        }
    }

    @Override
    public void vipError(int error) {

    }
}
