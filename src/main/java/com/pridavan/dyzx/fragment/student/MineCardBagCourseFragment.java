/*
 * Shows a paged list of one card type from the user's card bag in a pull-to-refresh list. Pages
 * are fetched through MineCardBagCourseFrgPresenter and come back through the
 * ICardBagCourseFrgView callbacks. When built with showPlaceholder 1, initData first fills the
 * list from a built-in JSON list flagged as placeholder data, then requests the current page. A
 * reply for page 1 replaces the kept rows, while later pages are appended, and updateList hands
 * the whole accumulated list to the adapter. Pull-to-refresh, a real tab switch and two EventBus
 * events restart from page 1, while load-more advances pageNo until pageNo times 15 reaches the
 * server total.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mcardbag.MineCardBagListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.event.student.CardBagMessageEvent;
import com.pridavan.dyzx.event.student.CardBagPayResultEvent;
import com.pridavan.dyzx.interfaces.IMineCardBagAdapterClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagCourseFrgView;
import com.pridavan.dyzx.presenter.MineCardBagCourseFrgPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagCourseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class MineCardBagCourseFragment extends BaseFragment implements ICardBagCourseFrgView {
    public MineCardBagCourseView courseView;
    private UserInfoBean userInfo;
    private MineCardBagCourseFrgPresenter presenter;
    private MineCardBagListAdapter adapter;
    private MineCardBagListBean cardBagListBean;
    /**
     * Rows collected across all pages loaded so far. After an append it is also the row list
     * stored inside cardBagListBean, so both always describe the same data.
     */
    private List<MineCardBagListBean.DataBean.DataListBean.RowsBean> rows;
    /**
     * In the shown code this is only ever set to -1. The event handlers compare it with the
     * event's tab position.
     */
    private int currTabPosition = -1;
    private int cardType = 1;
    /**
     * Last requested 1-based page. Load-more assumes 15 rows per page when deciding whether more
     * exist.
     */
    private int pageNo = 1;
    /**
     * A value of 1 makes initData show the built-in list before the first request.
     */
    private int showPlaceholder = 0;
    private IMineCardBagAdapterClickListener clickListener;

    /**
     * setCardType also resets currTabPosition to -1, so the event handlers' position check matches
     * from the start.
     */
    public MineCardBagCourseFragment(int cardType, int showPlaceholder, IMineCardBagAdapterClickListener clickListener) {
        this.showPlaceholder = showPlaceholder;
        this.clickListener = clickListener;
        setCardType(cardType);
    }

    /**
     * Merges a later page into the kept data. New rows are added to the shared rows list, that
     * list is stored back into the page's DataListBean, and the result replaces cardBagListBean's
     * list. Nothing changes if rows is still null, which happens when no page 1 or built-in list
     * was ever loaded.
     */
    private void appendDataList(MineCardBagListBean.DataBean dataBean) {
        if (dataBean != null && dataBean.getDataList() != null && rows != null) {
            for (MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean : dataBean.getDataList().getRows()) {
                rows.add(rowsBean);
            }
            MineCardBagListBean.DataBean.DataListBean dataListBean = dataBean.getDataList();
            dataListBean.setRows(rows);
            cardBagListBean.getData().setDataList(dataListBean);
            // The remaining-card count is taken from the newest page instead of the first one.
            cardBagListBean.getData().setResidueCardCount(dataBean.getResidueCardCount());
        }
    }

    /**
     * Runs the built-in-list setup only the first time, while rows is null, and then always
     * requests pageNo. It needs courseView from getLayoutView, because it sets the adapter on
     * courseView.recyclerView.
     */
    private void loadPlaceholder() {
        if (rows == null) {
            // Placeholder rows shown until the first page arrives
            String json = "{'code':0,'msg':'查询成功','data':{'dataList':{'total':3,'rows':[{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'李四','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'李四','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'李四','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1},{'isResaleFee':1,'ownerPersonId':'d973588eee024b5481e72f4b9874b060','cardName':'张三测试默照','resaleStatus':0,'conferencePrice':80,'usePersonName':null,'cardNo':'8826012378489','useTime':null,'id':'3c51a230ff7d4bfea5b1a5c23cd8fa08','scheduleId':null,'rightsType':null,'isPayResaleFee':0,'endValidDate':'2030-03-08 00:00:00','activeTime':null,'cardType':1,'ownerPersonName':'李四','useStatus':0,'usePersonId':null,'cardSource':2,'activeStatus':0,'cardId':'723bd0c9eac047c99fe4397fe3657d48','isExchange':0,'resaleTime':null,'remainder':null,'isResale':1}]},'residueCardCount':0}}";
            cardBagListBean = new Gson().fromJson(json, MineCardBagListBean.class);
            // The placeholder flag tells the adapter to draw loading rows. It also makes
            // switchTabUpData take this path again until real data arrives.
            cardBagListBean.setPlacehData(true);
            rows = cardBagListBean.getData().getDataList().getRows();
            // Load-more stays off so the user cannot page past the built-in rows.
            disableLoadMore();
            adapter = new MineCardBagListAdapter(clickListener);
            adapter.setUserInfo(userInfo);
            adapter.setLoading(cardBagListBean.isPlacehData());
            adapter.setCardType(currTabPosition);
            adapter.setHideMode(cardBagListBean.getData().getHaveExcellenceEquity());
            adapter.setAdapterType(cardType);
            courseView.recyclerView.setAdapter(adapter);
            adapter.addData(rows);
        }
        requestCardBagData(pageNo);
    }

    private void setCardType(int cardType) {
        currTabPosition = -1;
        this.cardType = cardType;
    }

    private void disableLoadMore() {
        if (courseView != null) {
            if (courseView.refreshLayout != null) {
                courseView.refreshLayout.setEnableAutoLoadMore(false);
                courseView.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Requests a page for the current cardType. No request is made before getLayoutView has
     * created the presenter. The spinner is dismissed in either response callback.
     */
    private void requestCardBagData(int pageNo) {
        LoadingUtils.showLoading(mInstance);
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlGetCardBagData(pageNo, cardType);
        }
    }

    /**
     * Load-more is switched on only when the received list has rows. An empty reply shows the
     * no-data layout only on page 1, so an empty later page leaves the earlier rows visible.
     */
    private void updateList(boolean havePlacehData, MineCardBagListBean.DataBean dataBean, List<MineCardBagListBean.DataBean.DataListBean.RowsBean> rows) {
        if (rows != null && rows.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }

        if (adapter != null && rows != null && rows.size() > 0) {
            showListLay(courseView.recyclerView, courseView.baseNoDataView);
            adapter.setLoading(havePlacehData);
            adapter.setCardType(currTabPosition);
            adapter.setAdapterType(cardType);
            adapter.setList(rows);
        } else {
            if (pageNo == 1) {
                showNoDataLay(courseView.recyclerView, courseView.baseNoDataView, null, 1);
            }
        }
    }

    private void enableLoadMore() {
        if (courseView != null) {
            if (courseView.refreshLayout != null) {
                courseView.refreshLayout.setEnableAutoLoadMore(true);
                courseView.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public View getLayoutView() {
        courseView = new MineCardBagCourseView(mInstance);
        if (presenter == null) {
            // The presenter is created once, so a recreated view reuses the same presenter and its
            // view link.
            presenter = new MineCardBagCourseFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return courseView;
    }

    @Override
    public void initData() {
        removeTopView();
        userInfo = CacheStore.getUserInfo();
        if (showPlaceholder == 1) {
            loadPlaceholder();
        }
    }

    @Override
    public void initListeners() {
        courseView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1. The refresh indicator is closed at once,
                // without waiting for the reply.
                MineCardBagCourseFragment.this.pageNo = 1;
                requestCardBagData(pageNo);
                courseView.refreshLayout.finishRefresh();
            }
        });

        courseView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rows covered so far, assuming 15 per page. For example, with pageNo 2 and a
                // total of 25, 30 is at least 25, so the footer shows its text and no request is
                // sent. With pageNo 1, 15 is less than 25, so page 2 is requested.
                int maxPageNum = (int) NumberUtils.multiply(pageNo, 15.0);
                if (cardBagListBean != null && cardBagListBean.getData() != null && cardBagListBean.getData().getDataList() != null && maxPageNum >= cardBagListBean.getData().getDataList().getTotal()) {
                    if (courseView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) courseView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        courseView.refreshLayout.finishLoadMore(600);
                    }
                } else {
                    // pageNo is advanced before the reply arrives. rspDataError steps it back if
                    // the request fails.
                    MineCardBagCourseFragment.this.pageNo++;
                    requestCardBagData(pageNo);
                    courseView.refreshLayout.finishLoadMore(500);
                }
            }
        });
    }

    /**
     * Reloads page 1 only when the event carries position -1, that position equals
     * currTabPosition, and its go-back flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBagMessageEvent messageEvent) {
        if (messageEvent != null) {
            if (courseView == null) {
                return;
            }
            if (messageEvent.getCurrTabPosition() == -1) {
                if (messageEvent.isGoBack()) {
                    if (messageEvent.getCurrTabPosition() == currTabPosition) {
                        pageNo = 1;
                        requestCardBagData(1);
                        // Clearing the flag on the shared event object keeps any later receiver of
                        // the same object from reloading again.
                        messageEvent.setGoBack(false);
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void rspCardBagData(MineCardBagListBean cardBagListBean) {
        LoadingUtils.dismissLoading();
        if (cardBagListBean != null && cardBagListBean.getCode() == 0 && cardBagListBean.getData() != null) {
            cardBagListBean.setPlacehData(false);
            if (pageNo > 1) {
                appendDataList(cardBagListBean.getData());
            } else {
                this.cardBagListBean = cardBagListBean;
                rows = cardBagListBean.getData().getDataList().getRows();
            }
            updateList(cardBagListBean.isPlacehData(), cardBagListBean.getData(), rows);
        } else {
            if (pageNo == 1) {
                showNoDataLay(courseView.recyclerView, courseView.baseNoDataView, cardBagListBean != null ? cardBagListBean.getMsg() : null, 1);
            } else if (cardBagListBean != null) {
                ToastHelper.showTipToast(cardBagListBean.getMsg());
            }
        }
    }

    @Override
    public void rspDataError(int code, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        // Stepping pageNo back lets the next load-more ask for the same page again. For example,
        // if page 3 fails, pageNo becomes 2, and the next load-more requests 3.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastHelper.showTipToast(errorMsg);
    }

    public void switchTabUpData(int cardTypes) {
        // The comparison is made before cardType is overwritten. Switching from 1 to 2 with real
        // data reloads page 1, while switching to the current type does nothing.
        boolean typeChanged = cardType != cardTypes;
        cardType = cardTypes;
        // While nothing real is loaded, the placeholder path reloads. Otherwise page 1 is reloaded
        // only when the card type changes.
        if (cardBagListBean == null || cardBagListBean.isPlacehData() || rows.size() <= 0) {
            setCardType(cardTypes);
            loadPlaceholder();
        } else if (typeChanged) {
            pageNo = 1;
            requestCardBagData(pageNo);
        }
    }

    /**
     * Mirrors the CardBagMessageEvent handler, but checks and clears the callback flag after a
     * payment result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBagPayResultEvent messageEvent) {
        if (messageEvent != null) {
            if (courseView == null) {
                return;
            }
            if (messageEvent.getCurrTabPosition() == -1) {
                if (messageEvent.isCallBack()) {
                    if (messageEvent.getCurrTabPosition() == currTabPosition) {
                        pageNo = 1;
                        requestCardBagData(1);
                        messageEvent.setCallBack(false);
                    }
                }
            }
        }
    }

}
