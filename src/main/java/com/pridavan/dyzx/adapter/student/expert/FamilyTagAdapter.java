/*
 * Binds a list of label beans into rows of a plain Android adapter, building each row as a
 * FamilyTagItemView in code rather than inflating a layout. The list reference is shared with the
 * caller and can be swapped through setLabels, which triggers a redraw, while getCount treats a
 * null list as empty. getView reuses recycled rows through a holder stored in the view tag, then
 * resets each visual from the bean for the current position.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.view.student.expert.FamilyTagItemView;

import java.util.List;

public class FamilyTagAdapter extends BaseAdapter {

    private Context context;
    private List<LabelListBean.DataBean> labels;

    public FamilyTagAdapter(Context context, List<LabelListBean.DataBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Replaces the reference rather than copying it, so later edits to the caller's list show up
     * after the next redraw.
     */
    public void setLabels(List<LabelListBean.DataBean> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (labels == null)
            return 0;
        else
            return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes position is below getCount; a null list or an out-of-range index is not guarded
        // here.
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FamilyTagViewHolder holder;
        // A null convertView means no recycled row is available, so the child views are looked up
        // once and cached in the holder tag.
        if (convertView == null) {
            holder = new FamilyTagViewHolder();
            FamilyTagItemView itemView = new FamilyTagItemView(context);
            convertView = itemView;
            holder.textView = itemView.textView;
            holder.iconView = itemView.iconIv;
            holder.labelView = itemView.labelTv;
            holder.selectView = itemView.selectIv;
            convertView.setTag(holder);
        } else {
            holder = (FamilyTagViewHolder) convertView.getTag();
        }


        holder.textView.setText(labels.get(position).getLabelName());
        if(labels.get(position).isSelect()){
          holder.selectView.setVisibility(View.VISIBLE);
        }else {
            holder.selectView.setVisibility(View.GONE);
        }
        holder.iconView.setImageResource(labels.get(position).getIsBtnIcon());


        // Reset to GONE before the check so a recycled row that showed the label does not keep it
        // when getIsAdd() is not 1.
        holder.labelView.setVisibility(View.GONE);
        if(labels.get(position).getIsAdd()==1){
            holder.labelView.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    private final class FamilyTagViewHolder {
        private TextView textView;
        private TextView labelView;
        private ImageView iconView;
        private ImageView selectView;
    }
}
