/*
 * Builds, entirely in code, a full-screen live-stream screen: an X5 web page with a thin progress
 * strip at the bottom, and floating controls drawn over it. The controls are a cart icon, a
 * product popup, an "ended" overlay, a title bar, a marquee and a report icon. init() creates
 * every child once and assigns it to a public field, which is how outside code reaches these views
 * to fill in text and images and to show or hide them. Most of the extra layers start out GONE.
 * setLandscape() and setVertical() later swap the cart and popup layout params and shift the close
 * button for each orientation.
 */
package com.pridavan.dyzx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * 直播页面容器：X5 网页、商品弹窗、直播结束蒙层、标题栏、跑马灯与举报图标
 */

@SuppressLint("ViewConstructor")
public class LiveNoTbX5WebView extends RelativeLayout {

    private static final Logger log = LoggerFactory.getLogger(LiveNoTbX5WebView.class);

    /**
     * Context given to the constructor; every builder method creates its views from it.
     */
    private Context context;
    //web
    public X5WebView mWeb; //X5WebView
    /**
     * Thin loading strip at the top edge of the web container, with a maximum of 100; it starts
     * GONE.
     */
    public ProgressBar progressBar;
    //右下角购物车图标
    public ImageView shoppgCartIv;
    //右下角商品弹窗
    public LinearLayout popLayout;
    /**
     * Name and price rows of the product popup; both start with placeholder text.
     */
    public TextView commodNameTv;
    public TextView commodPriceTv;

    /**
     * Top half of the product popup. The badge, the sold-out cover and the close icon are stacked
     * above it in the same 108-unit square.
     */
    public RoundedImagView commodImg;
    public TextView commodBadgeTv;
    public ImageView commodCloseIv;
    /**
     * Despite its name this is a TextView: a cover over the product image that starts GONE.
     */
    public TextView completePlacImg;
    //举报图标
    public ImageView reportIv;
    //直播结束蒙层
    public LinearLayout liveOverLay;
    /**
     * Avatar and name shown inside the "ended" overlay.
     */
    public CircleImageView liveOverHeadView;
    public TextView teacherNameTv;
    //顶部标题
    public ImageView closeIv;
    public ImageView shareIv;
    public TextView titleText;
    //跑马灯
    public RelativeLayout marqueeLay;
    public ForceMarqueeView marqueeView;

    /**
     * Created only from code, since there is no AttributeSet constructor; this is why the
     * ViewConstructor lint is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public LiveNoTbX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LiveNoTbX5WebView(Context context, boolean isStart) {
        super(context);
        this.context = context;
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // Fills its parent, so every child below is placed against the full screen area.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        {
            {
                // Holder for the web view and the progress strip, so the strip can be aligned to
                // the top of the page alone.
                RelativeLayout x5Lay = new RelativeLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                x5Lay.setLayoutParams(layoutParams);
                addView(x5Lay);
                mWeb = new X5WebView(context);
                mWeb.setId(R.id.x5_web_view);
                x5Lay.addView(mWeb, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Takes the StyleProgressBarMini look through a themed context wrapper.
                progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
                // Height argument 2 with ALIGN_PARENT_TOP, so the strip overlays the top edge of
                // the page rather than pushing it down.
                LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        2);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                progressBar.setBackgroundResource(R.color.color_f7f7f7);
                progressBar.setMax(100);
                progressBar.setVisibility(GONE);
                x5Lay.addView(progressBar, params);
            }
            // Settings are applied only after mWeb has been created and attached to its holder.
            mWeb.initWebViewSettings();
            //右下角购物车图标与商品弹窗
            {
                // The order of the addView calls sets the drawing order, because a RelativeLayout
                // draws later children on top. The "ended" overlay therefore covers the cart and
                // the popup, while the title bar, the marquee and the report icon are still drawn
                // above it.
                bottomShoppingCart();
                bottomCommodPop();
            }

            //直播结束蒙层、标题栏、跑马灯、举报图标
            {
                liveOverLay();
                titleBarView();
                marqueeLayout();
                liveReport();
            }
        }
    }

    /**
     * Places the cart icon at the bottom-right, using dpInPixels entries 103 (bottom) and 15
     * (right); setVertical() and setLandscape() later replace these params.
     */
    private void bottomShoppingCart() {
        //直播进行时购物车悬浮图标
        shoppgCartIv = new ImageView(context);
        LayoutParams shoppgCartIvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shoppgCartIvParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        shoppgCartIvParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
        shoppgCartIvParam.bottomMargin = TrackingCodes.dpInPixels.get(103);
        shoppgCartIvParam.rightMargin = TrackingCodes.dpInPixels.get(15);
        shoppgCartIv.setLayoutParams(shoppgCartIvParam);
        shoppgCartIv.setImageResource(R.mipmap.live_commod_buy_shappingcart_icon);
        addView(shoppgCartIv);
    }

