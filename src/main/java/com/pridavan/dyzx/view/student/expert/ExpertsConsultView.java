/*
 * Builds a full-screen list: a SmartRefreshLayout with the app's header and footer wraps a
 * RecyclerView on a light grey background. Both are public fields, so the owner can attach
 * adapters and listeners. Two private builders assemble a different arrangement inside a
 * caller-supplied CoordinatorLayout: a collapsing AppBarLayout header and a list area below it.
 * createListView reads scrLayout, which only createTopView sets, so the header builder has to run
 * first.
 */
package com.pridavan.dyzx.view.student.expert;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class ExpertsConsultView extends FrameLayout {

    /**
     * Kept from the constructor because every builder method creates its views with it.
     */
    private Context context;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public LinearLayout scrLayout;
    public LinearLayout llBtmView;
    public RelativeLayout topRLView;
    private int dp;

    public ImageView backImage;
    public TextView centerText;
    public View titleBgView;
    public View bgView;
    public AppBarLayout appBarLayout;

    public ExpertsConsultView(Context context) {
        super(context);
        this.context = context;
        // init runs inside the constructor, so refreshLayout and recyclerView are set as soon as
        // the view exists.
        init();
    }

    private void init() {

        // Declares itself full size in RelativeLayout terms, matching a RelativeLayout parent.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout =new SmartRefreshLayout(context);
        FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(refreshLayout, layoutParams);
        // Pull-down header and load-more footer come from the app's own classes; listeners still
        // have to be attached through the public field.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams layoutParams5 =new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams5);
        // Edge over-scroll effects are turned off, so the list shows no glow when pulled past its
        // ends.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        refreshLayout.addView(recyclerView);
    }

    /**
     * Builds the collapsing header inside the given layout: topRLView, wrapped in two vertical
     * LinearLayouts, goes into an AppBarLayout added to that CoordinatorLayout.
     */
    private void createTopView(int statusBar,CoordinatorLayout layout){

        topRLView = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        topRLView.setLayoutParams(layoutParams);
        topRLView.setId(R.id.member_detial_top_rl);

        View view = new View(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(MATCH_PARENT, dp * 15);
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.member_detial_top_bg_view);
        layoutParams1.topMargin=dp*16;
        view.setLayoutParams(layoutParams1);
        view.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);

        topRLView.addView(view);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams params2 = new CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        appBarLayout.setLayoutParams(params2);
        layout.addView(appBarLayout);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams params1 = new AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // SCROLL plus EXIT_UNTIL_COLLAPSED: the header scrolls off with the list until it reaches
        // its minimum height.
        params1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(params1);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Descendants of the header cannot take focus.
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        linearLayout.addView(topRLView);
        scrLayout.addView(linearLayout);
        appBarLayout.addView(scrLayout);
    }

    /**
     * Builds the list area under the header. It puts new refreshLayout and recyclerView instances
     * into the public fields, so callers must read those fields after it runs.
     */
    private void createListView(int statusBar,CoordinatorLayout layout){
        llBtmView = new LinearLayout(context);
        llBtmView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        llBtmView.setOrientation(LinearLayout.VERTICAL);
        llBtmView.setPadding(0,0,0,40*dp);

        // Height is screen height minus scrLayout's current height: a 2000 px screen and a 400 px
        // header give 1600 px.
        int height = ScreenUtils2.getScreenHeight(context) - scrLayout.getHeight();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(MATCH_PARENT, height);
        // How this area moves against the app bar is left to CustomBehavior.
        params.setBehavior(new CustomBehavior(context));
        layout.addView(llBtmView,params);

        refreshLayout =new SmartRefreshLayout(context);
        FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        llBtmView.addView(refreshLayout,layoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams layoutParams5 =new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams5);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        refreshLayout.addView(recyclerView);
    }
}
