/*
 * Shows the items of a "group_run" module as a horizontally scrolling list and turns taps on those
 * items into the base view's item-click event. initView builds the list and its adapter, and
 * onBindData later replaces the adapter's items. getModuleType returns the key that ModuleFactory
 * switches on to create this view.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.GroupRunAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：group_run
 */
public class GroupRunModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    private GroupRunAdapter adapter;

    public GroupRunModuleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_group_run;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_group_run);
        // The list is horizontal and not reversed, so items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new GroupRunAdapter();
        recyclerView.setAdapter(adapter);

        // The position is checked against the current data, so a stale tap is dropped instead of
        // throwing, such as position 3 after the list has shrunk to three items, or position -1.
        // Null items are skipped too.
        adapter.setOnItemClickListener((a, v, pos) -> {
            List<ModuleItemBean> list = adapter.getData();
            if (list != null && pos >= 0 && pos < list.size()) {
                ModuleItemBean item = list.get(pos);
                if (item != null) fireItemClick(item);
            }
        });
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> list = data.getItems();
        // A null item list becomes a fresh empty ArrayList, so the adapter never holds null.
        adapter.setNewInstance(list != null ? list : new ArrayList<>());
    }

    @Override
    public String getModuleType() {
        return "group_run";
    }
}
