/*
 * Turns label beans into time tag rows built as SelectTimeTagItemView, caching the text, container
 * and mark image in a holder on each row. Labels of type "1" are drawn grey and cannot show the
 * selection mark, while any other type shows a highlighted background and the mark only when its
 * select flag is set. setLabels swaps the list and redraws, and a null list gives zero rows.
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

public class SelectTimeTagAdapter extends BaseAdapter {

    private Context context;
    private List<LabelListBean.DataBean> labels;

    public SelectTimeTagAdapter(Context context, List<LabelListBean.DataBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Stores the given reference without copying it, then notifies so the list redraws from the
     * new data.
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
        // Callers must stay within getCount, since a null list is not handled here.
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeTagViewHolder holder;
        if (convertView == null) {
            holder = new TimeTagViewHolder();
            SelectTimeTagItemView itemView = new SelectTimeTagItemView(context);
            convertView = itemView;
            holder.textView = itemView.textView;
            holder.tagLayout = itemView.llTag;
            holder.defaultImageView = itemView.defaultImgIv;
            convertView.setTag(holder);
        } else {
            holder = (TimeTagViewHolder) convertView.getTag();
        }


        holder.textView.setText(labels.get(position).getLabelName());
        // The mark is hidden on every bind and shown again only for a selected label, so recycled
        // rows start without it.
        holder.defaultImageView.setVisibility(View.INVISIBLE);
        // Unlike SelectLevelTagAdapter, this ignores the label level; getLabelType must be
        // non-null because equals is called on it.
        if (labels.get(position).getLabelType().equals("1")) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            holder.tagLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        } else {
            if (labels.get(position).isSelect()) {
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_color_f92c1_10);
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
                holder.defaultImageView.setVisibility(View.VISIBLE);
                holder.defaultImageView.setImageResource(R.mipmap.ic_zxxqxz_bg);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                holder.tagLayout.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_10);
            }
        }


        return convertView;
    }

    private final class TimeTagViewHolder {
        private TextView textView;
        private LinearLayout tagLayout;
        private ImageView defaultImageView;
    }
}
