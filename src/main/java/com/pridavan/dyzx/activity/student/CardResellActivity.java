/*
 * Lets a student resell a card from their card bag to another person. It loads the card's resale
 * details by cardDetailId, shows the fees and the resale rule, lets the user pick a buyer from a
 * paged, searchable dialog, checks that buyer with the server, then routes to the checkout page.
 * Launch extras are read into fields first, and the card details loaded afterwards (cardData)
 * drive the bottom button layout, the fee rows and the person-list request, so the picker does
 * nothing until that load succeeds. A picked buyer is only recorded in selectedPerson,
 * personSelected and selectedPosition after a per-tab server check. The bottom button then runs an
 * eligibility check and, depending on cardType and the result, blocks, asks for confirmation or
 * routes on.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pridavan.dyzx.adapter.student.mcardbag.CardResellPersonListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.CheckedYxfmCardData;
import com.pridavan.dyzx.bean.student.CardResellBean;
import com.pridavan.dyzx.bean.student.CheckIsTrainBean;
import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IResellSelectPersonClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardReselCheckIsTrainView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellPersonView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellSureView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedYxfmCardView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IUpCardConfAgreTimeView;
import com.pridavan.dyzx.presenter.CardResellPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.mcardbag.CardResellView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import www.yishanxiang.R;

/**
 * ARouter opens this screen at this path. The caller's extras are read in mIntent and later
 * forwarded, with extra keys added, to the checkout route.
 */
@Route(path = "/activity/cardresellac")
public class CardResellActivity extends BaseActivity {

    /**
     * The launch extras as received. Both checkout routes write their keys into this same Bundle,
     * so every original extra travels on to the checkout page too.
     */
    private Bundle routeBundle;
    private String cardDetailId;
    private String cardId;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is missing. checkResellEligibility acts
     * only on 1 (course check) and 2 (membership tip); for other values the button does nothing
     * after the check.
     */
    private int cardType;
    /**
     * Chooses several branches: 2 adds an ownership check when a person is picked, 4 shows the
     * agreement dialog and uses the manage-fee rows, and 1 to 7 pick the tip text in showTrainTip.
     */
    private int currTabPosition;
    /**
     * Sent with every person-list request. When it is non-empty and the card's resaleConfig is
     * "3", the person is auto-selected if exactly one is returned.
     */
    private String preOdStuId;

    private CardResellView resellView;
    private CardResellPresenter presenter;

    /**
     * The person picker. It is not cleared after a normal dismiss, so showPersonList checks
     * isShowing() rather than null to decide whether to refresh the open list or build a new
     * dialog.
     */
    private Dialog personDialog = null;

    /**
     * Points at whichever button initBottomButton inflated. It stays null until card data loads,
     * and updateSureButton does nothing while it is null.
     */
    private TextView bottomBtnTv = null;
    private Dialog tipDialog = null;

    private CardResellBean.DataBean cardData;
    private ResellPersonSelectBean personSelectBean;
    /**
     * The last requested page of the person list, 15 rows per page. Search, refresh and the
     * picker's open reset it to 1, and load-more increments it before requesting.
     */
    private int pageNum = 1;
    /**
     * Kept separately from selectedPerson: hideSelectLay clears only this flag, so the button
     * click refuses to go on even though the last person object is still held.
     */
    private boolean personSelected = false;
    private ResellPersonSelectBean.DataBean.RowsBean selectedPerson = null;
    /**
     * Passed to the dialog factory each time a new picker is built. It starts at -1, meaning
     * nothing has been chosen yet.
     */
    private int selectedPosition = -1;

    /**
     * Sent to checkout as isZeroYuanBuy. bindFeeViews sets it to "1" when the payable amount is
     * empty or parses to 0.
     */
    private String zeroYuanBuy = "0";

    /**
     * This field, refreshLayout and noDataView come from the dialog: the refresh and load-more
     * callbacks hand them over, and showPersonList re-reads them from the open dialog's decor
     * view. Until then, enableLoadMore and disableLoadMore are no-ops.
     */
    private RecyclerView personRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private BaseNoDataView noDataView;
    /**
     * Copied from the card data. When it is "1", persons without real-name authentication may
     * still be picked and pass the eligibility check.
     */
    private String isAckAuth = "";

    @Override
    public View getLayoutView() {
        // The view and presenter are created here because every later callback reads resellView
        // and presenter. The view is also returned as the page content.
        resellView = new CardResellView(mInstance);
        presenter = new CardResellPresenter(mInstance);
        //把activity添加到Application
        MyApplication.getInstance().addActivity(this);
        return resellView;
    }

