/*
 * Lists check-in records page by page through CheckInListFrgPresenter, which reports back to this
 * fragment as its view. getLayoutView creates the presenter, initData sets up the list and loads
 * page 1, and refresh and load-more reset or advance pageNum before loadData asks for that page.
 * Results arrive in rspCheckinDat, which replaces rows on page 1 and appends otherwise, and
 * failures arrive in rspDataError. Both stop the refresh and load-more indicators. The other view
 * callbacks do nothing.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.checkin.ChekinAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.interfaces.CheckInFrgView;
import com.pridavan.dyzx.presenter.CheckInListFrgPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

import java.util.ArrayList;

import www.yishanxiang.R;

public class CheckInShipFragment extends BaseFragment implements CheckInFrgView {

    private ChekinAdapter adapter;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * One-based page index; responses are read against its current value.
     */
    private int pageNum = 1;
    /**
     * Passed to the adapter and sent to the presenter as a string, so 2 becomes "2".
     */
    private int type;
    private CheckInListFrgPresenter presenter;

    public CheckInShipFragment(int type) {
        this.type = type;

    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);

        // The presenter is created only once and gets this fragment as its view before any request
        // is made.
        if (presenter == null) {
            presenter = new CheckInListFrgPresenter(mInstance);
            presenter.setView(this);
        }

        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();

        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));

        adapter = new ChekinAdapter(type);

        refreshRecycler.recyclerView.setAdapter(adapter);

        refreshRecycler.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));

        // 16dp is converted to pixels for the left and right padding; top and bottom stay 0.
        refreshRecycler.recyclerView.setPadding(ScreenUtils2.dp2px(mInstance, 16.0F), 0, ScreenUtils2.dp2px(mInstance, 16.0F), 0);

        loadData();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageNum = 1;
                loadData();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page is advanced before the request; the error paths step it back.
                pageNum++;
                loadData();

            }
        });
    }


    @Override
    public void rspCheckinDat(CheckinDateBean checkinDateBean) {

        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();

        // Page 1 clears the rows first, so an empty or failed first page leaves nothing behind the
        // status view.
        if (pageNum == 1) {
            adapter.setNewInstance(new ArrayList<>());
        }

        if (checkinDateBean.getCode() == 0) {
            if (checkinDateBean.getData() == null
                    || checkinDateBean.getData().getDataList() == null
                    || checkinDateBean.getData().getDataList().getRows() == null
                    || checkinDateBean.getData().getDataList().getRows().size() == 0) {

                // An empty first page shows the status view with the server's message, while an
                // empty later page only turns off load-more.
                if (pageNum == 1) {
                    setLoadShow(checkinDateBean.getMsg(), 1);
                } else {
                    refreshRecycler.setEnableLoadMore(false);
                }
            } else {
                setLoadGone();

                // Page 1 replaces the rows and later pages append them. Load-more then stays
                // enabled only when the page returned at least 15 rows: 15 keeps it on, and 7
                // turns it off.
                if (pageNum == 1) {
                    adapter.setNewInstance(checkinDateBean.getData().getDataList().getRows());
                } else {
                    adapter.addData(checkinDateBean.getData().getDataList().getRows());
                }
                // 设置是否可以通过上拉加载

                refreshRecycler.setEnableLoadMore(checkinDateBean.getData().getDataList().getRows().size() < 15 ? false : true);


            }
        } else {
            // A non-zero code on page 1 shows the status view. On later pages it toasts the
            // message and steps pageNum back, so the same page is requested next time.
            if (pageNum == 1) {
                setLoadShow(checkinDateBean.getMsg(), 1);
            } else {

                pageNum--;
                ToastHelper.showTipToast(checkinDateBean.getMsg());

            }
        }

    }

    @Override
    public void rspCheInListData(SignInfo signInfo) {

    }

    @Override
    public void rspUserInfoData(UserInfoBean userInfoBean) {

    }

    @Override
    public void rspDataError(int code, String msg) {

        // An empty message is replaced with a network-check hint. pageNum is stepped back only
        // above 1, so it never drops below 1.
        if (TextUtils.isEmpty(msg)) msg = "请检查您的网络是否正常";
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(msg);
        if (pageNum > 1) pageNum--;
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    @Override
    public void rspSignInData(AddFamilyInfo addFamilyInfo) {

    }

    private void loadData() {

        // Nothing is requested while the presenter is null. The loading indicator shown here is
        // dismissed in rspDataError.
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.getData(type + "", pageNum);
        }

    }


}
