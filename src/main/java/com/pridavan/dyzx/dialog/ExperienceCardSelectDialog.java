/*
 * A modal dialog that lists course cards, lets the user pick one enabled card, and on confirm
 * reports that card with a title and subtitle, where the card's own non-empty overrides replace
 * the dialog-wide defaults. newInstance stores the list and preselects the first enabled card, and
 * the list adapter and the confirm handler share `courses` and `selectedIndex`. Tapping an enabled
 * row moves `selectedIndex` and redraws only the old and new rows. The dialog closes only through
 * its two buttons, because onStart turns off back-press and outside-touch cancelling.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 体验卡 - 课程选择弹窗
 */
public class ExperienceCardSelectDialog extends DialogFragment {

    /**
     * 课程选中回调
     */
    public interface OnExperienceCardSelectListener {
        /**
         * 确认选择
         *
         * @param selected 当前选中项
         * @param title    标题文案（默认或选中项提供）
         * @param subtitle 副标题文案（默认或选中项提供）
         */
        void onConfirm(@NonNull CardItem selected, String title, String subtitle);

        /**
         * 取消选择
         */
        void onCancel();
    }

    /**
     * 列表项数据
     */
    public static class CardItem {
        public String id;
        public String name;
        public String description;
        public int order;
        /**
         * When non-empty, replaces the dialog's `title` in the value passed to onConfirm;
         * `subtitleOverride` does the same for `subtitle`.
         */
        public String titleOverride;
        public String subtitleOverride;
        /**
         * 是否不可用（置灰）
         */
        public boolean disabled;

        /**
         * Delegates with `disabled` set to false, so cards built this way are always selectable.
         */
        public CardItem(String id, String name, String description) {
            this(id, name, description, false);
        }

