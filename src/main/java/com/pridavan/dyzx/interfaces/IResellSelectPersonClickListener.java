/*
 * Callbacks for a person-selection list: item picks, button clicks carrying a string, and refresh
 * and load-more requests.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public interface IResellSelectPersonClickListener {
    void onAdapterItemClick(int position, View itemView, ResellPersonSelectBean.DataBean.RowsBean rowsBean);

    void onBtnClick(View view, String data);

    /**
     * Refresh and load-more both receive the layout, list and empty-state view, so the implementer
     * can update all three after loading for the given string.
     */
    void onRefresh(String data, @NonNull RefreshLayout refreshLayout, RecyclerView recyclerView, BaseNoDataView baseNoDataView);

    void onLoadMore(String data, @NonNull RefreshLayout refreshLayout, RecyclerView recyclerView, BaseNoDataView baseNoDataView);
}
