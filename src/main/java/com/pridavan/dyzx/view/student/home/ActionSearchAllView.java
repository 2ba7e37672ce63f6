/*
 * Builds, entirely in code, a rounded white card: a header row with an icon, a title and a
 * right-aligned "all" link with an arrow, above a vertical list. The constructor does all the work
 * and no fields keep the children, so outside code reaches them through the IDs set on the icon,
 * title, link and RecyclerView. The list gets a vertical LinearLayoutManager here but no adapter,
 * and the title gets no text, so the owner fills both.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ActionSearchAllView extends LinearLayout {

    public ActionSearchAllView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_round_white_8);
        // Sizes throughout come from TrackingCodes.dpInPixels by index. There is no top
        // padding because the header row supplies its own top spacing.
        setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        // A RelativeLayout holds the header so the icon-and-title group can stay at the left while
        // ALIGN_PARENT_RIGHT pins the link to the right edge of the same row.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
        LinearLayout linearLayout= new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 16 top margin on the left group matches the 16 top padding on the link, so both
        // start at the same height.
        layoutParams.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(linearLayout);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.iv_search_result_icon);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.seek_offline_course_icon);
        linearLayout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_search_result_title);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        linearLayout.addView(textView);

        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_search_result_all);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView1.setLayoutParams(layoutParams1);
        // The link's spacing is padding rather than margin, which enlarges its bounds; the 16 left
        // padding widens it toward the title.
        textView1.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(6));
        textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The relative variant puts the arrow on the end side, which is the right in left-to-right
        // layouts, 5 away from the text.
        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.course_item_right,0);
        textView1.setText(context.getString(R.string.all));
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView1.setTextSize(12);
        relativeLayout.addView(textView1);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.rv_search_result);
        // The 8 top padding separates the first list row from the header.
        recyclerView.setPadding(0,TrackingCodes.dpInPixels.get(8),0,0);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addView(recyclerView);
    }
}
