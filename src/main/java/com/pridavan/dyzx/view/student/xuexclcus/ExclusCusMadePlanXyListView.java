/*
 * Builds, entirely in code, a vertical column for a plan screen: a horizontally centred ViewPager
 * at the top, then four panels that all start hidden. The panels are a preferred image card, an
 * upgrade card with title text and a button image, a failure image, and a placeholder with an
 * image, text and a button. Each constructor stores the context and then calls createView, which
 * adds the children in that order, so the order of the helper calls is the on-screen order from
 * top to bottom. The public fields are handles that outside code uses to fill the pager, set the
 * upgrade title and switch panels between GONE and visible.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExclusCusMadePlanXyListView extends LinearLayout {
    /**
     * Every builder method creates its children from this context. It must be assigned before
     * createView runs, which is why each constructor sets it first.
     */
    private Context context;
    public ExclusCusMadePlanXyListView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanXyListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanXyListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * Sized from the screen width in createView. No adapter is set here, so the pages come from
     * outside code.
     */
    public ViewPager planViewPager;
    //首选编辑UI
    public RelativeLayout preferredLay;
    /**
     * No text is set here, so callers must fill it in. It is drawn white and bold on top of the
     * upgrade image.
     */
    public TextView taskZYouTitleTv;//升级测评文字
    //升级测评UI
    public RelativeLayout upgradeLay;
    //计划失败的样式
    public ImageView failureBgIv;

    //家长端无评测的通知布局
    public LinearLayout parentDataPlaceLay;//家长端无数据占位布局
    public ImageView placeImgIv;//占位图
    public TextView parentDataPlaceTv;//占位文字
    public ImageView parentDataPlaceBtn;//占位按钮
    public LinearLayout progressLlay;
    /**
     * Lays out the column. Its own params are MATCH_PARENT by WRAP_CONTENT, but a parent that adds
     * this view with its own params replaces them.
     */
    private void createView(){
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        //打卡计划背景
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams rllLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(rllLayoutParams);

        // Wrapper for the pager. Its 30dp top margin separates the pager from whatever sits above
        // this view.
        RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlLayoutParams.topMargin = TrackingCodes.dpInPixels.get(30);
        rl.setLayoutParams(rlLayoutParams);
        // Lets the pager draw beyond the wrapper's bounds instead of being clipped at its edges.
        rl.setClipChildren(false);

        addView(rl);

        // Pager width is the screen width minus 8dp and 82dp, and the height keeps a 276:144
        // ratio. On a 1080px screen at density 3 the width is 1080 - 24 - 246 = 810px and the
        // height is 810*144/276 = 422px, because integer division drops the fraction. Multiplying
        // before dividing keeps more precision than dividing first.
        final int CALENDAR_IMG_WDITH = screenWidth - ScreenUtils2.dp2px(context,8) - ScreenUtils2.dp2px(context,82);
        final int CALENDAR_IMG_HEIGHT = CALENDAR_IMG_WDITH*144/276;
        planViewPager = new ViewPager(context);
        // Giving the pager an id lets it save and restore its state.
        planViewPager.setId(R.id.invite_friend_vp);
        RelativeLayout.LayoutParams llLayoutParams1 = new RelativeLayout.LayoutParams(CALENDAR_IMG_WDITH, CALENDAR_IMG_HEIGHT);
        llLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        planViewPager.setLayoutParams(llLayoutParams1);
        // Turns off the over-scroll edge glow when the user swipes past the first or last page.
        planViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        rl.addView(planViewPager);


        // The preferred and upgrade cards are added before the failure image, so they sit above it
        // in the column.
        initPreferredView();//首选编辑进行中
        initUpgradeView();//升级测评UI
        // Starts hidden. It shares the 16dp side, 20dp top and 10dp bottom margins of the two
        // cards above, so whichever single panel is visible lines up the same way.
        failureBgIv = new ImageView(context);
        failureBgIv.setVisibility(View.GONE);
        failureBgIv.setId(R.id.excl_cust_card_plan_failure_iv);
        RelativeLayout.LayoutParams failureBgIvLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        failureBgIvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        failureBgIvLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        failureBgIvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        failureBgIvLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        failureBgIv.setLayoutParams(failureBgIvLayoutParams);
        failureBgIv.setImageResource(R.mipmap.failure_item_img);
        // CENTER_CROP scales the image to cover its bounds and crops the overflow instead of
        // stretching it.
        failureBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(failureBgIv);
        initParentDataPlace();//家长端无数据占位UI

    }
    /**
     * Builds a centred vertical stack of image, text and button. The stack sits 100dp below the
     * previous child and is hidden at first.
     */
    private void initParentDataPlace() {
        parentDataPlaceLay = new LinearLayout(context);
        parentDataPlaceLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams parentDataPlaceLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentDataPlaceLayParams.topMargin = TrackingCodes.dpInPixels.get(100);
        parentDataPlaceLay.setLayoutParams(parentDataPlaceLayParams);
        // CENTER gravity centres each of the three children horizontally within the full-width
        // stack.
        parentDataPlaceLay.setGravity(Gravity.CENTER);
        parentDataPlaceLay.setVisibility(View.GONE);
        addView(parentDataPlaceLay);
        placeImgIv = new ImageView(context);
        LinearLayout.LayoutParams placeImgIvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeImgIv.setLayoutParams(placeImgIvParams);
        placeImgIv.setImageResource(R.mipmap.exclus_parent_no_data_query_icon);
        placeImgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        parentDataPlaceLay.addView(placeImgIv);
        parentDataPlaceTv = new TextView(context);
        LinearLayout.LayoutParams parentDataPlaceTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentDataPlaceTvParams.topMargin = TrackingCodes.dpInPixels.get(26);
        parentDataPlaceTv.setLayoutParams(parentDataPlaceTvParams);
        parentDataPlaceTv.setTextSize(18);
        parentDataPlaceTv.setGravity(Gravity.CENTER);
        parentDataPlaceTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        parentDataPlaceTv.setText("您的践行功课正在生成中");
        // The text is hidden separately from its container. Making the placeholder visible
        // therefore shows the image and button but not this text until the text is shown too.
        parentDataPlaceTv.setVisibility(View.GONE);
        parentDataPlaceLay.addView(parentDataPlaceTv);
        parentDataPlaceBtn = new ImageView(context);
        // The id lets outside code find this button with findViewById, for example to attach a
        // click listener.
        parentDataPlaceBtn.setId(R.id.excl_cust_card_plan_parent_data_place_btn);
        LinearLayout.LayoutParams parentDataPlaceBtnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentDataPlaceBtnParams.topMargin = TrackingCodes.dpInPixels.get(26);
        parentDataPlaceBtn.setLayoutParams(parentDataPlaceBtnParams);
        parentDataPlaceBtn.setImageResource(R.mipmap.exclus_parent_no_data_goeval_icon);
        parentDataPlaceLay.addView(parentDataPlaceBtn);

    }
    /**
     * Builds the preferred card: a full-width image inside a hidden RelativeLayout with 16dp side
     * margins. The card wraps its content, so the image sets its height.
     */
    private void initPreferredView() {
        preferredLay = new RelativeLayout(context);
        preferredLay.setId(R.id.excl_cust_card_plan_preferred_lay);
        LinearLayout.LayoutParams preferredLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        preferredLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        preferredLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        preferredLayParams.topMargin = TrackingCodes.dpInPixels.get(20);
        preferredLayParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        preferredLay.setLayoutParams(preferredLayParams);
        preferredLay.setVisibility(View.GONE);
        addView(preferredLay);
        ImageView taskZYouIv = new ImageView(context);
        taskZYouIv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        taskZYouIv.setImageResource(R.mipmap.preferred_item_img);
        taskZYouIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preferredLay.addView(taskZYouIv);
    }
    /**
     * Builds the upgrade card. The background image fills the card width and sets its height. The
     * title text and button image are added after it, and RelativeLayout draws later children on
     * top.
     */
    private void initUpgradeView() {
        upgradeLay = new RelativeLayout(context);
        upgradeLay.setId(R.id.excl_cust_card_plan_upgrade_lay);
        LinearLayout.LayoutParams upgradeLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        upgradeLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        upgradeLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        upgradeLayParams.topMargin = TrackingCodes.dpInPixels.get(20);
        upgradeLayParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        upgradeLay.setLayoutParams(upgradeLayParams);
        upgradeLay.setVisibility(View.GONE);
        addView(upgradeLay);

        ImageView taskZYouIv = new ImageView(context);
        taskZYouIv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        taskZYouIv.setImageResource(R.mipmap.upgrade_item_img);
        taskZYouIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        upgradeLay.addView(taskZYouIv);
        //文字
        taskZYouTitleTv = new TextView(context);
        RelativeLayout.LayoutParams taskZYouTitleTvLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taskZYouTitleTvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        taskZYouTitleTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        taskZYouTitleTvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(45);
        taskZYouTitleTv.setLayoutParams(taskZYouTitleTvLayoutParams);
        taskZYouTitleTv.setTextSize(14);
        taskZYouTitleTv.setGravity(Gravity.CENTER);
        taskZYouTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        taskZYouTitleTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        upgradeLay.addView(taskZYouTitleTv);
        //按钮
        ImageView buttonIv = new ImageView(context);
        // The 5dp bottom padding lifts the button image slightly above the card's bottom edge,
        // which ALIGN_PARENT_BOTTOM pins it to.
        buttonIv.setPadding(0,0,0,TrackingCodes.dpInPixels.get(5));
        RelativeLayout.LayoutParams buttonIvLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        buttonIvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        buttonIvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonIv.setLayoutParams(buttonIvLayoutParams);
        buttonIv.setImageResource(R.mipmap.button_item_img);
        buttonIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        upgradeLay.addView(buttonIv);
    }
}
