/*
 * Shows a member's exclusive-course tasks as a two-type list. Rows of item type 0 use the task
 * layout, with an icon, name, optional description and action label. Rows of type 1 use the live
 * card, which fills a container with one inflated row per live session. setTaskList orders the
 * data as evaluation tasks, then at most one live header, then all other tasks, and replaces the
 * adapter data. The card title comes from setSectionTitle when it is non-empty; otherwise it is a
 * session count. Tapping a session that is not forbidden launches a mini program through
 * WxPayManager, after a rapid-click check.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import app.wechat.WxPayManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Description:会员白银专属课任务适配器
 */

public class MemberSilverPurchasedTaskAdapter extends BaseMultiItemQuickAdapter<LiveStudyLevelBean.TaskItem, BaseViewHolder> {
    /**
     * Title for the live card. When null or empty, the card shows a session count instead.
     */
    private String sectionTitle;

    /**
     * Starts with null data. Types 0 and 1 are mapped to the task layout and the live-card layout.
     */
    public MemberSilverPurchasedTaskAdapter() {
        super(null);
        addItemType(0, R.layout.item_member_silver_purchased_task);
        addItemType(1, R.layout.item_member_silver_purchased_live_card);
    }

    /**
     * Evaluation tasks (types 2 and 38) are checked first, so today's completion flag never
     * applies to them. A done evaluation shows the report label for one fixed evaluation list id
     * and the answer label for any other id; an unfinished one shows the evaluate label. Other
     * tasks completed today show the checked-in label for type 3 and the completed label
     * otherwise. For unfinished tasks, type 30 gives "去打卡", type 13 gives "去练习", and type 5 gives
     * "去完成".
     */
    private String buildActionText(LiveStudyLevelBean.TaskItem item) {
        int type = item.taskTypeValue();
        if (isEvaluateTask(item)) {
            if (isEvaluateDone(item)) {
                return TextUtils.equals("356bc1bba39a3b48aa124a6bed0089ba", item.getEvaluationListId()) ? "查看报告" : "查看答案";
            }
            return "去测评";
        }
        if (item.isTodayCompleted()) {
            return type == 3 ? "已打卡" : "已完成";
        }
        if (type == 3 || type == 30) {
            return "去打卡";
        }
        if (type == 11
                || type == 13
                || type == 31) {
            return "去练习";
        }
        return "去完成";
    }

    @Override

    protected void convert(BaseViewHolder holder, LiveStudyLevelBean.TaskItem item) {
        if (item == null) {
            return;
        }
        // Type 1 rows are bound by bindLiveSection and return before the task-row views are looked
        // up.
        if (holder.getItemViewType() == 1) {
            bindLiveSection(holder, item);
            return;
        }

        TextView tvName = holder.getView(R.id.tv_member_silver_task_name);
        TextView tvDesc = holder.getView(R.id.tv_member_silver_task_desc);
        TextView tvAction = holder.getView(R.id.tv_member_silver_task_action);
        ImageView iconView = holder.getView(R.id.iv_member_silver_task_icon);

        if (iconView != null) {
            iconView.setImageResource(getTaskIcon(item));
        }
        tvName.setText(item.getTaskName() == null ? "" : item.getTaskName());

        // An empty description is set to GONE. A present one is set VISIBLE again, because a
        // recycled row may have hidden it.
        String desc = item.getTaskDesc();
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }

