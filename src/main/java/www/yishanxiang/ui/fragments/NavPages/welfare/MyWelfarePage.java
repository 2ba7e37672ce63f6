/*
 * Shows the user's welfare-package list as a tab page with pull-to-refresh and load-more, and
 * routes taps on each item to transfer, self-use or exchange screens. The constructor builds the
 * view tree and creates a WelfarePresenter with this page as its view. initData, onRefresh and
 * onLoadMore ask the presenter for a page, and results come back through setData or onError.
 * currentPage links request and result: setData reads it with the swipe layout's refreshing and
 * loading flags to choose between replacing and appending, and onError rolls it back after a
 * failed load-more. buyPackNum from the last result gates one transfer case.
 */
package www.yishanxiang.ui.fragments.NavPages.welfare;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.ui.activity.family.convert.offline.ConvertOfflineActivity;
import www.yishanxiang.ui.activity.family.convert.online.ConvertOnLineActivity;
import www.yishanxiang.ui.activity.family.exchange.ExchangeActivity;
import www.yishanxiang.ui.activity.family.selfuse.MediumSelfuseActivity;
import www.yishanxiang.ui.activity.family.selfuse.SmallSelfuseActivity;
import www.yishanxiang.ui.activity.family.transfer.TransferActivity;
import www.yishanxiang.ui.adapters.WelfareAdapter;
import www.yishanxiang.ui.cell.WelfareItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class MyWelfarePage  extends BaseSmartTabLayout  implements WelfareView {

    private static final String TAG = "MyWelfarePage";
    private Context mContext;
    /**
     * One-based index of the last requested page; initData, onRefresh and the default-page click
     * reset it to 1, and onLoadMore increments it.
     */
    private int currentPage = 1;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private WelfareAdapter fansAdapter;
    private DefaultView defaultPageView;
    private WelfarePresenter presenter;
    /**
     * Copied from each non-null result in setData and read by onTransfer, so it reflects the most
     * recently loaded page; it stays 0 until data arrives.
     */
    private int buyPackNum;
    public MyWelfarePage(Context context) {
        super(context);
        this.mContext =  context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xfff6f6f6);
        // Inflated without a parent, so its layout params come from the addView call below rather
        // than from the XML root.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(rootView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // This page serves as both listeners because WelfareView extends OnLoadMoreListener and
        // OnRefreshListener; the swipe gestures call onLoadMore and onRefresh below.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView swipeTarget = (CusScrollView) rootView.findViewById(R.id.swipe_target);
        swipeTarget.setFocusableInTouchMode(false);
        LinearLayout childView = new LinearLayout(mContext);
        childView.setOrientation(LinearLayout.VERTICAL);
        swipeTarget.addView(childView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        mRecycler = new MRecyclerView(mContext);
        // The list sits inside a scroll view, so nested scrolling is turned off and the outer
        // CusScrollView does all the scrolling for the swipe layout.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setMaxHeight(true);
        mRecycler.addItemDecoration(new ItemSpaceDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        childView.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 0f, 5f));
        fansAdapter = new WelfareAdapter(context);
        fansAdapter.setOnAttentionClickListener(attentionClickListener);
        mRecycler.setAdapter(fansAdapter);
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setVisibility(View.GONE);
        defaultPageView.showBtn(false);
        // Retry from the empty or error page: it shows the loading state, hides the list and
        // requests page 1 again. presenter is read at click time, so it is already set even though
        // it is created at the end of the constructor.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(View.GONE);
                currentPage = 1;
                presenter.getWelfareList(1,currentPage);
            }
        });
        // Added to the FrameLayout root, so when shown it covers the swipe layout.
        rootView.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        // Created last, and no request is made here; loading starts only when initData is called.
        presenter =  new WelfarePresenter(this,null);

    }

    /**
     * Item callbacks from the adapter. Each builds a Bundle of keys that the target page reads,
     * then opens that page through baseActivity.startPage.
     */
    private WelfareAdapter.AttentionListener attentionClickListener = new WelfareAdapter.AttentionListener() {
        @Override
        public void onTransfer(WelfareLeftListBean.WelfareListBean itemBean, int position, WelfareItem itemView) {
            //转售
            if (itemBean.getBussType() ==2 && itemBean.getProdType() != 3)  {
                if(itemBean.getProdType() == 1){//线上
                    // A planNum of 0 means no schedule, so the toast replaces navigation rather
                    // than opening a page with nothing to choose.
                    if (itemBean.getPlanNum() == 0) {
                        ToastUtils.show(mContext,"该课程暂未排期");
                    } else {
                        Bundle bundle = new Bundle();
                        // courseNo is passed as a String built from the int package number, while
                        // packageNo elsewhere is an int, so receivers must read each key with its
                        // own type.
                        bundle.putString("courseNo",""+itemBean.getPackageNo());
                        bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                        bundle.putInt("isPayMoney",itemBean.getIsPayMoney());
                        bundle.putString("jumpType","GetClassPage");
                        baseActivity.startPage(new ConvertOnLineActivity(),bundle);
                    }
                }else if(itemBean.getProdType() == 2){//线下
                    if (itemBean.getPlanNum() == 0) {
                        ToastUtils.show(mContext,"该课程暂未排期");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseNo",""+itemBean.getPackageNo());
                        bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                        bundle.putInt("isPayMoney",itemBean.getIsPayMoney());
                        bundle.putString("jumpType","GetClassPage");
                        baseActivity.startPage(new ConvertOfflineActivity(),bundle);
                    }
                }
            }else {
                //转售或中小关包  PackType 1-小关包 2-中关包
                if (itemBean.getPackType() == 1 && itemBean.getGetType() != 1 && buyPackNum>0){
                    ToastUtils.show(mContext,"请优先转售不可兑换的小关包");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                    bundle.putInt("prodType",itemBean.getProdType());
                    bundle.putDouble("payMoney",itemBean.getPayMoney());
                    bundle.putString("contentInfo",itemBean.getContentInfo());
                    bundle.putInt("packageNo",itemBean.getPackageNo());
                    bundle.putInt("ageLeavel",itemBean.getAgeLeavel());
                    bundle.putInt("ageLimit",itemBean.getAgeLimit());
                    baseActivity.startPage(new TransferActivity(),bundle);
                }
            }
        }

        @Override
        public void onOwnUsed(WelfareLeftListBean.WelfareListBean itemBean, int position, WelfareItem itemView) {
            //自用
            if (itemBean.getPackType() ==2) {
                Bundle bundle = new Bundle();
                bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                baseActivity.startPage(new MediumSelfuseActivity(),bundle);
            }else if(itemBean.getProdType() == 3){//小关包自用
                Bundle bundle = new Bundle();
                bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                bundle.putInt("packageNo",itemBean.getPackageNo());
                baseActivity.startPage(new SmallSelfuseActivity(),bundle);
            }else if(itemBean.getProdType() == 1){//线上
                if (itemBean.getPlanNum() == 0) {
                    ToastUtils.show(mContext,"该课程暂未排期");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseNo",""+itemBean.getPackageNo());
                    bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                    bundle.putInt("isPayMoney",itemBean.getIsPayMoney());
                    bundle.putString("jumpType","GetClassPage");
                    baseActivity.startPage(new ConvertOnLineActivity(),bundle);
                }
            }else if(itemBean.getProdType() == 2){//线下
                if (itemBean.getPlanNum() == 0) {
                    ToastUtils.show(mContext,"该课程暂未排期");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseNo",""+itemBean.getPackageNo());
                    bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
                    bundle.putInt("isPayMoney",itemBean.getIsPayMoney());
                    bundle.putString("jumpType","GetClassPage");
                    baseActivity.startPage(new ConvertOfflineActivity(),bundle);
                }
            }
        }

        @Override
        public void onExchange(WelfareLeftListBean.WelfareListBean itemBean, int position, WelfareItem itemView) {
            Bundle bundle = new Bundle();
            bundle.putInt("welfareRecNo",itemBean.getWelfareRecNo());
            bundle.putInt("packageNo",itemBean.getPackageNo());
            baseActivity.startPage(new ExchangeActivity(),bundle);
        }
    };
    private boolean inited = false;
    @Override
    public void initData() {
        LogUtils.e(TAG, "-initData()->");
        showLoading("加载中...");
        currentPage = 1;
        presenter.getWelfareList(1,1);
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setData(Object obj) {
        // The list is shown and the default page hidden first; the empty branch below hides the
        // list again when page 1 has no items.
        dissLoading();
        mRecycler.setVisibility(View.VISIBLE);
        defaultPageView.setVisibility(View.GONE);
        WelfareLeftListBean bean = (WelfareLeftListBean) obj;
        if (bean != null) {
            buyPackNum = bean.getBuyPackNum();
            List<WelfareLeftListBean.WelfareListBean>  infoList = bean.getWelfareList();
            // A refresh or first-page result replaces the adapter contents, and a load-more result
            // appends to them. If the first page is null or empty, the no-data view is shown and
            // the old items stay in the adapter, hidden.
            if (swipeToLoadLayout.isRefreshing() || currentPage == 1) {//刷新和第一页数据
                if (infoList != null && infoList.size() > 0) {
                    fansAdapter.setList(infoList);
                } else {
                    mRecycler.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                fansAdapter.addList(bean.getWelfareList());
            }
            if (swipeToLoadLayout.isLoadingMore() == true) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing() == true) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // Load-more stays enabled only when the page returned 10 or more items. For example, 7
            // items marks the last page, so further pulls are disabled; a null list also disables
            // it.
            swipeToLoadLayout.setLoadMoreEnabled(infoList == null || infoList.size() < 10 ? false : true);
        } else if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // These final checks stop both spinners whichever path ran above, including a null result.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int error) {
        dissLoading();
        // 401 is handled like an empty result: the list is hidden and the no-data page is shown.
        if (error == 401) {
            mRecycler.setVisibility(View.GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        } else if (error == 1 || error >= 500) {
            if (currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity) mContext).showToast("网络异常,请检查网络");
            }
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Undoes onLoadMore's increment so the next pull retries the same page. For example, a
            // request for page 3 fails, currentPage returns to 2, and the next pull asks for 3
            // again.
            currentPage--;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError rolls it back if the request fails.
        currentPage++;
        presenter.getWelfareList(1,currentPage);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes setData take the replace branch even if the refreshing flag has
        // already cleared.
        currentPage = 1;
        presenter.getWelfareList(1,1);
    }

    @Override
    public String getTitle() {
        return "您的福利包";
    }

    /**
     * Gives each item 12dp left and right and 6dp top and bottom, so neighbouring items end up
     * 12dp apart.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(12f), AndroidUtilities.dp(6f), AndroidUtilities.dp(12f), AndroidUtilities.dp(6f));
        }
    }
}
