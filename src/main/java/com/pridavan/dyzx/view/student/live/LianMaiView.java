/*
 * Builds the whole panel in code from the constructor. It stacks a thin line view, a scroll view
 * holding two rounded cards one above the other, and a hidden full-size overlay that carries a tip
 * text. The first card has a bold title, a hidden 90dp placeholder block and a horizontal
 * RecyclerView. The second card has a fixed 242dp height and holds a title, an 84dp badge around a
 * round head image, a sentence that embeds a waiting count, and a centered tip. This class sets no
 * adapter, listener or data beyond these defaults. The public fields expose the widgets that other
 * code can fill or toggle.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;

import www.yishanxiang.R;

/**
 * Inside this class an unqualified LayoutParams resolves to RelativeLayout.LayoutParams, inherited
 * from the superclass. That holds even for views later added to a LinearLayout or the ScrollView.
 */
public class LianMaiView extends RelativeLayout {
    public RecyclerView recyclerView;
    /**
     * Middle piece of the three-part waiting sentence, and the only one of those three texts kept
     * in a field.
     */
    public TextView countText;
    public LinearLayout rsLayout;
    public ImageView lineUpImage;
    public TextView lineUpText;
    /**
     * Points at the overlay built by initStatus. It fills the panel, starts GONE and has
     * lianmaiTips centered inside it.
     */
    public RelativeLayout relativeLayout;
    public TextView lianmaiTips;
    /**
     * Kept because init and initStatus, both run from the constructor, create every child view
     * from it.
     */
    private Context context;
    public TextView lianmaiText;
    public TextView applyLianmaiText;
    public RelativeLayout headRela;
    public CircleImageView headImg;
    /**
     * Starts GONE. When shown it occupies a 90dp-tall block centered in the first card.
     */
    public LinearLayout noUserLayout;
    private LinearLayout totalLayout;

