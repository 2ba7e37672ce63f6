/*
 * Builds the expert list screen entirely in code. The constructor nests a CoordinatorLayout inside
 * a SmartRefreshLayout, so pull-to-refresh and load-more wrap the coordinated scrolling area. The
 * AppBarLayout receives, in call order, the search bar, the banner card and the count/filter bar.
 * The RecyclerView sits below the app bar through ScrollingViewBehavior, and a hidden full-size
 * video player is added last, above everything. The search bar and both filter areas use this view
 * as their click listener; onClick tells them apart by string tags and forwards to the single
 * listener set through setOnClickListener.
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
import androidx.core.content.ContextCompat;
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
 * Description: 老师列表页面
 */
public class ExpertHomeView extends RelativeLayout implements View.OnClickListener {
    /**
     * tvNum shows the count between the two fixed title words, tvAge and tvTag label the two
     * filters, and tvTagNum is a badge that starts GONE.
     */
    public TextView tvTag, tvNum, tvAge, tvTagNum;
    /**
     * The player is added after refreshLayout, so when it is made visible it covers the whole list
     * screen.
     */
    public SuperPlayerView videoView1;
    private Context context;
    /**
     * These values are set as view tags on the search bar, the age filter and the tag filter, so a
     * listener can compare v.getTag() against them to see which area was tapped.
     */
    public static final String SEARCH_EXPERT = "searchExpert";
    public static final String AGE_EXPERT = "ageExpert";
    public static final String TAG_EXPERT = "tagExpert";
    public RecyclerView allAdviceListView;
    public CustomBanner<String> banner;
    public SmartRefreshLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public ImageView ivTag;

