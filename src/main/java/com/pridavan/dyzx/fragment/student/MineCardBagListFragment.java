/*
 * Shows one tab of the user's card bag as a paged list with pull-to-refresh, filling it first with
 * a built-in placeholder page parsed from JSON and then replacing that with rows fetched through
 * the presenter. Requests go out through loadCardBagData and come back through the
 * ICardBagRightsFrgView callbacks. There, rspCardBagData either replaces the rows list for page
 * one or appends later pages to it, then updates the header and the adapter. Every request carries
 * the fields pageNo, tabType and cardType, and initTabParams derives tabType from the tab index.
 * Event-bus messages whose position equals tabType restart loading from page one, and the header
 * button on the tab with tabType 2 asks the presenter to generate a card and then reloads.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.adapter.student.mcardbag.MineCardBagListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.OnlineServiceUrlBuilder;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.event.student.CardBagMessageEvent;
import com.pridavan.dyzx.event.student.CardBagPayResultEvent;
import com.pridavan.dyzx.event.student.MakeCallEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IMineCardBagAdapterClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagRightsFrgView;
import com.pridavan.dyzx.presenter.MineCardBagRightsFrgPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.DialogBaseView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagHeadView;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagListView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;
import com.pridavan.dyzx.view.student.set.MarriageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class MineCardBagListFragment extends BaseFragment implements ICardBagRightsFrgView {

    private MineCardBagListAdapter adapter;
    private BaseNoDataView noDataView;
    private MineCardBagListView listView;
    private MineCardBagHeadView headView;
    private MineCardBagRightsFrgPresenter presenter;
    /**
     * Latest successful response, used for the paging total in load-more and the remaining card
     * count; after a later page is appended it holds the merged row list.
     */
    private MineCardBagListBean cardBagBean;

    /**
     * Request type sent with every query, derived from tabIndex by initTabParams; a tab index
     * outside 0 to 4 leaves it at its previous value.
     */
    private int tabType = 0;
    /**
     * Passed to the presenter and adapter with every request; tab index 4 overrides whatever the
     * caller passed with 1.
     */
    private int cardType = 2;
    /**
     * One-based page number, reset to 1 on refresh or a matching event and increased by one for
     * each load-more that still has rows left.
     */
    private int pageNo = 1;

    private UserInfoBean userInfo;
    /**
     * Current row list handed to the adapter; appendCardBagData grows this same list in place, so
     * it keeps all pages loaded so far.
     */
    private List<MineCardBagListBean.DataBean.DataListBean.RowsBean> rows;
    private int tabIndex = 0;
    /**
     * Together with initialTabIndex, decides in initData whether this fragment loads at once or
     * waits for switchTab.
     */
    private int initialTabType = 0;
    private int initialTabIndex = 0;
    private IMineCardBagAdapterClickListener adapterClickListener;

    /**
     * Stores the starting tab and the click listener for the adapter, then runs initTabParams so
     * tabType is already set before any loading starts.
     */
    public MineCardBagListFragment(int tabIndex, int cardType, int initialTabType, int initialTabIndex, IMineCardBagAdapterClickListener adapterClickListener) {
        this.initialTabType = initialTabType;
        this.initialTabIndex = initialTabIndex;
        this.adapterClickListener = adapterClickListener;
        this.initTabParams(tabIndex, cardType);
    }


    @Override
    public void refresh() {

    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////基础入口方法///////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public View getLayoutView() {
        // Creates new views on each call, but creates the presenter only once and attaches this
        // fragment as its view so responses reach the rsp callbacks.
        listView = new MineCardBagListView(mInstance);
        headView = new MineCardBagHeadView(mInstance);
        noDataView = new BaseNoDataView(mInstance);
        noDataView.setBgColor(R.color.white);
        if (presenter == null) {
            presenter = new MineCardBagRightsFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return listView;
    }

    @Override
    public void initData() {
        // Loads at once only when the host opened on tab type 0 and this fragment is the initially
        // selected tab; other tabs load when switchTab is called.
        removeTopView();
        userInfo = CacheStore.getUserInfo();
        if (initialTabType == 0 && initialTabIndex == tabIndex)
            loadPlaceholderData();
    }

    @Override
    public void initListeners() {
        ((MClassicsHeader) listView.refreshLayout.getRefreshHeader()).setiPullDownListener(new MClassicsHeader.IPullDownListener() {
            @Override
            public void pullDowningListener(RefreshState state) {
                // Any pull-down state change ends the refresh animation at once, so the header
                // never stays stuck in the refreshing position.
                listView.refreshLayout.finishRefresh();
                Logger2.error("cardbag", "-----------");
            }
        });

        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page one, and rspCardBagData then replaces the
                // list instead of appending; the loading overlay shows progress, so the header
                // animation is ended at once.
                pageNo = 1;
                loadCardBagData(pageNo, tabType, true);
                listView.refreshLayout.finishRefresh();
            }
        });

        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages hold 15 rows, so for example with pageNo 2 and a total of 28 the count is
                // 30, which is at least 28; the footer then shows the no-more text and stops after
                // 600 ms without a request.
                int count = (int) NumberUtils.multiply(pageNo, 15.0);
                if (cardBagBean != null && cardBagBean.getData() != null && cardBagBean.getData().getDataList() != null)
                    if (count >= cardBagBean.getData().getDataList().getTotal()) {
                        if (listView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) listView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                            listView.refreshLayout.finishLoadMore(600);
                        }
                        return;
                    }

                // Moves to the next page before requesting it, and rspCardBagData relies on pageNo
                // being above 1 to append the rows instead of replacing them.
                pageNo++;
                loadCardBagData(pageNo, tabType, true);
                listView.refreshLayout.finishLoadMore(500);
            }
        });

        headView.createVipCardLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Offers to generate a card only while the last response reports remaining cards;
                // with none, or before any data, the notice dialog with the contact-service option
                // appears.
                if (cardBagBean != null && cardBagBean.getData().getResidueCardCount() > 0) {
                    DialogUtils.showDialog(mInstance, "提示", "确认生成？", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            // Position 1 is the confirm button, the second of the two buttons
                            // passed to the dialog; cancel does nothing.
                            if (position == 1)
                                generateCard();
                        }
                    });
                } else {
                    showNoticeDialog(mInstance, "提示", "我知道了");
                }
            }
        });
    }

    /**
     * 加载占位数据
     */
    private void loadPlaceholderData() {
        // The placeholder page is built only while no rows exist, so a later switchTab does not
        // replace the real rows that are still on screen.
        if (rows == null) {
            String string = "{'code':0,'msg':'查询成功','data':{'dataList':{'total':3,'rows':[{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'奈德丽','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'奈德丽','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'奈德丽','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'奈德丽','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1}]},'residueCardCount':0}}";
            MineCardBagListBean bean = new Gson().fromJson(string, MineCardBagListBean.class);
            // Marks the parsed page as placeholder data, which sets the adapter to its loading
            // look and makes switchTab willing to reload this tab.
            bean.setPlacehData(true);
            cardBagBean = bean;
            rows = cardBagBean.getData().getDataList().getRows();

            // Load-more stays off while placeholder rows show; showCardBagList turns it back on
            // once real rows arrive.
            disableLoadMore();
            adapter = new MineCardBagListAdapter(adapterClickListener);

            adapter.setUserInfo(userInfo);
            adapter.setLoading(cardBagBean.isPlacehData());
            adapter.setCardType(tabType);
            adapter.setHideMode(cardBagBean.getData().getHaveExcellenceEquity());
            adapter.setAdapterType(cardType);
            listView.recyclerView.setAdapter(adapter);
            adapter.addData(rows);
        }

        // Runs even when placeholder rows already exist and requests the current pageNo, so a
        // switchTab on a tab without real data retries the fetch.
        loadCardBagData(pageNo, tabType, true);
    }

    /**
     * 切换标签时，若尚无真实数据则按新参数重新加载
     *
     * @param tabIndex
     * @param cardType
     */
    public void switchTab(int tabIndex, int cardType) {
        // Reloads only while no real data is held: nothing loaded yet, still the placeholder page,
        // or an empty result.
        if (cardBagBean == null || cardBagBean.isPlacehData() || rows.size() <= 0) {
            initTabParams(tabIndex, cardType);
            loadPlaceholderData();
        }
    }

    /**
     * 根据标签下标确定请求的卡包类型
     */
    private void initTabParams(int tabIndex, int cardType) {
        this.tabIndex = tabIndex;
        this.cardType = cardType;
        // Maps tab index to request type: 0 gives 3, 1 gives 4, 2 gives 11, 3 gives 5, and 4 gives
        // -1 with cardType forced to 1.
        if (tabIndex == 0) tabType = 3;
        else if (tabIndex == 1) tabType = 4;
        else if (tabIndex == 2) tabType = 11;
        else if (tabIndex == 3) {
            tabType = 5;
        } else if (tabIndex == 4) {
            tabType = -1;
            tabType = -1;
            this.cardType = 1;
        }
    }

    /**
     * 禁用 加载更多 组件
     */
    private void disableLoadMore() {
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(false);
            listView.refreshLayout.setEnableLoadMore(false);
        }
    }

    private void onMarriageOptionClick(View view, int position) {
        switch (view.getId()) {
            case R.id.mine_set_marriage_married_or_man_tv:
                // Ignores a click that follows the previous one too quickly, so the web page or
                // dialer does not open twice.
                if (ActivityStack.isRapidClick())
                    return;

                // Without an access token the online service page cannot be used, so the user is
                // sent to log in instead.
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", "登录信息丢失，请重新登录", "确认", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            Intent intent = new Intent(mInstance, LoginActivity.class);
                            // Closes every activity above the root before opening the login
                            // screen, so the back button cannot return to the logged-out pages.
                            ActivityStack.getInstance().finishAboveRoot();
                            mInstance.startActivity(intent);
                        }
                    });
                    return;
                }

                Bundle bundle = new Bundle();
                String serviceUrl = OnlineServiceUrlBuilder.buildOnlineServiceUrl(mInstance);
                String onLineServiceText = mInstance.getString(R.string.on_line_service_text);
                bundle.putString("title", onLineServiceText);
                bundle.putString("url", serviceUrl);
                bundle.putString("isNeedToken", "0");//是否拼接token
                bundle.putString("isShowShareBtn", "0");//是否显示分享按钮
                bundle.putString("isGoBackDialog", "0");//是否点击返回时弹框退出
                bundle.putString("sourceAc", "0");

                // Opens the online service page in the app's web view route, using the bundle
                // flags set above.
                RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, String.valueOf("0"));
                break;
            case R.id.mine_set_marriage_spinaterhood_or_woman_tv:
                if (ActivityStack.isRapidClick())
                    return;
                // Reads the service phone number from the cache; callPhone does nothing if the
                // number is empty.
                String serviceContactPhone = CacheStore.getStringValue(CacheStore.serviceTelKey);
                callPhone(serviceContactPhone);
                break;
        }
    }

    private void generateCard() {
        if (presenter != null) {
            // This loading overlay stays up through the reload that rspGenerateYxfmCardData starts
            // without its own overlay, until rspCardBagData dismisses it.
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlGenerateYxfmCard(pageNo, tabType);
        }
    }

    /**
     * 获取卡包数据
     *
     * @param pageNo
     * @param tabType
     */
    private void loadCardBagData(int pageNo, int tabType, boolean isLoading) {
        // Background reloads pass false so that no overlay is shown, as after generating a card;
        // the presenter also receives the flag.
        if (isLoading)
            LoadingUtils.showLoading(mInstance);
        if (presenter != null) {
            presenter.reqUrlGetCardBagData(pageNo, tabType, cardType, isLoading);
        }
    }

    /**
     * 显示会员课列表
     */
    private void showCardBagList(boolean isLoading, MineCardBagListBean.DataBean data, List<MineCardBagListBean.DataBean.DataListBean.RowsBean> rows) {
        // Load-more is available only while the result has rows; an empty page turns it off.
        if (rows != null && rows.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }

        // Before any adapter exists (no placeholder page was built), only the no-data view can be
        // shown, and only for page one.
        if (adapter == null) {
            if (this.pageNo == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, null, 1);
            }
            return;
        }

        // Every tab except type 2 shows the no-data view when page one is empty; an empty later
        // page leaves the current list unchanged.
        if (2 != tabType && (rows == null || rows.size() <= 0)) {
            if (this.pageNo == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, null, 1);
            }
            return;
        }

        // The tab with type 2 keeps its header even when empty and shows noDataView as a footer;
        // the footer is removed once rows exist.
        if (2 == tabType) {
            if (rows != null && rows.size() > 0) {
                adapter.removeFooterView(noDataView);
            }
        }

        showListLay(listView.recyclerView, listView.baseNoDataView);
        // The loading flag comes from the placeholder mark, which rspCardBagData has already
        // cleared, so real rows are drawn normally.
        adapter.setLoading(isLoading);
        adapter.setCardType(tabType);
        adapter.setHideMode(data.getHaveExcellenceEquity());
        adapter.setAdapterType(cardType);
        adapter.setList(rows);
    }

    /**
     * 更新生成课卡按钮及剩余张数
     */
    private void updateCreateCardButton() {
        // Only the tab with tabType 2 has the header with the generate-card button.
        if (2 != tabType) {
            return;
        }

        if (headView != null && cardBagBean != null && cardBagBean.getData() != null) {
            // Adds the header and the empty-list footer only once, the first time a response
            // arrives for this tab.
            if (adapter.getHeaderLayoutCount() <= 0) {
                adapter.addHeaderView(headView);
                adapter.addFooterView(noDataView);
            }

            // With no remaining cards the label omits the count; for example, 3 remaining cards
            // add "(剩余3张)" to the label.
            if (cardBagBean.getData().getResidueCardCount() == 0) {
                headView.createVipCardBtnTv.setText("生成一张卓越父母课卡");
            } else {
                String text = "生成一张卓越父母课卡(剩余" + cardBagBean.getData().getResidueCardCount() + "张)";
                headView.createVipCardBtnTv.setText(text);
            }
        }
    }

    /**
     * 启用 加载更多
     */
    private void enableLoadMore() {
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(true);
            listView.refreshLayout.setEnableLoadMore(true);
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////业务处理区域//////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////打电话//////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    private void callPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////数据显示//////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 将下一页数据追加到已有列表
     *
     * @param dataBean
     */
    private void appendCardBagData(MineCardBagListBean.DataBean dataBean) {
        // Appending needs the rows of earlier pages; with no rows held yet the new page is
        // dropped.
        if (dataBean == null || dataBean.getDataList() == null || rows == null)
            return;

        List<MineCardBagListBean.DataBean.DataListBean.RowsBean> dataList1 = dataBean.getDataList().getRows();
        for (MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean : dataList1) {
            rows.add(rowsBean);
        }

        // Reuses the new page's list wrapper, so its total replaces the old one while its rows
        // become the merged list.
        MineCardBagListBean.DataBean.DataListBean dataListBean = dataBean.getDataList();
        dataListBean.setRows(rows);
        cardBagBean.getData().setDataList(dataListBean);
        cardBagBean.getData().setResidueCardCount(dataBean.getResidueCardCount());
    }

    public Dialog showNoticeDialog(Activity mInstance, String title, String sureText) {
        final Dialog dialog = new Dialog(mInstance, R.style.default_dialog_style);
        // The dialog is 70% of the screen width, so for example a 1080-pixel-wide screen gives 756
        // pixels, and its height wraps the content.
        int width = (int) (ScreenUtils2.getScreenWidth(mInstance) * 0.7);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        DialogBaseView baseView = new DialogBaseView(mInstance);
        dialog.setContentView(baseView);
        baseView.titleText.setText(title);
        baseView.contentText.setTextSize(14);
        baseView.contentText.setText("您暂时没有可生成的卓越父母课卡，购买“卓越父母课”会员权益，可联系客服咨询购买哟~");
        baseView.contentText.setMovementMethod(LinkMovementMethod.getInstance());//这句不加无法响应超链接点击事件;

        baseView.cancleText.setVisibility(View.VISIBLE);
        baseView.cancleText.setTextSize(15);
        baseView.cancleText.setText("取消");
        baseView.view.setVisibility(View.GONE);
        baseView.sureText.setText("联系客服");
        baseView.sureText.setTextSize(15);
        baseView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                dialog.dismiss();
            }
        });

        baseView.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                dialog.dismiss();
                showServicePopup();
            }
        });

        // Back press and outside touches do not close it, so only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Shown only while the activity is alive, but the dialog is returned either way.
        if (!mInstance.isFinishing() && !mInstance.isDestroyed())
            dialog.show();
        return dialog;
    }

    private void showServicePopup() {
        Bundle bundle = new Bundle();
        // Labels for the two options of the service popup; the clicks go to onMarriageOptionClick,
        // which opens online service or dials the cached number.
        bundle.putString("marriedText", "在线客服");
        bundle.putString("spinsterhoodText", "拨打400-000-0000");
        DialogUtils.showMarriageDialog2(mInstance, bundle, new MarriageView.IMarriageOnClickListener() {
            @Override
            public void marriageOnClick(View view, int position) {
                onMarriageOptionClick(view, position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBagMessageEvent event) {
        if (event != null && listView != null) {
            if (event.getCurrTabPosition() != -1) {
                // Acts only on a go-back event whose position equals this fragment's tabType, so
                // other tabs ignore it.
                if (event.isGoBack() && event.getCurrTabPosition() == tabType) {
                    pageNo = 1;
                    tabType = event.getCurrTabPosition();
                    loadCardBagData(pageNo, tabType, true);
                    // Clears the flag on the shared event object so that later subscribers and
                    // repeat deliveries do not reload again.
                    event.setGoBack(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends any refresh animation left running while the fragment was away.
        if (listView.refreshLayout != null)
            listView.refreshLayout.finishRefresh();
    }

    /**
     * 权益卡卡包 列表数据事件
     *
     * @param bean
     */
    @Override
    public void rspCardBagData(MineCardBagListBean bean) {
        LoadingUtils.dismissLoading();
        // A response counts as successful only with code 0 and a data block; the placeholder mark
        // is cleared so switchTab stops reloading this tab.
        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            bean.setPlacehData(false);
            // Pages after the first are merged into the existing rows; page one replaces both the
            // stored response and the row list.
            if (this.pageNo > 1) {
                appendCardBagData(bean.getData());
            } else {
                cardBagBean = bean;
                rows = cardBagBean.getData().getDataList().getRows();
            }

            updateCreateCardButton();
            // Runs for both the replace and append paths, so the header count and the list always
            // follow the latest response.
            showCardBagList(cardBagBean.isPlacehData(), cardBagBean.getData(), rows);
        } else {
            // A failed first page shows the no-data view with the server message, while a failed
            // later page only shows a toast and keeps the rows already shown.
            if (this.pageNo == 1)
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean != null ? bean.getMsg() : null, 1);
            else
                ToastHelper.showTipToast(bean != null ? bean.getMsg() : "请检查您的网络是否正常");
        }
    }

    /**
     * 接口请求出错 事件
     *
     * @param errCode
     * @param msg
     */
    @Override
    public void rspDataError(int errCode, String msg) {
        // Falls back to the network hint when the error message is empty, and always dismisses the
        // loading overlay first.
        String text = !TextUtils.isEmpty(msg) ? msg : "请检查您的网络是否正常";
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(text);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////新业务处理区域/////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void rspGenerateYxfmCardData(int pageNo, int tabType, BaseBean bean) {
        if (bean != null && bean.getCode() == 0) {
            // On success the list is refetched without a new overlay, so the remaining count and
            // new card appear; the overlay from generateCard is dismissed when that response
            // arrives.
            loadCardBagData(pageNo, tabType, false);
        } else {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast(bean != null ? bean.getMsg() : "请检查您的网络是否正常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBagPayResultEvent event) {
        if (event != null && listView != null) {
            if (event.getCurrTabPosition() != -1) {
                // Same rule as the go-back event: a pay-result callback reloads page one only for
                // the matching tabType, then clears its flag.
                if (event.isCallBack() && event.getCurrTabPosition() == tabType) {
                    pageNo = 1;
                    tabType = event.getCurrTabPosition();
                    loadCardBagData(pageNo, tabType, true);
                    event.setCallBack(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeCallEvent event) {
        if (event != null) {
            if (event.isGoBack()) {
                // Only clears the go-back flag on this event; the list is not reloaded.
                event.setGoBack(false);
            }
        }
    }
}
