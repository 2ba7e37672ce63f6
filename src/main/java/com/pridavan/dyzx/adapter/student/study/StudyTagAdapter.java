/*
 * Supplies tag strings to an AdapterView as centered, small, colored TextViews on a tag
 * background, and reuses any recycled TextView it is handed.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

/**
 * 标签适配器
 */
public class StudyTagAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> tags;

    public StudyTagAdapter(Context context, List<String> list) {
        this.context = context;
        this.tags = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView asks for no position and getItem never
        // touches the null list.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView;
        // Styling and padding are applied only when a new TextView is created. A recycled one
        // keeps them, and only its text is replaced.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView= new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12f);
            textView.setTextColor(0xFFFF673B);
            textView.setBackgroundResource(R.drawable.shape_one_on_one_detail_tag_bg);
            // Padding is read from indexes 7 and 2 of TrackingCodes.dpInPixels. That list
            // needs at least eight entries, and these two must be non-null.
            int pdLR=TrackingCodes.dpInPixels.get(7);
            int pdTB=TrackingCodes.dpInPixels.get(2);
            textView.setPadding(pdLR, pdTB, pdLR, pdTB);
        }
        textView.setText(tags.get(position));
        return textView;
    }
}
