/*
 * Builds one stage card: a white rounded background holding a top banner image and a vertical
 * RecyclerView. A divider image and a centered stage heading are layered over the card. Each
 * constructor stores the context and calls createView once. The heading's final text and the
 * list's adapter are left to code holding the public fields.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 专属定制计划--创建计划--阶段列表
 */
public class ExclusCusMadePlanAddStageListItemView extends RelativeLayout {

    public RecyclerView futurePlanRv;
    private Context context;
    public TextView stageTv;

    public ExclusCusMadePlanAddStageListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddStageListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddStageListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        int width = ScreenUtils2.getScreenWidth(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout bglay = new RelativeLayout(context);
        LayoutParams bglayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top and bottom margins separate consecutive cards. bglay is this view's first child,
        // so everything added to this view afterwards is drawn on top of it.
        bglayLp.topMargin = TrackingCodes.dpInPixels.get(16);
        bglayLp.bottomMargin = TrackingCodes.dpInPixels.get(16);
        bglay.setLayoutParams(bglayLp);
        bglay.setBackgroundResource(R.drawable.shape_round_white_8);
        addView(bglay);

        // Banner height keeps a fixed proportion to the screen width using integer division; for a
        // width of 1080 px, 1080 * 105 / 341 = 113400 / 341 = 332 px.
        int height = width * 105 / 341;
        //黄色的上半缺rl
        ImageView yellowIv = new ImageView(context);
        LayoutParams yellowIvLp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // The 1.5 dp inset on top and sides leaves a thin strip of bglay's rounded background
        // visible around the banner, which FIT_XY stretches to exactly that width and computed
        // height.
        yellowIvLp.leftMargin = ScreenUtils2.dp2px(context, 1.5f);
        yellowIvLp.topMargin = ScreenUtils2.dp2px(context, 1.5f);
        yellowIvLp.rightMargin = ScreenUtils2.dp2px(context, 1.5f);
        yellowIv.setLayoutParams(yellowIvLp);
        yellowIv.setScaleType(ImageView.ScaleType.FIT_XY);
        yellowIv.setImageResource(R.mipmap.exclcm_frg_plan_list_item_bg);
        bglay.addView(yellowIv);
        //绿色的分割线
        ImageView greenIv = new ImageView(context);
        LayoutParams greenIvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        greenIvLp.addRule(CENTER_HORIZONTAL,TRUE);
        greenIvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        greenIvLp.leftMargin = TrackingCodes.dpInPixels.get(6);
        greenIvLp.rightMargin = TrackingCodes.dpInPixels.get(6);
        greenIv.setLayoutParams(greenIvLp);
        greenIv.setImageResource(R.mipmap.exclcm_frg_stage_list_item_bg);
        // greenIv and stageTv are added to this view, not to bglay, so they overlay the card
        // instead of joining its content; each is centered horizontally by its own rule.
        addView(greenIv);
        //阶段
        stageTv = new TextView(context);
        stageTv.setId(R.id.excm_plan_list_item_title_tv);
        LayoutParams stageTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stageTvLp.addRule(CENTER_HORIZONTAL,TRUE);
        stageTvLp.topMargin = TrackingCodes.dpInPixels.get(14);
        stageTv.setLayoutParams(stageTvLp);
        stageTv.setTextSize(16);
        // Initial heading text; the public field lets the holder replace it for each stage.
        stageTv.setText("阶段1：提升信念、能量与维度");
        stageTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTv.setTextColor(ContextCompat.getColor(context, R.color.color_891212));
        addView(stageTv);
        futurePlanRv = new RecyclerView(context);
        LinearLayout.LayoutParams itemRvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Added to bglay, a RelativeLayout, these LinearLayout params are converted and keep their
        // top margin. With no anchor rule, that large margin alone pushes the list below the
        // banner area where the heading sits.
        itemRvLp.topMargin = TrackingCodes.dpInPixels.get(44);
        futurePlanRv.setLayoutParams(itemRvLp);
        futurePlanRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        futurePlanRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        bglay.addView(futurePlanRv);
    }
}
