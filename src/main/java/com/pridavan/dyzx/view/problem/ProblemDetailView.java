/*
 * Builds a vertical page with pull-to-refresh and load-more. A SmartRefreshLayout with
 * MClassicsHeader and MClassicsFooter wraps one RelativeLayout, which layers a vertical
 * RecyclerView under a BaseNoDataView that starts hidden. Every constructor calls initView, which
 * stores the context before createView uses it. Callers work through the public fields: they
 * attach an adapter, drive refreshing, and show the empty view when there is no data.
 */
package com.pridavan.dyzx.view.problem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class ProblemDetailView extends LinearLayout {


    /**
     * Assigned in initView before createView runs, since createView builds every child from it.
     */
    private Context mContext;
    /**
     * 主列表布局
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * 空布局
     */
    public BaseNoDataView baseNoDataView;

    public ProblemDetailView(Context context) {
        super(context);
        initView(context);
    }

    public ProblemDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProblemDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProblemDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        createView();
    }

    public void createView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.color_f5f5f5);

        // The refresh layout gets a single content child (rl_totel), so the list and the empty
        // view are both wrapped by the pull and load gestures.
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                ));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        RelativeLayout rl_totel = new RelativeLayout(mContext);
        rl_totel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The container takes focus only if none of its children wants it, so focus can go to the
        // list or the empty view first.
        rl_totel.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        refreshLayout.addView(rl_totel);

        //主列表布局
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Turning off overscroll removes the edge glow when the list is pulled past its ends,
        // leaving those gestures to the refresh header and footer.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rl_totel.addView(recyclerView);

        //空布局
        baseNoDataView = new BaseNoDataView(mContext);
        // The empty view is added after the list, so when a caller makes it visible it is drawn on
        // top of the list in the same RelativeLayout.
        baseNoDataView.setVisibility(GONE);
        rl_totel.addView(baseNoDataView);
        addView(refreshLayout);
    }




}
