/*
 * Builds a pull-to-refresh, load-more container whose one content child is a vertical
 * RecyclerView, exposed as a public field for the owner to fill.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

public class StudyReadClubListView extends SmartRefreshLayout {
    public RecyclerView recyclerView;
    private Context context;

    public StudyReadClubListView(Context context) {
        super(context);
        this.context = context;
        // Header and footer are set in the constructor, before init adds the list as this layout's
        // only content child.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        init();
    }

    private void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPadding(0, 0, 0, 0);
        // OVER_SCROLL_NEVER stops the list drawing its own edge glow when it is dragged past
        // either end.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }
}
