/*
 * Builds a vertical item entirely in code: a bold 16sp stage title with a RecyclerView of vertical
 * rows below it. Each constructor stores the context and then calls createView, which adds the
 * title first and the list second. Callers fill the item through the two public fields, setting
 * the title text and the list's adapter, since nothing here does either.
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

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExclusCusMadePlanItemView extends LinearLayout {

    /**
     * createView builds both children from this field, so each constructor assigns it before
     * calling createView.
     */
    private Context context;
    public TextView stageTitleTv;


    public RecyclerView futurePlanRv;

    public ExclusCusMadePlanItemView(Context context) {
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
        // This id is the same one ExclusCusMadePlanNew1ItemView gives its title, so a lookup by
        // this id finds the title in either item.
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        LinearLayout.LayoutParams stageTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        stageTitleTv.setLayoutParams(stageTitleTvParams);
        stageTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        stageTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        stageTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        addView(stageTitleTv);

        futurePlanRv = new RecyclerView(context);
        LinearLayout.LayoutParams futurePlanRvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        futurePlanRv.setLayoutParams(futurePlanRvParams);
        // With a WRAP_CONTENT height and a LinearLayoutManager, the list measures its rows and
        // takes their height inside this item, and overscroll effects are switched off below.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        futurePlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(futurePlanRv);

    }

    /**
     * Passes attrs to LinearLayout but still builds the same children in code.
     */
    public ExclusCusMadePlanItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        createView();
    }
}
