/*
 * Shows a vertical panel of study plans in a pull-to-refresh list, with an optional "new plans"
 * section at the end, a hand-drawn scrollbar and an empty-state view. Callers push data through
 * setPlanData, setNewPlanData and setSelectedPlan, which store it and forward it to the inner
 * adapter. The adapter builds every row in code and picks the row type from its position: existing
 * plans first, then a divider, a header and the new plans. It badges one existing plan as "学习中" by
 * scoring each one against the selected plan with matchLevel and keeping the best score. Clicks on
 * either kind of plan go to OnPlanSelectedListener, and refresh and load-more gestures go to
 * listeners the caller supplies.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 切换计划视图
 */
public class SwitchPlansView extends LinearLayout {

    /**
     * Row backed by the plans list, indexed directly by adapter position; also the fallback type
     * when no other case applies.
     */
    private static final int TYPE_EXISTING_PLAN = 0;

    /**
     * One divider row, present only when there are new plans, placed right after the last existing
     * plan.
     */
    private static final int TYPE_NEW_DIVIDER = 1;

    /**
     * One "新计划" title row, placed right after the divider.
     */
    private static final int TYPE_NEW_HEADER = 2;

    /**
     * Rows backed by newPlans, which fill every position after the header.
     */
    private static final int TYPE_NEW_PLAN = 3;

    // 计划选择回调
    public interface OnPlanSelectedListener {
        /**
         * position is the adapter position of an existing plan, or -1 when a new plan was tapped,
         * so callers can tell the two kinds apart.
         */
        void onPlanSelected(int position, StudyPlanBean.DataBean.PlanListBean planData);
    }

    // RecyclerView 适配器
    private class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        // 判断新计划是否有数据
        private boolean hasNewPlans(){
            // A null list and an empty list both count as no new plans, which removes the divider,
            // the header and all new-plan rows.
            return newPlans != null && !newPlans.isEmpty();
        }

        /**
         * Example with 3 existing plans and 2 new plans: positions 0-2 are existing plans, 3 is
         * the divider, 4 is the header and 5-6 are new plans. With no new plans, every position is
         * an existing plan.
         */
        @Override
        public int getItemViewType(int position) {


            int existingCount = (plans != null) ? plans.size() : 0;  // 学的计划数量

            // 1. 学的计划项
            if (position < existingCount) {
                return TYPE_EXISTING_PLAN;
            }
            // 2. 分隔框 — 有新计划时显示
            if (hasNewPlans() && position == existingCount) {
                return TYPE_NEW_DIVIDER;
            }
            // 3. “新计划”标题 — 有新计划时显示
            if (hasNewPlans() && position == existingCount + 1) {
                return TYPE_NEW_HEADER;
            }
            // 4. 新计划项 — 有新计划时显示
            if (hasNewPlans()) {
                return TYPE_NEW_PLAN;
            }

            return TYPE_EXISTING_PLAN;
        }

        /**
         * Every row is built in code by the matching create method, so the view ids set there are
         * what the holders look up.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_EXISTING_PLAN:
                    return new PlanItemViewHolder(createPlanItem());
                case TYPE_NEW_DIVIDER:
                    return new DividerViewHolder(createDividerView());
                case TYPE_NEW_HEADER:
                    return new SectionHeaderViewHolder(createSectionHeaderView());
                case TYPE_NEW_PLAN:
                    return new PlanViewHolder(createNewPlanItemView());
                default:
                    return null;
            }
        }

        /**
         * Divider and header rows show fixed content, so only the two plan holder types are bound.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PlanItemViewHolder) {
                bindPlanItem((PlanItemViewHolder) holder, position);
            } else if (holder instanceof PlanViewHolder) {
                bindNewPlanItem((PlanViewHolder) holder, position);
            }
        }

        /**
         * Example: 3 existing and 2 new gives 3 + 1 + 1 + 2 = 7 rows; 3 existing and no new plans
         * gives 3.
         */
        @Override
        public int getItemCount() {
            int existingCount = (plans != null) ? plans.size() : 0;
            if (hasNewPlans()) {
                // 学的计划 + 分隔框 + 标题 + 新计划
                return existingCount + 1 + 1 + newPlans.size();
            }
            return existingCount;
        }

