/*
 * Builds a vertical item in code: a bold 16sp stage title with margins above and below, then a
 * RecyclerView drawn on a rounded white background. Each constructor stores the context and then
 * calls createView, which adds the title first and the list second. Callers set the title text and
 * the list's adapter through the two public fields, since nothing here does.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExclusCusMadePlanNew1ItemView extends LinearLayout {

    /**
     * createView builds both children from this field, so each constructor assigns it before
     * calling createView.
     */
    private Context context;
    public TextView stageTitleTv;


    public RecyclerView recyclerView;

    public ExclusCusMadePlanNew1ItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }
    private void createView(){
        ScreenUtils2.getScreenWidth(context);
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        stageTitleTv = new TextView(context);
        // This id is the same one ExclusCusMadePlanItemView gives its title, so a lookup by this
        // id finds the title in either item.
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        LinearLayout.LayoutParams stageTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The top and bottom margins both use entry 10 of TrackingCodes.dpInPixels, as
        // pixels.
        stageTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        stageTitleTvParams.bottomMargin = TrackingCodes.dpInPixels.get(10);

        stageTitleTv.setLayoutParams(stageTitleTvParams);
        stageTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        stageTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        stageTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        addView(stageTitleTv);

        recyclerView = new RecyclerView(context);
        // The background belongs to the RecyclerView itself, so all its rows share one rounded
        // white block rather than each row having its own.
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams futurePlanRvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(futurePlanRvParams);
        // With a WRAP_CONTENT height and a LinearLayoutManager, the list measures its rows and
        // takes their height inside this item, and overscroll effects are switched off below.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);

    }

    /**
     * Passes attrs to LinearLayout but builds the same children in code through createView.
     */
    public ExclusCusMadePlanNew1ItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanNew1ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        createView();
    }
}
