/*
 * Provides a white vertical container whose one direct child is a SmartRefreshLayout filling it.
 * The refresh layout gets a classic header and footer and then holds a vertical RecyclerView. No
 * adapter or refresh listener is attached here, so code holding the view must set them through the
 * public recyclerView and refreshLayout fields.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class FriendsAndRelativesListView extends LinearLayout {

    private Context mContext;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public FriendsAndRelativesListView(Context context) {
        super(context);
        init(context);
    }

    public FriendsAndRelativesListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FriendsAndRelativesListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FriendsAndRelativesListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        refreshLayout = new SmartRefreshLayout(mContext);
        // MATCH_PARENT in both directions makes the refresh layout fill this container.
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Header and footer are set before any content child is added.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        RelativeLayout rootRlay = new RelativeLayout(mContext);
        // An empty RelativeLayout is added as the refresh layout's first child, ahead of the list.
        refreshLayout.addView(rootRlay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Disables the list's overscroll edge effect.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setBackgroundResource(R.color.white);
        refreshLayout.addView(recyclerView);
    }
}
