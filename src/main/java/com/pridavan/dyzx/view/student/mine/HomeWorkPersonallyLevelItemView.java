/*
 * Builds, in code, a card for one entry of a level list: a rounded colored container whose header
 * row holds a left icon, a title above a tag-style label, and a button on the right, followed by a
 * section with a divider, a five-column grid of chapters and an expand control. Each constructor
 * stores the context and calls createView, which makes a wrapper RelativeLayout with a vertical
 * LinearLayout inside and passes that LinearLayout to chapterLay. chapterLay builds the card and
 * assigns every public field, so the fields hold their views only once createView has run. The
 * fields are public so a list adapter can fill in the texts, give the grid an adapter and handle
 * taps on the button and the expand control.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

public class HomeWorkPersonallyLevelItemView extends RelativeLayout {
    private Context context;

    /**
     * The parameter shadows the field of the same name: plain mainRelativeLayout is the container
     * passed in, while this.mainRelativeLayout is the new card, which is added to that container.
     */
    private void chapterLay(LinearLayout mainRelativeLayout) {
        this.mainRelativeLayout = new LinearLayout(context);
        this.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f96b1b_8);
        this.mainRelativeLayout.setId(R.id.excl_cust_card_plan_1);
        this.mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);

        // Unqualified LayoutParams means RelativeLayout.LayoutParams in this class, also for views
        // whose parent is a LinearLayout, as for the card, the header row and the chapter section.
        LayoutParams mainRelativeLayoutLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainRelativeLayoutLp.topMargin = TrackingCodes.dpInPixels.get(14);
        this.mainRelativeLayout.setLayoutParams(mainRelativeLayoutLp);
        mainRelativeLayout.addView(this.mainRelativeLayout);

        LinearLayout mainRelativeLayoutOneLl = new LinearLayout(context);
        mainRelativeLayoutOneLl.setGravity(Gravity.CENTER_VERTICAL);
        mainRelativeLayoutOneLl.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams mainRelativeLayoutOneLlLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal margins from index 10 on all four sides inset the header row inside the card.
        mainRelativeLayoutOneLlLp
                .setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),
                        TrackingCodes.dpInPixels.get(10));
        mainRelativeLayoutOneLl.setLayoutParams(mainRelativeLayoutOneLlLp);
        this.mainRelativeLayout.addView(mainRelativeLayoutOneLl);

        // 左侧图标
        registerIconIv = new ImageView(context);
        // The icon gets wrap_content params built by LayoutParamsUtils, so it keeps its intrinsic
        // image size at the row's left edge.
        ConstraintLayout.LayoutParams registerIconIvLp = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        registerIconIv.setLayoutParams(registerIconIvLp);
        registerIconIv.setImageResource(R.mipmap.level_into_register_icon);
        mainRelativeLayoutOneLl.addView(registerIconIv);

        LinearLayout mainRelativeLayoutOneLl2 = new LinearLayout(context);
        mainRelativeLayoutOneLl2.setGravity(Gravity.CENTER_VERTICAL);
        mainRelativeLayoutOneLl2.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the title column all width left after the icon and the
        // button, so the button keeps its size at the right edge however long the title is.
        LinearLayout.LayoutParams stageCompletionLlLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        stageCompletionLlLp.rightMargin = TrackingCodes.dpInPixels.get(6);
        stageCompletionLlLp.leftMargin = TrackingCodes.dpInPixels.get(6);
        stageCompletionLlLp.weight = 1;
        mainRelativeLayoutOneLl2.setLayoutParams(stageCompletionLlLp);
        mainRelativeLayoutOneLl2.setGravity(Gravity.CENTER_VERTICAL);
        mainRelativeLayoutOneLl.addView(mainRelativeLayoutOneLl2);

        // 标题
        jumpTitleTv = new TextView(context);
        LinearLayout.LayoutParams stageCompletionRateTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpTitleTv.setLayoutParams(stageCompletionRateTvLp);
        jumpTitleTv.setTextSize(14);
        // Placeholder until a caller sets the entry's title.
        jumpTitleTv.setText("找到深层次的原因");
        jumpTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        mainRelativeLayoutOneLl2.addView(jumpTitleTv);

        jumptimeTv = new TextView(context);
        LinearLayout.LayoutParams recommendTagTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendTagTvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        jumptimeTv.setLayoutParams(recommendTagTvLp);
        jumptimeTv.setTextSize(12);
        jumptimeTv.setText("一封信");
        jumptimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Padding from index 4 on every side gives the label room inside its rounded background.
        jumptimeTv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4));
        jumptimeTv.setBackgroundResource(R.drawable.shape_round_ffe9dd_4);
        mainRelativeLayoutOneLl2.addView(jumptimeTv);

        levelBtnlay = new LinearLayout(context);
        levelBtnlay.setOrientation(LinearLayout.HORIZONTAL);
        levelBtnlay.setGravity(Gravity.CENTER);
        levelBtnlay.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(6));
        LinearLayout.LayoutParams levelBtnlayLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        levelBtnlayLp.topMargin = TrackingCodes.dpInPixels.get(17);
        levelBtnlayLp.bottomMargin = TrackingCodes.dpInPixels.get(17);
        // levelBtnlayLp is passed to addView, so these are the params the button wrapper uses; its
        // vertical margins from index 17 give it space above and below within the row.
        mainRelativeLayoutOneLl.addView(levelBtnlay, levelBtnlayLp);

        jumpbtnTv = new TextView(context);
        jumpbtnTv.setId(R.id.excl_cust_card_plan_3);
        LinearLayout.LayoutParams jumpbtnTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpbtnTv.setLayoutParams(jumpbtnTvLp);
        jumpbtnTv.setTextSize(13);
        jumpbtnTv.setText("去学习");
        jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Horizontal padding from index 8 and vertical padding from index 6 form the rounded
        // button around its text.
        jumpbtnTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(6));
        jumpbtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        jumpbtnTv.setGravity(Gravity.CENTER_VERTICAL);
        levelBtnlay.addView(jumpbtnTv);

        chapterLayout = new LinearLayout(context);
        chapterLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams chapterLayoutLp = new
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin from index 40 and right margin from index 10 indent the chapter section more
        // on the left than on the right.
        chapterLayoutLp.setMargins(TrackingCodes.dpInPixels.get(40), 0, TrackingCodes.dpInPixels.get(10), 0);
        chapterLayout.setLayoutParams(chapterLayoutLp);
        this.mainRelativeLayout.addView(chapterLayout);

        lineView = new View(context);
        LinearLayout.LayoutParams lineviewLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils2.dp2px(context, 0.8f));
        lineView.setLayoutParams(lineviewLp);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line1));
        chapterLayout.addView(lineView);

        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.topMargin = TrackingCodes.dpInPixels.get(5);
        llp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        chapterRv.setLayoutParams(llp);
        // The span count 5 is repeated in GridSpacingItemDecoration below; changing one without
        // the other gives the decoration a column count different from the grid's.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        chapterRv.setLayoutManager(gridLayoutManager);
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Fixed size tells the RecyclerView that adapter changes do not change its own size, and
        // with nested scrolling off an enclosing container does the scrolling.
        chapterRv.setHasFixedSize(true);
        chapterRv.setNestedScrollingEnabled(false);
        chapterLayout.addView(chapterRv);
        // The gap between grid cells is the item_spacing dimension resource in pixels.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true));

        // 查看更多按钮
        unfoldOrPuBtn = new TextView(context);
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams unfoldOrPuBtnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unfoldOrPuBtnLp.gravity = Gravity.CENTER_HORIZONTAL;
        unfoldOrPuBtnLp.bottomMargin = TrackingCodes.dpInPixels.get(6);
        unfoldOrPuBtn.setLayoutParams(unfoldOrPuBtnLp);
        unfoldOrPuBtn.setTextSize(12);
        unfoldOrPuBtn.setText("展开全部课程");
        unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The relative variant places the icon at the end side, after the text, which is the right
        // side in left-to-right layouts.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_level_unfold_icon, 0);
        // Top padding from index 3 and bottom padding from index 9, so the text sits nearer the
        // top of its touch area.
        unfoldOrPuBtn.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9));
        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);
        chapterLayout.addView(unfoldOrPuBtn);
    }

    public LinearLayout mainRelativeLayout;
    public RecyclerView chapterRv;
    public TextView jumpTitleTv;
    public TextView jumptimeTv;
    public TextView jumpbtnTv;
    public View lineView;
    public TextView unfoldOrPuBtn;
    public LinearLayout levelBtnlay;
    public ImageView registerIconIv;
    public LinearLayout chapterLayout;

    public HomeWorkPersonallyLevelItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    /**
     * Builds the chain this, then excmProgressLl, then mainProgressLl, and finally fills
     * mainProgressLl through chapterLay.
     */
    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(context);

        // 主体
        // 创建一个根布局
        RelativeLayout rootRelativeLayout = this;
        rootRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout excmProgressLl = new RelativeLayout(context);
        LayoutParams excmProgressLlLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The BELOW rule names R.id.excm_plan_list_stage_title_tv; none of the children built here
        // carry that id, and RelativeLayout skips a rule whose anchor it cannot find among its
        // children.
        excmProgressLlLp.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        excmProgressLl.setLayoutParams(excmProgressLlLp);

        // 主内容布局
        LinearLayout mainProgressLl = new LinearLayout(context);
        mainProgressLl.setOrientation(LinearLayout.VERTICAL);
        LayoutParams progressLlLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mainProgressLl.setLayoutParams(progressLlLp);
        excmProgressLl.addView(mainProgressLl);

        rootRelativeLayout.addView(excmProgressLl);

        chapterLay(mainProgressLl);
    }

    /**
     * Used for XML inflation; the attrs reach RelativeLayout and then the same createView builds
     * the card.
     */
    public HomeWorkPersonallyLevelItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public HomeWorkPersonallyLevelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
