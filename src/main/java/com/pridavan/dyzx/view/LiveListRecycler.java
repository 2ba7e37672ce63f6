/*
 * Builds, entirely in code, a vertical screen: a pull-to-refresh container around a nested scroll
 * view, whose single column holds a heading, a live-session banner card, a tab strip and a view
 * pager, stacked in that order. The whole tree is created once, in the constructor through init().
 * The banner card is a RelativeLayout whose children are placed by id-based rules, so each anchor
 * view gets its id before a later child refers to it. init never sets a pager adapter, never links
 * the tab strip to the pager and never adds a refresh listener, so whoever holds the public fields
 * must do that.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * description: 定义-可以弹性滑动的layout
 */
public class LiveListRecycler extends LinearLayout {
    /**
     * Kept so that init(), which runs right after super(context), can build every child with the
     * same context.
     */
    private Context context;
    public TextView timeTxt;
    public TextView timeTitle;
    public TextView rightBtn;
    //head
    public RoundedImagView headImg;
    public TextView teacherNameTxt;
    //title
    public TextView titleTxt;
    //bg
    public RoundedImagView bgImg;

    /**
     * Public handles to the scroll container, the inner column, the tab strip and the pager, which
     * the owner fills and wires after construction.
     */
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView nsv;
    public LinearLayout layout;
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Only a Context constructor exists, so LayoutInflater cannot create this view from XML; it
     * can only be built in code.
     */
    public LiveListRecycler(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init() {
        // Vertical, so the single refresh layout added below takes the full width and height.
        setOrientation(VERTICAL);
        /**
         * 下拉上滑加载 ,滑动列表
         */
        refreshLayout = new SmartRefreshLayout(context);
        LinearLayout.LayoutParams refreshLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        // Overscroll glow is turned off here, on the scroll view and on the pager, so pulling past
        // an edge shows no glow effect.
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The refresh layout is offered focus before any of its descendants, which get focus only
        // if it declines.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        nsv = new NestedScrollView(context);
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams nsvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll view becomes the refresh layout's content, so pulling down at the top of the
        // scroll shows the header set above.
        refreshLayout.addView(nsv, nsvParams);


        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView measures its child with no height limit unless fillViewport is set,
        // so this column grows with its content rather than being capped at the screen height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        nsv.addView(layout);


        //最新直播
        TextView tv_top = new TextView(context);
        LinearLayout.LayoutParams tv_top_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin values here and below come from dpInPixels and are passed straight
        // through as pixels.
        tv_top_Params.leftMargin=dpInPixels.get(15);
        tv_top_Params.setMargins(dpInPixels.get(15), dpInPixels.get(8),dpInPixels.get(15), dpInPixels.get(8));
        // With no unit given, setTextSize treats 18 as sp, so the heading follows the user's font
        // scale.
        tv_top.setTextSize(18);
        tv_top.setText("最新直播 · 今日 09:00");
        tv_top.setTypeface(Typeface.DEFAULT_BOLD);
        tv_top.setLayoutParams(tv_top_Params);
        tv_top.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        layout.addView(tv_top);

        //直播

        RelativeLayout imageLayout = new RelativeLayout(context);
        // The card spans the width less 15 on each side, and its height follows its tallest child,
        // the banner image.
        LinearLayout.LayoutParams imageLayoutParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.setMargins(dpInPixels.get(15),0,dpInPixels.get(15),0);
        imageLayout.setLayoutParams(imageLayoutParams);
        layout.addView(imageLayout);


        ImageView ivLive = new ImageView(context);
        ivLive.setImageResource(R.mipmap.home_live_ic);
        // The banner image sets the card's height at 150 dp through dp2px and is stretched to the
        // full width by FIT_XY. Children added later are drawn on top of it, because a
        // RelativeLayout stacks its children in the order they are added.
        ivLive.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,150f)));
        ivLive.setScaleType(ImageView.ScaleType.FIT_XY);
        imageLayout.addView(ivLive);

        // The cover's id is the anchor for the RIGHT_OF rules on the title, the presenter line,
        // the participation row and the button, so it must be set before those rules are resolved
        // at layout.
        ImageClassVipView card_item_img = new ImageClassVipView(context);
        card_item_img.setId(R.id.iv_collect_item_img);
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(dpInPixels.get(80),dpInPixels.get(114));
        Params.leftMargin=dpInPixels.get(15);
        Params.addRule(RelativeLayout.CENTER_VERTICAL);
        card_item_img.imageView.setImageResource(R.mipmap.ic_test_data_bg);
        card_item_img.setLayoutParams(Params);
        imageLayout.addView(card_item_img);

        // The badge has no alignment rule, so it is placed from the card's top-left corner, offset
        // 20 across and 22 down. If both size conversions agree, the vertically centred cover
        // starts (150 − 114) / 2 = 18 from the top and 15 from the left, so the badge lies over
        // the cover's upper-left corner.
        TextView tvLiveMsg = new TextView(context);
        RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams.setMargins(dpInPixels.get(20),dpInPixels.get(22),0,0);
        tvLiveMsg.setLayoutParams(LayoutParams);
        tvLiveMsg.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvLiveMsg.setTextSize(11);
        tvLiveMsg.setPadding(dpInPixels.get(3),dpInPixels.get(2),dpInPixels.get(3),dpInPixels.get(2));
        tvLiveMsg.setId(R.id.tv_image_class);
        tvLiveMsg.setText("直播中");
        tvLiveMsg.setCompoundDrawablePadding(dpInPixels.get(2));
        tvLiveMsg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_live_bf, 0, 0, 0);
        tvLiveMsg.setBackgroundResource(R.drawable.shape_round_left_bottom_50);
        imageLayout.addView(tvLiveMsg);



        // The title has no vertical rule, so it hangs 20 from the card's top, 8 to the right of
        // the cover; it heads the chain title → presenter → participation row → button.
        TextView card_item_title = new TextView(context);
        card_item_title.setId(R.id.tv_collect_item_title);
        RelativeLayout.LayoutParams card_item_title_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        card_item_title_Params.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        card_item_title_Params.setMargins(dpInPixels.get(8),dpInPixels.get(20),   0, 0);
        card_item_title.setText("如何引导孩子的智慧人生");
        card_item_title.setLayoutParams(card_item_title_Params);
        card_item_title.setTextColor(ContextCompat.getColor(context, R.color.white));
        card_item_title.setTextSize(16);
        card_item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        imageLayout.addView(card_item_title);


        // Placed BELOW the title's id, so if the title wraps to more lines, this line and
        // everything chained under it shift down.
        TextView card_item_introduce = new TextView(context);
        card_item_introduce.setId(R.id.tv_collect_item_introduce);
        card_item_introduce.setGravity(Gravity.CENTER);
        card_item_introduce.setText("主讲人：王华");
        RelativeLayout.LayoutParams card_item_introduce_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        card_item_introduce_Params.addRule(RelativeLayout.BELOW,R.id.tv_collect_item_title);
        card_item_introduce_Params.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        card_item_introduce_Params.setMargins(dpInPixels.get(8),dpInPixels.get(8),0,0);
        card_item_introduce.setLayoutParams(card_item_introduce_Params);
        card_item_introduce.setTextColor(ContextCompat.getColor(context, R.color.white));
        card_item_introduce.setTextSize(13);
        imageLayout.addView(card_item_introduce);

        //用户参与
        RelativeLayout reCardItemIntroduce = new RelativeLayout(context);
        reCardItemIntroduce.setId(R.id.re_collect_item_introduce);
        RelativeLayout.LayoutParams re_Params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        re_Params.addRule(RelativeLayout.BELOW,R.id.tv_collect_item_introduce);
        re_Params.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        re_Params.setMargins(dpInPixels.get(8),dpInPixels.get(8),0,0);
        reCardItemIntroduce.setGravity(Gravity.CENTER);
        reCardItemIntroduce.setLayoutParams(re_Params);
        imageLayout.addView(reCardItemIntroduce);


        // The avatar strip's id is the anchor for the count's RIGHT_OF rule inside this row.
        ThreeHeadView threeHead = new ThreeHeadView(context);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpInPixels.get(28));
        frameParams.gravity= Gravity.CENTER;
        threeHead.setId(R.id.frame_home_ask);
        threeHead.setPadding(0,dpInPixels.get(4),0,0);
        reCardItemIntroduce.addView(threeHead);

        // Three image addresses are handed to addHomeHead as the avatars to show.
        List<String> headImage = new ArrayList<>();
        headImage.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202105%2F11%2F20210511193549_08e64.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673447337&t=996a7db28523224c63b44b01115417e7");
        headImage.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202105%2F19%2F20210519212438_ced7e.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673447338&t=008cd2e6d283de3cec27e142bc479a35");
        headImage.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202012%2F26%2F20201226223704_3f25a.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673447338&t=87d3f6a0ce375a35bea06bbc856d49a1");
        threeHead.addHomeHead(headImage);

        TextView TvNum = new TextView(context);
        TvNum.setId(R.id.tv_home_live_people_num);
        // The count is 28 tall, the same height as the avatar strip, and it is centred vertically
        // in the row, so its text lines up with the avatars.
        RelativeLayout.LayoutParams numParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpInPixels.get(28));
        numParams.addRule(RelativeLayout.CENTER_VERTICAL);
        numParams.addRule(RelativeLayout.BELOW);
        numParams.addRule(RelativeLayout.RIGHT_OF,threeHead.getId());
        numParams.leftMargin=(dpInPixels.get(3));
        TvNum.setLayoutParams(numParams);
        TvNum.setGravity(Gravity.CENTER);
        TvNum.setTextColor(ContextCompat.getColor(context, R.color.white));
        TvNum.setTextSize(12);
        TvNum.setText("2332人已预约");
        reCardItemIntroduce.addView(TvNum);

        // The button goes BELOW the participation row's id and RIGHT_OF the cover, so it ends the
        // stack of text beside the cover.
        TextView TvBtn = new TextView(context);
        TvBtn.setId(R.id.tv_home_live_remind);
        RelativeLayout.LayoutParams BtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpInPixels.get(28));
        BtnParams.addRule(RelativeLayout.BELOW,R.id.re_collect_item_introduce);
        BtnParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        BtnParams.setMargins(dpInPixels.get(8),dpInPixels.get(8),0,0);
        TvBtn.setLayoutParams(BtnParams);
        TvBtn.setGravity(Gravity.CENTER);
        TvBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        TvBtn.setPadding(dpInPixels.get(10),0,dpInPixels.get(10),0);
        TvBtn.setCompoundDrawablePadding(dpInPixels.get(5));
        TvBtn.setTextSize(13);
        TvBtn.setText("马上观看");
        TvBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_directory_live, 0, 0, 0);
        TvBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        imageLayout.addView(TvBtn);




        tabLayout = new MtabLayout(context);
        // Width follows the tabs' content, and the height is fixed at 44.
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpInPixels.get(44));
        tabLayoutParams.gravity= Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(tabLayoutParams);
        // In MODE_FIXED, TabLayout shares the available width among the tabs and does not scroll
        // them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        // With full-width indicator off, the indicator spans only the tab's content, not the whole
        // tab.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tabs and the second for the selected one, which
        // matches the indicator colour.
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null); //去掉 水波纹
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));


        // The pager gets a fixed id because fragment-based pager adapters use the container's id
        // to tag and restore their pages.
        viewPager = new CustomViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // Order of addView is the vertical order, so the tabs and pager come after the heading and
        // the banner card inside the scrolling column.
        layout.addView(tabLayout);
        layout.addView(viewPager);
    }
}
