/*
 * Builds a pull-to-refresh list of followed content, with a hot-follow section, an empty-state
 * view and a follow prompt built as separate pieces. init creates a SmartRefreshLayout with custom
 * header and footer whose only child is a vertical LinearLayout. That LinearLayout holds the main
 * RecyclerView and a BaseNoDataView that starts hidden. initExpert and loadLayout build their
 * views into the public fields linearLayout1 and loadLayout, but init does not attach either one.
 * Adapters, visibility changes and data come from outside code through the public fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.IssuePopWindowView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.home.HomeHeadView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class QuestionFollowView extends RelativeLayout {
	private Context context;

	public SmartRefreshLayout refreshLayout;
	public LinearLayout sendCircle, sendCircleMenuLay;
	public IssuePopWindowView scsMenuLay;
	public RecyclerView recyclerView,expertRecyclerView;
	public BaseNoDataView baseNoDataView;
	private LinearLayout linearLayout;
	public LinearLayout loadLayout,linearLayout1,linearLayout2;
	public TextView followTv;
	private TextView textView1;
	public HomeHeadView expertHeadView;

	public QuestionFollowView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		// The refresh layout is the only direct child of this RelativeLayout and fills it.
		refreshLayout = new SmartRefreshLayout(context);
		refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		refreshLayout.setRefreshHeader(new MClassicsHeader(context));
		refreshLayout.setRefreshFooter(new MClassicsFooter(context));
		linearLayout=new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The container takes focus ahead of its children, so a child list does not receive focus
		// first when the view is laid out.
		linearLayout.setDescendantFocusability(LinearLayout.FOCUS_BEFORE_DESCENDANTS);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(linearLayoutParams);
		// This LinearLayout is the refresh layout's content, so pulls at its top or bottom trigger
		// the custom header and footer.
		refreshLayout.addView(linearLayout);
		initRefresh();
		// These calls only fill linearLayout1 and loadLayout; only recyclerView and baseNoDataView
		// are added to linearLayout below.
		initExpert();
		loadLayout();
		recyclerView = new RecyclerView(context);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		recyclerView.setLayoutParams(lp);
		recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		linearLayout.addView(recyclerView);
		baseNoDataView=new BaseNoDataView(context);
		baseNoDataView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
		// Starts hidden; outside code is expected to switch between it and recyclerView when the
		// list is empty.
		baseNoDataView.setVisibility(GONE);
		linearLayout.addView(baseNoDataView);
		addView(refreshLayout);
	}
	/**
	 * 热门老师 关注老师
	 */
	private void initExpert() {
		// Holds, from top to bottom: the hidden tip bar, the title row, the horizontal expert list
		// and a divider line.
		linearLayout1 = new LinearLayout(context);
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
		linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		linearLayout2 = new LinearLayout(context);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		linearLayout2.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
		// The 30 entry gives the tip bar a fixed height; its contents are centered by both the
		// params gravity and the layout's own gravity.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
		params.gravity = Gravity.CENTER;
		params.topMargin = TrackingCodes.dpInPixels.get(10);

		linearLayout2.setGravity(Gravity.CENTER);
		linearLayout2.setLayoutParams(params);
		textView1 = new TextView(context);
		textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textView1.setTextSize(13);
		textView1.setTextColor(getResources().getColor(R.color.color_c37c38));
		textView1.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(4));
		textView1.setText(R.string.sc_refresh_tip);
		// The tip icon is drawn to the left of the text at its intrinsic size, with 6dp between
		// icon and text.
		textView1.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_tips),null,null,null);
		textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
		textView1.setBackgroundResource(R.drawable.shape_round_color_fffaf2_5);
		linearLayout2.addView(textView1);
		// The tip bar starts hidden; outside code can show it through linearLayout2.
		linearLayout2.setVisibility(GONE);
		linearLayout1.addView(linearLayout2);
		ConstraintLayout cl = new ConstraintLayout(context);
		cl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView t = new TextView(context);
		t.setId(R.id.home_live_tv);
		ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
		params1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
		params1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
		params1.leftMargin = TrackingCodes.dpInPixels.get(16);
		params1.topMargin = TrackingCodes.dpInPixels.get(16);
		t.setLayoutParams(params1);
		t.setTextSize(18);
		t.setText("热门关注");
		t.setTypeface(Typeface.DEFAULT_BOLD);
		t.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
		cl.addView(t);

		TextView tv = new TextView(context);
		// The button is a fixed 52 by 24 pill, pinned 16dp from the right edge.
		ConstraintLayout.LayoutParams p =
				new ConstraintLayout.LayoutParams(
						TrackingCodes.dpInPixels.get(52),
						TrackingCodes.dpInPixels.get(24));
		p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
		// Aligns the button's bottom with the title's bottom, so the two sit on one baseline-like
		// line whatever the title height.
		p.bottomToBottom = t.getId();
		p.rightMargin = TrackingCodes.dpInPixels.get(16);
		tv.setLayoutParams(p);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(12);
		tv.setText(context.getString(R.string.home_more));
		tv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
		tv.setBackgroundResource(R.drawable.shape_solid_ec_fd);
		cl.addView(tv);
		tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click goes to the autotrack injector before the rapid-click check, so clicks
				// the guard drops are still passed to it.
				ViewClickInjector.viewOnClick(this, v);
				if (ActivityStack.isRapidClick()) {
					return;
				}
				// Inside the anonymous listener, this is the listener, so the outer view's context
				// is named explicitly for navigation.
				RouteNavigator.navigateSimple(QuestionFollowView.this.context, "0", "/activity/recommendnewac", "0");
			}
		});
		linearLayout1.addView(cl);
		expertRecyclerView = new RecyclerView(context);
		expertRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only a bottom margin here, because the title row above already supplies the top spacing.
		params2.bottomMargin = ScreenUtils2.dp2px(context,16);
		expertRecyclerView.setLayoutParams(params2);
		expertRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		linearLayout1.addView(expertRecyclerView);

		View line = new View(context);
		// The cast holds because LinearLayout params were set on the line just above; it adds 16dp
		// side insets to the 0.5dp rule.
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f)));
		((LinearLayout.LayoutParams) line.getLayoutParams()).setMargins(TrackingCodes.dpInPixels.get(16),0, TrackingCodes.dpInPixels.get(16),0);
		line.setBackgroundResource(R.color.color_e4e8ea);
		linearLayout1.addView(line);
	}

	/**
	 * Public and not idempotent: each call builds a new hint and follow button and replaces
	 * loadLayout, leaving any earlier instance where it was attached.
	 */
	public void loadLayout() {
		loadLayout = new LinearLayout(context);
		loadLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		loadLayout.setOrientation(LinearLayout.VERTICAL);
		loadLayout.setGravity(Gravity.CENTER);
		TextView tv = new TextView(context);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.topMargin=TrackingCodes.dpInPixels.get(80);
		tv.setLayoutParams(rlp);
		tv.setGravity(Gravity.CENTER);
		// The newline splits the hint into two centered lines.
		tv.setText("请关注更多老师\n关注后，更多精彩内容在等你");
		tv.setTextSize(14);
		tv.setTextColor(this.getResources().getColor(R.color.color_797979));
		loadLayout.addView(tv);
		followTv = new TextView(context);
		// The follow button starts hidden below the hint, 40dp lower; outside code shows it and
		// attaches its click action through followTv.
		followTv.setVisibility(GONE);
		rlp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(30));
		rlp.topMargin=TrackingCodes.dpInPixels.get(40);
		followTv.setLayoutParams(rlp);
		followTv.setText("+ 去关注");
		followTv.setGravity(Gravity.CENTER);
		followTv.setTextSize(14);
		followTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
		followTv.setTextColor(this.getResources().getColor(R.color.white));
		loadLayout.addView(followTv);

	}

	private void initRefresh() {

	}
}
