/*
 * Shows "offline_course" items in a horizontal list and raises fireItemClick for taps on valid,
 * non-null items. The three constructors let the view be built in code, as ModuleFactory does, or
 * inflated from XML. onBindData swaps in each module's item list, and getModuleType returns the
 * factory key.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.OfflineCourseModuleAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.Collections;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：线下课
 */
public class OfflineCourseModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    private OfflineCourseModuleAdapter adapter;

    public OfflineCourseModuleView(Context context) {
        super(context);
    }

    public OfflineCourseModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineCourseModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_offline_course;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_offline_course);
        // The list is horizontal and not reversed, so the first item sits at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new OfflineCourseModuleAdapter();
        recyclerView.setAdapter(adapter);

            // The listener reads adapter.getData() at tap time instead of capturing a list, so it
            // always checks against the data onBindData supplied last. Positions outside 0..size-1
            // and null items are ignored.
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
        // A null list falls back to the immutable Collections.emptyList(), so the adapter never
        // receives null.
        adapter.setNewData(list != null ? list : Collections.emptyList());
    }

    @Override
    public String getModuleType() {
        return "offline_course";
    }
}
