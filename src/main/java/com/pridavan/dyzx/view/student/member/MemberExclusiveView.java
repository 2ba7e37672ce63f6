/*
 * Builds a membership screen in code as a RelativeLayout. It has a header with a title bar, a
 * price card and two rows of three tab buttons, a scrolling block of three text sections, and a
 * bottom action button. The constructor creates the header first and the scrolling content second,
 * then paints the first tab's look, so every view field is set before any click arrives. Each tab
 * and the bottom button carry a string tag. onClick passes that tag to setTabClick, which repaints
 * the screen for the chosen tab unless it is already the one stored in oldSelect, and then
 * forwards the click to an optional outside listener.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;

import www.yishanxiang.R;

/**
 * 会员专属
 */
public class MemberExclusiveView extends RelativeLayout implements View.OnClickListener {


    /**
     * Tags attached to the six tab views, row one left to right and then row two. onClick passes
     * the clicked view's tag to setTabClick, and an outside listener can compare v.getTag() with
     * these same values to tell which view was pressed.
     */
    public static final String BTN0 = "btn0";
    public static final String BTN1 = "btn1";
    public static final String BTN2 = "btn2";
    public static final String BTN3 = "btn3";
    public static final String BTN4 = "btn4";
    public static final String BTN5 = "btn5";
    /**
     * Tag of the bottom button. setTabClick has no case for it, so pressing that button leaves the
     * theme and oldSelect untouched and the click only reaches the outside listener.
     */
    public static final String BTN_NEXT = "btnNext";
    /**
     * Diamond icon beside the price. It uses the same RIGHT_OF and ALIGN_BOTTOM anchor as
     * tvCardCNY, so when both are visible they overlap, with the CNY text shifted by its 10dp left
     * margin.
     */
    private ImageView ivCardDiam;

    /**
     * Returns the diamond icon so callers can change or hide it; setTabClick never touches this
     * view.
     */
    public ImageView getIvCardDiam() {
        return ivCardDiam;
    }

    /**
     * Returns the listener stored by setOnClickListener, or null when none was set.
     */
    public MemberExclusiveView.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Tag of the tab currently painted. It starts at BTN0 to match the look that
     * createContentViews paints, and setTabClick skips all work when the new tag equals it.
     */
    private String oldSelect = BTN0;

    /**
     * Card heading image; setTabClick swaps its drawable for each tab.
     */
    private ImageView ivCardName;
    /**
     * Views on the price card. Only tvCardContent gets its text here; callers fill the rest
     * through the getters, and setTabClick recolors them.
     */
    private TextView tvCardContent;
    private TextView tvCardPrice;
    private TextView tvCardCNY;
    private TextView tvCardClaName;
    private TextView tvCardPNum;
    private TextView btnNext;

    /**
     * Six tab buttons in two rows of three. In field order they carry the tags BTN0 to BTN5, and
     * each sends its clicks to this view.
     */
    private TextView tvTabBtn11;
    private TextView tvTabBtn12;
    private TextView tvTabBtn13;
    private TextView tvTabBtn21;
    private TextView tvTabBtn22;
    private TextView tvTabBtn23;
    private TextView tvContentTitle;
    /**
     * Title and bullet-line views of the three sections. Section one has one line, section two has
     * two and section three has three, and all their text is left for callers to set.
     */
    private TextView tvLL1Title, tvLL1Str1;
    private TextView tvLL2Title, tvLL2Str1, tvLL2Str2;
    private TextView tvLL3Title, tvLL3Str1, tvLL3Str2, tvLL3Str3;
    /**
     * Card container whose background image changes per tab; its id anchors the first tab row.
     */
    private RelativeLayout topCard;
    /**
     * Header container holding the title bar, the card and both tab rows. Its id is the anchor the
     * scroll view sits below, and its background image changes per tab.
     */
    private RelativeLayout topContentRL;
    private BaseTopView topView;
    /**
     * Kept so the helper methods called from the constructor can build their child views.
     */
    private Context context;
    /**
     * Section blocks whose background images change per tab. In every painting step ll1 and ll3
     * take the same image and ll2 takes a different one.
     */
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;

    /**
     * Scroll container for the sections. A NestedScrollView accepts a single direct child, so all
     * sections go into one vertical LinearLayout.
     */
    private NestedScrollView nestedScrollView;