        /**
         * Existing plans; bindPlanItem reads them directly by adapter position.
         */
        private List<StudyPlanBean.DataBean.PlanListBean> plans;
        /**
         * New plans; bindNewPlanItem reads them at position minus existing count minus 2.
         */
        private List<StudyPlanBean.DataBean.PlanListBean> newPlans;
        /**
         * Last clicked position, used only to rebind the previous and current rows on a click; the
         * badge itself follows matchedIndex.
         */
        private int selectedPosition = 0;
        /**
         * Reference plan that matchLevel compares against each existing plan.
         */
        private StudyPlanBean.DataBean.PlanListBean selectedPlan;
        /**
         * Index of the badged row, or -1 so that no row matches a position and none gets the
         * badge.
         */
        private int matchedIndex = -1;  // 预计算的 selectedPlan 匹配位置

        /**
         * The match is recomputed because it depends on the list, and the full notify redraws
         * every row, badge included.
         */
        void setPlans(List<StudyPlanBean.DataBean.PlanListBean> plans, int selectedPosition, List<StudyPlanBean.DataBean.PlanListBean> newPlans) {
            this.plans = plans;
            this.selectedPosition = selectedPosition;
            this.newPlans = newPlans;
            updateMatchedIndex();
            notifyDataSetChanged();
        }

        /**
         * Only recomputes the match and does not notify, so rows already on screen change their
         * badge only when they are next bound.
         */
        void setSelectedPlan2(StudyPlanBean.DataBean.PlanListBean plan) {
            this.selectedPlan = plan;
            updateMatchedIndex();
        }

        /**
         * The match is left alone because it only looks at existing plans.
         */
        void setNewPlans(List<StudyPlanBean.DataBean.PlanListBean> newPlans) {
            this.newPlans = newPlans;
            notifyDataSetChanged();
        }

        /**
         * Keeps the first index with the highest level, because the strict comparison ignores
         * later ties. Example: levels [1, 2, 2] give index 1; a level of 0 everywhere leaves -1.
         */
        private void updateMatchedIndex() {
            matchedIndex = -1;
            if (selectedPlan == null || plans == null || plans.isEmpty()) {
                return;
            }
            int bestLevel = 0;
            for (int i = 0; i < plans.size(); i++) {
                int level = matchLevel(selectedPlan, plans.get(i));
                if (level > bestLevel) {
                    bestLevel = level;
                    matchedIndex = i;
                    if (level == 3) break;  // ID 精确匹配，无需继续
                }
            }
        }

