/*
 * Builds a vertical container whose only child is a SlideRecycleView that fills it, using a
 * vertical, non-reversed LinearLayoutManager and no overscroll effect. Every constructor stores
 * the context and calls createView. No adapter is set here, so rows come from whoever holds the
 * public recyclerView field.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.view.SlideRecycleView;

/**
 * 认知目标同步任务列表视图
 */
public class ExclusCogTarSyncTaskListView extends LinearLayout {
    private Context context;
    public TextView taskTitleTv;
    public TextView taskMoveTv;
    public LinearLayout taskListLay;
    public SlideRecycleView recyclerView;
    public UserInfoBean userInfoBean;

    public ExclusCogTarSyncTaskListView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCogTarSyncTaskListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCogTarSyncTaskListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        recyclerView = new SlideRecycleView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // false means items are laid out top to bottom, not in reverse order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // OVER_SCROLL_NEVER turns off the edge glow and overscroll effect at both ends of the
        // list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.addView(recyclerView);
    }

}
