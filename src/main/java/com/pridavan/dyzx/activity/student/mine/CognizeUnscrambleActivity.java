/*
 * Serves a pull-to-refresh list screen reached through its router path. getLayoutView creates the
 * view and the presenter bound to this activity, initData puts five null rows in the adapter, and
 * pulling to refresh asks the presenter for data. The answer returns through rspListData or
 * rspDataError, both of which dismiss loading and stop the refresh indicators. The value of pageNo
 * decides whether a first-page layout or a toast reports the outcome.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.CognizeUnscrambleAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.interfaces.ICognizeUnscrambleView;
import com.pridavan.dyzx.presenter.CognizeUnscramblePresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.learn.CognizeUnscrambleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

//认知：认知解读
@Route(path = "/activity/cognizeunscramble")
public class CognizeUnscrambleActivity extends BaseActivity implements ICognizeUnscrambleView {

    private CognizeUnscrambleView view;
    private CognizeUnscrambleAdapter adapter;
    private List<MineCourseListBean.DataListBean.RowsBean> rowList;
    /**
     * Starts at 1 so that a response arriving before any load-more is handled as the first page.
     */
    private int pageNo = 1;
    private CognizeUnscramblePresenter presenter;

    private void initAdapter() {
        // Guarded by the null-or-empty check, so the adapter and layout manager are set up once
        // per seeded list, and view must already exist.
        if(rowList == null || rowList.isEmpty()){
            rowList = new ArrayList<>();
            rowList.add(null);
            rowList.add(null);
            rowList.add(null);
            rowList.add(null);
            rowList.add(null);
            adapter = new CognizeUnscrambleAdapter();
            view.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance,RecyclerView.VERTICAL,false));
            view.recyclerView.setAdapter(adapter);
            adapter.setNewInstance(rowList);
        }
    }

    @Override
    public void refresh() {

    }

    private void requestListData(boolean shouldLoading) {
        if (shouldLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        // The map stays empty, so the presenter receives neither pageNo nor any filter.
        HashMap<String, Object> params = new HashMap<>();
        presenter.reqListData(params);
    }

    @Override
    public View getLayoutView() {
        view = new CognizeUnscrambleView(mInstance);
        if(presenter == null){
            presenter = new CognizeUnscramblePresenter(mInstance);
            presenter.setView(this);
        }
        return view;
    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void initListeners() {
        view.backImage.setOnClickListener(v -> {
            finish();
        });

        //刷新控件
        view.refreshLayout.setEnableAutoLoadMore(false);
        // With load-more disabled, the footer gesture does not fire, and only pull-to-refresh
        // triggers requests in this class.
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestListData(false);
            }
        });
        view.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting. A failure does not step it back, so
                // the next attempt asks for the page after it.
                pageNo++;
                requestListData(false);
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        view.titleText.setText("认知解读");
    }

    @Override
    public void rspDataError(int code, String msg) {
        LoadingUtils.dismissLoading();
        // A first-page failure shows the no-data layout with type 0, using the network-unavailable
        // string for code -1 and the given message otherwise.
        if (pageNo == 1){
            //头次加载时返回失败，显示错误布局
            if(code == -1){
                showNoDataLay(view.recyclerView, view.baseNoDataView,getString(R.string.the_network_cannot_be_connected),0);
            } else {
                showNoDataLay(view.recyclerView, view.baseNoDataView, msg,0);
            }
        } else {
            //加载过程中过程中失败 显示 Toast 提示
            ToastHelper.showTipToast(msg);
        }
        // The indicators stop after the error is shown, whichever gesture began the request.
        view.refreshLayout.finishRefresh();
        view.refreshLayout.finishLoadMore();
    }

    @Override
    public void rspListData(CommonProblemBean bean) {
        LoadingUtils.dismissLoading();
        view.refreshLayout.finishRefresh();
        view.refreshLayout.finishLoadMore();
        try {
            // Runs before the success check, so even a failed first page leaves the adapter empty.
            if(pageNo == 1){
                adapter.setNewInstance(new ArrayList<>());
                view.refreshLayout.setNoMoreData(false);
                view.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
            }
            if (bean.getCode() == 0) {
                showListLay(view.recyclerView, view.baseNoDataView);
                parseListData(bean);

            } else {    //code != 0
                // On page 1 a non-zero code shows the fixed no-data text with type 1, and later
                // pages toast the bean's message.
                if (pageNo == 1) {  //加载第一页 显示提示暂无数据
                    showNoDataLay(view.recyclerView, view.baseNoDataView, "暂时无数据",1);
                } else {    //加载其他页时 吐司提示
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }
        } catch (Exception exception){

        }
    }

    private void parseListData(CommonProblemBean bean) {

    }
}