    public LianMaiView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Added first and without any RelativeLayout rule, so every later child shares its
        // top-left origin and is drawn over it.
        addView(new LineView(context), LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 0.5F
                , 0, 0, 0, 16));
        // The 16 padding on the left, right and bottom, taken from dpInPixels, applies to all
        // children, including the overlay. No top padding is set.
        setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        addView(scrollView);
        totalLayout = new LinearLayout(context);
        totalLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) totalLayout.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(16);
        totalLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(totalLayout);
        // Called after scrollView is added, so the overlay becomes a later child of this
        // RelativeLayout and draws above the scroll view once visible. It is not placed inside
        // totalLayout.
        initStatus();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        totalLayout.addView(linearLayout);
        lianmaiText = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        lianmaiText.setLayoutParams(layoutParams);
        lianmaiText.setTextSize(16);
        lianmaiText.setTypeface(Typeface.DEFAULT_BOLD);
        lianmaiText.setTextColor(getResources().getColor(R.color.black));
        lianmaiText.setText(R.string.live_lianmai_ing);
        linearLayout.addView(lianmaiText);
        noUserLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(90));
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(15);
        noUserLayout.setLayoutParams(layoutParams2);
        // Bottom gravity sets the placeholder text at the base of the background image instead of
        // at its top.
        noUserLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        noUserLayout.setVisibility(View.GONE);
        noUserLayout.setBackgroundResource(R.mipmap.no_user_apply);
        linearLayout.addView(noUserLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setText("暂时没人排队哟~");
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.color_b9b9b9));
        noUserLayout.addView(textView);
        recyclerView = new RecyclerView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(layoutParams1);
        // The horizontal, non-reversed manager lays the items out in one sideways-scrolling row.
        // No adapter is attached here.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        linearLayout.addView(recyclerView);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // This card gets a fixed 242dp height through ScreenUtils2.dp2px instead of wrapping its
        // content, so its children share that fixed space.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 242));
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(16);
        linearLayout2.setLayoutParams(layoutParams3);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);

        applyLianmaiText = new TextView(context);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(12);
        applyLianmaiText.setLayoutParams(layoutParams4);
        applyLianmaiText.setTypeface(Typeface.DEFAULT_BOLD);
        applyLianmaiText.setTextSize(15);
        applyLianmaiText.setTextColor(getResources().getColor(R.color.black));
        applyLianmaiText.setText(R.string.live_apply_lianmai_ing);
        linearLayout2.addView(applyLianmaiText);
        // This local variable shadows the relativeLayout field, so the field keeps referring to
        // the overlay from initStatus and not to this badge box.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // An 84 by 84 box centered horizontally in the card, with the head picture drawn over its
        // background image.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(84), TrackingCodes.dpInPixels.get(84));
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
        relativeLayout.setLayoutParams(layoutParams5);
        relativeLayout.setBackgroundResource(R.mipmap.live_lianmai_bg);
        headRela = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParam6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the wrap-content headRela, and so the 48dp head image, centered
        // within the 84 box.
        layoutParam6.addRule(CENTER_IN_PARENT);
        headRela.setLayoutParams(layoutParam6);
        headImg = new CircleImageView(context);
        LayoutParams layoutParams7 = new LayoutParams(TrackingCodes.dpInPixels.get(48)
                , TrackingCodes.dpInPixels.get(48));
        headImg.setLayoutParams(layoutParams7);
        headImg.setImageResource(R.mipmap.people);

        lineUpImage = new ImageView(context);
        LayoutParams layoutParams6 = new LayoutParams(TrackingCodes.dpInPixels.get(14)
                , TrackingCodes.dpInPixels.get(14));
        layoutParams6.addRule(CENTER_HORIZONTAL);
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(38);
        lineUpImage.setLayoutParams(layoutParams6);
        lineUpImage.setImageResource(R.mipmap.live_lianmai_vocie);
        headRela.addView(headImg);

        relativeLayout.addView(headRela);
        linearLayout2.addView(relativeLayout);

        // Horizontal row made of the fixed words before countText, countText itself and the fixed
        // words after it, centered under the badge.
        rsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        rsLayout.setLayoutParams(params);
        rsLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.addView(rsLayout);
        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView1.setTextColor(getResources().getColor(R.color.color_333333));
        textView1.setTextSize(14);
        textView1.setText("已有");
        rsLayout.addView(textView1);
        countText = new TextView(context);
        countText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countText.setTextSize(14);
        countText.setTextColor(getResources().getColor(R.color.color_333333));
        // Starts at "0" so the sentence reads complete before any count is written.
        countText.setText("0");
        rsLayout.addView(countText);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView2.setTextColor(getResources().getColor(R.color.color_333333));
        textView2.setTextSize(14);
        textView2.setText("个人正在等待中...");
        rsLayout.addView(textView2);

        lineUpText = new TextView(context);
        // The fixed 140 width combined with centered text gravity makes a long tip wrap into
        // centered lines instead of widening.
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(140)
                , LayoutParams.WRAP_CONTENT);
        layoutParams8.topMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams8.bottomMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams8.gravity = Gravity.CENTER;
        lineUpText.setLayoutParams(layoutParams8);
        lineUpText.setTextSize(14);
        lineUpText.setGravity(Gravity.CENTER);
        lineUpText.setTextColor(getResources().getColor(R.color.color_333333));
        lineUpText.setText(R.string.lianmai_tip);
        linearLayout2.addView(lineUpText);
        // Added after the first card, so it appears below it in the vertical totalLayout.
        totalLayout.addView(linearLayout2);
    }

    private void initStatus() {
        relativeLayout = new RelativeLayout(context);
        // MATCH_PARENT on both axes lets the overlay cover the padded panel area and hide the
        // cards while visible. The margin set just after this shifts it down by 16.
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.setVisibility(View.GONE);
        ((LayoutParams) relativeLayout.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(16);
        // The solid background stops the cards underneath from showing through the overlay.
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        addView(relativeLayout);
        lianmaiTips = new TextView(context);
        lianmaiTips.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lianmaiTips.setText(R.string.teacher_no_open_lianmai);
        lianmaiTips.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        lianmaiTips.setTextSize(16);
        // Centered gravity combined with the MATCH_PARENT size puts the tip in the middle of the
        // overlay.
        lianmaiTips.setGravity(Gravity.CENTER);
        relativeLayout.addView(lianmaiTips);
    }
}
