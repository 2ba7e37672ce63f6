/*
 * Builds a compact expert block in code: a section header with a "more" label, a sideways list of
 * experts and a fixed-height ask-the-experts bar, stacked vertically on a light grey background.
 * The constructor stores the context and runs init, which adds the header and list and then calls
 * addBottomItem for the bar. Adapters and listeners are left to whoever holds the public fields or
 * looks up the ids.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeHeadView;

import www.yishanxiang.R;

public class ScFollowExperView extends LinearLayout {
    private Context context;
    public RecyclerView expertRecyclerView;
    public HomeHeadView expertHeadView;

    public ScFollowExperView(Context context) {
        super(context);
        // Set before init() because every child is built from this field.
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Wrap_content height, so the block is only as tall as its header, list and bar.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        //专家团
        expertHeadView = new HomeHeadView(context);
        expertHeadView.init(context.getResources().getString(R.string.question_expert_teams),0,context.getResources().getString(R.string.question_more));
        // Only the header's wholeViews child gets this id, so a lookup by sc_expert_all returns
        // that child.
        expertHeadView.wholeViews.setId(R.id.sc_expert_all);
        expertHeadView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        addView(expertHeadView);
        expertRecyclerView = new RecyclerView(context);
        expertRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Adds 10dp above and 15dp below via ScreenUtils2.dp2px, with a left inset from key 16.
        // There is no right margin, so cards run to the right edge.
        layoutParams1.topMargin = ScreenUtils2.dp2px(context,10);
        layoutParams1.bottomMargin = ScreenUtils2.dp2px(context,15);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        expertRecyclerView.setLayoutParams(layoutParams1);
        expertRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(expertRecyclerView);
        //底部
        addBottomItem();
    }

    /**
     * Appends the ask bar as the last child; init calls it once, and each further call adds
     * another bar carrying the same ids.
     */
    public void addBottomItem() {
        LinearLayout askLayout = new LinearLayout(context);
        askLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams refreshParam1 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        refreshParam1.leftMargin = TrackingCodes.dpInPixels.get(16);
        refreshParam1.rightMargin = TrackingCodes.dpInPixels.get(16);
        askLayout.setLayoutParams(refreshParam1);
        // Same bar layout as the full expert view, but with expert_bg as background and
        // sc_expert_people as icon, and visible from the start.
        askLayout.setBackgroundResource(R.mipmap.expert_bg);
        askLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        askLayout.setGravity(Gravity.CENTER);
        askLayout.setId(R.id.exptert_quest_list);
        TextView wenText = new TextView(context);
        wenText.setText(R.string.sc_put_questions_to_expert);
        wenText.setTextSize(16);
        wenText.setTextColor(context.getResources().getColor(R.color.color_fee6c6));
        wenText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_expert_people), null, null, null);
        wenText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        askLayout.addView(wenText);
        View view2 = new View(context);
        // Weighted zero-width spacer takes the leftover width, pushing the join button to the
        // right end.
        view2.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,1));
        askLayout.addView(view2);
        // Kept only as a local variable, so after this method the join button is reachable only
        // through findViewById or the view tree.
        TextView joinText2 = new TextView(context);
        joinText2.setId(R.id.sc_expert_join);
        LayoutParams joinText = new LayoutParams(TrackingCodes.dpInPixels.get(70),TrackingCodes.dpInPixels.get(28));
        joinText2.setLayoutParams(joinText);
        joinText2.setText(R.string.sc_click_join);
        joinText2.setGravity(Gravity.CENTER);
        joinText2.setBackgroundResource(R.drawable.shape_round_sc_f6cda1_24);
        joinText2.setTextSize(12);
        joinText2.setTextColor(context.getResources().getColor(R.color.color_5b5026));
        askLayout.addView(joinText2);
        addView(askLayout);
    }
}
