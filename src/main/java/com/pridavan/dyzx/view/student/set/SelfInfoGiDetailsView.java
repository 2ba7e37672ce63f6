/*
 * Builds, entirely in code, a white scrolling detail screen about collected personal information:
 * a centred bold title, a content section, a goal section and a scene row, separated by thin grey
 * lines and followed by a list. Every constructor ends in init, which stores the context before
 * createView runs, because each widget is built from mContext. The widgets are kept in public
 * fields, so code outside this class fills in the empty texts, shows the hidden "more" link and
 * image, gives the list its layout manager and adapter, and attaches click handlers, since none
 * are set here. A listener can be kept through setiSelfInfoGiDetailListener.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ISelfInfoGiDetailListener;

import www.yishanxiang.R;

/**
 * Describe： 个人信息（收集条例表）的详情界面
 */
public class SelfInfoGiDetailsView extends RelativeLayout {

    /**
     * parentLlay is the single vertical column inside the scroll view; contentLlay is the
     * horizontal row that holds the content text and its "more" link; sceneLlay is the row that
     * holds the scene label and the range text.
     */
    public LinearLayout parentLlay, contentLlay, sceneLlay;
    /**
     * Listed in top-to-bottom order. titleTv, contentTv, goalTv and sceneTv get fixed string
     * resources here, contentInfoTv and goalInfoTv start empty, and sceneQuryTv starts as "最近7天"
     * (last 7 days), so their content comes from the caller.
     */
    public TextView titleTv, contentTv, contentInfoTv, contentMoreInfoTv, goalTv, goalInfoTv, sceneTv, sceneQuryTv;

    /**
     * A 50 x 50 image that starts as GONE, so it takes no space in the column until a caller makes
     * it visible.
     */
    public ImageView contentInfoIv;
    /**
     * No layout manager or adapter is set here, so the list shows nothing until both are attached
     * from outside.
     */
    public RecyclerView recyclerView;

    /**
     * Set by init and read by createView for every widget, colour and string, so it must be
     * assigned before createView runs.
     */
    private Context mContext;

    /**
     * Each of the four standard view constructors, whether the view is created in code or inflated
     * from XML, ends in init, so the layout is built the same way whichever one is used.
     */
    public SelfInfoGiDetailsView(Context context) {
        super(context);
        init(context);
    }

