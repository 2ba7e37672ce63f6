/*
 * Builds the whole expert consultation detail screen in code, with no XML, as a FrameLayout that
 * stacks four layers. From bottom to top they are a corner logo, a fixed header band, a
 * CoordinatorLayout, and a bottom button bar. Inside the coordinator, createTopView puts a summary
 * card into an AppBarLayout that scrolls away, and createListView adds a NestedScrollView below it
 * that holds the type label, a hidden video card, a web view and two item views. Most child views
 * are public fields so that the owning screen can fill in text, images, visibility and listeners
 * after construction.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

public class ExpertsConsultDetailView extends FrameLayout {

    /**
     * Kept so that the helper methods can build views and convert sizes after the constructor
     * returns. init() reads it, so it must be set before init() runs.
     */
    private Context context;

    public View titleBgView;
    public ImageView backImage;
    public TextView centerText;
    public TextView tvTopTitle;
    public TextView tvName;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;


    public ImageView ivShare;

    public RelativeLayout topRLView;

    public CircleImageView ivAvatar;
    public LinearLayout scrLayout;
    public AppBarLayout appBarLayout;
    public NestedScrollView nsvBtnView;
    public SimpleNotRollWebView webView;

    public TextView tvType;

    public CardView cardViewVideo;
    public SuperPlayerView videoView;

    public ExpertsConsultAnswerItemView answerItemView;
    public ExpertsConsultCourseItemView consultCourseItemView;

    public TextView btnLeft;
    public View viewSpace;
    public TextView btnRight;
    /**
     * Pixel count for one density unit, set at the start of init(). Sizes such as dp*44 multiply
     * this one value, so on a device where it is 3 the header's fixed part is 132 px.
     */
    private int dp;
    public TextView tvConsultType;
    public TextView tvConsultTime;


    /**
     * The constructor runs the whole build, so every public field below is non-null once it
     * returns, except any field the build never creates.
     */
    public ExpertsConsultDetailView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init(){
        // This must run first: every later dp-multiplied size in init(), createTopView and
        // createListView reads this field.
        dp= ScreenUtils2.dp2px(context,1);
        setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        // These are the params this view reports to its future parent. A parent may replace them
        // if it adds the view with its own params.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(rootParams);

        // Height of the header band: 44 units for the title row plus the status bar, because the
        // header draws under the status bar. With dp = 3 and a 72 px status bar this gives 132 +
        // 72 = 204 px. The coordinator's top margin and the list height both reuse this value, so
        // the three stay aligned.
        int topStatusHeight=dp*44+ScreenUtils2.getStatusBarHeight(context);

        //顶部图标
        ImageView topImage=new ImageView(context);
        // Added first, so it is drawn underneath every later child. As a FrameLayout child with no
        // gravity, it sits in the top-left corner at 120 units square.
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,120),ScreenUtils2.dp2px(context,120));
        topImage.setLayoutParams(logoParams);
        topImage.setImageResource(R.mipmap.member_detail_top_logo);
        addView(topImage);
        //头部view
        RelativeLayout statusRl = new RelativeLayout(context);
        // Fixed height, so the header keeps the same size no matter what its children contain.
        LayoutParams params= new LayoutParams(LayoutParams.MATCH_PARENT, topStatusHeight);
        statusRl.setLayoutParams(params);
        addView(statusRl);

        titleBgView = new View(context);
        titleBgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleBgView.setLayoutParams(p);
        // Starts fully transparent, so the red root background shows through the header. Because
        // the field is public, code holding this view can raise the alpha to fade in a white bar.
        titleBgView.setAlpha(0);
        statusRl.addView(titleBgView);




        //返回
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The top margin pushes the icon below the status bar. Combined with MATCH_PARENT height,
        // the icon fills only the 44-unit title row and stays centred in it.
        backParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        statusRl.addView(backImage);


        //标题
        centerText = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Uses the same status-bar offset as the back icon, so both share the title row. No text
        // or colour is set here; the owner supplies them.
        titleParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(titleParams);

        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        statusRl.addView(centerText);


        ivShare=new ImageView(context);
        ivShare.setImageResource(R.mipmap.fenxiang);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_END pins the share icon to the end edge, and the end margin keeps it off
        // the screen edge. These params are passed to addView, not set on the view.
        imageParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), TrackingCodes.dpInPixels.get(15), 0);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        statusRl.addView(ivShare,imageParams);

        CoordinatorLayout coordinatorLayout=new CoordinatorLayout(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The top margin equals the header height and the bottom margin of 60 units equals the
        // button bar's total height. Because of this, neither the header nor the bar covers the
        // scrolling content, even though all three share one FrameLayout.
        params.setMargins(0, topStatusHeight, 0, dp*60);
        coordinatorLayout.setLayoutParams(params);
        addView(coordinatorLayout);

        // The top area must be built before the list. CoordinatorLayout keeps children in the
        // order they are added, so the AppBarLayout comes before the scroll view it works with.
        createTopView(topStatusHeight,coordinatorLayout);
        createListView(topStatusHeight,coordinatorLayout);

        LinearLayout buttonView = new LinearLayout(context);
        buttonView.setOrientation(LinearLayout.HORIZONTAL);
        buttonView.setGravity(Gravity.CENTER_VERTICAL);
        buttonView.setBackgroundColor(getResources().getColor(R.color.white));
        // Buttons are 40 units tall and the bottom padding is 20, so the wrap-content bar is 60
        // units high. That matches the coordinator's bottom margin set above.
        buttonView.setPadding(dp*20, 0, dp*20, dp*20);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Added last, so it draws above the coordinator. BOTTOM gravity anchors it to the screen
        // edge.
        params.gravity = Gravity.BOTTOM;
        addView(buttonView, params);

        btnLeft = new TextView(context);
        // Fixed ids let the owner or a click handler find each button with findViewById, or tell
        // them apart by id.
        btnLeft.setId(R.id.item_btn0);
        btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
        btnLeft.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        btnLeft.setTypeface(RippleUtils.primaryTypeface);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnLeft.setGravity(Gravity.CENTER);
        btnLeft.setText("查看问卷");
        // Zero width with weight 1 on both buttons splits the width left over after the spacer
        // evenly between them.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, dp * 40, 1);
        buttonView.addView(btnLeft, btnParams);

        viewSpace = new View(context);
        viewSpace.setId(R.id.space_view);
        // A fixed-size gap between the two buttons. It has its own id so that it can be found and
        // hidden together with one of the buttons.
        buttonView.addView(viewSpace, LayoutParamsUtils.linearLayoutParams(19, 1));

        btnRight = new TextView(context);
        btnRight.setId(R.id.item_btn1);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnRight.setTypeface(RippleUtils.primaryTypeface);
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnRight.setGravity(Gravity.CENTER);
        btnRight.setText("评价");
        btnParams = new LinearLayout.LayoutParams(0, dp * 40, 1);
        buttonView.addView(btnRight, btnParams);
    }

    /**
     * Builds the video card at the position where it is called in the content list. The card, the
     * player and the cover all start GONE, so nothing shows until the owner makes them visible.
     */
    private void initVideo(LinearLayout contentLayout){
        cardViewVideo = new CardView(context);
        // Fixed 190-unit height, because the player fills its parent and cannot size itself from
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,190));
        params.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        cardViewVideo.setLayoutParams(params);

        cardViewVideo.setRadius(TrackingCodes.dpInPixels.get(8));
        cardViewVideo.setCardElevation(0);
        cardViewVideo.setVisibility(View.GONE);
        contentLayout.addView(cardViewVideo);

        videoView=new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // The player's window controls are adjusted directly through its public fields. The
        // fullscreen icon gets an image but stays hidden, so it appears only if the owner makes it
        // visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.GONE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);
        videoView.setId(R.id.video_view);
        videoView.setVisibility(View.GONE);
        cardViewVideo.addView(videoView);
        // setVideo is called only after the player is attached to the card.
        videoView.setVideo();

        // Added after the player, so when made visible it draws on top of the video inside the
        // card. Its id lets the owner find and toggle it.
        ImageView imageCover=new ImageView(context);
        imageCover.setId(R.id.video_image_cover);
        imageCover.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageCover.setBackgroundColor(getResources().getColor(R.color.black));
        imageCover.setVisibility(View.GONE);
        cardViewVideo.addView(imageCover);
    }

    /**
     * Builds the summary card and wraps it in the collapsing app bar. topRLView is created here
     * but is placed only at the end of the method, inside the wrapper layouts.
     */
    private void createTopView(int height,CoordinatorLayout coordinatorLayout){
        topRLView = new RelativeLayout(context);
        // LinearLayout params, because topRLView ends up as a child of linearLayoutStatus, a
        // LinearLayout.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topRLView.setLayoutParams(params1);
        topRLView.setId(R.id.member_detial_top_rl);




        LinearLayout topLayout=new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        topLayout.setPadding(dp*16,dp*20,dp*16,dp*20);
        topLayout.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // This id is needed so that the 15-unit strip below can use BELOW to position itself under
        // the card.
        topLayout.setId(R.id.member_detial_top_bg_view);
        RelativeLayout.LayoutParams p= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        p.setMargins(dp*16, 0, dp*16, 0);
        topRLView.addView(topLayout,p);

        View view=new View(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp*15);
        params.addRule(RelativeLayout.BELOW, R.id.member_detial_top_bg_view);
        params.topMargin=dp*16;
        view.setLayoutParams(params);
        // Sits 16 units under the card and spans the full width. Its drawable gives the white area
        // under the header its top edge.
        view.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        topRLView.addView(view);

        tvTopTitle=new TextView(context);
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        tvTopTitle.setTypeface(RippleUtils.primaryTypeface);
        tvTopTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        topLayout.addView(tvTopTitle, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));



        LinearLayout memberLayout=new LinearLayout(context);
        memberLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params2 = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,10,0,0);
        // END gravity does not move this row, because it is already MATCH_PARENT wide. The
        // weighted spacer below is what pushes the tags to the end.
        params2.gravity = Gravity.END;
        topLayout.addView(memberLayout, params2);

        ivAvatar=new CircleImageView(context);
        ivAvatar.setId(R.id.iv_avatar);
        memberLayout.addView(ivAvatar,LayoutParamsUtils.linearLayoutParams(22,22));

        tvName=new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tvName.setTextColor(getResources().getColor(R.color.color_999999));
        tvName.setId(R.id.name);
        memberLayout.addView(tvName,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,6,0,0,0));

        View view1=new View(context);
        // Zero width with weight 1 takes all the row space left after the avatar, the name and the
        // tags. This is what right-aligns the tags.
        memberLayout.addView(view1, LayoutParamsUtils.linearLayoutParamsWithWeight(0,1,1f));

        // The tags are added in the order three, two, one, so on screen they read left to right in
        // that order. Only tags three and two set compound drawable padding.
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(params3);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagThreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagThreeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));

        tagThreeText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        memberLayout.addView(tagThreeText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(params4);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTwoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));

        tagTwoText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        memberLayout.addView(tagTwoText);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagOneText.setLayoutParams(params5);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));

        tagOneText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        memberLayout.addView(tagOneText);



        // The second row of the card holds the consultation type badge and its time, on a light
        // grey background.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
        linearLayout.setPadding(dp*8, dp*5, dp*8, dp*5);
        LinearLayout.LayoutParams layoutParamsl = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,8,0,0);
        layoutParamsl.gravity = Gravity.END;
        topLayout.addView(linearLayout, layoutParamsl);

        tvConsultType=new TextView(context);
        tvConsultType.setPadding(dp*4,dp*2,dp*4,dp*2);
        tvConsultType.setBackgroundResource(R.drawable.shape_round_color_efefff_2);
        tvConsultType.setGravity(Gravity.CENTER);
        tvConsultType.setTextColor(getResources().getColor(R.color.color_8384f8));
        tvConsultType.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        linearLayout.addView(tvConsultType);

        tvConsultTime=new TextView(context);
        tvConsultTime.setTextColor(getResources().getColor(R.color.color_666666));
        tvConsultTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        linearLayout.addView(tvConsultTime);


        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams params6 = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(params6);
        coordinatorLayout.addView(appBarLayout);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams params7 = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets the card scroll away as the list below is dragged. EXIT_UNTIL_COLLAPSED
        // stops at the minimum height, and since no minimum height is set, the card can leave
        // completely.
        params7.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(params7);
        LinearLayout linearLayoutStatus = new LinearLayout(context);
        linearLayoutStatus.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayoutStatus.setOrientation(LinearLayout.VERTICAL);
        // Stops any view inside the card from taking focus.
        linearLayoutStatus.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        linearLayoutStatus.addView(topRLView);
        scrLayout.addView(linearLayoutStatus);
        appBarLayout.addView(scrLayout);

    }

    private void createListView(int topStatusHeight,CoordinatorLayout coordinatorLayout){
        nsvBtnView = new NestedScrollView(context);
        // Turns off the edge glow and stretch when the list hits its ends. The web view further
        // down does the same.
        nsvBtnView.setOverScrollMode(OVER_SCROLL_NEVER);
        nsvBtnView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // scrLayout has not been measured when this runs, so the height is taken from the known
        // sizes instead: the screen minus the header band and the 60dp button bar.
        int scrollViewHeght = ScreenUtils2.getScreenHeight(context) - topStatusHeight - dp*60;
        CoordinatorLayout.LayoutParams params7 = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, scrollViewHeght);
        // Attaches the coordinator behaviour that decides how this scroll view positions and
        // scrolls against the app bar.
        params7.setBehavior(new CustomBehavior(context));
        coordinatorLayout.addView(nsvBtnView, params7);


        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nsvBtnView.addView(contentLayout, contentLayoutParams);

        tvType=new TextView(context);
        tvType.setText("专家咨询");
        tvType.setTextColor(getResources().getColor(R.color.text_color_black));
        tvType.setTypeface(RippleUtils.primaryTypeface);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
        // Positioned directly at the top of the scroll content, with a 16-unit start margin, above
        // the video card.
        contentLayout.addView(tvType,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,16,0,0,0));

        // Called here so that the video card sits between the type label and the web view in
        // contentLayout.
        initVideo(contentLayout);



        webView=new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Wrap-content height inside the NestedScrollView, so the page scrolls through the outer
        // scroll view instead of inside the web view.
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        webLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        webView.setLayoutParams(webLayoutParams);

        contentLayout.addView(webView);

        // both item views share the same layout params
        LinearLayout.LayoutParams wmLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both views receive the same params object, so changing its margins later changes the
        // spacing of both views.
        wmLayoutParams.setMargins(dp*16, dp*16, dp*16, dp*4);
        consultCourseItemView=new ExpertsConsultCourseItemView(context);
        contentLayout.addView(consultCourseItemView,wmLayoutParams);

        // Added last, so the answer item appears at the end of the scroll content, below the
        // course item.
        answerItemView=new ExpertsConsultAnswerItemView(context);
        contentLayout.addView(answerItemView,wmLayoutParams);
    }
}
