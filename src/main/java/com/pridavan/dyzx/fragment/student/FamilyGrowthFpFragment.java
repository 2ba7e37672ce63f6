/*
 * Shows a growth footprint list in a refresh layout, filled with nine null rows rather than loaded
 * records. initData creates the adapter and sets a vertical layout manager, and lazyLoad then
 * hands the rows to that adapter, so initData must have run first. Refresh only resets pageNo and
 * load-more only closes the footer; no request is made anywhere here.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.familyfar.FamGroFpFrgListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthFootprintFrgView;

import java.util.ArrayList;
import java.util.List;

public class FamilyGrowthFpFragment extends BaseLazyFragment {

    /**
     * Refresh resets it, but nothing ever raises it, because load-more does not advance it.
     */
    private int pageNo = 1;
    public FamilyGrowthFootprintFrgView footprintView;

    private FamGroFpFrgListAdapter adapter;

    @Override
    protected void lazyLoad() {
        setData();
    }

    @Override
    public View getLayoutView() {

        footprintView = new FamilyGrowthFootprintFrgView(mInstance);
        return footprintView;
    }

    @Override
    public void initData() {

        removeTopView();

        initAdapter();

    }

    @Override
    public void initListeners() {

        footprintView.refreshLayout.setEnableRefresh(true);
        footprintView.refreshLayout.setEnableAutoLoadMore(true);

        footprintView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only resets the page and closes the spinner; the list is not reloaded.
                pageNo = 1;
                footprintView.refreshLayout.finishRefresh();
            }
        });

        footprintView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                NumberUtils.calculateOffset(pageNo, 15.0);

                // Closes the footer after 500 ms without loading anything.
                footprintView.refreshLayout.finishLoadMore(500);
                //暂未分页
            }
        });

    }

    @Override
    public void refresh() {

    }

    /**
     * Must run before setData, which writes into this adapter.
     */
    private void initAdapter() {
        adapter = new FamGroFpFrgListAdapter();

        footprintView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        footprintView.recyclerView.setAdapter(adapter);

    }

    /**
     * Nine null entries give the adapter nine items with no bean behind them. setNewInstance
     * replaces whatever list the adapter held before.
     */
    private void setData() {
        List<FamilyTrackListBean.DataBean.RowsBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);

        adapter.setNewInstance(list);
    }
}