    /**
     * Product popup: a vertical column 108 dp wide, made of the image block, the name and the
     * price, sitting at the bottom-right 150 dp up. It stays GONE until outside code shows it.
     */
    private void bottomCommodPop() {
        //右下角商品弹窗
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams popLayoutParam = new LayoutParams(ScreenUtils2.dp2px(context, 108), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        popLayoutParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        popLayoutParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
        popLayout.setBackgroundResource(R.drawable.shape_round_white_6);
        popLayoutParam.bottomMargin = ScreenUtils2.dp2px(context, 150);
        popLayoutParam.rightMargin = TrackingCodes.dpInPixels.get(8);
        popLayout.setLayoutParams(popLayoutParam);
        addView(popLayout);
        popLayout.setTag("");
        popLayout.setVisibility(GONE);
        {
            bottomCommodPopImgLay(popLayout);
            // The name is limited to two lines and cut with an ellipsis at the end; "---" stays
            // until real data is set.
            commodNameTv = new TextView(context);
            LayoutParams commodNameTvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            commodNameTvParam.leftMargin = ScreenUtils2.dp2px(context, 4);
            commodNameTvParam.rightMargin = ScreenUtils2.dp2px(context, 4);
            commodNameTvParam.topMargin = ScreenUtils2.dp2px(context, 5);
            commodNameTvParam.bottomMargin = ScreenUtils2.dp2px(context, 5);
            commodNameTv.setLayoutParams(commodNameTvParam);
            commodNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            commodNameTv.setTextColor(context.getResources().getColor(R.color.black));
            commodNameTv.setMaxLines(2);
            commodNameTv.setEllipsize(TextUtils.TruncateAt.END);
            commodNameTv.setText("---");
            popLayout.addView(commodNameTv);
            // The price row fills the popup width on a background image, in bold white 11 sp text
            // with equal padding on all sides.
            commodPriceTv = new TextView(context);
            LayoutParams commodPriceTvParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            commodPriceTvParam.leftMargin = ScreenUtils2.dp2px(context, 4);
            commodPriceTvParam.rightMargin = ScreenUtils2.dp2px(context, 4);
            commodPriceTvParam.bottomMargin = ScreenUtils2.dp2px(context, 5);
            commodPriceTv.setBackgroundResource(R.mipmap.live_commod_buy_price_bg);
            commodPriceTv.setLayoutParams(commodPriceTvParam);
            commodPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            commodPriceTv.setTextColor(context.getResources().getColor(R.color.white));
            commodPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            commodPriceTv.setText("\u00a50");
            commodPriceTv.setPadding(TrackingCodes.dpInPixels.get(5),
                    TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),
                    TrackingCodes.dpInPixels.get(5));
            popLayout.addView(commodPriceTv);
        }
    }

