/*
 * Lists schedule dates as cells in a LearnOptChapterItemView, showing each bean's date text. Every
 * cell gets the same rounded background and black text on each bind. The context given at
 * construction is used to look up the colour.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.view.student.mine.LearnOptChapterItemView;

import java.util.List;

import www.yishanxiang.R;

public class LearnOptChapterAdapter extends BaseQuickAdapter<ExpertsConsultBean.DataBean.scheduleDateListBean, BaseViewHolder> {
    /**
     * Used in convert to look up the text colour.
     */
    private Context context;
    private int selectedIndex;

    public LearnOptChapterAdapter(Context context,@Nullable List<ExpertsConsultBean.DataBean.scheduleDateListBean> data, int selectedIndex) {
        // Passes no layout id, because the item view is built in createBaseViewHolder.
        super(0, data);
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertsConsultBean.DataBean.scheduleDateListBean dataBean) {
        LearnOptChapterItemView linearLayout = (LearnOptChapterItemView) helper.itemView;
        // Background and colour are set again on every bind, so every date cell looks the same
        // whatever its position.
        linearLayout.linearname.setBackgroundResource(R.drawable.shape_round_chapter_e4e8ea_4_ffffff);
        linearLayout.tvDate.setTextColor(context.getResources().getColor(R.color.black));
        // The date string is shown exactly as the bean returns it.
        linearLayout.tvDate.setText(dataBean.getDate());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every row uses this programmatic item view.
        return super.createBaseViewHolder(new LearnOptChapterItemView(this.getContext()));
    }

}
