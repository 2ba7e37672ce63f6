/*
 * Shows a family's coupon list in a paged pull-to-refresh list, and serves as the view that
 * FamilyCouponPresenter calls back. loadPlaceholderThenFetch first fills the list from a built-in
 * JSON sample flagged as placeholder data, then asks the presenter for page pageNo. The answer
 * arrives in getFamilyCouponList, which replaces rows for page 1 or appends to them for later
 * pages, then passes them to showRows. The refresh and load-more listeners move pageNo and repeat
 * the same request, so pageNo, rows and pageData are the state shared between listeners and
 * callbacks. initData must run before any of this, because it creates the presenter and reads the
 * cached user.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.FamCouponListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.FamCouponListBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyCouponView;
import com.pridavan.dyzx.presenter.FamilyCouponPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.famcoupon.FamCouponListView;

import java.util.List;

import www.yishanxiang.R;

public class FamCouponListFragment extends BaseFragment implements IFamilyCouponView {

    public FamCouponListView couponListView;

    /**
     * Type this fragment was built for. initData starts loading only when it equals currentType,
     * and it is also given to the adapter as its remark type.
     */
    private int initialType = 0;
    /**
     * Type sent with every list request; setCurrentType changes it for later requests.
     */
    private int currentType = 0;
    /**
     * Status value sent with every request; nothing in this class changes it.
     */
    private String status = "1";

    /**
     * Rows shown in the list. They are null until the placeholder sample is parsed; after that,
     * page 1 responses replace them and later pages are appended.
     */
    private List<FamCouponListBean.DataBean.RowsBean> rows;
    private UserInfoBean userInfo;
    /**
     * Data block of the last successful response; load-more compares its total with the computed
     * offset to stop paging.
     */
    private FamCouponListBean.DataBean pageData;
    /**
     * Page number of the last request, starting at 1. Refresh resets it to 1 and load-more raises
     * it by one before each request.
     */
    private int pageNo = 1;
    private FamilyCouponPresenter presenter;
    private FamCouponListAdapter couponAdapter;

    /**
     * The constructor only records the two types; no view or presenter exists until getLayoutView
     * and initData run.
     */
    public FamCouponListFragment(int type, int curState) {
        this.initialType = type;
        this.currentType = curState;

    }

    /**
     * Turns off both manual and automatic load-more, so no next page is requested while the list
     * holds only the placeholder rows or is empty.
     */
    private void disableLoadMore() {
        if (couponListView != null) {
            SmartRefreshLayout refreshLayout = couponListView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(false);
                couponListView.refreshLayout.setEnableLoadMore(false);
            }

        }
    }

    /**
     * Turns paging back on once a response has brought at least one row.
     */
    private void enableLoadMore() {
        if (couponListView != null) {
            SmartRefreshLayout refreshLayout = couponListView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(true);
                couponListView.refreshLayout.setEnableLoadMore(true);
            }

        }
    }

    @Override
    public View getLayoutView() {
        couponListView = new FamCouponListView(mInstance);
        return couponListView;
    }

    @Override
    public void initData() {
        presenter = new FamilyCouponPresenter(mInstance);
        presenter.setView(this);

        removeTopView();

        userInfo = CacheStore.getUserInfo();

        // Only the fragment whose own type matches the current type loads at once; the others wait
        // until something calls loadPlaceholderThenFetch.
        if (initialType == currentType) {
            loadPlaceholderThenFetch();
        }


    }

    @Override
    public void initListeners() {

        couponListView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the response handler replaces rows instead of
                // appending to them.
                pageNo = 1;

                if (presenter != null && userInfo != null) {
                    presenter.getFamilyCouponList("" + currentType, userInfo.getFamilyId(), status, pageNo);

                }


                // The spinner closes right away rather than when the response arrives; the list
                // changes later, in getFamilyCouponList.
                couponListView.refreshLayout.finishRefresh();

            }
        });

        couponListView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // NumberUtils derives an offset from the current page; once that offset reaches
                // the server total, no further request is sent.
                int calculateOffset = (int) NumberUtils.calculateOffset(pageNo, 15.0);

                // While pageData is null (no successful response yet), the else branch runs and a
                // request is made. Only a footer of type MClassicsFooter gets the end-of-list
                // text.
                if (pageData != null && calculateOffset >= pageData.getTotal()) {
                    //全部加载完毕
                    if (couponListView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        MClassicsFooter refreshFooter = (MClassicsFooter) couponListView.refreshLayout.getRefreshFooter();
                        refreshFooter.setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        couponListView.refreshLayout.finishLoadMore(600);
                    }
                } else {

                    // pageNo is raised before the request, so the response handler sees pageNo > 1
                    // and appends. Example: after page 1 this sends page 2.
                    pageNo++;

                    if (presenter != null && userInfo != null) {
                        presenter.getFamilyCouponList("" + currentType, userInfo.getFamilyId(), status, pageNo);
                    }


                    couponListView.refreshLayout.finishLoadMore(500);
                }

            }
        });
    }

    /**
     * Changes the type for later requests only; rows already shown are not reloaded here.
     */
    public void setCurrentType(int newCurrentType) {
        this.currentType = newCurrentType;

    }

    /**
     * Creates a new adapter, attaches it and fills it with rows. It is called only from
     * loadPlaceholderThenFetch, so showRows has an adapter to update only after that path has run.
     */
    private void setupAdapter(FamCouponListBean bean) {
        couponAdapter = new FamCouponListAdapter();
        couponAdapter.setRemarkType(initialType);
        // Loading mode follows the bean's placeholder flag, which is true for the built-in sample.
        couponAdapter.setLoading(bean.isPlacehData());

        couponListView.recyclerView.setAdapter(couponAdapter);

        couponAdapter.addData(rows);

        if (couponAdapter != null) {
            // A tap opens a dialog with that row's use rules. The tap is ignored if it comes too
            // fast after the last one, or if the row's regulations text view is not visible.
            couponAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    //双击
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }

                    TextView view_regulations = null;
                    if (view != null) {
                        view_regulations = (TextView) view.findViewById(R.id.fam_coupon_item_regulations_tv);
                    }
                    if (view_regulations != null && view_regulations.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    // position indexes the adapter's current data, which is the list last given to
                    // setList or addData.
                    String useRules = couponAdapter.getData().get(position).getUseRules();

                    try {
                        DialogUtils.showHighlightedDialog(mInstance, "使用规则",
                                useRules, "我知道了", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Adds a later page's rows to rows. Does nothing when the bean or its row list is null, or
     * when rows has never been set.
     */
    private void appendRows(FamCouponListBean.DataBean bean) {
        if (bean == null) {
            return;
        }

        if (bean.getRows() == null) {
            return;
        }

        if (rows != null) {

            for (FamCouponListBean.DataBean.RowsBean rowsBean : bean.getRows()) {
                rows.add(rowsBean);
            }
        }
    }

    /**
     * Paging is on only when there are rows. The list is shown when the adapter exists and rows
     * are non-empty; otherwise page 1 shows the no-data layout, and an empty later page leaves the
     * current list as it is.
     */
    private void showRows(boolean isPlaceHolder, List<FamCouponListBean.DataBean.RowsBean> customers) {

        if (customers != null && customers.size() > 0) {

            enableLoadMore();

        } else {
            disableLoadMore();
        }

        if (couponAdapter != null && customers != null && customers.size() > 0) {

            showListLay(couponListView.recyclerView, couponListView.baseNoDataView);

            couponAdapter.setLoading(isPlaceHolder);
            // setList replaces the adapter's items with the whole accumulated list, so appended
            // pages show together with earlier ones.
            couponAdapter.setList(customers);

        } else {
            if (pageNo == 1) {
                showNoDataLay(couponListView.recyclerView, couponListView.baseNoDataView, null, 1);
            }
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void getFamilyCouponList(FamCouponListBean bean) {
        // Success callback from the presenter; any loading dialog is closed first, whatever the
        // result.
        LoadingUtils.dismiss();

        try {
            // Default message for a null bean; otherwise the server message is used, even when it
            // is null.
            String msg = "暂无数据";
            if (bean != null) {

                msg = bean.getMsg();

            }


            // Code 0 is handled as success; any other code, or a null bean, goes to the error
            // branch.
            if (bean != null && bean.getCode() == 0) {

                // Success without data or rows counts as empty: page 1 shows the no-data layout
                // with the server message, and later pages change nothing.
                if (bean.getData() == null || bean.getData().getRows() == null) {
                    if (pageNo == 1) {
                        showNoDataLay(couponListView.recyclerView, couponListView.baseNoDataView, bean.getMsg(),
                                1);
                    }
                    return;
                }

                // Real data replaces the placeholder, so showRows takes the adapter out of loading
                // mode.
                bean.setPlacehData(false);


                pageData = bean.getData();

                // Example: with pageNo 2 the new rows are appended to page 1's rows; with pageNo 1
                // the new list is swapped in.
                if (pageNo > 1) {
                    appendRows(bean.getData());

                } else {
                    rows = bean.getData().getRows();

                }


                showRows(bean.isPlacehData(), rows);


            } else {
                // A failed first page shows the message in the list area; on a later page the list
                // stays and a toast shows the message.
                if (pageNo == 1) {
                    showNoDataLay(couponListView.recyclerView, couponListView.baseNoDataView, msg, 1);
                } else {
                    ToastHelper.showTipToast(msg);
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request failure replaces the list with the no-data layout on any page. It uses the given
     * message, or a default one when the message is empty.
     */
    @Override
    public void getFamilyCouponError(int code, String message) {
        LoadingUtils.dismiss();

        String msg = "接口请求失败！";
        if (!TextUtils.isEmpty(message)) {
            msg = message;
        }

        showNoDataLay(couponListView.recyclerView, couponListView.baseNoDataView, msg, 1);
    }

    /**
     * Runs through AndroidUtilities.post. On the first call rows is null, so a built-in sample is
     * parsed, flagged as placeholder and shown with paging off, and then the real request is sent.
     * Later calls only send the request, using the current pageNo.
     */
    public void loadPlaceholderThenFetch() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (rows == null) {
                    String bStr = "{'code':0,'msg':null,'data':{'total':1,'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','belongBranchCollege':'示例分院','refName':'陈华','refPhone':'13800000001','studentName':'赵强','studentPhone':'13800000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'陈华','refPhone':'13800000001','studentName':'赵强','studentPhone':'13800000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'陈华','refPhone':'13800000001','studentName':'赵强','studentPhone':'13800000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'陈华','refPhone':'13800000001','studentName':'赵强','studentPhone':'13800000002','orderContent':'做最好的家长3期'}]}}";

                    Gson gson = new Gson();
                    FamCouponListBean bean = gson.fromJson(bStr, FamCouponListBean.class);
                    // The flag makes setupAdapter put the adapter into loading mode.
                    bean.setPlacehData(true);

                    rows = bean.getData().getRows();

                    disableLoadMore();
                    setupAdapter(bean);
                }

                // No request is made if initData has not created the presenter or there is no
                // cached user info.
                if (presenter != null && userInfo != null) {
                    presenter.getFamilyCouponList("" + currentType, userInfo.getFamilyId(), status, pageNo);
                }

            }
        });

    }


}