    public SelfInfoGiDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelfInfoGiDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelfInfoGiDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 创建view
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // A scroll view accepts only one direct child, which is why every section goes into
        // parentLlay instead of straight into the scroll view; overscroll effects are turned off.
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        {
            parentLlay = new LinearLayout(mContext);
            parentLlay.setOrientation(LinearLayout.VERTICAL);
            parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            // Horizontal padding only, 20 on each side through TrackingCodes.dpInPixels. Vertical
            // spacing comes from each child's own top margin instead.
            parentLlay.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
            // The WRAP_CONTENT height lets the column grow taller than the screen, which is what
            // gives the scroll view something to scroll.
            scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            {
                titleTv = new TextView(mContext);
                titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
                // setTextSize with a bare number uses scaled pixels (sp), so 23 here and the 15,
                // 13 and 14 below follow the user's font-size setting.
                titleTv.setTextSize(23);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams paramsTitleTv = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                paramsTitleTv.topMargin = TrackingCodes.dpInPixels.get(30);
                titleTv.setLayoutParams(paramsTitleTv);
                titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
                titleTv.setText(R.string.self_info_gi_detail_title);
                parentLlay.addView(titleTv);

                View lineView = new View(mContext);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
                // The first of three f3f3f3 dividers, 0.5 high. They separate the title, content,
                // goal and scene sections, and this one gets a top margin of 30 from
                // LayoutParamsUtils.linearLayoutParamsWithMargins.
                parentLlay.addView(lineView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 0.5F, 0, 30, 0, 0));

                contentTv = new TextView(mContext);
                contentTv.setTextColor(mContext.getResources().getColor(R.color.black));
                contentTv.setTextSize(15);
                LinearLayout.LayoutParams paramsContentTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramsContentTv.topMargin = TrackingCodes.dpInPixels.get(20);
                contentTv.setLayoutParams(paramsContentTv);
                contentTv.setText(R.string.self_info_gi_detail_content);
                parentLlay.addView(contentTv);
                {
                    // The description and its "more" link share this row and are centred
                    // vertically, so a short link lines up with multi-line text.
                    contentLlay = new LinearLayout(mContext);
                    contentLlay.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams paramsContentLlay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    paramsContentLlay.topMargin = TrackingCodes.dpInPixels.get(10);
                    contentLlay.setLayoutParams(paramsContentLlay);
                    contentLlay.setGravity(Gravity.CENTER_VERTICAL);
                    parentLlay.addView(contentLlay);
                    {
                        contentInfoTv = new TextView(mContext);
                        contentInfoTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        contentInfoTv.setTextSize(13);
                        LinearLayout.LayoutParams paramsContenInfotTv = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        // Width MATCH_PARENT with weight 1 makes the text take whatever width the
                        // "more" link leaves. For example, in a 300-wide row with a 40-wide link,
                        // the text gets 260 and the link sits at the right edge; while the link is
                        // GONE, the text fills all 300.
                        paramsContenInfotTv.weight = 1;
                        contentInfoTv.setLayoutParams(paramsContenInfotTv);
                        contentLlay.addView(contentInfoTv);

                        contentMoreInfoTv = new TextView(mContext);
                        contentMoreInfoTv.setTextColor(mContext.getResources().getColor(R.color.color_2d5ea6));
                        contentMoreInfoTv.setTextSize(13);
                        contentMoreInfoTv.setText("更多");
                        LinearLayout.LayoutParams paramscontentMoreInfoTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        paramscontentMoreInfoTv.leftMargin = TrackingCodes.dpInPixels.get(5);
                        contentMoreInfoTv.setLayoutParams(paramscontentMoreInfoTv);
                        // Padding of 10 on the left, 5 above and below and 3 on the right enlarges
                        // the area around the short two-character link beyond the glyphs
                        // themselves.
                        contentMoreInfoTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5));
                        // Starts GONE, so the content text uses the whole row until a caller
                        // decides to show the link.
                        contentMoreInfoTv.setVisibility(View.GONE);
                        contentLlay.addView(contentMoreInfoTv);
                    }
                }

                contentInfoIv = new ImageView(mContext);
                LinearLayout.LayoutParams paramsContentInfoIv = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(50), TrackingCodes.dpInPixels.get(50));
                paramsContentInfoIv.topMargin = TrackingCodes.dpInPixels.get(10);
                contentInfoIv.setLayoutParams(paramsContentInfoIv);
                contentInfoIv.setVisibility(View.GONE);
                parentLlay.addView(contentInfoIv);

                View lineView1 = new View(mContext);
                lineView1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
                // The second divider, with a top margin of 20, between the content section and the
                // goal section.
                parentLlay.addView(lineView1, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 0.5F, 0, 20, 0, 0));

                goalTv = new TextView(mContext);
                goalTv.setTextColor(mContext.getResources().getColor(R.color.black));
                goalTv.setTextSize(15);
                LinearLayout.LayoutParams paramsGoalTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramsGoalTv.topMargin = TrackingCodes.dpInPixels.get(20);
                goalTv.setLayoutParams(paramsGoalTv);
                goalTv.setText(R.string.self_info_gi_detail_goal);
                parentLlay.addView(goalTv);

                // This has no text of its own; the goal description is set from outside this
                // class.
                goalInfoTv = new TextView(mContext);
                goalInfoTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                goalInfoTv.setTextSize(13);
                LinearLayout.LayoutParams paramsGoalInfoTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramsGoalInfoTv.topMargin = TrackingCodes.dpInPixels.get(10);
                goalInfoTv.setLayoutParams(paramsGoalInfoTv);
                parentLlay.addView(goalInfoTv);

                View lineView2 = new View(mContext);
                lineView2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
                // The third divider, with a top margin of 20, between the goal section and the
                // scene row.
                parentLlay.addView(lineView2, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 0.5F, 0, 20, 0, 0));

                sceneLlay = new LinearLayout(mContext);
                sceneLlay.setOrientation(LinearLayout.HORIZONTAL);
                sceneLlay.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams paramsSceneLlay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                paramsSceneLlay.topMargin = TrackingCodes.dpInPixels.get(20);
                sceneLlay.setLayoutParams(paramsSceneLlay);
                parentLlay.addView(sceneLlay);
                {
                    sceneTv = new TextView(mContext);
                    sceneTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    sceneTv.setTextSize(15);
                    LinearLayout.LayoutParams paramsSceneTv = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // The same weight rule as in the content row: sceneTv takes the remaining
                    // width, which pushes sceneQuryTv to the right end.
                    paramsSceneTv.weight = 1;
                    sceneTv.setLayoutParams(paramsSceneTv);
                    sceneTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    sceneTv.setText(R.string.self_info_gi_detail_scene1);
                    sceneLlay.addView(sceneTv);

                    sceneQuryTv = new TextView(mContext);
                    sceneQuryTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    sceneQuryTv.setTextSize(14);
                    LinearLayout.LayoutParams paramssceneQuryTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    paramssceneQuryTv.leftMargin = TrackingCodes.dpInPixels.get(10);
                    sceneQuryTv.setLayoutParams(paramssceneQuryTv);
                    // The arrow is placed at the end side using relative positioning, so it moves
                    // to the left in right-to-left layouts. A drawable padding of 3 separates it
                    // from the text.
                    sceneQuryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_arrows_666666_icon, 0);
                    sceneQuryTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                    // The starting label, meaning "last 7 days". It matches sevenDaysTv in
                    // SelfInfoGiUseNmbDialogView, whose choices can replace it.
                    sceneQuryTv.setText("最近7天");
                    sceneLlay.addView(sceneQuryTv);
                }

                recyclerView = new RecyclerView(mContext);
                LinearLayout.LayoutParams paramsRecyclerView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // With overscroll off, the list does not draw its own edge effect inside the outer
                // scroll view, which scrolls as a whole.
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setLayoutParams(paramsRecyclerView);
                parentLlay.addView(recyclerView);
            }
        }
    }

    /**
     * Held for callers through the setter below; no method in this class reads it.
     */
    private ISelfInfoGiDetailListener iSelfInfoGiDetailListener;

    public void setiSelfInfoGiDetailListener(ISelfInfoGiDetailListener iSelfInfoGiDetailListener) {
        this.iSelfInfoGiDetailListener = iSelfInfoGiDetailListener;
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // mContext has to be assigned before createView is called, because every widget there is
        // created from it; reversing these two lines would build the views with a null context.
        mContext = context;
        createView();
    }

}