        tvAction.setText(buildActionText(item));
    }

    /**
     * With no section title, 4 sessions give "直播课4节" and a null list gives "直播课0节". The row
     * container is emptied first because the card is recycled. Null sessions are skipped.
     */
    private void bindLiveSection(BaseViewHolder helper, LiveStudyLevelBean.TaskItem item) {
        List<LiveStudyLevelBean.LiveItem> liveItems = item.getLiveList();
        TextView tvTitle = helper.getView(R.id.tv_member_silver_live_head_title);
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(sectionTitle)) {
                tvTitle.setText(sectionTitle);
            } else {
                tvTitle.setText("直播课" + (liveItems == null ? 0 : liveItems.size()) + "节");
            }
        }

        LinearLayout rowContainer = helper.getView(R.id.ll_member_silver_live_rows);
        if (rowContainer == null) {
            return;
        }

        rowContainer.removeAllViews();
        if (liveItems == null || liveItems.isEmpty()) {
            return;
        }

        Context context = rowContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (LiveStudyLevelBean.LiveItem liveItem : liveItems) {
            if (liveItem == null) {
                continue;
            }
            // Inflating with the parent and false gives the row the container's layout params
            // without attaching it, so the addView below attaches it exactly once.
            View rowView = inflater.inflate(R.layout.item_member_silver_live_row, rowContainer, false);
            bindLiveRow(rowView, liveItem, context);
            rowContainer.addView(rowView);
        }
    }

    private void bindLiveRow(View rowView, LiveStudyLevelBean.LiveItem item, Context context) {
        ImageView ivPoster = rowView.findViewById(R.id.iv_member_silver_live_poster);
        // The poster is loaded only when its URL is non-empty, with corners rounded to 5dp.
        // Otherwise the image keeps whatever the row layout sets.
        if (ivPoster != null && !TextUtils.isEmpty(item.getLivePosterImg())) {
            GlideImageUtils.getInstance().loadRoundedImage(context, item.getLivePosterImg(), ivPoster, ScreenUtils2.dp2px(context, 5.0F));
        }

        TextView tvStatus = rowView.findViewById(R.id.tv_member_silver_live_badge);
        // Status 1 is live, 2 is replay and 3 is forbidden; any other value, including 0, falls to
        // not started. Each status gets its label and a solid background colour with 6dp corners.
        int status = item.liveStatusValue();
        boolean forbidden = status == 3;
        if (tvStatus != null) {
            String text;
            int color;
            switch (status) {
                case 1:
                    text = "直播中";
                    color = 0xFFFF5342;
                    break;
                case 2:
                    text = "回放";
                    color = 0xFF313131;
                    break;
                case 3:
                    text = "禁播";
                    color = 0xFF9E9E9E;
                    break;
                default:
                    text = "未开始";
                    color = 0xFFFFA12B;
                    break;
            }
            tvStatus.setText(text);
            GradientDrawable statusBg = new GradientDrawable();
            statusBg.setCornerRadius(ScreenUtils2.dp2px(context, 6.0F));
            statusBg.setColor(color);
            tvStatus.setBackground(statusBg);
        }

        TextView tvTitle = rowView.findViewById(R.id.tv_member_silver_live_title);
        if (tvTitle != null) {
            tvTitle.setText(nonNullText(item.getLiveTitle()));
        }

        View timeContainer = rowView.findViewById(R.id.ll_member_silver_live_time);
        TextView tvTime = rowView.findViewById(R.id.tv_member_silver_live_time);
        String timeText = item.displayTime();
        if (timeContainer != null) {
            // The time container is hidden when the time text is empty, but the text view is still
            // given the value.
            timeContainer.setVisibility(TextUtils.isEmpty(timeText) ? View.GONE : View.VISIBLE);
        }
        if (tvTime != null) {
            tvTime.setText(timeText);
        }

        TextView tvAction = rowView.findViewById(R.id.tv_member_silver_live_action);
        if (tvAction != null) {
            tvAction.setText(getLiveActionText(item, forbidden));
        }

        // Forbidden rows are disabled and get no click handling.
        if (forbidden) {
            rowView.setEnabled(false);
            rowView.setClickable(false);
            rowView.setOnClickListener(null);
            return;
        }

        // Each tap is reported to GrowingIO autotrack first. It is then dropped on a rapid click;
        // otherwise it opens the mini program at pages/index/index?fromType=app.
        rowView.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            if (ActivityStack.isRapidClick()) {
                return;
            }
            WxPayManager.launchMiniProgram(context, "pages/index/index?fromType=app", "YOUR_MINI_PROGRAM_ID");
        });
    }

    /**
     * Evaluation types 2 and 38 get the evaluate icon; every other type gets the clock icon.
     */
    private int getTaskIcon(LiveStudyLevelBean.TaskItem item) {
        int type = item.taskTypeValue();
        if (type == 2 || type == 38) {
            return R.mipmap.member_silver_task_icon_evaluate;
        }
        return R.mipmap.member_silver_task_icon_clock;
    }

    /**
     * A null status counts as not done; only 2 means done.
     */
    private static boolean isEvaluateDone(LiveStudyLevelBean.TaskItem item) {
        Integer status = item.getEvaluateStatus();
        return status != null && status == 2;
    }

    private static boolean isEvaluateTask(LiveStudyLevelBean.TaskItem item) {
        int type = item.taskTypeValue();
        return type == 38 || type == 2;
    }

    private static String nonNullText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Forbidden takes priority. Statuses 1 and 2 give "进入学习". Any other status shows reserved or
     * reserve, depending on isReservedValue.
     */
    private static String getLiveActionText(LiveStudyLevelBean.LiveItem liveItem, boolean forbidden) {
        if (forbidden) {
            return "禁播";
        }

        int status = liveItem.liveStatusValue();
        if (status == 1 || status == 2) {
            return "进入学习";
        }
        return liveItem.isReservedValue() ? "已预约" : "预约";
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Items keep their order inside each group. For input [normal A, evaluate B, header H1 with 2
     * sessions, header H2 with 1 session, evaluate C], the result is [B, C, H1, A]. Headers after
     * the first kept one are dropped, as are headers with no sessions and null items. A null input
     * gives an empty list.
     */
    public void setTaskList(List<LiveStudyLevelBean.TaskItem> taskItems) {
        List<LiveStudyLevelBean.TaskItem> evaluateItems = new ArrayList<>();
        List<LiveStudyLevelBean.TaskItem> normalItems = new ArrayList<>();
        LiveStudyLevelBean.TaskItem liveHeader = null;

        if (taskItems != null) {
            for (LiveStudyLevelBean.TaskItem item : taskItems) {
                if (item == null) {
                    continue;
                }
                if (item.isLiveCampHeader()) {
                    if (liveHeader == null && item.getLiveListSize() > 0) {
                        liveHeader = item;
                    }
                } else if (isEvaluateTask(item)) {
                    evaluateItems.add(item);
                } else {
                    normalItems.add(item);
                }
            }
        }

        List<LiveStudyLevelBean.TaskItem> sortedItems = new ArrayList<>();
        sortedItems.addAll(evaluateItems);
        if (liveHeader != null) {
            sortedItems.add(liveHeader);
        }
        sortedItems.addAll(normalItems);
        // Replaces the adapter's data with the new sorted list.
        setNewInstance(sortedItems);
    }
}
