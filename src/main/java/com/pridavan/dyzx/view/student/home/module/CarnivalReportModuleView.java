/*
 * Carnival sign-up card: a horizontal RecyclerView under the title bar, with a smaller gap below
 * the title. initView, called from the base constructor, adjusts the title bar and wires the list.
 * onBindData loads a copy of the module's items, and taps are reported through fireItemClick.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.CarnivalReportAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 嘉年华报名模块
 */
public class CarnivalReportModuleView extends BaseModuleView {

    private RecyclerView recyclerView;

    @Override
    public androidx.recyclerview.widget.RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }
    private CarnivalReportAdapter adapter;

    public CarnivalReportModuleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_carnival_report;
    }

    @Override
    protected void initView() {
        // 通过父布局调整标题与轮播间距
        if (tvModuleTitle != null) {
            // The title's parent is the title-bar root inflated by the base class; its bottom
            // padding becomes 6dp and its other sides stay as they were.
            View parent = (View) tvModuleTitle.getParent();
            parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getPaddingRight(), AndroidUtilities.dpToPxCeil(6F));
        }

        recyclerView = findViewById(R.id.rv_module_carnival);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new CarnivalReportAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            List<ModuleItemBean> data = adapter.getData();
            // Drops positions outside the current list, e.g. position 3 when only items 0 to 2 are
            // shown.
            if (position < 0 || position >= data.size()) {
                return;
            }
            ModuleItemBean item = data.get(position);
            fireItemClick(item);
        });
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> items = data.getItems();
        // Passes a new list, so the adapter and the bean never share one and changes on either
        // side stay apart; null becomes an empty list.
        adapter.setNewInstance(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    @Override
    public String getModuleType() {
        // Fixed identifier this card reports for itself.
        return "carnival_report";
    }
}
