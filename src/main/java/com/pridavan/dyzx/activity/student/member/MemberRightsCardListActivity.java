/*
 * Shows a pull-to-refresh list of membership rights cards for the labelId passed in the launching
 * Intent, and sends a tap on a card either to a deposit payment or into a purchase flow. initData
 * reads the extras, requests the list and builds the adapter, and initListeners then attaches
 * handlers to that adapter, so it depends on initData having run first. A purchase first asks the
 * server for pre-order state, whose reply either shows a notice, offers to open the card bag, or
 * continues to a real-name check and a confirmation dialog that opens the regular or presale
 * checkstand. Deposit taps go through the same confirmation dialog to the deposit page, and a
 * PaySuccessEvent reloads the list.
 */
package com.pridavan.dyzx.activity.student.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.adapter.student.member.MemberRightsCardListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.presenter.MemberRightsCardListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.MemberRightsAllListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * ARouter resolves this path to the activity; callers supply labelId, liveRightsId and
 * streamPlanId as extras, which mIntent reads.
 */
@Route(path = "/activity/memberrightcardlist")
public class MemberRightsCardListActivity extends BaseActivity {
    private MemberRightsAllListView listView;
    private MemberRightsCardListPresenter presenter;
    /**
     * Passed to the list request and to the adapter constructor, so it must be read before getData
     * and setAdapter run.
     */
    private String labelId;
    /**
     * This and streamPlanId are only forwarded unchanged to the checkstand, presale checkstand and
     * deposit pages.
     */
    private String liveRightsId;
    private String streamPlanId;
    private int pageIndex;
    private MemberRightsCardListAdapter adapter;
    /**
     * Stays null until the first response with a non-empty list, then is replaced as a whole on
     * each later non-empty response.
     */
    private List<MemberClassBean.DataBean.ListBean> rightsList = null;

