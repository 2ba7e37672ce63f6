/*
 * Builds a rounded white card with a header row (icon, title, right-aligned "all" link) over a
 * vertical RecyclerView, much like ActionSearchAllView. Here the spacing comes from margins and
 * padding on the header parts instead of padding on the card. The header starts GONE, so only the
 * list shows until a caller makes the header visible. The card sets the same child IDs as
 * ActionSearchAllView, so findViewById calls using those IDs work on either card; no adapter or
 * title text is set here.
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

public class FrontSearchAllView extends LinearLayout {

    public FrontSearchAllView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_round_white_10);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // GONE, unlike INVISIBLE, means the hidden header takes no height and the list starts at
        // the top of the card.
        relativeLayout.setVisibility(GONE);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
        LinearLayout linearLayout= new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With no card padding, these margins alone inset the icon and title: 16 from the left, 12
        // from the top, and 6 above the list.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(6));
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
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 5 left margin spaces the title from the icon.
        layoutParams2.leftMargin =TrackingCodes.dpInPixels.get(5);
        textView.setLayoutParams(layoutParams2);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        linearLayout.addView(textView);

        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_search_result_all);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView1.setLayoutParams(layoutParams1);
        // The 12 top and 6 bottom padding match the left group's margins so the link text lines up
        // with the title; the 16 right padding keeps the arrow off the card edge.
        textView1.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(6));
        textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.course_item_right,0);
        textView1.setText(context.getString(R.string.all));
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView1.setTextSize(13);
        relativeLayout.addView(textView1);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.rv_search_result);
        // The list has no side padding or margin, so its rows reach the card's edges and any inset
        // has to come from the row layouts.
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addView(recyclerView);
    }
}
