/*
 * Binds course chapter rows, each drawn by an item view built in code. The row shows "第N讲" and a
 * tag that appears only when the chapter's complete status is "1".
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusCouChapItemView;

public class ExclusCusPlanCouChapAdapter extends BaseQuickAdapter<ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean, BaseViewHolder> {

    public ExclusCusPlanCouChapAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code rather
        // than inflating a layout.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean item) {
        if (item == null) return;
        ExclusCusCouChapItemView layItem = (ExclusCusCouChapItemView) holder.itemView;
        // parseInt drops leading zeros, so an index of "03" reads 第3讲; a non-numeric index throws
        // NumberFormatException.
        String chapterName = "第" + (Integer.parseInt(item.getChapterIndex())) + "讲";
        layItem.itemTv.setText(chapterName);
        // Hidden first because rows are recycled; a row reused from a completed chapter would
        // otherwise keep its tag.
        layItem.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1", item.getCompleteStatus())) {
            layItem.tagTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ExclusCusCouChapItemView itemView = new ExclusCusCouChapItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
