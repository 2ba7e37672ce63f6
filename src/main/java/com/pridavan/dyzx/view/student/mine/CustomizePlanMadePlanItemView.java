/*
 * Builds a stage section in code with an add-course button under it: a centred grey title banner
 * on a rounded tinted background, a vertical RecyclerView for the stage's entries, then a
 * full-width red rounded button. The title and list sit in an inner vertical LinearLayout, while
 * the button is added straight to this view after that column, so it always follows the list
 * however many rows the list shows. The fields are public so an adapter can set the banner text,
 * supply list data and register the button's click handler.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CustomizePlanMadePlanItemView extends LinearLayout {
    private Context context;
    public TextView stageTitleTv;
    public RecyclerView futurePlanRv;
    public TextView addCourseBtnTv;

    public CustomizePlanMadePlanItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public CustomizePlanMadePlanItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CustomizePlanMadePlanItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * The inner column is built and added before the button; swapping those two addView steps
     * would put the button above the title.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(linearLayout);

        stageTitleTv = new TextView(context);
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        // Equal top and bottom padding at index 50 makes the banner much taller than its text, and
        // Gravity.CENTER keeps the text in the middle of it.
        stageTitleTv.setPadding(0, TrackingCodes.dpInPixels.get(50), 0, TrackingCodes.dpInPixels.get(50));
        LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        stageTitleTv.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        // Margins at index 16 on the left, top and right inset the banner from the edges; the
        // bottom margin is 0 so the list starts right under it.
        tLp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        stageTitleTv.setLayoutParams(tLp);
        stageTitleTv.setTextSize(12);
        stageTitleTv.setGravity(Gravity.CENTER);
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
        linearLayout.addView(stageTitleTv);

        futurePlanRv = new RecyclerView(context);
        LinearLayout.LayoutParams rLp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        futurePlanRv.setLayoutParams(rLp1);
        futurePlanRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        futurePlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(futurePlanRv);

        addCourseBtnTv = new TextView(context);
        // The id excm_plan_add_task_tv lets a click listener recognise this button by id.
        addCourseBtnTv.setId(R.id.excm_plan_add_task_tv);
        addCourseBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        addCourseBtnTv.setTextSize(15);
        addCourseBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addCourseBtnTv.setGravity(Gravity.CENTER);
        addCourseBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // These parameters come from LayoutParamsUtils and are passed to addView, which applies
        // them to the button; its index-16 side margins match the banner's, so both line up.
        LinearLayout.LayoutParams lLps = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lLps.gravity = Gravity.CENTER;
        lLps.leftMargin = TrackingCodes.dpInPixels.get(16);
        lLps.topMargin = TrackingCodes.dpInPixels.get(12);
        lLps.rightMargin = TrackingCodes.dpInPixels.get(16);
        this.addView(addCourseBtnTv, lLps);
    }
}
