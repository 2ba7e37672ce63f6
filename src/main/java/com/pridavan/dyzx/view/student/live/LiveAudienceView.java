/*
 * Builds a live-class audience screen entirely in code as one RelativeLayout: a black video area
 * at the top, a course row with tabs and a pager in the middle, a bottom bar for chat input,
 * buying and link-mic status, and a floating image near the bottom-end corner. The constructor
 * runs init, which creates videoLayout first and then calls helpers that stack the cover, player,
 * chat scroller, purchase, anchor-away, network, whiteboard, anchor-info and close/report layers
 * into it, so every helper depends on videoLayout already existing. Most widgets are public fields
 * so an outside controller can attach listeners, fill text and switch visibility, and most
 * overlays start GONE. forbiddenWords and noForbiddenWords swap the chat input for a muted notice,
 * while initLiveRemind and initRefresh build countdown or retry panels on demand, keep their parts
 * in fields and return the panel.
 */
package com.pridavan.dyzx.view.student.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MoveImageView;
import com.pridavan.dyzx.view.student.Cast2TvIngView;

import www.yishanxiang.R;

/**
 * Only a Context constructor is declared, so this view cannot be inflated from a layout file; it
 * is created with new and then driven through its public fields. Inside a RelativeLayout, children
 * added later draw above earlier ones, which is why the order of the addView and bringToFront
 * calls below matters.
 */
public class LiveAudienceView extends RelativeLayout {

    /**
     * Back and share icons come in two sets: the buy ones belong to the purchase overlay made in
     * initVideoBuy, the title ones to the bar made in initLiveRemind, so the title ones stay null
     * until that method runs.
     */
    public ImageView titlebackImage,buyBackImage,titleshareImage,buyShareImage;
    /**
     * Price row with the buy button, placed in the bottom bar by initBottomView; it starts GONE.
     */
    public LinearLayout buyLayout;
    /**
     * titleText sits in the course row above the tabs; buyText, priceText and discountText sit in
     * buyLayout, where priceText starts empty and discountText starts hidden.
     */
    public TextView titleText,buyText,priceText,discountText;
    /**
     * titleLayout and remindLayout are created only by initLiveRemind and refreshLayout only by
     * initRefresh, so they are null before those calls and replaced by new views on every later
     * call.
     */
    public LinearLayout titleLayout,remindLayout,refreshLayout,abnormalLayout;
    /**
     * All set by initLiveRemind: timeText is the heading, dayText through secondText hold the
     * zero-padded countdown numbers and remindText is the reminder button.
     */
    public TextView  timeText, remindText,refreshText,dayText,hourText,minuteText,secondText;

    /**
     * Kept from the constructor and used to create every child view and resolve colors, strings
     * and drawables.
     */
    private Context                     context;

    /**
     * videoLayout is the top media area, sized in init to the screen width with a 212:377 height
     * ratio; nearly every overlay in this class is stacked inside it.
     */
    public  RelativeLayout              videoLayout, liveLayout;
    /**
     * Player built in initVideoView, switched to live mode and filling videoLayout above the cover
     * image.
     */
    public  SuperPlayerView             videoView;
    /**
     * A separate TextureView that initVideoView gives match-parent params; no parent is given to
     * it in this class, so it shows only if a caller attaches it.
     */
    public  TextureView                 textureView;
    /**
     * bottomLayout is the bar pinned to the parent bottom; messagesLayout is the vertical column
     * inside the scrolling messagesContainer.
     */
    public  LinearLayout                bottomLayout, messagesLayout ;

    /**
     * Report icon placed under closeBtn at the top right of the video area; hidden at first.
     */
    public  ImageView                   reportBtn;
    /**
     * Close icon at the top right of the video area; it carries the id that the report icon's
     * BELOW rule refers to.
     */
    public  ImageView                   closeBtn;

    /**
     * Transparent 280 by 230 scroller at the bottom-left of the video area; it starts GONE and
     * init raises it above the overlays added before it.
     */
    public  ScrollView                  messagesContainer;

    /**
     * Floating 80 by 80 image added last to this root view, so it draws above every child added in
     * the constructor; it starts GONE.
     */
    public  MoveImageView               moveImageView;

    /**
     * Full-size cover image and the first child of videoLayout, so the player and every later
     * overlay draw over it.
     */
    public  ImageView                   liveCoverIv;

    /** 音频image */
    public  ImageView                 headImage,vocieImage;

    /** 连麦layout */
    public  LinearLayout                 lianmaiLayout,anchorLeaveLay;

    /** 连麦字 */
    public  TextView                 lianmaiTv;

    /**
     * Full-size purchase overlay inside the video area, built by initVideoBuy and hidden at first.
     */
    public  LinearLayout                videoBuyLayout;
    /**
     * courseLayout is the row above the tabs; answerLayout is the chat row of the bottom bar and
     * starts VISIBLE while lianmaiLayout and buyLayout start GONE; inputLayout is the input pill
     * inside it; TvBuyLayout is the full-size cast-device panel with a retry button.
     */
    public  LinearLayout                 courseLayout, answerLayout, inputLayout, TvBuyLayout;
    /**
     * Muted-chat notice that takes the input pill's place in the chat row; forbiddenWords and
     * noForbiddenWords switch it.
     */
    public  LinearLayout                  forbiddenLayout;
    /**
     * detailText is the course-detail button in the course row; videoText and videoBuyText live in
     * the purchase overlay; the three network views live in the layer built by netWorkLay.
     */
    public  TextView                      detailText,videoText, videoBuyText,  noWifiHintTv, noNetworkHintTv, noNetworkBtnTv;

    /**
     * Retry button inside TvBuyLayout, under the no-device hint.
     */
    public  TextView                     TvBuyText;
    /**
     * The anchorLeave views make up the anchor-away overlay built by anchorLeaveLlay, with
     * anchorLeaveUploadTv styled as a red rounded button.
     */
    public TextView anchorLeaveMsgTv;
    public TextView anchorLeaveTv;
    public TextView anchorLeaveUploadTv;

    /**
     * Both network panels are full-size, hidden overlays in the network layer; they draw in the
     * order added, weak-network above no-network.
     */
    public LinearLayout weakNetworkLlay;
    public LinearLayout noNetworkLlay;
    public TextView weakNetworkMsgTv;
    /**
     * No image is set on this view here, so its 45 by 20 slot shows nothing until one is given.
     */
    public ImageView weakNetworkLoadAniIv;

    /**
     * tabLayout and viewPager fill the middle area between the video area and the bottom bar; no
     * adapter or tab linking is done in this class.
     */
    public TabLayout                    tabLayout;
    public ViewPager                    viewPager;

    /**
     * Rounded card holding headImage with the small vocieImage badge at its bottom-right; it is
     * built in initMessagesContainer.
     */
    public CardView                     cardView;

    /**
     * Empty full-size layer in the video area, added after the network layer so anything placed in
     * it draws above the network panels.
     */
    public RelativeLayout               mWhiteBoardView;


    /**
     * Plain TextView showing the hint inside the input pill, not an editable field.
     */
    public TextView     inputText;

