/*
 * A RecyclerView adapter that draws every item as one level card. The card's view is built in
 * code, and bind rebuilds the card's task rows from groupTaskItems every time. The card's taps go
 * to three optional listeners held by the adapter. The inner card class reads those fields when a
 * tap happens, so a listener set after binding still receives taps. Folding only changes the
 * bean's groupCollapsed flag; the card redraws only when the item is bound again. getTaskRowAt and
 * taskPanelTop let outside code locate a task row inside a card.
 */
package com.pridavan.dyzx.view.student.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.List;

/**
 * The plan's levels, one card each: the level title, its label and (with a video) a play sign,
 * then the level's tasks, numbered, with their tag and state. A tap on the title folds or unfolds
 * the tasks, a tap on the play sign opens the level's content, a tap on a task starts it.
 */
public class PlanCourseListAdapter extends BaseQuickAdapter<PlanCourseItemBean, BaseViewHolder> {

    /**
     * All three listeners may stay null; taps are then ignored.
     */
    private OnTaskItemClickListener taskItemClickListener;
    private OnSectionIconClickListener sectionIconClickListener;
    private OnGroupToggleListener groupToggleListener;

    /**
     * The layout id 0 is never inflated, because onCreateDefViewHolder builds the card in code.
     */
    public PlanCourseListAdapter() {
        super(0);
    }

    public void setTaskItemClickListener(OnTaskItemClickListener taskItemClickListener) {
        this.taskItemClickListener = taskItemClickListener;
    }

    public void setSectionIconClickListener(OnSectionIconClickListener sectionIconClickListener) {
        this.sectionIconClickListener = sectionIconClickListener;
    }

    /**
     * The listener gets the bean after its groupCollapsed flag has already been flipped. Nothing
     * here refreshes the item, so the fold sign and the panel change only once the listener or a
     * later rebind redraws it.
     */
    public void setGroupToggleListener(OnGroupToggleListener groupToggleListener) {
        this.groupToggleListener = groupToggleListener;
    }

    /**
     * There is a single view type; itemType is not looked at, so every item gets a level card.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(new PlanCourseLevelGroupView(parent.getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlanCourseItemBean item) {
        ((PlanCourseLevelGroupView) holder.itemView).bind(holder, item);
    }

    public interface OnTaskItemClickListener {
        void onTaskItemClick(PlanCourseItemBean item);
    }

    public interface OnSectionIconClickListener {
        void onSectionIconClick(PlanCourseItemBean groupItem);
    }

    public interface OnGroupToggleListener {
        void onGroupToggle(PlanCourseItemBean groupItem, int adapterPosition);
    }

    /**
     * All sizes in this adapter go through AndroidUtilities.dpToPxCeil.
     */
    private static int dp(float value) {
        return AndroidUtilities.dpToPxCeil(value);
    }