        public CardItem(String id, String name, String description, boolean disabled) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.disabled = disabled;
        }
    }

    /**
     * Shared with CardAdapter. newInstance assigns the caller's list reference directly, so the
     * caller's list and this one are the same object.
     */
    private List<CardItem> courses = new ArrayList<>();
    /**
     * Index into `courses`; -1 means nothing is selected. The confirm handler treats any
     * out-of-range value the same as -1.
     */
    private int selectedIndex = -1;

    /**
     * 选中项查找辅助方法：找到第一个可用项索引
     *
     * @param data 数据源
     * @return 第一个可用项的索引，如果没有可用项返回 -1
     */
    private static int findFirstAvailableIndex(@Nullable List<CardItem> data) {
        // A null list, like a list whose entries are all null or disabled, yields -1. For example,
        // [disabled, enabled, enabled] returns 1.
        if (data == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            CardItem item = data.get(i);
            if (item != null && !item.disabled) {
                return i;
            }
        }
        return -1;
    }

    private String title;
    private String subtitle;

    private OnExperienceCardSelectListener listener;
    private CardAdapter adapter;

    /**
     * If every card is disabled, selection starts at -1. Because disabled rows get no click
     * listener, confirm can then only show the "please choose" toast.
     */
    public static ExperienceCardSelectDialog newInstance(String title, String subtitle, @NonNull List<CardItem> courses) {
        ExperienceCardSelectDialog dialog = new ExperienceCardSelectDialog();
        dialog.title = title;
        dialog.subtitle = subtitle;
        dialog.courses = courses;
        // 初始化选中项为第一个可用项
        dialog.selectedIndex = findFirstAvailableIndex(courses);
        return dialog;
    }


    public void showDialog(@NonNull FragmentManager fragmentManager, String tag) {
        // Calling show after the host has saved its state would throw, so the call is skipped
        // silently in that case.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        try {
            // Any other failure from show is printed and swallowed, and the dialog simply does not
            // appear.
            show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnExperienceCardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_experience_card_select, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is 88% of the screen, truncated to an int. On a 1080 px wide screen, 1080
            // × 0.88 = 950.4, which gives 950 px.
            int width = (int) (ScreenUtils2.getScreenWidth(dialog.getContext()) * 0.88);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Back and outside touches are ignored, so the Cancel and Confirm buttons are the only
            // ways to close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    private void initView(View root) {
        RecyclerView rvCourseList = root.findViewById(R.id.rv_course_list);
        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // 去除 OverScrollEffect（Glow 效果）
        rvCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CardAdapter();
        rvCourseList.setAdapter(adapter);

        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvConfirm = root.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so the listener is not
        // notified twice.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Covers a null or empty list and a stale index, such as the -1 left when no card was ever
        // available.
        if (courses == null || courses.isEmpty() || selectedIndex < 0 || selectedIndex >= courses.size()) {
            ToastHelper.showActivityToast(getActivity(), "请选择课程");
            return;
        }
        CardItem selected = courses.get(selectedIndex);
        // A second guard that catches a preselected index pointing at a card that was later marked
        // disabled.
        if (selected.disabled) {
            ToastHelper.showActivityToast(getActivity(), "请选择课程");
            return;
        }
        // An empty or null override falls back to the dialog default. A card with titleOverride ""
        // therefore reports the `title` given to newInstance.
        String finalTitle = TextUtils.isEmpty(selected.titleOverride) ? title : selected.titleOverride;
        String finalSubtitle = TextUtils.isEmpty(selected.subtitleOverride) ? subtitle : selected.subtitleOverride;

        // The dialog is dismissed before the callback runs, so the listener sees it already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onConfirm(selected, finalTitle, finalSubtitle);
        }
    }

    // ========================= Adapter =========================

    private class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_experience_card_select, parent, false);
            return new CardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
            // Holders are recycled, so every branch below must reset colour, visibility,
            // background and click state, or a previous row's look would leak through.
            CardItem course = courses.get(position);
            holder.titleView.setText(course.name != null ? course.name : "");

            // 不可用（置灰）状态
            if (course.disabled) {
                // The greyed style is also used for the description when one exists. An empty
                // description hides its view.
                holder.titleView.setTextColor(0xFF999999);
                if (!TextUtils.isEmpty(course.description)) {
                    holder.descView.setVisibility(View.VISIBLE);
                    holder.descView.setText(course.description);
                    holder.descView.setTextColor(0xFF999999);
                } else {
                    holder.descView.setVisibility(View.GONE);
                }
                holder.itemView.setBackgroundResource(R.drawable.bg_experience_card_item_normal);
                holder.checkView.setVisibility(View.INVISIBLE);
                // Clearing the listener matters because a recycled holder may still carry the
                // click handler of an enabled row.
                holder.itemView.setEnabled(false);
                holder.itemView.setOnClickListener(null);
                return;
            }

            // 可用状态
            holder.itemView.setEnabled(true);
            // Restores the enabled colours that a recycled holder from a disabled row would have
            // replaced with grey.
            holder.titleView.setTextColor(0xFF500B00);
            if (!TextUtils.isEmpty(course.description)) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(course.description);
                holder.descView.setTextColor(0xFF500B00);
            } else {
                holder.descView.setVisibility(View.GONE);
            }

            // Only enabled rows can show the selected background and check mark.
            boolean isSelected = position == selectedIndex;

            // 选中/未选中样式
            holder.itemView.setBackgroundResource(isSelected
                    ? R.drawable.bg_experience_card_item_selected
                    : R.drawable.bg_experience_card_item_normal);
            holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

            holder.itemView.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The position is read at click time rather than captured at bind time, because
                // inserts or moves can make the bound position stale.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Tapping the row that is already selected does nothing, so there is no way to
                // clear the selection by tapping.
                if (adapterPosition != selectedIndex) {
                    int oldIndex = selectedIndex;
                    selectedIndex = adapterPosition;
                    // With no previous selection (-1), there is no old row to redraw.
                    if (oldIndex >= 0) {
                        notifyItemChanged(oldIndex);
                    }
                    notifyItemChanged(selectedIndex);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty instead of throwing.
            return courses == null ? 0 : courses.size();
        }

        class CardViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView descView;
            ImageView checkView;

            CardViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_item_title);
                descView = itemView.findViewById(R.id.tv_item_desc);
                checkView = itemView.findViewById(R.id.iv_item_check);
            }
        }
    }
}