    /**
     * Builds the square image block at the top of the popup, with its side taken from dpInPixels
     * entry 108. Its children stack in the order they are added: image, "讲解中" badge at the
     * top-left, sold-out cover, then the close icon at the top-right.
     */
    private void bottomCommodPopImgLay(LinearLayout linearLayout) {
        RelativeLayout commodImgLay = new RelativeLayout(context);
        commodImgLay.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(108), TrackingCodes.dpInPixels.get(108)));
        linearLayout.addView(commodImgLay);
        // Only the top corners get radius 6 and the bottom ones 0, so the image lines up with the
        // rounded popup background above and the text rows below.
        commodImg = new RoundedImagView(context);
        commodImg.setCornerTopLeftRadius(6);
        commodImg.setCornerTopRightRadius(6);
        commodImg.setCornerBottomLeftRadius(0);
        commodImg.setCornerBottomRightRadius(0);
        // Given a resource id so outside code can also find it with findViewById.
        commodImg.setId(R.id.iv_image_class);
        LinearLayout.LayoutParams commodImgParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        commodImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        commodImg.setLayoutParams(commodImgParam);
        commodImgLay.addView(commodImg);
        // The badge sits at the top-left, 4 dp in, with the dot icon drawn before the text on the
        // start side.
        commodBadgeTv = new TextView(context);
        commodBadgeTv.setBackgroundResource(R.drawable.shape_fb3623_bg_50);
        LayoutParams commodBadgeTvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        commodBadgeTvParam.leftMargin = ScreenUtils2.dp2px(context, 4);
        commodBadgeTvParam.topMargin = ScreenUtils2.dp2px(context, 4);
        commodBadgeTv.setLayoutParams(commodBadgeTvParam);
        commodBadgeTv.setPadding(TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(2));
        commodBadgeTv.setText("讲解中");
        commodBadgeTv.setGravity(Gravity.CENTER_VERTICAL);
        commodBadgeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        commodBadgeTv.setTextColor(context.getResources().getColor(R.color.white));
        commodBadgeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_commod_buy_dot_icon, 0, 0, 0);
        commodBadgeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        commodImgLay.addView(commodBadgeTv);
        // The cover fills the whole block with a translucent background and centred "-已抢光-" text;
        // setTextSize(12) with no unit means sp. It starts GONE.
        completePlacImg = new TextView(context);
        completePlacImg.setBackgroundResource(R.drawable.shape_58000000_tl_and_tr_6_bg);
        completePlacImg.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        completePlacImg.setText("-已抢光-");
        completePlacImg.setTextColor(ContextCompat.getColor(context, R.color.white));
        completePlacImg.setTextSize(12);
        completePlacImg.setGravity(Gravity.CENTER);
        completePlacImg.setVisibility(GONE);
        commodImgLay.addView(completePlacImg);
        // The close icon is aligned to the right. Its 4-entry padding on every side makes the tap
        // area larger than the icon itself.
        commodCloseIv = new ImageView(context);
        LayoutParams commodCloseIvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        commodCloseIvParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
        commodCloseIv.setLayoutParams(commodCloseIvParam);
        commodCloseIv.setPadding(TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4));
        commodCloseIv.setImageResource(R.mipmap.live_commod_buy_close_icon);
        commodImgLay.addView(commodCloseIv);


    }

    /**
     * Report icon at the top-right with 22-entry margins. It is added last, so it is drawn above
     * every other layer, the "ended" overlay included.
     */
    private void liveReport(){
        //举报图标
        reportIv = new ImageView(context);
        LayoutParams reportIvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        reportIvParam.addRule(ALIGN_PARENT_RIGHT,TRUE);
        reportIvParam.topMargin = TrackingCodes.dpInPixels.get(22);
        reportIvParam.rightMargin = TrackingCodes.dpInPixels.get(22);
        reportIv.setLayoutParams(reportIvParam);
        reportIv.setImageResource(R.mipmap.live_report_icon);
        addView(reportIv);
    }

    /**
     * Full-screen, translucent overlay, GONE until the stream ends. It holds a centred column: the
     * "— 直播已结束 —" text 160 dp from the top, then a round avatar 65 entries square, then the
     * lecturer name.
     */
    private void liveOverLay() {
        {
            liveOverLay = new LinearLayout(context);
            liveOverLay.setOrientation(LinearLayout.VERTICAL);
            LayoutParams liveOverLayParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            liveOverLay.setLayoutParams(liveOverLayParam);
            liveOverLay.setGravity(Gravity.CENTER_HORIZONTAL);
            liveOverLay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c6000000));
            addView(liveOverLay);
            liveOverLay.setVisibility(GONE);
            TextView liveOverText = new TextView(context);
            LinearLayout.LayoutParams liveOverTextParam = new LinearLayout
                    .LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            liveOverTextParam.gravity = Gravity.CENTER_HORIZONTAL;
            liveOverTextParam.topMargin = ScreenUtils2.dp2px(context, 160);
            liveOverText.setLayoutParams(liveOverTextParam);
            liveOverText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            liveOverText.setTextColor(context.getResources().getColor(R.color.white));
            liveOverText.setText("— 直播已结束 —");
            liveOverLay.addView(liveOverText);
            liveOverHeadView = new CircleImageView(context);
            LinearLayout.LayoutParams liveOverHeadViewParam = new LinearLayout
                    .LayoutParams(TrackingCodes.dpInPixels.get(65),
                    TrackingCodes.dpInPixels.get(65));
            liveOverHeadViewParam.gravity = Gravity.CENTER_HORIZONTAL;
            liveOverHeadViewParam.topMargin = TrackingCodes.dpInPixels.get(60);
            liveOverHeadView.setLayoutParams(liveOverHeadViewParam);
            liveOverLay.addView(liveOverHeadView);
            // Loads into the avatar, with R.mipmap.people given as the error image.
            GlideImageUtils.getInstance().loadCenterCropWithError(context, "",
                    liveOverHeadView, R.mipmap.people);
            teacherNameTv = new TextView(context);
            LinearLayout.LayoutParams teacherNameTvParam = new LinearLayout
                    .LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            teacherNameTvParam.gravity = Gravity.CENTER_HORIZONTAL;
            teacherNameTvParam.topMargin = TrackingCodes.dpInPixels.get(16);
            teacherNameTv.setLayoutParams(teacherNameTvParam);
            teacherNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            teacherNameTv.setTextColor(context.getResources().getColor(R.color.white));
            liveOverLay.addView(teacherNameTv);
            // Placeholder text until outside code sets the real lecturer name.
            teacherNameTv.setText("讲师名称");
        }
    }

    /**
     * Builds a bar whose height is the status-bar height plus entry 48, with every child pushed
     * down by the status-bar height plus entry 1 so the icons clear the status bar. Close sits at
     * the right, share to its left, and the title in the centre. The bar starts GONE; the views
     * are reached through their fields.
     */
    private RelativeLayout titleBarView() {
        int statusBarHeightR = ScreenUtils2.getStatusBarHeight(context);
        int height = statusBarHeightR + TrackingCodes.dpInPixels.get(48);
        int topMargin = statusBarHeightR + TrackingCodes.dpInPixels.get(1);
        RelativeLayout baseRlBar = new RelativeLayout(context);
        baseRlBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams baseRlBarParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        baseRlBar.setLayoutParams(baseRlBarParam);
        addView(baseRlBar);
        //x 关闭按钮
        closeIv = new ImageView(context);
        // This id is required because the share icon's LEFT_OF rule refers to it; without it the
        // share icon would lose its anchor.
        closeIv.setId(R.id.my_medal_top_callback_iv);
        RelativeLayout.LayoutParams iv_image_back_param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        iv_image_back_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,TRUE);
        iv_image_back_param.topMargin = topMargin;
        closeIv.setLayoutParams(iv_image_back_param);
        closeIv.setPadding(
                TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        closeIv.setImageResource(R.mipmap.live_commod_buy_top_close_icon);
        baseRlBar.addView(closeIv);
        //分享按钮
        shareIv = new ImageView(context);
        RelativeLayout.LayoutParams iv_image_add_param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        iv_image_add_param.addRule(RelativeLayout.LEFT_OF, R.id.my_medal_top_callback_iv);
        iv_image_add_param.topMargin = topMargin;
        shareIv.setLayoutParams(iv_image_add_param);
        shareIv.setPadding(
                TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);
        // Both ids let outside code look these views up inside the bar.
        shareIv.setId(R.id.iv_base_right);
        shareIv.setVisibility(View.GONE);
        baseRlBar.addView(shareIv);
        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams tv_base_center_param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        tv_base_center_param.topMargin = topMargin;
        tv_base_center_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(tv_base_center_param);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.white));//white
        titleText.setTextSize(17);
        baseRlBar.addView(titleText);
        // The title stays hidden even once the bar is made visible, until someone shows it
        // directly.
        titleText.setVisibility(GONE);
        return baseRlBar;
    }

    private void marqueeLayout() {
        // Places the marquee just below the title bar: status bar height plus entries 48 and 5.
        // For example, a 60 px status bar with entries of 144 and 15 gives a top margin of 219 px.
        int marqueeMarginTop = ScreenUtils2.getStatusBarHeight(context)
                + TrackingCodes.dpInPixels.get(48) + TrackingCodes.dpInPixels.get(5);
        //跑马灯
        marqueeLay = new RelativeLayout(context);
        LayoutParams marqueeLayParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(30));
        marqueeLayParam.topMargin = marqueeMarginTop;
        marqueeLayParam.leftMargin = TrackingCodes.dpInPixels.get(16);
        marqueeLayParam.rightMargin = TrackingCodes.dpInPixels.get(16);
        marqueeLay.setLayoutParams(marqueeLayParam);
        marqueeLay.setBackgroundResource(R.drawable.shape_round_70391f0e_50);
        marqueeLay.setPadding(TrackingCodes.dpInPixels.get(5), 0,
                TrackingCodes.dpInPixels.get(5), 0);
        marqueeLay.setVisibility(GONE);
        addView(marqueeLay);

        // Fills the 30-entry-high rounded strip and is centred vertically within it; the 5-entry
        // side padding keeps the text off the rounded ends.
        marqueeView = new ForceMarqueeView(context);
        LayoutParams marqueeViewParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        marqueeViewParam.addRule(CENTER_VERTICAL, TRUE);
        marqueeView.setLayoutParams(marqueeViewParam);
        marqueeView.setText("跑马灯");
        // The speed is set first, then stopScroll() keeps the placeholder text still until outside
        // code starts it.
        marqueeView.setScrollSpeed(36f);
        marqueeView.stopScroll();
        marqueeLay.addView(marqueeView);

    }


    /**
     * Landscape layout: the cart and the popup are rotated 90° and moved to the bottom-left, using
     * the margins below, and the close button moves in from the right edge.
     */
    public void setLandscape() {
        if (shoppgCartIv != null) {
            shoppgCartIv.setRotation(90);
            LayoutParams shoppgCartIvParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            shoppgCartIvParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            shoppgCartIvParam.addRule(ALIGN_PARENT_LEFT, TRUE);
            shoppgCartIvParam.leftMargin = TrackingCodes.dpInPixels.get(63);
            shoppgCartIvParam.bottomMargin = TrackingCodes.dpInPixels.get(13);
            shoppgCartIv.setLayoutParams(shoppgCartIvParam);
        }
        if (popLayout != null) {
            // Rotation turns the view about its centre after layout, so these margins are set for
            // the rotated 108 dp-wide popup, not for its upright box.
            popLayout.setRotation(90);
            LayoutParams popLayoutParam = new LayoutParams(ScreenUtils2.dp2px(context, 108), ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            popLayoutParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            popLayoutParam.addRule(ALIGN_PARENT_LEFT, TRUE);
            popLayoutParam.leftMargin = ScreenUtils2.dp2px(context, 157);
            // A negative bottom margin lets the popup's unrotated box extend past the bottom edge,
            // which lines up the rotated popup.
            popLayoutParam.bottomMargin = -TrackingCodes.dpInPixels.get(12);
            popLayout.setLayoutParams(popLayoutParam);
        }
        if (closeIv != null) {
            // The cast holds because closeIv was added to the RelativeLayout title bar. The
            // existing params object is changed in place rather than replaced.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeIv.getLayoutParams();
            params.rightMargin = TrackingCodes.dpInPixels.get(30);
        }
    }

    /**
     * Portrait layout: removes the rotation and puts the cart and the popup back at the
     * bottom-right. These values differ from the ones set in init(): the cart gets a fixed size of
     * entry 36 with margins 58 and 13, and the popup sits 115 dp up instead of 150.
     */
    public void setVertical() {
        if (shoppgCartIv != null) {
            shoppgCartIv.setRotation(0);
            LayoutParams shoppgCartIvParam = new LayoutParams(TrackingCodes.dpInPixels.get(36),
                    TrackingCodes.dpInPixels.get(36));
            shoppgCartIvParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            shoppgCartIvParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
            shoppgCartIvParam.bottomMargin = TrackingCodes.dpInPixels.get(58);
            shoppgCartIvParam.rightMargin = TrackingCodes.dpInPixels.get(13);
            shoppgCartIv.setLayoutParams(shoppgCartIvParam);
        }
        if (popLayout != null) {
            popLayout.setRotation(0);
            LayoutParams popLayoutParam = new LayoutParams(ScreenUtils2.dp2px(context, 108), ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            popLayoutParam.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            popLayoutParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
            // Sets the popup's rounded white background again in portrait.
            popLayout.setBackgroundResource(R.drawable.shape_round_white_6);
            popLayoutParam.bottomMargin = ScreenUtils2.dp2px(context, 115);
            popLayoutParam.rightMargin = TrackingCodes.dpInPixels.get(8);
            popLayout.setLayoutParams(popLayoutParam);
        }
        if (closeIv != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeIv.getLayoutParams();
            // Sets the close button back to 0, clearing the entry-30 margin that setLandscape()
            // added.
            params.rightMargin = 0;
        }
    }

}