    @Override
    public void initData() {

        // Relies on mIntent having filled currTabPosition. Declining (position 0) closes the
        // screen, while agreeing (position 1) reports the agreement time. The card data load below
        // starts either way, without waiting for the dialog.
        if (currTabPosition == 4) {
            AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
            dialogManager.withActivity(mInstance);
            dialogManager.showResellConfirmDialog(new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 0) {
                        // 不同意
                        mInstance.finish();
                    } else if (position == 1) {
                        // 同意
                        upCardConfAgreTime();
                    }
                }
            });
        }
        // Resets the selection area and requests the card details. All fee, button and picker
        // setup happens in that request's callback.
        getData();


    }

    @Override
    public void initListeners() {

        resellView.selectLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs cardData, because the request reads the card's college, ambassador,
                // referrer and resale config. A new picker starts at page 1.
                pageNum = 1;
                loadResellPersons("", pageNum + "");
            }
        });

        resellView.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideSelectLay clears personSelected, so the button refresh that follows turns it
                // back to the grey, not-ready look.
                hideSelectLay();
                updateSureButton();
            }
        });

        resellView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        removeTopView();

        mIntent();

    }

    @Override
    public void refresh() {
    }


    /**
     * Returns early when there is no intent or no extras, which leaves every id null and both ints
     * at 0.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        routeBundle = intent.getExtras();
        if (routeBundle == null) return;
        cardDetailId = routeBundle.getString("cardDetailId");
        cardId = routeBundle.getString("cardId");
        cardType = routeBundle.getInt("cardType");
        routeBundle.getString("conferencePrice");
        currTabPosition = routeBundle.getInt("currTabPosition");
        preOdStuId = routeBundle.getString("preOdStuId");
    }

    /**
     * 获取卡包数据
     */
    private void getData() {
        // Runs before the load so that a reload always starts with no person selected.
        hideSelectLay();
        loadCardResellData(cardDetailId);
    }
    /**
     * Normalises the payable amount, then shows only the fee rows whose flag is 1 and whose amount
     * is non-zero. On tab 4 the rows are manage fee, service fee and cert fee; on other tabs,
     * resale fee replaces manage fee.
     */
    private void bindFeeViews(CardResellBean.DataBean data) {
        if(TextUtils.isEmpty(data.getPayableAmount())){
            data.setPayableAmount("0");
            zeroYuanBuy = "1";
        }

        // A value such as "0.00" parses to 0, so it is rewritten to "0" and the purchase is
        // flagged as zero-cost, the same as an empty amount.
        if(!TextUtils.isEmpty(data.getPayableAmount()) && NumberUtils.parseDouble(data.getPayableAmount()) == 0){
            data.setPayableAmount("0");
            zeroYuanBuy = "1";
        }

        // The plain bottom button (resale fee already paid) is laid out without fee rows.
        if (resellView.clubCostLay == null) {
            updateSureButton();
            return;
        }

        resellView.clubCostLay.setVisibility(View.GONE);
        resellView.serviceAmotLay.setVisibility(View.GONE);
        resellView.manageAmotLay.setVisibility(View.GONE);
        resellView.certFeeLay.setVisibility(View.GONE);


        // Resale price and manage fee are kept in locals because the "no fee" case below forces
        // the displayed value to "0" without changing the card data.
        String resalePrice = data.getResalePrice();
        String manageFree = "0";
        // Tab 4 shows the manage-fee row in place of the resale-fee row. All four rows were hidden
        // above, so only the conditions below turn any back on.
        if (currTabPosition == 4) {
            manageFree = data.getManageFree();
            String certFee = data.getCertFee();
            if (data != null && data.getIsManageFree() == 1 && NumberUtils.parseDouble(data.getManageFree()) != 0) {
                resellView.manageAmotLay.setVisibility(View.VISIBLE);
            }
            if (data != null && data.getIsServiceFee() == 1 && NumberUtils.parseDouble(data.getServicePrice()) != 0) {
                resellView.serviceAmotLay.setVisibility(View.VISIBLE);
            }
            if (data != null && NumberUtils.parseDouble(data.getCertFee()) > 0) {
                resellView.certFeeLay.setVisibility(View.VISIBLE);
            }
            // When all three fee flags are off (cert fee counts as off at 0), the manage row is
            // reused as a plain "amount" line with larger text showing 0. If a flag is 1 but its
            // amount is 0, no row is shown at all.
            if (data != null && data.getIsManageFree() == 0 && data.getIsServiceFee() == 0 && NumberUtils.parseDouble(data.getCertFee()) == 0) {
                resellView.manageAmotLay.setVisibility(View.VISIBLE);
                resellView.manageAmotLay.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
                resellView.managePricePrTv.setTextSize(14);
                resellView.managePriceTv.setTextSize(18);
                resellView.managePricePrTv.setText("金额：");
                manageFree = "0";
            }


            if (data != null && resellView.inforServicePriceTv != null)
                resellView.inforServicePriceTv.setText(CommonUtils.formatCount(data.getServicePrice()));

            if (data != null && resellView.managePriceTv != null)
                resellView.managePriceTv.setText(CommonUtils.formatCount(manageFree));

            if (data != null && resellView.certFeeTv != null)
                resellView.certFeeTv.setText(CommonUtils.formatCount(certFee));
        } else {
            // Non-tab-4 cards: the resale fee row appears only when the fee is enabled and
            // non-zero. For example, isResaleFee 1 with resalePrice "0" leaves it hidden.
            if (data != null && data.getIsResaleFee() == 1 && NumberUtils.parseDouble(data.getResalePrice()) != 0) {
                resellView.clubCostLay.setVisibility(View.VISIBLE);
            }


            if (data != null && data.getIsServiceFee() == 1 && NumberUtils.parseDouble(data.getServicePrice()) != 0) {
                resellView.serviceAmotLay.setVisibility(View.VISIBLE);
            }

            String certFee = data.getCertFee();
            if (data != null && NumberUtils.parseDouble(data.getCertFee()) > 0) {
                resellView.certFeeLay.setVisibility(View.VISIBLE);
            }
            // The same fallback as on tab 4, using the resale-fee row: the label becomes "amount"
            // and the shown price is forced to "0".
            if (data != null && data.getIsResaleFee() == 0 && data.getIsServiceFee() == 0 && NumberUtils.parseDouble(data.getCertFee()) == 0) {
                resellView.clubCostLay.setVisibility(View.VISIBLE);
                resellView.clubCostLay.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
                resellView.inforCostPricePrTv.setTextSize(14);
                resellView.inforCostPriceTv.setTextSize(18);
                resellView.inforCostPricePrTv.setText("金额：");
                resalePrice = "0";
            }
            if (data != null && resellView.inforCostPriceTv != null)
                resellView.inforCostPriceTv.setText(CommonUtils.formatCount(resalePrice));

            if (data != null && resellView.inforServicePriceTv != null)
                resellView.inforServicePriceTv.setText(CommonUtils.formatCount(data.getServicePrice()));

            if (data != null && resellView.certFeeTv != null)
                resellView.certFeeTv.setText(CommonUtils.formatCount(certFee));


        }

        updateSureButton();

    }

    /**
     * 初始化底部按钮
     */
    private void initBottomButton() {

        // Needs the loaded card data, because the layout choice reads its fee flags. It rebuilds
        // btnRlay from scratch, so a second load does not stack buttons.
        if (cardData == null) return;

        setPageTitle("转售好友");
        resellView.centerText.setText("转售好友");
        resellView.btnRlay.removeAllViews();
        // The plain button layout is used only when the resale fee is already paid and neither the
        // manage fee nor the service fee is on. Every other combination gets the sure-button
        // layout.
        if (1 == cardData.getIsPayResaleFee() &&
                cardData.getIsManageFree() != 1 &&
                cardData.getIsServiceFee() != 1) {
            resellView.bottomBtnLay(resellView.btnRlay);
            bottomBtnTv = resellView.btnTv;
        } else {
            resellView.sureBtnLay(resellView.btnRlay);
            bottomBtnTv = resellView.sureBtnTv;
        }
        if (bottomBtnTv != null) {
            bottomBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the flag and the object are required. After the close icon or a reload,
                    // selectedPerson may still be set while personSelected is false.
                    if (!personSelected || selectedPerson == null) {
                        ToastHelper.showTipToast("请先选择转售人");
                        return;
                    }
                    checkResellEligibility(cardId, selectedPerson.getId(), selectedPerson.getName());
                }
            });
        }
    }


    /**
     * 加载转售人
     */
    private void loadResellPersons(String param, String pageNum) {
        // Without card data the request cannot be built, so taps on the select area before the
        // detail load succeeds are ignored.
        if (cardData == null) return;
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("param", param);
        hashMap.put("pageNum", pageNum);
        // The page size 15 must match the 15 used in onLoadMore's "all loaded" test.
        hashMap.put("pageSize", 15);
        hashMap.put("belongBranchCollege", cardData.getBelongBranchCollege());// 所属分校ID
        hashMap.put("belongLoveAmbassador", cardData.getBelongLoveAmbassador());// 所属爱心大使ID;
        hashMap.put("referrer", cardData.getReferrer()); // 推荐人ID
        hashMap.put("preOdStuId", preOdStuId);

        // resaleConfig goes to the presenter separately from the map, so the presenter can choose
        // between person sources with it.
        presenter.reqUrlGetResellPersonData(hashMap, cardData.getResaleConfig(), new ICardResellPersonView() {
            @Override
            public void rspResellPersonDataSuccess(ResellPersonSelectBean data) {
                if (data == null || data.getCode() != 0 || data.getData() == null) {
                    ToastHelper.showTipToast(data.getMsg());
                    return;
                }
                data.setPlacehData(false);
                // For page 2 and later, the new rows are merged into the cached list. Page 1
                // replaces the cache, so a search or refresh drops the earlier results.
                if (Integer.parseInt(pageNum) > 1)
                    appendPersonRows(data);//当前页大于1时 进行数据拼接
                else
                    personSelectBean = data;
                // The whole cached list, not just the new page, is passed on, because the open
                // dialog's adapter is handed the full row list each time.
                showResellPersons(personSelectBean, param); //整合数据并显示

            }

            @Override
            public void rspDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }


    //分页数据拼接

    private void appendPersonRows(ResellPersonSelectBean data) {
        // Builds a new list of the cached rows followed by the new page's rows, puts it into the
        // new page's DataBean (taking its total), and stores that back into the cache. For
        // example, 15 cached rows plus a second page of 7 gives 22 rows.
        List<ResellPersonSelectBean.DataBean.RowsBean> list = new ArrayList<>();
        if (data != null && personSelectBean.getData() != null && personSelectBean.getData().getRows() != null) {
            list.addAll(personSelectBean.getData().getRows());
            for (ResellPersonSelectBean.DataBean.RowsBean rowsBean : data.getData().getRows()) {
                list.add(rowsBean);
            }
            ResellPersonSelectBean.DataBean dataBean = data.getData();
            dataBean.setRows(list);
            dataBean.setTotal(data.getData().getTotal());
            personSelectBean.setData(dataBean);
            personSelectBean.setPlacehData(data.isPlacehData());
        }
    }

    /**
     * 只有一个转售人时自动选中
     */
    private void autoSelectSinglePerson(String param, String pageNum) {
        // Sends the same first-page request as loadResellPersons but never opens the picker. It
        // only acts when exactly one row comes back, and any other count leaves the screen
        // unchanged.
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("param", param);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 15);
        hashMap.put("belongBranchCollege", cardData.getBelongBranchCollege());// 所属分校ID
        hashMap.put("belongLoveAmbassador", cardData.getBelongLoveAmbassador());// 所属爱心大使ID;
        hashMap.put("referrer", cardData.getReferrer()); // 推荐人ID
        hashMap.put("preOdStuId", preOdStuId);

        presenter.reqUrlGetResellPersonData(hashMap, cardData.getResaleConfig(), new ICardResellPersonView() {
            @Override
            public void rspResellPersonDataSuccess(ResellPersonSelectBean data) {
                if (data != null && data.getCode() == 0 && data.getData() != null) {
                    //只有一个转售人时 自动选择该转售人
                    if (data.getData().getRows() != null && data.getData().getRows().size() == 1) {
                        // Shows the chosen-person row and hides the select prompt, so no picker
                        // can be opened. The single person is recorded at position 0 without the
                        // confirmPurchase or ownership checks.
                        resellView.rpRlay.setVisibility(View.VISIBLE);
                        resellView.selectLay.setVisibility(View.GONE);
                        ResellPersonSelectBean.DataBean.RowsBean personBean = data.getData().getRows().get(0);
                        showSelectedPerson(personBean, 0);
                        updateSureButton();
                    }
                } else {
                    ToastHelper.showTipToast(data.getMsg());
                }
            }

            @Override
            public void rspDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 加载卡包详情
     */
    private void loadCardResellData(String id) {
        // Sends only cardDetailId. Every later step (buttons, fees, rule text, auto-select) runs
        // from the success callback.
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("cardDetailId", id);
        presenter.getCardResellData(hashMap, new ICardResellView() {
            @Override
            public void rspCardRessellDataSuccess(CardResellBean data) {
                if (data != null && data.getCode() == 0 && data.getData() != null) {
                    data.setPlacehData(false);
                    cardData = data.getData();
                    isAckAuth = cardData.getIsAckAuth();
                    // The button is built before bindFeeViews, because bindFeeViews ends by
                    // calling updateSureButton, which needs bottomBtnTv.
                    initBottomButton();
                    initResaleRule(cardData);
                    bindFeeViews(cardData);

                    // Auto-selection needs both a pre-order student id and resaleConfig "3".
                    // Otherwise the user picks through the dialog.
                    if (!TextUtils.isEmpty(preOdStuId) && cardData.getResaleConfig().equals("3")) {
                        pageNum = 1;
                        autoSelectSinglePerson("", pageNum + "");
                    }
                } else {
                    ToastHelper.showTipToast(data.getMsg());
                }

            }

            @Override
            public void rspDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 初始化转售规则
     */
    private void initResaleRule(CardResellBean.DataBean data) {
        // Loads the rule text from the card data into the page's web view.
        if (data != null && resellView != null)
            resellView.webView.initfte(data.getResaleRule());
    }

    /**
     * 展示转售人数据
     */
    private void showResellPersons(ResellPersonSelectBean personSelectBean, String content) {
        // Passes straight through to showPersonList with the search text, which is used there to
        // decide on the "not found" toast.
        showPersonList(personSelectBean, content);
    }

    /**
     * 选择转售人
     */
    private void selectPerson(ResellPersonSelectBean.DataBean.RowsBean item, int position) {
        // Called only after the per-tab check passes. It records the person, turns the button
        // active, and dismisses the dialog on a runnable posted 200 ms later instead of at once.
        showSelectLay();
        showSelectedPerson(item, position);
        updateSureButton();
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (personDialog != null)
                    personDialog.dismiss();
            }
        }, 200);
    }

    private void showPersonList(ResellPersonSelectBean rpsBean, String content) {
        try {

            // A missing data block or row list is treated as "no resell person". An empty list
            // gets past this check.
            if (rpsBean == null || rpsBean.getData() == null || rpsBean.getData().getRows() == null) {
                ToastHelper.showTipToast("您暂时没有转售人");
                return;
            }


            // Load-more is enabled only while rows exist. This only takes effect once
            // refreshLayout has been handed over by a dialog callback.
            if (rpsBean != null && rpsBean.getData() != null && rpsBean.getData().getRows() != null && rpsBean.getData().getRows().size() > 0) {
                enableLoadMore();
            } else {
                disableLoadMore();
            }
            
            if (!(rpsBean != null && rpsBean.getData() != null && rpsBean.getData().getRows() != null && rpsBean.getData().getRows().size() > 0)) {
                if (pageNum == 1) {
                    showNoDataLay(personRecyclerView, noDataView, rpsBean.getMsg(), 1);
                }
                disableLoadMore();
            }

            showListLay(personRecyclerView, noDataView);

            if (!content.equals("") && rpsBean.getData().getRows().size() <= 0) {
                ToastHelper.showTipToast("未查询到转售人");
            }

            if (personDialog != null && personDialog.isShowing()) {
                //弹框已显示时 只刷新列表数据
                View decorView = personDialog.getWindow().getDecorView();
                // The list views are re-read from the open dialog, so the fields always point at
                // its current views before the adapter is given the merged row list.
                personRecyclerView = decorView.findViewById(R.id.card_resell_person_list_rv);
                refreshLayout = decorView.findViewById(R.id.card_resell_person_refresh_llay);
                noDataView = decorView.findViewById(R.id.card_resell_person_nodata_lay);

                CardResellPersonListAdapter mAdapter = (CardResellPersonListAdapter) personRecyclerView.getAdapter();
                mAdapter.setList(rpsBean.getData().getRows());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**展示转售人*/
        Bundle bundle = new Bundle();
        // A new dialog gets the whole current result through the Bundle. An exception in the block
        // above also falls through to here and opens a new dialog.
        bundle.putSerializable("rpsBean", rpsBean);

        // selectedPosition is passed so a reopened picker is told which row was chosen last.
        personDialog = DialogUtils.showResellPersonDialog(mInstance, bundle, selectedPosition, new IResellSelectPersonClickListener() {

            /**
             * 列表点击 选择转售人
             */
            @Override
            public void onAdapterItemClick(int position, View view, ResellPersonSelectBean.DataBean.RowsBean sBean) {

                // Tab 2 skips the real-name check here and instead asks the server whether the
                // person already holds the membership. Only a flag other than 1 leads to
                // selection.
                if (currTabPosition == 2) {
                    LoadingUtils.showLoading(mInstance);
                    checkCardOwnership(sBean, position);
                    return;
                }

                // The real-name check is waived when the card's isAckAuth is "1". Otherwise the
                // server pre-check in confirmPurchase must also pass before the person is
                // selected.
                if (sBean.getIsAuth().equals("0") && !isAckAuth.equals("1")) {
                    ToastHelper.showTipToast("该学员未进行实名认证，不可进行转售");
                    return;
                }
                confirmPurchase(sBean, position);
            }

            /**
             * 按钮点击事件 1.点击x号按钮 2.搜索
             * @param view
             * @param content
             */
            @Override
            public void onBtnClick(View view, String content) {
                switch (view.getId()) {
                    case R.id.card_resell_person_item_seek_tv:
                    case R.id.card_resell_person_item_seek_iv:
                    case R.id.card_resell_person_item_seek_btn_tv:
                        if (TextUtils.isEmpty(content)) {
                            ToastHelper.showTipToast("请输入搜索内容");
                            return;
                        }
                        // An all-digit query is treated as a phone number and must be exactly 11
                        // digits. For example, "1381234" is rejected, while a query with any
                        // non-digit goes through.
                        if (isDigits(content)) {
                            if (content.length() != 11) {
                                ToastHelper.showTipToast("请输入 11 位电话号码");
                                return;
                            }
                        }
                        pageNum = 1;
                        loadResellPersons(content, pageNum + "");
                        break;

                    case R.id.card_resell_person_close_iv:
                        // Only the field is cleared, so the next list load builds a fresh dialog.
                        if (personDialog != null) {
                            personDialog = null;
                        }
                        break;
                }
            }

            private boolean isDigits(String content) {

                Pattern pattern = Pattern.compile("[0-9]+");
                return pattern.matcher(content).matches();

            }


            @Override
            public void onLoadMore(String content, @NonNull RefreshLayout refreshLayout, RecyclerView recyclerView, BaseNoDataView noDataView) {
                personRecyclerView = recyclerView;
                SmartRefreshLayout refreshLayouts = (SmartRefreshLayout) refreshLayout;
                CardResellActivity.this.refreshLayout = refreshLayouts;
                CardResellActivity.this.noDataView = noDataView;
                // pageNum times 15 gives the rows requested so far. For example, with pageNum 2
                // and total 30, 30 >= 30 shows the "no more" footer text and stops; with total 31,
                // page 3 is requested.
                int currLoadPgCnt = (int) NumberUtils.multiply(pageNum, 15.0);
                if (CardResellActivity.this.refreshLayout != null && personSelectBean != null && personSelectBean.getData() != null && currLoadPgCnt >= personSelectBean.getData().getTotal()) {
                    if (refreshLayouts.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) refreshLayouts.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                    }
                    return;
                }
                // Incremented before the request. A failed request therefore still leaves pageNum
                // advanced.
                pageNum++;
                loadResellPersons(content, pageNum + "");
            }


            @Override
            public void onRefresh(String content, @NonNull RefreshLayout refreshLayout, RecyclerView recyclerView, BaseNoDataView noDataView) {
                personRecyclerView = recyclerView;
                SmartRefreshLayout refreshLayouts = (SmartRefreshLayout) refreshLayout;
                CardResellActivity.this.refreshLayout = refreshLayouts;
                CardResellActivity.this.noDataView = noDataView;
                // A pull-to-refresh restarts at page 1 with the current search text, and the
                // callback replaces the cached list.
                pageNum = 1;
                loadResellPersons(content, pageNum + "");
            }
        });
    }

    /**
     * 确定转售前置接口
     */
    private void confirmPurchase(ResellPersonSelectBean.DataBean.RowsBean holderBean, int position) {
        // Server pre-check for this card and candidate. On code 0 the person is selected;
        // otherwise the server's message is shown in a dialog and the selection is left unchanged.
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("cardDetailId", cardDetailId);
        hashMap.put("usePersonId", holderBean.getId());
        hashMap.put("cardId", cardId);
        presenter.reqcheckPurchase(hashMap, new ICardResellSureView() {
            @Override
            public void rspResellSureDataSuccess(BaseBean data) {
                if (data != null && data.getCode() == 0) {
                    selectPerson(holderBean, position);
                } else {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", data.getMsg(),
                            "我知道了", null);
                }
            }

            @Override
            public void rspDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }


    /**
     * 获取转售人是否拥有卓越家族权益
     */
    private void checkCardOwnership(ResellPersonSelectBean.DataBean.RowsBean item, int position) {
        // Used only for tab 2. The loading indicator is shown by the caller just before this call.
        if (item == null) return;
        String id = item.getId();
        presenter.checkYxfmCard(id, new ICheckedYxfmCardView() {
            @Override
            public void rspCheckedYxfmCardDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void rspCheckedYxfmCardDataSuccess(CheckedYxfmCardData data) {
                // A flag of 1 means the candidate already has the benefit and cannot be chosen.
                // Any missing or non-zero-code response is reported with a fixed error toast.
                if (data != null && data.getCode() == 0 && data.getData() != null) {
                    //flag = 1 学员已拥有卓越家族权益，不可转售
                    if (data.getData().getFlag() == 1) {
                        ToastHelper.showTipToast("该学员已拥有卓越家族权益，请选择其他转售人");
                    } else {
                        selectPerson(item, position);
                    }
                } else {
                    ToastHelper.showTipToast("校验是否拥有卓越家族卡接口返回数据异常");
                }
            }
        });
    }

    /**
     * 校验转售人资质（实名认证、是否已报名）
     */
    private void checkResellEligibility(String cardId, String conformId, String name) {
        // Runs from the bottom button once a person is selected. It sends the card id and
        // candidate id with an empty courseId.
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("cardId", cardId);
        hashMap.put("studentId", conformId);
        hashMap.put("courseId", "");

        presenter.reqUrlCheckIsTrain(hashMap, new ICardReselCheckIsTrainView() {
            @Override
            public void rspDataError(int res, String msg) {
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void rspResellCheckIsTrainDataSuccess(CheckIsTrainBean data) {
                if (data != null && data.getCode() == 0) {
                    if (data.getData() == null) {
                        ToastHelper.showTipToast(data.getMsg());
                        return;
                    }

                    // The server's isAuth is 0 here, while the item click checked the string "0".
                    // Both checks are waived by isAckAuth "1".
                    if (data.getData().getIsAuth() == 0 && !isAckAuth.equals("1")) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", "您的好友未进行实名认证不可转售", "确定", new DialogClickListener() {
                            @Override
                            public void click(int position, Dialog dialog) {
                            }
                        });
                        return;
                    }

                    // For course cards (1), anyone who has already bought the course blocks the
                    // resale with a dialog showing the masked name. Otherwise checkout opens
                    // directly.
                    if (1 == cardType) {
                        if (data.getData().getIsBuy() != 0) {
                            DialogUtils.showHighlightedDialog(mInstance, "提示", DataMasker.getInstance().maskName(name) + "该学员已报名参加过该课程，建议您转售给其他人", "确定", new DialogClickListener() {
                                @Override
                                public void click(int position, Dialog dialog) {
                                }
                            });
                            return;
                        }
                        routeToCheckstand();
                    } else if (2 == cardType) {
                        // Membership cards (2) go through showTrainTip, which decides from the
                        // lifelong and VIP flags whether to block, confirm or proceed.
                        showTrainTip(currTabPosition, data);
                    }
                } else {
                    ToastHelper.showTipToast(data.getMsg());
                }
            }
        });
    }

    private void enableLoadMore() {
        // Auto load-more and manual load-more are both toggled together, so the footer never
        // triggers a request while paging is off.
        if (refreshLayout == null) return;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
    }

    private void disableLoadMore() {
        if (refreshLayout == null) return;
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The name, phone and ID card number are masked. The choice and
     * its list position are recorded for the button and for the next time the dialog opens.
     */
    private void showSelectedPerson(ResellPersonSelectBean.DataBean.RowsBean sBean, int position) {
        // Does nothing before the view exists. After that, the avatar falls back to the default
        // people image when loading fails.
        if (resellView == null) return;

        GlideImageUtils.getInstance().loadCenterCropWithError(this, sBean.getHeadPortrait(),
                resellView.headImgIv, R.mipmap.people);
        resellView.nameTv.setText(DataMasker.getInstance().maskName(sBean.getName()));

        resellView.nameAndPhoneTv.setText("手机号：" + DataMasker.getInstance().maskPhone(sBean.getPhone()));
        resellView.cardIdTv.setText("身份证号：" + IdCardUtils.maskIdCard(sBean.getIdentityCardNo()));
        selectedPerson = sBean;
        selectedPosition = position;
        personSelected = true;
    }

    private void showSelectLay() {
        resellView.rpRlay.setVisibility(View.VISIBLE);
        resellView.selectLay.setVisibility(View.VISIBLE);
    }

    private void hideSelectLay() {
        resellView.rpRlay.setVisibility(View.GONE);
        // Only the chosen-person row is hidden; the select prompt stays visible so the user can
        // pick again. selectedPerson and selectedPosition are left as they were.
        resellView.selectLay.setVisibility(View.VISIBLE);
        personSelected = false;
    }

    private void updateSureButton() {
        // Active style is white text on the red rounded background. The inactive branch only
        // resets the background, so the text colour set earlier stays.
        if (bottomBtnTv == null) return;
        if (personSelected) {
            bottomBtnTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            bottomBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        } else {
            bottomBtnTv.setBackgroundResource(R.drawable.shape_round_color_e3e3e3_30);
        }
    }


    private void routeToCheckstandDirect() {
        // Reached from showTrainTip. It adds the buyer id, order type "4", the zero-cost flag,
        // cardType and tab to the launch Bundle, then navigates to the card-bag checkout route.
        routeBundle.putString("usePersonId", selectedPerson.getId());
        routeBundle.putString("orderType", "4");
        routeBundle.putString("isZeroYuanBuy", zeroYuanBuy);
        routeBundle.putInt("cardType", cardType);
        routeBundle.putInt("currTabPosition", currTabPosition);
        RouteNavigator.navigate(mInstance,
                "0",
                "/activity/cardbagchestan",
                routeBundle,
                "0");
    }

    private void routeToCheckstand() {
        // Reached from the course-card path in checkResellEligibility. It writes the same keys and
        // route as routeToCheckstandDirect.
        routeBundle.putString("usePersonId", selectedPerson.getId());
        routeBundle.putString("orderType", "4");
        routeBundle.putString("isZeroYuanBuy", zeroYuanBuy);
        routeBundle.putInt("cardType", cardType);
        routeBundle.putInt("currTabPosition", currTabPosition);
        RouteNavigator.navigate(mInstance,
                "0",
                "/activity/cardbagchestan",
                routeBundle,
                "0");
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed and released when the activity is destroyed, so it
        // does not outlive its window.
        super.onDestroy();
        if (personDialog != null) {
            personDialog.dismiss();
            personDialog = null;
        }

        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }


    //提示该学员已开通的权益
    private void showTrainTip(int currTabPosition, CheckIsTrainBean data) {

        // The parameter hides the field of the same name, and the caller passes that field. Only
        // the text depends on the tab; the action depends only on the two flags.
        String tip = "";
        // Each tab from 1 to 7 has two texts: a "suggest another person" text for a lifelong VIP
        // and a "continue?" text for a non-lifelong VIP.
        if (2 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通终身制卓越父母课，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓越父母课，确认继续转售？";
            }
        } else if (3 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓越家族培养计划，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓越家族培养计划，确认继续转售？";
            }
        } else if (4 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通终身制卓越家族，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓越家族，确认继续转售？";
            }
        } else if (1 == currTabPosition) {


            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通终身制指导师，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通指导师，确认继续转售？";
            }
        } else if (5 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通中关会员，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通中关会员，确认继续转售？";
            }
        } else if (6 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓优计划会员，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓优计划会员，确认继续转售？";
            }
        } else if (7 == currTabPosition) {
            if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓优父母-优选计划会员，建议您转售给其他人";
            }
            if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
                tip = "该学员已开通卓优父母-优选计划会员，确认继续转售？";
            }
        }

        //开通了终身
        if (1 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
            // Lifelong plus VIP: the dialog's button does nothing, so the resale cannot go on for
            // this person.
            DialogUtils.showHighlightedDialog(mInstance, "提示", tip, "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                }
            });
        } else if (0 == data.getData().getIsLifelongTenure() && 1 == data.getData().getIsHavingVip()) {
            //未开通终身 只开通过普通
            DialogUtils.showDialog(mInstance,
                    "提示",
                    tip,
                    "取消",
                    "确认",
                    new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            // Non-lifelong VIP: only the confirm button (position 1) goes to
                            // checkout, and cancel just closes the dialog. For example, tab 3 with
                            // isLifelongTenure 0 and isHavingVip 1 asks whether to continue.
                            if (position == 1) {
                                routeToCheckstandDirect();
                            }
                        }
                    });
        } else {//未开通
            // No VIP on the candidate, so checkout opens without a prompt.
            routeToCheckstandDirect();
        }
    }


    private void upCardConfAgreTime() {
        // Sent when the tab-4 agreement is accepted. Both callbacks are empty, so success or
        // failure changes nothing on screen.
        presenter.upCardConfAgreTime(cardDetailId, new IUpCardConfAgreTimeView() {
            @Override
            public void rspUpCardConfAgreTimeError(int res, String msg) {

            }

            @Override
            public void rspUpCardConfAgreTimeSuccess(BaseBean data) {

            }
        });
    }
}
