/*
 * Lists the sections of a member course. Each row shows a part number, a name and a title above a
 * nested vertical list of that section's courses, drawn by MemberRightCourseChildListAdapter. A
 * null row is drawn as a Broccoli skeleton and its Broccoli is kept in a list. Binding the first
 * real row clears all stored skeletons. Clicks on a nested course go to the listener set through
 * setClickListener, together with the section position and the course position.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.interfaces.MemberCourseAdapterClickListener;
import com.pridavan.dyzx.view.student.member.MemberRightCourseListItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MemberRightCourseListAdapter extends BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Optional; while it is unset, clicks on nested courses are ignored.
     */
    private MemberCourseAdapterClickListener clickListener;

    public MemberRightCourseListAdapter() {
        super(0);
    }

    /**
     * Each Broccoli created for a null row is appended here so clearPlaceholders can reach every
     * skeleton later.
     */
    private ArrayList<Broccoli> broccolis = new ArrayList<>();

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MemberRightCourseListItemView memberRightCourseListItemView = new MemberRightCourseListItemView(getContext());
        return super.createBaseViewHolder(memberRightCourseListItemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrSchedulesBean.DataBean.RowsBean item) {
        MemberRightCourseListItemView itemView = (MemberRightCourseListItemView) helper.itemView;
        // A null item marks a loading row: the right-side image is hidden and the three text views
        // are covered by placeholders instead of being bound.
        if (null == item) {
            View imageView = helper.getView(R.id.member_pastdue_part_rigthimg_iv);
            imageView.setVisibility(View.GONE);

            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.member_detial_item_part, R.id.member_detial_item_part_title, R.id.member_detial_item_part_content);
            broccoli.show();
            broccolis.add(broccoli);
            return;
        }
        // The image is made visible again because this holder may have been used for a placeholder
        // row before.
        View imageView = helper.getView(R.id.member_pastdue_part_rigthimg_iv);
        imageView.setVisibility(View.VISIBLE);
        clearPlaceholders();
        // Part numbers are 1-based and zero-padded to two digits from the layout position:
        // position 0 gives PART.01 and position 11 gives PART.12.
        helper.setText(R.id.member_detial_item_part, "PART." + String.format("%02d", helper.getLayoutPosition() + 1));
        helper.setText(R.id.member_detial_item_part_title, item.getDirName());
        helper.setText(R.id.member_detial_item_part_content, item.getDirTitle());
        RecyclerView rvInstructorDetailList = helper.getView(R.id.rv_instructor_detail_list);
        // The nested list gets a new layout manager and a new adapter on every bind, so it always
        // shows this item's course list.
        bindChildList(helper, rvInstructorDetailList, item);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param rvInstructorDetailList
     */
    private void bindChildList(BaseViewHolder helper, RecyclerView rvInstructorDetailList, CourseOrSchedulesBean.DataBean.RowsBean item) {
        /** 防止刷新item闪烁*/
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvInstructorDetailList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        rvInstructorDetailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        /** 嵌套list留出adapter*/
        BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean, BaseViewHolder> courseListBeanBaseQuickAdapter = (BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean, BaseViewHolder>) new MemberRightCourseChildListAdapter(false);
        courseListBeanBaseQuickAdapter.setNewInstance(item.getCourseList());
        rvInstructorDetailList.setAdapter(courseListBeanBaseQuickAdapter);
        courseListBeanBaseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (null != clickListener) {
                    // helper.getLayoutPosition() is read when the click happens, not at bind time,
                    // so it reflects the row's current position; null fills the listener's middle
                    // argument.
                    clickListener.onAdapterClick(helper.getLayoutPosition(), null, position);
                }

            }
        });
    }

    /**
     * Clears the placeholders of every stored Broccoli but keeps the objects in the list, so each
     * later call clears all of them again.
     */
    public void clearPlaceholders() {
        if (broccolis.size() != 0) {
            for (int indexInt = 0; indexInt < broccolis.size(); indexInt++) {
                Broccoli broccoli = broccolis.get(indexInt);
                broccoli.clearAllPlaceholders();
            }
        }
    }

    /**
     * Nested click handlers read this field at click time, so rows that are already bound pick up
     * a new listener.
     */
    public void setClickListener(MemberCourseAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
