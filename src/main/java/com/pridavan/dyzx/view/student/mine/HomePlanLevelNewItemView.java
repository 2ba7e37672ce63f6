/*
 * Builds a vertical section of a plan list in code: a hidden 1 dp divider, a title area in which a
 * bold single-line stage title is drawn over a background image, and below it a vertical
 * RecyclerView for the section's items. All three constructors store the context and call
 * createView, so the structure is the same whether the view is made in code or inflated from XML.
 * The divider, the title, the layout params of the title and of the image, and the list are
 * public, so a caller can show the divider, set the title, move title or image by editing their
 * params, and attach an adapter.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomePlanLevelNewItemView extends LinearLayout {
    private Context context;
    public TextView stageTitleTv;

    /**
     * Kept as fields so a caller can change margins or rules of the image and the title after
     * creation; an edit to these objects shows once the view is laid out again.
     */
    public RelativeLayout.LayoutParams titleImgBgLp;
    public RelativeLayout.LayoutParams titleTvLp;

    public View lineView;
    public RecyclerView recyclerView;

    public HomePlanLevelNewItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(context);

        //创建一个父类容器
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lineView = new View(context);
        // GONE by default, so it takes no space; a caller makes it visible to draw a separator
        // above this section.
        lineView.setVisibility(GONE);
        LinearLayout.LayoutParams lineviewLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils2.dp2px(context, 1));
        lineView.setLayoutParams(lineviewLp);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line1));
        addView(lineView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The space above the title area is the value at index 14 of dpInPixels.
        linearLayoutLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        addView(linearLayout);

        RelativeLayout titleRelativeLayout = new RelativeLayout(context);
        // Unqualified LayoutParams means LinearLayout.LayoutParams here, because this class
        // extends LinearLayout, which matches the title container's LinearLayout parent.
        titleRelativeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(titleRelativeLayout);

        //背景

        ImageView titleImgBgImageView = new ImageView(context);
        titleImgBgLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the image is pushed down, by index 15, while the title has no margin, so in the
        // RelativeLayout the text starts at the top and the image sits lower; the text is drawn
        // over the image because it is added after it.
        titleImgBgLp.topMargin = TrackingCodes.dpInPixels.get(15);
        titleImgBgImageView.setLayoutParams(titleImgBgLp);
        titleImgBgImageView.setImageResource(R.mipmap.level_frg_plan_list_item_title_bg);

        titleRelativeLayout.addView(titleImgBgImageView);

        stageTitleTv = new TextView(context);
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        titleTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        stageTitleTv.setLayoutParams(titleTvLp);
        stageTitleTv.setMaxLines(1);
        stageTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        stageTitleTv.setTextSize(15);
        // Placeholder shown until a caller sets the real stage title.
        stageTitleTv.setText("--------");
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleRelativeLayout.addView(stageTitleTv);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(llp);
        // With nested scrolling off, an enclosing scrolling container drives the scroll instead of
        // this list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }

    /**
     * Used for XML inflation; attrs go to LinearLayout first, then createView sets the orientation
     * to vertical regardless of what the XML said.
     */
    public HomePlanLevelNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public HomePlanLevelNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
