/*
 * Shows "yibo_baodian" items in a vertical list and turns taps on valid items into fireItemClick
 * calls. initView creates the list and adapter, onBindData later swaps in each module's items, and
 * getModuleType returns the key ModuleFactory matches. Only the context constructor exists, so the
 * view is built in code.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.YiboBaodianAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：yibo_baodian
 */
public class YiboBaodianModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    private YiboBaodianAdapter adapter;

    public YiboBaodianModuleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_yibo_baodian;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_yibo_baodian);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new YiboBaodianAdapter();
        recyclerView.setAdapter(adapter);

        // Taps are ignored unless the position is within the current data and the item there is
        // non-null.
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
        // A null item list is replaced with a new empty ArrayList.
        adapter.setNewInstance(list != null ? list : new ArrayList<>());
    }

    @Override
    public String getModuleType() {
        return "yibo_baodian";
    }
}
