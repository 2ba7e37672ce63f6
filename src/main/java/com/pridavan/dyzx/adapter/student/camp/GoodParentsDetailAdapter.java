/*
 * Shows course directories as sections, each with a name, a subtitle and a nested vertical list of
 * its course schedules handled by a fresh GoodParentsClassAdapter. A click in a nested list is
 * reported through one AdapterClickListener as the section's position plus the schedule's
 * position, so the caller can find the schedule by section and then by row. The selectable flag is
 * read whenever a section is bound, so setting it only affects sections bound afterwards.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.InstructorDetailListView;

import www.yishanxiang.R;

public class GoodParentsDetailAdapter extends BaseQuickAdapter<GoodParentsDetailBean.DirBean, BaseViewHolder> {
    private AdapterClickListener clickListener;

    public GoodParentsDetailAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodParentsDetailBean.DirBean item) {
        holder.setText(R.id.tv_instructor_detail_list_title, item.getDirName());
        holder.setText(R.id.tv_instructor_detail_list_introduce, item.getDirTitle());
        //设置rv
        RecyclerView classRecycler = holder.getView(R.id.rv_instructor_detail_list);
        classRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows are recycled, so without this check each rebind would add another divider to the
        // same nested list.
        if (classRecycler.getItemDecorationCount() == 0) {
            classRecycler.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_f3));
        }
        // A new child adapter is created on every bind, replacing whatever the recycled nested
        // list held before.
        GoodParentsClassAdapter adapter = new GoodParentsClassAdapter(selectable);
        adapter.setNewInstance(item.getCourseScheduleList());
        classRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer position is read at click time rather than captured at bind time, so
                // it reflects the section's current place. The middle argument is always null
                // here.
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, position);
                }
            }
        });
    }

    private boolean selectable;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new InstructorDetailListView(getContext()));
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.clickListener = adapterClickListener;
    }
}