    /**
     * Gift and cart icons at the right end of the chat row, each given a fixed id;
     * noForbiddenWords hides giftImage.
     */
    public ImageView imSwitchBtn,shoppingCartImage,giftImage;

    /**
     * Casting view added to videoLayout only after every helper has run, so when shown it covers
     * the chat scroller, anchor info and close button; it starts GONE.
     */
    public Cast2TvIngView               cast2TvIngView;

    /**
     * Back arrow added as the last child of videoLayout, so it stays above every other video
     * overlay; it starts GONE.
     */
    public ImageView                    backImage;

    /**
     * Avatar and name at the top-left of the video area, both hidden at first and raised above the
     * chat scroller in init.
     */
    public CircleImageView              anchorAvatar;
    public TextView                     anchorName;

    /**
     * Row with a spinning loading image and a searching label, placed inside TvBuyLayout; it
     * starts GONE.
     */
    public LinearLayout searchDeviceLl;

    /**
     * init reads the context field, so it has to be assigned before init runs.
     */
    public LiveAudienceView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    /**
     * Adds the anchor-away overlay to videoLayout, so it relies on videoLayout already existing;
     * it is called from initMessagesContainer. The overlay is a full-size, centered,
     * semi-transparent column that starts GONE and stacks a title, a message and a button-styled
     * text from top to bottom.
     */
    private void anchorLeaveLlay() {
        //主播离开
        anchorLeaveLay = new LinearLayout(context);
        // Full-size and added after the purchase overlay, so when shown it covers the player, the
        // cover and the purchase panel.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        anchorLeaveLay.setLayoutParams(layoutParams);
        anchorLeaveLay.setOrientation(LinearLayout.VERTICAL);
        anchorLeaveLay.setBackgroundResource(R.drawable.shape_round_color_80000000);
        anchorLeaveLay.setGravity(Gravity.CENTER);
        anchorLeaveLay.setVisibility(View.GONE);
        videoLayout.addView(anchorLeaveLay);

        anchorLeaveTv = new TextView(context);
        LinearLayout.LayoutParams leaveParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        anchorLeaveTv.setLayoutParams(leaveParams);
        anchorLeaveTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        anchorLeaveTv.setText(context.getString(R.string.study_class_introduce_anchor_leave));
        anchorLeaveTv.setTextSize(16);
        anchorLeaveLay.addView(anchorLeaveTv);

        anchorLeaveMsgTv = new TextView(context);
        LinearLayout.LayoutParams leaveMsgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        anchorLeaveMsgTv.setLayoutParams(leaveMsgParams);
        // Top padding separates the message from the title above it.
        anchorLeaveMsgTv.setPadding(0, (int) TrackingCodes.dpValues.get(3),0,0);
        anchorLeaveMsgTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        anchorLeaveMsgTv.setText(context.getString(R.string.study_class_introduce_anchor_leave_msg));
        anchorLeaveMsgTv.setTextSize(13);
        anchorLeaveLay.addView(anchorLeaveMsgTv);

        anchorLeaveUploadTv = new TextView(context);
        // A fixed 72 by 28 box with centered text, so the button does not grow with its label.
        LinearLayout.LayoutParams uploadParams = new LinearLayout.LayoutParams((int) TrackingCodes.dpValues.get(72),(int) TrackingCodes.dpValues.get(28));
        uploadParams.topMargin = (int) TrackingCodes.dpValues.get(16);
        anchorLeaveUploadTv.setLayoutParams(uploadParams);
        anchorLeaveUploadTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        anchorLeaveUploadTv.setText(context.getString(R.string.study_class_introduce_anchor_upload));
        anchorLeaveUploadTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        anchorLeaveUploadTv.setGravity(Gravity.CENTER);
        anchorLeaveUploadTv.setTextSize(12);
        anchorLeaveLay.addView(anchorLeaveUploadTv);
    }


