/*
 * Builds a section with a header bar above a horizontally scrolling list, and exposes both as
 * public fields for the caller to fill and wire up. The header takes its title and "more" text
 * from string resources, and its wholeViews child gets a fixed id. The list gets a horizontal
 * layout manager and a divider decoration, but no adapter is set here.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeHeadView;

import www.yishanxiang.R;

public class ExpertLiveAQView extends LinearLayout {

    private Context context;
    public HomeHeadView liveAQHeadView;
    public RecyclerView liveAQRecyclerView;
    public ExpertLiveAQView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both children go into an inner vertical wrapper, which is the only direct child of this
        // view.
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        linear.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        liveAQHeadView = new HomeHeadView(context);
        liveAQHeadView.init(context.getResources().getString(R.string.question_expert_live_aq),0,context.getResources().getString(R.string.question_more));
        liveAQHeadView.wholeViews.setId(R.id.sc_expert_live_all);
        // The header alone gets the grey background; the list keeps this view's default
        // background.
        liveAQHeadView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        liveAQRecyclerView = new RecyclerView(context);
        liveAQRecyclerView.setLayoutManager(new LinearLayoutManager(context,HORIZONTAL,false));
        LinearLayout.LayoutParams headParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Despite the name, these parameters are applied to the list, giving it a 20 gap above and
        // below as converted by ScreenUtils2.dp2px.
        headParams.topMargin = ScreenUtils2.dp2px(context,20);
        headParams.bottomMargin = ScreenUtils2.dp2px(context,20);
        liveAQRecyclerView.setLayoutParams(headParams);
        liveAQRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Items are separated by the divider drawable, and the decoration's left-and-right border
        // flag is turned on.
        ItemDecoration itemDecoration = new ItemDecoration(context,R.drawable.shape_recycler_divider_tr_10);
        itemDecoration.setDrawBorderLeftAndRight(true);
        liveAQRecyclerView.addItemDecoration(itemDecoration);

        linear.addView(liveAQHeadView);
        linear.addView(liveAQRecyclerView);
        addView(linear);
    }

}
