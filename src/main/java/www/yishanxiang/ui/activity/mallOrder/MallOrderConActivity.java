/*
 * Builds and runs the order-confirmation screen for shop book purchases: a delivery-address card,
 * the cart lines, a shipping row, a WeChat or Alipay choice, an optional points-payment row, and a
 * bottom bar with the total and a submit button. createView asks MallOrderConPresenter for the
 * address list and, when a Transfer bundle is present, for the selected cart. setData then fills
 * the address state, and goods fills the shared totals (totalMoney, num, pointMoney, postMoney,
 * freeShipping) that the toggles and submit read. Submitting sends those values through
 * orderUpload. orderSucc starts the chosen online payment, and the payResult notification opens
 * the completion page. Submit does nothing until goods has priced a non-empty cart, because
 * totalMoney stays null until then.
 */
package www.yishanxiang.ui.activity.mallOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.PayManager;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MallOrderComplete;
import www.yishanxiang.model.MallOrderCompletePamas;
import www.yishanxiang.model.MyGoodsAddress;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.PointPostMoney;
import www.yishanxiang.model.PostAddress;
import www.yishanxiang.model.ShoppingCartList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.modifyAddress.AddAddressActivity;
import www.yishanxiang.ui.activity.myAddress.MyGoodsAddressActivity;
import www.yishanxiang.ui.adapters.BookCartAdapter;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.GoodOrderAddress;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * @describe 商品 | 订单及支付
 */
public class MallOrderConActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, MallOrderConView {
    /**
     * Holds this activity as the Context for every view built in createView and for the
     * address-screen intents.
     */
    private Context activity;
    private GoodOrderAddress addressView;
    private TextView shippingText;
    private TextView price;
    /**
     * Goods total, plus the flat postage when freeShipping is false. It stays null until goods has
     * handled a non-empty cart, which keeps submit inert.
     */
    private BigDecimal totalMoney;
    /**
     * True only when the goods total is strictly above the cart's limit. It decides whether
     * postage is shown and sent.
     */
    private boolean freeShipping;
    /**
     * Sum of item quantities. It is shown in the total line and checked against the 10-item cap
     * for points payment.
     */
    private int num;
    private BookCartAdapter bookAdapter;
    /**
     * Set by setData when any address exists. It chooses whether tapping the address card opens
     * the address list or the add-address screen, and it gates submission.
     */
    private boolean hasAddress = false;
    //微信
    private boolean wxSelected = true;
    //支付宝
    private boolean aliSelected = false;
    //支付方式 wx=3 ali=4
    private int payType = 3;
    //积分支付
    private TextView pointsText;
    /**
     * True while the points row is ticked. Submit then sends pay type 7, and orderSucc charges
     * only postMoney online.
     */
    private boolean usePoint = false;
    /**
     * Points cost of the cart: each point item's pointMoney times its quantity, summed in goods.
     */
    private double pointMoney;
    /**
     * Postage for a points order, taken from the cart's point-postage tiers in goods. It is left
     * unchanged when no tier matches.
     */
    private double postMoney;
    private ImageView pointCheck;
    private ImageView wxCheck, aliCheck;
    private LinearLayout pointPayLayout;
    private ShoppingCartList cartList;
    private MallOrderComplete orderComplete;
    private MallOrderConPresenter orderPresenter;
    private MyGoodsAddress goodsAddress;
    private PostAddress postAddress;
    /**
     * Address number sent with the order. It comes from the default or first address, or from the
     * address picked in MyGoodsAddressActivity.
     */
    private int addressNo;
    /**
     * Selection string from the incoming Transfer. It is used both to load the cart and as the
     * order's bookInfo.
     */
    private String selectGoods;

    @Override
    public String getActionBarTitle() {
        return "确认订单";
    }

