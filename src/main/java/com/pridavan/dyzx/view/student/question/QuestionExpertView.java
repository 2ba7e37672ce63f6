/*
 * Builds, in code, a question screen whose top block of two horizontal lists can scroll away while
 * a tab row stays and a paged area fills the rest. A CoordinatorLayout holds an AppBarLayout and a
 * ViewPager. The AppBarLayout holds a scrollable block, filled in order with the expert section, a
 * divider, the live Q&A section and a divider, followed by the tab row. The recycler views, tabs
 * and pager are created without adapters or tabs, so outside code fills them through the public
 * fields after construction.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.home.HomeHeadView;

import www.yishanxiang.R;

public class QuestionExpertView extends LinearLayout {
	private Context context;
	public HomeHeadView expertHeadView, liveAQHeadView;//热门老师 热门直播答疑
	public RecyclerView expertRecyclerView, liveAQRecyclerView;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public LinearLayout linearLayout;
	private AppBarLayout appBarLayout;
	public CoordinatorLayout coordinatorLayout;

	public QuestionExpertView(Context context) {
		super(context);
		// Must be assigned before init() runs, because every helper builds its views from this
		// field.
		this.context = context;
		init();
	}

	private void init() {
		// The outer view only wraps the CoordinatorLayout, which takes the full size.
		this.setOrientation(LinearLayout.VERTICAL);
		coordinatorLayout = new CoordinatorLayout(context);
		coordinatorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		appBarLayout = new AppBarLayout(context);
		appBarLayout.setOrientation(LinearLayout.VERTICAL);
		appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Zero elevation keeps the app bar from casting a shadow over the pager.
		appBarLayout.setElevation(0);
		linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(VERTICAL);
		AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
		// These flags let the AppBarLayout scroll this block off the top as the content below
		// scrolls; with wrap_content height and no minimum height it can leave entirely.
		lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
				| AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
		linearLayout.setLayoutParams(lp);
		// The calls must keep this order, because each one appends to linearLayout: expert
		// section, 10dp strip, live Q&A section, 10dp strip.
		initExpert();
		addViews();
		initLiveAQ();
		addViews();
		appBarLayout.addView(linearLayout);
		// Added after the block, so the tabs sit below it inside the AppBarLayout; their plain
		// LinearLayout params carry no scroll flags, so the tabs do not scroll away with the
		// block.
		initTab();
		coordinatorLayout.addView(appBarLayout);
		viewPager=new ViewPager(context);
		// A fixed id is needed by fragment-backed pager adapters, which use the container id to
		// place their pages.
		viewPager.setId(R.id.vp_study);
		// Example: screen height 2000px, status bar 80px, the 44 entry equal to 132px at density
		// 3, and 54.5dp giving about 163px leaves about 1625px. The 44 matches the tab row height
		// set in initTab.
		int height = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context)- TrackingCodes.dpInPixels.get(44)- ScreenUtils2.dp2px(context, 54.5f);
		CoordinatorLayout.LayoutParams params2 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,height);
		// The pager's scroll coordination with the app bar comes from this behavior rather than
		// from the standard scrolling behavior.
		params2.setBehavior(new CustomBehavior(context));
		viewPager.setLayoutParams(params2);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		coordinatorLayout.addView(viewPager);
		this.addView(coordinatorLayout);
	}

	/**
	 * Appends a grey section to linearLayout: a header with a "more" label above a horizontal list
	 * with 20dp margins above and below.
	 */
	private void initExpert() {
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		ll.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
		expertHeadView = new HomeHeadView(context);
		expertHeadView.init(context.getResources().getString(R.string.question_expert_teams), 0,
				context.getResources().getString(R.string.question_more));
		expertHeadView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
		ll.addView(expertHeadView);

		expertRecyclerView = new RecyclerView(context);
		expertRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtils2.dp2px(context,20);
		params.bottomMargin = ScreenUtils2.dp2px(context,20);
		expertRecyclerView.setLayoutParams(params);
		expertRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		ll.addView(expertRecyclerView);
		linearLayout.addView(ll);
	}

	/**
	 * Same shape as initExpert, but with a white background and 15dp side padding. The header is
	 * added before the list, although the list is configured first.
	 */
	private void initLiveAQ() {
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		ll.setBackgroundColor(context.getResources().getColor(R.color.white));
		// The 15 entry serves as both left and right padding, and the 8 entry as bottom padding.
		int ms = TrackingCodes.dpInPixels.get(15);
		ll.setPadding(ms,0,ms,TrackingCodes.dpInPixels.get(8));
		liveAQHeadView = new HomeHeadView(context);
		liveAQHeadView.init(context.getResources().getString(R.string.question_expert_live_aq), 0,
				context.getResources().getString(R.string.question_more));
		liveAQHeadView.setBackgroundColor(context.getResources().getColor(R.color.white));

		liveAQRecyclerView = new RecyclerView(context);
		liveAQRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtils2.dp2px(context,20);
		params.bottomMargin = ScreenUtils2.dp2px(context,20);
		liveAQRecyclerView.setLayoutParams(params);
		liveAQRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		ll.addView(liveAQHeadView);
		ll.addView(liveAQRecyclerView);
		linearLayout.addView(ll);
	}

	private void initTab() {
		tabLayout = new TabLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(44));
		tabLayout.setLayoutParams(params2);
		// Scrollable mode lets tabs keep their natural width and scroll sideways when they
		// overflow.
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
		tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
		// The custom indicator drawable is tinted red and sized to the tab content rather than the
		// full tab width.
		tabLayout.setTabIndicatorFullWidth(false);
		// The first color is for unselected tabs, the second for the selected tab.
		tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6f6f6f),
				ContextCompat.getColor(context, R.color.black));
		tabLayout.setTabRippleColor(null);
		appBarLayout.addView(tabLayout);
	}
	/**
	 * Public, so each later call appends another 10dp light-grey strip to the end of the
	 * scrollable block.
	 */
	public void addViews() {
		View v = new View(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10));
		v.setLayoutParams(lp);
		v.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
		linearLayout.addView(v);
	}
}
