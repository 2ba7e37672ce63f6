/*
 * Builds a member detail screen in code. A header has a cover image, a title and a description
 * above a background strip, and below it a tab strip and a ViewPager are pulled up to overlap that
 * strip. A hidden floating card is pinned to the bottom. init calls createTopView, createListView
 * and createBottomCardFloatWin in that order. The order matters: createListView reads bgView1Hi,
 * which only createTopView sets, and the floating card must be added last to the root so it draws
 * above the page content. Public fields expose the views that callers fill in, wire to adapters or
 * show and hide.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

/**
 * The root RelativeLayout holds parentLay at the top and bottomCardFloatWin aligned to the bottom
 * edge, overlaying it.
 */
public class MemberDetailV2View extends RelativeLayout {
    private LinearLayout parentLay;

    public BaseTopView mTitle;

    public RelativeLayout topRLView;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RoundedImagView ivTopImg;
    public TextView tvTopTitle;
    public TextView tvTopContent;
    public BaseNoDataView baseNoDataView;

    private Context context;

    public View bgView1;
    /**
     * Height in pixels of the header background strip. createTopView sets it and createListView
     * reads it, and it is 0 before createTopView runs.
     */
    private int bgView1Hi;
    public MtabLayout tabLayout;
    public View lineView;
    public ViewPager viewPager;

    public RelativeLayout bottomCardFloatWin;
    public TextView msgContentTv;
    public ImageView msgContentCloseIv;

    public MemberDetailV2View(Context context) {
        super(context);
        this.context = context;
        // this.context must be assigned before init, because every builder method reads the field
        // instead of the constructor argument.
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentLay.setLayoutParams(layoutParams);
        parentLay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(parentLay);

        createTopView();

        createListView();

        createBottomCardFloatWin();
    }

