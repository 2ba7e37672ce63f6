/*
 * Builds a rounded white card whose content is a SmartRefreshLayout wrapping a vertically
 * scrolling RecyclerView. Both are public fields, so the caller attaches the adapter and any
 * refresh or load-more listeners after construction. The card sets its own FrameLayout margins, so
 * it expects to sit in a parent that accepts FrameLayout params. getHeadView builds a separate
 * title row with a label on the left and a "全部" link with an arrow on the right. That row is
 * returned unattached and is not placed anywhere here.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SearchResultItemView extends CardView {

    /**
     * Kept from the constructor because both init and getHeadView build child views from it.
     */
    private Context context;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public SearchResultItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Runs once from the constructor and builds the tree card → refresh layout → recycler, with
     * the recycler as the refresh layout's content view.
     */
    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setRadius(TrackingCodes.dpInPixels.get(40));
        setCardElevation(0f);
        // The card's own params are FrameLayout params with top, left and right margins but none
        // at the bottom. Stacked cards are therefore spaced only by each card's top margin.
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        setBackgroundResource(R.drawable.shape_round_white_10);
        setLayoutParams(linearLayoutParams);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(10);
        params.rightMargin = TrackingCodes.dpInPixels.get(10);
        params.topMargin = TrackingCodes.dpInPixels.get(10);
        params.bottomMargin = TrackingCodes.dpInPixels.get(10);
        recyclerView.setLayoutParams(params);
        // Disables the overscroll edge effect at the ends of the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView);
        addView(refreshLayout);
    }


    /**
     * The row height is fixed at dp2px(context, 30) and the row is white. The tag string becomes
     * the grey left-hand label exactly as given, so null or empty text just leaves that label
     * blank.
     */
    public ViewGroup getHeadView(String tag) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 30.0F)));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(context.getResources().getColor(R.color.white));

        TextView kcbztv = new TextView(context);
        kcbztv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        kcbztv.setTextSize(13);
        kcbztv.setText(tag);
        kcbztv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layout.addView(kcbztv);

        // not added to the layout
        TextView tvKcbzValue = new TextView(context);
        tvKcbzValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvKcbzValue.setTextSize(12);
        //右侧

        TextView tvKcbzSubject = new TextView(context);
        // Width 0 with weight 1 (set below) makes this view take all the width left after the
        // label. Right gravity then pushes "全部" and its arrow to the far right edge.
        tvKcbzSubject.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvKcbzSubject.setTextSize(12);
        tvKcbzSubject.setText("全部");
        tvKcbzSubject.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvKcbzSubject.setTextColor(ContextCompat.getColor(context, R.color.color_b3b3b3));
        tvKcbzSubject.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.home_right_arrow), null);
        tvKcbzSubject.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 4.0F));
        layout.addView(tvKcbzSubject);
        // The weight is applied after addView by reading back the params object set above. The
        // cast holds because that object was created as LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvKcbzSubject.getLayoutParams();
        params.weight = 1;
        tvKcbzSubject.setLayoutParams(params);
        return layout;
    }

}
