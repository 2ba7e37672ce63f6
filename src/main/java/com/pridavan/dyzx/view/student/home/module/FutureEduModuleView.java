/*
 * Future-education card: a vertical RecyclerView of items inside the module, set up in initView
 * during base construction. onBindData fills it with a copy of the module's items, and taps within
 * range go to fireItemClick along with the stored module data.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.FutureEduAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 未来教育模块
 */
public class FutureEduModuleView extends BaseModuleView {

    /**
     * Assigned while the base constructor runs, so an initializer on these fields would reset them
     * after super returns.
     */
    private RecyclerView recyclerView;
    private FutureEduAdapter adapter;

    public FutureEduModuleView(Context context) {
        super(context);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_future_edu;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_future_edu);
        // Vertical, unlike the other module lists, so items stack down the card.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new FutureEduAdapter();
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            List<ModuleItemBean> data = adapter.getData();
            // Drops positions outside the current list, e.g. position 2 when only 2 items remain.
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
        // A copy is passed, so later changes to the bean's list do not reach the adapter; null
        // becomes an empty list.
        adapter.setNewInstance(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    @Override
    public String getModuleType() {
        return "future_edu";
    }
}
