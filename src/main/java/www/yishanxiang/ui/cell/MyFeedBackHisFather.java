/*
 * Builds one entry of a feedback history list: a coloured badge next to the question text, then a
 * rounded grey box holding a vertical RecyclerView of answers. The constructor creates and wires
 * every child once. setData only rewrites the text and hands a new list to the adapter, so the
 * same view can be rebound to each history item as it scrolls.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AdviceAnswerHistoryList;
import www.yishanxiang.ui.adapters.AnswerListAdapter2;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class MyFeedBackHisFather extends LinearLayout {
    /**
     * flag is the orange badge and desc is the question text. Both sit in the same FrameLayout,
     * and desc is offset so it starts after the badge.
     */
    private TextView flag,desc;
    private MRecyclerView mRecycler;
    private AnswerListAdapter2 adapter;
    public MyFeedBackHisFather(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout descLayout = new FrameLayout(context);
        // Margins are 15 on the left, top and right and none at the bottom. The answer box below
        // uses the same side margins, so the two blocks line up.
        addView(descLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.NO_GRAVITY,15,15,15,0));

        flag = new TextView(context);
        flag.setTextSize(12);
        flag.setTextColor(Color.WHITE);
        flag.setTypeface(AppFonts.regular);
        flag.setPadding(AndroidUtilities.dp(7),AndroidUtilities.dp(3),AndroidUtilities.dp(7),AndroidUtilities.dp(3));
        // Draws a rounded orange rectangle behind the badge. With the 7/3 dp padding it forms a
        // small pill around the label.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xffff8700);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        flag.setBackgroundDrawable(gradientDrawable);
        descLayout.addView(flag,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        desc = new TextView(context);
        desc.setTypeface(AppFonts.regular);
        desc.setTextSize(15);
        desc.setTextColor(0xff4e4e4e);
        // Adds 1.2 extra pixels and multiplies the line height by 1.5, which spreads out
        // multi-line questions.
        desc.setLineSpacing(1.2f,1.5f);
        // Both TextViews are anchored top-left in the FrameLayout. The left margin of 55 pushes
        // the question past the badge so the two do not overlap.
        descLayout.addView(desc,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.NO_GRAVITY,55,0,0,0));

        FrameLayout ansListLayout = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(ansListLayout,AndroidUtilities.dp(3),
                AndroidUtilities.dp(3),AndroidUtilities.dp(3),AndroidUtilities.dp(3),0xfff0f0f0);
        addView(ansListLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,15,15,0));

        mRecycler = new MRecyclerView(context);
        ansListLayout.addView(mRecycler,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        mRecycler.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        // Puts 10 dp of spacing between answer rows.
        mRecycler.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL, AndroidUtilities.dp(10),0));
        adapter = new AnswerListAdapter2(context);
        mRecycler.setAdapter(adapter);
    }

    public void setData(AdviceAnswerHistoryList item) {
        desc.setText(item.getQuestionContent());
        // Every item gets the same fixed badge label; no field of the item changes it.
        flag.setText("未解决");
        // An empty answer list hides the RecyclerView without clearing the adapter, so the
        // previous item's answers stay in it but are not drawn. A non-empty list is handed to the
        // adapter before the view is made visible again, because a reused view may have been
        // hidden by an earlier item.
        if(item.getAnswerList().size()>0) {
            adapter.setList(item.getAnswerList());
            mRecycler.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.GONE);
        }
    }
}
