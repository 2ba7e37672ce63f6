/*
 * Builds, in code, a scrollable page introducing a live session. The page has a header block with
 * a title, a time, body text and a hidden expand link. Below it come a presenter section backed by
 * a RecyclerView, a highlights heading and an X5WebView. The views nest as refresh layout,
 * NestedScrollView, an inner RelativeLayout and then the vertical parentLay. The inner
 * RelativeLayout also holds a no-data view that stays GONE until its owner shows it over the
 * content. The constructor runs init once, and init calls initTop before it appends the lower
 * section, so the header always comes first in parentLay; the children are public fields for the
 * owner to fill.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class LiveIntroduceView extends RelativeLayout {

    /**
     * Kept from the constructor because init and initTop build every child view with it.
     */
    private Context context;

    public TextView titleText;   //标题
    public TextView timeText;     //时间
    public NoScrollTextView contentText; //内容
    public TextView openAllText;

    public RecyclerView recyclerView;
    public TextView highlightsText;  //亮点
    public X5WebView webView;
    public LinearLayout parentLay;
    public BaseNoDataView baseNoDataView;

    public  SmartRefreshLayout refreshLayout;

    public LiveIntroduceView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    private void init() {

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Thin divider at the top of the page, inset on both sides by dpInPixels.get(16).
        View topView = new View(context);
        LinearLayout.LayoutParams topViewParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        topViewParm.leftMargin = TrackingCodes.dpInPixels.get(16);
        topViewParm.rightMargin = TrackingCodes.dpInPixels.get(16);
        topView.setLayoutParams(topViewParm);
        topView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(topView);


        // The refresh layout is added with MATCH_PARENT and no position rules, so it fills the
        // whole view from the top-left, the same origin as the divider added before it.
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshLayoutParm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshLayout, refreshLayoutParm);
        // The header and footer are set on the refresh layout, and the scroll view added next
        // becomes its content.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // This is the page's only vertical scroller, because the RecyclerView inside has its own
        // vertical scrolling turned off and scrolls as part of this view. The id lets other code
        // find it with findViewById.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setId(R.id.course_issue_course_scorll);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams scrollViewParm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(scrollView, scrollViewParm);

        // NestedScrollView accepts a single direct child, so this RelativeLayout wraps both the
        // content column and the no-data view, which stack at the same top-left origin.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // With FOCUS_BEFORE_DESCENDANTS, this container is offered focus before its children, such
        // as the web view and the list.
        relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(relativeLayout);


        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        parentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // parentLay is filled top-down: initTop adds the header block and its divider, then the
        // section built below is appended after them.
        relativeLayout.addView(parentLay);

        initTop(parentLay);

        // The lower section is padded by dpInPixels.get(16) on the sides, 24 on top and 16 at the
        // bottom. It holds, in order, the presenter heading, the presenter list, the highlights
        // heading and the web view.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setTextSize(16);
        textView.setText(context.getString(R.string.study_class_introduce_introduction_to_the_presenter));

        linearLayout.addView(textView);

        recyclerView = new RecyclerView(context);

        // canScrollVertically returns false and nested scrolling is disabled below. Together these
        // make the list measure at WRAP_CONTENT with all its rows and leave every vertical scroll
        // to the outer NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setNestedScrollingEnabled(false);
        linearLayout.addView(recyclerView);

        highlightsText = new TextView(context);
        highlightsText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        highlightsText.setTextColor(ContextCompat.getColor(context, R.color.black));
        // The 24 of padding above separates the highlights heading from the presenter list, and
        // the 8 below sits above the web view.
        highlightsText.setPadding(0, TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(8));
        highlightsText.setTextSize(16);
        highlightsText.setText(context.getString(R.string.study_class_introduce_curriculum_highlights));
        linearLayout.addView(highlightsText);

        // Given the x5_web_view id so other code can look it up. It is added last, so it sits at
        // the bottom of the lower section.
        webView = new X5WebView(context);
        webView.setId(R.id.x5_web_view);
        linearLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The lower section joins parentLay only after all its children are built, and it lands
        // below what initTop added.
        parentLay.addView(linearLayout);

        // Added to the inner RelativeLayout after parentLay, so when made visible it draws above
        // the content at the same origin. It starts GONE and takes no space.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setBgColor(R.color.white);
        relativeLayout.addView(baseNoDataView);

    }

    /**
     * Fills the given layout with the header block (title, time, body text, expand link), padded
     * 16 on three sides and 27 at the bottom. It then adds a divider inset 16 on both sides below
     * the block. It must run before the lower section is added so the header sits first.
     */
    private void initTop(LinearLayout layout) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleText = new TextView(context);
        // The ViewGroup.LayoutParams copy constructor keeps only width and height, so the title
        // gets plain WRAP_CONTENT sizing. Any margin or weight set on the inner
        // LinearLayout.LayoutParams would be dropped.
        ViewGroup.LayoutParams moduleNameParam = new ViewGroup.LayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setLayoutParams(moduleNameParam);
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTextSize(18);
        titleText.setTextIsSelectable(true);
        linearLayout.addView(titleText);

        timeText = new TextView(context);
        // This LinearLayout copy constructor keeps the source's margins and weight. The top and
        // bottom margins from dp2px(context, 8) are then set on the copy.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        param.topMargin = ScreenUtils2.dp2px(context, 8);
        param.bottomMargin = ScreenUtils2.dp2px(context, 8);
        timeText.setLayoutParams(param);
        timeText.setTextColor(getResources().getColor(R.color.black));
        timeText.setTextSize(14);
        timeText.setTextIsSelectable(true);
        linearLayout.addView(timeText);


        // The body text spans the full width and, like the title and time, is selectable so users
        // can copy it.
        contentText = new NoScrollTextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentText.setLayoutParams(textParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        contentText.setTextSize(13);
        contentText.setTextIsSelectable(true);

        // The padding is applied after the first three children are added, but it affects all of
        // them, since padding belongs to the container.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(27));
        linearLayout.addView(contentText);

        openAllText = new TextView(context);
        LinearLayout.LayoutParams openAllTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts GONE and takes no space; the field is public, so the owner decides when to show
        // the expand link.
        openAllText.setVisibility(GONE);
        openAllText.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        openAllText.setLayoutParams(openAllTextParam);
        openAllText.setTextSize(13);
        openAllText.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        openAllText.setText(R.string.on_all);
        linearLayout.addView(openAllText);

        layout.addView(linearLayout);

        // A divider below the header block, built the same way as the one at the top of the page.
        View topView = new View(context);
        LinearLayout.LayoutParams topViewParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        topViewParm.leftMargin = TrackingCodes.dpInPixels.get(16);
        topViewParm.rightMargin = TrackingCodes.dpInPixels.get(16);
        topView.setLayoutParams(topViewParm);
        topView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        layout.addView(topView);
    }
}
