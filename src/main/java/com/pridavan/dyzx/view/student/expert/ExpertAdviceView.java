/*
 * Builds the expert-advice screen entirely in code: a pull-to-refresh container wrapping a
 * CoordinatorLayout whose app bar holds a hidden search row, a hidden banner and a pinned filter
 * row, with the advice RecyclerView scrolling beneath it. The constructor assembles the parts in a
 * fixed order, because each builder appends its view to the app bar and that order becomes the
 * top-to-bottom order on screen. A full-size video player is added last and starts hidden. Callers
 * fill the public widgets with data and register one listener, which receives clicks from the
 * search row, the age selector and the filter selector.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * Public fields are left for the caller to fill and drive: the list's adapter, the banner's pages,
 * the answered-question count and the filter texts are never set here.
 */
public class ExpertAdviceView extends RelativeLayout implements View.OnClickListener {
    public RecyclerView allAdviceListView;
    public CoordinatorLayout coordinatorLayout;
    public SmartRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public CustomBanner<String> banner;
    public TextView tvNum;
    public TextView tvAge;
    public TextView tvTag;
    public TextView tvTagNum;
    public SuperPlayerView videoView1;
    public ImageView ivTag;
    /**
     * These strings are stored as view tags on the clickable regions, so a single listener can
     * tell them apart by comparing view.getTag() with these constants.
     */
    public static final String AGE_EXPERT = "ageExpert";
    public static final String TAG_EXPERT = "tagExpert";
    public static final String SEARCH_EXPERT = "searchExpert";

    /**
     * Kept from the constructor so the private builders, which run during construction, can create
     * views and convert dp without taking it as a parameter.
     */
    private Context context;

