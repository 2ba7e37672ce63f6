/*
 * Builds one section of a search result page in code: a header row with an icon and a bold title,
 * a vertical list, a thin divider, and a centered footer label with a trailing icon. Everything is
 * created in the constructor. The parts a caller fills in carry ids, so the title text, the list
 * adapter and any footer click handling are supplied afterwards through findViewById. The section
 * wraps its height, so it grows with the list's contents.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SearchAllView extends LinearLayout {


    public SearchAllView(Context context) {
        super(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // The side padding applies only to this header container, so the list and divider below
        // span the full width.
        RelativeLayout inflate = new RelativeLayout(context);
        inflate.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams1);
        addView(inflate);

        // Holds the icon and title side by side, vertically centered, with a top margin above
        // them.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, TrackingCodes.dpInPixels.get(13), 0, 0);
        linearLayout.setLayoutParams(layoutParams3);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        inflate.addView(linearLayout);


        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.iv_search_result_icon);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams4);
        imageView.setImageResource(R.mipmap.seek_offline_course_icon);
        linearLayout.addView(imageView);

        // Has no text here; it is set through tv_search_result_title when the section is bound.
        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_search_result_title);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
        textView2.setLayoutParams(layoutParams5);
        textView2.setTextSize(14);
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        linearLayout.addView(textView2);

        // Uses a vertical, non-reversed LinearLayoutManager. No adapter is attached here, so the
        // list stays empty until one is set on rv_search_result. With WRAP_CONTENT height it takes
        // the height of its items.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.rv_search_result);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams6);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        addView(recyclerView);


        // Separates the list from the footer; its thickness comes from dp2px of 0.8.
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        view.setLayoutParams(layoutParams7);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));
        addView(view);

        // Centered horizontally. The relative compound drawable puts the icon on the end side: the
        // right in left-to-right layouts and the left in right-to-left ones.
        TextView textView4 = new TextView(context);
        textView4.setId(R.id.tv_search_result_all);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams8.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams8.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams8.bottomMargin = TrackingCodes.dpInPixels.get(10);
        textView4.setLayoutParams(layoutParams8);
        textView4.setGravity(Gravity.CENTER);
        textView4.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        textView4.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.course_item_right, 0);
        textView4.setText(context.getString(R.string.all1));
        textView4.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView4.setTextSize(12);
        addView(textView4);


    }
}
