/*
 * Adapts label beans into selectable tag rows built as SelectTimeTagItemView, with a view holder
 * cached in each row's tag. Type "1" labels are styled by level, gold for level "1" and grey
 * otherwise, and never show the selection mark; other labels are styled by their select flag.
 * setLabels swaps the list and redraws, and a null list counts as zero rows.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.view.student.expert.SelectTimeTagItemView;

import java.util.List;

import www.yishanxiang.R;

public class SelectLevelTagAdapter extends BaseAdapter {

    private Context context;
    private List<LabelListBean.DataBean> labels;

    public SelectLevelTagAdapter(Context context, List<LabelListBean.DataBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Keeps the caller's list reference, so the adapter reflects whatever that list holds at the
     * next redraw.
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
        // There is no null or bounds check, so callers must pass a position below getCount.
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelTagViewHolder holder;
        if (convertView == null) {
            holder = new LevelTagViewHolder();
            SelectTimeTagItemView itemView = new SelectTimeTagItemView(context);
            convertView = itemView;
            holder.textView = itemView.textView;
            holder.imageView = itemView.defaultImgIv;
            holder.tagLayout = itemView.llTag;
            convertView.setTag(holder);
        } else {
            holder = (LevelTagViewHolder) convertView.getTag();
        }
        holder.textView.setText(labels.get(position).getLabelName());
        // INVISIBLE rather than GONE keeps the image's space in the layout, and resetting it on
        // each bind stops a recycled selected row from showing the mark on an unselected label.
        holder.imageView.setVisibility(View.INVISIBLE);
        // getLabelType, and for type "1" also getLabelLevel, must be non-null because equals is
        // called on them.
        if (labels.get(position).getLabelType().equals("1")) {
            if (labels.get(position).getLabelLevel().equals("1")) {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ba9150));
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_color_ba9150);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
            }
        } else {
            // Only labels whose type is not "1" react to selection, with a red-tinted background,
            // dark red text and the mark image.
            if (labels.get(position).isSelect()) {
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_color_f92c1_10);
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.mipmap.ic_zxxqxz_bg);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_10);
            }
        }

        return convertView;
    }

    private final class LevelTagViewHolder {
        private TextView textView;
        private ImageView imageView;
        private LinearLayout tagLayout;
    }
}
