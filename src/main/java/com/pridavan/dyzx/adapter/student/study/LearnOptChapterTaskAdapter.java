/*
 * Shows course chapters as cells in the shared LearnOptChapterItemView. Each cell is labelled
 * "第N节" from the chapter index and gets a fixed rounded background and black text. The colour is
 * looked up through BaseQuickAdapter's getContext.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.view.student.mine.LearnOptChapterItemView;

import www.yishanxiang.R;

public class LearnOptChapterTaskAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean, BaseViewHolder> {
    private Context context;

    /**
     * The constructor is protected, so only subclasses or code in the same package can create this
     * adapter. It starts with no data and passes no layout id.
     */
    protected LearnOptChapterTaskAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean dataBean) {
        LearnOptChapterItemView linearLayout = (LearnOptChapterItemView) helper.itemView;
        linearLayout.linearname.setBackgroundResource(R.drawable.shape_round_chapter_e4e8ea_4_ffffff);
        // The colour is looked up through getContext(), the context the adapter is attached to.
        linearLayout.tvDate.setTextColor(getContext().getResources().getColor(R.color.black));
        // The chapter index fills the label, so index 2 shows "第2节".
        linearLayout.tvDate.setText("第" + dataBean.getChapterIndex() + "节");
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so all rows share this programmatic item view.
        return super.createBaseViewHolder(new LearnOptChapterItemView(this.getContext()));
    }

}
