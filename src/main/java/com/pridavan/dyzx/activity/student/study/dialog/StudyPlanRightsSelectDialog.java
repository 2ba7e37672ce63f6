/*
 * Bottom sheet that shows a list of plan rights options and reports the one the user confirms.
 * newInstance stores the list and setOnPlanSelectedListener stores the callback. onCreateView then
 * builds the whole layout in code (title bar, a height-capped list, a confirm button) and hands
 * the list to PlanOptionAdapter, which owns the highlighted position. Row taps only move the
 * highlight; confirm reads it back, passes the index and matching option to the listener and
 * dismisses.
 */
package com.pridavan.dyzx.activity.student.study.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.model.StudyPlanRightsBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class StudyPlanRightsSelectDialog extends DialogFragment {

    /**
     * Read by bindOptions when the view is built and indexed by onConfirmClick with the adapter's
     * position, so it must be the same list the adapter shows.
     */
    private List<StudyPlanRightsBean.DataBean> options;
    /**
     * While this is null the confirm button neither reports a choice nor dismisses.
     */
    private OnPlanSelectedListener selectionListener;
    /**
     * Row highlighted when options are first bound; after that the adapter tracks the choice.
     */
    private int selectedIndex = 0;
    private PlanOptionAdapter optionAdapter;

    // 选项适配器
    private class PlanOptionAdapter extends RecyclerView.Adapter<PlanOptionAdapter.OptionViewHolder> {
        private List<StudyPlanRightsBean.DataBean> items;
        /**
         * Highlighted row: starts at 0, moved by taps, replaced by updateOptions; items stays null
         * until updateOptions, which getItemCount reports as zero rows.
         */
        private int selectedPosition = 0;

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code, and OptionViewHolder depends on the exact structure
            // createItemView returns.
            View itemView = createItemView();
            return new OptionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            // Text, color and background are reset on every bind because views are recycled, so a
            // row last drawn as selected would otherwise keep its white text and red fill.
            TextView titleView = holder.titleView;
            titleView.setTextSize(14);
            titleView.setText(items.get(position).getRightsName());

            boolean isSelected = position == selectedPosition;
            int textColor = isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#000000");
            titleView.setTextColor(textColor);

            GradientDrawable bgDrawable = createItemBackground(isSelected);
            titleView.setBackground(bgDrawable);

            // The holder is passed instead of the position so the click reads getAdapterPosition
            // at tap time, which stays right if rows shift after binding.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }

        private void onItemClick(OptionViewHolder holder, View v) {

            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Only the old and new rows are notified: moving from 0 to 2 redraws row 0 unselected
            // and row 2 selected, leaving row 1 alone.
            int previousSelected = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(previousSelected);
            notifyItemChanged(selectedPosition);
        }

        /**
         * Replaces list and selection together and redraws every row; defaultSelected should lie
         * within newOptions, since confirm looks up that index.
         */
        public void updateOptions(List<StudyPlanRightsBean.DataBean> newOptions, int defaultSelected) {
            this.items = newOptions;
            this.selectedPosition = defaultSelected;
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            OptionViewHolder(View itemView) {
                super(itemView);
                // Relies on createItemView: the root is a LinearLayout whose first child is the
                // title TextView, and changing that layout breaks these casts.
                LinearLayout ll = (LinearLayout) itemView;
                titleView = (TextView) ll.getChildAt(0);
            }
        }
    }

    // 回调接口
    public interface OnPlanSelectedListener {
        void onPlanSelected(int position, StudyPlanRightsBean.DataBean selectedOption);
    }

    /**
     * Options are kept in a field rather than fragment arguments and are read when the view is
     * created.
     */
    public static StudyPlanRightsSelectDialog newInstance(List<StudyPlanRightsBean.DataBean> options) {
        StudyPlanRightsSelectDialog dialog = new StudyPlanRightsSelectDialog();
        dialog.options = options;
        return dialog;
    }

    public void setOnPlanSelectedListener(OnPlanSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    /**
     * The 24dp radius is half the 48dp button height, so both ends of the gradient button are full
     * semicircles.
     */
    private GradientDrawable createButtonBackground() {
        int[] colors = new int[]{
                Color.parseColor("#F96B1B"),
                Color.parseColor("#F92C1B")
        };

        GradientDrawable buttonBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colors);
        buttonBg.setCornerRadius(ScreenUtils2.dp2px(getContext(), 24));
        return buttonBg;
    }


    private TextView createConfirmButton() {
        int marginTop = ScreenUtils2.dp2px(getContext(), 24);
        int buttonHeight = ScreenUtils2.dp2px(getContext(), 48);

        TextView confirmBtn = new TextView(getContext());
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
        btnParams.setMargins(0, marginTop, 0, marginTop);
        confirmBtn.setLayoutParams(btnParams);

        confirmBtn.setText("确定");
        confirmBtn.setTextColor(Color.WHITE);
        confirmBtn.setTextSize(14);
        confirmBtn.setGravity(android.view.Gravity.CENTER);
        confirmBtn.setBackground(createButtonBackground());
        confirmBtn.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        return confirmBtn;
    }

    /**
     * Selected rows use the same red that ends the confirm button gradient; unselected rows are
     * transparent so the white sheet shows through. Each bind gets its own drawable, so no two
     * rows share one.
     */
    private GradientDrawable createItemBackground(boolean isSelected) {
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setColor(isSelected ? Color.parseColor("#F92C1B")
                : Color.TRANSPARENT);
        defaultBg.setCornerRadius(ScreenUtils2.dp2px(getContext(), 8));
        return defaultBg;
    }


    /**
     * One row: a vertical LinearLayout with 8dp bottom spacing holding a single 48dp-tall centered
     * TextView.
     */
    private View createItemView() {
        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = ScreenUtils2.dp2px(getContext(), 8);
        itemLayout.setLayoutParams(lp);

        itemLayout.setPadding(0, 0, 0, 0);
        itemLayout.setGravity(android.view.Gravity.CENTER);

        TextView titleText = new TextView(getContext());
        titleText.setTextSize(14);
        titleText.setGravity(android.view.Gravity.CENTER);
        int height = ScreenUtils2.dp2px(getContext(), 48);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height));

        itemLayout.addView(titleText);
        return itemLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog itself is created, for the frameless style
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        int paddingHorizontal = ScreenUtils2.dp2px(getContext(), 24);
        int paddingVertical = 0;
        mainLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        mainLayout.setBackground(createDialogBackground());

        RelativeLayout titleBar = createTitleBar();
        mainLayout.addView(titleBar);

        MaxHeightRecyclerView recyclerView = new MaxHeightRecyclerView(getContext());
        // Caps the list at half the screen: on a 2400px-tall display it stops growing at 1200px
        // and scrolls beyond that.
        recyclerView.setMaxHeight(getContext().getResources().getDisplayMetrics().heightPixels / 2);

        LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(rvParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The adapter must exist before bindOptions runs below, because bindOptions calls into it.
        optionAdapter = new PlanOptionAdapter();
        recyclerView.setAdapter(optionAdapter);
        mainLayout.addView(recyclerView);

        TextView confirmBtn = createConfirmButton();
        mainLayout.addView(confirmBtn);

        bindOptions();
        return mainLayout;
    }

    private GradientDrawable createDialogBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float radiusPx = ScreenUtils2.dp2px(getContext(), 16);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded by 16dp and the bottom sits flush where onStart anchors the
        // window.
        bg.setCornerRadii(new float[]{radiusPx, radiusPx, radiusPx, radiusPx, 0, 0, 0, 0});
        return bg;
    }


    /**
     * The title is centered in the bar and the 22dp close button is pinned to the end edge and
     * centered vertically; 16dp padding above and below sets the bar's height.
     */
    private RelativeLayout createTitleBar() {
        int padding = ScreenUtils2.dp2px(getContext(), 16);
        RelativeLayout titleBar = new RelativeLayout(getContext());
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        titleBar.setPadding(0, padding, 0, padding);

        TextView titleText = new TextView(getContext());
        titleText.setId(View.generateViewId());
        titleText.setText("请选择");
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(16);
        titleText.getPaint().setFakeBoldText(true);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(textParams);
        titleBar.addView(titleText);

        ImageView closeBtn = new ImageView(getContext());
        closeBtn.setId(View.generateViewId());
        int btnSize = ScreenUtils2.dp2px(getContext(), 22);
        closeBtn.setLayoutParams(new RelativeLayout.LayoutParams(btnSize, btnSize));
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeBtn.setImageResource(R.mipmap.ic_close_dialog);
        closeBtn.setOnClickListener(v -> onCloseClick(v));

        titleBar.addView(closeBtn);
        return titleBar;
    }

    /**
     * With null or empty options the adapter keeps its null list and shows no rows.
     */
    private void bindOptions() {
        if (options != null && !options.isEmpty()) {
            optionAdapter.updateOptions(options, selectedIndex);
        }
    }

    private void onConfirmClick(View v) {

        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Without a listener the tap does nothing and the dialog stays open.
        if (selectionListener != null) {
            // The adapter holds the latest tap, and its position indexes the dialog's options, the
            // same list the adapter displays.
            int selectedPos = optionAdapter.getSelectedPosition();
            selectionListener.onPlanSelected(selectedPos, options.get(selectedPos));
            dismiss();
        }
    }

    private void onCloseClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so it is sized here: full width, height wrapping the
        // content, anchored to the bottom, cancelable by back press or an outside touch.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * RecyclerView whose measured height is clamped to maxHeight, so a wrap_content list grows
     * with its rows up to the cap and scrolls after that.
     */
    private static class MaxHeightRecyclerView extends RecyclerView {
        private int maxHeight;

        public MaxHeightRecyclerView(Context context) {
            super(context);
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // A cap of 0, the default, turns clamping off. If the parent offers 1800 with a cap of
            // 1200, the spec becomes AT_MOST 1200; a spec already at or under the cap passes
            // through unchanged.
            if (maxHeight > 0) {
                int heightSize = MeasureSpec.getSize(heightSpec);
                if (heightSize > maxHeight) {
                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
