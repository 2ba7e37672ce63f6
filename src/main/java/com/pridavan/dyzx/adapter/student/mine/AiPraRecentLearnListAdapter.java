/*
 * Binds rows into AipracRecentLearnItemView views built in code, because the layout id given to
 * the superclass is 0. Each bind first removes placeholders from every Broccoli in its list and
 * empties that list. It then writes the same fixed title and content text into the row, whatever
 * the item holds.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.view.student.mine.AipracRecentLearnItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class AiPraRecentLearnListAdapter extends BaseQuickAdapter<MineCourseListBean.DataListBean.RowsBean, BaseViewHolder> {
    private List<Broccoli> placeholders = new ArrayList<>();

    public AiPraRecentLearnListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCourseListBean.DataListBean.RowsBean item) {
        AipracRecentLearnItemView view = (AipracRecentLearnItemView) helper.itemView;

        // Emptying the list after removing the placeholders stops a later bind from removing them
        // again.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }

        // The fields of item are not read, so every row shows this same text.
        helper.setText(R.id.tv_mine_study_pract_item_title, "用21天，发现孩子的105个优点用21天，发现孩子的105个优点用21天，发现孩子的105个优点")
                .setText(R.id.tv_mine_study_pract_item_content, "用21天，发现孩子的105个优点用21天，发现孩子的105个优点用21天，发现孩子的105个优点用21天，发现孩子的105个优点用21天，发现孩子的105个优点用21天，发现孩子的105个优点")

        ;

        TextView mine_study_pract_item_pract_btn = helper.getView(R.id.tv_mine_study_pract_item_pract_btn);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {

        // layoutResId is ignored, and each holder wraps a new AipracRecentLearnItemView.
        AipracRecentLearnItemView aiPracticeReportLearnItemView = new AipracRecentLearnItemView(getContext());

        return super.createBaseViewHolder(aiPracticeReportLearnItemView);
    }
}
