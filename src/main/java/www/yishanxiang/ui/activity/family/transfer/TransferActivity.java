/*
 * Lets the user resell a course package to another user. startInitData reads the package, price,
 * age rule and rules HTML from the bundle. The search box loads matching users into the adapter,
 * and a tap sets selectedUser after the auth and age checks. The bottom bar repeats those checks
 * before confirming. For prodType 3 it then calls saveGiveOtherUser directly; for other types it
 * opens TransferPayActivity with request 111 and finishes when that returns RESULT_OK. minAge,
 * shared by both check sites, is nonzero only for prodType 2 or 3 with ageLimit 2.
 */
package www.yishanxiang.ui.activity.family.transfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.model.SearchTransferBean;
import www.yishanxiang.ui.adapters.TransferUserAdapter;
import www.yishanxiang.ui.cell.TransferListItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;

/**
 * 转让页面
 */
public class TransferActivity extends BaseActivity {
    //课程包id
    private int welfareRecNo;
    /**
     * prodType 3 transfers directly through the API. Every other value goes through
     * TransferPayActivity, and only 2 and 3 can carry an age limit.
     */
    private int prodType;
    //课程包金额
    private double payMoney;
    /**
     * Passed on to the pay page under the key "classesNo".
     */
    private int packageNo;
    //最小年龄
    private int minAge;

    /**
     * Set when a search result is tapped. It is cleared when the ID-card or age check fails, and
     * onCommit requires it to be non-null and selected.
     */
    private SearchTransferBean selectedUser;
    private WebViewEx rulesWebView;
    private MRecyclerView mRecyclerView;
    private TransferUserAdapter userAdapter;
    private MeetingPriceView payPriceView;

