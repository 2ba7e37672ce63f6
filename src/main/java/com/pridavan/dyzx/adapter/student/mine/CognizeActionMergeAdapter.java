/*
 * Binds course rows into CognizeActionMergeItemView views built in code. Each bind clears any
 * tracked Broccoli placeholders, then writes a fixed title and description; the row's item data is
 * not read.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.view.student.mine.CognizeActionMergeItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CognizeActionMergeAdapter extends BaseQuickAdapter<MineCourseListBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * Broccoli placeholders tracked across all rows; convert removes and forgets them before
     * writing text.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    public CognizeActionMergeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCourseListBean.DataListBean.RowsBean item) {
        CognizeActionMergeItemView itemView = (CognizeActionMergeItemView) helper.itemView;
        if(placeholders != null){
            for(Broccoli broccoli : placeholders){
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        // Both text views get the same fixed strings for every item, so every row looks alike.
        helper.setText(R.id.tv_mine_study_cu_item_action_title_tv, "情绪表达")
                .setText(R.id.tv_mine_study_cu_item_action_content_tv, "如何释放情绪，如何表达情绪，这里您都能学习到");
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The row view is created here rather than inflated, so the layout id 0 passed in the
        // constructor is not used.
        CognizeActionMergeItemView itemView = new CognizeActionMergeItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
