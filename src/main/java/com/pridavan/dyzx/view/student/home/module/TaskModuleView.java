/*
 * Shows "task" module items as a vertical list, forwards taps on valid items to fireItemClick, and
 * adds a top margin to the module view itself. initView first adjusts the margin, then finds the
 * list and attaches the adapter.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.TaskModuleAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 模块：任务
 */
public class TaskModuleView extends BaseModuleView {

    private RecyclerView recyclerView;
    private TaskModuleAdapter adapter;

    public TaskModuleView(Context context) {
        super(context);
    }

    public TaskModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_task;
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        // The cast assumes the view's layout params are LinearLayout.LayoutParams, which holds
        // when the parent is a LinearLayout; any other params type throws ClassCastException. When
        // no params are set yet, the margin step is skipped entirely.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = AndroidUtilities.dpToPxCeil(10.0F);
            // Setting the params again makes the view apply the changed margin at its next layout.
            setLayoutParams(layoutParams);
        }

        recyclerView = findViewById(R.id.rv_module_task);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskModuleAdapter();
        recyclerView.setAdapter(adapter);

        // Positions outside the current data and null items are ignored, so a late tap after the
        // list has shrunk cannot throw.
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
        // A null list is replaced by a new empty ArrayList.
        adapter.setNewInstance(list != null ? list : new ArrayList<>());
    }

    @Override
    public String getModuleType() {
        return "task";
    }
}
