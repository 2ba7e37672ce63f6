/*
 * Shows a paged, swipe-refreshable list inside a scroll view, with a default-page overlay for
 * empty and error states. Every request is presenter.getWelfareList with type 2 and currentPage.
 * initData, onRefresh and a tap on the default page ask for page 1, and onLoadMore asks for the
 * next page. The presenter answers through setData, which replaces the list on page 1 or a refresh
 * and appends on a load-more, or through onError, which stops the indicators, shows an error state
 * and steps the counter back. Tapping an item opens one of three activities, chosen by pack type
 * and product type.
 */
package www.yishanxiang.ui.fragments.NavPages.welfare;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import www.yishanxiang.ui.activity.family.selfuse.MediumSelfuseActivity;
import www.yishanxiang.ui.adapters.GetClassAdapter;
import www.yishanxiang.ui.cell.GetClassItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class GetClassPage extends BaseSmartTabLayout implements WelfareView {
    private WelfarePresenter presenter;
    private MRecyclerView mRecycler;
    /**
     * Page number of the latest request. onError decrements it when it is above 1, so it keeps
     * pointing at the last page that loaded.
     */
    private int currentPage = 1;
    private GetClassAdapter fansAdapter;
    /**
     * Picks the destination for a tapped item. Pack type 2 always opens the self-use page. Any
     * other pack type goes by product type, and a product type other than 1 or 2 does nothing.
     */
    private GetClassAdapter.AttentionListener attentionClickListener = new GetClassAdapter.AttentionListener() {
        @Override
        public void onApplyCourse(WelfareLeftListBean.WelfareListBean bean, int index, GetClassItem item) {
            if (bean.getPackType() == 2) {//点击自用
                Bundle bundle = new Bundle();
                bundle.putInt("welfareRecNo", bean.getWelfareRecNo());
                baseActivity.startPage(new MediumSelfuseActivity(), bundle);
            } else {
                if (bean.getProdType() == 1) {
                    // A plan count of 0 shows a toast instead of opening the page; any other count
                    // continues.
                    if (bean.getPlanNum() == 0) {
                        ToastUtils.show(mContext, "该课程暂未排期");
                    } else {
                        Bundle bundle = new Bundle();
                        // Concatenating with an empty string turns the package number into the
                        // String extra courseNo.
                        bundle.putString("courseNo",bean.getPackageNo()+"");
                        bundle.putInt("welfareRecNo", bean.getWelfareRecNo());
                        bundle.putInt("isPayMoney", bean.getIsPayMoney());
                        // The destination receives this class's name as jumpType.
                        bundle.putString("jumpType", "GetClassPage");
                        baseActivity.startPage(new ConvertOnLineActivity(), bundle);
                    }
                } else if (bean.getProdType() == 2) {
                    if (bean.getPlanNum() == 0) {
                        ToastUtils.show(mContext, "该课程暂未排期");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseNo",bean.getPackageNo()+"");
                        bundle.putInt("welfareRecNo", bean.getWelfareRecNo());
                        bundle.putInt("isPayMoney", bean.getIsPayMoney());
                        bundle.putString("jumpType", "GetClassPage");
                        baseActivity.startPage(new ConvertOfflineActivity(), bundle);
                    }
                }
            }
        }
    };

    private boolean inited = false;
    private DefaultView defaultPageView;
    private Context mContext;
    private SwipeToLoadLayout swipeToLoadLayout;

    public GetClassPage(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFf6f6f6);
        // The layout is inflated with a null parent, so the layout params it ends up with come
        // from the addView on the next line.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The recycler sits in a vertical LinearLayout inside this scroll view. Nested scrolling
        // is turned off below so that the scroll view takes the drag gestures.
        CusScrollView swipeTargetView = view.findViewById(R.id.swipe_target);
        swipeTargetView.setFocusableInTouchMode(false);
        LinearLayout vw = new LinearLayout(mContext);
        vw.setOrientation(LinearLayout.VERTICAL);
        swipeTargetView.addView(vw, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //适配器
        mRecycler = new MRecyclerView(mContext);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setMaxHeight(true);
        mRecycler.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        vw.addView(mRecycler, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                0,0,0,5));
        fansAdapter = new GetClassAdapter(context);
        fansAdapter.setOnAttentionClickListener(attentionClickListener);
        mRecycler.setAdapter(fansAdapter);
        //无网络效果页
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        // The default page stays hidden until setData or onError shows it.
        defaultPageView.setVisibility(View.GONE);
        defaultPageView.showBtn(false);
        // A tap on the default page shows the loading state, hides the list and asks for page 1
        // again.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                //无网络点击
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(View.GONE);
                currentPage = 1;
                presenter.getWelfareList(2, currentPage);
            }
        });
        // The overlay is added to the inflated FrameLayout, so it draws on top of the swipe layout
        // and is centred.
        view.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        presenter = new WelfarePresenter(this, null);
    }

    @Override
    public String getTitle() {
        return "TA人转售";
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getWelfareList(2, currentPage);
        // The list stays hidden until the first setData makes it visible.
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setData(Object obj) {
        // The list is made visible and the overlay hidden up front; the empty-result branch below
        // can hide the list again.
        dissLoading();
        mRecycler.setVisibility(View.VISIBLE);
        defaultPageView.setVisibility(View.GONE);
        WelfareLeftListBean dto = (WelfareLeftListBean) obj;
        if (dto != null) {
            List<WelfareLeftListBean.WelfareListBean> welfareList = dto.getWelfareList();
            // A refresh or page 1 replaces the adapter contents. An empty or null list instead
            // shows the no-data view. A load-more appends instead. If neither state holds on a
            // later page, the data is not used.
            if (swipeToLoadLayout.isRefreshing() || currentPage == 1) {
                if (welfareList != null && welfareList.size() > 0) {
                    fansAdapter.setList(welfareList);
                } else {
                    //显示无网络图片和提示语
                    mRecycler.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                fansAdapter.addList(dto.getWelfareList());
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // Load-more stays on only when this response has at least 10 items. For example, 10
            // items keep it on, while 7 items or a null list turn it off.
            swipeToLoadLayout.setLoadMoreEnabled(welfareList == null || welfareList.size() < 10 ? false : true);
        } else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
        // Whatever branch ran above, any indicator still running is stopped here. This covers a
        // null response that arrives while a load-more is running.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // The indicators are stopped before any error view is chosen, so the swipe layout does not
        // keep spinning after a failure.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // 401 shows the no-data view. Code 1 or any 5xx shows the error page on page 1 and only a
        // toast on later pages. Other codes only dismiss loading and the indicators.
        if (code == 401) {
            mRecycler.setVisibility(View.GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        } else if (code == 1||code >= 500) {
            if (currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity) mContext).showToast("网络异常,请检查网络");
            }
        }
        // Only a load-more asks for a page above 1; the failed page is asked for again next time.
        if (currentPage > 1) currentPage--;
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request; on failure, onError brings it back down.
        currentPage++;
        presenter.getWelfareList(2, currentPage);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, and setData then replaces the list.
        currentPage = 1;
        presenter.getWelfareList(2, currentPage);
    }

    /**
     * Every item gets a 12dp inset on the left and right and 6dp above and below. Two neighbouring
     * items are therefore 6 + 6 = 12dp apart vertically.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
        }
    }

}