    // 创建会员信息顶部
    private void createTopView() {
        // The strip height is derived from this width, so the strip keeps the same proportions on
        // every screen.
        int bgViewWid = ScreenUtils2.getScreenWidth(context);

        topRLView = new RelativeLayout(context);
        LinearLayout.LayoutParams topRLViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topRLView.setLayoutParams(topRLViewParams);
        topRLView.setId(R.id.member_detial_top_rl);
        topRLView.setBackgroundResource(R.drawable.shape_round_t_f4d8cd_b_ffffff);
        parentLay.addView(topRLView);

        RelativeLayout rlyA = new RelativeLayout(context);
        rlyA.setId(R.id.member_detial_top_rlya);
        RelativeLayout.LayoutParams rlyAParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlyA.setLayoutParams(rlyAParams);
        topRLView.addView(rlyA);


        // Multiplying before dividing keeps precision, whereas 131 / 563 alone would truncate to
        // 0. For example, a width of 1080 gives 1080 * 131 = 141480, and 141480 / 563 = 251 after
        // integer division drops the .29.
        bgView1Hi= bgViewWid * 131 / 563;
        bgView1 = new View(context);
        LayoutParams bgView1Params = new LayoutParams(LayoutParams.MATCH_PARENT, bgView1Hi);
        // The strip starts below the header content, so topRLView's height is rlyA's height plus
        // bgView1Hi.
        bgView1Params.addRule(RelativeLayout.BELOW,R.id.member_detial_top_rlya);
        bgView1.setLayoutParams(bgView1Params);
        bgView1.setBackgroundResource(R.mipmap.schedule_list_top_content_item);
        topRLView.addView(bgView1);

        ImageView headerLogo = new ImageView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        headerLogo.setLayoutParams(params2);
        headerLogo.setImageResource(R.mipmap.right_course_list_top_logo);
        rlyA.addView(headerLogo);

        // The title bar's bgLayout is made transparent and its lineView is hidden, so the header
        // background shows through it. The top margin pushes the bar down by 35 dp as returned by
        // ScreenUtils2.dp2px.
        mTitle = new BaseTopView(context);
        LayoutParams mTitleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTitleParams.topMargin= ScreenUtils2.dp2px(context,35);
        mTitle.setLayoutParams(mTitleParams);
        mTitle.bgLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.translate));
        mTitle.setId(R.id.member_title);
        mTitle.lineView.setVisibility(GONE);
        rlyA.addView(mTitle);

        // The FrameLayout stacks its children in the order they are added: the backing image
        // first, then the cover ivTopImg over it, then the strip icon on top of both.
        FrameLayout topIvFlay = new FrameLayout(context);
        topIvFlay.setId(R.id.member_detial_top_iv_flay);
        LayoutParams topIvFlayParams= new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        topIvFlayParams.addRule(RelativeLayout.BELOW,R.id.member_title);
        topIvFlayParams.setMarginStart(ScreenUtils2.dp2px(context,26));
        topIvFlay.setLayoutParams(topIvFlayParams);
        rlyA.addView(topIvFlay);

        ImageView topIvA = new ImageView(context);
        // The backing image is 130 tall against the cover's 124 and is shifted by leftMargin, so
        // its edges show below and beside the cover.
        FrameLayout.LayoutParams topIvAParams= new FrameLayout.LayoutParams(ScreenUtils2.dp2px(context,86),ScreenUtils2.dp2px(context,130));
        topIvAParams.leftMargin = TrackingCodes.dpInPixels.get(7);
        topIvA.setLayoutParams(topIvAParams);
        topIvA.setScaleType(ImageView.ScaleType.FIT_XY);
        topIvA.setBackgroundResource(R.mipmap.schedule_list_top_head_bg);
        topIvA.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topIvFlay.addView(topIvA);

        ivTopImg = new RoundedImagView(context);
        FrameLayout.LayoutParams topIvParams= new FrameLayout.LayoutParams(ScreenUtils2.dp2px(context,86),ScreenUtils2.dp2px(context,124));
        topIvParams.gravity = Gravity.TOP;
        ivTopImg.setLayoutParams(topIvParams);
        ivTopImg.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTopImg.setCornerRadius(4);
        ivTopImg.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        ivTopImg.setId(R.id.member_detial_top_iv);
        ivTopImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topIvFlay.addView(ivTopImg);

        ImageView sicon = new ImageView(context);
        FrameLayout.LayoutParams sIconParams= new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ScreenUtils2.dp2px(context,124));
        sIconParams.gravity = Gravity.LEFT;
        sIconParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        sicon.setLayoutParams(sIconParams);
        sicon.setBackgroundResource(R.mipmap.schedule_list_strip_icon);
        sicon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topIvFlay.addView(sicon);

        tvTopTitle = new TextView(context);
        LayoutParams topTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topTitleParams.setMarginStart(ScreenUtils2.dp2px(context,10));
        topTitleParams.setMarginEnd(ScreenUtils2.dp2px(context,8));
        topTitleParams.topMargin= ScreenUtils2.dp2px(context,4);
        // RIGHT_OF and ALIGN_TOP place the title beside the cover frame, starting level with its
        // top. It shows "--" until a caller sets the text.
        topTitleParams.addRule(RelativeLayout.RIGHT_OF,R.id.member_detial_top_iv_flay);
        topTitleParams.addRule(RelativeLayout.ALIGN_TOP,R.id.member_detial_top_iv_flay);
        tvTopTitle.setLayoutParams(topTitleParams);
        tvTopTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTopTitle.setText("--");
        tvTopTitle.setGravity(Gravity.CENTER_VERTICAL );
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTopTitle.setTextColor(getResources().getColor(R.color.color_020100));
        tvTopTitle.setId(R.id.member_detial_top_title);
        rlyA.addView(tvTopTitle);

        tvTopContent = new TextView(context);
        LayoutParams topContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topContentParams.setMarginStart(ScreenUtils2.dp2px(context,10));
        topContentParams.setMarginEnd(ScreenUtils2.dp2px(context,10));
        topContentParams.topMargin= ScreenUtils2.dp2px(context,10);
        // Sits below the title and right of the cover frame. MATCH_PARENT width fills what is left
        // up to the end margin.
        topContentParams.addRule(RelativeLayout.RIGHT_OF,R.id.member_detial_top_iv_flay);
        topContentParams.addRule(RelativeLayout.BELOW,R.id.member_detial_top_title);
        tvTopContent.setLayoutParams(topContentParams);
        // Reserves two lines of height even for short or empty text, so the header height does not
        // jump when content changes.
        tvTopContent.setMinLines(2);
        tvTopContent.setGravity(Gravity.TOP);
        tvTopContent.setText("---");
        tvTopContent.setEllipsize(TextUtils.TruncateAt.END);
        tvTopContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTopContent.setTextColor(getResources().getColor(R.color.color_8b8b8b));
        tvTopContent.setId(R.id.member_detial_top_bg_view);
        rlyA.addView(tvTopContent);
    }

    private void createListView() {
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 列表区域向上叠在顶部背景图上
        params.topMargin=-(bgView1Hi -ScreenUtils2.dp2px(context,30));
        linear.setLayoutParams(params);
        parentLay.addView(linear);

        tabLayout = new MtabLayout(context);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpInPixels.get(34));
        tabParams.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(tabParams);
        // MODE_FIXED lays all tabs out at once, with no horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));

        // The indicator spans only the tab's content instead of the whole tab, and a null ripple
        // colour turns off the touch ripple.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));

        linear.addView(tabLayout);

        // A 6 dp spacer between the tabs and the pager. No background is set, so it shows whatever
        // is behind it.
        lineView = new View(context);
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 6));
        lineView.setLayoutParams(lineViewParams);
        linear.addView(lineView);

        viewPager = new ViewPager(context);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // ViewPager needs a view id to save and restore its state. Fragment pager adapters also
        // build fragment tags from the container id.
        viewPager.setId(R.id.vp_study);
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(vpParams);
        linear.addView(viewPager);
    }

    // 底部漂浮窗口
    private void createBottomCardFloatWin() {
        // Hidden until a caller shows it. Aligned to the bottom of the root, with side and bottom
        // margins so it floats above the page edges.
        bottomCardFloatWin = new RelativeLayout(context);
        LayoutParams bottomCardFloatWinLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomCardFloatWinLp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomCardFloatWinLp.bottomMargin = TrackingCodes.dpInPixels.get(24);
        bottomCardFloatWinLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        bottomCardFloatWinLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        bottomCardFloatWin.setLayoutParams(bottomCardFloatWinLp);
        bottomCardFloatWin.setVisibility(GONE);
        addView(bottomCardFloatWin);

        // 中间部分
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams centerLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The pill starts 8 below the top of the card, while ivl has no top margin, so the left
        // icon overhangs the pill's top edge.
        centerLayoutLp.topMargin = TrackingCodes.dpInPixels.get(8);
        centerLayout.setLayoutParams(centerLayoutLp);
        centerLayout.setBackgroundResource(R.drawable.shape_round_color_60000000_50);
        centerLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomCardFloatWin.addView(centerLayout);
        // 提示消息
        msgContentTv = new TextView(context);
        // Width 0 with weight 1 gives the message all the width not taken by the arrow image at
        // the end.
        LinearLayout.LayoutParams msgContentTvLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        msgContentTvLp.weight = 1;
        msgContentTv.setLayoutParams(msgContentTvLp);
        msgContentTv.setTextSize(13);
        msgContentTv.setText("您有-张此课程卡，自用并学习");
        msgContentTv.setMaxLines(1);
        msgContentTv.setEllipsize(TextUtils.TruncateAt.END);
        msgContentTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The 44 left padding clears the overlapping icon, which takes 7 margin plus 32 width, or
        // 39, leaving a small gap before the text.
        msgContentTv.setPadding(TrackingCodes.dpInPixels.get(44), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(8));
        centerLayout.addView(msgContentTv);
        // 箭头
        msgContentCloseIv = new ImageView(context);
        LinearLayout.LayoutParams msgContentCloseIvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgContentCloseIv.setLayoutParams(msgContentCloseIvLp);
        msgContentCloseIv.setImageResource(R.mipmap.course_number_list_botm_icon);
        msgContentCloseIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(7));
        centerLayout.addView(msgContentCloseIv);

        // 左侧图标
        ImageView ivl = new ImageView(context);
        LayoutParams ivlLp = new LayoutParams(TrackingCodes.dpInPixels.get(32), LayoutParams.WRAP_CONTENT);
        ivlLp.leftMargin = TrackingCodes.dpInPixels.get(7);
        ivl.setLayoutParams(ivlLp);
        ivl.setImageResource(R.mipmap.course_number_left_icon);
        bottomCardFloatWin.addView(ivl);
    }

}
