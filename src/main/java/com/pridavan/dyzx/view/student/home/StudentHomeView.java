/*
 * Builds the student home screen in code: a fixed search bar on top, then a pull-to-refresh area
 * wrapping a scrolling column of sections. The column holds, in order, a banner card, the top
 * view, the reminder block, and the live, ask, expert and bottom views. Each section is kept in a
 * public field so the owner can load data into it. Clicks on the search field and message icon go
 * to this class's onClick, which hands the view to the OnClickListener passed at construction. The
 * receiver can tell the views apart by the tags SEARCH, MSG and HEADSET. The message badge
 * radiusView starts hidden.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import java.util.ArrayList;

import www.yishanxiang.R;

public class StudentHomeView extends LinearLayout implements View.OnClickListener {

    private Context context;
    public RecyclerView remindRel;
    public HomeRemindView remindView;
    public HomeLiveView homeLiveView;
    public HomeBottomView homeBottomView;
    public HomeExpertView homeExpertView;
    public HomeAskView homeAskView;
    public NestedScrollView nestedScrollView;
    public HomeTopView homeTopView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Tag values set on the clickable views; a listener can compare view.getTag() with these to
     * know which one was tapped.
     */
    public final  static String  SEARCH="search";
    public final  static String MSG="msg";
    public final static String HEADSET="headset";
    /**
     * This nested interface shadows View.OnClickListener inside the class, so the constructors
     * take this type, not the platform one.
     */
    public StudentHomeView.OnClickListener onClickListener;
    public interface OnClickListener{
        void onClick(View view);
    }
    private LinearLayout linearLayout;
    public CustomBanner<String> banner;
    private ArrayList<String> list_path;
    /**
     * Public so the owner can set the unread count text and make the badge visible; it starts
     * GONE.
     */
    public TextView radiusView;

    /**
     * The listener is stored before init, but it is only called later on a tap; if it is null,
     * onClick throws a NullPointerException on the first click.
     */
    public StudentHomeView(Context context, OnClickListener onClickListener) {
        super(context);
        this.context=context;
        setOrientation(VERTICAL);

        setBackgroundColor(context.getResources().getColor(R.color.white));
        this.onClickListener=onClickListener;
        init();
    }

    /**
     * Same setup as the two-argument constructor, with attrs passed on to LinearLayout.
     */
    public StudentHomeView(Context context, @Nullable AttributeSet attrs, OnClickListener onClickListener) {
        super(context, attrs);
        this.context=context;
        setOrientation(VERTICAL);

        setBackgroundColor(context.getResources().getColor(R.color.white));
        this.onClickListener=onClickListener;
        init();
    }

    private void init() {
        // initSearch runs first so the search bar is this view's first child and stays outside the
        // scroll area; the refresh layout added after it takes the height below.
        initSearch();
        nestedScrollView=new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout=new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        // The scroll view is the refresh layout's content, so the refresh header and footer show
        // when it is pulled past its ends.
        refreshLayout.addView(nestedScrollView);
        linearLayout=new LinearLayout(context);
        // FrameLayout params because the direct parent is a NestedScrollView, which is a
        // FrameLayout.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setPadding(0,DensityUtil.dp2px(context,10),0,0);
        linearLayout.setBackgroundResource(R.color.white);
        nestedScrollView.addView(linearLayout);
        addView(refreshLayout);
        // Each of these calls appends to linearLayout, so their order is the on-screen order of
        // the sections; reordering the calls moves them.
        initBanner();
        initLayout();
        initRemind();
        initLive();
        initAsk();
        initExpert();
        initBottom();
    }
    private void initAsk() {
        homeAskView=new HomeAskView(context);
        linearLayout.addView(homeAskView);
    }

    private void initBanner() {
        int margin=DensityUtil.dp2px(context,15);
        // Card width is screen width minus 30 dp, the two 15 dp side margins, and height keeps a
        // 347:120 ratio with integer division; on a 1080 px screen at density 3, width is 1080 -
        // 90 = 990 px and height 990 * 120 / 347 = 342 px.
        int width=DensityUtil.getScreenWidth(context)-DensityUtil.dp2px(context,30);
        CardView cardView=new CardView(context);
        ViewGroup.MarginLayoutParams params=new ViewGroup.MarginLayoutParams(width,width*120/347);
        params.rightMargin=margin;
        params.leftMargin=margin;
        cardView.setLayoutParams(params);
        // CardView takes the radius in pixels, so this is 12 px, not 12 dp.
        cardView.setRadius(12);
        cardView.setCardElevation(0);
        banner=new CustomBanner<>(context);
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel,R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(DensityUtil.dp2px(context,5));
        FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(params1);
        cardView.addView(banner);
        // CENTER on the column centers the fixed-width card and any child narrower than the
        // column.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(cardView);
    }

    private void initBottom() {
        homeBottomView=new HomeBottomView(getContext());
        homeBottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(homeBottomView);
    }

    private void initExpert() {
        homeExpertView=new HomeExpertView(getContext());
        homeExpertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(homeExpertView);
    }

    private void initLayout() {
        homeTopView =new HomeTopView(context);
        linearLayout.addView(homeTopView);
    }

    private void initLive() {
        homeLiveView=new HomeLiveView(context);
        linearLayout.addView(homeLiveView);
    }

    /**
     * Builds the reminder section; the owner reaches its pager, item view and header through
     * remindView.
     */
    private void initRemind() {
        remindRel=new RecyclerView(context);
        remindRel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        remindRel.setLayoutManager(new LinearLayoutManager(context));
        remindRel.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        remindView=new HomeRemindView(context);

        linearLayout.addView(remindView);
    }

    private void initSearch() {
        // The bar is 48 dp tall with 15 dp side padding; the search field fills the width not used
        // by the message icon.
        LinearLayout search_rel=new LinearLayout(context);
        search_rel.setGravity(Gravity.CENTER);
        search_rel.setOrientation(HORIZONTAL);
        search_rel.setPadding(DensityUtil.dp2px(context,15),DimenList.dimens.get(4),DensityUtil.dp2px(context,15),0);
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,DensityUtil.dp2px(context,48));
        search_rel.setLayoutParams(params);
        LinearLayout rel=new LinearLayout(context);
        rel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        rel.setOrientation(HORIZONTAL);
        // Zero width with weight 1 makes the search field stretch across the row beside
        // msg_layout, at a height from DimenList.dimens entry 38.
        rel.setLayoutParams(new LayoutParams(0,DimenList.dimens.get(38),1));
        rel.setPadding(DensityUtil.dp2px(context,12),0,DensityUtil.dp2px(context,10),0);
        rel.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        ImageView img_search=new ImageView(context);
        img_search.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        img_search.setImageResource(R.mipmap.home_stu_search);
        rel.addView(img_search);

        TextView hint_tv=new TextView(context);
        // The id lets other code find this hint text view with findViewById.
        hint_tv.setId(R.id.home_top_text);
        // setTextSize takes sp, so the 14 dp value is turned into pixels and then back into sp
        // through DensityUtil.
        hint_tv.setTextSize(DensityUtil.px2sp(context, DensityUtil.dp2px(context, 14)));
        hint_tv.setTextColor(context.getResources().getColor(R.color.gray_666666));
        hint_tv.setPadding(DensityUtil.dp2px(context,10),0,0,0);
        hint_tv.setText("孩子最近不喜欢和我沟通");
        rel.addView(hint_tv);

        rel.setTag(SEARCH);

        // A FrameLayout is used so the badge can be drawn on top of the message icon.
        FrameLayout msg_layout=new FrameLayout(context);
        msg_layout.setTag(MSG);
        msg_layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        msg_layout.setPadding(DensityUtil.dp2px(context,8),0,DimenList.dimens.get(2),DimenList.dimens.get(6));
        ImageView img_msg=new ImageView(context);
        img_msg.setLayoutParams(new FrameLayout.LayoutParams(DimenList.dimens.get(32),FrameLayout.LayoutParams.WRAP_CONTENT));
        img_msg.setImageResource(R.mipmap.home_stu_msg);

        radiusView=new TextView(context);
        radiusView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dp2px(context,14),DensityUtil.dp2px(context,14)));
        radiusView.setGravity(Gravity.CENTER);
        radiusView.setBackgroundResource(R.mipmap.stu_home_radius);

        radiusView.setTextSize(9f);
        radiusView.setText("0");
        radiusView.setTextColor(context.getResources().getColor(R.color.white));
        radiusView.setVisibility(GONE);
        msg_layout.addView(img_msg);
        msg_layout.addView(radiusView);
        // Gravity RIGHT with no top margin pins the badge to the frame's top right, while the icon
        // below is pushed down 8 dp, so the badge overlaps the icon's upper corner.
        FrameLayout.LayoutParams params1=((FrameLayout.LayoutParams)radiusView.getLayoutParams());
        params1.gravity=Gravity.RIGHT;
        params1.leftMargin=DensityUtil.dp2px(context,10);
        radiusView.setLayoutParams(params1);
        FrameLayout.LayoutParams params2=((FrameLayout.LayoutParams)img_msg.getLayoutParams());
        params2.topMargin=DensityUtil.dp2px(context,8);
        img_msg.setLayoutParams(params2);
        // Created and wired for clicks but not added to the layout
        ImageView img_headset=new ImageView(context);
        img_headset.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        img_headset.setImageResource(R.mipmap.home_stu_headset);
        img_headset.setPadding(DensityUtil.dp2px(context,15),DensityUtil.dp2px(context,10),DimenList.dimens.get(2),DimenList.dimens.get(2));
        img_headset.setTag(HEADSET);
        search_rel.addView(rel);
        search_rel.addView(msg_layout);
        addView(search_rel);
        search_rel.setGravity(Gravity.CENTER);
        // All clickable views share this class as their listener; their tags tell the callback
        // which one fired.
        rel.setOnClickListener(this);
        msg_layout.setOnClickListener(this);
        img_headset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Forwards every click unchanged, so all dispatch on which view was tapped happens in the
        // caller's listener.
        onClickListener.onClick(v);
    }

    public void setData() {

    }
}
