package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

/**
 * 任务详情弹窗: opens under a node of the study map with the task's type, name and learning target,
 * and the button that opens the task. A learned task (type 1) is learned again ("再学一次", isTryNow
 * 1); when its evaluation is done, "重新测评" (tag "retest") sits beside it.
 */
public class NodeDetailPopupWindow extends PopupWindow {

    public interface OnRelearnClickListener {
        void onPrimaryClick(View btnRelearn, int index, int isTryNow, TaskDetailsBean taskDta);

        void onRetestClick(View btnt, int index, int isTryNow, TaskDetailsBean taskDta);
    }

    private final Context context;
    private final LinearLayout contentLayout;
    private final TextView typeText;
    private final TextView titleText;
    private final TextView targetText;
    private final TextView retestBtn;
    private final TextView primaryBtn;
    private OnRelearnClickListener listener;
    private TaskDetailsBean taskDetailsBean;
    private int position;
    private int isTryNow;

    public NodeDetailPopupWindow(Context context) {
        super(context);
        this.context = context;
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(16), dp(14), dp(16), dp(14));

        typeText = new TextView(context);
        typeText.setTextSize(12);
        contentLayout.addView(typeText);

        titleText = new TextView(context);
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setPadding(0, dp(4), 0, 0);
        contentLayout.addView(titleText);

        targetText = new TextView(context);
        targetText.setTextSize(13);
        targetText.setTextColor(0xff666666);
        targetText.setPadding(0, dp(8), 0, 0);
        contentLayout.addView(targetText);

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setGravity(Gravity.END);
        buttonLayout.setPadding(0, dp(12), 0, 0);
        retestBtn = createButton();
        retestBtn.setText("重新测评");
        retestBtn.setTag("retest");
        buttonLayout.addView(retestBtn);
        primaryBtn = createButton();
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        primaryParams.leftMargin = dp(10);
        buttonLayout.addView(primaryBtn, primaryParams);
        contentLayout.addView(buttonLayout);

        setContentView(contentLayout);
        setWidth(dp(280));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        primaryBtn.setOnClickListener(v -> {
            if (listener != null) listener.onPrimaryClick(v, position, isTryNow, taskDetailsBean);
        });
        retestBtn.setOnClickListener(v -> {
            if (listener != null) listener.onRetestClick(v, position, isTryNow, taskDetailsBean);
        });
    }

    public void setOnRelearnClickListener(OnRelearnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Colours follow the map node of the same type, as StudyPathAdapter draws it: 0 to learn grey,
     * 1 learned orange, 2 (current) red. isFinish "2" means the task was started.
     */
    public void applyStatusColors(int taskStatus, String isFinish, TaskDetailsBean bean) {
        int[] colors;
        if (taskStatus == 1) {
            colors = new int[]{0xfff57700, 0xff7c3c00, 0xffffe5c7, 0xfffbcfa5, 0xffff8411};
        } else if (taskStatus == 0) {
            colors = new int[]{0xff999999, 0xff999999, 0xfffafafa, 0xffdddddd, 0xffdddddd};
        } else {
            colors = new int[]{0xffff4d4d, 0xff7c0000, 0xffffefef, 0xffffc3c3, 0xffff4d4d};
        }
        typeText.setTextColor(colors[0]);
        titleText.setTextColor(colors[1]);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(colors[2]);
        bg.setStroke(dp(1), colors[3]);
        bg.setCornerRadius(dp(12));
        contentLayout.setBackground(bg);
        primaryBtn.setBackground(buttonBackground(colors[4]));
        retestBtn.setBackground(buttonBackground(colors[4]));
        if (taskStatus == 1) {
            primaryBtn.setText("再学一次");
        } else {
            primaryBtn.setText("2".equals(isFinish) ? "继续学习" : "去学习");
        }
    }

    /**
     * nodeStyle is the node's place on the path (0, 1 or 2 from left to right); the popup lines up
     * with the node's left edge, centre or right edge accordingly.
     */
    public void showAtNode(View anchorView, int taskStatus, StudyLevelTaskListBean.DataBean.LevelListBean level,
                           TaskDetailsBean bean, int nodeStyle, int position) {
        if (anchorView == null) return;
        this.taskDetailsBean = bean;
        this.position = position;
        this.isTryNow = taskStatus == 1 ? 1 : 0;
        TaskDetailsBean.DataBean data = bean == null ? null : bean.getData();
        setText(typeText, data == null ? null : data.getTaskTypeName());
        setText(titleText, data == null ? null : data.getTaskName());
        setText(targetText, data == null ? null : data.getLearnTarget());
        boolean canRetest = taskStatus == 1 && level != null && "1".equals(level.getIsCompleteEvaluation());
        retestBtn.setVisibility(canRetest ? View.VISIBLE : View.GONE);

        int xoff;
        if (nodeStyle == 0) {
            xoff = 0;
        } else if (nodeStyle == 2) {
            xoff = anchorView.getWidth() - getWidth();
        } else {
            xoff = (anchorView.getWidth() - getWidth()) / 2;
        }
        if (isShowing()) {
            dismiss();
        }
        showAsDropDown(anchorView, xoff, 0);
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setTextSize(14);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(18), dp(6), dp(18), dp(6));
        return button;
    }

    private GradientDrawable buttonBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(16));
        return drawable;
    }

    private int dp(int value) {
        return ScreenUtils2.dp2px(context, value);
    }
}
