/*
 * Lays out a live section in a ConstraintLayout: a bold title at the top left, an icon and a
 * fixed-size more label aligned with the title's bottom edge, and a horizontal list under the
 * title. Every child is placed by constraints to the parent or to the title's id, so that id is
 * set before any constraint reads it. The more label and the list are public fields, with no
 * listener or adapter set here.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * description: 直播
 */
public class HomeLiveView extends ConstraintLayout {
    private Context context;

    /**
     * 更多
     */
    public TextView moreTv;

    /**
     * 列表
     */
    public RecyclerView recyclerView;

    public  TextView  liveTv;

    public HomeLiveView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public HomeLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {

        // 12dp of top and bottom padding around the whole section.
        setPadding(0,TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));

        liveTv = new TextView(context);
        // The icon, the more label and the list all read this id for their constraints, so it is
        // assigned first.
        liveTv.setId(R.id.home_live_tv);
        LayoutParams liveTvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveTvParam.leftToLeft = ConstraintSet.PARENT_ID;
        liveTvParam.topToTop = ConstraintSet.PARENT_ID;
        liveTv.setLayoutParams(liveTvParam);
        liveTv.setTextSize(20f);
        liveTv.setText(context.getString(R.string.home_live));
        liveTv.setTypeface(Typeface.DEFAULT_BOLD);
        liveTv.setTextColor(ContextCompat.getColor(context, R.color.color_242637));

        //图标
        ImageView homeLiveIcon = new ImageView(context);
        LayoutParams homeLiveIconParam = new LayoutParams(TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(19));
        homeLiveIconParam.leftToLeft = ConstraintSet.PARENT_ID;
        // The 25 by 19dp icon has its bottom tied to the title's bottom and sits 34dp in from the
        // parent's left edge.
        homeLiveIconParam.bottomToBottom = liveTv.getId();
        homeLiveIconParam.leftMargin = TrackingCodes.dpInPixels.get(34);
        homeLiveIcon.setLayoutParams(homeLiveIconParam);
        homeLiveIcon.setImageResource(R.mipmap.home_live_icon);
        this.addView(homeLiveIcon);
        // The icon is added before the title, so the title is drawn above it wherever they
        // overlap.
        this.addView(liveTv);

        moreTv = new TextView(context);
        // A fixed 52 by 24dp label, pinned 16dp from the right edge and bottom-aligned with the
        // title.
        LayoutParams moreTVParams = new LayoutParams(TrackingCodes.dpInPixels.get(52), TrackingCodes.dpInPixels.get(24));
        moreTVParams.rightToRight = ConstraintSet.PARENT_ID;
        moreTVParams.bottomToBottom = liveTv.getId();
        moreTVParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        moreTv.setLayoutParams(moreTVParams);
        moreTv.setGravity(Gravity.CENTER);
        moreTv.setTextSize(14);
        moreTv.setText("更多 >");
        moreTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        this.addView(moreTv);

        recyclerView = new RecyclerView(context);
        LayoutParams recyclerViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewParams.leftToLeft=ConstraintSet.PARENT_ID;
        // The list spans the full width and starts 10dp under the title's bottom edge.
        recyclerViewParams.topToBottom=liveTv.getId();
        recyclerViewParams.topMargin =TrackingCodes.dpInPixels.get(10);

        recyclerView.setId(R.id.tv_home_whole);
        recyclerView.setLayoutParams(recyclerViewParams);
        // Horizontal and not reversed. The overscroll effect is turned off on the next line.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        this.addView(recyclerView);
    }
}
