/*
 * Builds a personal homepage screen in code, stacked inside one RelativeLayout. The stack is a
 * square background image, a title bar over it, and a CoordinatorLayout whose scrolling header
 * holds the avatar card, stats row, name and signature, followed by a pinned tab strip and a
 * ViewPager. A hidden full-size video player sits on top. Children of the root are added in
 * drawing order, so later ones cover earlier ones. The constructor only builds and styles views;
 * text, images, adapters and visibility changes are left to the owner through the public fields,
 * and several views get ids so they can be found with findViewById.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class PersonalHomepageView extends RelativeLayout {

    /**
     * This is stored before any child is built because addTabTextView, which runs during the
     * constructor, creates its views from this field rather than from a parameter.
     */
    public Context context;
    public ImageView bgImage;
    public SuperPlayerView videoView;
    public View bgView;
    public ImageView ivShare;
    public RecyclerView recyclerView;
    public TextView focusText;
    public CircleImageView headImage;
    public TextView nameText;

    public ImageView saidIv;
    public TextView saidText;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AppBarLayout appBarLayout;
    public LinearLayout scrLayout;
    public ImageView backImage;
    public TextView centerText;
    /**
     * addTabTextView reads this field at the moment each stat container is built and hands that
     * value to setOnClickListener; a value assigned after construction is not applied to those
     * containers.
     */
    public View.OnClickListener onClickListener;

    public LinearLayout gridLayout;

    public TextView numText;
    public PersonalHomepageView(Context context) {
        super(context);
        this.context=context;

        // This is the status bar height in pixels. The title bar is made this much taller than its
        // content row, and its icons and title get it as a top margin, so they sit below a strip
        // of that height while bgView also fills the strip.
        int titleHeight = ScreenUtils2.getStatusBarHeight(context);

        // Together with FOCUS_BLOCK_DESCENDANTS on the header column, this lets the root itself
        // hold focus in touch mode instead of some child inside the header.
        setFocusableInTouchMode(true);
        LayoutParams layoutParams0=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams0);

        bgImage=new ImageView(context);
        // The height equals the screen width in pixels, so the background is square. FIT_XY
        // stretches any image to that square whatever its aspect ratio, and the gray background
        // color shows until an image is set.
        LayoutParams layoutParams1=new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getScreenWidth(context));
        bgImage.setLayoutParams(layoutParams1);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImage.setBackgroundColor(ContextCompat.getColor(context,R.color.color_939aa4));

        addView(bgImage);

        RelativeLayout relativeLayout=new RelativeLayout(context);
        // The title bar is titleHeight plus dpInPixels entry 48 tall. The coordinator's top margin
        // at 218 uses the same sum, so the scrolling content begins exactly under the bar.
        RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,titleHeight+TrackingCodes.dpInPixels.get(48));
        relativeLayout.setLayoutParams(layoutParams2);
        addView(relativeLayout);

        bgView=new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        RelativeLayout.LayoutParams layoutParams3=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(layoutParams3);
        // bgView and centerText start fully transparent, so at first only the back and share icons
        // show over bgImage; a solid bar and a title appear only if something raises their alpha.
        bgView.setAlpha(0);
        relativeLayout.addView(bgView);


        backImage=new ImageView(context);
        RelativeLayout.LayoutParams layoutParams4=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams4.setMargins(0,titleHeight,0,0);
        backImage.setLayoutParams(layoutParams4);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        relativeLayout.addView(backImage);

        // layoutParams0 is given a new object for each view, so views that received an earlier
        // instance keep their own settings. Unqualified LayoutParams in this class resolves to
        // RelativeLayout.LayoutParams, inherited from the superclass.
        layoutParams0=new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams0.setMargins(0,titleHeight,0,0);
        layoutParams0.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText=new TextView(context);
        centerText.setLayoutParams(layoutParams0);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(0);
        centerText.setTextColor(ContextCompat.getColor(context,R.color.black));
        centerText.setTextSize(18);
        relativeLayout.addView(centerText);

        ivShare=new ImageView(context);
        ivShare.setImageResource(R.mipmap.experts_home_share);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(5),0);
        layoutParams0=new LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams0.setMargins(0,titleHeight,TrackingCodes.dpInPixels.get(15),0);
        layoutParams0.addRule(RelativeLayout.ALIGN_PARENT_END);
        // ALIGN_PARENT_END pins the share icon to the end edge of the bar. The end margin adds to
        // the icon's own end padding, giving the gap from the screen edge.
        relativeLayout.addView(ivShare,layoutParams0);

        CoordinatorLayout coordinatorLayout=new CoordinatorLayout(context);
        layoutParams0=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutParams0.setMargins(0,titleHeight+TrackingCodes.dpInPixels.get(48),0,0);
        coordinatorLayout.setLayoutParams(layoutParams0);


        appBarLayout=new AppBarLayout(context);
        CoordinatorLayout.LayoutParams layoutParams5=new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(layoutParams5);

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams6=new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // SCROLL lets this header block move off the top as the content below it scrolls. The tab
        // strip added later has no scroll flags, so it stops at the top of the coordinator once
        // the header has gone.
        layoutParams6.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL| AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout=linearLayout;
        scrLayout.setLayoutParams(layoutParams6);

        LinearLayout linearLayout0=new LinearLayout(context);
        linearLayout0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        linearLayout0.setOrientation(LinearLayout.VERTICAL);
        // This keeps every view inside the header from taking focus, so none of them can draw
        // focus away from the root.
        linearLayout0.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        scrLayout.addView(linearLayout0);
        appBarLayout.addView(scrLayout);

        RelativeLayout relativeLayout3=new RelativeLayout(context);
        // This row is dpInPixels entry 88 tall, but the white rounded card inside fills only its
        // bottom entry-73 part, leaving a transparent strip on top. The avatar ring, entry 78 tall
        // and raised entry 10 from the bottom, reaches into that strip and overlaps the card's top
        // edge over bgImage.
        RelativeLayout.LayoutParams layoutParams11=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(88));
        layoutParams11.setMargins(0,TrackingCodes.dpInPixels.get(30),0,0);
        relativeLayout3.setLayoutParams(layoutParams11);
        linearLayout0.addView(relativeLayout3);

        View view=new View(context);
        RelativeLayout.LayoutParams layoutParams17=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(73));
        layoutParams17.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(layoutParams17);
        view.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        relativeLayout3.addView(view);


        RelativeLayout relativeLayout4=new RelativeLayout(context);
        layoutParams11=new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(78), TrackingCodes.dpInPixels.get(78));
        layoutParams11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams11.setMargins(TrackingCodes.dpInPixels.get(15),0,0,TrackingCodes.dpInPixels.get(10));
        relativeLayout4.setLayoutParams(layoutParams11);
        // The white circle drawable behind a 3-entry padding shows as a ring around headImage,
        // which fills the rest of the container.
        relativeLayout4.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        relativeLayout4.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3));

        relativeLayout3.addView(relativeLayout4);

        headImage=new CircleImageView(context);
        headImage.setId(R.id.civ_head_persona);
        layoutParams11=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutParams11.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        layoutParams11.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        headImage.setLayoutParams(layoutParams11);
        relativeLayout4.addView(headImage);


        gridLayout=new LinearLayout(context);
        gridLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams15=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams15.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams15.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        gridLayout.setLayoutParams(layoutParams15);
        // The stats row alternates three stat blocks with two thin gray dividers, each divider
        // spaced by entry 16 on both sides. The whole row is centered horizontally at the bottom
        // of the card.
        gridLayout.addView(addTabTextView(R.string.praise_num,"0",R.id.ll_main_praise_num,R.id.tv_mine_release));

        view=new View(context);
        RelativeLayout.LayoutParams layoutParams12=new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(44));
        layoutParams12.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        view.setLayoutParams(layoutParams12);
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e4e8ea));
        gridLayout.addView(view);

        gridLayout.addView(addTabTextView(R.string.question_follow,"0",R.id.ll_main_question_follow,R.id.tv_mine_question_follow));
        view=new View(context);
        layoutParams12=new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(44));
        layoutParams12.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        view.setLayoutParams(layoutParams12);
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e4e8ea));
        view.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        gridLayout.addView(view);
        gridLayout.addView(addTabTextView(R.string.fans_num,"0",R.id.ll_main_fans,R.id.tv_mine_fans));


        focusText=new TextView(context);
        focusText.setId(R.id.tv_focus_tag);
        RelativeLayout.LayoutParams layoutParams16=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams16.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The top margin is measured from the top of this header row, not from the card, and the
        // button has no text until the owner sets it.
        layoutParams16.setMargins(0,TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(15),0);
        focusText.setLayoutParams(layoutParams16);
        focusText.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5));
        focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
        focusText.setTextColor(ContextCompat.getColor(context,R.color.white));
        focusText.setGravity(Gravity.CENTER);
        focusText.setTextSize(12);
        // focusText is added before gridLayout, so where the two overlap the stats row draws over
        // the button.
        relativeLayout3.addView(focusText);

        relativeLayout3.addView(gridLayout);


        LinearLayout linearLayout1=new LinearLayout(context);
        linearLayout1.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        RelativeLayout.LayoutParams layoutParams7=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams7);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));

        linearLayout0.addView(linearLayout1);

        LinearLayout linearLayout2=new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams7=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(layoutParams7);
        // Bottom gravity aligns the name and the RecyclerView beside it along their bottom edges,
        // whatever their heights.
        linearLayout2.setGravity(Gravity.BOTTOM);

        linearLayout1.addView(linearLayout2);

        nameText=new TextView(context);
        RelativeLayout.LayoutParams layoutParams9=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(layoutParams9);
        nameText.setTextColor(ContextCompat.getColor(context,R.color.black));
        nameText.setTextSize(20);
        nameText.setPadding(0,0,TrackingCodes.dpInPixels.get(3),0);
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout2.addView(nameText);

        recyclerView=new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams8=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams8.bottomMargin=TrackingCodes.dpInPixels.get(5);
        recyclerView.setLayoutParams(layoutParams8);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        linearLayout2.addView(recyclerView);


        LinearLayout linearLayout3=new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams8_1=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams8_1.topMargin=TrackingCodes.dpInPixels.get(10);
        linearLayout3.setLayoutParams(layoutParams8_1);
        linearLayout1.addView(linearLayout3);

        saidIv=new ImageView(context);
        layoutParams8=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams8.rightMargin=TrackingCodes.dpInPixels.get(5);
        saidIv.setLayoutParams(layoutParams8);
        saidIv.setImageResource(R.mipmap.persona_signature);
        // Being GONE, the icon and its right margin take no space, so the signature text starts
        // flush left until the owner shows the icon.
        saidIv.setVisibility(GONE);
        linearLayout3.addView(saidIv);

        saidText=new TextView(context);
        LinearLayout.LayoutParams layoutParams9_1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        saidText.setLayoutParams(layoutParams9_1);
        saidText.setTextSize(12);
        saidText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        linearLayout3.addView(saidText);

        LinearLayout linearLayout5=new LinearLayout(context);
        // The row is entry 41 tall, which is exactly the TabLayout's entry-40 height plus the
        // entry-1 divider below it.
        LinearLayout.LayoutParams layoutParams21=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(41));
        linearLayout5.setLayoutParams(layoutParams21);
        linearLayout5.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        linearLayout5.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout5.setOrientation(LinearLayout.VERTICAL);
        tabLayout=new TabLayout(context);
        LinearLayout.LayoutParams layoutParams10=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(layoutParams10);
        tabLayout.setId(R.id.tl_study_class);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator is sized to each tab's content instead of the full tab width. Unselected
        // labels use one gray, and the selected label uses the same red as the indicator.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        linearLayout5.addView(tabLayout);

        view=new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f3f3f3));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        linearLayout5.addView(view);
        appBarLayout.addView(linearLayout5);
        coordinatorLayout.addView(appBarLayout);

        viewPager=new ViewPager(context);
        viewPager.setId(R.id.vp_study_class);

        // The pager is the screen height minus dpInPixels entry 88, whatever the actual
        // coordinator height. For example, with a 2000 px screen and an entry of 264 px, the pager
        // is 1736 px tall.
        int height = ScreenUtils2.getScreenHeight(context)-TrackingCodes.dpInPixels.get(88);
        CoordinatorLayout.LayoutParams layoutParams13=new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,height);
        // No CoordinatorLayout behavior is set on these params, so the coordinator places the
        // pager only by this 200 dp top margin, converted to pixels; it is not positioned relative
        // to the app bar's height.
        layoutParams13.setMargins(0,ScreenUtils2.dp2px(context,200),0,0);

        viewPager.setLayoutParams(layoutParams13);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        coordinatorLayout.addView(viewPager);
        // A null ripple color removes the press ripple on tabs.
        tabLayout.setTabRippleColor(null);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        addView(coordinatorLayout);

        // This runs after every other addView, so the player is the last child of the root and is
        // drawn above all of them.
        initVideo(context);
    }

    /**
     * Builds one stat block: a vertical, centered container holding a bold number over a smaller
     * gray label. linearId and numId are set on the container and the number view so the owner can
     * find them later and update the count.
     */
    private View addTabTextView(int titleId,String number,int linearId,int numId){
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setId(linearId);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOnClickListener(onClickListener);

        TextView tvNumber=new TextView(context);
        tvNumber.setId(numId);
        tvNumber.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        tvNumber.setText(number);
        tvNumber.setTextSize(16);
        tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
        tvNumber.setTextColor(context.getResources().getColor(R.color.black_text));
        tvNumber.setGravity(Gravity.CENTER);
        linearLayout.addView(tvNumber);

        TextView tvHot_num=new TextView(context);
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin= TrackingCodes.dpInPixels.get(3);
        tvHot_num.setLayoutParams(layoutParams1);
        tvHot_num.setText(context.getResources().getString(titleId));
        tvHot_num.setTextSize(12);
        tvHot_num.setTextColor(context.getResources().getColor(R.color.color_666666));
        tvHot_num.setGravity(Gravity.CENTER);
        linearLayout.addView(tvHot_num);

        return linearLayout;
    }

    /**
     * The player fills the whole root, has a black background and starts GONE. Because it is the
     * topmost child, making it visible covers the title bar and all the scrolling content.
     */
    private void initVideo(Context context){
        videoView=new SuperPlayerView(context);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params);
        videoView.setVisibility(GONE);
        addView(videoView);
    }

}
