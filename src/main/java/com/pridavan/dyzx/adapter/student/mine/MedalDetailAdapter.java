/*
 * Draws one medal grade row per list entry, labelled by position as "N级". Positions above 1 use
 * the unselected images, and the connector line is hidden on the last row.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.view.student.mine.MedalDetailItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MedalDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout id 0, because rows are built in onCreateViewHolder instead of being inflated.
     */
    public MedalDetailAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        MedalDetailItemView itemView = (MedalDetailItemView) helper.itemView;

        //从0开始，超过1的话是未获得的
        if(helper.getLayoutPosition()>1) {
            // Positions 0 and 1 keep their default images, so only the first two grades appear as
            // obtained.
            itemView.imageView.setImageResource(R.mipmap.medal_grade_circle_unsel);
            itemView.lineImage.setImageResource(R.mipmap.medal_grade_unsel);
        }
        // The position is zero-based, so position 0 shows "1级".
        itemView.gradeText.setText((helper.getLayoutPosition()+1)+"级");
        //最后一个不显示尾巴
        if(getData().size()-1 == helper.getLayoutPosition()) {
            // The last row hides the connector line that would lead to a next grade.
            itemView.lineImage.setVisibility(View.GONE);
        } else {
            itemView.lineImage.setVisibility(View.VISIBLE);
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Creates a MedalDetailItemView in code, which is the type convert casts to.
        return super.createBaseViewHolder(new MedalDetailItemView(getContext()));
    }


}