    public ExpertAdviceView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The refresh header and footer are set before any content is added; coordinatorLayout
        // becomes its only child at the end of the constructor.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(layoutParams);
        coordinatorLayout.setElevation(0);
        coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appParams);
        appBarLayout.setElevation(0);
        // With no outline provider, the app bar casts no shadow, so it blends into the list below;
        // zero elevation alone still leaves the outline in place.
        appBarLayout.setOutlineProvider(null);
        coordinatorLayout.addView(appBarLayout);

        // Order matters: searchLayout, bannerLayout and listTopBar each append to appBarLayout,
        // which stacks its children vertically. The pinned filter row must come after the rows
        // that scroll away, because AppBarLayout only scrolls children that come before the first
        // one without a scroll flag.
        searchLayout();
        bannerLayout();
        listTopBar();
        listLayout();

        refreshLayout.addView(coordinatorLayout);
        addView(refreshLayout);

        // Added after refreshLayout, so when made visible it is drawn over the whole list area at
        // full size.
        initVideo(context);
    }


    /**
     * Builds a rounded card holding the image banner, inset 15dp on each side and kept at a
     * 343:158 width-to-height ratio.
     */
    private void bannerLayout() {
        int width = ScreenUtils2.getScreenWidth(context);
        int bannerWidth = width - ScreenUtils2.dp2px(context, 30);
        CardView bannerCard = new CardView(context);
        bannerCard.setVisibility(View.GONE);
        // The multiplication runs before the integer division so that precision isn't lost. For
        // example, if the screen is 1080 px wide and dp2px(30) gives 90, bannerWidth is 990 and
        // the height is 990 * 158 / 343 = 456 px, truncated.
        AppBarLayout.LayoutParams bannerParams = new AppBarLayout.LayoutParams(bannerWidth, bannerWidth * 158 / 343);
        bannerParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        bannerParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        bannerParams.bottomMargin = ScreenUtils2.dp2px(context, 8);
        // SCROLL plus EXIT_UNTIL_COLLAPSED lets the banner scroll off the top as the list is
        // pushed up. It only takes effect once a caller makes the card visible, because it starts
        // GONE.
        bannerParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        bannerCard.setLayoutParams(bannerParams);
        bannerCard.setRadius(12);
        bannerCard.setCardElevation(0);
        banner = new CustomBanner<>(context);
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel, R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(layoutParams);
        bannerCard.addView(banner);
        appBarLayout.addView(bannerCard);
    }

    /**
     * The player fills this RelativeLayout with a black background and starts GONE; showing and
     * loading it is left to the caller.
     */
    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        addView(videoView1);
    }

    private void listLayout() {
        allAdviceListView = new RecyclerView(context);
        allAdviceListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        CoordinatorLayout.LayoutParams listParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ScrollingViewBehavior places the list directly below the app bar and routes its nested
        // scrolling to the app bar, which is what makes the scroll-flagged rows above collapse.
        listParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        allAdviceListView.setLayoutParams(listParams);
        coordinatorLayout.addView(allAdviceListView);
    }

    /**
     * The CollapsingToolbarLayout gets no scroll flags, so it stays visible at the top of the app
     * bar while the rows above it scroll away.
     */
    private void listTopBar() {
        CollapsingToolbarLayout barLayout = new CollapsingToolbarLayout(context);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLayout.setLayoutParams(layoutParams);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setVerticalGravity(Gravity.CENTER);

        CollapsingToolbarLayout.LayoutParams bottomParams = new CollapsingToolbarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        bottomParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        bottomParams.topMargin = ScreenUtils2.dp2px(context, 15);
        bottomParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        bottom.setLayoutParams(bottomParams);

        // lesson must run before bottomTag: it only creates ageLayout without adding it, and
        // bottomTag adds that field to the row. Reversing the calls would pass a null view to
        // addView. package_select runs between them, so the count text comes first in the row.
        lesson(bottom);
        package_select(bottom);
        bottomTag(bottom);

        barLayout.addView(bottom);
        appBarLayout.addView(barLayout);
    }

    /**
     * Completes the filter row. After the count text it appends a spacer, the age selector, a
     * second spacer and the clickable filter group, which is made of a label, a count badge and an
     * icon.
     */
    private void bottomTag(LinearLayout bottom) {

        RelativeLayout tagLayout = new RelativeLayout(context);
        tagLayout.setVerticalGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagLayout.setLayoutParams(tagParams);
        // Clicks anywhere in the group, including the label, badge and icon, arrive at onClick
        // carrying this tag.
        tagLayout.setTag(TAG_EXPERT);
        tagLayout.setOnClickListener(this);

        tvTag = new TextView(context);
        tvTag.setId(R.id.expert_home_tv_select_tag);
        RelativeLayout.LayoutParams tagTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTag.setText("全部筛选");
        tvTag.setTag("");
        tvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTag.setTextColor(getResources().getColor(R.color.color_666666));
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTag.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));
        tagLayout.addView(tvTag);

        tvTagNum = new TextView(context);
        tvTagNum.setId(R.id.expert_home_tv_select_tagnum);
        // The badge is 14dp high with a 14dp minimum width, so a single-digit count renders in a
        // square box that widens for longer text.
        RelativeLayout.LayoutParams tagNumParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context,14));
        tagNumParams.addRule(RelativeLayout.RIGHT_OF,R.id.expert_home_tv_select_tag);
        tagNumParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tagNumParams.rightMargin = ScreenUtils2.dp2px(context,4);
        tvTagNum.setLayoutParams(tagNumParams);
        tvTagNum.setMinWidth(ScreenUtils2.dp2px(context,14));
        tvTagNum.setGravity(Gravity.CENTER);
        tvTagNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        tvTagNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTagNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvTagNum.setBackgroundResource(R.drawable.shape_tag_bg_8);
        // Hidden until a caller shows a count. RelativeLayout resolves RIGHT_OF through a GONE
        // anchor to that anchor's own anchor, so the icon then sits straight after the label.
        tvTagNum.setVisibility(GONE);
        tagLayout.addView(tvTagNum);

        ivTag = new ImageView(context);
        ivTag.setId(R.id.expert_home_tv_select_tagimg);
        RelativeLayout.LayoutParams tagImaParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,13), ScreenUtils2.dp2px(context,13));
        tagImaParams.addRule(RelativeLayout.RIGHT_OF,R.id.expert_home_tv_select_tagnum);
        tagImaParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivTag.setLayoutParams(tagImaParams);
        ivTag.setImageResource(R.mipmap.ic_screen);
        tagLayout.addView(ivTag);

        View line1 = new View(context);
        View line2 = new View(context);
        // These are zero-width, weighted spacers with no background, so they are invisible. Any
        // leftover row width is split 1.5 to 1 between them, which pushes the filter group to the
        // right edge. While ageLayout is GONE, the two spacers simply sit next to each other.
        line1.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1.5f));
        line2.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1f));

        bottom.addView(line1);
        bottom.addView(ageLayout);
        bottom.addView(line2);
        bottom.addView(tagLayout);
    }

    /**
     * Written by lesson and read by bottomTag; it exists only to pass the view from one builder to
     * the other.
     */
    private LinearLayout ageLayout;

    /**
     * Builds the age selector (a label plus a 10dp icon) but does not attach it. The bottom
     * parameter is unused here.
     */
    private void lesson(LinearLayout bottom) {
        ageLayout = new LinearLayout(context);
        ageLayout.setOrientation(LinearLayout.HORIZONTAL);
        ageLayout.setVerticalGravity(Gravity.CENTER);
        LinearLayout.LayoutParams ageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ageLayout.setLayoutParams(ageParams);
        ageLayout.setTag(AGE_EXPERT);
        ageLayout.setOnClickListener(this);
        // Starts GONE, so by default the row shows only the count text and the filter group.
        ageLayout.setVisibility(GONE);
        tvAge = new TextView(context);
        tvAge.setText("孩子年龄");
        tvAge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAge.setTextColor(getResources().getColor(R.color.color_666666));
        tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAge.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));
        ImageView ivAge = new ImageView(context);
        ivAge.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10)));
        ivAge.setImageResource(R.mipmap.ic_select_expert);
        ageLayout.addView(tvAge);
        ageLayout.addView(ivAge);
    }

    /**
     * Adds the three-part count text: a label, the number in tvNum and a trailing label. tvNum
     * starts empty and uses the font from FontUtils.getBebasTypeface.
     */
    private void package_select(LinearLayout bottom) {
        tvNum = new TextView(context);
        TextView tvTo = new TextView(context);
        TextView tvPackage = new TextView(context);
        tvTo.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPackage.setTextColor(getResources().getColor(R.color.text_color_black));
        tvPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvPackage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvNum.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setTypeface(FontUtils.getBebasTypeface(context));

        LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Lifts the number by 1dp relative to the bold labels on either side.
        numParams.bottomMargin = ScreenUtils2.dp2px(context, 1);

        tvTo.setText("已支招");
        tvPackage.setText("个问题");

        bottom.addView(tvTo);
        bottom.addView(tvNum, numParams);
        bottom.addView(tvPackage);
    }


    /**
     * Builds a 40dp-high rounded search bar (icon plus hint text) as the first app bar child. It
     * starts GONE and carries only the SCROLL flag, so once shown it scrolls away with the
     * content.
     */
    private void searchLayout() {
        LinearLayout searchLine = new LinearLayout(context);
        searchLine.setVisibility(GONE);
        searchLine.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchLine.setOrientation(LinearLayout.HORIZONTAL);
        searchLine.setPadding(ScreenUtils2.dp2px(context, 15), TrackingCodes.dpCache.get(4), ScreenUtils2.dp2px(context, 15), 0);
        searchLine.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);

        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));

        layoutParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 4);
        layoutParams.bottomMargin = ScreenUtils2.dp2px(context, 8);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);

        searchLine.setLayoutParams(layoutParams);

        ImageView ivTable = new ImageView(context);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivTable.setLayoutParams(ivParams);
        ivTable.setImageResource(R.mipmap.search_expert);

        TextView homeText = new TextView(context);
        homeText.setId(R.id.home_top_text);
        // Converts 14dp to pixels and back to an sp value. The one-argument setTextSize then reads
        // that number as sp.
        homeText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14)));
        homeText.setTextColor(context.getResources().getColor(R.color.color_999999));
        homeText.setPadding(ScreenUtils2.dp2px(context, 10), 0, 0, 0);

        homeText.setText(R.string.expert_search_tips);

        searchLine.addView(ivTable);
        searchLine.addView(homeText);
        // Tagged like the filter regions, so the shared listener can identify a search tap.
        searchLine.setTag(SEARCH_EXPERT);
        searchLine.setOnClickListener(this);
        appBarLayout.addView(searchLine);
    }

    /**
     * Declared inside this class, so within it the simple name OnClickListener means this
     * interface and not View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    public OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * The one handler for all tagged regions. It first passes the click to the auto-tracking
     * injector, then forwards the same view to the registered listener. The view's tag tells the
     * listener which region was tapped, and clicks are dropped silently when no listener is set.
     */
    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * is this class's own interface. It stores the listener that the region clicks are forwarded
     * to; it does not make taps on this whole view clickable.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