        /**
         * Each branch sets every view it controls, because holders are recycled and would
         * otherwise keep state from a previous plan.
         */
        private void bindPlanItem(PlanItemViewHolder holder, int position) {
            StudyPlanBean.DataBean.PlanListBean item = plans.get(position);

            // 使用预计算的 matchedIndex 确定是否选中
            boolean isSelected = (position == matchedIndex);

            // Hidden first so that a recycled row never keeps an earlier plan's student name.
            holder.studentNameView.setVisibility(GONE);
            if (!item.getPlanStudentName().equals("")) {
                holder.studentNameView.setVisibility(VISIBLE);
                holder.studentNameView.setText(item.getPlanStudentName());
            }

            GlideImageUtils.getInstance().loadFitCenter(getContext(), item.getPlanIcon(), holder.coverView, R.color.color_f5f5f5);

            // Only the exact string "1" shows the tag; any other value, null included, hides it.
            holder.recentStudyView.setVisibility("1".equals(item.getIsOperatedWithin7Days())? VISIBLE : GONE);


            // Three display states. 100 shows the completed icon and text, 0 shows the not-started
            // icon and text, and any other value shows the percent text and bar. Example: 45 shows
            // "45%" with the bar at 45 of its max of 100.
            if (item.getProgressPercent() ==100) {

                holder.titleView.setText(item.getPlanName());
                holder.progressContainer.setVisibility(View.GONE);
                holder.statusIconView.setImageResource(R.mipmap.ic_started);
                holder.statusIconView.setVisibility(View.VISIBLE);
                holder.statusTextView.setText("已完成");
                holder.statusTextView.setVisibility(View.VISIBLE);
                holder.statusIconContainer.setVisibility(View.VISIBLE);


            } else if (item.getProgressPercent() ==0) {

                holder.titleView.setText(item.getPlanName());
                holder.progressContainer.setVisibility(View.GONE);
                holder.statusIconView.setImageResource(R.mipmap.ic_unstart);
                holder.statusIconView.setVisibility(View.VISIBLE);
                holder.statusTextView.setText("暂未开始");
                holder.statusTextView.setVisibility(View.VISIBLE);
                holder.statusIconContainer.setVisibility(View.VISIBLE);
            } else {

                holder.titleView.setText(item.getPlanName());
                holder.statusIconView.setVisibility(View.GONE);
                holder.statusTextView.setVisibility(View.GONE);
                holder.statusIconContainer.setVisibility(View.GONE);

                holder.progressContainer.setVisibility(View.VISIBLE);
                holder.progressTextView.setText(item.getProgressPercent()+"%");

                // The bar comes from a findViewById lookup, so it is checked before use.
                if (holder.progressBar != null) {
                    holder.progressBar.setProgress(item.getProgressPercent());
                }
            }

            // 追加内联“学习中”标签
            if (isSelected) {
                // Replaces the plain title set above. One space is appended and covered by the
                // image span, so the badge draws right after the name and the span's left gap
                // keeps them apart.
                SpannableStringBuilder sb = new SpannableStringBuilder(item.getPlanName());
                int spanStart = sb.length();
                sb.append(" ");  // 占位符，由 StudyBadgeSpan 绘制
                sb.setSpan(new StudyBadgeSpan(createStudyBadgeDrawable("学习中")), spanStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleView.setText(sb);
            }

            // 任务红色小字（三态）
            String newTaskCount = item.getNewTaskCount();
            // Any non-empty count other than "0" is shown, e.g. "3" becomes "任务+3".
            if (newTaskCount != null && !newTaskCount.isEmpty() && !"0".equals(newTaskCount)) {
                holder.taskCountView.setVisibility(View.VISIBLE);
                holder.taskCountView.setText("任务+" + newTaskCount);
            } else {
                holder.taskCountView.setVisibility(View.GONE);  // null / "" / "0" 均隐藏
            }

            // The listener is set again on every bind, and the click reads the holder's current
            // adapter position instead of the bound position.
            holder.itemView.setOnClickListener(v -> {
                onPlanItemClicked(holder, v);
            });
        }

        /**
         * Example: 3 existing plans and position 5 give newIndex 0. The range check leaves the row
         * unbound if the index falls outside newPlans.
         */
        private void bindNewPlanItem(PlanViewHolder holder, int position) {
            int existingCount = (plans != null) ? plans.size() : 0;
            int newIndex = position - existingCount - 2; // 2 for divider and header

            if (newPlans != null && newIndex >= 0 && newIndex < newPlans.size()) {
                StudyPlanBean.DataBean.PlanListBean item = newPlans.get(newIndex);
                holder.titleView.setText(item.getPlanName());

                GlideImageUtils.getInstance().loadFitCenter(getContext(), item.getPlanIcon(), holder.coverView, R.color.color_f5f5f5);

                holder.recentStudyView.setVisibility("1".equals(item.getIsOperatedWithin7Days())? VISIBLE : GONE);


                // Captures the plan object itself, so the click does not depend on the row's
                // position.
                holder.itemView.setOnClickListener(v -> this.onNewPlanClicked(item, v));
            }
        }

        /**
         * Rapid repeated taps are dropped by the ActivityStack check before any state changes.
         */
        private void onPlanItemClicked(PlanItemViewHolder holder, View v) {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            int oldSelectedPosition = selectedPosition;  // 存历史记录
            int pos = holder.getAdapterPosition();
            // A negative position means the holder is no longer bound to an adapter row, so the
            // click is ignored.
            if (pos < 0) return;
            selectedPosition = pos;

            // Both the old row and the new row are notified so that each one rebinds.
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);

            // The listener only hears about positions that index into plans.
            if (listener != null && plans != null && selectedPosition < plans.size()) {
                listener.onPlanSelected(selectedPosition, plans.get(selectedPosition));
            }
        }