    /**
     * A new drawable is made on each call, so cards and tags never share one mutable background.
     * Example: rounded(Color.WHITE, 8) gives a white fill whose corner radius is dp(8).
     */
    private static GradientDrawable rounded(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    /**
     * The card of one level.
     */
    public class PlanCourseLevelGroupView extends LinearLayout {

        private final TextView titleTv;
        private final TextView labelTv;
        private final TextView iconTv;
        private final TextView foldTv;
        private final LinearLayout taskPanel;

        /**
         * Declared non-static so its click lambdas can reach the adapter's listener fields.
         */
        public PlanCourseLevelGroupView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // RecyclerView params with margins put 6 above and below each card and 16 at each
            // side, so cards are spaced apart.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(16), dp(6), dp(16), dp(6));
            setLayoutParams(params);
            setBackground(rounded(Color.WHITE, 8));
            setPadding(dp(12), dp(12), dp(12), dp(12));

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            titleTv = new TextView(context);
            titleTv.setTextSize(16);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(0xFF313131);
            // Width 0 with weight 1 makes the title take the leftover width, which pushes the
            // label, play sign and fold sign to the right end.
            header.addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            labelTv = new TextView(context);
            labelTv.setTextSize(12);
            labelTv.setTextColor(0xFF999999);
            header.addView(labelTv);
            iconTv = new TextView(context);
            iconTv.setText(" ▶ ");
            iconTv.setTextColor(0xFFEB4035);
            header.addView(iconTv);
            foldTv = new TextView(context);
            foldTv.setTextColor(0xFF999999);
            header.addView(foldTv);

            taskPanel = new LinearLayout(context);
            taskPanel.setOrientation(VERTICAL);
            LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            panelParams.topMargin = dp(8);
            addView(taskPanel, panelParams);
        }

        /**
         * Holders are recycled, so every view state is set again here: texts, icon visibility,
         * fold sign and click lambdas that capture this group. The task panel is then cleared and
         * refilled.
         */
        void bind(BaseViewHolder holder, PlanCourseItemBean group) {
            titleTv.setText(group.groupSectionTitle);
            labelTv.setText(group.groupSectionRightLabel);
            iconTv.setVisibility(group.groupShowIcon ? VISIBLE : GONE);
            iconTv.setOnClickListener(v -> {
                if (sectionIconClickListener != null) {
                    sectionIconClickListener.onSectionIconClick(group);
                }
            });
            // ∨ marks a folded card and ∧ an open one.
            foldTv.setText(group.groupCollapsed ? " ∨" : " ∧");
            titleTv.setOnClickListener(v -> {
                group.groupCollapsed = !group.groupCollapsed;
                if (groupToggleListener != null) {
                    // This is the position at tap time; RecyclerView reports NO_POSITION (-1) if
                    // the holder is no longer bound.
                    groupToggleListener.onGroupToggle(group, holder.getAdapterPosition());
                }
            });
            // Without this, a recycled card would keep the previous item's rows and add the new
            // ones after them.
            taskPanel.removeAllViews();
            // Rows are still built while folded and stay in the hidden panel; getTaskRowAt refuses
            // them while the panel is not visible.
            taskPanel.setVisibility(group.groupCollapsed ? GONE : VISIBLE);
            List<PlanCourseItemBean> tasks = group.groupTaskItems;
            // With no task list the panel stays empty, although header and fold sign are still
            // drawn.
            if (tasks == null) {
                return;
            }
            for (int i = 0; i < tasks.size(); i++) {
                taskPanel.addView(taskRow(tasks.get(i), i));
            }
        }

        /**
         * Builds one task line: a two-digit number, a title that takes the spare width, an
         * optional tag and the state text. A tap on the line hands this task's bean to the task
         * listener.
         */
        private View taskRow(PlanCourseItemBean task, int index) {
            Context context = getContext();
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(8), 0, dp(8));
            TextView indexTv = new TextView(context);
            // Numbering is 1-based and padded to two digits: index 0 gives 01, index 9 gives 10
            // and index 99 gives 100.
            indexTv.setText(String.format("%02d", index + 1));
            indexTv.setTextColor(0xFF999999);
            row.addView(indexTv);
            TextView title = new TextView(context);
            title.setText(task.courseTitle);
            title.setTextColor(0xFF313131);
            // A single line ending in an ellipsis keeps long titles from pushing the tag and state
            // off the row.
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            titleParams.leftMargin = dp(8);
            row.addView(title, titleParams);
            // A null or empty tagName adds no tag view at all, so rows without tags have no empty
            // gap.
            if (!TextUtils.isEmpty(task.tagName)) {
                TextView tag = new TextView(context);
                tag.setText(task.tagName);
                tag.setTextSize(11);
                tag.setTextColor(0xFFEB4035);
                tag.setPadding(dp(4), 0, dp(4), 0);
                tag.setBackground(rounded(0xFFFCE5E3, 2));
                row.addView(tag);
            }
            TextView state = new TextView(context);
            // Example: "completed" shows 已完成 in gray, "in_progress" shows 进行中 in red, and null or
            // any other value shows 去学习 in red.
            state.setText("completed".equals(task.status) ? "已完成" : ("in_progress".equals(task.status) ? "进行中" : "去学习"));
            state.setTextSize(12);
            state.setTextColor("completed".equals(task.status) ? 0xFF999999 : 0xFFEB4035);
            LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            stateParams.leftMargin = dp(8);
            row.addView(state, stateParams);
            row.setOnClickListener(v -> {
                if (taskItemClickListener != null) {
                    taskItemClickListener.onTaskItemClick(task);
                }
            });
            return row;
        }

        /**
         * The row of the task at index, or null when the level is folded or has no such task.
         */
        public View getTaskRowAt(int index) {
            // Index counts the panel's children, which are the task rows in bind order, so it
            // matches the position in groupTaskItems.
            if (taskPanel.getVisibility() != VISIBLE || index < 0 || index >= taskPanel.getChildCount()) {
                return null;
            }
            return taskPanel.getChildAt(index);
        }

        /**
         * Where the task rows start, from the top of this card.
         */
        public int taskPanelTop() {
            // This is relative to the card and reads 0 until the card has been laid out.
            return taskPanel.getTop();
        }
    }
}
