/*
 * Builds the homework tab's page in code, with no layout file. Every child is kept in a public
 * field, so the owning screen can fill the chapter strip and the list, and can show or hide parts
 * of the page. The directory row and the tip row start GONE and take no height. While they are
 * hidden, the chapter strip is the first thing drawn. In the content area, the not-bought panel is
 * added after the refresh layout, so it is drawn over the list. Hiding the panel shows the list
 * underneath.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NestedLinearLayout;

import www.yishanxiang.R;

/**
 * Vertical page, top to bottom: the directory row, the horizontally scrolling chapter tabs, a
 * one-line tip, then a content area where the refreshable list and the not-bought panel overlap.
 * All spacing is read from TrackingCodes.dpInPixels by the entry number passed to get.
 */
public class StudyHomeworkView extends NestedLinearLayout {
    public HorizontalScrollView chapterScrollView;
    public LinearLayout chapterLayout;
    public TextView headTipView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout notBuyLayout;
    public TextView tipText;
    public TextView directoryText;

    public StudyHomeworkView(Context context) {
        super(context);
        // The view gives itself MATCH_PARENT params in both directions, so it fills whatever
        // container it is added to, unless that container replaces the params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_fbfbfb));
        setOrientation(LinearLayout.VERTICAL);
        directoryText = new TextView(context);
        directoryText.setBackgroundResource(R.drawable.shape_f8f9fb_8_bg);
        LinearLayout.LayoutParams directoryTextLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        directoryTextLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        directoryTextLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        directoryText.setLayoutParams(directoryTextLp);
        directoryText.setTextSize(14);
        directoryText.setTypeface(Typeface.DEFAULT_BOLD);
        // The end-side compound drawable puts the arrow after the text. The relative variant moves
        // it to the left in right-to-left layouts.
        directoryText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.card_add_right_arrows_icon, 0);
        directoryText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        directoryText.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16));
        // It starts GONE, so it takes no height until a caller makes it visible.
        directoryText.setVisibility(GONE);
        addView(directoryText);
        //标签
        chapterScrollView = new HorizontalScrollView(context);
        chapterScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        chapterScrollView.setHorizontalScrollBarEnabled(false);
        // The padding is on the scroll view, not on chapterLayout. That keeps the first and last
        // tabs inset from the screen edges when the strip is scrolled fully to either end.
        chapterScrollView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        addView(chapterScrollView);
        //标签父布局
        chapterLayout = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than the screen, which gives the
        // HorizontalScrollView something to scroll. A HorizontalScrollView takes a single child,
        // so tabs must be added to chapterLayout, not to the scroll view.
        chapterLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        chapterLayout.setOrientation(LinearLayout.HORIZONTAL);
        chapterScrollView.addView(chapterLayout);

        headTipView = new TextView(context);
        headTipView.setBackgroundResource(R.mipmap.home_wore_tip_bg);
        headTipView.setText(context.getString(R.string.study_class_homework_tip));
        LinearLayout.LayoutParams headTipViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headTipViewLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        headTipViewLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        headTipView.setLayoutParams(headTipViewLp);
        headTipView.setTextSize(12f);
        headTipView.setGravity(Gravity.CENTER_VERTICAL);
        headTipView.setVisibility(GONE);
        // A single line keeps the tip to one row over its background image. Longer text is cut off
        // instead of wrapping.
        headTipView.setSingleLine();
        headTipView.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        headTipView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // Only the top gets vertical padding and the bottom is 0. This moves the text and the
        // leading ring icon down inside the background.
        headTipView.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(4), 0);
        headTipView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_ring, 0, 0, 0);
        addView(headTipView);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // This top padding separates the overlapping list and panel from the tip row above them.
        layout.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        addView(layout);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Descendants of the refresh layout, the list included, cannot take focus. Focus changes
        // therefore do not move into list rows.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setNestedScrollingEnabled(true);
        // No refresh or load-more listener is set here, only the header and footer views that are
        // drawn while pulling.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        layout.addView(refreshLayout);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerLp);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.setNestedScrollingEnabled(true);
        recyclerView.setPadding(0, 0,0,0);


        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // This is the height of a box 377 wide by 212 high, scaled to the full screen width.
        // Multiplying before the integer division keeps precision. For example, 1080 * 212 =
        // 228960, and 228960 / 377 truncates to 607.
        int height = screenWidth*212 / 377;
        //图片还有文字的高度
        int desheight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context) - height - TrackingCodes.dpInPixels.get(56);

        // The list is added after the header and footer are set, and it is the only child the
        // refresh layout gets here.
        refreshLayout.addView(recyclerView);

        notBuyLayout = new LinearLayout(context);
        notBuyLayout.setLayoutParams( new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The panel is at least desheight tall even when its image and text need less.
        notBuyLayout.setMinimumHeight(desheight);
        notBuyLayout.setOrientation(LinearLayout.VERTICAL);
        // The panel has no RelativeLayout position rules, so it starts at the top-left like
        // refreshLayout. It is added later, so it is drawn on top, and its white background hides
        // the list wherever the two overlap.
        layout.addView(notBuyLayout);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewLp.topMargin = TrackingCodes.dpInPixels.get(30);
        // In the vertical panel, this gravity centers the image across the width.
        imageViewLp.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageViewLp);
        imageView.setImageResource(R.mipmap.invited_no);
        notBuyLayout.addView(imageView);

        tipText = new TextView(context);
        tipText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tipText.setText(context.getString(R.string.course_not_buy_tip));
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15f);
        // The text view spans the full width, so CENTER gravity places the message in the middle
        // of the row.
        tipText.setGravity(Gravity.CENTER);
        notBuyLayout.addView(tipText);

    }
}