    public ExpertHomeView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // The refresh layout is the only direct content child; its default header and footer are
        // replaced by the custom classic ones.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        SmartRefreshLayout.LayoutParams coordinatorLayoutLayoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(coordinatorLayoutLayoutParams);
        coordinatorLayout.setElevation(0);
        // The 8dp top padding leaves a gap between the screen top and the search bar.
        coordinatorLayout.setPadding(0, ScreenUtils2.dp2px(context, 8), 0, 0);
        coordinatorLayout.setBackgroundResource(R.color.white);
        coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutLayoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutLayoutParams);
        // Zero elevation together with a null outline provider removes the shadow AppBarLayout
        // would otherwise cast under the bar.
        appBarLayout.setElevation(0);
        appBarLayout.setOutlineProvider(null);
        coordinatorLayout.addView(appBarLayout);

        // Order matters: each helper appends to appBarLayout, so the search bar is on top, then
        // the banner, then the count/filter bar. listLayout must come after appBarLayout has been
        // added, because ScrollingViewBehavior positions the list below it. All helpers read the
        // fields set above, so they cannot run earlier.
        searchLayout();
        bannerLayout();
        listTopBar();
        listLayout();

        // The tree is attached only after every child is built.
        refreshLayout.addView(coordinatorLayout);
        addView(refreshLayout);

        // Running last makes the player the topmost child of this RelativeLayout.
        initVideo(context);
    }

    private void bannerLayout() {
        // The width is the screen width minus the 15dp left and right margins, and the height
        // keeps a 343:158 ratio. For example, a 1080px screen at density 3 gives 1080 - 90 = 990
        // and 990 * 158 / 343 = 456 after integer division.
        int bannerWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 30);
        int bannerHeight = bannerWidth * 158 / 343;
        CardView cardView = new CardView(context);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(bannerWidth, bannerHeight);
        layoutParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.bottomMargin = ScreenUtils2.dp2px(context, 8);
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the banner card scroll away as the list scrolls
        // up.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        cardView.setLayoutParams(layoutParams);
        // CardView.setRadius takes pixels, so this is 12px, not 12dp.
        cardView.setRadius(12);
        cardView.setCardElevation(0);

        banner = new CustomBanner<>(context);
        // The selected and unselected indicator drawables come from the two mipmaps; the dots are
        // centred and spaced 5dp apart.
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel, R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(bannerLayoutParams);
        cardView.addView(banner);
        appBarLayout.addView(cardView);
    }

    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        // The black background shows behind the video before and around playback.
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The player stays GONE until a caller changes its visibility.
        videoView1.setVisibility(GONE);
        addView(videoView1);
    }

    private void listLayout() {
        allAdviceListView = new RecyclerView(context);
        allAdviceListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CoordinatorLayout.LayoutParams listLayoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        // ScrollingViewBehavior keeps the list directly under the app bar and ties its scrolling
        // to collapsing the bar's scrollable children.
        listLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        allAdviceListView.setLayoutParams(listLayoutParams);
        coordinatorLayout.addView(allAdviceListView);
    }

    private void listTopBar() {
        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(context);
        // These AppBarLayout params set no scroll flags, so this bar does not scroll away; it
        // stays pinned under the search bar and banner once they leave.
        AppBarLayout.LayoutParams collapsingToolbarLayoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        collapsingToolbarLayout.setLayoutParams(collapsingToolbarLayoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setVerticalGravity(Gravity.CENTER);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils2.dp2px(context, 15);
        params.rightMargin = ScreenUtils2.dp2px(context, 15);
        params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        linearLayout.setLayoutParams(params);

        // The row reads tvTitle1, tvNum, tvTitle2 from left to right, so the count sits between
        // the two fixed words.
        TextView tvTitle1 = new TextView(context);
        TextView tvTitle2 = new TextView(context);
        tvNum = new TextView(context);

        tvTitle1.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle2.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvNum.setTextColor(getResources().getColor(R.color.color_eb5300));
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setBackgroundResource(R.mipmap.expert_num_bg);
        // tvNum gets the Bebas typeface from FontUtils and a background image, which set it apart
        // from the bold titles.
        tvNum.setTypeface(FontUtils.getBebasTypeface(context));
        // This 1dp bottom margin is applied only to tvNum in the addView call below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ScreenUtils2.dp2px(context, 1);
        tvTitle1.setText("已支招");
        tvTitle2.setText("个问题");
        linearLayout.addView(tvTitle1);
        linearLayout.addView(tvNum, layoutParams);
        linearLayout.addView(tvTitle2);

        LinearLayout ageLayout = new LinearLayout(context);
        ageLayout.setOrientation(LinearLayout.HORIZONTAL);
        ageLayout.setVerticalGravity(Gravity.CENTER);
        ageLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The age filter is tagged AGE_EXPERT but starts GONE, so it is neither shown nor
        // clickable until its visibility changes.
        ageLayout.setTag(AGE_EXPERT);
        ageLayout.setOnClickListener(this);
        ageLayout.setVisibility(GONE);
        tvAge = new TextView(context);
        tvAge.setText("孩子年龄");
        tvAge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAge.setTextColor(getResources().getColor(R.color.color_666666));
        tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAge.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));

        ImageView ageImageView = new ImageView(context);
        ageImageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10)));
        ageImageView.setImageResource(R.mipmap.ic_select_expert);

        ageLayout.addView(tvAge);
        ageLayout.addView(ageImageView);

        // A RelativeLayout is used so the label, badge and icon can be chained with RIGHT_OF
        // rules.
        RelativeLayout tagLayout = new RelativeLayout(context);
        tagLayout.setVerticalGravity(Gravity.CENTER);
        tagLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagLayout.setTag(TAG_EXPERT);
        tagLayout.setOnClickListener(this);

        tvTag = new TextView(context);
        // The ids exist because the RIGHT_OF rules below refer to siblings by id.
        tvTag.setId(R.id.expert_home_tv_select_tag);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTag.setText("全部筛选");
        tvTag.setTag("");
        tvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTag.setTextColor(getResources().getColor(R.color.color_666666));
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTag.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));

        tagLayout.addView(tvTag);

        tvTagNum = new TextView(context);
        tvTagNum.setId(R.id.expert_home_tv_select_tagnum);
        // The fixed 14dp height, together with the 14dp minimum width below, keeps the badge at
        // least square; longer counts widen it.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 14));
        params1.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_tag);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.rightMargin = ScreenUtils2.dp2px(context, 4);
        tvTagNum.setLayoutParams(params1);
        tvTagNum.setMinWidth(ScreenUtils2.dp2px(context, 14));
        tvTagNum.setGravity(Gravity.CENTER);
        tvTagNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvTagNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTagNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvTagNum.setBackgroundResource(R.drawable.shape_tag_bg_8);
        // While the badge is GONE, RelativeLayout follows its RIGHT_OF anchor instead, so ivTag
        // then sits directly right of tvTag.
        tvTagNum.setVisibility(GONE);
        tagLayout.addView(tvTagNum);

        ivTag = new ImageView(context);
        ivTag.setId(R.id.expert_home_tv_select_tagimg);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 13), ScreenUtils2.dp2px(context, 13));
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_tagnum);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        ivTag.setLayoutParams(layoutParams2);
        ivTag.setImageResource(R.mipmap.ic_screen);
        tagLayout.addView(ivTag);

        View emptyView1 = new View(context);
        View emptyView2 = new View(context);
        // The spacers split the leftover row width 1.5 : 1. For example, 100px free gives 60px and
        // 40px, which pushes the age filter toward the middle and the tag filter to the right end.
        // When the age filter is GONE, the spacers still fill the row, so the tag filter stays at
        // the right.
        emptyView1.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1.5f));
        emptyView2.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1f));

        linearLayout.addView(emptyView1);
        linearLayout.addView(ageLayout);
        linearLayout.addView(emptyView2);
        linearLayout.addView(tagLayout);
        collapsingToolbarLayout.addView(linearLayout);
        appBarLayout.addView(collapsingToolbarLayout);
    }

    private void searchLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Top padding comes from TrackingCodes.dpInPixels rather than dp2px.
        linearLayout.setPadding(ScreenUtils2.dp2px(context, 15), TrackingCodes.dpInPixels.get(4), ScreenUtils2.dp2px(context, 15), 0);
        // The rounded background is drawn on the whole 40dp search bar.
        linearLayout.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);

        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        layoutParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 4);
        layoutParams.bottomMargin = ScreenUtils2.dp2px(context, 8);
        // This flag is SCROLL only, so the search bar scrolls off with the list and returns only
        // when the list scrolls back to the top.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        linearLayout.setLayoutParams(layoutParams);

        ImageView searchIv = new ImageView(context);
        LinearLayout.LayoutParams searchIvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchIv.setLayoutParams(searchIvParams);
        searchIv.setImageResource(R.mipmap.search_expert);
        linearLayout.addView(searchIv);

        TextView tvTip = new TextView(context);
        tvTip.setId(R.id.home_top_text);
        // setTextSize(float) takes sp, so the 14dp pixel value from dp2px is converted back with
        // px2sp before it is passed.
        tvTip.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14)));
        tvTip.setTextColor(context.getResources().getColor(R.color.color_999999));
        tvTip.setPadding(ScreenUtils2.dp2px(context, 10), 0, 0, 0);
        tvTip.setText(R.string.expert_search_tips);
        linearLayout.addView(tvTip);
        // The whole bar, not just the icon or text, is the click target tagged SEARCH_EXPERT.
        linearLayout.setTag(SEARCH_EXPERT);
        linearLayout.setOnClickListener(this);
        appBarLayout.addView(linearLayout);
    }

    /**
     * A single external listener receives clicks from all tagged areas; while it is null, clicks
     * go only to the injector call.
     */
    public OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void onClick(View v) {
        // The autotrack hook runs on every click, before and regardless of the forwarded listener.
        ViewClickInjector.viewOnClick(this, v);
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

    /**
     * The parameter is the nested interface, so this overloads rather than replaces
     * View.setOnClickListener; clicks on this layout itself are not affected.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Declared here, this interface hides View.OnClickListener inside the class, so the
     * unqualified name OnClickListener in this file means this type.
     */
    public interface OnClickListener {
        void onClick(View view);
    }


}