    /**
     * Last gate before the purchase confirmation; isCnRsdCd and cardDetailId come from
     * checkPreOrder and later decide in gotoCheckstand between the regular and the presale
     * checkstand.
     */
    private void handleBuyRights(int isCnRsdCd, String cardDetailId, MemberClassBean.DataBean.ListBean bean) {
        if (bean == null) return;
        //已经购买过该会员无需再次购买
        if (TextUtils.equals("1", bean.getIsHavingRights())) {
            return;
        }
        //终生兑换券永久有效不能再次兑换
        if (TextUtils.equals("1", bean.getIsHavingRights()) && bean.getIsLifelongTenure() == 1) {
            return;
        }
        UserInfoBean mUserInfo = CacheStore.getUserInfo();
        // 未实名认证拦截
        if (mUserInfo != null && "0".equals(mUserInfo.getIsAuth()) && !TextUtils.equals("2", bean.getRightsType())) {
            DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    // Only which == 1 opens the certification page; any other button just leaves
                    // the purchase stopped.
                    if (which == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return;
        }
        // Type 1 makes a confirmed dialog continue to gotoCheckstand with the pre-order result.
        showConfirmDialog(1, isCnRsdCd, cardDetailId, bean);
    }

    /**
     * 去缴纳押金
     */
    private void goToDeposit(MemberClassBean.DataBean.ListBean bean) {
        // Does nothing unless the card needs a deposit (isDepositFee == 1), so a child-button tap
        // on a card without a deposit ends after the confirmation dialog.
        if (bean != null) {
            if (bean.getIsDepositFee() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("rightsId", bean.getRightsId()); //选中的权益ID
                bundle.putString("rightsType", bean.getRightsType());
                bundle.putString("buyType", "rights");
                bundle.putString("rightBuyType", "hyBuy");
                bundle.putString("liveRightsId", liveRightsId);
                bundle.putString("streamPlanId", streamPlanId);
                RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
            }
        }
    }

    /**
     * 确认缴纳押金
     */
    private void confirmDepositBuy(MemberClassBean.DataBean.ListBean bean) {
        // Type 0 routes a confirmed dialog to goToDeposit; the -1 and null arguments are only read
        // by the checkstand branch.
        showConfirmDialog(0, -1, null, bean);
    }

    private void updateAdapterList() {
        // A null or empty list leaves the adapter with whatever it showed before.
        if (rightsList != null && rightsList.size() > 0) {
            //判断是否存在押金
            boolean isDeposit = false;
            // Stops at the first card that needs a deposit; for example three cards where only the
            // second has isDepositFee 1 give setMaxSize(true).
            for (int i = 0; i < rightsList.size(); i++) {
                if (rightsList.get(i).getIsDepositFee() == 1) {
                    isDeposit = true;
                    break;
                }
            }
            adapter.setMaxSize(isDeposit);
            adapter.setList(rightsList);
        }
    }


    /**
     * 获取权益列表数据
     */
    private void getData() {
        LoadingUtils.show(mInstance);
        // The request map is sent empty; labelId travels as its own argument.
        Map<String, Object> map = new HashMap<>();
        presenter.getMemberRightsCardData(map, labelId, new IMemberListView() {
            @Override
            public void getMemberList(MemberClassBean bean) {
                LoadingUtils.dismiss();
                listView.refreshLayout.finishRefresh();
                // A response without data throws a NullPointerException here, which is caught and
                // printed so the callback still ends after the loading dialog and refresh were
                // closed.
                try {
                    if (bean.getCode() == 0) {
                        // Code 0 with no cards shows the server message in the load view, while
                        // rightsList and the adapter keep any earlier cards.
                        if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                            setLoadShow(bean.getMsg(), 1, R.color.white);
                        } else {
                            rightsList = bean.getData().getList();
                            updateAdapterList();
                        }
                    } else {
                        setLoadShow(bean.getMsg(), 1, R.color.white);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getMemberListError(int code, String error) {
                LoadingUtils.dismiss();
                listView.refreshLayout.finishRefresh();
                // Every error code is shown the same way, as the error text in the load view.
                if (code == -1) {
                    setLoadShow(error, 1, R.color.white);
                } else {
                    setLoadShow(error, 1, R.color.white);
                }
            }
        });

    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Without extras all three fields stay null and are passed on as null.
            if (bundle == null) {
                return;
            }
            labelId = bundle.getString("labelId");
            liveRightsId = bundle.getString("liveRightsId");
            streamPlanId = bundle.getString("streamPlanId");
        }
    }

    private void setAdapter() {
        // Needs labelId from mIntent, which initData calls before this.
        adapter = new MemberRightsCardListAdapter(labelId);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        listView.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a two-row summary, the student's real name from the inherited userInfo and the card
     * name, as maps with keys "lable" and "value"; type 0 leads to the deposit page, type 1 to the
     * checkstand, and any other type does nothing on confirm.
     */
    private void showConfirmDialog(int type, int isCnRsdCd, String cardDetailId, MemberClassBean.DataBean.ListBean bean) {
        String rightName = bean.getRightsName();
        List<Map<String, String>> dataList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("lable", "购买学员");
        map.put("value", userInfo.getRealName());
        dataList.add(map);
        Map<String, String> map1 = new HashMap<>();
        map1.put("lable", "权益信息");
        map1.put("value", rightName);
        dataList.add(map1);
        DialogUtils.showPurchaseConfirmDialog(mInstance, "请再次确认权益购买信息", dataList, "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    switch (type) {
                        case 0:
                            goToDeposit(bean);
                            break;
                        case 1:
                            gotoCheckstand(isCnRsdCd, cardDetailId, bean);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the card can be bought or is already held as a pre-order card, then
     * branches on the reply's flag before reaching handleBuyRights.
     */
    private void checkPreOrder(final MemberClassBean.DataBean.ListBean bean) {
        LoadingUtils.show(mInstance);
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", bean.getRightId());
        map.put("isSupportPreOrder", bean.getIsSupportPreOrder());
        map.put("isIndPreOrder", bean.getIsIndPreOrder());
        presenter.checkCnRsdCd(map, new IMemberCheckCnRsdCdView() {
            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean bean1) {
                LoadingUtils.dismiss();
                // Code 2999 clears the cached user, finishes every activity above the root and
                // opens the login screen instead of continuing.
                if (bean1 != null && bean1.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(mInstance, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    mInstance.startActivity(intent);
                    return;
                }
                // Defaults send the purchase to the regular checkstand unless a code-0 reply
                // carries isCnRsdCd 1 with its cardDetailId.
                int isCnRsdCd = 0;
                String cardDetailId = "";
                if (bean1 != null && bean1.getCode() == 0) {
                    if (bean1.getData() != null && bean1.getData().getIsCnRsdCd() == 1) {
                        isCnRsdCd = bean1.getData().getIsCnRsdCd();
                        cardDetailId = bean1.getData().getCardDetailId();
                    }
                }
                // Flag 200121 only shows the server message with one button; 200122 and 200123
                // offer to open the card bag; any other flag continues the purchase.
                if (bean1.getData().getFlag() == 200121){
                    DialogUtils.showHighlightedDialog(mInstance, "提示", bean1.getData().getMsg(), "我知道", null);
                } else if (bean1.getData().getFlag() == 200122){
                    DialogUtils.showDialog(mInstance, "提示", bean1.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                Bundle bd = new Bundle();
                                // cardType 1 opens the card bag on tab "1"; otherwise it opens tab
                                // "0" with the sub-tab derived from rightsType by
                                // convertCardTypeCode.
                                if (bean1.getData().getCardType() == 1){
                                    bd.putString("defaultSelectedIndex", "1");
                                } else {
                                    String defaultSubIndex = MineCardBagActivity.convertCardTypeCode(bean1.getData().getRightsType());
                                    bd.putString("defaultSelectedIndex", "0");
                                    bd.putString("subDefaultSelectedIndex", defaultSubIndex);
                                }
                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bd, "0");
                            }
                        }
                    });
                } else if (bean1.getData().getFlag() == 200123){
                    DialogUtils.showDialog(mInstance, "提示", bean1.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                Bundle bd = new Bundle();
                                if (bean1.getData().getCardType() == 1){
                                    bd.putString("defaultSelectedIndex", "1");
                                } else {
                                    String defaultSubIndex = MineCardBagActivity.convertCardTypeCode(bean1.getData().getRightsType());
                                    bd.putString("defaultSelectedIndex", "0");
                                    bd.putString("subDefaultSelectedIndex", defaultSubIndex);
                                }
                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bd, "0");
                            }
                        }
                    });
                } else {
                    //可以购买
                    handleBuyRights(isCnRsdCd, cardDetailId, bean);
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String error) {
                LoadingUtils.dismiss();
                // A failed check only shows a toast, so nothing is bought and the user can tap
                // again.
                ToastHelper.showTipToast("校验预购失败！");
            }
        });
    }

    private void gotoCheckstand(int checkStatus, String cardDetailId, MemberClassBean.DataBean.ListBean dataBean) {
        String routerPage;
        Bundle bundle = new Bundle();
        // For example isCnRsdCd 0 opens /activity/checkstand with id set to the card's rightsId,
        // type "1" only for rightsType "instructors", and rightBuyType "hyRenew" when
        // isHavingRights is "1", else "hyBuy".
        if (checkStatus != 1) {
            routerPage = "/activity/checkstand";
            bundle.putString("id", dataBean.getRightsId());
            if (TextUtils.equals("instructors", dataBean.getRightsType())) {
                bundle.putString("type", "1");
            } else {
                bundle.putString("type", "0");
            }
            if (TextUtils.equals("1", dataBean.getIsHavingRights())) {
                bundle.putString("rightBuyType", "hyRenew");
            } else {
                bundle.putString("rightBuyType", "hyBuy");
            }
            bundle.putString("buyType", "rights");
            bundle.putString("rightsType", dataBean.getRightsType());
            bundle.putString("liveRightsId", liveRightsId);
            bundle.putString("streamPlanId", streamPlanId);
        } else {
            // isCnRsdCd 1 opens the presale checkstand keyed by the cardDetailId from
            // checkPreOrder, with type fixed at "0".
            routerPage = "/activity/presellcheckstand";
            bundle.putString("detailsId", cardDetailId);
            bundle.putString("type", "0");
            bundle.putString("rightsType", dataBean.getRightsType());
            bundle.putString("rightsId", dataBean.getRightsId());
            bundle.putString("liveRightsId", liveRightsId);
            bundle.putString("streamPlanId", streamPlanId);
        }
        RouteNavigator.navigate(mInstance, "0", routerPage, bundle, "0");
    }

    /**
     * 开始购买
     */
    private void startPurchase(MemberClassBean.DataBean.ListBean bean){
        //首先验证是否可以购买
        checkPreOrder(bean);
    }

    @Override
    public View getLayoutView() {
        // The view and presenter are created here because getData, setAdapter and initListeners
        // all dereference them.
        listView = new MemberRightsAllListView(mInstance);
        presenter = new MemberRightsCardListPresenter(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        mIntent();
        getData();
        setAdapter();
    }

    @Override
    public void initListeners() {
        // Load-more is turned off since the whole list arrives in one request.
        listView.refreshLayout.setEnableAutoLoadMore(false);
        listView.refreshLayout.setEnableLoadMore(false);
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the list; the response callbacks also call finishRefresh, so a
                // repeated call there is harmless to the flow.
                pageIndex = 1;
                getData();
                listView.refreshLayout.finishRefresh();
            }
        });
        // adapter点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored when purchaseStatus is "0", when a deposit card is already paid
            // (payStatus "1"), on rapid repeats, or when checkLogin fails, in that order.
            MemberClassBean.DataBean.ListBean bean = (MemberClassBean.DataBean.ListBean) adapter.getData().get(position);
            if(TextUtils.equals("0", bean.getPurchaseStatus())){
                return;
            }
            if (bean.getIsDepositFee() == 1 && TextUtils.equals("1", bean.getPayStatus())){
                return;
            }
            if (ActivityStack.isRapidClick()){
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }

            // A deposit card with payStatus "2" goes to the deposit confirmation; every other
            // card, including deposit cards with other payStatus values, enters the pre-order
            // check.
            if (bean.getIsDepositFee() == 1 && TextUtils.equals("2", bean.getPayStatus())) {
                confirmDepositBuy(bean);
            } else {
                startPurchase(bean);
            }
        });
        // adapter 子控件点击事件
        adapter.addChildClickViewIds(R.id.member_right_buy_lay, R.id.member_earn_buy_lay);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Unlike the row tap, rapid-click and login checks run before the purchaseStatus
                // check here.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                MemberClassBean.DataBean.ListBean bean = (MemberClassBean.DataBean.ListBean) adapter.getData().get(position);
                if(TextUtils.equals("0", bean.getPurchaseStatus())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.member_earn_buy_lay:
                        // The deposit button skips the payStatus checks of the row tap;
                        // goToDeposit still requires isDepositFee 1 after confirmation.
                        confirmDepositBuy(bean);
                        break;
                    case R.id.member_right_buy_lay:
                        startPurchase(bean);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.member_rights_card_title);
        // The shared title bar's right text is hidden because this page has no action there.
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, View.GONE);
    }

    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        // Any PaySuccessEvent reloads the list so purchase and deposit states reflect the payment;
        // the event's content is not read.
        if (msg instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) msg;
            getData();
        }
    }

    /**
     * Left empty; reloading happens through the refresh listener and onMessageEvent instead.
     */
    @Override
    public void refresh() {

    }
}
