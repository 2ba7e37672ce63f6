/*
 * Lays out one evaluation question as a full-size column: a bold centered title, a gray centered
 * description and a list of choices. setData copies the title and description from an Evaluation
 * and passes its option list to an EvaluationChoiceAdapter. setOnChocieListener sets the click
 * listener on that same adapter, so taps on choices reach the host through the adapter. The choice
 * list has nested scrolling turned off and sits with the title and description inside an outer
 * CusScrollView.
 */
package www.yishanxiang.ui.cell.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.EvaluationChoice;
import www.yishanxiang.ui.adapters.EvaluationChoiceAdapter;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 测评题目：标题、描述和选项列表
 */
public class EvaluationItem extends LinearLayout {
    private final TextView titleView;
    private final TextView descView;
    private final EvaluationChoiceAdapter answerAdapter;

    public EvaluationItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Every piece of content goes into one cellLayout, which is the scroll view's only direct
        // child.
        CusScrollView scrollView = new CusScrollView(context);
        addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout cellLayout = new LinearLayout(context);
        cellLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cellLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        cellLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(0xFFB3B3B3);
        // This padding only has an effect if a compound drawable is set on descView; this code
        // does not set one.
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        cellLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration adds dp(15) above every choice, the first one too, so the first choice
        // also gets the list's 30 top margin.
        recyclerView.addItemDecoration(new AnswerSpacingDecoration());
        answerAdapter = new EvaluationChoiceAdapter(context);
        recyclerView.setAdapter(answerAdapter);
        cellLayout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0f, 30f, 0f, 0f));
    }

    /**
     * 回答的点击监听器
     */
    public void setOnChocieListener(BaseRecycleAdapter.OnItemClickListener listener) {
        answerAdapter.setOnItemClickListener(listener);
    }

    /**
     * 设置列表数据
     */
    public void setData(Evaluation data) {
        // A null question is ignored, so the question shown before stays on screen.
        if (data != null) {
            titleView.setText(data.getTitle());
            descView.setText(data.getDescription());

            // The option list is passed on as it is; what a null or empty list shows depends on
            // EvaluationChoiceAdapter.setList.
            List<EvaluationChoice> answers = data.getSelectOptionList();
            answerAdapter.setList(answers);
        }
    }

    /**
     * 给回答之间设置间隔
     */
    private class AnswerSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This decoration has no position check, unlike the course list's, so every row gets
            // the same top offset.
            outRect.set(0, AndroidUtilities.dp(15), 0, 0);
        }
    }

}
