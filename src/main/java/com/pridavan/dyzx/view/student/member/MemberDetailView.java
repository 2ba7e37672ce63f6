/*
 * Builds, entirely in code, the member detail screen as a RelativeLayout with three regions: a
 * header, a 56dp purchase bar pinned to the bottom that starts hidden, and a pull-to-refresh list
 * between them. The header holds a 240dp background image, a transparent title bar, a row of
 * images and two text lines. The constructor builds the header, then the bar, then the list, and
 * the list's BELOW and ABOVE rules point at the ids given to the header and the bar. Callers fill
 * or toggle views through the public fields, because this class sets no images, amounts or list
 * adapter itself.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MemberDetailView extends RelativeLayout {

    /**
     * The first two images sit side by side under the title, and the third sits at the right edge
     * of the same row; none of them gets an image here.
     */
    public ImageView ivTopVip,ivTopTxt,ivTopbadge;//会员卡logo,会员卡等级的字
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout topRLView;
    public ImageView bgView;//头部图片
    public TextView tvTopTxt2;//头部描述
    public TextView tvTopTxt3;//头部定制布局标题
    public RelativeLayout bottomLayout;
    public BaseTopView mTitle;
    public TextView joinText,joinCountText,learningMoney;//购买按钮，购买人数，学习累计金额数
    /**
     * Holds the constructor's context, which every create method uses to build child views and
     * read resources.
     */
    private Context context;

    public MemberDetailView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // Build order sets drawing order, since children added later draw on top, so the list
        // draws over the header and the bar wherever they meet; the list's rules use the header
        // and bar ids, which already exist when it is built.
        createTopView();//头部布局
        createBottomView();//底部布局
        createListView();//列表列表布局

    }

    /**
     * @Description 底部布局
     */
    private void createBottomView(){

        bottomLayout = new RelativeLayout(context);
        // The list's ABOVE rule in createListView anchors to this id, so changing it means
        // changing that rule too.
        bottomLayout.setId(R.id.member_detial_bottom_rl);
        RelativeLayout.LayoutParams bottomLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px( context,56));
        bottomLayoutLp.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutLp);
        // Starts GONE, so the purchase bar stays hidden until a caller makes it visible.
        bottomLayout.setVisibility(GONE);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        addView(bottomLayout);

        View lineView = new View(context);
        lineView.setBackgroundColor(getResources().getColor(R.color.color_e4e8ea));
        // Full-width divider with no alignment rule, so it sits on the bar's top edge.
        bottomLayout.addView(lineView,LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,1));

        joinText = new TextView(context);
        // The button is 40dp tall inside the 56dp bar and centred vertically, which leaves 8dp
        // above and below it.
        RelativeLayout.LayoutParams joinTextLp  = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ScreenUtils2.dp2px(context,40));
        joinTextLp.addRule(ALIGN_PARENT_RIGHT);
        joinTextLp.addRule(CENTER_VERTICAL);
        joinTextLp.setMargins(0,0,ScreenUtils2.dp2px(context,16),0);
        joinText.setLayoutParams(joinTextLp);
        joinText.setText(context.getString(R.string.system_to_learn));
        joinText.setTextColor(ContextCompat.getColor(context,R.color.white));
        joinText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        joinText.setTextSize(15f);
        // The width wraps the label plus 35dp on each side, so the button grows with its text;
        // only vertical centring is set, and the wrapped width keeps the text looking centred.
        joinText.setPadding(ScreenUtils2.dp2px(context,35),0,ScreenUtils2.dp2px(context,35),0);
        joinText.setGravity(Gravity.CENTER_VERTICAL);
        // The count badge's LEFT_OF rule refers to this id.
        joinText.setId(R.id.member_detial_bottom_buy);
        bottomLayout.addView(joinText);

        joinCountText = new TextView(context);
        // Placed left of the button, but the -28dp end margin pulls the badge 28dp over the
        // button's left edge. It is added after the button, so it draws on top. It has only a 5dp
        // top margin and no vertical rule, so it sits near the top of the bar rather than centred.
        RelativeLayout.LayoutParams joinCountTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,ScreenUtils2.dp2px(context,20));
        joinCountTextLp.addRule(LEFT_OF,R.id.member_detial_bottom_buy);
        joinCountTextLp.setMargins(0,ScreenUtils2.dp2px(context,5),ScreenUtils2.dp2px(context,-28),0);
        joinCountText.setLayoutParams(joinCountTextLp);
        joinCountText.setTextSize(9f);
        joinCountText.setTextColor(ContextCompat.getColor(context,R.color.white));
        joinCountText.setPadding(ScreenUtils2.dp2px(context,10),0,ScreenUtils2.dp2px(context,10),0);
        joinCountText.setBackgroundResource(R.drawable.shape_round_ffbf42_rb_8);
        joinCountText.setGravity(Gravity.CENTER);
        // INVISIBLE rather than GONE, so the badge is still measured and placed; no sibling is
        // anchored to it, so showing it later moves no other view.
        joinCountText.setVisibility(INVISIBLE);
        bottomLayout.addView(joinCountText);

        // Left-hand column, 15dp from the left edge and centred vertically, holding one horizontal
        // row with a label, a one-character prefix and the amount.
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        linearLayoutLp.addRule(CENTER_VERTICAL);
        linearLayoutLp.leftMargin = ScreenUtils2.dp2px( context ,15);
        linearLayout.setLayoutParams(linearLayoutLp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.addView(linearLayout);

        LinearLayout linearLayoutTotal = new LinearLayout(context);
        linearLayoutTotal.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        linearLayoutTotal.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayoutTotal);

        TextView totalText = new TextView(context);
        totalText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        totalText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        totalText.setTextSize(12f);
        totalText.setText(context.getString(R.string.member_detial_total));
        linearLayoutTotal.addView(totalText);

        TextView pricetext = new TextView(context);
        pricetext.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pricetext.setTypeface(Typeface.DEFAULT_BOLD);
        pricetext.setTextSize(14f);
        pricetext.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        // Turns the char code into a one-character String by concatenating it with an empty
        // string, as setText needs text.
        pricetext.setText((char)0x00A5 + "");
        linearLayoutTotal.addView(pricetext);

        // The amount uses the largest size in the row (18 against 14 and 12) and bold type; it
        // gets no text here, so the row shows only the label and prefix until a caller sets it.
        learningMoney = new TextView(context);
        learningMoney.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        learningMoney.setTextSize(18f);
        learningMoney.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        learningMoney.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayoutTotal.addView(learningMoney);

    }

    /**
     * @Description 课程列表
     */
    private void createListView() {

        // MATCH_PARENT height is bounded by BELOW the header id and ABOVE the bar id, so the list
        // starts under the header and ends above the purchase bar.
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayoutLp.addRule(RelativeLayout.BELOW, R.id.member_detial_top_rl);
        refreshLayoutLp.addRule(RelativeLayout.ABOVE, R.id.member_detial_bottom_rl);
        refreshLayout.setLayoutParams(refreshLayoutLp);
        addView(refreshLayout);
        // Custom indicator views for the pull-down and pull-up gestures.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // No LayoutManager or adapter is set here, and a RecyclerView lays out no items until a
        // caller supplies both.
        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerViewLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 16dp bottom margin keeps the last item clear of the refresh layout's bottom edge.
        recyclerViewLp.setMargins(0, 0, 0, ScreenUtils2.dp2px(context, 16));
        recyclerView.setLayoutParams(recyclerViewLp);
        // Turns off the overscroll glow at the ends of the list.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        refreshLayout.addView(recyclerView);
    }


    /**
     * @Description 头部布局
     */
    private void createTopView() {
        // The header's height wraps its children, so the list, anchored BELOW this id, starts
        // under whichever child reaches lowest.
        topRLView = new RelativeLayout(context);
        RelativeLayout.LayoutParams topRLViewlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topRLViewlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(topRLViewlayoutParams);
        topRLView.setId(R.id.member_detial_top_rl);
        addView(topRLView);

        //背景图片
        bgView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams55 = new RelativeLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px( context,240));
        bgView.setLayoutParams(layoutParams55);
        // FIT_XY stretches any image to exactly full width by 240dp and ignores its aspect ratio.
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The white strip and tvTopTxt3 align their bottoms to this id.
        bgView.setId(R.id.member_detial_top_bg_view);
        topRLView.addView(bgView);
        //背景图片下的view
        View lineView = new View(context);
        RelativeLayout.LayoutParams viewLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px( context,10));
        // The 10dp strip is aligned to the image's bottom, so its drawable covers the image's last
        // 10dp where the header meets the white page below.
        viewLp.addRule(ALIGN_BOTTOM, R.id.member_detial_top_bg_view);
        lineView.setLayoutParams(viewLp);
        lineView.setBackgroundResource(R.drawable.shape_round_white_top_10);
        topRLView.addView(lineView);
        //头部title
        mTitle = new BaseTopView(context);
        RelativeLayout.LayoutParams mTitleLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 35dp top margin drops the title bar below the top edge, onto the image.
        mTitleLp.topMargin = ScreenUtils2.dp2px( context,35);
        mTitle.setLayoutParams(mTitleLp);
        // Makes the title background transparent and hides its divider through BaseTopView's
        // public bgLayout and lineView fields, so the header image shows behind the title.
        mTitle.bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        // The image row and the badge are placed BELOW this id.
        mTitle.setId(R.id.member_title);
        mTitle.lineView.setVisibility(GONE);
        topRLView.addView(mTitle);

        //logo与title
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.setMarginStart(ScreenUtils2.dp2px( context,25));
        // The image row sits 10dp under the title and 25dp from the start edge.
        linearParams.addRule(RelativeLayout.BELOW, R.id.member_title);
        linearParams.topMargin = ScreenUtils2.dp2px( context,10);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // tvTopTxt2 is placed below this row by this id.
        linearLayout.setId(R.id.member_detial_ll_Top_Vip);
        linearLayout.setLayoutParams(linearParams);
        topRLView.addView(linearLayout);
        ivTopVip = new ImageView(context);
        LinearLayout.LayoutParams ivTopVipLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivTopVip.setLayoutParams(ivTopVipLP);
        linearLayout.addView(ivTopVip);

        ivTopTxt = new ImageView(context);
        LinearLayout.LayoutParams ivTopTxtLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 4dp gap between the two row images.
        ivTopTxtLp.leftMargin = ScreenUtils2.dp2px( context,4);
        ivTopTxt.setLayoutParams(ivTopTxtLp);
        linearLayout.addView(ivTopTxt);

        ivTopbadge = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge mirrors the image row on the right, with the same BELOW-title rule and 10dp
        // top margin and 25dp in from the right, so both share one top line.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.member_title);
        layoutParams4.topMargin = ScreenUtils2.dp2px( context,10);
        layoutParams4.rightMargin = ScreenUtils2.dp2px( context,25);
        ivTopbadge.setLayoutParams(layoutParams4);
        topRLView.addView(ivTopbadge);

        tvTopTxt2 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.setMarginStart(ScreenUtils2.dp2px( context,25));
        layoutParams3.topMargin = ScreenUtils2.dp2px( context,4);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.member_detial_ll_Top_Vip);
        tvTopTxt2.setLayoutParams(layoutParams3);
        // Size given explicitly in sp, the unit the single-argument setTextSize also uses.
        tvTopTxt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTopTxt2.setTextColor(getResources().getColor(R.color.color_b26e51));
        tvTopTxt2.setId(R.id.member_detial_top_tv2);
        topRLView.addView(tvTopTxt2);

        tvTopTxt3 = new TextView(context);
        tvTopTxt3.setId(R.id.member_top_bg_text);
        RelativeLayout.LayoutParams layoutParams35 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the image's bottom rather than to the rows above, so title and text heights
        // do not move it; the 30dp bottom margin lifts it clear of the 10dp white strip.
        layoutParams35.addRule(ALIGN_BOTTOM, R.id.member_detial_top_bg_view);
        layoutParams35.setMarginStart(ScreenUtils2.dp2px( context,25));
        layoutParams35.bottomMargin = ScreenUtils2.dp2px( context,30);
        tvTopTxt3.setLayoutParams(layoutParams35);
        // Starts with fixed text that a caller can replace through the public field.
        tvTopTxt3.setText("共0部分");
        tvTopTxt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTopTxt3.setTextColor(getResources().getColor(R.color.white));
        topRLView.addView(tvTopTxt3);

    }
}
