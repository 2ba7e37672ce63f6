/*
 * Builds a video page entirely in code: a player box sized from the screen width, a tab strip over
 * a pager, and a bottom bar with a gift icon and a message entry. The constructor runs init, which
 * creates the video box (filled by initVideoView) and the bottom bar (filled by initBottomView),
 * then pins the content column between them by id. Later, the owning screen calls the other public
 * methods. forbiddenWords and noForbiddenWords swap the entry box for a notice row, and
 * initAbnormal lays a control bar over the video. initLiveRemind, initRefresh and initVideoBuy
 * each build and return a full-size panel without attaching it. Widgets that callers wire up are
 * public fields, and several stay null until the method that builds them runs.
 */
package com.pridavan.dyzx.view.student.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Subviews are public fields so the owning screen can attach listeners and data without lookups.
 */
public class LivePlayBackView extends RelativeLayout {

    public LinearLayout topLayout;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public RelativeLayout videoLayout;

    /**
     * Player that fills videoLayout; it is created in initVideoView.
     */
    public SuperPlayerView videoView;

    /**
     * Horizontal row inside bottomLayout that holds the gift icon, the entry box, a spacer and the
     * notice row.
     */
    public LinearLayout answerLayout;

    public LinearLayout bottomLayout;

    public ImageView giftImage;

    public LinearLayout inputLayout;

    public TextView inputText;

    /**
     * The four countdown cells are created only by initLiveRemind and are replaced on each call,
     * so they are null before it.
     */
    public TextView dayText;

    public TextView hourText;

    public TextView minuteText;

    public TextView secondText;

    public RelativeLayout liveLayout;

    public TextView videoBuyText;

    public ImageView vocieImage;

    /**
     * Rounded card with headImage and vocieImage layered inside; initVideoView assembles it but
     * attaches it to no parent there.
     */
    public CardView cardView;

    public ImageView headImage;

    /**
     * Null until initAbnormal runs.
     */
    public LinearLayout abnormalLayout;

    public TextView remindText;

    public TextView refreshText;

    public LinearLayout remindLayout;

    public LinearLayout refreshLayout;

    public LinearLayout videoBuyLayout;



    /**
     * Every builder method creates its views with this, so the constructor sets it before init
     * runs.
     */
    private Context context;
    /**
     * Kept private because only forbiddenWords and noForbiddenWords toggle it against inputLayout.
     */
    private LinearLayout forbiddenLayout;


    /**
     * Builds the fixed part of the page. Children are added in the order bottom bar, content
     * column, video box, and later children draw over earlier ones.
     */
    private void init(){
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // The height is derived from this width, so the video box scales with the device width.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // 宽高比例16：9
        int screenHeight = screenWidth*212/377;
        videoLayout = new RelativeLayout(context);
        videoLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
        // The content column's BELOW rule refers to this id.
        videoLayout.setId(R.id.ll_study_class_video);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth,screenHeight);
        // initVideoView adds the player into this container, so the container must exist first.
        videoLayout.setLayoutParams(layoutParams);

