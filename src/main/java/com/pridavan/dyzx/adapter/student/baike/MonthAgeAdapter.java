/*
 * Lists month-age options on MonthAgeItemView rows built in code, each with a name and a check
 * mark. The item's select flag decides both the text colour and whether the check mark shows.
 * Selection is read only from the data, so changing it means updating the items and refreshing.
 */
package com.pridavan.dyzx.adapter.student.baike;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.view.student.baike.MonthAgeItemView;

import java.util.List;

import www.yishanxiang.R;

public class MonthAgeAdapter extends BaseQuickAdapter<AgeGroupBean.AgeGroup, BaseViewHolder> {

    public MonthAgeAdapter(@Nullable List<AgeGroupBean.AgeGroup> data) {
        // Layout id 0 is passed because createBaseViewHolder builds each row in code; the given
        // list becomes the adapter's data.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,AgeGroupBean.AgeGroup group) {
        ImageView imageView=baseViewHolder.getView(R.id.iv_baike_month_age_item_select);
        TextView textView=baseViewHolder.getView(R.id.iv_baike_month_age_item);
        textView.setText(group.getCategoryName());
        // Both branches set the colour and the check-mark visibility, so recycled rows show only
        // the current item's state.
        if(group.isSelect()){
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            // INVISIBLE rather than GONE keeps the check mark's space in the layout while it is
            // hidden.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MonthAgeItemView(getContext()));
    }
}
