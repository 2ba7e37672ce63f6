/*
 * Builds one list item entirely in code: a title block with a vertical RecyclerView below it. Each
 * constructor stores the context and then calls createView. createView stacks a RelativeLayout
 * background, a vertical LinearLayout column, the title block from initTitleLay and then
 * futurePlanRv, so the list always sits below the title. No text or adapter is set for the public
 * views here; they stay open as fields for the code holding this view.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.NoScrollTextView;

import www.yishanxiang.R;

public class ExclusCusMadePlanAddSchemeListItemView extends RelativeLayout {
    public RecyclerView futurePlanRv;
    /**
     * Stored before createView runs, because every view built in createView and initTitleLay is
     * created from it.
     */
    private Context context;
    public LinearLayout titleLay;
    public TextView promptTv;
    public NoScrollTextView prcontentTv;

    public ExclusCusMadePlanAddSchemeListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddSchemeListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddSchemeListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        int width = ScreenUtils2.getScreenWidth(context);
        // The item takes its parent's full width and wraps its height, so it is as tall as the
        // title text and the list rows need.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout bglay = new RelativeLayout(context);
        LayoutParams bglayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bglay.setLayoutParams(bglayLp);
        addView(bglay);
        LinearLayout contentlay = new LinearLayout(context);
        contentlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentlay.setLayoutParams(contentLayLp);
        bglay.addView(contentlay);
        // Runs before futurePlanRv is added because a vertical LinearLayout orders children by
        // insertion; swapping the two would put the list above the title.
        initTitleLay(contentlay);
        //未来计划
        futurePlanRv = new RecyclerView(context);
        LinearLayout.LayoutParams stageRvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Spacing throughout comes from TrackingCodes.dpInPixels, looked up by a small integer
        // key.
        stageRvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        futurePlanRv.setLayoutParams(stageRvLp);
        // With a wrap-content height inside a wrap-content column, the list is measured to fit all
        // its rows rather than scrolling inside a fixed box.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        futurePlanRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        contentlay.addView(futurePlanRv);
    }
//============================================标题======================================================================================

    private void initTitleLay(LinearLayout contentlay) {
        titleLay = new LinearLayout(context);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        // These RelativeLayout params are converted when added to the LinearLayout contentlay, and
        // the margins carry over; the title block gets side insets that the list below does not.
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLp.leftMargin = TrackingCodes.dpInPixels.get(14);
        titleLp.rightMargin = TrackingCodes.dpInPixels.get(14);
        titleLay.setLayoutParams(titleLp);
        contentlay.addView(titleLay);
        promptTv = new TextView(context);
        promptTv.setId(R.id.excm_plan_list_item_title_tv);
        LinearLayout.LayoutParams promptTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        promptTv.setLayoutParams(promptTvLp);
        promptTv.setTextSize(14);
        promptTv.setTypeface(Typeface.DEFAULT_BOLD);
        promptTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleLay.addView(promptTv);
        RelativeLayout prLay = new RelativeLayout(context);
        LayoutParams prLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prLayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        prLay.setLayoutParams(prLayLp);
        titleLay.addView(prLay);
        prcontentTv = new NoScrollTextView(context);
        prcontentTv.setId(R.id.excm_plan_list_item_title_tv);
        LinearLayout.LayoutParams prcontentTvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prcontentTv.setLayoutParams(prcontentTvLp);
        prcontentTv.setTextSize(12);
        // Adds 6 px to each line while keeping the multiplier at 1; the text is also made
        // selectable so the user can copy it.
        prcontentTv.setLineSpacing(6,1);
        prcontentTv.setTextIsSelectable(true);
        prcontentTv.setTypeface(Typeface.DEFAULT_BOLD);
        prcontentTv.setTextColor(ContextCompat.getColor(context, R.color.color_434343));
        prLay.addView(prcontentTv);
//目标
        TextView tgTv = new TextView(context);
        // The 目标 (goal) tag gets LinearLayout params, but its parent prLay is a RelativeLayout.
        // With no placement rule on either child, both sit at prLay's top-left, and the tag, added
        // last, is drawn over the start of prcontentTv.
        tgTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tgTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        tgTv.setText("目标");
        tgTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        tgTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tgTv.setTextSize(12);
        prLay.addView(tgTv);
    }
}
