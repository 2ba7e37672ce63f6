/*
 * Lists a member course's parts. Each row shows a 1-based "Part N" label, the part's name and
 * title, and a nested vertical list of its courses driven by a fresh MemberCourseDetailListAdapter
 * that shares this adapter's memberState. Two kinds of clicks flow up to one
 * MemberAdapterClickListener. A course card click arrives as onAdapterClick with the part position
 * and the course position. A schedule row click inside a course arrives as onItemClick with the
 * innermost adapter.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.interfaces.ISeminarSubListClickListener;
import com.pridavan.dyzx.interfaces.MemberAdapterClickListener;
import com.pridavan.dyzx.view.student.member.MemberDetailItemView;

import java.util.List;

import www.yishanxiang.R;

public class MemberCourseListAdapter extends BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean, BaseViewHolder> {

    private MemberAdapterClickListener clickListener;
    private String memberState = "0";

    public MemberCourseListAdapter(@Nullable List<CourseOrSchedulesBean.DataBean.RowsBean> data, String memberState) {
        super(0, data);
        this.memberState = memberState;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseOrSchedulesBean.DataBean.RowsBean item) {
        MemberDetailItemView itemView = (MemberDetailItemView) holder.itemView;
        // The part number is the layout position plus one, so the first row reads "Part 1" and the
        // third reads "Part 3".
        holder.setText(R.id.member_detial_item_part, "Part " + (holder.getLayoutPosition() + 1));
        holder.setText(R.id.member_detial_item_part_title, item.getDirName());
        holder.setText(R.id.member_detial_item_part_content, item.getDirTitle());
        //设置rv
        RecyclerView classRecycler = holder.getView(R.id.rv_instructor_detail_list);
        ((SimpleItemAnimator) classRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        classRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The child adapter is rebuilt on every bind so the recycled row shows this part's
        // courses. The false flag is the child's selectable argument.
        MemberCourseDetailListAdapter adapter = new MemberCourseDetailListAdapter(false, memberState);
        adapter.setNewInstance(item.getCourseList());
        classRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> helper, @NonNull View view, int position) {
                // The part position is read from this row's holder at click time, and the view
                // argument is passed on as null.
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, position);
                }
            }
        });

        adapter.setSubClickListener(new ISeminarSubListClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Here the adapter is the schedule list adapter from the nested course card, and
                // position is the schedule row inside it. The part and course positions are not
                // passed on.
                if (clickListener != null) {
                    clickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MemberDetailItemView(getContext()));
    }

    public void setAdapterClickListener(MemberAdapterClickListener adapterClickListener) {
        this.clickListener = adapterClickListener;
    }
}
