/*
 * Builds the expert-team screen in code as a vertical LinearLayout that fills its parent. The
 * constructor stores the context and runs init. init puts a vertical RecyclerView inside a
 * SmartRefreshLayout that has a custom header and footer. It also assembles a separate column
 * (linearLayout) holding a rounded banner, four titled section headers, horizontal and vertical
 * lists, and an ask-the-experts bar. No adapters, banner pages or click listeners are set here;
 * each piece that needs them is a public field or carries a resource id.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.home.HomeHeadView;

import www.yishanxiang.R;

//专家团
public class SCExpertView extends LinearLayout {
    private Context context;
    public RecyclerView expertRecyclerView;
    public LinearLayout askLayout;
    public TextView joinText;
    public ImageView topImage;
    public RecyclerView subscribeRrecyclerView;
    /**
     * Four section header rows, each given a title and an "all" label through HomeHeadView.init.
     */
    public HomeHeadView expertHeadView, subscribeHead,liveAQHeadView,allHead;
    /**
     * Banner typed to String pages; initBanner sets up its indicators and background but adds no
     * pages.
     */
    public CustomBanner<String> banner;
    public RecyclerView recyclerView;
    public RecyclerView liveAQRecyclerView;
    /**
     * Column that gathers the banner, headers, lists and ask bar; initBanner adds to it, so it
     * must exist before initBanner runs.
     */
    public LinearLayout linearLayout;
    /**
     * Pull-to-refresh container whose only child is recyclerView, added at the end of init.
     */
    public SmartRefreshLayout refreshLayout;
    public SCExpertView(Context context) {
        super(context);
        // Assigned before init() because init and initBanner read this field for every view they
        // create; swapping the two lines would throw a NullPointerException.
        this.context = context;
        init();
    }

    /**
     * Creates every child in one pass; the order of addView calls on linearLayout is the
     * top-to-bottom order of the sections.
     */
    private void init() {
        //主布局
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        // Fills the parent in both directions so the refresh layout added below can fill it too.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Pulling down shows MClassicsHeader and pulling up shows MClassicsFooter.
        refreshLayout.setRefreshHeader(new MClassicsHeader (context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Must run after linearLayout is created, because initBanner adds its card to it; this
        // also makes the banner the first row of the column.
        initBanner();
        //专家团
        expertHeadView = new HomeHeadView(context);
        expertHeadView.init(context.getResources().getString(R.string.question_expert_teams),0,context.getResources().getString(R.string.all));
        expertHeadView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        // INVISIBLE, unlike GONE, keeps the header's space reserved while hidden, so rows below do
        // not shift when it is made visible.
        expertHeadView.setVisibility(INVISIBLE);
        linearLayout.addView(expertHeadView);
        expertRecyclerView = new RecyclerView(context);
        // Horizontal, non-reversed list, so expert cards scroll sideways.
        expertRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 15dp gap below the expert list, converted to pixels by ScreenUtils2.dp2px.
        layoutParams1.bottomMargin = ScreenUtils2.dp2px(context,15);
        expertRecyclerView.setLayoutParams(layoutParams1);
        // Removes the edge glow when the list is dragged past either end.
        expertRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(expertRecyclerView);
        //向专家提问布局
        askLayout = new LinearLayout(context);
        askLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Height and side margins come from TrackingCodes.dpInPixels keys 48 and 16, so the bar is
        // a fixed-height strip inset from both edges.
        LayoutParams refreshParam1 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        refreshParam1.leftMargin = TrackingCodes.dpInPixels.get(16);
        refreshParam1.rightMargin = TrackingCodes.dpInPixels.get(16);
        askLayout.setLayoutParams(refreshParam1);
        askLayout.setBackgroundResource(R.mipmap.experts_questions);
        askLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        // Centres the children vertically in the fixed-height bar; horizontal placement comes from
        // the weighted spacer below.
        askLayout.setGravity(Gravity.CENTER);
        // Starts hidden but keeps its space, like the expert header.
        askLayout.setVisibility(INVISIBLE);
        // No click listener is set here, so this id is what lets the bar be found or matched
        // later.
        askLayout.setId(R.id.exptert_quest_list);
        linearLayout.addView(askLayout);
        TextView wenText = new TextView(context);
        wenText.setText(R.string.sc_put_questions_to_expert);
        wenText.setTextSize(16);
        wenText.setTextColor(context.getResources().getColor(R.color.color_fee6c6));
        // The icon is drawn left of the text at its own intrinsic size.
        wenText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.experts), null, null, null);
        wenText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        askLayout.addView(wenText);
        View view2 = new View(context);
        // Zero width with weight 1 makes this spacer take all leftover width, pushing joinText to
        // the right end. For example, with 300px of content width, a 120px label and a 105px
        // button, the spacer gets 75px.
        view2.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,1));
        askLayout.addView(view2);
        joinText = new TextView(context);
        // The id lets the join button be matched by id as well as through the public field.
        joinText.setId(R.id.sc_expert_join);
        // Fixed-size pill, sized from TrackingCodes.dpInPixels keys 70 and 28.
        LayoutParams joinText2 = new LayoutParams(TrackingCodes.dpInPixels.get(70),TrackingCodes.dpInPixels.get(28));
        joinText.setLayoutParams(joinText2);
        joinText.setText(R.string.sc_click_join);
        joinText.setGravity(Gravity.CENTER);
        joinText.setBackgroundResource(R.drawable.shape_round_sc_f6cda1_24);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.color_5b5026));
        askLayout.addView(joinText);
        //订阅列表
        subscribeHead = new HomeHeadView(context);
        subscribeHead.init(context.getResources().getString(R.string.subscribe_list),0,context.getResources().getString(R.string.all));
        // Only the header's wholeViews child receives this id, not the header itself, so a lookup
        // by it returns that child.
        subscribeHead.wholeViews.setId(R.id.sc_expert_sub_all);
        subscribeHead.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        // Hidden with its space kept, like the expert header and ask bar.
        subscribeHead.setVisibility(INVISIBLE);
        subscribeRrecyclerView = new RecyclerView(context);
        subscribeRrecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        subscribeRrecyclerView.setLayoutParams(layoutParams2);
        // The header is added before its list so it sits directly above it; creating the list
        // earlier does not affect this order.
        linearLayout.addView(subscribeHead);
        linearLayout.addView(subscribeRrecyclerView);
        //精彩直播答疑
        liveAQHeadView = new HomeHeadView(context);
        // Unlike the first two headers, this one and allHead are visible from the start.
        liveAQHeadView.init(context.getResources().getString(R.string.question_expert_live_aq),0,context.getResources().getString(R.string.all));
        liveAQHeadView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        liveAQHeadView.wholeViews.setId(R.id.sc_expert_live_all);
        linearLayout.addView(liveAQHeadView);
        liveAQRecyclerView = new RecyclerView(context);
        liveAQRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        liveAQRecyclerView.setLayoutParams(params3);
        liveAQRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(liveAQRecyclerView);
        // Last header added to linearLayout, so it sits below the live-answer list.
        allHead = new HomeHeadView(context);
        allHead.init(context.getResources().getString(R.string.question_tab_all_method),0,context.getResources().getString(R.string.all));
        allHead.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        allHead.wholeViews.setId(R.id.sc_expert_live_all);
        linearLayout.addView(allHead);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Plain ViewGroup.LayoutParams, since this list goes into refreshLayout rather than a
        // LinearLayout: full width, wrap_content height.
        ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams3);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Becomes the refresh layout's content, so pull-down and pull-up gestures act on this
        // list.
        refreshLayout.addView(recyclerView);


    }



    /**
     * Builds the banner as a rounded card whose height follows a 345:79 width-to-height ratio,
     * then appends it to linearLayout.
     */
    private void initBanner() {
        int dp15 = ScreenUtils2.dp2px(context, 15);
        // Card width is the screen width minus the value under key 30, which allows for the 15dp
        // margins on each side.
        int bannerWidth = ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(30);
        // 宽高比 345:79
        int bannerHeight = bannerWidth * 79 / 345;
        CardView cardView = new CardView(context);
        // Height is fixed to the computed bannerHeight; width fills the column between the side
        // margins.
        MarginLayoutParams markerLinParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, bannerHeight);
        markerLinParams.topMargin=TrackingCodes.dpInPixels.get(10);
        markerLinParams.rightMargin = dp15;
        markerLinParams.leftMargin = dp15;
        cardView.setLayoutParams(markerLinParams);
        // setRadius takes pixels, so the corners are 12px whatever the screen density; elevation 0
        // removes the card shadow.
        cardView.setRadius(12);
        cardView.setCardElevation(0);
        banner = new CustomBanner<>(context);
        // Selected and unselected indicator images, centred and spaced 5dp apart.
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel, R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        // The grey shows wherever no page image covers the banner.
        banner.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dddddd));
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        // FrameLayout params because CardView is a FrameLayout; the banner fills the whole card.
        banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cardView.addView(banner);
        linearLayout.addView(cardView);
    }
}
