/*
 * Stacks a grey 10dp divider, a section header and a horizontally scrolling list into a vertical
 * strip with 20dp of bottom padding. Clicking the header's whole view opens the live list route.
 * Before that, the click is passed to ViewClickInjector and filtered by a rapid-click check. The
 * list gets only a layout manager here: no adapter is set, and it is exposed as the public
 * recyclerView field.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

/**
 * description:热门直播
 */
public class HomeLiveOlderView extends LinearLayout {
    private Context context;

    /**
     * 列表
     */
    public RecyclerView recyclerView;
    public HomeLiveOlderView(Context context) {
        super(context);
        this.context = context;
        this.setPadding(0, 0, 0, ScreenUtils2.dp2px(context,20f));
        this.setOrientation(VERTICAL);
        init();
    }

    public HomeLiveOlderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private void init(){
        //分割线
        View viewLine = new View(context);
        LinearLayout.LayoutParams viewLineParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,10f));
        viewLine.setLayoutParams(viewLineParam);
        viewLine.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
        this.addView(viewLine);
        //热门直播
        HomeHeadView headerView = new HomeHeadView(context);
        this.addView(headerView);
        // The header is added to this view before its init call. Its whole view is read back
        // afterwards to receive an id and a click listener.
        headerView.init(context.getString(R.string.home_live),0,context.getResources().getString(R.string.home_whole1));
        headerView.getWholeViews().setId(R.id.tv_home_live_wholes);
        headerView.getWholeViews().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // When ActivityStack.isRapidClick reports true, the click ends here without
                // navigating.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                //跳转直播列表
                RouteNavigator.navigateSimple(context,"0","/activity/livelistnew","0");
            }

        });
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.tv_home_whole);
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Horizontal and not reversed. The overscroll effect is turned off on the next line.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        this.addView(recyclerView);
    }
}