    @Override
    public View createView() {
        activity = this;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xfff0f0f0);
        NestedScrollView scrollView = new NestedScrollView(activity);
        // The scroll area gets zero height and weight 1, so the price bar added to the same column
        // later stays pinned below it.
        layout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, 0, 0, AndroidUtilities.dp(24f));
        scrollView.addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        content.addView(addressView = new GoodOrderAddress(activity), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));
        // Request codes 888 (pick an existing address) and 666 (add a new one) are told apart in
        // onActivityResult.
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasAddress) {
                    Intent intent = new Intent(activity, MyGoodsAddressActivity.class);
                    startActivityForResult(intent, 888);
                } else {
                    Intent intent = new Intent(activity, AddAddressActivity.class);
                    startActivityForResult(intent, 666);
                }
            }
        });

        LinearLayout goodsLayout = new LinearLayout(this);
        goodsLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(goodsLayout, 5, 5, 5, 5, 0xffffffff);
        content.addView(goodsLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        MRecyclerView recyclerView = new MRecyclerView(activity);
        goodsLayout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        bookAdapter = new BookCartAdapter(activity);
        recyclerView.setAdapter(bookAdapter);

        FrameLayout freightLayout = new FrameLayout(this);
        goodsLayout.addView(freightLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 15f, 10f, 15f));
        TextView freightTitle = new TextView(this);
        freightTitle.setTextColor(0xff000000);
        freightTitle.setText("配送方式");
        freightTitle.setTextSize(14);
        freightTitle.setTypeface(AppFonts.defaultTypeface);
        freightLayout.addView(freightTitle, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Left empty here and filled by goods or by the points toggle.
        shippingText = new TextView(this);
        shippingText.setTypeface(AppFonts.defaultTypeface);
        freightLayout.addView(shippingText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        LinearLayout wayLayout = new LinearLayout(this);
        wayLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(wayLayout, 5, 5, 5, 5, 0xffffffff);
        content.addView(wayLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));
        FrameLayout wxLayout = new FrameLayout(this);
        wayLayout.addView(wxLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 55, Gravity.CENTER_VERTICAL, 10, 10, 0, 0));
        CircleImageView wxImage = new CircleImageView(this);
        wxLayout.addView(wxImage, LayoutHelper.createFrame(26, 26f, Gravity.CENTER_VERTICAL, 0f, 0f, 0f, 0f));
        wxImage.setImageResource(R.mipmap.pay_wx);
        TextView wxText = new TextView(this);
        wxLayout.addView(wxText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 40f, 0f, 0f, 0f));
        wxText.setText("微信支付");
        wxText.setTextSize(16);
        wxText.setTypeface(AppFonts.defaultTypeface);
        wxText.setTextColor(0xff000000);
        // WeChat starts ticked, to match wxSelected = true and payType = 3.
        wxCheck = new ImageView(this);
        wxCheck.setImageResource(R.mipmap.check_selected);
        wxLayout.addView(wxCheck, LayoutHelper.createFrame(19, 19f, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0f, 0f, 17f, 0f));
        wayLayout.addView(new DivLinView(this), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 10f, 0f, 10f, 0f));
        FrameLayout aliLayout = new FrameLayout(this);
        wayLayout.addView(aliLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 55, Gravity.CENTER_VERTICAL, 10, 10, 0, 0));
        CircleImageView aliImage = new CircleImageView(this);
        aliLayout.addView(aliImage, LayoutHelper.createFrame(26, 26f, Gravity.CENTER_VERTICAL, 0f, 0f, 0f, 0f));
        aliImage.setImageResource(R.mipmap.pay_ali);
        TextView aliText = new TextView(this);
        aliLayout.addView(aliText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 40f, 0f, 0f, 0f));
        aliText.setText("支付宝支付");
        aliText.setTextSize(16);
        aliText.setTypeface(AppFonts.defaultTypeface);
        aliText.setTextColor(0xff000000);
        aliCheck = new ImageView(this);
        aliCheck.setImageResource(R.mipmap.check_unselected);
        aliLayout.addView(aliCheck, LayoutHelper.createFrame(19, 19f, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0f, 0f, 17f, 0f));

        pointPayLayout = new LinearLayout(this);
        pointPayLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointPayLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The tag carries the points-toggle state as a Boolean. Seeding it with false keeps the
        // cast in the click handler from meeting null.
        pointPayLayout.setTag(false);
        AndroidUtilities.setCornerBackground(pointPayLayout, 5, 5, 5, 5, 0xffffffff);
        content.addView(pointPayLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 55, 15f, 5f, 15f, 75f));
        CircleImageView pointImage = new CircleImageView(this);
        pointImage.setImageResource(R.mipmap.point_pay);
        pointPayLayout.addView(pointImage, LayoutHelper.createFrame(26, 26f, Gravity.CENTER_VERTICAL, 10f, 0f, 0f, 0f));
        TextView pointText = new TextView(this);
        pointText.setText("积分支付");
        pointText.setTextSize(16);
        pointText.setTypeface(AppFonts.defaultTypeface);
        pointText.setTextColor(0xff000000);
        pointPayLayout.addView(pointText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10f, 0f, 0f, 0f));
        pointsText = new TextView(this);
        pointsText.setTextSize(13);
        pointsText.setTextColor(0xffff8700);
        pointsText.setTypeface(AppFonts.defaultTypeface);
        pointPayLayout.addView(pointsText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10f, 0f, 0f, 0f));
        View view = new View(this);
        // A zero-size weighted spacer pushes the tick icon to the right edge.
        pointPayLayout.addView(view, LayoutHelper.createLinear(0, 0, 1f));
        pointCheck = new ImageView(this);
        pointCheck.setImageResource(R.mipmap.check_unselected);
        pointPayLayout.addView(pointCheck, LayoutHelper.createFrame(19, 19f, Gravity.CENTER_VERTICAL, 0f, 0f, 17f, 0f));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        drawable.setStroke(1, 0xfff0f0f0);
        drawable.setCornerRadius(20f);
        drawable.setShape(GradientDrawable.RECTANGLE);
        FrameLayout fl = new FrameLayout(activity);
        fl.setId(View.generateViewId());
        fl.setBackgroundDrawable(drawable);
        // The bottom bar is added to the outer column, not the scroll content, so the total and
        // the submit button stay visible while scrolling.
        layout.addView(fl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        price = new TextView(activity);
        price.setTypeface(AppFonts.defaultTypeface);
        price.setTextSize(15);
        fl.addView(price, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15f, 0f, 0f, 0f));
        TextView submit = new TextView(activity);
        submit.setText("提交订单");
        submit.setTextColor(0xffffffff);
        submit.setTypeface(AppFonts.defaultTypeface);
        submit.setTextSize(16);
        submit.setGravity(Gravity.CENTER);
        submit.setBackgroundResource(R.mipmap.shop_pay);
        fl.addView(submit, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0f, 10f, 15f, 10f));

        // Tapping Alipay always sets payType 4, but the icons and flags only swap if WeChat was
        // ticked, so exactly one of the two flags stays true.
        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 4;
                if (wxSelected) {
                    wxSelected = false;
                    wxCheck.setImageResource(R.mipmap.check_unselected);
                    aliSelected = true;
                    aliCheck.setImageResource(R.mipmap.check_selected);
                }
            }
        });

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 3;
                if (aliSelected) {
                    aliSelected = false;
                    aliCheck.setImageResource(R.mipmap.check_unselected);
                    wxSelected = true;
                    wxCheck.setImageResource(R.mipmap.check_selected);
                }
            }
        });

        pointPayLayout.setOnClickListener(v -> {
            // Points orders are capped by total quantity, not by distinct lines. For example, 3
            // copies each of 4 books gives num 12, which is refused.
            if (num > 10) {
                showToastLong("积分换购书籍每次下单上限为10本，您已超出上限，请选择其他支付方式！");
                return;
            }
            // Flips the state stored in the tag and writes it back, so usePoint and the tag agree
            // after every tap.
            usePoint = !(boolean) pointPayLayout.getTag();
            pointPayLayout.setTag(usePoint);
            if (usePoint) {
                // With points on, the price line and the shipping row both show only postMoney,
                // the amount charged online for a points order.
                price.setText(SpanTextBuilder.getBuilder(activity, "共" + num + "件，合计")
                        .setForegroundColor(0xff4e4e4e)
                        .append("¥" + postMoney).setForegroundColor(0xffff7000)
                        .create());
                pointCheck.setImageResource(R.mipmap.check_selected);
                shippingText.setText(SpanTextBuilder.getBuilder(activity, "快递   ")
                        .setForegroundColor(0xff000000)
                        .setProportion(1f)
                        .append("运费:" + "¥" + postMoney).setForegroundColor(0xffb3b3b3)
                        .create());
            } else {
                pointCheck.setImageResource(R.mipmap.check_unselected);
                // Turning points off shows totalMoney. That total already includes postage when
                // freeShipping is false, so postage is not added again here.
                DecimalFormat format = new DecimalFormat("0.00");
                String str = "¥" + format.format(totalMoney);
                price.setText(SpanTextBuilder.getBuilder(activity, "共" + num + "件，合计")
                        .setForegroundColor(0xff4e4e4e)
                        .append(str).setForegroundColor(0xffff7000)
                        .create());
                // freeShipping means a goods total strictly greater than the limit. A total equal
                // to the limit, for example 99.00 against 99.00, still pays postage.
                if (freeShipping) {
                    shippingText.setText(SpanTextBuilder.getBuilder(activity, "快递   ")
                            .setForegroundColor(0xff000000)
                            .setProportion(1f)
                            .append("包邮").setForegroundColor(0xffb3b3b3)
                            .create());
                } else {
                    shippingText.setText(SpanTextBuilder.getBuilder(activity, "快递   ")
                            .setForegroundColor(0xff000000)
                            .setProportion(1f)
                            .append("运费:¥" + cartList.getPostMoney()).setForegroundColor(0xffb3b3b3)
                            .create());
                }
            }

        });

        // getData is also re-run after an address has been added, when request 666 returns.
        orderPresenter = new MallOrderConPresenter(this, null);
        orderPresenter.getData();

        // Without a bundle no cart is requested, so totalMoney stays null and submit does nothing.
        Bundle bundle = getBundle();
        if (bundle != null) {
            Transfer transfer = (Transfer) bundle.getSerializable("transfer");
            selectGoods = transfer.getSelectGoods();
            orderPresenter.getShoppingCart(selectGoods);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission until goods has priced the cart.
                if (totalMoney == null) return;
                MallOrderCompletePamas pamas = new MallOrderCompletePamas();
                if (hasAddress) {
                    pamas.setAddressNo(String.valueOf(addressNo));
                    pamas.setBookInfo(selectGoods);
                    pamas.setCouponNo("");
                    // Express money is postMoney for a points order, 0 when shipping is free, and
                    // otherwise the cart's flat postage.
                    if (usePoint) {
                        pamas.setExpressMoney(postMoney + "");
                    } else if (freeShipping) {
                        pamas.setExpressMoney(String.valueOf(0));
                    } else pamas.setExpressMoney(String.valueOf(cartList.getPostMoney()));
                    // Points orders send pointMoney with pay type 7. Cash orders send totalMoney
                    // (goods plus any postage) with the chosen 3 or 4. For example, goods of 85.5
                    // with postage 10.0 below the limit send payMoney 95.5 and expressMoney 10.0.
                    if (usePoint) {
                        pamas.setPayMoney(String.valueOf(pointMoney));
                        pamas.setPayType(String.valueOf(7));
                    } else {
                        pamas.setPayMoney(String.valueOf(totalMoney));
                        pamas.setPayType(String.valueOf(payType));
                    }
                    submitOrder(pamas);
                } else {
                    showToast("请添加收货地址");
                }
            }
        });

        // Registers for payResult, which didReceivedNotification turns into the completion page.
        NotificationController.getInstance().addObserver(this, NotificationController.payResult);

        addActivityList(this);

        return layout;
    }

    /**
     * Only forwards the built parameters to the presenter's orderUpload.
     */
    private void submitOrder(MallOrderCompletePamas pamas) {
        orderPresenter.orderUpload(pamas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 returns the chosen PostAddress under "address". Any exception while reading or
        // showing it is logged, and addressNo keeps its previous value.
        if (requestCode == 888) {
            if (data != null && data.getExtras() != null) {
                try {
                    postAddress = (PostAddress) data.getExtras().getSerializable("address");
                    addressView.setInfo(postAddress);
                    addressNo = postAddress.getAddressNo();
                } catch (Exception e) {
                    LogUtils.e("MallOrderConActivity", e);
                }
            }
        } else if (requestCode == 666) {
            // 666 returns from adding an address, so the list is reloaded and setData picks the
            // default or first entry again.
            orderPresenter.getData();
        }
    }

    @Override
    public void setData(Object data) {
        // Shows the first address flagged isDefault == 1, or else the first address in the list.
        // With a null object or an empty list, the card switches to its add-address state and
        // submit shows a toast instead.
        goodsAddress = (MyGoodsAddress) data;
        if (goodsAddress != null && goodsAddress.getPostAddress().size() > 0) {
            for (int i = 0; i < goodsAddress.getPostAddress().size(); i++) {
                // The first default found wins, and the return skips the first-entry fallback
                // below.
                if (goodsAddress.getPostAddress().get(i).getIsDefault() == 1) {
                    addressView.setInfo(goodsAddress.getPostAddress().get(i));
                    addressNo = goodsAddress.getPostAddress().get(i).getAddressNo();
                    hasAddress = true;
                    addressView.addAddress(true);
                    return;
                }
            }
            addressView.setInfo(goodsAddress.getPostAddress().get(0));
            addressNo = goodsAddress.getPostAddress().get(0).getAddressNo();
            hasAddress = true;
            addressView.addAddress(true);
        } else {
            addressView.addAddress(false);
            hasAddress = false;
        }
    }

    @Override
    public void goods(ShoppingCartList cartList) {
        this.cartList = cartList;
        // A null or empty cart leaves every total untouched, including a null totalMoney.
        if (cartList != null && cartList.getBookCartList().size() > 0) {
            totalMoney = new BigDecimal(0);
            num = 0;
            bookAdapter.setList(this.cartList.getBookCartList());
            pointsText.setText((int) this.cartList.getPointOverMoney() + "积分 (不得超过10本)");
            // Sums quantity times payMoney in BigDecimal, built from each price's string form. For
            // example, 2 × 30.0 + 1 × 25.5 gives 85.5.
            for (int i = 0; i < this.cartList.getBookCartList().size(); i++) {
                BigDecimal nums = new BigDecimal(this.cartList.getBookCartList().get(i).getNum());
                totalMoney = totalMoney.add(nums.multiply(new BigDecimal(String.valueOf(this.cartList.getBookCartList().get(i).getPayMoney()))));
                num = num + this.cartList.getBookCartList().get(i).getNum();
                // Any item without isPoint == 1 hides the points row and clears usePoint, so
                // points payment needs every line to be a point item.
                if (this.cartList.getBookCartList().get(i).getIsPoint() == 1) {
                    pointMoney += this.cartList.getBookCartList().get(i).getPointMoney() * this.cartList.getBookCartList().get(i).getNum();
                } else {
                    usePoint = false;
                    pointPayLayout.setVisibility(View.GONE);
                }
            }
            // The row is also hidden when the points cost exceeds getPointOverMoney, the same
            // figure shown in pointsText.
            if (pointMoney > this.cartList.getPointOverMoney()) {
                pointPayLayout.setVisibility(View.GONE);
            }

            // shipping cost for point payment: first tier whose point limit exceeds the points spent
            String postStr = this.cartList.getPointPostMoney();
            // Example: tiers (limit 100, postage 8) and (limit 500, postage 5) with pointMoney 300
            // skip the first tier and set postMoney to 5. A blank string skips the lookup
            // entirely.
            if (postStr != null && !postStr.isEmpty()) {
                Gson gson = new Gson();
                List<PointPostMoney> postMoneyList = gson.fromJson(postStr, new TypeToken<List<PointPostMoney>>() {
                }.getType());
                for (PointPostMoney pointMoney : postMoneyList) {
                    if (this.pointMoney < pointMoney.getLimtPoint()) {
                        postMoney = pointMoney.getPostMoney();
                        break;
                    }
                }
            }

            // This first pass shows the goods-only total. It is replaced below when postage
            // applies.
            DecimalFormat format = new DecimalFormat("0.00");
            String str = "¥" + format.format(totalMoney);
            price.setText(SpanTextBuilder.getBuilder(activity, "共" + num + "件，合计")
                    .setForegroundColor(0xff4e4e4e)
                    .append(str).setForegroundColor(0xffff7000)
                    .create());
            // compareTo ignores scale, so 99.0 against 99.00 counts as equal and does not qualify.
            freeShipping = totalMoney.compareTo(cartList.getLimitMinMoney()) == 1;
            if (freeShipping) {
                shippingText.setText(SpanTextBuilder.getBuilder(activity, "快递   ")
                        .setForegroundColor(0xff000000)
                        .setProportion(1f)
                        .append("包邮").setForegroundColor(0xffb3b3b3)
                        .create());
            } else {
                // Below the limit, the totals are rebuilt and the flat postage is added into
                // totalMoney, so later displays and submit use goods plus postage. In the 85.5
                // example, postage 10.0 gives 95.5, shown as ¥95.50.
                totalMoney = new BigDecimal(0);
                num = 0;
                shippingText.setText(SpanTextBuilder.getBuilder(activity, "快递   ")
                        .setForegroundColor(0xff000000)
                        .setProportion(1f)
                        .append("运费:" + "¥" + cartList.getPostMoney()).setForegroundColor(0xffb3b3b3)
                        .create());
                for (int i = 0; i < this.cartList.getBookCartList().size(); i++) {
                    BigDecimal nums = new BigDecimal(this.cartList.getBookCartList().get(i).getNum());
                    totalMoney = totalMoney.add(nums.multiply(new BigDecimal(String.valueOf(this.cartList.getBookCartList().get(i).getPayMoney()))));
                    num = num + this.cartList.getBookCartList().get(i).getNum();
                }
                totalMoney = totalMoney.add(new BigDecimal(String.valueOf(cartList.getPostMoney())));
                String str2 = "¥" + format.format(totalMoney);
                price.setText(SpanTextBuilder.getBuilder(activity, "共" + num + "件，合计")
                        .setForegroundColor(0xff4e4e4e)
                        .append(str2).setForegroundColor(0xffff7000)
                        .create());
            }
            bookAdapter.setList(this.cartList.getBookCartList());
        }
    }

    @Override
    public void orderSucc(MallOrderComplete orderComplete) {
        // For a points order, the amount handed to the online payment request is postMoney alone.
        if (usePoint) orderComplete.setPayMoney(postMoney);
        this.orderComplete = orderComplete;
        if (orderComplete != null && orderComplete.getOrderNo() != null) {
            // payType picks the channel even for points orders. The response data is passed to
            // PayManager as a string, tagged "bookbuy" for WeChat and with 14 and this activity
            // for Alipay.
            if (payType == 3) {
                showLoading("请稍等...");
                ApplicationLoader.httpApiClient.wxPay(orderComplete.getOrderNo(), orderComplete.getPayMoney(), "商城书籍支付购买", new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        if (result.isOk()) {
                            String responseMessage = (String) result.getData();
                            PayManager.getInstance().wxPay(responseMessage, "bookbuy");
                        } else {
                            dissLoading();
                            showToast("网络异常,请重试!");
                        }
                    }
                });
            } else if (payType == 4) {
                showLoading("请稍等...");
                ApplicationLoader.httpApiClient.aliPay(orderComplete.getOrderNo(), orderComplete.getPayMoney(), "商城书籍支付购买", new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        if (result.isOk()) {
                            String responseMessage = (String) result.getData();
                            PayManager.getInstance().alipay(responseMessage, 14, MallOrderConActivity.this);
                        } else {
                            showToast("网络异常,请重试!");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Reads the order number stored by orderSucc. It reports pay type 7 for points orders, so
        // the completion page matches what was submitted.
        if (id == NotificationController.payResult) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setOrderNo(orderComplete.getOrderNo());
            if (usePoint) transfer.setPayType(7);
            else transfer.setPayType(payType);
            bundle.putSerializable("transfer", transfer);
            startPage(new MallOrderCompleteActivity(), bundle);
            // Passes an empty string to the account's shopping-cart setter, then finishes this
            // screen.
            AccountController.getInstance().setShoppingCart("");
            finish();
        }
    }

    @Override
    public void orderFailed(int code) {
        // Every failure code gives the same retry toast.
        showToast("下单失败请重试");
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void orderInfoError(int code) {

    }

    @Override
    public void orderInfoSucc(OrderInfo info) {

    }
}
