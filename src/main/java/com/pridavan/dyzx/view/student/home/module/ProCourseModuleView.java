/*
 * Renders "pro_course" items as a vertical list and reports taps on them through fireItemClick.
 * initView must run before onBindData, because binding uses the adapter that initView creates. The
 * adapter field is public for direct access from other code, and both XML and code construction
 * are supported.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.ProCourseModuleAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：专业课
 */
public class ProCourseModuleView extends BaseModuleView {

    public ProCourseModuleAdapter adapter;
    private RecyclerView recyclerView;

    public ProCourseModuleView(Context context) {
        super(context);
    }

    public ProCourseModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProCourseModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_pro_course;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        // Returns null until initView has assigned the list.
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_module_pro_course);

        // The context-only LinearLayoutManager stacks items vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProCourseModuleAdapter();
        recyclerView.setAdapter(adapter);

        // A tap is forwarded only when its position lies in 0..size-1 of the current data and the
        // item there is non-null. For example, with two items, positions 0 and 1 fire, while -1
        // and 2 do nothing.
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
        adapter.setNewInstance(list != null ? list : new ArrayList<>());
    }

    @Override
    public String getModuleType() {
        return "pro_course";
    }
}
