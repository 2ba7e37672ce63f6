/*
 * School feature entry card: a horizontal list of items under the title bar. The list is set up in
 * initView during base construction and filled in onBindData. Taps whose position is in range and
 * whose item is non-null go to fireItemClick with the module data.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.CustomRunAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 学校特色功能入口（横向列表）
 */
public class CustomRunModuleView extends BaseModuleView {

    /**
     * Assigned from the base constructor through initView, so these fields must keep no
     * initializers, or they would be reset after super returns.
     */
    private RecyclerView recyclerView;
    private CustomRunAdapter adapter;

    @Override
    public androidx.recyclerview.widget.RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }
    public CustomRunModuleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_custom_run;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_custom_run);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new CustomRunAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            List<ModuleItemBean> items = adapter.getData();
            // Ignores stale positions from a list that changed since the tap, and also a null
            // list.
            if (items == null || position < 0 || position >= items.size()) {
                return;
            }
            ModuleItemBean item = items.get(position);
            if (item != null) {
                fireItemClick(item);
            }
        });
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> items = data.getItems();
        // Unlike the carnival and future-education cards, the bean's own list is handed over when
        // present, so the adapter and the bean share it; null becomes a fresh empty list.
        adapter.setNewInstance(items == null ? new ArrayList<>() : items);
    }

    @Override
    public String getModuleType() {
        return "custom_run";
    }
}
