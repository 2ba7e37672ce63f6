/*
 * Builds a consult home screen in code: a SmartRefreshLayout wraps a CoordinatorLayout, which
 * holds an AppBarLayout header above a vertical list. The header stacks a banner image, a titled
 * section with a "更多 >" link, a horizontal expert list, a divider strip and a second title bar
 * with a filter control. The list below is tied to the header by
 * AppBarLayout.ScrollingViewBehavior. Only the root background depends on the constructor used;
 * this class sets no adapters or listeners and exposes the lists, refresh layout and clickable
 * views as public fields.
 */
package com.pridavan.dyzx.view.student.expert;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class ExpertConsultHomeView extends LinearLayout {
    private Context context;
    /**
     * Horizontal list inside the app bar header; only its layout manager is set here.
     */
    public RecyclerView expertRecyclerView;
    /**
     * Vertical list placed in the coordinator below the header; like expertRecyclerView it gets no
     * adapter in this class.
     */
    public RecyclerView allAdviceListView;
    /**
     * The "更多 >" label at the right of the first title row; it is public, so callers can reach it.
     */
    public TextView wholeViews;
    public SmartRefreshLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Horizontal row at the right of the second title bar that holds the "全部筛选" label and the
     * filter icon.
     */
    public LinearLayout tagll;
    /**
     * Read once in init to pick the background; it stays 0 unless the two-argument constructor
     * sets it.
     */
    private int sourceAc = 0;

    public ExpertConsultHomeView(Context context) {
        super(context);
        init(context);
    }

    public ExpertConsultHomeView(Context context, int sourceAc){
        super(context);
        // Set before init runs, because init reads sourceAc. For example, sourceAc = 1 gives the
        // color_ffe6d0 color, while 0 or 2 gives the ic_livehm_bg image.
        this.sourceAc = sourceAc;
        init(context);
    }

    public ExpertConsultHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        if(sourceAc == 1) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe6d0));
        } else {
            setBackgroundResource(R.mipmap.ic_livehm_bg);
        }
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // MClassicsHeader and MClassicsFooter supply the pull-down and pull-up indicators of the
        // refresh layout.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        coordinatorLayout = new CoordinatorLayout(context);
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT,SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(layoutParams);
        coordinatorLayout.setElevation(0);
        coordinatorLayout.setBackgroundResource(R.color.white);
        coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams layoutParams4 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(layoutParams4);
        appBarLayout.setElevation(0);
        // Elevation 0 and a null outline provider leave the app bar without the outline Android
        // uses to cast a shadow.
        appBarLayout.setOutlineProvider(null);
        coordinatorLayout.addView(appBarLayout);

        ImageView imag = new ImageView(context);
        imag.setImageResource(R.mipmap.home_zx_bg);


        // The banner height comes from ScreenUtils2.dp2px(context, 100). FIT_XY stretches the
        // image to the full width and that height without keeping its aspect ratio.
        imag.setLayoutParams(new CoordinatorLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), ScreenUtils2.dp2px(context, 100)));
        imag.setScaleType(ImageView.ScaleType.FIT_XY);
        appBarLayout.addView(imag);

        // Two nested ConstraintLayouts hold the first title row; the outer one carries
        // shape_round_bluke and the inner one shape_round_bluke_50.
        ViewGroup viewGroup = new ConstraintLayout(context);
        viewGroup.setBackgroundResource(R.mipmap.shape_round_bluke);
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        appBarLayout.addView(viewGroup);

        ViewGroup viewGroup1 = new ConstraintLayout(context);
        viewGroup1.setBackgroundResource(R.drawable.shape_round_bluke_50);
        viewGroup1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewGroup.addView(viewGroup1);

        TextView textView = new TextView(context);
        // The icon and wholeViews below anchor their bottoms to this id.
        textView.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so the title is pinned to the container's top-left,
        // with a 16 left margin and an 8 top margin.
        layoutParams1.leftToLeft = 0;
        layoutParams1.topToTop = 0;
        layoutParams1.leftMargin = dpInPixels.get(16);
        layoutParams1.topMargin = dpInPixels.get(8);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(20f);
        textView.setText("咨询专家");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        viewGroup1.addView(textView);

        ImageView imageView = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(dpInPixels.get(20), dpInPixels.get(15));
        layoutParams2.leftToLeft = 0;
        layoutParams2.bottomToBottom = textView.getId();
        // The icon is placed by a fixed 90 offset from the parent's left edge, not by the title's
        // end, and its bottom is aligned with the title's bottom.
        layoutParams2.leftMargin = dpInPixels.get(90);
        imageView.setLayoutParams(layoutParams2);
        imageView.setImageResource(R.mipmap.home_love_icon);
        viewGroup1.addView(imageView);

        wholeViews = new TextView(context);
        // A fixed 52 by 24 box pinned to the parent's right with a 16 margin; its text is centered
        // in it and its bottom is aligned with the title.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(dpInPixels.get(52), dpInPixels.get(24));
        layoutParams3.rightToRight = 0;
        layoutParams3.bottomToBottom = textView.getId();
        layoutParams3.rightMargin = dpInPixels.get(16);
        wholeViews.setLayoutParams(layoutParams3);
        wholeViews.setGravity(Gravity.CENTER);
        wholeViews.setTextSize(14f);
        wholeViews.setText("更多 >");
        wholeViews.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        viewGroup1.addView(wholeViews);

        expertRecyclerView = new RecyclerView(context);
        // A horizontal, non-reversed layout manager, so the experts scroll sideways inside the
        // header.
        expertRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CoordinatorLayout.LayoutParams layoutParams5 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.leftMargin = dpInPixels.get(15);
        expertRecyclerView.setLayoutParams(layoutParams5);
        expertRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        appBarLayout.addView(expertRecyclerView);

        View vLine = new View(context);
        // A 10-high strip with a 6 bottom margin separates the expert row from the second title
        // bar.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpInPixels.get(10));
        layoutParams6.bottomMargin = dpInPixels.get(6);
        vLine.setLayoutParams(layoutParams6);
        vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        appBarLayout.addView(vLine);

        // Called after the divider, so the second title bar becomes the last header child,
        // directly above allAdviceListView.
        listTopBar();


        allAdviceListView = new RecyclerView(context);
        allAdviceListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CoordinatorLayout.LayoutParams layoutParams7 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        // This behavior makes the CoordinatorLayout place the list below the AppBarLayout and pass
        // its scrolling to the app bar.
        layoutParams7.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        layoutParams7.leftMargin = dpInPixels.get(16);
        layoutParams7.rightMargin = dpInPixels.get(16);
        allAdviceListView.setLayoutParams(layoutParams7);
        allAdviceListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(allAdviceListView);

        // The coordinator becomes the refresh layout's content only after all its children exist;
        // the refresh layout is then the root's only child.
        refreshLayout.addView(coordinatorLayout);
        addView(refreshLayout);

    }

    private void listTopBar() {
        ViewGroup viewGroup = new ConstraintLayout(context);
        viewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        appBarLayout.addView(viewGroup);

        TextView textView = new TextView(context);
        // Reuses home_live_tv from init. ConstraintLayout resolves constraint ids among its own
        // children, so the icon and tagll here anchor to this title, not to the first one.
        textView.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftToLeft = 0;
        layoutParams1.topToTop = 0;
        layoutParams1.leftMargin = dpInPixels.get(16);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(20f);
        textView.setText("最新咨询");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        viewGroup.addView(textView);

        ImageView imageView = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(dpInPixels.get(20), dpInPixels.get(15));
        layoutParams2.leftToLeft = 0;
        layoutParams2.bottomToBottom = textView.getId();
        layoutParams2.leftMargin = dpInPixels.get(90);
        imageView.setLayoutParams(layoutParams2);
        imageView.setImageResource(R.mipmap.home_love_icon);
        viewGroup.addView(imageView);

        tagll = new LinearLayout(context);
        tagll.setOrientation(LinearLayout.HORIZONTAL);
        ConstraintLayout.LayoutParams lllLayoutParams1 =
                new ConstraintLayout.LayoutParams(dpInPixels.get(100), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lllLayoutParams1.rightToRight = 0;
        lllLayoutParams1.bottomToBottom = textView.getId();
        tagll.setGravity(Gravity.RIGHT);
        lllLayoutParams1.rightMargin = dpInPixels.get(15);
        tagll.setLayoutParams(lllLayoutParams1);
        viewGroup.addView(tagll);


        TextView textView1 = new TextView(context);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, 0, dpInPixels.get(5), 0);
        textView1.setLayoutParams(layoutParams3);
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextSize(14f);
        textView1.setText("全部筛选");
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagll.addView(textView1);


        ImageView clickimg = new ImageView(context);
        clickimg.setId(R.id.expert_home_tv_select_tagimg);
        // A square of ScreenUtils2.dp2px(context, 13) on each side; of the two views in tagll,
        // only this icon gets an id.
        clickimg.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 13),
                ScreenUtils2.dp2px(context, 13)));
        clickimg.setImageResource(R.mipmap.ic_screen);

        tagll.addView(clickimg);
    }
}