    /**
     * Builds the children in a fixed order: logo, bottom button, header, scrolling content.
     * createContentViews must come after createTopViews because its last step recolors the tab
     * buttons and card views that createTopViews creates. In the reverse order those fields would
     * still be null and the constructor would throw a NullPointerException.
     */
    public MemberExclusiveView(Context context) {
        super(context);
        this.context =context;
        // Sets its own params so the view fills its parent even when it is added without params. A
        // parent's addView call that passes explicit params replaces these.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));

        // Logo centered 350dp from the top. It is added before every other child, so
        // RelativeLayout draws it beneath the header, scroll view and button that come later.
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 350);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.member_main_logo);
        addView(imageView);

        // Bottom action button: 40dp tall, full width less 20dp on each side, pinned 35dp above
        // the parent's bottom edge.
        btnNext = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsNext = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        layoutParamsNext.addRule(CENTER_HORIZONTAL);
        layoutParamsNext.addRule(ALIGN_PARENT_BOTTOM);
        layoutParamsNext.setMarginStart(ScreenUtils2.dp2px(context, 20));
        layoutParamsNext.setMarginEnd(ScreenUtils2.dp2px(context, 20));
        layoutParamsNext.bottomMargin = ScreenUtils2.dp2px(context, 35);
        btnNext.setLayoutParams(layoutParamsNext);
        btnNext.setGravity(Gravity.CENTER);
        btnNext.setText("立即学习");
        // The id is required. The scroll view's ABOVE rule in createContentViews names
        // R.id.member_btn_next so the scrolling content stops above this button.
        btnNext.setId(R.id.member_btn_next);
        // The tag sends this button through onClick; a view without a tag would make
        // v.getTag().toString() there throw.
        btnNext.setTag(BTN_NEXT);
        btnNext.setOnClickListener(this);
        addView(btnNext);
        createTopViews();
        createContentViews();
    }

    /**
     * Builds the first section block: a vertical LinearLayout added to the scroll view's column,
     * holding a star-marked title and one bullet row made of a marker image and a text view. Only
     * layout, sizes and icons are set here. The title and line text stay empty until a caller sets
     * them through getTvLL1Title and getTvLL1Str1, and the colors and background come from the
     * theme painting.
     */
    private void content1(LinearLayout linearLayout) {
        ll1 = new LinearLayout(context);
        // MATCH_PARENT width lets the block's background image span the whole column, while its
        // height follows the title and rows.
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll1.setLayoutParams(linearLayoutParams2);
        ll1.setOrientation(LinearLayout.VERTICAL);
        // The block is added to the column before its children are built. LinearLayout stacks
        // children in add order, so calling content1, content2 and content3 in that order sets
        // their top-to-bottom order.
        linearLayout.addView(ll1);

        tvLL1Title = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams3.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParams3.topMargin = ScreenUtils2.dp2px(context, 25);
        tvLL1Title.setLayoutParams(linearLayoutParams3);
        // Star drawable at the start of the title, with an 8dp gap before the text.
        tvLL1Title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.member_star), null, null, null);
        tvLL1Title.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 8));
        tvLL1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ll1.addView(tvLL1Title);

        // Horizontal row holding the marker image and then the text, inset 30dp from the block's
        // start so it lines up with the title.
        LinearLayout linearLayoutInfo1 = new LinearLayout(context);
        linearLayoutInfo1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo1.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo1.topMargin = ScreenUtils2.dp2px(context, 20);
        linearLayoutInfo1.setLayoutParams(linearLayoutParamsInfo1);
        ll1.addView(linearLayoutInfo1);

        ImageView imageViewI = new ImageView(context);
        imageViewI.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo1.addView(imageViewI);

        tvLL1Str1 = new TextView(context);
        tvLL1Str1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo1_0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo1_0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        linearLayoutParamsInfo1_0.setMarginEnd(ScreenUtils2.dp2px(context, 30));
        tvLL1Str1.setLayoutParams(linearLayoutParamsInfo1_0);
        linearLayoutInfo1.addView(tvLL1Str1);

    }

    /**
     * Builds the second block the same way as content1, but with two bullet rows. The first row
     * sits 20dp under the title and the second sits 14dp under the first.
     */
    private void content2(LinearLayout linearLayout) {
        ll2 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll2.setLayoutParams(linearLayoutParams2);
        ll2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(ll2);

        // Title style matches the other blocks: 16sp, 30dp start inset, 25dp gap above, star icon
        // with 8dp padding.
        tvLL2Title = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams4.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParams4.topMargin = ScreenUtils2.dp2px(context, 25);
        tvLL2Title.setLayoutParams(linearLayoutParams4);
        tvLL2Title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.member_star), null, null, null);
        tvLL2Title.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 8));
        tvLL2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ll2.addView(tvLL2Title);

        LinearLayout linearLayoutInfo = new LinearLayout(context);
        linearLayoutInfo.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo.topMargin = ScreenUtils2.dp2px(context, 20);
        linearLayoutInfo.setLayoutParams(linearLayoutParamsInfo);

        ImageView imageViewI0 = new ImageView(context);
        imageViewI0.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo.addView(imageViewI0);

        tvLL2Str1 = new TextView(context);
        tvLL2Str1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvLL2Str1.setLayoutParams(linearLayoutParamsInfo0);

        linearLayoutInfo.addView(tvLL2Str1);
        // This row is attached only after its children are filled. It is still the second child of
        // ll2 because the next row is added afterwards, so the order is title, first line, second
        // line.
        ll2.addView(linearLayoutInfo);

        LinearLayout linearLayoutInfo1 = new LinearLayout(context);
        linearLayoutInfo1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo1.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo1.topMargin = ScreenUtils2.dp2px(context, 14);
        linearLayoutInfo1.setLayoutParams(linearLayoutParamsInfo1);
        ll2.addView(linearLayoutInfo1);

        ImageView imageViewI2 = new ImageView(context);
        imageViewI2.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo1.addView(imageViewI2);

        tvLL2Str2 = new TextView(context);
        tvLL2Str2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo1_0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo1_0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvLL2Str2.setLayoutParams(linearLayoutParamsInfo1_0);
        linearLayoutInfo1.addView(tvLL2Str2);

    }

    /**
     * Builds the third block with three bullet rows. The first row sits 20dp under the title and
     * the others 14dp apart. Callers reach the three texts through getTvLL3Str1, getTvLL3Str2 and
     * getTvLL3Str3.
     */
    private void content3(LinearLayout linearLayout) {
        ll3 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll3.setLayoutParams(linearLayoutParams2);
        ll3.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(ll3);

        tvLL3Title = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams5.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParams5.topMargin = ScreenUtils2.dp2px(context, 25);
        tvLL3Title.setLayoutParams(linearLayoutParams5);
        tvLL3Title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.member_star), null, null, null);
        tvLL3Title.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 8));
        tvLL3Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ll3.addView(tvLL3Title);

        LinearLayout linearLayoutInfo3 = new LinearLayout(context);
        linearLayoutInfo3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo3.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo3.topMargin = ScreenUtils2.dp2px(context, 20);
        linearLayoutInfo3.setLayoutParams(linearLayoutParamsInfo3);
        ll3.addView(linearLayoutInfo3);

        ImageView imageViewI5 = new ImageView(context);
        imageViewI5.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo3.addView(imageViewI5);

        tvLL3Str1 = new TextView(context);
        tvLL3Str1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo3_0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo3_0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvLL3Str1.setLayoutParams(linearLayoutParamsInfo3_0);
        linearLayoutInfo3.addView(tvLL3Str1);

        LinearLayout linearLayoutInfo13 = new LinearLayout(context);
        linearLayoutInfo13.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo13 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo13.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo13.topMargin = ScreenUtils2.dp2px(context, 14);
        linearLayoutInfo13.setLayoutParams(linearLayoutParamsInfo13);
        ll3.addView(linearLayoutInfo13);

        ImageView imageViewI6 = new ImageView(context);
        imageViewI6.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo13.addView(imageViewI6);

        tvLL3Str2 = new TextView(context);
        tvLL3Str2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo13_0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo13_0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvLL3Str2.setLayoutParams(linearLayoutParamsInfo13_0);
        linearLayoutInfo13.addView(tvLL3Str2);

        LinearLayout linearLayoutInfo14 = new LinearLayout(context);
        linearLayoutInfo14.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParamsInfo14 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo14.setMarginStart(ScreenUtils2.dp2px(context, 30));
        linearLayoutParamsInfo14.topMargin = ScreenUtils2.dp2px(context, 14);
        linearLayoutInfo14.setLayoutParams(linearLayoutParamsInfo14);
        ll3.addView(linearLayoutInfo14);

        ImageView imageViewI7 = new ImageView(context);
        imageViewI7.setImageResource(R.mipmap.member_text_trian);
        linearLayoutInfo14.addView(imageViewI7);

        tvLL3Str3 = new TextView(context);
        tvLL3Str3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams linearLayoutParamsInfo14_0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsInfo14_0.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvLL3Str3.setLayoutParams(linearLayoutParamsInfo14_0);
        linearLayoutInfo14.addView(tvLL3Str3);

    }

    /**
     * Places the scroll view between the header and the bottom button, fills it with a centered
     * heading and the three section blocks, then paints the BTN0 look on every themed view. That
     * last step is done inline rather than through setTabClick(BTN0): oldSelect already equals
     * BTN0, so setTabClick would return without painting anything.
     */
    private void createContentViews() {
        nestedScrollView = new NestedScrollView(context);
        RelativeLayout.LayoutParams layoutParamsNestedScrollView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW and ABOVE together bound the height. The view starts under the header
        // (R.id.member_top_view, set in createTopViews) and ends above the bottom button, so long
        // content scrolls instead of sliding under the button.
        layoutParamsNestedScrollView.addRule(RelativeLayout.BELOW,R.id.member_top_view);
        layoutParamsNestedScrollView.addRule(RelativeLayout.ABOVE,R.id.member_btn_next);
        nestedScrollView.setLayoutParams(layoutParamsNestedScrollView);
        addView(nestedScrollView);

        // The scroll view's single direct child; every block below is a child of this column.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nestedScrollView.addView(linearLayout);

        // Heading row 26dp below the header: left ornament image, heading text, right ornament
        // image. Gravity.CENTER centers the three as a group.
        LinearLayout linearLayoutContentTitle = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = ScreenUtils2.dp2px(context, 26);
        linearLayoutContentTitle.setLayoutParams(linearLayoutParams);
        linearLayoutContentTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutContentTitle.setGravity(Gravity.CENTER);
        linearLayout.addView(linearLayoutContentTitle);

        ImageView imageViewL = new ImageView(context);
        imageViewL.setImageResource(R.mipmap.member_tname_l);
        linearLayoutContentTitle.addView(imageViewL);

        tvContentTitle = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParamsContentTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 7dp gap between the left ornament and the heading text; no gap is set before the right
        // ornament.
        linearLayoutParamsContentTitle.leftMargin = ScreenUtils2.dp2px(context, 7);
        tvContentTitle.setLayoutParams(linearLayoutParamsContentTitle);
        tvContentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        linearLayoutContentTitle.addView(tvContentTitle);

        ImageView imageViewR = new ImageView(context);
        imageViewR.setImageResource(R.mipmap.member_tname_r);
        linearLayoutContentTitle.addView(imageViewR);

        //content1
        content1(linearLayout);
        //content2
        content2(linearLayout);
        //content3
        content3(linearLayout);

        // Starting tab look: only tvTabBtn11 gets its selected background and white text, and the
        // other five get their unselected styles, matching the BTN0 case of setTabClick.
        tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
        tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_fmgr_s);
        tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
        tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
        tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
        tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);

        tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
        tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
        tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
        tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
        tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
        tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);


        // Restates the starting selection so oldSelect and the painted look agree. The lines below
        // repeat the header, card and content styles of the BTN0 case in setTabClick, so a change
        // to one should be copied to the other.
        oldSelect = BTN0;
        topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t0);
        topCard.setBackgroundResource(R.mipmap.member_top_card_bg);
        ivCardName.setImageResource(R.mipmap.member_top_text_t00);
        tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg0);
        tvCardClaName.setTextColor(getResources().getColor(R.color.color_b26e51));
        tvCardClaName.setVisibility(VISIBLE);
        tvCardPrice.setTextColor(getResources().getColor(R.color.color_b26e51));
        tvCardCNY.setTextColor(getResources().getColor(R.color.color_d28771));
        // tvCardCNY starts hidden. No case in setTabClick changes its visibility, so it stays GONE
        // unless outside code shows it through getTvCardCNY.
        tvCardCNY.setVisibility(GONE);
        tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));

        tvContentTitle.setTextColor(getResources().getColor(R.color.color_b26e51));
        tvLL1Title.setTextColor(getResources().getColor(R.color.color_802600));
        tvLL2Title.setTextColor(getResources().getColor(R.color.color_802600));
        tvLL3Title.setTextColor(getResources().getColor(R.color.color_802600));
        ll1.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
        ll2.setBackgroundResource(R.mipmap.member_card_bg_t0_1);
        ll3.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
        // The bottom button's background shape and text color are part of the theme too, so
        // setTabClick resets both in every case.
        btnNext.setBackgroundResource(R.drawable.shape_round_color_df965b_20);
        btnNext.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Builds the header: a RelativeLayout holding the title bar, the price card under it and two
     * rows of three tabs under the card. Views are placed by id-based RelativeLayout rules, so the
     * ids set here matter: removing one leaves any rule that names it without an anchor. Each tab
     * gets one of the BTN0 to BTN5 tags that setTabClick switches on, with this view as its click
     * listener.
     */
    private void createTopViews() {

        topContentRL = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsRL = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topContentRL.setLayoutParams(layoutParamsRL);
        // The scroll view's BELOW rule names this id, so the content starts under the whole
        // header, tab rows included.
        topContentRL.setId(R.id.member_top_view);
        addView(topContentRL);

        topView = new BaseTopView(context);
        RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar sits 40dp down inside the header.
        layoutParamsTop.topMargin = ScreenUtils2.dp2px(context, 40);
        topView.setLayoutParams(layoutParamsTop);
        topView.bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        // The card's BELOW rule uses this id. The title text and the hidden divider line are set
        // through BaseTopView's public fields.
        topView.setId(R.id.member_title);
        topView.titleText.setText("会员专属");
        topView.lineView.setVisibility(GONE);
        topContentRL.addView(topView);

        // Price card centered 10dp under the title bar. With WRAP_CONTENT its size follows its
        // children and is at least the minimum size of the background image set for each tab.
        topCard = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsCard = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCard.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsCard.addRule(RelativeLayout.BELOW, R.id.member_title);
        layoutParamsCard.topMargin = ScreenUtils2.dp2px(context, 10);
        topCard.setLayoutParams(layoutParamsCard);
        topCard.setId(R.id.member_tv_card_view);
        topContentRL.addView(topCard);

        // Card heading image, 40dp from the card's top and 43dp from its left. The content, tag
        // and price views stack below it with the same 43dp left margin.
        ivCardName = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsCardName = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardName.addRule(ALIGN_PARENT_TOP);
        layoutParamsCardName.topMargin = ScreenUtils2.dp2px(context, 40);
        layoutParamsCardName.leftMargin = ScreenUtils2.dp2px(context, 43);
        ivCardName.setLayoutParams(layoutParamsCardName);
        ivCardName.setId(R.id.member_ic_card_name);
        topCard.addView(ivCardName);

        tvCardContent = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsCardContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardContent.addRule(RelativeLayout.BELOW, R.id.member_ic_card_name);
        layoutParamsCardContent.leftMargin = ScreenUtils2.dp2px(context, 43);
        tvCardContent.setLayoutParams(layoutParamsCardContent);
        tvCardContent.setTextColor(getResources().getColor(R.color.color_b26e51));
        tvCardContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The only card text set here, taken from the member_tv_card_content string resource;
        // setTabClick never recolors this view.
        tvCardContent.setText(context.getString(R.string.member_tv_card_content));
        tvCardContent.setId(R.id.member_tv_card_content);
        topCard.addView(tvCardContent);

        // Small padded tag under the content line. Its background image and text color change per
        // tab, and the padding keeps the text inside that image.
        tvCardClaName = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsCardClaName = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardClaName.addRule(RelativeLayout.BELOW, R.id.member_tv_card_content);
        layoutParamsCardClaName.leftMargin = ScreenUtils2.dp2px(context, 43);
        layoutParamsCardClaName.topMargin = ScreenUtils2.dp2px(context, 3);
        tvCardClaName.setLayoutParams(layoutParamsCardClaName);
        tvCardClaName.setGravity(Gravity.CENTER);
        tvCardClaName.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 2), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 2));
        tvCardClaName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvCardClaName.setId(R.id.member_tv_card_cla_name);
        topCard.addView(tvCardClaName);

        // Large bold price under the tag. The diamond, the CNY text and tvCardPNum align their
        // bottoms with it.
        tvCardPrice = new TextView(context);

        RelativeLayout.LayoutParams layoutParamsCardPrice = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardPrice.addRule(RelativeLayout.BELOW, R.id.member_tv_card_cla_name);
        layoutParamsCardPrice.leftMargin = ScreenUtils2.dp2px(context, 43);
        layoutParamsCardPrice.topMargin = ScreenUtils2.dp2px(context, 10);
        tvCardPrice.setLayoutParams(layoutParamsCardPrice);
        tvCardPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvCardPrice.setId(R.id.member_tv_card_price);

        tvCardPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        topCard.addView(tvCardPrice);

        // The diamond and the CNY text both use RIGHT_OF and ALIGN_BOTTOM on the price, so they
        // share one spot; the CNY text is shifted 10dp further right.
        ivCardDiam = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsCardDiam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardDiam.addRule(RelativeLayout.RIGHT_OF, R.id.member_tv_card_price);
        layoutParamsCardDiam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_tv_card_price);
        ivCardDiam.setLayoutParams(layoutParamsCardDiam);
        ivCardDiam.setImageResource(R.mipmap.member_ic_diamond);
        topCard.addView(ivCardDiam);

        tvCardCNY = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsCardCNY = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardCNY.addRule(RelativeLayout.RIGHT_OF, R.id.member_tv_card_price);
        layoutParamsCardCNY.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_tv_card_price);
        layoutParamsCardCNY.leftMargin = ScreenUtils2.dp2px(context, 10);
        tvCardCNY.setLayoutParams(layoutParamsCardCNY);
        tvCardCNY.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        topCard.addView(tvCardCNY);

        // Right-aligned inside the card, 38dp from its right edge, bottom level with the price.
        tvCardPNum = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsCardPNum = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCardPNum.rightMargin = ScreenUtils2.dp2px(context, 38);
        layoutParamsCardPNum.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsCardPNum.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_tv_card_price);
        tvCardPNum.setLayoutParams(layoutParamsCardPNum);
        tvCardPNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        topCard.addView(tvCardPNum);

        // First tab row at full header width, placed under the card with a -22dp top margin so it
        // rises 22dp over the card's lower part.
        LinearLayout linearLayoutTabBtnAll1 = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParamsTabBtnA11 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTabBtnA11.addRule(RelativeLayout.BELOW, R.id.member_tv_card_view);
        layoutParamsTabBtnA11.topMargin = ScreenUtils2.dp2px(context, -22);
        linearLayoutTabBtnAll1.setLayoutParams(layoutParamsTabBtnA11);
        linearLayoutTabBtnAll1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTabBtnAll1.setId(R.id.member_tv_btn_ll1);
        topContentRL.addView(linearLayoutTabBtnAll1);

        tvTabBtn11 = new TextView(context);
        // Each of the three tabs has width 0 and weight 1.0, which splits the row evenly. In a
        // 1080px row with no margins, each tab gets 360px. The height is fixed at 50dp.
        LinearLayout.LayoutParams layoutParamsTabBtn11 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn11.setLayoutParams(layoutParamsTabBtn11);
        tvTabBtn11.setGravity(Gravity.CENTER);
        tvTabBtn11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // BTN0 identifies this tab in setTabClick. Tags follow field order, so tvTabBtn12 gets
        // BTN1 and so on up to tvTabBtn23 with BTN5.
        tvTabBtn11.setTag(BTN0);
        tvTabBtn11.setOnClickListener(this);
        linearLayoutTabBtnAll1.addView(tvTabBtn11);

        tvTabBtn12 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTabBtn12 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn12.setLayoutParams(layoutParamsTabBtn12);
        tvTabBtn12.setGravity(Gravity.CENTER);
        tvTabBtn12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabBtn12.setTag(BTN1);
        tvTabBtn12.setOnClickListener(this);
        linearLayoutTabBtnAll1.addView(tvTabBtn12);

        tvTabBtn13 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTabBtn13 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn13.setLayoutParams(layoutParamsTabBtn13);
        tvTabBtn13.setGravity(Gravity.CENTER);
        tvTabBtn13.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabBtn13.setTag(BTN2);
        tvTabBtn13.setOnClickListener(this);
        linearLayoutTabBtnAll1.addView(tvTabBtn13);


        // Second tab row under the first, with a -6dp top margin so the two rows overlap slightly.
        LinearLayout linearLayoutTabBtnAll2 = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParamsTabBtnA12 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTabBtnA12.addRule(RelativeLayout.BELOW, R.id.member_tv_btn_ll1);
        layoutParamsTabBtnA12.topMargin = ScreenUtils2.dp2px(context, -6);
        linearLayoutTabBtnAll2.setLayoutParams(layoutParamsTabBtnA12);
        linearLayoutTabBtnAll2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTabBtnAll2.setId(R.id.member_tv_btn_ll2);
        topContentRL.addView(linearLayoutTabBtnAll2);

        tvTabBtn21 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTabBtn21 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn21.setLayoutParams(layoutParamsTabBtn21);
        tvTabBtn21.setGravity(Gravity.CENTER);
        tvTabBtn21.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabBtn21.setTag(BTN3);
        tvTabBtn21.setOnClickListener(this);
        linearLayoutTabBtnAll2.addView(tvTabBtn21);

        tvTabBtn22 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTabBtn22 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn22.setLayoutParams(layoutParamsTabBtn22);
        tvTabBtn22.setGravity(Gravity.CENTER);
        tvTabBtn22.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabBtn22.setTag(BTN4);
        tvTabBtn22.setOnClickListener(this);
        linearLayoutTabBtnAll2.addView(tvTabBtn22);

        tvTabBtn23 = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTabBtn23 = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50), 1.0f);
        tvTabBtn23.setLayoutParams(layoutParamsTabBtn23);
        tvTabBtn23.setGravity(Gravity.CENTER);
        tvTabBtn23.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabBtn23.setTag(BTN5);
        tvTabBtn23.setOnClickListener(this);
        linearLayoutTabBtnAll2.addView(tvTabBtn23);
    }


    /**
     * Repaints the screen for the tab whose tag is s. Each case first compares s with oldSelect
     * and does nothing on a match. Otherwise it sets all six tab buttons, stores s in oldSelect,
     * and recolors the header, card, headings, section backgrounds and bottom button. A tag with
     * no case, such as BTN_NEXT, passes through untouched. Example: with oldSelect at BTN0, a tap
     * on tvTabBtn13 (BTN2) paints the t3 resources and sets oldSelect to BTN2; a second tap on it
     * returns at once.
     */
    private void setTabClick(String s) {
        switch (s) {
            // BTN0 repaints the same look that createContentViews sets at startup.
            case BTN0:
                // Same-tab guard: without it, a tap on the current tab would reload every
                // background image and color with no visible change.
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_fmgr_s);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    oldSelect = s;
                    // Header and card use the t0 resources, shared with BTN3 and with the startup
                    // look.
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t0);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t00);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg0);
                    tvCardClaName.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvCardClaName.setVisibility(VISIBLE);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_802600));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_802600));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_802600));
                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t0_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_df965b_20);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // BTN1 selects tvTabBtn12.
            case BTN1:
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_s);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    oldSelect = s;
                    // Header, card, tag and section backgrounds all come from the t1 resources;
                    // be6a58 colors the price, heading and section titles.
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t1);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg1);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t1);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg1);
                    tvCardClaName.setTextColor(getResources().getColor(R.color.white));
                    tvCardClaName.setVisibility(VISIBLE);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_be6a58));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_be6a58));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_be6a58));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_be6a58));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_be6a58));

                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t1_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t1_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t1_0);
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_d8917c_20);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // BTN2 selects tvTabBtn13. BTN5 paints the same header, card, section and button look
            // and differs only in which tab button gets its selected background.
            case BTN2:
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_s);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    oldSelect = s;
                    // t3 resources for the header, card, tag and sections. 7362de colors the
                    // price, heading and titles, and 9e8dd5 colors the CNY text.
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t3);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg3);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t3);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg3);
                    tvCardClaName.setTextColor(getResources().getColor(R.color.white));
                    tvCardClaName.setVisibility(VISIBLE);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_9e8dd5));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t3_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t3_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t3_0);
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_7362de_20);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // BTN3 paints the same header, card, section and button look as BTN0. Only the tab
            // buttons differ: tvTabBtn21 is selected and tvTabBtn11 takes unselected colors.
            case BTN3:
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmgr_s);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    oldSelect = s;
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t0);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t00);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg0);
                    tvCardClaName.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvCardClaName.setVisibility(VISIBLE);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_802600));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_802600));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_802600));
                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t0_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_df965b_20);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
                break;

            // BTN4 selects tvTabBtn22.
            case BTN4:
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_s);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    oldSelect = s;
                    // Header and card come from the t2 resources, while the section blocks keep
                    // the t0 backgrounds.
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t2);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg2);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t2);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg2);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_b26e51));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_b56318));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_b56318));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_b56318));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_b56318));

                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t0_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t0_0);
                    // The only case where the bottom button text is not white. The same b56318
                    // color is used for the heading and section titles.
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_ffe6aa_20);
                    btnNext.setTextColor(getResources().getColor(R.color.color_b56318));
                }
                break;

            // BTN5 selects tvTabBtn23 and otherwise matches the BTN2 look.
            case BTN5:
                if (!oldSelect.equals(s)) {
                    tvTabBtn11.setTextColor(getResources().getColor(R.color.white));
                    tvTabBtn11.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn12.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn12.setBackgroundResource(R.mipmap.member_btn_bg_zhpy_uns);
                    tvTabBtn13.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn13.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_uns);
                    tvTabBtn21.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn21.setBackgroundResource(R.mipmap.member_btn_bg_fmqj_uns);
                    tvTabBtn22.setTextColor(getResources().getColor(R.color.color_b56f52));
                    tvTabBtn22.setBackgroundResource(R.mipmap.member_btn_bg_zyqj_uns);
                    tvTabBtn23.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvTabBtn23.setBackgroundResource(R.mipmap.member_btn_bg_zgvip_s);
                    oldSelect = s;
                    topContentRL.setBackgroundResource(R.mipmap.member_top_bg_t3);
                    topCard.setBackgroundResource(R.mipmap.member_top_card_bg3);
                    ivCardName.setImageResource(R.mipmap.member_top_text_t3);
                    tvCardClaName.setBackgroundResource(R.mipmap.member_top_text3_bg3);
                    tvCardClaName.setTextColor(getResources().getColor(R.color.white));
                    tvCardClaName.setVisibility(VISIBLE);
                    tvCardPrice.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvCardCNY.setTextColor(getResources().getColor(R.color.color_9e8dd5));
                    tvCardPNum.setTextColor(getResources().getColor(R.color.color_d28771));
                    tvContentTitle.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL1Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL2Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    tvLL3Title.setTextColor(getResources().getColor(R.color.color_7362de));
                    ll1.setBackgroundResource(R.mipmap.member_card_bg_t3_0);
                    ll2.setBackgroundResource(R.mipmap.member_card_bg_t3_1);
                    ll3.setBackgroundResource(R.mipmap.member_card_bg_t3_0);
                    btnNext.setBackgroundResource(R.drawable.shape_round_color_7362de_20);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }
    }


    /**
     * Getters below hand out the card, tab and section views so outside code can set their text
     * and styles.
     */
    public TextView getTvCardContent() {
        return tvCardContent;
    }

    public TextView getTvCardPrice() {
        return tvCardPrice;
    }

    /**
     * Its text color changes per tab but its visibility never does, so showing it is up to the
     * caller.
     */
    public TextView getTvCardCNY() {
        return tvCardCNY;
    }

    public TextView getTvCardClaName() {
        return tvCardClaName;
    }

    public TextView getTvCardPNum() {
        return tvCardPNum;
    }

    /**
     * setTabClick resets the text color and background of all six tab buttons on every tab change,
     * so styles set on them from outside last only until the next change.
     */
    public TextView getTvTabBtn11() {
        return tvTabBtn11;
    }

    public TextView getTvTabBtn12() {
        return tvTabBtn12;
    }

    public TextView getTvTabBtn13() {
        return tvTabBtn13;
    }

    public TextView getTvTabBtn21() {
        return tvTabBtn21;
    }

    public TextView getTvTabBtn22() {
        return tvTabBtn22;
    }

    public TextView getTvTabBtn23() {
        return tvTabBtn23;
    }

    public TextView getTvContentTitle() {
        return tvContentTitle;
    }

    public TextView getTvLL1Title() {
        return tvLL1Title;
    }

    /**
     * setTabClick never restyles the bullet-line views, so text and colors set through these
     * getters stay across tab changes.
     */
    public TextView getTvLL1Str1() {
        return tvLL1Str1;
    }

    public TextView getTvLL2Title() {
        return tvLL2Title;
    }

    public TextView getTvLL2Str1() {
        return tvLL2Str1;
    }

    public TextView getTvLL2Str2() {
        return tvLL2Str2;
    }

    public TextView getTvLL3Title() {
        return tvLL3Title;
    }

    public TextView getTvLL3Str1() {
        return tvLL3Str1;
    }

    public TextView getTvLL3Str2() {
        return tvLL3Str2;
    }

    public TextView getTvLL3Str3() {
        return tvLL3Str3;
    }

    /**
     * Returns the title bar so callers can reach its controls. This class sets only its title
     * text, background color and divider visibility.
     */
    public BaseTopView getTopView() {
        return topView;
    }

    /**
     * One handler for all seven tagged views. It reports the click to GrowingIO's autotrack
     * injector, repaints through setTabClick, then passes the same view to the outside listener if
     * one is set. Every view this class registers has a tag, so getTag() is non-null for them; a
     * view without a tag routed here would throw a NullPointerException at toString.
     */
    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        // The repaint runs before the listener call, so the listener already sees the new tab's
        // look and the updated oldSelect.
        setTabClick(v.getTag().toString());
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    /**
     * Callback type for clicks forwarded by onClick. It is this class's own interface, separate
     * from View.OnClickListener, so passing one to setOnClickListener stores it here rather than
     * making the whole view clickable.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * Stores the listener that onClick calls after repainting. Passing null removes it, since
     * onClick checks for null before calling.
     */
    public void setOnClickListener(MemberExclusiveView.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Public, so it can be set directly as well as through setOnClickListener; onClick reads it on
     * every click.
     */
    public MemberExclusiveView.OnClickListener onClickListener;
}
