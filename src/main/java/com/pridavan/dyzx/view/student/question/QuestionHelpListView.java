/*
 * Builds a refreshable list screen in code: a SmartRefreshLayout wraps one vertical column holding
 * a RecyclerView, a tip banner and an empty-data view. Every child is created once in init(),
 * called from the constructor. The children are exposed as public fields so the owning screen can
 * attach an adapter and refresh listeners, fill the tip text and switch visibility. Both the tip
 * banner and the empty view start hidden.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class QuestionHelpListView extends LinearLayout {

    private Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout layoutText;
    public TextView textView;
    public BaseNoDataView baseNoDataView;

    public QuestionHelpListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // The refresh layout gets both a header and a footer, so its single content child can be
        // dragged down to refresh and up to load more once a caller enables and listens for these.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // This column is the refresh layout's only content. The list, tip banner and empty view
        // are siblings in it, in that order, so a caller switches between them by changing their
        // visibility.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        refreshLayout.addView(linearLayout);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) ;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off the list's own edge glow at its ends, leaving drags past the ends to the
        // refresh layout.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);

        //顶部提示
        layoutText = new LinearLayout(context);
        // Hidden until a caller puts text into textView and shows this banner.
        layoutText.setVisibility(GONE);
        layoutText.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margin and padding come straight from TrackingCodes.dpInPixels keys 10 and 5
        // and are used as pixels.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        layoutText.setBackgroundResource(R.mipmap.my_question_head_bg);
        layoutText.setGravity(Gravity.CENTER);
        layoutText.setLayoutParams(layoutParams);
        linearLayout.addView(layoutText);

        textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_c37c38));
        // This padding only applies once a caller sets a compound drawable on textView; none is
        // set here.
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        layoutText.addView(textView);

        //无数据
        baseNoDataView = new BaseNoDataView(context);
        // Hidden by default, meant to be shown in place of an empty list.
        baseNoDataView.setVisibility(View.GONE);
        linearLayout.addView(baseNoDataView);

        // Only refreshLayout is attached directly to this view; every other child is reached
        // through it.
        addView(refreshLayout);
    }
}
