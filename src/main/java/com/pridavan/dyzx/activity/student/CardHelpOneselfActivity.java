/*
 * Shows a card's self-use page. Startup first renders placeholder data parsed from an embedded
 * JSON sample, so the list adapter and its footer exist in a loading state. It then posts the card
 * detail id to the encrypted endpoint and replaces the placeholder with the server's data. A
 * successful response fills `dataBean` and `families`, rebuilds the pay button, loads the exchange
 * rule into the footer web view, and refreshes the list and the price. The pay button reuses the
 * incoming extras `bundle`, adds the order fields, and routes to the checkout page, so it relies
 * on `mIntent` having stored that bundle.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.mcardbag.CardHelpOneselfListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CardHelpOneselfBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mcardbag.CardHelpOneselfBottomView;
import com.pridavan.dyzx.view.student.mcardbag.CardHelpOneselfView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/cardhelponeself")
public class CardHelpOneselfActivity extends BaseActivity {
    private CardHelpOneselfView cardView;
    private CardHelpOneselfBottomView bottomView;
    private Bundle bundle;
    private CardHelpOneselfListAdapter listAdapter;
    //控制支付的
    private TextView payButton = null;
    private CardHelpOneselfBean.DataBean dataBean;
    private String scheduleId;
    private String cardDetailId;
    private String ownerPersonId;
    private String scheduleNum;
    private int cardType;
    /**
     * Stays "0" until `updatePriceDisplay` sees an empty or zero payable amount and sets it to
     * "1". Nothing sets it back. It is sent to checkout as `isZeroYuanBuy`.
     */
    private String zeroYuanFlag = "0";
    /**
     * Rows shown by the list adapter. After a successful load with no families, it holds one row
     * built from the card owner's own details.
     */
    private List<CardHelpOneselfBean.DataBean.FamiliesBean> families;
    private Dialog dialog = null;

    /**
     * Flow: show loading, post `cardDetailId`, dismiss loading on either outcome, then parse.
     * Anything thrown during parsing or the UI updates is caught and only printed, leaving the
     * current content on screen.
     */
    private void loadCardDetail(String studentCardId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("cardDetailId", studentCardId);
        ApiRequest httpRequest = ApiRequest.newInstance(mInstance);
        httpRequest.setUrl(ApiUrls.studentCardPrivateUseDetailUrl);
        httpRequest.postEncrypted( maps, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String s) {
                LoadingUtils.dismissLoading();
                // The parse and UI work are posted through a Handler made here. They run later on
                // the looper of the thread delivering the callback, not inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CardHelpOneselfBean cardData = new Gson().fromJson(s, CardHelpOneselfBean.class);
                            // A non-zero code or a missing data block shows the server message and
                            // returns early. The placeholder list then stays on screen in its
                            // loading state.
                            if (cardData == null || cardData.getCode() != 0 || cardData.getData() == null) {
                                ToastHelper.showTipToast(cardData.getMsg());
                                return;
                            }
                            // Marks the data as real, so `refreshList` switches the adapter out of
                            // its loading state.
                            cardData.setPlacehData(false);
                            dataBean = cardData.getData();
                            families = dataBean.getFamilies();
                            // The button must be rebuilt before `refreshList`, because
                            // `updatePriceDisplay` writes into views that the button layout
                            // helpers may supply.
                            setupBottomButton();
                            showExchangeRule(dataBean);
                            if (families != null && families.size() > 0) {
                                refreshList(cardData.isPlacehData(), families);
                            } else {
                                // With no families returned, the list is reset to a single entry
                                // copied from the card holder's name, ID number and phone. The
                                // page therefore always lists at least the student.
                                if (families == null) {
                                    families = new ArrayList<>();
                                } else {
                                    families.clear();
                                }
                                if (dataBean != null) {
                                    CardHelpOneselfBean.DataBean.FamiliesBean familiesBean = new CardHelpOneselfBean.DataBean.FamiliesBean();
                                    familiesBean.setStudentName(dataBean.getStudentName());
                                    familiesBean.setIdentityCardNo(dataBean.getIdentityCardNo());
                                    familiesBean.setStudentPhone(dataBean.getStudentPhone());
                                    families.add(familiesBean);
                                }
                                refreshList(cardData.isPlacehData(), families);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Called only from the placeholder path in `getData`. It creates the single adapter that
     * `refreshList` later updates. The footer is attached before the adapter is set, so the
     * exchange-rule view sits below the rows.
     */
    private void setupListAdapter(boolean isLoading) {
        listAdapter = new CardHelpOneselfListAdapter();
        listAdapter.setLoading(isLoading);
        // 把底部添加进去
        listAdapter.addFooterView(bottomView);
        cardView.recyclerView.setAdapter(listAdapter);
        listAdapter.addData(families);
    }

    /**
     * Passes the server's exchange-rule text to the footer web view. It does nothing when there is
     * no data or no footer.
     */
    private void showExchangeRule(CardHelpOneselfBean.DataBean dataBean) {
        if (dataBean == null) return;
        if (bottomView != null) {
            bottomView.webView.initfte(dataBean.getExchangeRule());
        }
    }

    /**
     * Updates the adapter only if it was created. The price is recomputed every time, so
     * `dataBean` must already be non-null here.
     */
    private void refreshList(boolean isLoading, List<CardHelpOneselfBean.DataBean.FamiliesBean> familyList) {
        if (listAdapter != null) {
            listAdapter.setLoading(isLoading);
            listAdapter.setList(familyList);
        }
        updatePriceDisplay();
    }

    /**
     * Clears `btnRlay` first, so repeated loads do not stack buttons. `isPayResaleFee` 0 uses the
     * confirm-style layout, and any other value uses the pay-style layout. `payButton` then points
     * at whichever text view that layout provides.
     */
    private void setupBottomButton() {
        if (dataBean == null) return;
        setPageTitle("自用");
        cardView.centerText.setText("自用");
        cardView.btnRlay.removeAllViews();

        if (dataBean.getIsPayResaleFee() == 0) {
            cardView.sureBtnLay(cardView.btnRlay);
            payButton = cardView.sureBtnTv;
        } else {
            cardView.bottomBtnLay(cardView.btnRlay);
            payButton = cardView.btnTv;
        }

        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    // These keys are written into the same extras bundle this activity was started
                    // with. Checkout therefore also receives every original extra, such as
                    // `cardDetailId`.
                    bundle.putString("usePersonId", ownerPersonId);
                    bundle.putString("courseId", dataBean.getExchangeContent());
                    bundle.putString("scheduleId", scheduleId);
                    bundle.putString("scheduleNum", scheduleNum);
                    bundle.putString("orderType", "3");
                    bundle.putString("isZeroYuanBuy", zeroYuanFlag);
                    bundle.putInt("cardType", cardType);
                    //跳转到支付
                    RouteNavigator.navigate(mInstance, "0", "/activity/cardbagchestan", bundle, "0");

                }
            });
        }
    }

    /**
     * Normalises zero amounts. Both an empty amount and one that parses to 0 (for example "0.00")
     * become "0" and set the zero-price flag, while "12.50" is left unchanged. A non-numeric
     * amount throws `NumberFormatException` from `parseDouble`, which the catch in
     * `loadCardDetail` absorbs.
     */
    private void updatePriceDisplay() {
        // 把0元处理转为统一字符串
        if (TextUtils.isEmpty(dataBean.getPayableAmount())) {
            dataBean.setPayableAmount("0");
            zeroYuanFlag = "1";
        }
        if (!TextUtils.isEmpty(dataBean.getPayableAmount()) &&
                Double.parseDouble(dataBean.getPayableAmount()) == 0) {
            dataBean.setPayableAmount("0");
            zeroYuanFlag = "1";
        }
        // 根据卡的类型进行服务费和会务费文字显示
        if (cardView.inforCostPriceHintTv != null) {
            // `cardType` 2 labels the amount as a service fee. Every other value, including the
            // default 0 when the extra is missing, labels it as a conference fee.
            String priceHint = (2 == cardType) ? "服务费：" : "会务费：";
            cardView.inforCostPriceHintTv.setText(priceHint);
        }
        // 设置价格文字及小数部分样式
        if (cardView.inforCostPriceTv != null) {
            cardView.inforCostPriceTv.setText(buildPriceSpan(dataBean.getPayableAmount()));
        }
    }

    /**
     * The placeholder is built only while no data has been loaded. The network request is sent in
     * every case. The sample has no payable amount, so price display waits for the real response.
     */
    private void getData() {
        if (dataBean == null) {
            String json = "{\"code\":0,\"msg\":null,\"data\":{\"isLifeLong\":0,\"studentName\":\"张三\",\"isHavingVip\":1," +
                    "\"exchangeRule\":\"买买买\",\"identityCardNo\":\"1101****0001\"," +
                    "\"studentPhone\":\"15500000000\",\"families\":[{\"studentName\":\"李四\",\"identityCardNo\":\"1101****0002\"," +
                    "\"studentPhone\":\"13800000000\"}]}}";
            CardHelpOneselfBean cardData = new Gson().fromJson(json, CardHelpOneselfBean.class);
            cardData.setPlacehData(true);
            dataBean = cardData.getData();
            if (dataBean == null) return;
            families = dataBean.getFamilies();
            setupListAdapter(cardData.isPlacehData());
        }
        loadCardDetail(cardDetailId);
    }

    /**
     * Copies the launch extras into fields. `bundle` is kept because the pay button writes into it
     * later. With no intent or no extras, every field keeps its default.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        bundle = intent.getExtras();
        if (bundle == null) return;
        scheduleId = bundle.getString("scheduleId");
        cardDetailId = bundle.getString("cardDetailId");
        bundle.getString("conferencePrice");
        bundle.getInt("currTabPosition");
        ownerPersonId = bundle.getString("ownerPersonId");
        scheduleNum = bundle.getString("scheduleNum");
        cardType = bundle.getInt("cardType");
    }

    @Override
    public View getLayoutView() {
        // Both views are created here, so `bottomView` exists before `setupListAdapter` adds it as
        // the footer. The activity also registers itself in the application's activity list.
        cardView = new CardHelpOneselfView(mInstance);
        bottomView = new CardHelpOneselfBottomView(mInstance);
        MyApplication.getInstance().addActivity(this);
        return cardView;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                finish();
            }
        });
        cardView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mIntent();
        // Hides the base top bar, because this page uses `cardView`'s own title text and back
        // image instead.
        removeTopView();
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Styles the integer and decimal parts of a price differently. For "12.50", the split gives
     * ["12","50"], `pointWidth` is 3 and `endIndex` is 5-3=2. So "12" takes `TextViewTextStyle13`
     * and ".50" takes `TextViewTextStyle15`. For "0" or "12." (split drops the trailing empty
     * part), there is one part, so the whole text takes style 13. Empty input, or any exception
     * while building, returns null.
     */
    public SpannableString buildPriceSpan(String priceText) {
        if (TextUtils.isEmpty(priceText)) return null;
        try {
            int endIndex = 0;
            String[] priceStrs = priceText.split("\\.");
            if (priceStrs != null && priceStrs.length > 1) {
                int pointWidth = (priceStrs[1].length() + 1);
                endIndex = priceText.length() - pointWidth;
            }
            // An `endIndex` of 0 means either no decimal part or nothing before the point, as in
            // ".5". In both cases the first span then covers the whole text.
            if (endIndex == 0) {
                endIndex = priceText.length();
            }

            SpannableString priceSpan = new SpannableString(priceText);
            if (priceStrs != null && priceStrs.length > 1) {
                //整数部分与小数部分分别设置样式
                priceSpan.setSpan(new TextAppearanceSpan(this,
                                R.style.TextViewTextStyle13), 0, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new TextAppearanceSpan(this,
                                R.style.TextViewTextStyle15), endIndex, priceText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 设置正常效果
                priceSpan.setSpan(new TextAppearanceSpan(this,
                                R.style.TextViewTextStyle13), 0, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return priceSpan;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