        /**
         * New plans report position -1 and never change selectedPosition or the badge.
         */
        private void onNewPlanClicked(StudyPlanBean.DataBean.PlanListBean item, View view) {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            if (listener != null) {
                listener.onPlanSelected(-1, item);
            }
        }
    }

    // 当前选中位置（与 PlanAdapter 各存一份）
    private int selectedIndex = 0;
    // 数据
    private List<StudyPlanBean.DataBean.PlanListBean> planList;
    /**
     * Kept here because setPlanData passes it into adapter.setPlans, which replaces the adapter's
     * new-plan list; without it, every setPlanData call would drop the new plans.
     */
    private List<StudyPlanBean.DataBean.PlanListBean> newPlanList;
    /**
     * Kept in step with the adapter's copy, which drives the badge.
     */
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    // 监听器
    private OnPlanSelectedListener listener;
    private RecyclerView recyclerView;

    /**
     * Created once in init and reused for the life of the view.
     */
    private PlanAdapter adapter;
    // 下拉刷新 & 上拉加载
    private SmartRefreshLayout refreshLayout;
    /**
     * Besides going to the refresh layout, a non-null value lets a tap on the empty view start a
     * refresh.
     */
    private OnRefreshListener onRefreshListener;
    /**
     * Read when the gesture fires, so it can be set at any time after init.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Paint for the custom scroll thumb; its color is set in init.
     */
    private final Paint scrollBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb dimensions in pixels, converted from dp in init before the first draw.
     */
    private float scrollBarRadiusPx;
    private int scrollBarWidthPx;
    private int scrollBarMinHeightPx;
    private int scrollBarMarginRightPx;
    /**
     * Sibling of the refresh layout; setPlanData shows exactly one of the two.
     */
    private BaseErrorView emptyView;

    /**
     * Constructor for creating the view in code.
     */
    public SwitchPlansView(Context context) {
        super(context);
        init();
    }

    /**
     * Puts the cover in a square frame and overlays a "最近学习" tag at the top-start corner, hidden
     * by default. Both kinds of plan row use it, so both holders find the tag by tv_recent_study.
     */
    private FrameLayout createCoverContainer(RoundedImagView coverView, int size) {
        FrameLayout container = new FrameLayout(getContext());
        LayoutParams containerParams = new LayoutParams(size, size);
        container.setLayoutParams(containerParams);

        coverView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(coverView);

        TextView tvRecentStudy = new TextView(getContext());
        tvRecentStudy.setId(R.id.tv_recent_study);
        tvRecentStudy.setText("最近学习");
        tvRecentStudy.setTextSize(9.0f);
        tvRecentStudy.setTextColor(Color.parseColor("#891212"));
        tvRecentStudy.setPadding(ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2), ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2));
        tvRecentStudy.setBackground(createRecentStudyBackground());
        tvRecentStudy.setVisibility(GONE);

        FrameLayout.LayoutParams tvLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLayoutParams.gravity = Gravity.TOP | Gravity.START;
        tvRecentStudy.setLayoutParams(tvLayoutParams);

        container.addView(tvRecentStudy);

        return container;
    }


    /**
     * A 1dp full-width line with a top margin taken from DimenList.
     */
    private View createDividerView() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(getContext(), 1));
        params.topMargin = DimenList.dimens.get(8).intValue();
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * Rounded grey background for the student-name tag.
     */
    private GradientDrawable createMemberTagBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F5F5F5"));
        drawable.setCornerRadius(ScreenUtils2.dp2px(getContext(), 10));
        return drawable;
    }

    /**
     * A new-plan row holds only the cover and a bold title; its ids iv_cover and tv_title are the
     * ones PlanViewHolder looks up.
     */
    private View createNewPlanItemView() {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int itemPadding = ScreenUtils2.dp2px(getContext(), 8);
        item.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        RoundedImagView ivCover = new RoundedImagView(getContext());
        ivCover.setId(R.id.iv_cover);
        int coverSize = ScreenUtils2.dp2px(getContext(), 50);
        ivCover.setCornerRadius(4);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivCover.setBackgroundColor(Color.parseColor("#F5F5F5"));
        item.addView(createCoverContainer(ivCover, coverSize));

        LinearLayout tvContainer = new LinearLayout(getContext());
        tvContainer.setOrientation(LinearLayout.VERTICAL);
        tvContainer.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams tvContainerParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f);
        tvContainerParams.setMargins(ScreenUtils2.dp2px(getContext(), 12), 0, 0, 0);
        tvContainer.setLayoutParams(tvContainerParams);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#000000"));
        tvTitle.setTextSize(15.0f);
        // 加粗
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvContainer.addView(tvTitle);

        item.addView(tvContainer);

        return item;
    }

    /**
     * Builds an existing-plan row: cover, title and student-name column, and a right column. Each
     * id set here must match a lookup in PlanItemViewHolder, or that holder field ends up null.
     */
    private View createPlanItem() {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int hPadding = ScreenUtils2.dp2px(getContext(), 8);
        int vPadding = ScreenUtils2.dp2px(getContext(), 8);
        item.setPadding(hPadding, vPadding, hPadding, vPadding);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        RoundedImagView ivCover = new RoundedImagView(getContext());
        ivCover.setId(R.id.iv_cover);
        int coverSize = ScreenUtils2.dp2px(getContext(), 50);
        ivCover.setCornerRadius(4);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivCover.setBackgroundColor(Color.parseColor("#F5F5F5"));
        item.addView(createCoverContainer(ivCover, coverSize));

        LinearLayout infoContainer = new LinearLayout(getContext());
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        infoContainer.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams infoContainerParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f);
        infoContainerParams.setMargins(ScreenUtils2.dp2px(getContext(), 12), 0, 0, 0);
        infoContainer.setLayoutParams(infoContainerParams);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(15.0f);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        infoContainer.addView(tvTitle);

        TextView studentNameView = new TextView(getContext());
        studentNameView.setId(R.id.tv_student_name);
        studentNameView.setTextColor(Color.parseColor("#666666"));
        studentNameView.setTextSize(12.0f);
        LinearLayout.LayoutParams studentParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        studentParams.topMargin = ScreenUtils2.dp2px(getContext(), 6);
        studentNameView.setLayoutParams(studentParams);
        studentNameView.setBackground(createMemberTagBackground());
        studentNameView.setPadding(
                ScreenUtils2.dp2px(getContext(), 6),
                ScreenUtils2.dp2px(getContext(), 2),
                ScreenUtils2.dp2px(getContext(), 6),
                ScreenUtils2.dp2px(getContext(), 2));
        infoContainer.addView(studentNameView);

        item.addView(infoContainer);

        // The right column stacks the task count, the progress block and the status block; binding
        // shows either the progress block or the status block.
        LinearLayout tvRightContainer = new LinearLayout(getContext());
        tvRightContainer.setOrientation(LinearLayout.VERTICAL);
        tvRightContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams tvRightContainerParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tvRightContainerParams.setMargins(ScreenUtils2.dp2px(getContext(), 8), 0, 0, 0);
        tvRightContainer.setLayoutParams(tvRightContainerParams);

        // 新任务数
        TextView taskCountView = new TextView(getContext());
        taskCountView.setId(R.id.tv_task_count);
        taskCountView.setTextColor(Color.parseColor("#FA401C"));
        taskCountView.setTextSize(14f);
        taskCountView.setGravity(Gravity.END);
        taskCountView.setPadding(0, 0, 0, ScreenUtils2.dp2px(getContext(), 4));
        tvRightContainer.addView(taskCountView);

        // progress 层
        LinearLayout llProgress = new LinearLayout(getContext());
        llProgress.setId(R.id.ll_progress);
        llProgress.setOrientation(LinearLayout.VERTICAL);
        llProgress.setGravity(Gravity.CENTER_VERTICAL);
        // Progress block width is read from DimenList rather than given in dp here.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams( DimenList.dimens.get(40).intValue(),
                LayoutParams.WRAP_CONTENT);

        progressParams.gravity = Gravity.BOTTOM | Gravity.END;
        llProgress.setLayoutParams(progressParams);
        tvRightContainer.addView(llProgress);

        TextView tvProgress = new TextView(getContext());
        tvProgress.setId(R.id.tv_progress);
        tvProgress.setTextColor(Color.parseColor("#333333"));
        tvProgress.setTextSize(12.0f);
        tvProgress.setPadding(0, 0, 0, ScreenUtils2.dp2px(getContext(), 6));
        tvProgress.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        llProgress.addView(tvProgress);

        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.view_progress_bar);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_study_progressbar_bg_small));
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimenList.dimens.get(4).intValue());
        // Max 100 matches getProgressPercent, so the percent can be passed to setProgress as is.
        progressBar.setMax(100);
        progressBar.setLayoutParams(progressBarParams);
        llProgress.addView(progressBar);

        // Status block with icon and text, used for the completed and not-started states.
        LinearLayout llTvTitle = new LinearLayout(getContext());
        llTvTitle.setId(R.id.ll_status_icon);
        llTvTitle.setOrientation(LinearLayout.HORIZONTAL);
        llTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvRightContainer.addView(llTvTitle);

        ImageView statusIconView = new ImageView(getContext());
        statusIconView.setId(R.id.iv_status_icon);
        int iconSize = ScreenUtils2.dp2px(getContext(), 13);
        statusIconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        llTvTitle.addView(statusIconView);

        TextView statusTextView = new TextView(getContext());
        statusTextView.setId(R.id.tv_status_text);
        statusTextView.setTextSize(13.0f);
        statusTextView.setPadding(ScreenUtils2.dp2px(getContext(), 4), 0, 0, 0);
        llTvTitle.addView(statusTextView);

        item.addView(tvRightContainer);

        return item;
    }

    /**
     * Rounded background for the "最近学习" tag.
     */
    private GradientDrawable createRecentStudyBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFEBE8"));
        drawable.setCornerRadius(ScreenUtils2.dp2px(getContext(), 30));
        return drawable;
    }

    /**
     * Fixed title row; its holder needs no binding.
     */
    private View createSectionHeaderView() {
        TextView header = new TextView(getContext());
        header.setText("新计划");
        header.setTextColor(Color.parseColor("#333333"));
        header.setTextSize(15f);
        // 加粗
        header.getPaint().setFakeBoldText(true);
        header.setPadding(ScreenUtils2.dp2px(getContext(), 16), ScreenUtils2.dp2px(getContext(), 16), 0, ScreenUtils2.dp2px(getContext(), 8));
        header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return header;
    }

    // 绘制“学习中”徽标：左侧留白 + 圆角底色 + 文字
    private Drawable createStudyBadgeDrawable(String text) {
        Context context = getContext();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils2.dp2px(context, 12));
        textPaint.setColor(Color.parseColor("#F92C1B"));
        textPaint.setFakeBoldText(false);
        int hPadding = ScreenUtils2.dp2px(context, 6);
        int vPadding = ScreenUtils2.dp2px(context, 2);
        int leftGap = ScreenUtils2.dp2px(context, 5);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int badgeWidth = (int) Math.ceil(textPaint.measureText(text)) + hPadding * 2;
        int height = vPadding * 2 + textHeight;
        int width = badgeWidth + leftGap;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#17F92C1B"));
        canvas.drawRoundRect(new RectF(leftGap, 0f, width, height),
                ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10), bgPaint);
        // A baseline of height/2 + textHeight/2 − descent centres the text box vertically inside
        // the bitmap.
        canvas.drawText(text, leftGap + hPadding, height / 2f + textHeight / 2f - fm.descent, textPaint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Bounds are set because StudyBadgeSpan reads them for its width, its height and its
        // vertical centring.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    // 初始化（创建根 LinearLayout、添加状态 View、创建 RecyclerView + adapter）
    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setBackgroundResource(R.drawable.ic_select_plan_bg);

        // SmartRefreshLayout 包裹 RecyclerView，支持下拉刷新 & 上拉加载
        refreshLayout = new SmartRefreshLayout(getContext());
        // Zero height with weight 1 makes it fill whatever height the panel has left; the empty
        // view uses the same params.
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        refreshParams.topMargin = DimenList.dimens.get(5).intValue();
        refreshLayout.setLayoutParams(refreshParams);

        // 使用 MClassicsHeader/MClassicsFooter 替代默认样式
        refreshLayout.setRefreshHeader(new MClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new MClassicsFooter(getContext()));

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollDrag(false);
        // Forwards to onLoadMoreListener when the gesture fires, so the listener can be replaced
        // later. The refresh listener is instead registered directly in setOnRefreshListener.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(refreshlayout);
            }
        });

        addView(refreshLayout);

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The platform scrollbar is turned off because dispatchDraw paints its own thumb.
        recyclerView.setVerticalScrollBarEnabled(false);

        // Thumb sizes: 4dp wide, at least 24dp tall, 2dp corner radius and 5dp from the right
        // edge.
        scrollBarWidthPx = ScreenUtils2.dp2px(getContext(), 4);
        scrollBarMinHeightPx = ScreenUtils2.dp2px(getContext(), 24);
        scrollBarRadiusPx = ScreenUtils2.dp2px(getContext(), 2);
        scrollBarMarginRightPx = ScreenUtils2.dp2px(getContext(), 5);

        scrollBarPaint.setColor(Color.parseColor("#CCCCCC"));
        setWillNotDraw(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step invalidates this layout, so dispatchDraw redraws the thumb at
                // the new offset.
                invalidate();
            }
        });

        adapter = new PlanAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.addView(recyclerView);

        // 空状态视图
        emptyView = new BaseErrorView(getContext());
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView.setVisibility(GONE);
        // Tapping the empty view starts an automatic refresh only when a refresh listener has been
        // set.
        emptyView.setOnClickListener(v -> {
            if (onRefreshListener != null) {
                refreshLayout.autoRefresh();
            }
        });
        addView(emptyView);

        // Clickable, so touches on the panel are consumed instead of reaching views underneath.
        setClickable(true);
    }

    // 根据 id/studyPlanId/planName 计算匹配等级
    private static int matchLevel(StudyPlanBean.DataBean.PlanListBean selected, StudyPlanBean.DataBean.PlanListBean target) {
        if (selected == null || target == null) return 0;
        String selId = selected.getId();
        String targetId = target.getId();
        if (!TextUtils.isEmpty(selId) && !TextUtils.isEmpty(targetId) && selId.equals(targetId)) {
            return 3;
        }
        String selStudyPlanId = selected.getStudyPlanId();
        String targetStudyPlanId = target.getStudyPlanId();
        if (!TextUtils.isEmpty(selStudyPlanId) && !TextUtils.isEmpty(targetStudyPlanId)
                && selStudyPlanId.equals(targetStudyPlanId)) {
            return 2;
        }
        String selPlanName = selected.getPlanName();
        String targetPlanName = target.getPlanName();
        if (!TextUtils.isEmpty(selPlanName) && selPlanName.equals(targetPlanName)) {
            // The student id is planStudentId when non-empty, otherwise studentId.
            String selectedStudentId = !TextUtils.isEmpty(selected.getPlanStudentId())
                    ? selected.getPlanStudentId() : selected.getStudentId();
            String targetStudentId = !TextUtils.isEmpty(target.getPlanStudentId())
                    ? target.getPlanStudentId() : target.getStudentId();
            if (!TextUtils.isEmpty(selectedStudentId)
                    && !TextUtils.isEmpty(targetStudentId)
                    && !selectedStudentId.equals(targetStudentId)) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Draws after the children so the thumb sits on top of the list.
     */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);

        if (recyclerView == null || recyclerView.getVisibility() != VISIBLE) {
            return;
        }

        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        // No thumb is drawn when everything fits; this also keeps maxOffset below from being zero.
        if (range <= extent || range <= 0) {
            return;
        }

        int offset = recyclerView.computeVerticalScrollOffset();
        int rvTop = recyclerView.getTop();
        View parent = (View) recyclerView.getParent();
        // The RecyclerView sits inside the refresh layout, so its top is summed up through its
        // parents to get the top in this view's coordinates.
        while (parent != null && parent != this) {
            rvTop += parent.getTop();
            parent = (View) parent.getParent();
        }
        int rvHeight = recyclerView.getHeight();

        // Example: range 2000, extent 500 and height 500 give a thumb of 125px, unless that is
        // below the minimum. Offset 750 of maxOffset 1500 puts the top at rvTop + 0.5 × 375 =
        // rvTop + 187.
        int thumbHeight = Math.max(scrollBarMinHeightPx,
                (int) ((float) extent / range * rvHeight));
        int maxOffset = range - extent;
        int thumbTop = rvTop + (int) ((float) offset / maxOffset
                * (rvHeight - thumbHeight));

        // Right edge is inset by the margin from this view's width, not from the list's.
        float right = getWidth() - scrollBarMarginRightPx;
        float left = right - scrollBarWidthPx;
        RectF scrollBarRect = new RectF(left, thumbTop, right, thumbTop + thumbHeight);
        canvas.drawRoundRect(scrollBarRect, scrollBarRadiusPx, scrollBarRadiusPx, scrollBarPaint);
    }

    /**
     * Ends the load-more animation started by the footer.
     */
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the pull-to-refresh animation.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Lets the caller turn load-more off, e.g. when there is no next page.
     */
    public void setEnableLoadMore(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enable);
        }
    }

    /**
     * Rebinds the list at once; the new plans are also kept so that later setPlanData calls pass
     * them along.
     */
    public void setNewPlanData(List<StudyPlanBean.DataBean.PlanListBean> newPlanList) {
        this.newPlanList = newPlanList;
        if (adapter != null) {
            adapter.setNewPlans(newPlanList);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setOnPlanSelectedListener(OnPlanSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Registered straight on the refresh layout and also stored so the empty view's tap check can
     * see it.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * The given index becomes the adapter's click state, but the badge follows the plan set
     * through setSelectedPlan. An empty or null list hides the list and shows the empty view
     * instead.
     */
    public void setPlanData(List<StudyPlanBean.DataBean.PlanListBean> plans, int selectedIndex) {
        this.planList = plans;
        this.selectedIndex = selectedIndex;
        if (adapter != null) {
            adapter.setPlans(plans, selectedIndex, newPlanList);
        }

        // 无计划时显示空状态视图
        boolean isEmpty = plans == null || plans.isEmpty();
        recyclerView.setVisibility(isEmpty ? GONE : VISIBLE);
        refreshLayout.setVisibility(isEmpty ? GONE : VISIBLE);
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
    }

    /**
     * The adapter does not notify here, so if this is called before setPlanData the badge appears
     * on the full rebind that setPlanData triggers; if called after, it appears when rows are next
     * bound.
     */
    public void setSelectedPlan(StudyPlanBean.DataBean.PlanListBean plan) {
        this.selectedPlan = plan;
        if (adapter != null) {
            adapter.setSelectedPlan2(plan);
        }
    }

    /**
     * Constructor used for inflation from XML.
     */
    public SwitchPlansView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 以文字基线为锚点垂直居中绘制的徽标 Span
    private static class StudyBadgeSpan extends ImageSpan {

        /**
         * Wraps the drawable from createStudyBadgeDrawable, which already has its bounds set.
         */
        public StudyBadgeSpan(@NonNull Drawable d) {
            super(d);
        }

        /**
         * Centres the drawable on the text's ascent-to-descent band. Example: ascent -30, descent
         * 8 and height 40 give translateY = y − 31, so the drawable spans y−31 to y+9, whose
         * middle y−11 matches the text's middle.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // 以 baseline 为锚点垂直居中
            int translateY = y + (fm.ascent + fm.descent - b.getBounds().bottom) / 2;
            canvas.translate(x, translateY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * If the drawable is taller than the text line, the line metrics grow by the difference,
         * split between top and bottom: extra 6 gives 3 and 3, extra 5 gives 2 above and 3 below.
         * The returned width is bounds.right, which includes the transparent left gap.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable b = getDrawable();
            Rect bounds = b.getBounds();
            if (fm != null) {
                int h = fm.descent - fm.ascent;
                if (bounds.bottom > h) {
                    int extra = bounds.bottom - h;
                    fm.ascent -= extra / 2;
                    fm.descent += extra - extra / 2;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }
            return bounds.right;
        }
    }

    // 分隔线
    static class DividerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Divider rows carry no bound data.
         */
        DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // 已有计划项
    static class PlanItemViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView titleView;
        TextView studentNameView;
        ImageView statusIconView;
        TextView statusTextView;
        LinearLayout progressContainer;
        TextView progressTextView;
        ProgressBar progressBar;
        LinearLayout statusIconContainer;
        TextView taskCountView;
        TextView recentStudyView;

        /**
         * Lookups rely on the ids set in createPlanItem and createCoverContainer; any id missing
         * there leaves its field null.
         */
        PlanItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            studentNameView = itemView.findViewById(R.id.tv_student_name);
            statusIconView = itemView.findViewById(R.id.iv_status_icon);
            statusTextView = itemView.findViewById(R.id.tv_status_text);
            progressContainer = itemView.findViewById(R.id.ll_progress);
            progressTextView = itemView.findViewById(R.id.tv_progress);
            progressBar = itemView.findViewById(R.id.view_progress_bar);
            statusIconContainer = itemView.findViewById(R.id.ll_status_icon);
            taskCountView = itemView.findViewById(R.id.tv_task_count);
            recentStudyView = itemView.findViewById(R.id.tv_recent_study);
        }
    }

    // 新计划项
    static class PlanViewHolder extends RecyclerView.ViewHolder {

        RoundedImagView coverView;
        TextView titleView;
        TextView recentStudyView;

        /**
         * Uses the ids set in createNewPlanItemView and createCoverContainer.
         */
        PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            recentStudyView = itemView.findViewById(R.id.tv_recent_study);
        }
    }

    // “新计划”标题
    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header text is fixed at creation, so nothing is looked up.
         */
        SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