    /**
     * Adds the floating image straight to this root view, anchored to the bottom and end of the
     * parent with right and bottom margins of 15 and 135. It is called last in init, so it draws
     * above the video area, the tabs and the bottom bar.
     */
    private void floatingWindowView() {

        moveImageView = new MoveImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) TrackingCodes.dpValues.get(80),(int) TrackingCodes.dpValues.get(80));
        //对齐父布局底部
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        //对齐父布局末端
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.setMargins(0,0,(int)TrackingCodes.dpValues.get(15),(int)TrackingCodes.dpValues.get(135));
        moveImageView.setLayoutParams(layoutParams);
        moveImageView.setImageResource(R.mipmap.megagame_entrance_icon);
        moveImageView.setVisibility(GONE);
        addView(moveImageView);
    }

    /**
     * Builds the whole screen. Order matters: videoLayout must exist before the init helpers that
     * add into it, bottomLayout must exist before initBottomView, and videoLayout is added to this
     * view after bottomLayout and stateLayout, so it draws above them.
     */
    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // The video height keeps a 212:377 ratio to the screen width in integer math: a 1080 px
        // wide screen gives 1080 * 212 / 377 = 607 after truncation. Multiplying first keeps
        // precision, since dividing first would give 1080 / 377 = 2 and then 424.
        int width = ScreenUtils2.getScreenWidth(context);
        int height = width * 212 / 377;

        /**
         * 加入视频布局
         */
        videoLayout = new RelativeLayout(context);
        videoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // stateLayout's BELOW rule points at this id, so changing it, or moving videoLayout out of
        // this RelativeLayout, breaks the placement of the tabs.
        videoLayout.setId(R.id.ll_study_class_video);
        videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // Created here but added to videoLayout only near the end of init, after all overlays, so
        // it sits above them.
        cast2TvIngView = new Cast2TvIngView(context);
        cast2TvIngView.setVisibility(View.GONE);


        /**
         * 加入查找设备
         */
        TvBuyLayout = new LinearLayout(context);
        TvBuyLayout.setOrientation(LinearLayout.VERTICAL);
        TvBuyLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        TvBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        // A null click listener still marks the panel clickable, so taps on it are consumed
        // instead of reaching the player underneath.
        TvBuyLayout.setOnClickListener(null);
        TvBuyLayout.setGravity(Gravity.CENTER);

        TextView noSearchHintTv = new TextView(context);
        LinearLayout.LayoutParams hintTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom padding spaces the hint from the retry button; the side margins keep the centered
        // text off the edges of the video area.
        noSearchHintTv.setPadding(0,0,0, (int) TrackingCodes.dpValues.get(18));
        noSearchHintTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        noSearchHintTv.setText("暂无可投屏设备，请确认您的电视和移动设备链接到同一WIFI下");
        noSearchHintTv.setTextSize(13);
        hintTvParams.setMargins((int) TrackingCodes.dpValues.get(30),0,(int) TrackingCodes.dpValues.get(30),0);
        noSearchHintTv.setGravity(Gravity.CENTER_HORIZONTAL);
        noSearchHintTv.setLayoutParams(hintTvParams);
        TvBuyLayout.addView(noSearchHintTv);

        TvBuyText = new TextView(context);
        TvBuyText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TvBuyText.setBackgroundResource(R.drawable.shape_round_color_666666_3);
        TvBuyText.setText("点击重试");
        TvBuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        TvBuyText.setTextSize(13);
        TvBuyText.setPadding((int) TrackingCodes.dpValues.get(40), (int) TrackingCodes.dpValues.get(10),
                (int) TrackingCodes.dpValues.get(40), (int) TrackingCodes.dpValues.get(10));
        TvBuyLayout.addView(TvBuyText);

        TvBuyLayout.setVisibility(View.GONE);

        searchDeviceLl = new LinearLayout(context);
        searchDeviceLl.setVisibility(View.GONE);
        searchDeviceLl.setOrientation(LinearLayout.HORIZONTAL);
        searchDeviceLl.setPadding(0, (int) TrackingCodes.dpValues.get(5), 0, (int) TrackingCodes.dpValues.get(10));
        // The searching row becomes the third child, below the hint and the retry button.
        TvBuyLayout.addView(searchDeviceLl, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        ImageView waitImage = new ImageView(context);
        waitImage.setImageResource(R.drawable.loading_ios_anim);
        searchDeviceLl.addView(waitImage, LayoutParamsUtils.linearLayoutParamsGravity(20, 20, Gravity.CENTER_VERTICAL));
        // The cast expects loading_ios_anim to resolve to an AnimationDrawable; any other drawable
        // type would throw a ClassCastException here. The animation starts once now, while its row
        // is hidden, so it is already running when the row is shown.
        AnimationDrawable animationDrawable = ((AnimationDrawable) waitImage.getDrawable());
        animationDrawable.start();

        TextView searchText = new TextView(context);
        searchText.setTextSize(13);
        searchText.setText("正在搜索设备...");
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchDeviceLl.addView(searchText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));


        /**
         * 加入返回按钮
         */
        backImage = new ImageView(context);
        // Fixed height of 47 plus side padding gives a tap area larger than the arrow icon.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) TrackingCodes.dpValues.get(47)));
        backImage.setPadding((int) TrackingCodes.dpValues.get(15), 0,
                (int) TrackingCodes.dpValues.get(10), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        backImage.setVisibility(View.GONE);

        /**
         * 加入封面层
         */
        initCoverImg();

        /**
         * 加入视频层
         */
        initVideoView();

        /**
         * 加入评论层
         */
        initMessagesContainer();

        /**
         * 加入主播信息层
         */
        initAnchorInfoLayout();

        /**
         * 加入关闭按钮向
         */
        initCloseButton();

        // 调整层次关系
        if (messagesContainer != null) {
            // bringToFront moves a view to the end of its parent's child list. Doing it for the
            // chat scroller, then the avatar, the name and the close button leaves them drawn in
            // that order above the cover, player, report icon and other overlays, with closeBtn
            // topmost of the four. The cast view, device panel and back arrow added to videoLayout
            // later in init still draw above all four.
            messagesContainer.bringToFront(); // 确保在顶部
        }

        if (anchorAvatar != null) {
            anchorAvatar.bringToFront(); // 确保在顶部
        }

        if (anchorName != null) {
            anchorName.bringToFront(); // 确保在顶部
        }

        if (closeBtn != null) {
            closeBtn.bringToFront(); // 确保关闭按钮在最上层
        }

        //底部layout
        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.rl_study_class_bottom);
        // Fixed height of 54.5, pinned to the parent bottom; stateLayout's ABOVE rule refers to
        // this bar's id rl_study_class_bottom.
        bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f)));
        ((RelativeLayout.LayoutParams) bottomLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(bottomLayout);


        View line = new View(context);
        line.setId(R.id.view_study_class_line);
        // Half-unit divider as the first child, so it sits above whichever rows of the bar are
        // visible.
        line.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f)));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        bottomLayout.addView(line);
        // The whole bar starts GONE even though its chat row is VISIBLE, so none of its rows
        // appear until the bar itself is shown.
        bottomLayout.setVisibility(View.GONE);

        // Must run after bottomLayout is created, since it adds its rows to it.
        initBottomView();

        //下方菜单布局
        LinearLayout stateLayout = new LinearLayout(context);
        // stateLayout fills the space between the video area and the bottom bar by referring to
        // their ids; both must stay siblings of it in this RelativeLayout for the rules to
        // resolve.
        RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stateParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video);
        stateParams.addRule(RelativeLayout.ABOVE, R.id.rl_study_class_bottom);
        stateLayout.setLayoutParams(stateParams);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(LinearLayout.HORIZONTAL);
        courseLayout.setPadding((int) TrackingCodes.dpValues.get(16), (int) TrackingCodes.dpValues.get(10),
                (int) TrackingCodes.dpValues.get(16), (int) TrackingCodes.dpValues.get(10));

        // RelativeLayout params on a child of a LinearLayout are converted by LinearLayout to its
        // own params when the child is added, keeping width, height and margins.
        courseLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        courseLayout.setBackgroundResource(R.color.color_fcf3ec);
        courseLayout.setGravity(Gravity.CENTER_VERTICAL);
        stateLayout.addView(courseLayout);
        courseLayout.setVisibility(View.GONE);


        titleText = new TextView(context);
        // Zero width with weight 1 gives the title all the space the detail button leaves; with
        // one line and an end ellipsis, a long title is cut short instead of pushing the button
        // out of the row.
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(0,RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(0,0,(int)TrackingCodes.dpValues.get(20),0);
        titleTextParams.weight = 1f;
        titleText.setLayoutParams(titleTextParams);
        titleText.setTextSize(14);
        titleText.setMaxLines(1);
        titleText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_live_detail_play, 0, 0, 0);
        titleText.setCompoundDrawablePadding((int) TrackingCodes.dpValues.get(4));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        courseLayout.addView(titleText);

        detailText = new TextView(context);
        detailText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        detailText.setText("课程详情");
        // Padding of 12 by 6 around the label sets the size of the red rounded button.
        detailText.setPadding((int) TrackingCodes.dpValues.get(12),(int) TrackingCodes.dpValues.get(6),(int) TrackingCodes.dpValues.get(12),(int) TrackingCodes.dpValues.get(6));
        detailText.setGravity(Gravity.CENTER_VERTICAL);
        detailText.setBackgroundResource(R.drawable.shape_eb4035_90_bg);
        detailText.setTextColor(ContextCompat.getColor(context, R.color.white));
        detailText.setTextSize(14);


        courseLayout.addView(detailText);

        tabLayout = new TabLayout(context);

        RelativeLayout.LayoutParams tabLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) TrackingCodes.dpValues.get(36));
        tabLp.setMargins((int) TrackingCodes.dpValues.get(20), 0, (int) TrackingCodes.dpValues.get(20), 0);
        tabLayout.setLayoutParams(tabLp);
        tabLayout.setId(R.id.tl_study_class);
        // Fixed mode spreads the tabs evenly across the width, and the indicator is drawn only as
        // wide as each tab's content rather than the whole tab.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);

        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_666666),
                ContextCompat.getColor(context,R.color.color_f92c1b));

        viewPager = new ViewPager(context);
        // Android saves and restores state only for views that have an id, so the pager keeps a
        // fixed one.
        viewPager.setId(R.id.vp_study_class);
        LinearLayout.LayoutParams vpLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(vpLp);

        // Tab taps show no ripple.
        tabLayout.setTabRippleColor(null);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        stateLayout.addView(tabLayout);
        stateLayout.addView(viewPager);
        // stateLayout is added before videoLayout, so the video area draws over it where they
        // meet.
        addView(stateLayout);

        // The cast view, device panel and back arrow are appended after every helper overlay, so
        // they end up above the layers raised just before.
        videoLayout.addView(cast2TvIngView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        videoLayout.addView(TvBuyLayout);
        videoLayout.addView(backImage);
        // RelativeLayout resolves its id rules after all children are added, so adding videoLayout
        // last does not affect the tab area's BELOW rule; it only sets drawing order.
        addView(videoLayout);

        //悬浮窗
        floatingWindowView();
    }

    /**
     * Adds the hidden avatar and name label to the top-left of videoLayout. The avatar's params
     * are replaced by the ones built just below, so the 40 by 40 size with 15 left and top margins
     * is what applies. The name's 60 left margin is about the avatar's 15 margin plus its 40 width
     * plus a 5 gap, all taken from ScreenUtils2.dp2px.
     */
    private void initAnchorInfoLayout() {
        anchorAvatar = new CircleImageView(context);
        anchorAvatar.setVisibility(GONE);
        anchorAvatar.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 40)));
        anchorAvatar.setImageResource(R.mipmap.people);
        anchorAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 设置布局参数，确保位置在 videoLayout 内
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 40));
        avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        avatarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        avatarParams.leftMargin = ScreenUtils2.dp2px(context, 15); // 调整图标与左侧的距离
        avatarParams.topMargin = ScreenUtils2.dp2px(context, 15); // 调整图标与顶部的距离
        anchorAvatar.setLayoutParams(avatarParams);

        videoLayout.addView(anchorAvatar); // 添加到 videoLayout 上

        anchorName = new TextView(context);
        anchorName.setVisibility(GONE);
        // Fixed sample text; it stays until setText is called on the public anchorName field.
        anchorName.setText("李华老师直播间");
        anchorName.setTextColor(Color.WHITE);
        anchorName.setTextSize(14);
        anchorName.setMaxLines(1);
        anchorName.setEllipsize(android.text.TextUtils.TruncateAt.END);

        RelativeLayout.LayoutParams anchorNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.ll_study_class_video);
        anchorNameParams.addRule(RelativeLayout.ALIGN_TOP, anchorAvatar.getId());
        anchorNameParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorAvatar.getId());
        anchorNameParams.leftMargin = ScreenUtils2.dp2px(context, 60); // 调整 TextView 与 ImageView 的间距
        anchorNameParams.topMargin = ScreenUtils2.dp2px(context,25);
        // A right margin of 80 leaves room for the close button, which takes 30 plus a 15 margin
        // at the top right, so the one-line name ellipsizes before reaching it.
        anchorNameParams.rightMargin = ScreenUtils2.dp2px(context, 80);
        anchorName.setLayoutParams(anchorNameParams);

        videoLayout.addView(anchorName); // 添加到 videoLayout 上
    }





    /**
     * Fills bottomLayout with three rows in this order: the link-mic status pill, the
     * price-and-buy row, and the chat row with input pill, muted notice, gift and cart icons. The
     * chat row is the only one of the three that starts visible. The lint suppression covers the
     * context.getDrawable call used for the muted icon.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initBottomView() {

        lianmaiLayout = new LinearLayout(context);
        // A 40-high pill with 20 side margins and an 8 top margin, hidden at first.
        LinearLayout.LayoutParams lmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TrackingCodes.dpValues.get(40));
        lmParams.leftMargin=(int) TrackingCodes.dpValues.get(20);
        lmParams.rightMargin=(int) TrackingCodes.dpValues.get(20);
        lmParams.topMargin=(int) TrackingCodes.dpValues.get(8);
        lianmaiLayout.setLayoutParams(lmParams);
        lianmaiLayout.setGravity(Gravity.CENTER);
        lianmaiLayout.setVisibility(View.GONE);
        lianmaiLayout.setOrientation(LinearLayout.HORIZONTAL);
        lianmaiLayout.setBackgroundResource(R.drawable.shape_round_color_f1f1f1_50);

        bottomLayout.addView(lianmaiLayout);

        lianmaiTv=new TextView(context);
        lianmaiTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        lianmaiTv.setText(R.string.wait_for_open_lianmai);
        lianmaiTv.setTextSize(14);
        lianmaiTv.setTextColor(getResources().getColor(R.color.color_999999));
        lianmaiTv.setCompoundDrawablePadding((int) TrackingCodes.dpValues.get(3));

        lianmaiLayout.addView(lianmaiTv);

        buyLayout = new LinearLayout(context);
        buyLayout.setOrientation(LinearLayout.HORIZONTAL);
        buyLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) TrackingCodes.dpValues.get(56)));

        /**
         * 价格
         */
        LinearLayout priceLayout = new LinearLayout(context);
        // Width 0 with weight 1 lets the price area take whatever width is left after the fixed
        // 130-wide buy button and its 16 right margin.
        priceLayout.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1f));
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        buyLayout.addView(priceLayout);

        priceText = new TextView(context);
        LinearLayout.LayoutParams price1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        price1LayoutParams.leftMargin=(int) TrackingCodes.dpValues.get(20);
        priceText.setLayoutParams(price1LayoutParams);
        priceText.setTextSize(18);
        priceText.setText("");
        priceText.setGravity(Gravity.CENTER);
        priceText.setTextColor(getResources().getColor(R.color.color_eb4035));
        // Prices use the Bebas typeface supplied by FontUtils.
        priceText.setTypeface(FontUtils.getBebasTypeface(context));
        priceLayout.addView(priceText);

        discountText = new TextView(context);
        LinearLayout.LayoutParams discount1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Full row height with centered gravity lines the 14-size discount text up vertically with
        // the 18-size price beside it.
        discount1LayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        discountText.setLayoutParams(discount1LayoutParams);
        discountText.setTextSize(14);
        discountText.setText("/VIP免费");
        discountText.setGravity(Gravity.CENTER);
        discountText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        priceLayout.addView(discountText);
        discountText.setVisibility(View.GONE);

        /**
         * 购买课程
         */
        LinearLayout.LayoutParams buyLayoutParams = new LinearLayout.LayoutParams((int)TrackingCodes.dpValues.get(130), (int)TrackingCodes.dpValues.get(40));
        buyText = new TextView(context);
        // The buy button is 130 by 40, centered vertically in the 56-high row.
        buyLayoutParams.gravity=Gravity.CENTER;
        buyLayoutParams.rightMargin=(int) TrackingCodes.dpValues.get(16);
        buyText.setLayoutParams(buyLayoutParams);
        buyText.setTextSize(15);
        buyText.setGravity(Gravity.CENTER);
        buyText.setText("购买课程");
        buyText.setTextColor(getResources().getColor(R.color.white));
        buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);

        buyLayout.addView(buyText);
        buyLayout.setVisibility(View.GONE);
        bottomLayout.addView(buyLayout);
        /**
         * 答题键
         */
        answerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams answerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpValues.get(56));
        answerLayout.setLayoutParams(answerLayoutParams);
        answerLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.setVisibility(View.VISIBLE);
        bottomLayout.addView(answerLayout);

        inputLayout = new LinearLayout(context);
        inputLayout.setId(R.id.ll_study_class_answer_input);
        // Weight 1 makes the pill share the row with the icons: the gift and cart icons wrap their
        // content and the pill takes what is left. Margins of 19, 13, 12 and 12 inset it inside
        // the 56-high row.
        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        inputLayoutParams.weight=1;
        inputLayoutParams.leftMargin=(int) TrackingCodes.dpValues.get(19);
        inputLayoutParams.rightMargin=(int) TrackingCodes.dpValues.get(13);
        inputLayoutParams.topMargin=(int) TrackingCodes.dpValues.get(12);
        inputLayoutParams.bottomMargin=(int) TrackingCodes.dpValues.get(12);
        inputLayout.setLayoutParams(inputLayoutParams);
        inputLayout.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
        inputLayout.setPadding((int) TrackingCodes.dpValues.get(13),0,0,0);
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        answerLayout.addView(inputLayout);

        inputText = new TextView(context);
        inputText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        inputText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        inputText.setText(context.getString(R.string.write_something));
        inputText.setTextSize(12);
        // A start-side icon, so in right-to-left layouts it moves to the other end of the hint.
        inputText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input_new, 0, 0, 0);
        inputText.setCompoundDrawablePadding((int) TrackingCodes.dpValues.get(5));
        inputLayout.addView(inputText);

        giftImage = new ImageView(context);
        giftImage.setId(R.id.live_gift);
        LinearLayout.LayoutParams giftImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        giftImageParams.rightMargin = ScreenUtils2.dp2px(context,7);
        // Horizontal padding widens the icon's tap area without changing the drawn image.
        giftImage.setPadding(ScreenUtils2.dp2px(context,8),0,ScreenUtils2.dp2px(context,8),0);
        giftImageParams.gravity = Gravity.CENTER_VERTICAL;
        giftImage.setLayoutParams(giftImageParams);
        giftImage.setImageResource(R.mipmap.live_gift_icon);

        shoppingCartImage = new ImageView(context);
        shoppingCartImage.setId(R.id.live_shopping_cart);
        LinearLayout.LayoutParams shopImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shopImageParams.rightMargin = ScreenUtils2.dp2px(context,15);
        shopImageParams.gravity = Gravity.CENTER_VERTICAL;
        shoppingCartImage.setLayoutParams(shopImageParams);
        shoppingCartImage.setPadding(ScreenUtils2.dp2px(context,8),0,ScreenUtils2.dp2px(context,8),0);
        shoppingCartImage.setImageResource(R.mipmap.live_shopping_icon);



        forbiddenLayout = new LinearLayout(context);
        // Same weight-1 share of the row as inputLayout; the row starts with only the input
        // visible, and the two toggle methods keep exactly one of the pair visible, so the visible
        // one takes the width.
        LinearLayout.LayoutParams forbiddenParams = new LinearLayout.LayoutParams(0,(int) TrackingCodes.dpValues.get(36));
        forbiddenParams.weight = 1;
        forbiddenParams.leftMargin=(int) TrackingCodes.dpValues.get(19);
        forbiddenParams.rightMargin=(int) TrackingCodes.dpValues.get(19);
        forbiddenParams.topMargin=(int) TrackingCodes.dpValues.get(7);
        forbiddenLayout.setLayoutParams(forbiddenParams);
        forbiddenLayout.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
        forbiddenLayout.setGravity(Gravity.CENTER);
        forbiddenLayout.setOrientation(LinearLayout.VERTICAL);

        TextView forbiddenText = new TextView(context);
        forbiddenText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        forbiddenText.setTextSize(14);
        forbiddenText.setTextColor(getResources().getColor(R.color.color_999999));
        forbiddenText.setText(R.string.live_forbidden_words);
        forbiddenText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_forbidden_words),
                null,
                null,
                null);
        forbiddenText.setCompoundDrawablePadding((int) TrackingCodes.dpValues.get(6));

        forbiddenLayout.addView(forbiddenText);
        forbiddenLayout.setVisibility(View.GONE);
        // The chat row's child order is input pill, muted notice, gift, cart; the icons come last
        // so they stay at the right end while the weighted view before them stretches.
        answerLayout.addView(forbiddenLayout);

        answerLayout.addView(giftImage);
        answerLayout.addView(shoppingCartImage);
    }

    /**
     * Shows the muted notice in place of the input pill and leaves the gift and cart icons as they
     * are. Both views are created in initBottomView during construction, so this can be called any
     * time after the constructor.
     */
    public void forbiddenWords(){
        inputLayout.setVisibility(GONE);
        forbiddenLayout.setVisibility(VISIBLE);
    }
    /**
     * Restores the input pill and hides the notice. It also hides giftImage, and forbiddenWords
     * never shows it again, so after this call the gift icon stays hidden until a caller makes it
     * visible.
     */
    public void noForbiddenWords(){
        giftImage.setVisibility(GONE);
        inputLayout.setVisibility(VISIBLE);
        forbiddenLayout.setVisibility(GONE);
    }


    /**
     * 关闭按钮
     */
    private void initCloseButton() {
        // closeBtn gets its id here, before the report icon's BELOW rule reads it; without the id
        // that rule would have no anchor.
        closeBtn = new ImageView(context);
        closeBtn.setId(R.id.vp_close_btn);
        closeBtn.setVisibility(View.GONE);
        closeBtn.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 30), ScreenUtils2.dp2px(context, 30)));
        closeBtn.setImageResource(R.mipmap.live_commod_buy_top_close_icon);
        closeBtn.setPadding(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10),
                ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10));
        // The 30 by 30 box minus 10 padding per side leaves a 10 by 10 area, and CENTER scale
        // draws the icon unscaled in its middle, cropping any part larger than that area.
        closeBtn.setScaleType(ImageView.ScaleType.CENTER);

        // These params replace the size-only ones set above and add the top-right placement with
        // 15 margins.
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 30), ScreenUtils2.dp2px(context, 30));
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeBtnParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        closeBtnParams.topMargin = ScreenUtils2.dp2px(context, 15);
        closeBtn.setLayoutParams(closeBtnParams);

        videoLayout.addView(closeBtn);

        reportBtn = new ImageView(context);
        reportBtn.setVisibility(GONE);
        reportBtn.setImageResource(R.mipmap.live_report_icon);
        reportBtn.setPadding(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10),
                ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10));
        reportBtn.setScaleType(ImageView.ScaleType.CENTER);
        // The report icon wraps its image plus 10 padding per side and sits 16 below the close
        // button, with the same 15 right margin.
        RelativeLayout.LayoutParams reportLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        reportLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        reportLp.addRule(RelativeLayout.BELOW, closeBtn.getId());
        reportLp.rightMargin = ScreenUtils2.dp2px(context, 15);
        reportLp.topMargin = ScreenUtils2.dp2px(context, 16);
        reportBtn.setLayoutParams(reportLp);
        videoLayout.addView(reportBtn);

    }

    /**
     * 初始化封面
     */
    private void initCoverImg() {
        // Center-crop fills the whole video area and cuts off edges when the image ratio differs
        // from the area's.
        liveCoverIv = new ImageView(context);
        liveCoverIv.setId(R.id.iv_live_cover_img);
        liveCoverIv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        liveCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        liveCoverIv.setVisibility(View.GONE);

        videoLayout.addView(liveCoverIv);
    }

    /**
     * 初始化评论层
     */
    private void initMessagesContainer() {
        // Builds the chat scroller, then adds the purchase, anchor-away and network overlays and
        // the whiteboard layer to videoLayout in that order, so this sequence decides their
        // stacking; it also builds the link-mic card.
        messagesContainer = new ScrollView(context);
        messagesContainer.setVisibility(View.GONE);
        messagesContainer.setVerticalScrollBarEnabled(false);
        // Padding of 20 at top and bottom and 15 at the right keeps rows off the scroller's edges;
        // the left padding is 0 because the layout params give a 15 left margin instead.
        messagesContainer.setPadding(ScreenUtils2.dp2px(context, 0), ScreenUtils2.dp2px(context, 20),
                ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20));
        messagesContainer.setBackgroundColor(Color.TRANSPARENT);

        messagesLayout = new LinearLayout(context);
        messagesLayout.setOrientation(LinearLayout.VERTICAL);
        // ScrollView is a FrameLayout, hence FrameLayout params; the wrap-content height lets the
        // column grow past the 230-high window so it can scroll.
        messagesLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        messagesLayout.setBackgroundColor(Color.TRANSPARENT);
        messagesContainer.addView(messagesLayout);
        // 将messagesContainer放在videoLayout的底部
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 280),
                ScreenUtils2.dp2px(context, 230));
        layoutParams2.leftMargin = ScreenUtils2.dp2px(context, 15);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        videoLayout.addView(messagesContainer, layoutParams2);
        // The scroller is already the last child at this point; the later bringToFront in init is
        // what keeps it above the overlays added after it.
        messagesContainer.bringToFront(); // 确保在顶部
        videoLayout.bringChildToFront(messagesContainer);
        videoLayout.invalidate();
        // Posted so the scroll runs after the scroller has been laid out; fullScroll with
        // FOCUS_DOWN jumps to the bottom row. It runs once, at construction, not each time a row
        // is added.
        messagesContainer.post(new Runnable() {
            @Override
            public void run() {
                messagesContainer.fullScroll(View.FOCUS_DOWN);
            }
        });

        cardView = new CardView(context);
        // Corner radius of 8 on a 46 by 55 card set 40 up from the bottom and 17 in from the
        // right.
        cardView.setRadius((int) TrackingCodes.dpValues.get(8));

        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams((int) TrackingCodes.dpValues.get(46), (int) TrackingCodes.dpValues.get(55));
        cardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        cardParams.bottomMargin = (int) TrackingCodes.dpValues.get(40);
        cardParams.rightMargin = (int) TrackingCodes.dpValues.get(17);
        cardView.setLayoutParams(cardParams);

        headImage = new ImageView(context);
        headImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headImage.setImageResource(R.mipmap.people);

        vocieImage = new ImageView(context);
        FrameLayout.LayoutParams vocieParams = new FrameLayout.LayoutParams((int) TrackingCodes.dpValues.get(14),(int) TrackingCodes.dpValues.get(14));
        // CardView is a FrameLayout, so gravity in FrameLayout params pins the 14 by 14 badge to
        // the card's bottom-right over the head image.
        vocieParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        vocieImage.setLayoutParams(vocieParams);
        vocieImage.setImageResource(R.mipmap.live_lianmai_vocie);

        cardView.addView(headImage);
        cardView.addView(vocieImage);

        // Each of these three calls adds its layer on top of the previous one: purchase overlay,
        // then anchor-away overlay, then the network layer.
        initVideoBuy();

        anchorLeaveLlay();

        netWorkLay();

        // Added after the network layer, so content placed in it draws above the no-network and
        // weak-network panels.
        mWhiteBoardView = new RelativeLayout(context);
        mWhiteBoardView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        videoLayout.addView(mWhiteBoardView);
    }

    //初始化网络布局，所有把网络相关布局放这里.
    private void netWorkLay() {

        // Transparent full-size wrapper for the three network views; as a RelativeLayout it lets
        // the no-WiFi hint sit at the bottom-start while the two state panels fill the area.
        RelativeLayout netWorkLlay = new RelativeLayout(context);
        netWorkLlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        videoLayout.addView(netWorkLlay);

        noWifiHintTv = new TextView(context);
        RelativeLayout.LayoutParams noWifiHintTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        noWifiHintTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        noWifiHintTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        noWifiHintTvLayoutParams.leftMargin = (int) TrackingCodes.dpValues.get(16);
        noWifiHintTvLayoutParams.bottomMargin = (int) TrackingCodes.dpValues.get(16);

        noWifiHintTv.setLayoutParams(noWifiHintTvLayoutParams);
        // Padding of 8 by 5 inside the rounded translucent background.
        noWifiHintTv.setPadding((int)TrackingCodes.dpValues.get(8),
                (int)TrackingCodes.dpValues.get(5),
                (int)TrackingCodes.dpValues.get(8),
                (int)TrackingCodes.dpValues.get(5));

        noWifiHintTv.setText(R.string.no_wifi_hint_text);
        noWifiHintTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        noWifiHintTv.setBackgroundResource(R.drawable.shape_round_color_50000000_30);
        noWifiHintTv.setVisibility(View.GONE);

        netWorkLlay.addView(noWifiHintTv);

        noNetworkLlay = new LinearLayout(context);

        RelativeLayout.LayoutParams noNetworkLlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        noNetworkLlay.setBackgroundResource(R.drawable.shape_round_color_80000000);
        noNetworkLlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        noNetworkLlayParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        noNetworkLlay.setLayoutParams(noNetworkLlayParams);
        noNetworkLlay.setOrientation(LinearLayout.VERTICAL);
        noNetworkLlay.setVisibility(View.GONE);
        // Gravity.CENTER centers the message and retry button inside the full-size panel.
        noNetworkLlay.setGravity(Gravity.CENTER);

        netWorkLlay.addView(noNetworkLlay);

        noNetworkHintTv = new TextView(context);
        RelativeLayout.LayoutParams noNetworkHintTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        noNetworkHintTv.setLayoutParams(noNetworkHintTvLayoutParams);
        noNetworkHintTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        noNetworkHintTv.setTextSize(16);
        noNetworkHintTv.setText("当前无网络连接，请检查网络设置");

        noNetworkLlay.addView(noNetworkHintTv);

        noNetworkBtnTv = new TextView(context);
        // RelativeLayout params inside a LinearLayout are converted when the view is added, so the
        // 72 by 28 size and the 16 top margin carry over.
        RelativeLayout.LayoutParams noNetworkBtnTvLayoutParams = new RelativeLayout.LayoutParams((int) TrackingCodes.dpValues.get(72),(int) TrackingCodes.dpValues.get(28));
        noNetworkBtnTvLayoutParams.topMargin = (int) TrackingCodes.dpValues.get(16);
        noNetworkBtnTv.setLayoutParams(noNetworkBtnTvLayoutParams);
        noNetworkBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        noNetworkBtnTv.setTextSize(12);
        noNetworkBtnTv.setText(R.string.no_network_upload_btn_text);
        noNetworkBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        noNetworkBtnTv.setGravity(Gravity.CENTER);
        noNetworkLlay.addView(noNetworkBtnTv);

        weakNetworkLlay = new LinearLayout(context);
        RelativeLayout.LayoutParams weakNetworkLlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        weakNetworkLlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        weakNetworkLlayParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);

        weakNetworkLlay.setLayoutParams(weakNetworkLlayParams);
        weakNetworkLlay.setBackgroundResource(R.drawable.shape_round_color_80000000);
        weakNetworkLlay.setOrientation(LinearLayout.VERTICAL);
        weakNetworkLlay.setVisibility(View.GONE);
        // Centered column: the loading slot above, the weak-network message below it with a 3 top
        // margin.
        weakNetworkLlay.setGravity(Gravity.CENTER);

        netWorkLlay.addView(weakNetworkLlay);

        weakNetworkLoadAniIv = new ImageView(context);
        LinearLayout.LayoutParams weakNetworkLoadAniIvLayoutParams = new LinearLayout.LayoutParams((int) TrackingCodes.dpValues.get(45),(int) TrackingCodes.dpValues.get(20));
        weakNetworkLoadAniIv.setLayoutParams(weakNetworkLoadAniIvLayoutParams);
        weakNetworkLlay.addView(weakNetworkLoadAniIv);

        weakNetworkMsgTv = new TextView(context);
        RelativeLayout.LayoutParams weakNetworkMsgTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        weakNetworkMsgTvLayoutParams.topMargin = (int) TrackingCodes.dpValues.get(3);
        weakNetworkMsgTv.setLayoutParams(weakNetworkMsgTvLayoutParams);
        weakNetworkMsgTv.setTextSize(13);
        weakNetworkMsgTv.setText(R.string.weak_network_msg_text);
        weakNetworkMsgTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        weakNetworkLlay.addView(weakNetworkMsgTv);

    }


    /**
     * Makes one large bold countdown number. Null or empty text becomes "00" and a single
     * character gets a leading zero, so "5" shows as "05", while longer strings such as "123" are
     * shown unchanged.
     */
    private View initText(String text) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(28);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        if(TextUtils.isEmpty(text)){
            text = "00";
        }
        textView.setText(text.length() == 1?"0"+text:text);

        return textView;
    }
    /**
     * Makes a small unit label; bottom gravity and an 18 right margin set it beside the large
     * number before it, with space before the next number.
     */
    private View initTexts() {
        TextView textConent = new TextView(context);
        LinearLayout.LayoutParams textConentParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        textConentParams.rightMargin = (int) TrackingCodes.dpValues.get(18);
        textConent.setLayoutParams(textConentParams);
        textConent.setGravity(Gravity.BOTTOM);
        textConent.setTextSize(13);
        textConent.setTextColor(getResources().getColor(R.color.white));

        return textConent;
    }

    /**
     * 初始化视频可购买
     */
    private void initVideoBuy() {
        // Builds the hidden purchase overlay in videoLayout: a top bar with back and share icons,
        // then a centered tip and buy button. As with TvBuyLayout, the null click listener makes
        // the overlay swallow taps so the player below is not touched while it shows.
        videoBuyLayout = new LinearLayout(context);
        videoBuyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams videoBuyLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoBuyLayout.setLayoutParams(videoBuyLayoutParams);
        videoBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        videoBuyLayout.setOnClickListener(null);
        videoBuyLayout.setGravity(Gravity.CENTER);
        videoBuyLayout.setVisibility(View.GONE);

        videoLayout.addView(videoBuyLayout);

        LinearLayout videoBuyBarLayout = new LinearLayout(context);
        videoBuyBarLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        videoBuyBarLayout.setGravity(Gravity.CENTER_VERTICAL);
        videoBuyBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        videoBuyLayout.addView(videoBuyBarLayout);

        buyBackImage = new ImageView(context);
        buyBackImage.setId(R.id.live_back);
        buyBackImage.setImageResource(R.mipmap.title_btn_back_play);
        // Back icon with a 10 left margin, given through LayoutParamsUtils.
        videoBuyBarLayout.addView(buyBackImage,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,10f,0f,0f,0f));

        LinearLayout layout1 = new LinearLayout(context);
        // This column fills the rest of the bar and right-aligns its child, which pushes the share
        // icon to the far right with a 20 right margin.
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout1.setGravity(Gravity.RIGHT);
        layout1.setOrientation(LinearLayout.VERTICAL);
        videoBuyBarLayout.addView(layout1);

        buyShareImage = new ImageView(context);
        buyShareImage.setId(R.id.live_share);
        buyShareImage.setImageResource(R.mipmap.study_title_share);
        layout1.addView(buyShareImage,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0f,0f,20f,0f));

        // Match-parent height makes this column take the space under the bar and center the tip
        // and button in it.
        LinearLayout videoBuyContentLayout = new LinearLayout(context);
        videoBuyContentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                ,RelativeLayout.LayoutParams.MATCH_PARENT));
        videoBuyContentLayout.setOrientation(LinearLayout.VERTICAL);
        videoBuyContentLayout.setGravity(Gravity.CENTER);
        videoBuyLayout.addView(videoBuyContentLayout);


        videoText = new TextView(context);
        LinearLayout.LayoutParams videoTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoText.setLayoutParams(videoTextParams);
        videoText.setPadding(0,0,0, (int) TrackingCodes.dpValues.get(16));
        videoText.setTextColor(ContextCompat.getColor(context, R.color.white));
        videoText.setText(context.getString(R.string.study_class_introduce_buy_tip));
        videoText.setTextSize(14);
        videoBuyContentLayout.addView(videoText);

        videoBuyText = new TextView(context);
        videoBuyText.setId(R.id.tv_study_class_video_buy);
        videoBuyText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        videoBuyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        videoBuyText.setText(context.getString(R.string.buy_the_course));
        videoBuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        videoBuyText.setTextSize(12);
        // Padding of 12 by 6 around the label sets the buy button's size.
        videoBuyText.setPadding((int) TrackingCodes.dpValues.get(12), (int) TrackingCodes.dpValues.get(6),
                (int) TrackingCodes.dpValues.get(12), (int) TrackingCodes.dpValues.get(6));
        videoBuyContentLayout.addView(videoBuyText);
    }

    /**
     * 初始化视频
     */
    private void initVideoView() {
        // Adds the player as a full-size child of videoLayout above the cover, then calls setLive
        // and switches its visible surface: mTXCloudVideoView is hidden and the player's own
        // textureView is shown. These calls come after addView and use the player's public
        // members.
        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoLayout.addView(videoView);
        videoView.setLive();
        videoView.mTXCloudVideoView.setVisibility(View.GONE);
        videoView.textureView.setVisibility(View.VISIBLE);
        // This second TextureView gets match-parent params only; it is not added to any parent in
        // this class.
        textureView = new TextureView(context);
        textureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and joins them with commas,
     * with no zero padding. Each unit carries only when it reaches its limit: 90061 gives minute
     * 1501 and second 1, then hour 25 and minute 1, then day 1 and hour 1, so "1,1,1,1". Null
     * input throws when intValue is called, values above Integer.MAX_VALUE wrap when narrowed to
     * int, and negative input skips every branch and returns 0,0,0 followed by the negative
     * seconds.
     */
    public String formatLongToTimeStr(Long timeStampSec) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = timeStampSec.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }

        return day + "," + hour + "," + minute + "," + second;
    }


    /**
     * 初始化直播预约
     */
    public ViewGroup initLiveRemind(boolean isAppointment,long startTime){
        // Builds a countdown panel: the heading, day, hour, minute and second numbers from
        // formatLongToTimeStr(startTime), and a reminder button styled by isAppointment. startTime
        // is read as a number of seconds, not a clock time. The returned remindLayout is not
        // attached here, but the title bar with back and share icons is added straight to this
        // view, so each call adds another title bar.
        remindLayout = new LinearLayout(context);
        remindLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        remindLayout.setLayoutParams(layoutParams);
        remindLayout.setLayoutParams(layoutParams);
        remindLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        remindLayout.setOnClickListener(null);
        remindLayout.setGravity(Gravity.CENTER);


        titleLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams titleLayoutLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutLp);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // No placement rules are given, so the title bar sits at the top-left of this
        // RelativeLayout, drawn above the children added before it.
        addView(titleLayout);

        titlebackImage = new ImageView(context);
        titlebackImage.setImageResource(R.mipmap.title_btn_back_play);
        titleLayout.addView(titlebackImage,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,10f,0f,0f,0f));

        LinearLayout layout1 = new LinearLayout(context);
        layout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout1.setGravity(Gravity.RIGHT);
        layout1.setOrientation(LinearLayout.VERTICAL);
        titleLayout.addView(layout1);

        titleshareImage = new ImageView(context);
        titleshareImage.setImageResource(R.mipmap.study_title_share);
        // Inside the right-aligned column the share icon goes to the far right of the bar, with a
        // 20 right margin.
        layout1.addView(titleshareImage,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0f,0f,20f,0f));



        timeText = new TextView(context);
        timeText.setId(R.id.live_start_time);
        timeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        timeText.setTextColor(getResources().getColor(R.color.white));
        timeText.setTextSize(14);
        timeText.setText(R.string.live_start_time);
        remindLayout.addView(timeText);


        LinearLayout contentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.topMargin = (int) TrackingCodes.dpValues.get(6);
        contentLayout.setLayoutParams(contentLayoutParams);
        // Bottom gravity lines the small unit labels up with the bottoms of the large numbers.
        contentLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);


        // The comma format always yields four parts, since it joins four ints with three commas,
        // so indexes 0 to 3 are present.
        String[] split = formatLongToTimeStr(startTime).split(",");

        dayText = (TextView)initText(split[0]);
        hourText = (TextView)initText(split[1]);
        minuteText = (TextView)initText(split[2]);
        secondText = (TextView)initText(split[3]);

        // Unit labels come from string resources; each one follows its number in the row below.
        TextView dayMinute = (TextView) initTexts();
        dayMinute.setText(R.string.day);
        TextView hourMinute = (TextView) initTexts();
        hourMinute.setText(R.string.houry);
        TextView minuteMinute = (TextView) initTexts();
        minuteMinute.setText(R.string.minute);
        TextView secondMinute = (TextView) initTexts();
        secondMinute.setText(R.string.second);

        // Row order alternates number then unit: day, hour, minute, second.
        contentLayout.addView(dayText);
        contentLayout.addView(dayMinute);

        contentLayout.addView(hourText);
        contentLayout.addView(hourMinute);

        contentLayout.addView(minuteText);
        contentLayout.addView(minuteMinute);

        contentLayout.addView(secondText);
        contentLayout.addView(secondMinute);
        remindLayout.addView(contentLayout);

        remindText = new TextView(context);
        remindText.setId(R.id.live_list_live_remind);
        // The reminder button has a fixed 180 by 40 size with a 32 top margin below the countdown.
        LinearLayout.LayoutParams remindTextParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context,180),ScreenUtils2.dp2px(context,40));
        remindTextParams.topMargin = (int) TrackingCodes.dpValues.get(32);
        remindText.setLayoutParams(remindTextParams);

        // The appointed state uses a light pink pill with red text and the appointed string;
        // otherwise the button is a red pill with white text and the reminder string.
        if(isAppointment){
            remindText.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
            remindText.setText(context.getString(R.string.live_aleardy_live_remind));
            remindText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        }else {
            remindText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            remindText.setText(context.getString(R.string.live_list_live_remind));
            remindText.setTextColor(ContextCompat.getColor(context,R.color.white));
        }

        remindText.setTextSize(15);
        remindText.setGravity(Gravity.CENTER);
        remindLayout.addView(remindText);


        return remindLayout;

    }

    /**
     *type == 1 网络布局
     *其他 故障布局
     */
    public ViewGroup initRefresh(int type) {
        // Builds a retry panel with a question line and a refresh button. Any type other than 1,
        // such as 0 or a negative value, gets the fault wording and icon. refreshLayout and
        // refreshText are replaced by new views on each call, the panel is returned unattached,
        // and its null click listener makes it absorb taps.
        refreshLayout = new LinearLayout(context);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        refreshLayout.setOnClickListener(null);
        refreshLayout.setGravity(Gravity.CENTER);

        TextView questionTv = new TextView(context);
        questionTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        questionTv.setPadding(0, 0, 0, (int) TrackingCodes.dpValues.get(16));
        questionTv.setTextColor(ContextCompat.getColor(context, R.color.white));

        if(type == 1){
            questionTv.setText(context.getString(R.string.live_network_question));
            questionTv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_network), null, null, null);
        }else {
            questionTv.setText(context.getString(R.string.live_fault_question));
            questionTv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.live_fault), null, null, null);
        }


        // The 6 icon gap applies to whichever left drawable was chosen above.
        questionTv.setCompoundDrawablePadding(((int) TrackingCodes.dpValues.get(6)));
        questionTv.setTextSize(13);
        refreshLayout.addView(questionTv);

        refreshText = new TextView(context);
        refreshText.setId(R.id.live_click_refresh);
        refreshText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        refreshText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        refreshText.setText(context.getString(R.string.live_click_refresh));
        refreshText.setTextColor(ContextCompat.getColor(context, R.color.white));
        refreshText.setTextSize(12);
        // Padding of 12 by 6 around the label sets the refresh button's size.
        refreshText.setPadding((int) TrackingCodes.dpValues.get(12), (int) TrackingCodes.dpValues.get(6),
                (int) TrackingCodes.dpValues.get(12), (int) TrackingCodes.dpValues.get(6));
        refreshLayout.addView(refreshText);

        return refreshLayout;
    }

}