    /**
     * Gives each row 10dp on the left, top and right and nothing below, so rows are separated by
     * their top gaps.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(10), AndroidUtilities.dp(10),
                    AndroidUtilities.dp(10), 0);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "转售";
    }

    @Override
    public View createView() {
        FrameLayout contentView = new FrameLayout(mContext);
        contentView.setBackgroundColor(0xffF6F6F6);

        CusScrollView cusScrollView = new CusScrollView(mContext);
        // The bottom margin of 50 keeps the scroll content clear of the price bar pinned to the
        // bottom of the same frame.
        contentView.addView(cusScrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT,
                0, 0, 0, 50));

        LinearLayout scrollContent = new LinearLayout(mContext);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        cusScrollView.addView(scrollContent, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollContent.addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout searchLayout = new LinearLayout(mContext);
        searchLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(searchLayout,
                5, 5, 5, 5, 0xffffffff);
        content.addView(searchLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                10, 15, 10, 15));

        TextView titleView = new TextView(mContext);
        titleView.setText("选择转售人");
        titleView.setTextSize(17);
        titleView.setTextColor(0xff000000);
        searchLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                10, 10, 10, 10));

        View ling = new View(mContext);
        ling.setBackgroundColor(0xffF6F6F6);
        searchLayout.addView(ling, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        LinearLayout searchView = new LinearLayout(mContext);
        searchView.setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setStrokeBackground(searchView,
                1, 0xffdcdcdc, new float[]{10, 10, 10, 10, 10, 10, 10, 10}, 0xffffffff);
        searchLayout.addView(searchView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                10, 15, 10, 15));

        ImageView searchIcon = new ImageView(mContext);
        searchIcon.setImageResource(R.mipmap.search_icon_com);
        searchView.addView(searchIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 5, 0, 5, 0));

        EditText searchText = new EditText(mContext);
        searchText.setHintTextColor(0xffCCCCCC);
        searchText.setTextSize(13);
        searchText.setSingleLine(true);
        searchText.setTextColor(Color.BLACK);
        searchText.setBackground(null);
        searchText.setHint("手机号/姓名搜索");
        searchView.addView(searchText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                1.0f, Gravity.CENTER_VERTICAL));

        TextView searchTextView = new TextView(mContext);
        AndroidUtilities.setCornerBackground(searchTextView,
                10, 10, 10, 10, 0xffFC6500);
        searchTextView.setText("搜索");
        searchTextView.setTextSize(13);
        searchTextView.setTextColor(Color.WHITE);
        searchTextView.setGravity(Gravity.CENTER);
        searchTextView.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8),
                AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        searchView.addView(searchTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 5, 5, 5, 5));
        // The search runs only from this button, not from keyboard actions.
        searchTextView.setOnClickListener(v -> onSearchClick(searchText, v));

        mRecyclerView = new MRecyclerView(mContext);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        mRecyclerView.setHasFixedSize(true);
        searchLayout.addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                0, 0, 0, 15));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        userAdapter = new TransferUserAdapter(this);
        // Row taps go to onItemClickListener, which records selectedUser and runs the first round
        // of checks.
        userAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(userAdapter);

        LinearLayout rulesViewLayout = new LinearLayout(mContext);
        rulesViewLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(rulesViewLayout,
                5, 5, 5, 5, 0xffffffff);
        content.addView(rulesViewLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                10, 15, 10, 0));

        TextView rulesViewTitle = new TextView(mContext);
        rulesViewTitle.setText("转售说明");
        rulesViewTitle.setTextSize(12);
        rulesViewTitle.setTextColor(0xff000000);
        rulesViewLayout.addView(rulesViewTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                10, 10, 10, 10));

        View lingView = new View(mContext);
        lingView.setBackgroundColor(0xffF6F6F6);
        rulesViewLayout.addView(lingView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        // Shows the rules HTML passed in the bundle, loaded in startInitData.
        rulesWebView = new WebViewEx(mContext);
        rulesWebView.setVerticalScrollBarEnabled(false);
        rulesViewLayout.addView(rulesWebView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                0, 10, 0, 0));

        payPriceView = new MeetingPriceView(this);
        payPriceView.setBackgroundColor(Color.WHITE);
        payPriceView.setTvhwText("会务费");
        payPriceView.setCommitText("确认订单");
        payPriceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                // Rechecks everything at confirm time, because the tap handler can leave
                // selectedUser set after an auth failure.
                if (selectedUser == null || !selectedUser.isSelect()) {
                    showToast("请选择要转售的人");
                    return;
                }
                if (selectedUser.getIsAuth() != 1) {
                    showToast("参课人未进行实名认证");
                    return;
                }
                // The age rule applies only when minAge is positive, which requires a valid ID
                // card number.
                if (minAge > 0) {
                    if (!IdCardUtils.getValidIdCard(selectedUser.getIdCardNo())) {
                        showToast("参课人身份证不合法");
                        // Clearing the selection and calling changeStatus on the adapter resets
                        // the list, so the user must pick again.
                        selectedUser = null;
                        userAdapter.changeStatus();
                        return;
                    }
                    // With minAge 6 and an age of 5 from the ID card, the toast reads
                    // "未满6岁,不能学习此课程" and the selection is reset.
                    int age = IdCardUtils.getAgeFromIdCard(selectedUser.getIdCardNo());
                    if (age < minAge) {
                        showToast("未满" + minAge + "岁,不能学习此课程");
                        selectedUser = null;
                        userAdapter.changeStatus();
                        return;
                    }
                }

                // Both branches ask for the same confirmation, but only prodType 3 transfers here
                // without payment.
                if (prodType == 3) {
                    showconfirmdialog("确认转售？", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            transferToUser(selectedUser.getWelfareUserNo());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                } else {
                    showconfirmdialog("确认转售？", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // The pay page receives payMoney as orderMoney, welfareRecNo as
                            // goodsNo, packageNo as classesNo and the chosen user's welfareUserNo
                            // as studyUserNo.
                            Bundle bundle = new Bundle();
                            bundle.putDouble("orderMoney", payMoney);
                            bundle.putInt("goodsNo", welfareRecNo);
                            bundle.putInt("classesNo", packageNo);
                            bundle.putInt("studyUserNo", selectedUser.getWelfareUserNo());
                            Intent intent = new Intent(TransferActivity.this,
                                    TransferPayActivity.class);
                            intent.putExtra("bundle", bundle);
                            // Request code 111 is matched in onActivityResult, which closes this
                            // page when payment returns RESULT_OK.
                            startActivityForResult(intent, 111);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
            }
        });
        contentView.addView(payPriceView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.BOTTOM));
        return contentView;
    }

    private BaseRecycleAdapter.OnItemClickListener<SearchTransferBean, TransferListItem> onItemClickListener = new
            BaseRecycleAdapter.OnItemClickListener<SearchTransferBean, TransferListItem>() {
                @Override
                public void onClick(SearchTransferBean item, int pos, TransferListItem view) {
                    // selectedUser is assigned before any check, so on the auth failure below it
                    // stays set while the adapter stops showing selection.
                    selectedUser = item;
                    userAdapter.setShowSelectStatus(true);

                    if (item.getIsAuth() != 1) {
                        showToast("参课人未进行实名认证");
                        userAdapter.setShowSelectStatus(false);
                        return;
                    }

                    if (minAge > 0) {
                        if (!IdCardUtils.getValidIdCard(item.getIdCardNo())) {
                            showToast("参课人身份证不合法");
                            selectedUser = null;
                            userAdapter.changeStatus();
                            return;
                        }
                        int age = IdCardUtils.getAgeFromIdCard(item.getIdCardNo());
                        if (age < minAge) {
                            showToast("未满" + minAge + "岁,不能学习此课程");
                            selectedUser = null;
                            userAdapter.changeStatus();
                            return;
                        }
                    }
                }
            };

    private void onSearchClick(EditText searchText, View v) {
        // Whitespace-only input counts as empty after trim and only shows a prompt.
        if (TextUtils.isEmpty(searchText.getText().toString().trim())) {
            showToast("请输入手机号/姓名搜索");
            return;
        }
        searchGiveUsers(searchText.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves the page open.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void startInitData() {
        // minAge is reset so it stays 0 unless the rule below applies.
        minAge = 0;
        welfareRecNo = getBundle().getInt("welfareRecNo");
        prodType = getBundle().getInt("prodType");
        payMoney = getBundle().getDouble("payMoney");
        packageNo = getBundle().getInt("packageNo");
        // "ageLimit" acts as the on/off flag and "ageLeavel" holds the minimum age.
        int isLimit = getBundle().getInt("ageLimit");
        int isAgeLimit = getBundle().getInt("ageLeavel");

        // For example, prodType 2 with ageLimit 2 and ageLeavel 8 gives minAge 8; prodType 1, or
        // ageLimit other than 2, leaves 0 and skips all ID-card checks.
        if (prodType == 2
                || prodType == 3) {
            if (isLimit == 2) {
                minAge = isAgeLimit;
            }
        }

        String html = getBundle().getString("contentInfo");
        // Direct transfers change the button text, since no order is placed.
        if (prodType == 3) {
            payPriceView.setCommitText("确认转售");
        }
        // The amount is shown as text, so 199.0 shows as "199.0".
        payPriceView.setTvPrice(payMoney + "");
        // loadDataWithBaseURL is called with a null base URL and no history URL, rendering the
        // HTML string directly.
        rulesWebView.loadDataWithBaseURL(null, html,
                "text/html", "utf-8", null);
    }

    private void transferToUser(int toUserNo) {
        showLoading("加载中...");
        // Transfers package welfareRecNo to toUserNo; the reply arrives in the listener below.
        ApplicationLoader.apiClient.saveGiveOtherUser(welfareRecNo, toUserNo,
                new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        dissLoading();
                        // On success this page closes. Statuses -2064 and -2065 both show the same
                        // message, and any other failure only clears the spinner.
                        if (ccApiResult.isOk()) {
                            showToast("转售成功");
                            finish();
                        } else {
                            if (ccApiResult.getstatus() == -2064) {
                                showToast("已经激活了课程包，不能重复激活");
                            } else if (ccApiResult.getstatus() == -2065) {
                                showToast("已经激活了课程包，不能重复激活");
                            }
                        }
                    }
                });
    }

    private void searchGiveUsers(String key) {
        showLoading("加载中...");
        ApplicationLoader.apiClient.getGiveUserList(key,
                new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        dissLoading();
                        if (ccApiResult.isOk()) {
                            // The result data is cast to a list of SearchTransferBean without a
                            // type check.
                            List<SearchTransferBean> data = (List<SearchTransferBean>) ccApiResult.getData();
                            // A null or empty result shows "无搜索结果" and leaves the adapter's
                            // previous list in place.
                            if (data != null && data.size() > 0) {
                                userAdapter.setList(data);
                            } else {
                                showToast("无搜索结果");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the agreement for agreementID and replaces the rules web view's content with its
     * user agreement HTML when the request succeeds.
     */
    public void getRules(String agreementID) {
        ApplicationLoader.apiClient.publicAgreement(agreementID,
                new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {
                            PublicArguement publicArguement = (PublicArguement) ccApiResult.getData();
                            rulesWebView.loadDataWithBaseURL(null, publicArguement.getUserAgreement(),
                                    "text/html", "utf-8", null);
                        }
                    }
                });
    }
}
