/*
 * Feeds a list of TagModel items into SearchItemView cells for an AdapterView, reusing cells
 * through a view holder. Items whose id is "-1" are custom tags. An empty name shows the
 * custom_labels placeholder, and a named one shows a delete icon that reports its position to the
 * listener. The text color is picked afterwards by comparing the shown text with the placeholder
 * string, and setItems swaps the list and triggers a redraw.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.interfaces.AdapterClickListener;

import java.util.List;

import www.yishanxiang.R;

public class SearchNewAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list may be null, which getCount reports as zero rows; it is held by reference, so
     * outside changes show after notifyDataSetChanged.
     */
    private List<? extends TagModel> list;

    /**
     * Read at click time rather than at bind time, so setListener also applies to cells that were
     * bound earlier.
     */
    private AdapterClickListener listener;

    public SearchNewAdapter(Context context, List<? extends TagModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    /**
     * Returns the same list reference the adapter holds, not a copy.
     */
    public List<? extends TagModel> getList() {
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A fresh SearchItemView is made only when no recycled view is offered; its two children
        // are cached in the tag so a recycled view is rebound without lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            SearchItemView tagItemView = new SearchItemView(context);
            view = tagItemView;
            holder.textView = tagItemView.textView;
            holder.imageView = tagItemView.delImage;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        TagModel model = list.get(position);
        // The name is set first for every row; only the placeholder case below replaces it.
        holder.textView.setText(model.getName());
        // For example, id "-1" with an empty name shows the custom_labels text and no icon, while
        // id "-1" with name "A" shows "A" and a delete icon whose click sends (position, null, 0).
        if (TextUtils.equals(model.getId(), "-1")) {
            if (TextUtils.isEmpty(model.getName())) {
                holder.textView.setText(context.getString(R.string.custom_labels));
                holder.imageView.setVisibility(View.GONE);

            } else {
                holder.textView.setText(model.getName());
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        if (listener != null) {
                            listener.onAdapterClick(position, null, 0);
                        }
                    }
                });
            }

        } else {
            // Recycled cells may still show the icon from an earlier custom row, so it is hidden
            // again here.
            holder.imageView.setVisibility(View.GONE);
        }
        // The color follows the displayed text, so any item whose name equals the custom_labels
        // string is also drawn in the highlight color.
        if (context.getString(R.string.custom_labels).equals(holder.textView.getText().toString())) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        holder.textView.setBackgroundResource(R.drawable.shape_f1f3f5_bg_50);
        return view;
    }

    private final class ViewHolder {

        private TextView textView;

        private ImageView imageView;
    }

    public void setItems(List<? extends TagModel> list) {
        this.list = list;
        // Rebinds the visible rows from the new list; passing null makes the adapter empty.
        notifyDataSetChanged();
    }

    public void setListener(AdapterClickListener listener) {
        this.listener = listener;
    }
}
