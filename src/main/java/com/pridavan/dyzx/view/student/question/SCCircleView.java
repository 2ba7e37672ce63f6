/*
 * Builds a refreshable list view in code: a SmartRefreshLayout wraps a vertical column with a
 * hidden tip bar above a RecyclerView. init() runs once from the constructor. It creates the
 * column, calls initRefresh() to add the tip bar, then adds the list. refreshLayout, recyclerView
 * and the tip bar container linearLayout2 are public, so the owning screen can set an adapter,
 * handle refresh and show the tip. The tip's text and icon are fixed here.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SCCircleView extends RelativeLayout {

    private Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout linearLayout2;
    private TextView textView1;
    private LinearLayout linearLayout;

    public SCCircleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        refreshLayout = new SmartRefreshLayout(context);
        // The refresh layout fills this view and is its only direct child.
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its content's height, so it is only as tall as the tip bar and list
        // together.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        refreshLayout.addView(linearLayout);

        // initRefresh() must run after the column exists, because it adds the tip bar to the
        // column. It must also run before the list is added, so the tip bar sits above the list.
        initRefresh();

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list wraps its height inside the wrapping column.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);
        addView(refreshLayout);

    }

    private void initRefresh() {
        linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // Hidden and shown as a unit, the tip bar is a fixed-height grey strip with the tip
        // centred in it.
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));

        // The bar height uses key 30 of TrackingCodes.dpInPixels, and the top margin uses
        // key 10.
        LinearLayout.LayoutParams linearLayout2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        // The bar spans the full width, so centring inside it positions the tip, not the bar.
        linearLayout2LayoutParams.gravity = Gravity.CENTER;
        linearLayout2LayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);

        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(linearLayout2LayoutParams);

        textView1 = new TextView(context);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView1.setTextSize(13);
        textView1.setTextColor(getResources().getColor(R.color.color_c37c38));
        textView1.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        textView1.setText(R.string.sc_refresh_tip);
        // The tip icon sits to the left of the text, separated by the padding on the next line.
        textView1.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_tips), null, null, null);
        textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        textView1.setBackgroundResource(R.drawable.shape_round_color_fffaf2_5);

        linearLayout2.addView(textView1);
        // The tip bar starts hidden, so a caller shows it through linearLayout2.
        linearLayout2.setVisibility(View.GONE);
        linearLayout.addView(linearLayout2);

    }
}
