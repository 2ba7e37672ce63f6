/*
 * Builds a full-size pull-to-refresh list. A SmartRefreshLayout with the app's header and footer
 * wraps a vertically laid out RecyclerView. Both are public so the owner can attach an adapter and
 * refresh listeners.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

public class LiveListFrgmentView extends RelativeLayout {
    private Context context;

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;

    public LiveListFrgmentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){

        smartRefreshLayout = new SmartRefreshLayout(context);
        smartRefreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        smartRefreshLayout.setRefreshHeader(new MClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(smartRefreshLayout);


        // The list is the refresh layout's content, so pulls at either end go to the refresh
        // header or footer.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The default LinearLayoutManager is vertical, so the list scrolls itself inside the
        // refresh layout, with the over-scroll glow turned off.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        smartRefreshLayout.addView(recyclerView);
    }
}