        //初始化视频
        initVideoView();

        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.rl_study_class_bottom);
        // The sizes passed for the parts stacked inside sum to this height: the 0.5 divider plus
        // the answer row's 9 top margin, 35 height and 10 bottom margin, which is 54.5.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,54.5f));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(layoutParams);
        addView(bottomLayout);

        View view = new View(context);
        view.setId(R.id.view_study_class_line);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        // The divider goes in first so it sits above the answer row that initBottomView appends to
        // the same vertical layout.
        bottomLayout.addView(view);
        initBottomView();

        LinearLayout contentLayout = new LinearLayout(context);
        // The BELOW and ABOVE rules bound the MATCH_PARENT height, so the column fills only the
        // space between the video box and the bottom bar. The rules resolve only because ids were
        // set on both.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(BELOW,R.id.ll_study_class_video);
        layoutParams.addRule(ABOVE,R.id.rl_study_class_bottom);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams appBarLayout = new AppBarLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLayout.setLayoutParams(appBarLayout);
        topLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout = new TabLayout(context);
        // Values from TrackingCodes.dpInPixels are passed straight through as pixel
        // sizes.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(20),0,TrackingCodes.dpInPixels.get(20),0);
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setId(R.id.tl_study_class);
        // MODE_FIXED spreads the tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        // With full width off, the indicator spans only the tab's content rather than the whole
        // tab.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first color is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_666666),ContextCompat.getColor(context,R.color.color_f92c1b));

        viewPager = new ViewPager(context);
        // A ViewPager needs a view id when it is driven by a fragment-based pager adapter.
        viewPager.setId(R.id.vp_study_class);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        // A null ripple color removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        // Turns off the edge glow shown when swiping past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        contentLayout.addView(tabLayout);
        contentLayout.addView(viewPager);
        // RelativeLayout resolves rules by id, so adding the column before videoLayout affects
        // only drawing order, not position.
        addView(contentLayout);
        addView(videoLayout);



    }

    /**
     * Fills the answer row inside bottomLayout, so it must run after init has created
     * bottomLayout. The SuppressLint covers the context.getDrawable call below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initBottomView(){
        answerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35));
        params.setMargins(0,TrackingCodes.dpInPixels.get(9),0,TrackingCodes.dpInPixels.get(10));
        answerLayout.setLayoutParams(params);
        answerLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        answerLayout.setVisibility(VISIBLE);
        bottomLayout.addView(answerLayout);

        giftImage = new ImageView(context);
        giftImage.setId(R.id.live_gift);
        LinearLayout.LayoutParams gparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves 16 dp between the gift icon and the entry box.
        gparams.rightMargin = ScreenUtils2.dp2px(context,16);
        giftImage.setLayoutParams(gparams);
        giftImage.setImageResource(R.mipmap.live_gift_icon);
        answerLayout.addView(giftImage);

        inputLayout = new LinearLayout(context);
        inputLayout.setId(R.id.ll_study_class_answer_input);
        // Zero width with weight 1 lets the entry box take all the width left after the gift icon
        // and the spacer.
        gparams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        gparams.weight = 1;
        inputLayout.setLayoutParams(gparams);
        inputLayout.setBackgroundResource(R.drawable.shape_round_bg_50);
        inputLayout.setGravity(Gravity.CENTER);
        answerLayout.addView(inputLayout);

        inputText = new TextView(context);
        inputText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        inputText.setText(context.getString(R.string.study_answer_want_to_say));
        inputText.setTextSize(14);
        // A relative start drawable puts the icon before the text and mirrors it in right-to-left
        // layouts.
        inputText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input,0,0,0);
        inputText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        inputLayout.addView(inputText);

        View view = new View(context);
        // Fixed 20-unit-wide spacer, one raw pixel tall, between the entry box and the notice row.
        view.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20),1));
        answerLayout.addView(view);

        //禁言
        forbiddenLayout=new LinearLayout(context);
         // Same weight as inputLayout. Only one of the two is visible at a time, and GONE children
         // take no space, so the visible one gets all the free width.
         gparams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(36));
        gparams.weight=1;
        forbiddenLayout.setLayoutParams(gparams);
        forbiddenLayout.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        forbiddenLayout.setGravity(Gravity.CENTER);
        forbiddenLayout.setOrientation(LinearLayout.VERTICAL);
        // Hidden at first; forbiddenWords shows it.
        forbiddenLayout.setVisibility(GONE);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textviewparames = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textviewparames);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setText(R.string.live_forbidden_words);
        textView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_forbidden_words),null,null,null);
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        forbiddenLayout.addView(textView);
        answerLayout.addView(forbiddenLayout);


    }

    /**
     * Builds one countdown cell: a 28-unit square with centered white 22 sp text showing title.
     */
    private View initText(String title){
        TextView view = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(28));
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.shape_round_live_2a2c3d_3);
        view.setTextSize(22);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setText("0");
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        return view;
    }

    /**
     * Builds one unit label that sits between countdown cells: white 16 sp text with 6-unit side
     * margins and no text set, which callers fill in.
     */
    private View initTexts(){
        TextView view = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        params.rightMargin = TrackingCodes.dpInPixels.get(6);
        view.setLayoutParams(params);
        view.setTextSize(16);
        view.setTextColor(getResources().getColor(R.color.white));
        return view;
    }

    //初始化视频view
    private void initVideoView(){
        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        videoLayout.addView(videoView);
        // The params target a RelativeLayout parent, anchoring the card to the bottom-right corner
        // with a bottom margin of 40 and a right margin of 17.
        cardView = new CardView(context);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(46),TrackingCodes.dpInPixels.get(55));
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.bottomMargin = TrackingCodes.dpInPixels.get(40);
        params.rightMargin = TrackingCodes.dpInPixels.get(17);
        cardView.setLayoutParams(params);
        headImage = new ImageView(context);
        headImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headImage.setImageResource(R.mipmap.people);
        vocieImage = new ImageView(context);
        FrameLayout.LayoutParams fparams = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14));
        // CardView lays out children like a FrameLayout, so this gravity puts the small icon over
        // the bottom-right of the head image. Adding it after headImage draws it on top.
        fparams.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        vocieImage.setLayoutParams(fparams);
        vocieImage.setImageResource(R.mipmap.live_lianmai_vocie);
        cardView.addView(headImage);
        cardView.addView(vocieImage);
    }


    /**
     * Only this code constructor exists; inflating the view from XML would need a constructor that
     * takes an AttributeSet.
     */
    public LivePlayBackView(Context context) {
        super(context);
        // Must be assigned before init, since every builder reads the field.
        this.context = context;
        init();
    }

    /**
     * Swaps the entry box for the notice row and leaves the gift icon's visibility unchanged.
     */
    public void forbiddenWords(){
        inputLayout.setVisibility(GONE);
        forbiddenLayout.setVisibility(VISIBLE);
    }

    /**
     * Reverses forbiddenWords and also hides the gift icon, which nothing in this class shows
     * again.
     */
    public void noForbiddenWords(){
        giftImage.setVisibility(GONE);
        inputLayout.setVisibility(VISIBLE);
        forbiddenLayout.setVisibility(GONE);
    }

    /**
     * Splits a count of seconds into day, hour, minute and second, joined by commas in the form
     * initLiveRemind splits back into four cells. Example: 90061 gives minute 1501 and second 1,
     * then hour 25 and minute 1, then day 1 and hour 1, so the result is "1,1,1,1". Fields are not
     * zero-padded. A null argument throws NullPointerException, and a negative value fails every
     * >= check, so -5 returns "0,0,0,-5".
     */
    public String formatLongToTimeStr(Long l) {
        int day = 0;
        int hour;
        int minute ;
        // intValue narrows the long to int, so values past Integer.MAX_VALUE wrap before any
        // division.
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        } else {
            minute =0 ;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        } else {
            hour = 0;
        }
        // Days have no cap, so 31 days of seconds comes out as "31,0,0,0".
        if (hour >= 24){
            day = hour/24;
            hour = hour%24;
        }else {
            day=0;
        }
        return day+","+hour + "," + minute + "," + second;
    }

    /**
     * Adds a full-size layer over videoLayout whose center gravity places a 48-unit bar in its
     * vertical middle. The bar holds a back icon at the left, a share icon at the right edge and a
     * screen icon just left of share. Each call adds a new layer without removing earlier ones and
     * replaces abnormalLayout.
     */
    public void initAbnormal(){
        abnormalLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        abnormalLayout.setLayoutParams(params);
        abnormalLayout.setOrientation(LinearLayout.VERTICAL);
        abnormalLayout.setGravity(Gravity.CENTER);

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params1= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        layout.setLayoutParams(params1);

        ImageView leftImage = new ImageView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        params2.leftMargin = TrackingCodes.dpInPixels.get(5);
        leftImage.setLayoutParams(params2);
        leftImage.setImageResource(R.drawable.superplayer_btn_back_play);
        leftImage.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);

        ImageView screenView = new ImageView(context);

        // These ids make the icons reachable through findViewById.
        screenView.setId(R.id.live_screen);
        params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The rule depends on shareView keeping R.id.live_share.
        params2.addRule(RelativeLayout.LEFT_OF,R.id.live_share);
        screenView.setLayoutParams(params2);
        screenView.setImageResource(R.drawable.study_class_video_screen);
        screenView.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);

        ImageView shareView = new ImageView(context);
        shareView.setId(R.id.live_share);
        params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params2.rightMargin = TrackingCodes.dpInPixels.get(5);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareView.setLayoutParams(params2);
        shareView.setImageResource(R.drawable.study_class_video_share);
        shareView.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);
        layout.addView(leftImage);
        layout.addView(shareView);
        layout.addView(screenView);
        abnormalLayout.addView(layout);
        // Added after the player, so the layer draws over it.
        videoLayout.addView(abnormalLayout);
    }

    /**
     * 添加预约提醒布局
     * @param isAlreadyRemind 是否已经预约
     */
    public ViewGroup initLiveRemind(boolean isAlreadyRemind,long difTime){
        // Builds a full-size countdown panel and returns it unattached, so the caller must add it
        // somewhere. difTime goes through formatLongToTimeStr and so is read as seconds: 3725
        // shows 0 days, 1 hour, 2 minutes and 5 seconds. Each call replaces remindLayout,
        // remindText and the four countdown fields.
        remindLayout = new LinearLayout(context);
        remindLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        remindLayout.setLayoutParams(params);
        remindLayout.setLayoutParams(params);
        remindLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.study_class_detail_video_buy));
        // Even with a null listener this marks the panel clickable, so taps are consumed instead
        // of reaching views behind it.
        remindLayout.setOnClickListener(null);
        remindLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setId(R.id.live_start_time);
        RelativeLayout.LayoutParams textviewparames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textviewparames);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(13);
        textView.setText(R.string.live_start_time);
        remindLayout.addView(textView);

        LinearLayout timeLayout = new LinearLayout(context);
        textviewparames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textviewparames.topMargin = TrackingCodes.dpInPixels.get(20);
        timeLayout.setLayoutParams(textviewparames);
        timeLayout.setGravity(Gravity.CENTER);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        //计算时间
        String time = formatLongToTimeStr(difTime);
        // Indexes 0 to 3 rely on the four comma-separated fields that formatLongToTimeStr returns.
        String[] split = time.split(",");
        dayText = (TextView) initText(split[0]);
        hourText = (TextView) initText(split[1]);
        minuteText = (TextView) initText(split[2]);
        secondText = (TextView) initText(split[3]);
        TextView dayTextS = (TextView) initTexts();
        dayTextS.setText(R.string.day);
        TextView hourTexts = (TextView) initTexts();
        hourTexts.setText(R.string.houry);
        TextView minTexts = (TextView) initTexts();
        minTexts.setText(R.string.minute);
        TextView secondTexts = (TextView) initTexts();
        secondTexts.setText(R.string.second);
        // Cells and unit labels alternate as value then unit, from day through second.
        timeLayout.addView(dayText);
        timeLayout.addView(dayTextS);
        timeLayout.addView(hourText);
        timeLayout.addView(hourTexts);
        timeLayout.addView(minuteText);
        timeLayout.addView(minTexts);
        timeLayout.addView(secondText);
        timeLayout.addView(secondTexts);
        remindLayout.addView(timeLayout);
        remindText = new TextView(context);
        remindText.setId(R.id.live_list_live_remind);
        LinearLayout.LayoutParams remindParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        remindParams.topMargin = TrackingCodes.dpInPixels.get(20);
        remindText.setLayoutParams(remindParams);
        // With a remind already set, the button turns grey and disabled, and a disabled view
        // receives no clicks. Otherwise it stays red and enabled.
        if (isAlreadyRemind){
            remindText.setEnabled(false);
            remindText.setBackgroundResource(R.drawable.shape_round_color_666666_3);
            remindText.setText(context.getString(R.string.live_aleardy_live_remind));
        }else {

            remindText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
            remindText.setText(context.getString(R.string.live_list_live_remind));
        }

        remindText.setTextColor(ContextCompat.getColor(context,R.color.white));
        remindText.setTextSize(13);
        remindText.setPadding(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(10));
        remindLayout.addView(remindText);
        return remindLayout;
    }

    /**
     * 直播异常  刷新页面
     * @param type 1：网络异常 ，其他：其他异常
     */
    public ViewGroup initRefresh(int type){
        // Builds a full-size error panel with a message line above a retry button and returns it
        // unattached. Each call replaces refreshLayout and refreshText, and the panel's clickable
        // background absorbs taps as in initLiveRemind.
        refreshLayout = new LinearLayout(context);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        refreshLayout.setLayoutParams(params);
        refreshLayout.setLayoutParams(params);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.study_class_detail_video_buy));
        refreshLayout.setOnClickListener(null);
        refreshLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(p);
        textView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(15));
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        // Only type 1 selects the network message and icon; 0, 2 or any other value gets the
        // general fault variant.
        if (type==1){
            textView.setText(context.getString(R.string.live_network_question));
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_network),null,null,null);    //绘制drawableLeft
        }else {
            textView.setText(context.getString(R.string.live_fault_question));
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_fault),null,null,null);    //绘制drawableLeft
        }
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        textView.setTextSize(13);
        refreshLayout.addView(textView);

        refreshText = new TextView(context);
        // The caller can find the retry button by this id to attach its click handler.
        refreshText.setId(R.id.live_click_refresh);
        p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refreshText.setLayoutParams(p);
        refreshText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
        refreshText.setText(context.getString(R.string.live_click_refresh));
        refreshText.setTextColor(ContextCompat.getColor(context,R.color.white));
        refreshText.setTextSize(13);
        refreshText.setPadding(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(10));
        refreshLayout.addView(refreshText);
        return refreshLayout;
    }

    /**
     * Builds a full-size purchase panel: a tip line above a red buy button exposed as
     * videoBuyText, on the same tinted, tap-absorbing background as the other panels. It returns
     * the panel unattached, and each call replaces videoBuyLayout and videoBuyText.
     */
    public View initVideoBuy() {
        videoBuyLayout = new LinearLayout(context);
        videoBuyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        videoBuyLayout.setLayoutParams(params);
        videoBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        videoBuyLayout.setOnClickListener(null);
        videoBuyLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(p);
        textView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(15));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.study_class_introduce_buy_tip));
        textView.setTextSize(13);
        videoBuyLayout.addView(textView);

        videoBuyText = new TextView(context);
        videoBuyText.setId(R.id.tv_study_class_video_buy);
        p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        videoBuyText.setLayoutParams(p);
        videoBuyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
        videoBuyText.setText(context.getString(R.string.buy_the_course));
        videoBuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        videoBuyText.setTextSize(13);
        videoBuyText.setPadding(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(10));
        videoBuyLayout.addView(videoBuyText);
        return videoBuyLayout;

    }

}
