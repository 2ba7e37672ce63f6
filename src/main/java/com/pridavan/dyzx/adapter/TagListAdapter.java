/*
 * Supplies tag chips to an AdapterView from a list of TagModel, building each row as a
 * YdDoctorFbTagItemView and recycling it through a holder kept in the view's tag. Selected tags
 * show white text on a red background; the others show red text on a light background.
 */
package com.pridavan.dyzx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.view.student.YdDoctorFbTagItemView;
import com.pridavan.dyzx.view.tag.TagModel;

import java.util.List;

import www.yishanxiang.R;

public class TagListAdapter extends BaseAdapter {
    private Context context;
    private List<? extends TagModel> tags;
    public TagListAdapter(Context context, List<? extends TagModel> tags) {
        this.context = context;
        this.tags = tags;
    }
    private final class TagViewHolder{
        private TextView textView;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView never asks getItem or getView for it.
        return tags == null? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell tags apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        View itemView;
        // New views store their holder with setTag and recycled ones read it back, which requires
        // that convertView came from this adapter.
        if(convertView == null){
            holder = new TagViewHolder();
            YdDoctorFbTagItemView itemViewChat = new YdDoctorFbTagItemView(context);
            itemView = itemViewChat;
            holder.textView = itemViewChat.textView;
            itemViewChat.setTag(holder);
        }else{
            holder = (TagViewHolder)convertView.getTag();
            itemView = convertView;
        }
        TagModel model =  tags.get(position);
        holder.textView.setText(model.getName());
        // Both branches set the text color and background, so a recycled chip never keeps the
        // previous tag's selection style.
        if(model.isSelect()) {
            holder.textView.setBackgroundResource(R.drawable.shape_ec4a40_bg_50);
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
        }else{
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_ec4A40));
            holder.textView.setBackgroundResource(R.drawable.shape_fef4f4_bg_50);
        }
        return itemView;
    }
}
