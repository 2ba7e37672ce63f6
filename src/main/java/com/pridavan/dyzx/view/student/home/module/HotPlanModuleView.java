/*
 * Lists the items of a "hot_plan" module vertically. onBindData passes each new item list to the
 * adapter, and getModuleType returns the key that ModuleFactory uses to build this view. Unlike
 * most modules shown, initView attaches no item click listener here.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.HotPlanAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.Collections;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：热门计划
 */
public class HotPlanModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    private HotPlanAdapter adapter;

    public HotPlanModuleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_hot_plan;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_hot_plan);
        // With only a context, LinearLayoutManager lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HotPlanAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> list = data.getItems();
        // A null list becomes Collections.emptyList(), which is immutable, unlike the ArrayList
        // fallback the other modules use. Adding to the adapter's data in that state throws
        // UnsupportedOperationException.
        adapter.setNewData(list != null ? list : Collections.emptyList());
    }

    @Override
    public String getModuleType() {
        return "hot_plan";
    }
}
