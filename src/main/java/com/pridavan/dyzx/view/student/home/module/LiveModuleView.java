/*
 * Displays "live" module items in a horizontal list and forwards item taps to fireItemClick.
 * Besides the context-only constructor that ModuleFactory uses, it keeps the two AttributeSet
 * constructors, so it can also be inflated from XML. The adapter field is public, so outside code
 * can reach the adapter's data directly.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.LiveModuleAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：直播
 */
public class LiveModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    public LiveModuleAdapter adapter;

    public LiveModuleView(Context context) {
        super(context);
    }

    public LiveModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_live;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_live);
        // The list is horizontal and not reversed, so the first item appears at the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new LiveModuleAdapter();
        recyclerView.setAdapter(adapter);

        // Only the position is bounds-checked here. This relies on getData() returning a non-null
        // list, and a null item at a valid position is passed to fireItemClick unchanged.
        adapter.setOnItemClickListener((a, v, pos) -> {
            List<ModuleItemBean> list = adapter.getData();
            if (pos >= 0 && pos < list.size()) {
                fireItemClick(list.get(pos));
            }
        });
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> list = data.getItems();
        // Null items become a new empty ArrayList, so the adapter always gets a list.
        adapter.setNewInstance(list != null ? list : new ArrayList<>());
    }

    @Override
    public String getModuleType() {
        return "live";
    }
}
