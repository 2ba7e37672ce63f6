/*
 * Builds the expert home page entirely in code. A background image and a top bar sit over a
 * CoordinatorLayout. Its collapsing header holds the avatar, three counters, a follow label, the
 * name with a tag list, and a signature, followed by a tab strip and a bottom area with a
 * ViewPager. The constructor adds siblings in drawing order: background first, then the top bar,
 * then the coordinator below the bar, and the floating ask button last so it sits above
 * everything. The fields are public and no text, adapter or listener is set here, so the owning
 * screen must fill them after construction.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CustomBehavior;

import www.yishanxiang.R;

public class ExpertsHomeView extends RelativeLayout {
    /**
     * Background image behind the top bar and the upper part of the header; its height also covers
     * the status bar.
     */
    public ImageView bgImage;
    /**
     * Back and share icons in the top bar; they get images here, but no click handling.
     */
    public ImageView backImage,ivShare;
    /**
     * btnAsk starts GONE, and centerText starts at alpha 0 with no text; focusText gets a style
     * here but no text.
     */
    public TextView centerText,btnAsk,focusText;
    public AppBarLayout appBarLayout;
    public LinearLayout scrLayout;
    public CircleImageView headImage;
    public ViewPager viewPager;
    /**
     * llLikes, llFollow and llFans are the counter columns built by addTabTextView, each with its
     * own R.id. gridLayout is the horizontal row that holds them with dividers between.
     */
    public LinearLayout gridLayout,llLikes,llFans, llFollow;
    /**
     * The number views inside the three counter columns, assigned inline as the columns are built.
     */
    public TextView tvLikes, tvFans, tvFollow;

    /**
     * Horizontal tag list beside the name; only its layout manager is set here, so it shows
     * nothing until an adapter is attached.
     */
    public RecyclerView recyclerTagView;

    public TextView nameText,saidText,tagOneText,tagTwoText,tagThreeText,tagFourText,tagFiveText;
    /**
     * Container below the app bar that holds viewPager; its position during scrolling is governed
     * by CustomBehavior.
     */
    public FrameLayout flBtmContent;
    public ImageView saidIv;
    public TabLayout tabLayout;

    /**
     * White fill behind the top bar's icons; it starts fully transparent and nothing here changes
     * its alpha.
     */
    public View bgView;



    public ExpertsHomeView(Context context) {
        super(context);

        // Read once and added to the background height, the top bar height and the coordinator's
        // top margin, so the view reserves the status bar area itself.
        int statusHeight = ScreenUtils2.getStatusBarHeight(context);
        // Lets the root take focus in touch mode, while the header content below blocks focus for
        // its own children.
        setFocusableInTouchMode(true);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        bgImage = new ImageView(context);
        // Height is the lookup for 126 plus the status bar height, so the image still reaches the
        // same point below the bar on devices with taller status bars.
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(126)+statusHeight));
        bgImage.setBackgroundResource(R.mipmap.experts_home_bg);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage);



        // The top bar's height is statusHeight plus the lookup for 48, the same sum used as the
        // coordinator's top margin. For example, with a status bar of 60 and a lookup of 100, the
        // bar is 160 tall and the coordinator starts 160 down.
        RelativeLayout llTopLayout = new RelativeLayout(context);
        llTopLayout.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT,statusHeight+ TrackingCodes.dpInPixels.get(48)));
        addView(llTopLayout);


        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0.0f);
        // Added first inside the bar so the back icon, title and share icon draw over it.
        llTopLayout.addView(bgView);



        backImage = new ImageView(context);
        LayoutParams ivParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Each bar item gets a top margin of statusHeight and a MATCH_PARENT height, so it fills
        // only the part of the bar below the status bar.
        ivParam.setMargins(0,statusHeight,0,0);
        backImage.setLayoutParams(ivParam);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        llTopLayout.addView(backImage);

        centerText = new TextView(context);
        LayoutParams centerParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        centerParam.setMargins(0,statusHeight,0,0);
        centerParam.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerParam);
        centerText.setGravity(Gravity.CENTER);
        // Invisible until some other code raises its alpha. Gravity CENTER keeps any text centred
        // in the bar's lower area.
        centerText.setAlpha(0);
        centerText.setTextColor(ContextCompat.getColor(context,R.color.black));
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f);
        llTopLayout.addView(centerText);

        ivShare = new ImageView(context);
        ivShare.setImageResource(R.mipmap.experts_home_share);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15),0, TrackingCodes.dpInPixels.get(5),0);
        LayoutParams paramSh = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        paramSh.setMargins(0, statusHeight, TrackingCodes.dpInPixels.get(15),0);
        // Pinned to the parent's end edge, with a right margin from the 15 lookup plus its own
        // padding.
        paramSh.addRule(ALIGN_PARENT_END);
        llTopLayout.addView(ivShare,paramSh);


        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams paraBgScro = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The top margin matches the top bar's height, so scrolling content starts exactly under
        // the bar instead of behind it.
        paraBgScro.setMargins(0,statusHeight+ TrackingCodes.dpInPixels.get(48),0,0);
        coordinatorLayout.setLayoutParams(paraBgScro);
        addView(coordinatorLayout);


        appBarLayout =  new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appParams);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutCosParam = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // With SCROLL and EXIT_UNTIL_COLLAPSED, scrLayout scrolls up with the content until it
        // reaches its minimum height. No minimum height is set here.
        layoutCosParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(layoutCosParam);


        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Keeps every view inside the header content, including the tag RecyclerView, from taking
        // focus.
        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(contentLayout);

        appBarLayout.addView(scrLayout);


        RelativeLayout rlHead = new RelativeLayout(context);
        // Header strip with a height from the 113 lookup. The upper part shows the background
        // image through it; the lower part is the rounded band added next.
        rlHead.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(113)));
        contentLayout.addView(rlHead);

        View vTab = new View(context);
        // Band with a height from the 65 lookup, anchored to the header's bottom. The 80-tall
        // avatar is also anchored to the bottom, so 80 − 65 = 15 of it rises above the band.
        LayoutParams paramVTab = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(65));
        paramVTab.addRule(ALIGN_PARENT_BOTTOM);
        vTab.setLayoutParams(paramVTab);
        vTab.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        rlHead.addView(vTab);



        RelativeLayout rlCircle = new RelativeLayout(context);
        LayoutParams paramCircle = new LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(80));
        paramCircle.addRule(ALIGN_PARENT_BOTTOM);
        paramCircle.setMargins(TrackingCodes.dpInPixels.get(15), 0,0,0);
        rlCircle.setLayoutParams(paramCircle);
        rlCircle.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        // The 3 padding on the white circle leaves a ring around the avatar, which fills the rest
        // of the circle.
        rlCircle.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3));
        rlHead.addView(rlCircle);

        headImage = new CircleImageView(context);
        RelativeLayout.LayoutParams headParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        headParam.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headParam.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        headImage.setLayoutParams(headParam);
        rlCircle.addView(headImage);



        gridLayout = new LinearLayout(context);
        gridLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The counter row wraps its contents and is centred horizontally on the header's bottom
        // edge. Its order is likes, divider, follow, divider, fans.
        LayoutParams paramGird = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        paramGird.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramGird.addRule(CENTER_HORIZONTAL);
        gridLayout.setLayoutParams(paramGird);
        rlHead.addView(gridLayout);


        // The number view is created and stored in tvLikes within the call, so the field refers to
        // the same view addTabTextView puts in the column.
        llLikes = addTabTextView(context,R.string.praise_num,R.id.ll_main_praise_num,tvLikes = new TextView(context));
        gridLayout.addView(llLikes);

        View view = new View(context);
        // A vertical divider 1 wide and 44 tall, with 16 on each side to separate the counters.
        LayoutParams kgParam = new LayoutParams( TrackingCodes.dpInPixels.get(1),  TrackingCodes.dpInPixels.get(44));
        kgParam.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        view.setLayoutParams(kgParam);
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e4e8ea));
        gridLayout.addView(view);

        llFollow = addTabTextView(context, R.string.question_follow, R.id.ll_main_question_follow, tvFollow = new TextView(context));
        gridLayout.addView(llFollow);

        View view2 = new View(context);
        LayoutParams ll= new LayoutParams( TrackingCodes.dpInPixels.get(1),  TrackingCodes.dpInPixels.get(44));
        ll.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        view2.setLayoutParams(ll);
        view2.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e4e8ea));
        view2.setPadding(TrackingCodes.dpInPixels.get(16),0, TrackingCodes.dpInPixels.get(16),0);
        gridLayout.addView(view2);

        llFans = addTabTextView(context,R.string.fans_num,R.id.ll_main_fans,tvFans = new TextView(context));
        gridLayout.addView(llFans);

        focusText = new TextView(context);
        // The follow label is 28 tall and pinned to the header's bottom-right corner, 15 from the
        // right and 10 from the bottom. Its padding of 20 sets the pill width around the text.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        focusText.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        focusText.setLayoutParams(params);
        focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
        focusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        focusText.setGravity(Gravity.CENTER);
        focusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        rlHead.addView(focusText);

        // White info block under the header with 15 padding on all sides. It holds the name row
        // and the signature row.
        LinearLayout ll_info = new LinearLayout(context);
        ll_info.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        ViewGroup.LayoutParams pam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll_info.setLayoutParams(pam);
        ll_info.setOrientation(LinearLayout.VERTICAL);
        int padding = TrackingCodes.dpInPixels.get(15);
        ll_info.setPadding(padding, padding, padding, padding);
        contentLayout.addView(ll_info);



        LinearLayout ll_name = new LinearLayout(context);
        ll_name.setOrientation(LinearLayout.HORIZONTAL);
        ll_name.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_info.addView(ll_name);

        nameText = new TextView(context);
        nameText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        ll_name.addView(nameText);


        recyclerTagView = new RecyclerView(context);
        // Lays tags out horizontally. The list wraps its content but is at least 20 tall, and has
        // a 20 start gap from the name.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerTagView.setLayoutManager(mLayoutManager);
        RelativeLayout.LayoutParams recyclerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerParam.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(2), 0, 0);
        recyclerTagView.setLayoutParams(recyclerParam);
        recyclerTagView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        recyclerTagView.setOverScrollMode(OVER_SCROLL_NEVER);
        ll_name.addView(recyclerTagView);

        LinearLayout saidLayout = new LinearLayout(context);
        saidLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams saidParam11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        saidParam11.topMargin = TrackingCodes.dpInPixels.get(10);
        saidLayout.setLayoutParams(saidParam11);
        ll_info.addView(saidLayout);

        saidIv = new ImageView(context);
        LinearLayout.LayoutParams saidTempParam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        saidTempParam.rightMargin=TrackingCodes.dpInPixels.get(5);
        saidIv.setLayoutParams(saidTempParam);
        saidIv.setImageResource(R.mipmap.persona_signature);
        // The signature icon starts GONE, so saidText starts at the row's left edge until the icon
        // is shown.
        saidIv.setVisibility(GONE);
        saidLayout.addView(saidIv);

        saidText = new TextView(context);
        LinearLayout.LayoutParams saidParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        saidText.setLayoutParams(saidParam);
        saidText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        saidText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        saidLayout.addView(saidText);

        LinearLayout lineTabLayout = new LinearLayout(context);
        // 41 tall, which equals the 40 tab strip plus the 1 divider below it. This container is a
        // direct child of appBarLayout, not part of scrLayout.
        LinearLayout.LayoutParams paramTab = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(41));
        lineTabLayout.setLayoutParams(paramTab);
        lineTabLayout.setOrientation(LinearLayout.VERTICAL);

        tabLayout = new TabLayout(context);
        tabLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40)));
        tabLayout.setId(R.id.tl_study_class);
        // Scrollable mode lets any number of tabs overflow sideways. Without full-width
        // indicators, the indicator spans only the tab's content, in color_f92c1b like the
        // selected text.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_666666),ContextCompat.getColor(context,R.color.color_f92c1b));
        lineTabLayout.addView(tabLayout);

        View tempLine = new View(context);
        tempLine.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f3f3f3));
        tempLine.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        lineTabLayout.addView(tempLine);
        appBarLayout.addView(lineTabLayout);

        // Added only after both of its children are built, so the coordinator gets the complete
        // app bar.
        coordinatorLayout.addView(appBarLayout);


        flBtmContent = new FrameLayout(context);
        // Height is the full screen height minus the 88 lookup, with a top margin of 200 through
        // dp2px. CustomBehavior, not a standard scrolling behaviour, decides how it moves against
        // the app bar.
        int height = ScreenUtils2.getScreenHeight(context) - TrackingCodes.dpInPixels.get(88);
        CoordinatorLayout.LayoutParams paramb = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,height);
        paramb.setMargins(0, ScreenUtils2.dp2px(context,200), 0, 0);
        paramb.setBehavior(new CustomBehavior(context));
        coordinatorLayout.addView(flBtmContent,paramb);

        viewPager = new ViewPager(context);
        // A ViewPager needs a view id before a fragment-based adapter can host pages in it.
        viewPager.setId(R.id.vp_study_class);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        flBtmContent.addView(viewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        // A null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);


        btnAsk = new TextView(context);
        btnAsk.setText(R.string.experts_ask);
        btnAsk.setTextColor(getResources().getColor(R.color.white));
        btnAsk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        btnAsk.setGravity(Gravity.CENTER);
        btnAsk.setBackgroundResource(R.drawable.shape_oval_ff9a3d_f92c1b);
        // A 62 by 62 round button at the root's bottom end, 100 above the bottom and 16 from the
        // end. It is added last so it floats over the scrolling content, and it stays hidden until
        // shown.
        LayoutParams  paramsOval = new LayoutParams(
                TrackingCodes.dpInPixels.get(62), TrackingCodes.dpInPixels.get(62));
        paramsOval.addRule(ALIGN_PARENT_BOTTOM);
        paramsOval.addRule(ALIGN_PARENT_END);
        paramsOval.bottomMargin = ScreenUtils2.dp2px(context,100);
        paramsOval.setMarginEnd(ScreenUtils2.dp2px(context,16));
        addView(btnAsk, paramsOval);
        btnAsk.setVisibility(View.GONE);
    }


    /**
     * Builds one counter column: the given number view on top (16sp bold, then the FontUtils
     * typeface, color_333333) and a 12sp caption from titleRes 3 below it. The column gets
     * layoutId. It is returned without a parent, so the caller must add it, and the caller keeps
     * textView to set the count.
     */
    private LinearLayout addTabTextView (Context context, int titleRes, int layoutId, TextView textView){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(layoutId);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTypeface(FontUtils.getBebasTypeface(context));
        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textViewParam.topMargin = TrackingCodes.dpInPixels.get(3);
        titleView.setLayoutParams(textViewParam);
        titleView.setText(context.getResources().getString(titleRes));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(context.getResources().getColor(R.color.color_666666));
        titleView.setGravity(Gravity.CENTER);
        linearLayout.addView(titleView);
        return linearLayout;

    }




}
