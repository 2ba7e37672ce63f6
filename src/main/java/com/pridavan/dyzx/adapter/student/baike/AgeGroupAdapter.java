/*
 * Shows age groups as tabs on AgeGroupItemView rows built in code. convert sets the category name,
 * then styles the tab from the item's select flag. A selected tab gets a colour_f92c1b bold label
 * and a visible indicator; an unselected one gets a colour_333333 normal label with the indicator
 * hidden. Selection itself lives in the data items, which the owner must update before refreshing.
 */
package com.pridavan.dyzx.adapter.student.baike;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.view.student.baike.AgeGroupItemView;

import java.util.List;

import www.yishanxiang.R;

public class AgeGroupAdapter extends BaseQuickAdapter<AgeGroupBean.AgeGroup, BaseViewHolder> {

    public AgeGroupAdapter(@Nullable List<AgeGroupBean.AgeGroup> data) {
        // Layout id 0 is passed because createBaseViewHolder builds each row in code; the list
        // given here becomes the adapter's data.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,AgeGroupBean.AgeGroup group) {
        baseViewHolder.setText(R.id.tv_baike_age_group, group.getCategoryName());
        // Every branch sets the colour, the indicator and the typeface, so recycled rows carry no
        // leftover styling.
        if(group.isSelect()){
            baseViewHolder.setTextColor(R.id.tv_baike_age_group, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden
            // indicator still keeps its space in the layout.
            baseViewHolder.setVisible(R.id.tv_baike_age_indicator,true);
            TextView tv=baseViewHolder.getView(R.id.tv_baike_age_group);
            // Typeface.defaultFromStyle replaces any font set on the view with the system default
            // face in bold.
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            baseViewHolder.setTextColor(R.id.tv_baike_age_group, ContextCompat.getColor(getContext(), R.color.color_333333));
            baseViewHolder.setVisible(R.id.tv_baike_age_indicator,false);
            TextView tv=baseViewHolder.getView(R.id.tv_baike_age_group);
            // With a null typeface and NORMAL style, the view falls back to the system default
            // face, undoing the bold set above.
            tv.setTypeface(null,Typeface.NORMAL);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new AgeGroupItemView(getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged, so all rows share one view type.
        return super.getItemViewType(position);
    }
}
