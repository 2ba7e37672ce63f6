/*
 * Shows a list of TagModel items as text-only tag rows built as SelectTagItemView, reusing
 * recycled rows through a holder kept in the view tag. Selected tags get the shape_tag_bg_50
 * background with red text, and the others get grey text on a light background. The wildcard list
 * type lets any TagModel subtype be passed, and a null list yields zero rows.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.view.student.expert.SelectTagItemView;
import com.pridavan.dyzx.view.tag.TagModel;

import java.util.List;

import www.yishanxiang.R;

public class SelectTagAdapter extends BaseAdapter {

    private Context context;
    private List<? extends TagModel> tags;

    public SelectTagAdapter(Context context,List<? extends TagModel> tags)
    {
        this.context = context;
        this.tags = tags;
    }

    /**
     * Replaces the list reference and asks the attached views to redraw.
     */
    public void setTags(List<? extends TagModel> tags)
    {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(tags==null)
            return 0;
        else
            return tags.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a valid position; nothing here guards against a null list.
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if(convertView==null)
        {
            holder = new TagViewHolder();
            SelectTagItemView itemView = new SelectTagItemView(context);
            convertView = itemView;
            holder.textView = itemView.textView;
            convertView.setTag(holder);
        }
        else
        {
            holder = (TagViewHolder) convertView.getTag();
        }
        TagModel tagModel  = tags.get(position);
        holder.textView.setText(tagModel.getName());
        // Both the text colour and the background are set in each branch, so a recycled row never
        // keeps the other state's look.
        if(tagModel.isSelect()){
            holder.textView.setBackgroundResource(R.drawable.shape_tag_bg_50);
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        } else{
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
            holder.textView.setBackgroundResource(R.drawable.shape_f1f3f5_bg_50);
        }
        return convertView;
    }

    private final class TagViewHolder{
        private TextView textView;
    }
}
